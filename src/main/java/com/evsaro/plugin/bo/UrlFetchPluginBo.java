/*
 * Carries one fetch request: URL, referer, HTTP method, encoding, headers, extra properties and a
 * list of HttpCookieBo cookies. Every value is set once by the constructor and there are no
 * setters. The maps and the list are kept by reference, so changes made by the caller after
 * construction still show through the getters.
 */
package com.evsaro.plugin.bo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UrlFetchPluginBo implements Serializable {

	private static final long serialVersionUID = 1L;
	private Map<String, String> properties;
	private Map<String, String> headers;
	private String url;
	private String referer;
	private List<HttpCookieBo> cookies;
	private String encoding;
	private String method;

	/**
	 * Stores each argument as given, nulls included; there is no no-argument constructor, so every
	 * instance is built through this one.
	 */
	public UrlFetchPluginBo(Map<String, String> properties, Map<String, String> headers, String url,
			String referer, List<HttpCookieBo> cookies, String encoding, String method) {
		super();
		this.properties = properties;
		this.headers = headers;
		this.url = url;
		this.referer = referer;
		this.cookies = cookies;
		this.encoding = encoding;
		this.method = method;
	}
	/**
	 * Returns the caller-supplied map itself, not a copy.
	 */
	public Map<String, String> getProperties() {
		return properties;
	}
	public Map<String, String> getHeaders() {
		return headers;
	}
	public String getUrl() {
		return url;
	}
	public String getReferer() {
		return referer;
	}
	/**
	 * Returns the caller's list itself, so adding or removing cookies changes this request.
	 */
	public List<HttpCookieBo> getCookies() {
		return cookies;
	}
	public String getEncoding() {
		return encoding;
	}
	public String getMethod() {
		return method;
	}
}
