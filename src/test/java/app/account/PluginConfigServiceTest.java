/*
 * Covers the plugin config service through the shared facade. A plugin row is persisted directly,
 * and configs are created from PageInfo values. The test then checks the name-duplicate rules and
 * the listing order. It also checks the plugin fields carried into listed configs, lookup by site,
 * label and type, partial update and delete. The two static helpers are package-visible and reused
 * by the JSON-RPC and fetcher tests.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evsaro.common.datastore.Text;
import com.evsaro.crawler.model.Crawler_PluginConfigTable;
import com.evsaro.crawler.model.Crawler_PluginTable;

import java.util.List;

import org.junit.Test;

public class PluginConfigServiceTest {

	private final PluginConfigService service = ServiceLocator.getInstance().getServiceContainer().getFacade().getPluginConfigService();

	/**
	 * Persists a plugin with a fixed main class and the jars a.jar and b.jar, and returns the id
	 * the datastore assigned.
	 */
	static Long addPlugin(String type, String label) {
		Crawler_PluginTable plugin = new Crawler_PluginTable();
		plugin.setType(type);
		plugin.setMainclass("plugin.HttpGetPlugin");
		plugin.setLibs(new String[] { "a.jar", "b.jar" });
		plugin.setSortIndex(1);
		plugin.setLabel(label);
		ServiceLocator.getInstance().getDaoFactory().getDataAccess().persist(plugin);
		return plugin.getId();
	}

	static PageInfo pageInfo(Long pluginId, String name, String properties, Long siteId) {
		// The first argument is passed as null and the plugin id last. As checked below, the
		// properties string becomes the config's Text properties.
		PageInfo pageInfo = new PageInfo(null, "http://localhost/plugin", name, properties, pluginId);
		pageInfo.setSiteId(siteId);
		return pageInfo;
	}

	@Test
	public void configLifecycle() {
		Long pluginId = addPlugin("2", "lifecycle");
		Long id = service.createPluginConfig(pageInfo(pluginId, "lifecycle-one", "a=1", 7001L));
		Long second = service.createPluginConfig(pageInfo(pluginId, "lifecycle-two", null, null));
		assertNotNull(id);

		// A null id checks every config. Passing a config's own id leaves it out, so only another
		// config with the name counts.
		assertTrue(service.isNameDuplicate(null, "lifecycle-one"));
		assertFalse(service.isNameDuplicate(id, "lifecycle-one"));
		assertTrue(service.isNameDuplicate(second, "lifecycle-one"));
		assertFalse(service.isNameDuplicate(null, "lifecycle-none"));

		List<Crawler_PluginConfigTable> list = service.listPluginConfigs();
		int index = indexOf(list, id);
		// The config created later is expected to appear earlier in the list.
		assertTrue(indexOf(list, second) < index);
		Crawler_PluginConfigTable listed = list.get(index);
		assertEquals(new Text("a=1"), listed.getProperties());
		// Listed configs carry the plugin's libs, main class and id next to their own fields.
		assertEquals("b.jar", listed.getPluginLibs()[1]);
		assertEquals("plugin.HttpGetPlugin", listed.getMainclass());
		assertEquals(pluginId, listed.getPluginId());

		assertEquals(id, service.findPluginConfig(7001L, "lifecycle", "2").getId());
		// Site 7001 finds the first config, and a null site finds the second, which was created
		// without a site. Type "1" matches neither.
		assertEquals(second, service.findPluginConfig(null, "lifecycle", "2").getId());
		assertNull(service.findPluginConfig(7001L, "lifecycle", "1"));

		Crawler_PluginConfigTable changed = new Crawler_PluginConfigTable();
		changed.setId(id);
		changed.setName("lifecycle-renamed");
		changed.setPluginUrl("http://localhost/other");
		changed.setProperties(new Text("a=2"));
		// The update supplies only id, name, url and properties. Type "2" must still come from the
		// stored record.
		assertEquals(id, service.updatePluginConfig(changed));
		Crawler_PluginConfigTable stored = service.getPluginConfig(id);
		assertEquals("lifecycle-renamed", stored.getName());
		assertEquals("http://localhost/other", stored.getPluginUrl());
		assertEquals(new Text("a=2"), stored.getProperties());
		assertEquals("2", stored.getType());

		assertTrue(service.deletePluginConfig(id));
		assertNull(service.getPluginConfig(id));
		// Updating a config that was deleted returns null instead of throwing.
		assertNull(service.updatePluginConfig(changed));
	}

	private static int indexOf(List<Crawler_PluginConfigTable> list, Long id) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getId().equals(id)) {
				return i;
			}
		}
		// fail throws, so -1 is returned only to satisfy the compiler.
		fail("config " + id + " not listed");
		return -1;
	}

	/**
	 * No plugin exists with id -1, so creation must throw PluginNotFoundException.
	 */
	@Test(expected = PluginNotFoundException.class)
	public void createWithUnknownPluginFails() {
		service.createPluginConfig(pageInfo(-1L, "unknown", null, null));
	}

}
