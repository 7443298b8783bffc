/*
 * Opens a connection to a URL only to read its Content-Type header and pull out the charset
 * parameter. It falls back to the caller's default when the header is missing, has no charset, or
 * an IOException occurs.
 */
package app.account;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * 页面编码检测
 */
public final class CookieFactory {

	private CookieFactory() {
	}

	/**
	 * @return 页面 Content-Type 中的字符集，没有时返回默认编码
	 */
	public static String detectEncoding(String defaultCharset, String url, int timeoutMillis) {
		try {
			URLConnection conn = new URL(url).openConnection();
			conn.setConnectTimeout(timeoutMillis);
			conn.setReadTimeout(timeoutMillis);
			String contentType = conn.getContentType();
			if (conn instanceof HttpURLConnection) {
				((HttpURLConnection) conn).disconnect();
			}
			if (contentType != null) {
				// Example: "text/html; charset=\"UTF-8\"" splits into "text/html" and
				// "charset=\"UTF-8\""; the second part matches case-insensitively and yields UTF-8
				// with the quotes removed.
				for (String part : contentType.split(";")) {
					part = part.trim();
					if (part.toLowerCase().startsWith("charset=")) {
						return part.substring("charset=".length()).replace("\"", "");
					}
				}
			}
		} catch (IOException e) {
			// Malformed URLs and connection errors are logged, and the default charset is returned
			// below.
			ErrorHandler.logException(e);
		}
		return defaultCharset;
	}

}
