/*
 * Central holder of the data-access objects and the plugin runtime. It holds a DataAccess on
 * session key "crawler", a TableRepo and a PluginFetcher that both receive this factory, and
 * nested service objects. The plugin services, the cache eviction and refreshScheduler all end in
 * pluginFetcher.releaseById, so any of them drops the instance held for a plugin config.
 * getConnection supplies JDBC connections to TableRepo and Session, preferring the one bound to
 * the current thread.
 */
package app.account;

import com.evsaro.crawler.model.Crawler_PluginTable;
import com.evsaro.plugin.UrlFetchPlugin;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.jdo.PersistenceManager;

/**
 * 数据访问对象与插件运行时的入口。
 * 插件运行时只有一个 PluginFetcher：插件配置更新或删除后，缓存、服务与注册表的各项清除
 * 都释放它为该配置持有的插件实例，下次使用时按新配置加载。
 */
public class DaoFactory {

	private static final String SESSION_KEY = "crawler";

	/**
	 * Every JDO session opened through this DataAccess uses the PersistenceManagerFactory cached
	 * under this key.
	 */
	private final DataAccess dataAccess = new DataAccess(SESSION_KEY);
	private final PluginTableDao pluginTableDao = new PluginTableDao();
	/**
	 * Fields initialise in textual order, so when TableRepo and PluginFetcher receive this, the
	 * fields declared after them are still null.
	 */
	private final TableRepo tableRepo = new TableRepo(this);
	private final PluginFetcher pluginFetcher = new PluginFetcher(this);
	private final CacheService cacheService = new CacheService();
	private final SpiderPluginService spiderPluginService = new SpiderPluginService();
	private final TaskPluginService taskPluginService = new TaskPluginService();
	private final PluginRegistry pluginRegistry = new PluginRegistry();

	public class PluginTableDao {
		/**
		 * Loads the row in a short session and returns a detached copy that stays readable after
		 * the session closes; an unknown id returns null.
		 */
		public Crawler_PluginTable getById(Long id) {
			PersistenceSession session = PersistenceSessionFactory.getInstance().getSession(dataAccess.getSessionKey());
			try {
				PersistenceManager pm = session.getPersistenceManager();
				Object plugin = dataAccess.loadObject(pm, Crawler_PluginTable.class, id);
				return plugin == null ? null : (Crawler_PluginTable) pm.detachCopy(plugin);
			} finally {
				session.close();
			}
		}
	}

	public class PluginCache {
		public void evict(Long pluginConfigId) {
			pluginFetcher.releaseById(pluginConfigId);
		}
	}

	public class CacheService {
		private final PluginCache pluginCache = new PluginCache();

		public PluginCache getPluginCache() {
			return pluginCache;
		}
	}

	public class SpiderPluginService {
		/**
		 * Stopping and cancelling both release the same instance in PluginFetcher.
		 */
		public void stopPlugin(Long pluginConfigId) {
			pluginFetcher.releaseById(pluginConfigId);
		}

		public void cancelTasks(Long pluginConfigId) {
			pluginFetcher.releaseById(pluginConfigId);
		}
	}

	public class TaskPluginService {
		public void unloadPlugin(Long pluginConfigId) {
			pluginFetcher.releaseById(pluginConfigId);
		}
	}

	public class PluginRegistry {
		public void removePlugin(Long pluginConfigId) {
			pluginFetcher.releaseById(pluginConfigId);
		}
	}

	public DataAccess getDataAccess() {
		return dataAccess;
	}

	public PluginTableDao getPluginTableDao() {
		return pluginTableDao;
	}

	public TableRepo repository() {
		return tableRepo;
	}

	public PluginFetcher getPluginFetcher() {
		return pluginFetcher;
	}

	public CacheService getCacheService() {
		return cacheService;
	}

	public SpiderPluginService getSpiderPluginService() {
		return spiderPluginService;
	}

	public TaskPluginService getTaskPluginService() {
		return taskPluginService;
	}

	public PluginRegistry getPluginRegistry() {
		return pluginRegistry;
	}

	public void refreshScheduler(Long pluginConfigId) {
		pluginFetcher.releaseById(pluginConfigId);
	}

	/**
	 * Returns an uninitialised pool; PluginInstance.init must run before borrow.
	 */
	public PluginInstance<UrlFetchPlugin> createPluginInstance() {
		return new PluginInstance<UrlFetchPlugin>();
	}

	public String getDefaultCharset() {
		return SystemConfig.getInstance().getUrlFetchEncoding();
	}

	public int getTimeoutSeconds() {
		return SystemConfig.getInstance().getUrlFetchTimeout();
	}

	/**
	 * 当前线程 Session 绑定的连接；没有时打开一个到同一数据库的新连接
	 */
	public Connection getConnection() throws SQLException {
		// A Session bound to this thread takes priority, so the work joins its open transaction.
		// Otherwise a new connection is opened from the javax.jdo.option connection properties,
		// and the caller must close it.
		Connection conn = Session.boundConnection();
		if (conn != null) {
			return conn;
		}
		SystemConfig config = SystemConfig.getInstance();
		return DriverManager.getConnection(config.getProperty("javax.jdo.option.ConnectionURL"),
				config.getProperty("javax.jdo.option.ConnectionUserName"),
				config.getProperty("javax.jdo.option.ConnectionPassword"));
	}

}
