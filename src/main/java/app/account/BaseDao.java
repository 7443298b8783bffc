/*
 * Abstract base for exporting and importing one table per site. A subclass supplies the table name
 * and the JDOQL queries. exportRows runs the multi-site query through the shared DataAccess and
 * writes the result list as one serialized entry named after the table. queryVersions reads that
 * same file back from an export folder, and the id-mapping helpers and flushVersions support the
 * import side. Export and import both use getTableName as the entry name, so the two must agree.
 */
package app.account;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按站点导出、导入一张表的数据
 */
public abstract class BaseDao {

	public abstract String getTableName();

	public abstract String queryBySiteId(Long siteId);

	/**
	 * @return JDOQL，参数 p 为站点编号列表
	 */
	public abstract String queryBySiteIds(Long[] siteIds);

	/**
	 * 把站点的数据写为一个以表名命名的条目
	 */
	protected void exportRows(ExportSink out, Long[] siteIds, Map<String, Integer> md5Map) throws IOException {
		// The whole site id array goes in as a single List argument, which binds to the query's
		// parameter p.
		out.putEntry(getTableName(), DaoFactory2.getDataAccess().queryList(queryBySiteIds(siteIds), Arrays.asList(siteIds)));
	}

	/**
	 * 读回导出目录 path 中本表的条目
	 */
	protected <T> List<T> queryVersions(String path) throws DataAccessException {
		// The file read is the one named after the table inside directory path, the same name
		// exportRows gives its ExportSink entry.
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(path, getTableName())))) {
			return (List<T>) in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new DataAccessException(e);
		}
	}

	/**
	 * @return 映射后的编号，没有映射时返回 null
	 */
	protected Long resolveSiteId(IdKind kind, Map<String, Map<Long, Long>> keyIdMap, Long id) {
		// The outer map is keyed by the enum constant's name, so IdKind.SITE looks up "SITE"; a
		// missing kind or a missing id both give null.
		Map<Long, Long> ids = keyIdMap.get(kind.name());
		return ids == null ? null : ids.get(id);
	}

	protected void putIdMapping(Map<String, Map<Long, Long>> keyIdMap, String tableName, Long oldId, Long newId) {
		// The inner map for a table is created on first use; putting the same oldId again
		// overwrites the earlier newId.
		keyIdMap.computeIfAbsent(tableName, k -> new HashMap<Long, Long>()).put(oldId, newId);
	}

	/**
	 * 把导入的数据写入磁盘
	 */
	protected void flushVersions() throws DataAccessException {
		try {
			// Goes through TableRepo.flush, which issues CHECKPOINT SYNC on a JDBC connection.
			DaoFactory2.getTableRepo().flush();
		} catch (SQLException e) {
			throw new DataAccessException(e);
		}
	}

}
