/*
 * Carries what a file save plugin call needs: a properties map, a URL string and a download status
 * service from FileSavePlugin. The constructor sets all three, and plain accessors read or replace
 * them.
 */
package com.evsaro.plugin.bo;

import com.evsaro.plugin.FileSavePlugin.FileDownloadStatusService;

import java.io.Serializable;
import java.util.Map;

public class FileSavePluginBo implements Serializable {
	private static final long serialVersionUID = -39340633835325953L;

	private Map<String, String> properties;
	private String urlString;
	/**
	 * This field is not transient, so serializing an instance fails with NotSerializableException
	 * if its runtime object is not Serializable.
	 */
	private FileDownloadStatusService fileDownloadStatusService;
	
	public FileSavePluginBo(Map<String, String> properties,String urlString,FileDownloadStatusService fileDownloadStatusService) {
		this.properties = properties;
		this.urlString = urlString;
		this.fileDownloadStatusService = fileDownloadStatusService;
	}

	public Map<String, String> getProperties() {
		return properties;
	}

	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}

	public String getUrlString() {
		return urlString;
	}

	public void setUrlString(String urlString) {
		this.urlString = urlString;
	}

	public FileDownloadStatusService getFileDownloadStatusService() {
		return fileDownloadStatusService;
	}

	public void setFileDownloadStatusService(
			FileDownloadStatusService fileDownloadStatusService) {
		this.fileDownloadStatusService = fileDownloadStatusService;
	}
	
	
	
}
