/*
 * STAND-IN: a URL-fetch plug-in is written by a plug-in's author, not by this project.
 * This small one does a plain HTTP request with java.net so that PluginFetcher can be run
 * and tested; it is compiled for the tests only and built into a jar by hand (see README).
 */
package plugin;

import com.evsaro.plugin.UrlFetchPlugin;
import com.evsaro.plugin.bo.HttpCookieBo;
import com.evsaro.plugin.bo.UrlFetchPluginBo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpGetPlugin implements UrlFetchPlugin {

	// cookies kept between the requests of this plug-in instance
	private final CookieManager cookieManager = new CookieManager();

	@Override
	public Map<String, Object> execute(UrlFetchPluginBo bo) {
		Map<String, Object> result = new HashMap<String, Object>();
		List<String> failed = new ArrayList<String>();
		try {
			URI uri = new URI(bo.getUrl());
			HttpURLConnection conn = (HttpURLConnection) new URL(bo.getUrl()).openConnection();
			conn.setRequestMethod(bo.getMethod() == null ? "GET" : bo.getMethod());
			if (bo.getHeaders() != null) {
				for (Map.Entry<String, String> header : bo.getHeaders().entrySet()) {
					conn.setRequestProperty(header.getKey(), header.getValue());
				}
			}
			if (bo.getReferer() != null) {
				conn.setRequestProperty("Referer", bo.getReferer());
			}
			StringBuilder cookie = new StringBuilder();
			for (HttpCookie kept : cookieManager.getCookieStore().get(uri)) {
				cookie.append(kept.getName()).append('=').append(kept.getValue()).append("; ");
			}
			if (bo.getCookies() != null) {
				for (HttpCookieBo given : bo.getCookies()) {
					cookie.append(given.getName()).append('=').append(given.getValue()).append("; ");
				}
			}
			if (cookie.length() > 0) {
				conn.setRequestProperty("Cookie", cookie.toString());
			}
			int status = conn.getResponseCode();
			String charset = null;
			String contentType = conn.getContentType();
			if (contentType != null && contentType.toLowerCase().contains("charset=")) {
				charset = contentType.substring(contentType.toLowerCase().indexOf("charset=") + 8).trim();
				result.put(RETURN_DATA_KEY_ENCODING, charset);
			}
			if (charset == null) {
				charset = bo.getEncoding() == null ? "UTF-8" : bo.getEncoding();
			}
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (in != null) {
				in.transferTo(body);
				in.close();
			}
			result.put(RETURN_DATA_KEY_CONTENT, body.toString(charset));
			result.put(RETURN_DATA_KEY_REALURL, conn.getURL().toString());
			List<Map<String, String>> cookies = new ArrayList<Map<String, String>>();
			for (Map.Entry<String, List<String>> field : conn.getHeaderFields().entrySet()) {
				if (!"Set-Cookie".equalsIgnoreCase(field.getKey())) {
					continue;
				}
				for (String header : field.getValue()) {
					for (HttpCookie c : HttpCookie.parse(header)) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("name", c.getName());
						map.put("value", c.getValue());
						map.put("domain", c.getDomain());
						map.put("path", c.getPath());
						cookies.add(map);
						cookieManager.getCookieStore().add(uri, c);
					}
				}
			}
			result.put(RETURN_DATA_KEY_COOKIES, cookies);
			if (status >= 400) {
				failed.add(bo.getUrl());
			}
		} catch (Exception e) {
			failed.add(bo.getUrl());
		}
		result.put(RETURN_DATA_KEY_EXCEPTION_URL, failed);
		return result;
	}

	@Override
	public void destory() {
		cookieManager.getCookieStore().removeAll();
	}

}
