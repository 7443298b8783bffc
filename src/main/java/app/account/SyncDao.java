/*
 * Contract for writing a table's rows for the given sites into an ExportSink, and for importing
 * them back from a file path for ownerId while remapping ids through keyIdMap.
 */
package app.account;

import java.io.IOException;
import java.util.Map;

/**
 * 站点之间导出、导入表数据
 */
public interface SyncDao {

	void export(ExportSink out, Long[] siteIds, Map<String, Integer> md5Map, boolean inZip)
			throws IOException, DataAccessException;

	/**
	 * @param keyIdMap 编号映射：种类或表名 -> (原编号 -> 新编号)
	 */
	void importVersions(String filepath, Long ownerId, Map<String, Map<Long, Long>> keyIdMap)
			throws DataAccessException;

}
