/*
 * Declares a push plugin: init and execute take push input and return strings, and destory takes
 * nothing.
 */
package com.evsaro.plugin;

import com.evsaro.plugin.bo.DataPushPluginBo;

public interface DataPushPlugin {
	
	public enum Status {
		success, failure
	}

	public String init(DataPushPluginBo obj);
	
	public void destory();
	
	public String execute(DataPushPluginBo obj);
	
}
