/*
 * Interface with no methods of its own, holding only the empty nested FileDownloadStatusService
 * type.
 */
package com.evsaro.plugin;

public interface FileSavePlugin {

	/**
	 * 文件下载状态查询
	 */
	public interface FileDownloadStatusService {
	}

}
