/*
 * Declares one call that takes a filter input object and returns a string.
 */
package com.evsaro.plugin;

import com.evsaro.plugin.bo.DataFilterPluginBo;

public interface DataFilterPlugin {
	public String execute(DataFilterPluginBo bo);
}
