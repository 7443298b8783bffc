/*
 * Builds query text and handles import and export for data-extraction rule versions stored per
 * site. Import reads versions from a file and maps each one's site id to the target site. It
 * matches an existing row by name, then inserts or updates, and records each old-to-new id pair in
 * keyIdMap.
 */
package app.account;

import com.evsaro.crawler.model.Crawler_DataRulesVerTable;

import java.io.IOException;
import java.util.Map;

/***
 * 网站数据抽取规则
 *
 *
 */
public final class CrawlerDataRulesDao extends BaseDao implements SyncDao {

	public static final String ENTITY_NAME = com.evsaro.crawler.model.Crawler_DataRulesVerTable.class.getName();

	@Override
	public String getTableName() {
		return ENTITY_NAME;
	}

	@Override
	public String queryBySiteId(Long siteId) {
		String sql = "select from " + getTableName();
		// A null siteId gives an unfiltered query over the whole table.
		if (siteId != null) {
			sql += " where siteId==" + siteId;
		}
		return sql;
	}

	@Override
	public String queryBySiteIds(Long[] siteIds) {
		StringBuilder sql = new StringBuilder();
		sql.append("select from ").append(getTableName());
		// The siteIds values are not written into the text; the caller must bind them to the :p
		// parameter.
		sql.append(" where :p.contains(siteId)");
		return sql.toString();
	}

	@Override
	public void export(ExportSink out, // 文件导出对象
					   Long[] siteIds, // 站点编号
					   Map<String, Integer> md5Map, // MD5文件Map
					   boolean inZip) throws IOException, DataAccessException {
		exportRows(out, siteIds, md5Map);
	}

	@Override
	public void importVersions(String filepath, Long ownerId, Map<String, Map<Long, Long>> keyIdMap) throws DataAccessException {
		java.util.List<Crawler_DataRulesVerTable> versions = queryVersions(filepath);
		if (versions == null || versions.isEmpty()) {
			return;
		}
		TableRepo tableRepo = DaoFactory2.getTableRepo();
		DataAccess dataAccess = DaoFactory2.getDataAccess();
		for (Crawler_DataRulesVerTable version : versions) {
			Long versionId = version.getId();
			Long fromSiteId = version.getSiteId();
			// Versions whose source site has no mapping are skipped, and their ids get no entry in
			// keyIdMap.
			Long toSiteId = resolveSiteId(IdKind.SITE, keyIdMap, fromSiteId);
			if (fromSiteId == null || toSiteId == null) {
				continue;
			}
			String sql = queryBySiteId(toSiteId);
			java.util.List<Crawler_DataRulesVerTable> items = dataAccess.queryList(sql);
			Long existingId = null;
			if (items != null) {
				for (Crawler_DataRulesVerTable item : items) {
					// The first row with an equal name wins, and two null names count as equal.
					// With no match the id stays null, so the version is inserted as a new row.
					if (java.util.Objects.equals(version.getName(), item.getName())) {
						existingId = item.getId();
						break;
					}
				}
			}
			version.setId(existingId);
			version.setSiteId(toSiteId);
			if (version.getId() == null) {
				tableRepo.insert(version);
			} else {
				tableRepo.update(version);
			}
			// Read after the save, so the id recorded is the one the version holds after insert or
			// update.
			Long newVersionId = version.getId();
			putIdMapping(keyIdMap, getTableName(), versionId, newVersionId);
		}
		// Runs once after the loop, even when every version was skipped.
		flushVersions();
	}

}
