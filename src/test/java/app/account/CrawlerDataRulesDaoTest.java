/*
 * Exercises export and import of data-rule versions between sites. Versions are persisted per site
 * and name, and sites 801 and 802 are exported into a temporary folder. The import then moves site
 * 801 onto 901 through a key-id map. A version whose name already exists on the target site is
 * reused, not duplicated. The map gains old-to-new version ids under the DAO's entity name.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.evsaro.crawler.model.Crawler_DataRulesVerTable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CrawlerDataRulesDaoTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final DataAccess dataAccess = ServiceLocator.getInstance().getDaoFactory().getDataAccess();
	private final CrawlerDataRulesDao dao = new CrawlerDataRulesDao();

	private Long addVersion(Long siteId, String name) {
		Crawler_DataRulesVerTable version = new Crawler_DataRulesVerTable();
		version.setSiteId(siteId);
		version.setName(name);
		dataAccess.persist(version);
		return version.getId();
	}

	/**
	 * Builds a name-to-id map for one site and fails on a repeated name, so a duplicate created by
	 * the import shows up here.
	 */
	private Map<String, Long> versionsOf(Long siteId) {
		Map<String, Long> ids = new HashMap<String, Long>();
		List<Crawler_DataRulesVerTable> versions = dataAccess.queryList(dao.queryBySiteId(siteId));
		for (Crawler_DataRulesVerTable version : versions) {
			assertFalse("duplicate " + version.getName(), ids.containsKey(version.getName()));
			ids.put(version.getName(), version.getId());
		}
		return ids;
	}

	@Test
	public void versionsMoveBetweenSitesThroughTheIdMap() throws Exception {
		Long ruleA = addVersion(801L, "rule-a");
		Long ruleB = addVersion(801L, "rule-b");
		Long ruleC = addVersion(802L, "rule-c");
		Long existing = addVersion(901L, "rule-a");

		dao.export(new ExportSink(folder.getRoot()), new Long[] { 801L, 802L }, new HashMap<String, Integer>(), false);

		Map<String, Map<Long, Long>> keyIdMap = new HashMap<String, Map<Long, Long>>();
		keyIdMap.put(IdKind.SITE.name(), new HashMap<Long, Long>());
		keyIdMap.get(IdKind.SITE.name()).put(801L, 901L);
		// Only site 801 is mapped. The test expects its two versions to land on 901, while sites
		// 801 and 802 keep their own versions.
		dao.importVersions(folder.getRoot().getPath(), null, keyIdMap);

		Map<String, Long> imported = versionsOf(901L);
		assertEquals(2, imported.size());
		// rule-a already existed on 901, so it keeps that id and ruleA maps to it. rule-b gets a
		// new id, which is recorded in the map.
		assertEquals(existing, imported.get("rule-a"));
		assertNotEquals(ruleB, imported.get("rule-b"));
		Map<Long, Long> mapped = keyIdMap.get(CrawlerDataRulesDao.ENTITY_NAME);
		assertEquals(2, mapped.size());
		assertEquals(existing, mapped.get(ruleA));
		assertEquals(imported.get("rule-b"), mapped.get(ruleB));
		assertEquals(2, versionsOf(801L).size());
		assertEquals(ruleC, versionsOf(802L).get("rule-c"));
	}

	/**
	 * With nothing exported into the folder, the import throws DataAccessException.
	 */
	@Test(expected = DataAccessException.class)
	public void importWithoutAnExportFails() throws Exception {
		dao.importVersions(folder.getRoot().getPath(), null, new HashMap<String, Map<Long, Long>>());
	}

}
