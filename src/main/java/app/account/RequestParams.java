/*
 * Holds a URL and a string header map; copy and clone give the new object its own map.
 */
package app.account;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RequestParams implements Serializable {
    private static final long serialVersionUID = 8687035754542038840L;
    private String url;
    /**
     * Starts as an empty HashMap, so putHeader works on a new instance without calling setHeaders.
     */
    private Map<String, String> headers = new HashMap<>();

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void putHeader(String key, String value) {
        this.headers.put(key, value);
    }

    public Object getHeader(String key) {
        return this.headers.get(key);
    }

    public void removeHeader(String key) {
        this.headers.remove(key);
    }

    /**
     * Returns the live map, so edits made through it change this object.
     */
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    /**
     * Keeps the caller's map itself, so later changes made by either side are shared.
     */
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public RequestParams copy() {
        RequestParams request = new RequestParams();
        request.setUrl(this.url);
        // Filling a fresh map rather than sharing this.headers keeps later header edits on either
        // object from reaching the other.
        request.getHeaders().putAll(this.headers);
        return request;
    }

    @Override
    public String toString() {
        // Appends the url, then each key:value pair with no separators, in HashMap order. A url
        // "u" with header k=v gives "uk:v", and a null url prints as "null".
        StringBuffer sb = new StringBuffer();
        sb.append(this.url);
        for (String key : this.headers.keySet()) {
            sb.append(key + ":" + this.headers.get(key));
        }
        return sb.toString();
    }

    @Override
    public Object clone() {
        return this.copy();
    }
}
