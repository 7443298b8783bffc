/*
 * Mutable holder for one plugin fetch: page content, real URL, encoding, cookies and an error
 * message. All fields stay null until set, and the setters do no checks.
 */
package app.account;

import com.evsaro.plugin.bo.HttpCookieBo;

import java.util.List;

/**
 * 插件抓取一个 URL 的结果
 */
public class FetchResult {

	private String content;
	private String realUrl;
	private String encoding;
	private List<HttpCookieBo> cookies;
	private String errorMessage;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getRealUrl() {
		return realUrl;
	}

	public void setRealUrl(String realUrl) {
		this.realUrl = realUrl;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public List<HttpCookieBo> getCookies() {
		return cookies;
	}

	public void setCookies(List<HttpCookieBo> cookies) {
		// Stores the caller's list reference itself, so later changes to that list show through
		// getCookies.
		this.cookies = cookies;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

}
