/*
 * Serializable mutable holder for one fetch outcome: response text and metadata, extracted
 * records, error and retry counters, and request context such as cookies and a token. The fields
 * are private and exposed only through plain getter and setter pairs with no checks, so any value,
 * including null or a negative number, is stored as given. Getters for the list and buffer fields
 * return the stored reference itself, so a caller that changes it changes this object.
 */
package app.account;

import com.evsaro.crawler.bean.DataBean;
import com.evsaro.plugin.bo.HttpCookieBo;

import java.io.Serializable;
import java.util.List;

public class CrawlResult implements Serializable {

	/**
	 * A fixed serial version lets instances written earlier still deserialize after compatible
	 * field changes.
	 */
	private static final long serialVersionUID = 993116456523655631L;

	private String html;
	/**
	 * The numeric fields start at zero, the value Java would give them anyway, so a zero here
	 * cannot be told apart from one set explicitly.
	 */
	private long fetchedAt = 0L;
	private String finalUrl;
	private String contentType;
	private String charset;
	private int statusCode = 0;
	private long elapsedMillis = 0L;
	private long contentLength = 0L;
	/**
	 * Each inner list is one group of DataBean entries; this is null until setRecords is called.
	 */
	private List<List<DataBean>> records;
	private int errorCount = 0;
	/**
	 * These two fields have no initializer, so they start as false and 0.
	 */
	private boolean complete;
	private int retries;
	private String lastError;
	
	private String token;
	private String userAgent;
	private List<HttpCookieBo> cookies;
	private String redirectUrl;
	/**
	 * StringBuffer synchronizes each call, so single appends from several threads do not
	 * interleave; the reference is shared with whoever passed it in or fetched it.
	 */
	private StringBuffer bodyBuffer;
	
	public String getHtml() {
	    return html;
	}
	
	public void setHtml(String html) {
	    this.html = html;
	}
	
	public long getFetchedAt() {
	    return fetchedAt;
	}
	
	public void setFetchedAt(long fetchedAt) {
	    this.fetchedAt = fetchedAt;
	}
	
	public String getFinalUrl() {
	    return finalUrl;
	}
	
	public void setFinalUrl(String finalUrl) {
	    this.finalUrl = finalUrl;
	}
	
	public String getContentType() {
	    return contentType;
	}
	
	public void setContentType(String contentType) {
	    this.contentType = contentType;
	}
	
	public String getCharset() {
	    return charset;
	}
	
	public void setCharset(String charset) {
	    this.charset = charset;
	}
	
	public int getStatusCode() {
	    return statusCode;
	}
	
	public void setStatusCode(int statusCode) {
	    this.statusCode = statusCode;
	}
	
	public long getElapsedMillis() {
	    return elapsedMillis;
	}
	
	public void setElapsedMillis(long elapsedMillis) {
	    this.elapsedMillis = elapsedMillis;
	}
	
	public long getContentLength() {
	    return contentLength;
	}
	
	public void setContentLength(long contentLength) {
	    this.contentLength = contentLength;
	}

	public List<List<DataBean>> getRecords() {
	    return records;
	}
	
	public void setRecords(List<List<DataBean>> records) {
	    this.records = records;
	}
	
	public int getErrorCount() {
	    return errorCount;
	}
	
	public void setErrorCount(int errorCount) {
	    this.errorCount = errorCount;
	}
	
	public boolean isComplete() {
	    return complete;
	}
	
	public void setComplete(boolean complete) {
	    this.complete = complete;
	}
	
	public int getRetries() {
	    return retries;
	}
	
	public void setRetries(int retries) {
	    this.retries = retries;
	}
	
	public StringBuffer getBodyBuffer() {
	    return bodyBuffer;
	}
	
	public void setBodyBuffer(StringBuffer bodyBuffer) {
	    this.bodyBuffer = bodyBuffer;
	}
	
	public String getRedirectUrl() {
	    return redirectUrl;
	}
	
	public void setRedirectUrl(String redirectUrl) {
	    this.redirectUrl = redirectUrl;
	}
	
	public String getToken() {
	    return token;
	}
	
	public void setToken(String token) {
	    this.token = token;
	}
	
	public String getUserAgent() {
	    return userAgent;
	}
	
	public void setUserAgent(String userAgent) {
	    this.userAgent = userAgent;
	}
	
	public List<HttpCookieBo> getCookies() {
		return cookies;
	}
	
	public void setCookies(List<HttpCookieBo> cookies) {
		this.cookies = cookies;
	}
	
	public String getLastError() {
	    return lastError;
	}
	
	public void setLastError(String lastError) {
	    this.lastError = lastError;
	}
	
}
