/*
 * Serializable holder for one cookie's name, value, domain and path. It can be filled through its
 * full constructor or built empty and then filled through its setters.
 */
package com.evsaro.plugin.bo;

import java.io.Serializable;

public class HttpCookieBo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String value;
	private String domain;
	private String path;

	/**
	 * No-argument constructor so the object can be created empty and filled through the setters.
	 */
	public HttpCookieBo() {
	}

	/**
	 * Stores each argument as given, nulls included, without checking the domain or path format.
	 */
	public HttpCookieBo(String name, String value, String domain, String path) {
		this.name = name;
		this.value = value;
		this.domain = domain;
		this.path = path;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getDomain() {
		return domain;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
}
