/*
 * Converts each plugin cookie map into an HttpCookieBo from its name, value, domain and path keys,
 * keeping the input order.
 */
package app.account;

import com.evsaro.plugin.bo.HttpCookieBo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 把插件返回的 cookie（name、value、domain、path）转换为 HttpCookieBo
 */
public final class CookieParser {

	private CookieParser() {
	}

	public static List<HttpCookieBo> parseCookies(List<Map<String, String>> cookieList) {
		List<HttpCookieBo> cookies = new ArrayList<HttpCookieBo>();
		for (Map<String, String> cookie : cookieList) {
			// A key missing from the map passes null for that field.
			cookies.add(new HttpCookieBo(cookie.get("name"), cookie.get("value"), cookie.get("domain"), cookie.get("path")));
		}
		return cookies;
	}

}
