/*
 * Holds one URL fetch's request details, proxy settings, timing, outcome and flags as a
 * serializable, mutable value. Every field is a reference type, so null stands for unset. The
 * no-argument constructor leaves all nineteen fields null for the setters to fill one at a time,
 * while the full constructor sets all of them at once. Nothing here validates fields or relates
 * them to each other.
 */
package app.account;

import java.io.Serializable;

public class UrlFetchRecord implements Serializable {
    private static final long serialVersionUID = 6189428896237895592L;
    private Long userId;
    private Long sessionId;
    private String host;
    private String path;
    /**
     * Port is an Integer kept apart from host; no default port is filled in when it is null.
     */
    private Integer port;
    private String proxyHost;
    private String proxyUser;
    /**
     * No unit is fixed here. Timestamp and expireTime are stored as given and are never compared
     * within this class.
     */
    private Long timestamp;
    private String contentType;
    private Integer retryCount;
    private Integer statusCode;
    private String responseBody;
    private String errorMessage;
    private Long expireTime;
    private Integer priority;
    private String realUrl;
    /**
     * These three flags are Boolean, not boolean, so unboxing an unset one, as in if
     * (r.getSecure()), throws NullPointerException.
     */
    private Boolean cacheable;
    private Boolean followRedirect;
    private Boolean secure;

    /**
     * Leaves every field null; callers set what they need through the setters.
     */
    public UrlFetchRecord(){

    }

    /**
     * Parameter order differs from field order: sessionId comes first, userId third, and port
     * after timestamp. Because sessionId and userId are both Long, swapped positional arguments
     * still compile.
     */
    public UrlFetchRecord(Long sessionId,
                          String host,
                          Long userId,
                          String path,
                          String proxyHost,
                          String proxyUser,
                          Long timestamp,
                          Integer port,
                          String contentType,
                          Integer retryCount,
                          Integer statusCode,
                          String responseBody,
                          String errorMessage,
                          Long expireTime,
                          Integer priority,
                          String realUrl, Boolean cacheable, Boolean followRedirect, Boolean secure) {
        // The assignments follow no fixed order but cover every parameter, so each field ends up
        // holding its matching argument.
        this.userId = userId;
        this.host = host;
        this.sessionId = sessionId;
        this.path = path;
        this.priority = priority;
        this.realUrl = realUrl;
        this.cacheable = cacheable;
        this.followRedirect = followRedirect;
        this.secure = secure;
        this.proxyHost = proxyHost;
        this.proxyUser = proxyUser;
        this.timestamp = timestamp;
        this.port = port;
        this.contentType = contentType;
        this.retryCount = retryCount;
        this.statusCode = statusCode;
        this.responseBody = responseBody;
        this.errorMessage = errorMessage;
        this.expireTime = expireTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    public String getProxyUser() {
        return proxyUser;
    }

    public void setProxyUser(String proxyUser) {
        this.proxyUser = proxyUser;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    /**
     * Returns null on a record built with the no-argument constructor and never given a value;
     * unboxing that result to int then throws NullPointerException.
     */
    public Integer getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * realUrl is kept separately from host, path and port, and is not derived from them here.
     */
    public String getRealUrl() {
        return realUrl;
    }

    public void setRealUrl(String realUrl) {
        this.realUrl = realUrl;
    }

    public Boolean getCacheable() {
        return cacheable;
    }

    public void setCacheable(Boolean cacheable) {
        this.cacheable = cacheable;
    }

    public Boolean getFollowRedirect() {
        return followRedirect;
    }

    public void setFollowRedirect(Boolean followRedirect) {
        this.followRedirect = followRedirect;
    }

    public Boolean getSecure() {
        return secure;
    }

    /**
     * Like every setter here, this stores the value unchecked, including null.
     */
    public void setSecure(Boolean secure) {
        this.secure = secure;
    }
}
