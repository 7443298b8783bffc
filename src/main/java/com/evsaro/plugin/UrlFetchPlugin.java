/*
 * Declares a fetch plugin whose execute turns a fetch input object into a map of results, together
 * with the key names used for that map's entries.
 */
package com.evsaro.plugin;

import com.evsaro.plugin.bo.UrlFetchPluginBo;

import java.util.Map;

public interface UrlFetchPlugin {

	/**
	 * Interface fields are implicitly public, static and final, so implementations and callers
	 * share these keys.
	 */
	static final String RETURN_DATA_KEY_CONTENT = "content";
	static final String RETURN_DATA_KEY_REALURL = "realURL";

	static final String RETURN_DATA_KEY_INCLUDE_JS = "includeJS";

	static final String RETURN_DATA_KEY_COOKIES = "cookies";

	static final String RETURN_DATA_KEY_ENCODING = "encoding";

	static final String RETURN_DATA_KEY_EXCEPTION_URL = "exceptionURL";

	public Map<String, Object> execute(UrlFetchPluginBo urlFetchPluginBo);

	public void destory();

}
