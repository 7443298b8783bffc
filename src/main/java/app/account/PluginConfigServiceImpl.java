/*
 * Manages stored plugin configuration records: checking name uniqueness, creating a record from a
 * plugin definition plus page input, and saving, deleting, updating, listing and looking up
 * records. Read paths open a session keyed by the data access session key and add a
 * "serializedField" fetch group so serialized columns load. They then detach copies before the
 * session is closed in a finally block, so results stay usable afterwards. Delete and update evict
 * the record from the plugin cache, and update also notifies a runtime service chosen by the
 * record's type code.
 */
package app.account;

import com.evsaro.common.datastore.Text;
import com.evsaro.crawler.model.Crawler_PluginConfigTable;
import com.evsaro.crawler.model.Crawler_PluginTable;

import java.util.Date;
import java.util.List;

import javax.jdo.FetchGroup;
import javax.jdo.FetchPlan;
import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Plugin配置管理对应的服务
 */
public final class PluginConfigServiceImpl implements PluginConfigService {

	/**
	 * Supplies data access, the plugin DAO, the cache service and the plugin services; it is set
	 * once by the constructor.
	 */
	private DaoFactory daoFactory;
	
	public PluginConfigServiceImpl(DaoFactory daoFactory){
		this.daoFactory = daoFactory;
	}
	
	@Override
	public boolean isNameDuplicate(Long pluginConfigId, String name) {
		// Matches on exact name. A null id means a new record, so any match is a duplicate;
		// otherwise only a match with a different id counts. Example: id 5 with matches [5] gives
		// false, and with [5, 7] gives true.
		String queryString = "select from " + Crawler_PluginConfigTable.class.getName()
				+ " where name == nameParam parameters String nameParam";
		List<Crawler_PluginConfigTable> configList = daoFactory.getDataAccess().queryList(
				queryString, name);
		if(configList != null && !configList.isEmpty()) {
			if(pluginConfigId == null) {
				return true;
			}
			for(Crawler_PluginConfigTable config : configList) {
				if(!config.getId().equals(pluginConfigId)) {
					return true;
				}
			}			
		}
		return false;
	}

	@Override
	public Long createPluginConfig(PageInfo pageInfo) {
		// The plugin id is read from getCreatedAt and must name an existing plugin, otherwise
		// PluginNotFoundException is thrown before anything is saved.
		Long pluginId = pageInfo.getCreatedAt();
		Crawler_PluginTable plugin = daoFactory.getPluginTableDao().getById(pluginId);
		if(plugin == null) {
			throw new PluginNotFoundException("Plugin not found,  id(" + pluginId + ")");
		}
		String type = plugin.getType();
		String mainClass = plugin.getMainclass();
		Text properties = null;
		// Properties stay null when the author value is null or empty.
		if(pageInfo.getAuthor() != null && !"".equals(pageInfo.getAuthor())) {
			properties = new Text(pageInfo.getAuthor());
		}
		final Date date = new Date();
		// Type, main class, file name, libs, sort index and label are copied from the plugin,
		// while the dates given here are overwritten by savePluginConfig.
		Crawler_PluginConfigTable pluginConfig = new Crawler_PluginConfigTable(pageInfo.getPageId(), pageInfo.getUrl(),
				pageInfo.getTitle(), type, mainClass, properties, date, date);
		pluginConfig.setSiteId(pageInfo.getSiteId());
		pluginConfig.setPluginId(pluginId);
		pluginConfig.setFilename(plugin.getFilename());
		pluginConfig.setPluginLibs(plugin.getLibs());
		pluginConfig.setSortIndex(plugin.getSortIndex());
		pluginConfig.setLabel(plugin.getLabel());
		pluginConfig.setType(type);
		return savePluginConfig(pluginConfig);		
	}

	@Override
	public Long savePluginConfig(Crawler_PluginConfigTable pluginConfig) {
		// Create and update dates get the same instant, and the id returned is whatever the entity
		// holds after persist.
		final java.util.Date date = new java.util.Date();
		pluginConfig.setCreateDate(date);
		pluginConfig.setUpdateDate(date);

		daoFactory.getDataAccess().persist(pluginConfig);
		return pluginConfig.getId();
	}

	@Override
	public boolean deletePluginConfig(Long pluginConfigId) {
		// The cache entry is evicted after the delete, and true is returned with no check of
		// whether a row existed.
		daoFactory.getDataAccess().delete(Crawler_PluginConfigTable.class, pluginConfigId);
		daoFactory.getCacheService().getPluginCache().evict(pluginConfigId);
		return true;
	}

	@Override
	public Long updatePluginConfig(Crawler_PluginConfigTable pluginConfig) {
		Crawler_PluginConfigTable savedPluginConfig = null;
		DataAccess dataAccess = daoFactory.getDataAccess();
		PersistenceSessionFactory factory = PersistenceSessionFactory.getInstance();
		PersistenceSession session = factory.getSession(dataAccess.getSessionKey());
		PersistenceManager pm = session.getPersistenceManager();
		try {
			// The fetch group includes pluginLibs so that field is loaded on the bean before it is
			// merged back.
			FetchGroup fetchGroup = pm.getFetchGroup(Crawler_PluginConfigTable.class, "serializedField");
			fetchGroup.addMember("pluginLibs");
			FetchPlan plan = pm.getFetchPlan();
			plan.addGroup("serializedField");

			// Only name, plugin URL, properties and the update date are copied from the argument;
			// every other stored field keeps its value.
			Crawler_PluginConfigTable bean = (Crawler_PluginConfigTable) dataAccess.loadObject(pm, 
					Crawler_PluginConfigTable.class, pluginConfig.getId());
			if (bean != null) {
				bean.setUpdateDate(new Date());

				bean.setName(pluginConfig.getName());
				bean.setPluginUrl(pluginConfig.getPluginUrl());
				bean.setProperties(pluginConfig.getProperties());

				savedPluginConfig = (Crawler_PluginConfigTable)dataAccess.mergeObject(pm, bean);
			}
		} finally {
			// Closing in finally releases the session even when the load or merge throws.
			session.close();
		}		
		// A missing record returns null and skips both cache eviction and plugin notification.
		if (savedPluginConfig == null) {
			return null;
		}
		daoFactory.getCacheService().getPluginCache().evict(savedPluginConfig.getId());
		// Type "2" stops the plugin, "1" unloads it and removes it from the registry, and "3"
		// cancels its tasks and refreshes the scheduler; any other type only gets the cache
		// eviction.
		if("2".equals(savedPluginConfig.getType())) {
			daoFactory.getSpiderPluginService().stopPlugin(savedPluginConfig.getId());   
		} else if("1".equals(savedPluginConfig.getType())) {
			// unload the plugin from memory
			daoFactory.getTaskPluginService().unloadPlugin(savedPluginConfig.getId());
			// remove the plugin from registry
			daoFactory.getPluginRegistry().removePlugin(savedPluginConfig.getId());
		} else if("3".equals(savedPluginConfig.getType())) {
			daoFactory.getSpiderPluginService().cancelTasks(savedPluginConfig.getId());
			daoFactory.refreshScheduler(savedPluginConfig.getId());
		}
		return savedPluginConfig.getId();		
	}

	
	/**
	 * 插件列表，不进行分页
	 */
	@Override
	public List<Crawler_PluginConfigTable> listPluginConfigs() {
		// Results are ordered newest first.
		String queryString = "select from " + Crawler_PluginConfigTable.class.getName()
				+ " order by createDate desc";
		DataAccess dataAccess = daoFactory.getDataAccess();
		PersistenceSessionFactory factory = PersistenceSessionFactory.getInstance();
		PersistenceSession session = factory.getSession(dataAccess.getSessionKey());
		PersistenceManager pm = session.getPersistenceManager();
		List<Crawler_PluginConfigTable> pluginList;
		try {
			FetchGroup fetchGroup = pm.getFetchGroup(Crawler_PluginConfigTable.class, "serializedField");
			fetchGroup.addMember("properties").addMember("pluginLibs");
			FetchPlan plan = pm.getFetchPlan();
			plan.addGroup("serializedField");

			pluginList = (List<Crawler_PluginConfigTable>)dataAccess.queryListWith(pm, queryString);
			if(pluginList != null && !pluginList.isEmpty()) {
				// Copies are detached only for a non-empty list; a null or empty result is
				// returned as it came back.
				pluginList = (List<Crawler_PluginConfigTable>)pm.detachCopyAll(pluginList);
			}			
		} finally {
			session.close();
		}
		return pluginList;
	}

	/**
	 * 插件配置，需要序列化字段
	 */
	@Override
	public Crawler_PluginConfigTable getPluginConfig(Long pluginConfigId) {
		DataAccess dataAccess = daoFactory.getDataAccess();
		PersistenceSessionFactory factory = PersistenceSessionFactory.getInstance();
		PersistenceSession session = factory.getSession(dataAccess.getSessionKey());
		PersistenceManager pm = session.getPersistenceManager();
		try {
			FetchGroup fetchGroup = pm.getFetchGroup(Crawler_PluginConfigTable.class, "serializedField");
			fetchGroup.addMember("properties").addMember("pluginLibs");
			FetchPlan plan = pm.getFetchPlan();
			plan.addGroup("serializedField");

			Crawler_PluginConfigTable bean = (Crawler_PluginConfigTable) dataAccess.loadObject(pm, 
					Crawler_PluginConfigTable.class, pluginConfigId);
			if (bean != null) {
				// The detached copy keeps properties and pluginLibs readable after the session
				// closes; an unknown id falls through to null.
				return pm.detachCopy(bean);
			}
		} finally {
			session.close();
		}		
		return null;		
	}
	
	
	
	/**
	 * 根据label,type,sortIndex查找值
	 * @param siteId
	 * @param label
	 * @param type
	 * @return
	 */
	@Override
	public Crawler_PluginConfigTable findPluginConfig(Long siteId, String label, String type) {
		final DataAccess da = this.daoFactory.getDataAccess();
		// Type and label are bound as parameters, while siteId is written into the query as a
		// literal, and a null siteId becomes "siteId == null".
		String queryString = "select from " + Crawler_PluginConfigTable.class.getName() + " where type==typeParam & label==labelParam";
		
		if (siteId == null) {
			queryString += " & siteId == null";
		} else {
			queryString += " & siteId==" + siteId.longValue();
		}
		
		queryString += " parameters String typeParam, String labelParam";
		queryString += " order by sortIndex asc";
		
		PersistenceSessionFactory factory = PersistenceSessionFactory.getInstance();
		PersistenceSession session = factory.getSession(da.getSessionKey());
		PersistenceManager pm = session.getPersistenceManager();
		try {
			Query query = pm.newQuery(queryString);
			// With the range limited to one row and ascending sortIndex, only the lowest index is
			// returned; for matches with indexes 3 and 1, the one with 1 comes back.
			query.setRange(0, 1);
			List<Crawler_PluginConfigTable> objs = (List<Crawler_PluginConfigTable>)query.executeWithArray(new Object[] { type, label });
			if (objs != null && !objs.isEmpty()) {
				return pm.detachCopy(objs.get(0));
			}
		} finally {
			session.close();
		}
		return null;
	}
	
}
