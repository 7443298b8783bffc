/*
 * Holds the settings a push plugin call works from: a deploy URL, a request encoding and timeout,
 * and three maps for properties, request properties and request parameters. The constructor stores
 * every argument as given, and getters and setters read and replace each field directly, so
 * callers share the same map objects, which this class never copies.
 */
package com.evsaro.plugin.bo;

import java.io.Serializable;
import java.util.Map;

public class DataPushPluginBo implements Serializable{
	
	/**
	 * A fixed serialization version keeps serialized instances readable while this value stays
	 * unchanged.
	 */
	private static final long serialVersionUID = -1821486038369021920L;
	private String deployUrl;
	private String httpRequestEncoding;
	/**
	 * Boxed Integer, so the timeout can be null when none is given.
	 */
	private Integer httpRequestTimeout;
	private Map<String,String> properties;
	private Map<String,String> httpRequestPropertys;
	/**
	 * Each parameter name maps to an array, so one name can carry several values.
	 */
	private Map<String, String[]> httpRequestParameters;
	
	/**
	 * The argument order differs from the field order: properties comes first, then deployUrl, so
	 * swapping the two strings or maps compiles only where the types line up.
	 */
	public DataPushPluginBo(Map<String, String> properties,String deployUrl, 
			String httpRequestEncoding, Integer httpRequestTimeout, 
			Map<String, String> httpRequestPropertys,
			Map<String, String[]> httpRequestParameters) {
		super();
		this.deployUrl = deployUrl;
		this.httpRequestEncoding = httpRequestEncoding;
		this.httpRequestTimeout = httpRequestTimeout;
		this.properties = properties;
		this.httpRequestPropertys = httpRequestPropertys;
		this.httpRequestParameters = httpRequestParameters;
	}
	public String getDeployUrl() {
		return deployUrl;
	}
	public void setDeployUrl(String deployUrl) {
		this.deployUrl = deployUrl;
	}
	public String getHttpRequestEncoding() {
		return httpRequestEncoding;
	}
	public void setHttpRequestEncoding(String httpRequestEncoding) {
		this.httpRequestEncoding = httpRequestEncoding;
	}
	public Integer getHttpRequestTimeout() {
		return httpRequestTimeout;
	}
	public void setHttpRequestTimeout(Integer httpRequestTimeout) {
		this.httpRequestTimeout = httpRequestTimeout;
	}
	public Map<String, String> getProperties() {
		return properties;
	}
	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}
	public Map<String, String> getHttpRequestPropertys() {
		return httpRequestPropertys;
	}
	public void setHttpRequestPropertys(Map<String, String> httpRequestPropertys) {
		this.httpRequestPropertys = httpRequestPropertys;
	}
	public Map<String, String[]> getHttpRequestParameters() {
		return httpRequestParameters;
	}
	public void setHttpRequestParameters(Map<String, String[]> httpRequestParameters) {
		this.httpRequestParameters = httpRequestParameters;
	}
}
