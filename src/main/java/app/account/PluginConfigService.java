/*
 * Contract for managing plugin configuration records: build one from page data, store it, change
 * it, remove it, read it back and check its name against others. Ids are Long throughout.
 */
package app.account;

import com.evsaro.crawler.model.Crawler_PluginConfigTable;

import java.util.List;

/**
 * Plugin配置管理服务
 */
public interface PluginConfigService {

	/**
	 * PluginConfigServiceTest expects false when the only record with the name is the one whose id
	 * is passed, and expects a null id to check every record.
	 */
	boolean isNameDuplicate(Long pluginConfigId, String name);

	Long createPluginConfig(PageInfo pageInfo);

	Long savePluginConfig(Crawler_PluginConfigTable pluginConfig);

	boolean deletePluginConfig(Long pluginConfigId);

	Long updatePluginConfig(Crawler_PluginConfigTable pluginConfig);

	List<Crawler_PluginConfigTable> listPluginConfigs();

	Crawler_PluginConfigTable getPluginConfig(Long pluginConfigId);

	Crawler_PluginConfigTable findPluginConfig(Long siteId, String label, String type);

}
