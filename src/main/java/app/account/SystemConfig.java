/*
 * Lazily built singleton holding system settings as one Properties table. The constructor loads
 * CONFIG_FILE through ConfigLoader, then overlays entries from ConfigProvider. Typed getters all
 * read through getProperty, which turns a missing key into an empty string. Numeric getters map
 * that empty string to a fixed default and otherwise use Integer.parseInt, which throws
 * NumberFormatException on non-numeric text. The Redis getters parse a comma-separated "ip:port"
 * list into a two-entry map.
 */
package app.account;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * 系统参数设置
 */
public final class SystemConfig {
	
	/**
	 * Read once, when the singleton is built.
	 */
	public static final String CONFIG_FILE = "/system.properties";
	
	/**
	 * system properties
	 */
	private Properties properties = null;
	private SystemConfig ()	{		
		try {
			properties = ConfigLoader.load(SystemConfig.CONFIG_FILE);
		} catch (IOException e) {
			ErrorHandler.handle(e);
		}
		// Any exception from the provider is swallowed, so a failing provider leaves the file
		// values as loaded.
		try {
			Map<String, String> configParams = ConfigProvider.getInstance().getProviderConfig();
			// Runs after the file load, so a provider entry replaces a file entry with the same
			// key.
			properties.putAll(configParams);
		} catch(Exception e) {}
	}
	/**
	 * volatile is needed for the double-checked locking below, so other threads see a fully
	 * constructed instance.
	 */
	private static volatile SystemConfig instance;
	public static SystemConfig getInstance() {
		if (instance == null){
			synchronized (SystemConfig.class){
				// Second check inside the lock stops two threads that both passed the first check
				// from each building an instance.
				if (instance ==null){
					instance = new SystemConfig();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 队列缓存容量
	 * @return
	 */
	public int getQueueCacheSize() {
		// getProperty never returns null, so the empty check is the one that applies: absent key
		// gives "" and 1000, "200" gives 200, "abc" throws NumberFormatException.
		String queueCacheSize = getProperty("queue.cache.size");
		if (queueCacheSize == null || "".equals(queueCacheSize)) {
			return 1000;
		}
		return Integer.parseInt(queueCacheSize);
	}
	
	/**
	 * 页面抓取，连接异常尝试次数
	 * @return
	 */
	public int getUrlFetchExceptionTimes() {
		String val = getProperty("url.fetch.exception.times");
		if (val == null || "".equals(val)) {
			return 1;
		}
		return Integer.parseInt(val);
	}
	
	/**
	 * 页面抓取，允许重定向次数
	 * @return
	 */
	public int getUrlFetchRedirectsTimes() {
		String val = getProperty("url.fetch.redirects.times");
		if (val == null || "".equals(val)) {
			return 15;
		}
		return Integer.parseInt(val);
	}
	
	/**
	 * 页面抓取，超时设置
	 * @return
	 */
	public int getUrlFetchTimeout() {
		String val = getProperty("url.fetch.timeout");
		if (val == null || "".equals(val)) {
			return 60;
		}
		return Integer.parseInt(val);
	}
	
	/**
	 * 页面抓取，默认编码格式
	 * @return
	 */
	public String getUrlFetchEncoding(){
		String val = getProperty("url.fetch.encoding");
		if (val == null || "".equals(val)) {
			return "UTF-8";
		}
		return val;
	}
	
	

	/**
	 * 页面抓取，出现异常，再次尝试次数
	 * @return
	 */
	public int getUrlExceptionFetchTimes() {
		String val = getProperty("url.exception.fetch.times");
		if (val == null || "".equals(val)) {
			return 2;
		}
		return Integer.parseInt(val);
	}
	
	
	/**
	 * 页面抓取，允许重定向次数
	 * @return
	 */
	public int getRedirectsTimes() {
		String val = getProperty("redirects.times");
		if (val == null || "".equals(val)) {
			return 15;
		}
		return Integer.parseInt(val);
	}
	
	/**
	 * 文件下载，重试次数
	 * @return
	 */
	public int getFileDownloadRetryTimes() {
		String val = getProperty("file.download.rety.times");
		if (val == null || "".equals(val)) {
			return 3;
		}
		return Integer.parseInt(val);
	}
	
	/**
	 * 队列关闭超时设置
	 * @return
	 */
	public int getQueueShutdownTimeout() {
		String val = getProperty("queue.shutdown.timeout");
		if (val == null || "".equals(val)) {
			return 10;
		}
		return Integer.parseInt(val);
	}
	
	/**
	 * 队列允许的最大并发数量
	 * @return
	 */
	public int getQueueConcurrentSize() {
		String val = getProperty("queue.concurrent.size");
		if (val == null || "".equals(val)) {
			return 10;
		}
		return Integer.parseInt(val);
	}
	
	/**
	 * 删除空间中对象时，SQL limit
	 * @return
	 */
	public int getDbRemoveLimit() {
		String val = getProperty("db.remove.limit");
		if (val == null || "".equals(val)) {
			return 1000;
		}
		return Integer.parseInt(val);
	}
	
	/**
	 * Like the other plain getters, returns "" rather than null when the key is absent.
	 */
	public String getSystemEnv() {
		return getProperty("system.env");
	}
	
	public String getQueueStore() {
		return getProperty("queue.store");
	}
	
	/**
	 * Example: "host1:6379,host2:6380" yields ip host1 and port 6379. An entry with no colon
	 * throws ArrayIndexOutOfBoundsException at ss[1]. Returns null when the key is unset.
	 */
	public Map<String, String> getQueueStoreRedis(){
		String redis =  getProperty("queue.store.redis");
		if(redis != null && !"".equals(redis)){
			String[] parts = redis.split(",");
			// only the first ip:port entry is used
			for(String s : parts){
				String[] ss = s.split(":");
				Map<String, String> rs = new HashMap<String, String>();
				rs.put("queue.store.redis.ip", ss[0]);
				rs.put("queue.store.redis.port", ss[1]);
				return rs;
			}
		}
		return null;
	}
	
	
	/**
	 * Wraps the URL in a one-entry map, or returns null when the key is unset.
	 */
	public Map<String, String> getQueueStoreActiveMq(){
			String url =  getProperty("queue.store.activeMQ");
			if(url != null && !"".equals(url)){
				Map<String, String> rs = new HashMap<String, String>();
				rs.put("queue.store.activeMQ",url);
				return rs;
			}
			return null;
	}
	
	public String getSystemCache() {
		return getProperty("system.cache");
	}
	
	/**
	 * Same parsing as getQueueStoreRedis, written under cache keys instead of queue keys.
	 */
	public Map<String, String> getSystemCacheRedis(){
		String redis =  getProperty("system.cache.redis");
		if(redis != null && !"".equals(redis)){
			String[] parts = redis.split(",");
			// only the first ip:port entry is used
			for(String s : parts){
				String[] ss = s.split(":");
				Map<String, String> rs = new HashMap<String, String>();
				rs.put("system.cache.redis.ip", ss[0]);
				rs.put("system.cache.redis.port", ss[1]);
				return rs;
			}
		}
		return null;
	}
	
	
	
	/**
	 * Proxool configuration
	 * @return
	 */
	public Map<String, String> getProxoolConfig() {
		// Renames queue.* keys to the jdbc-0.* names; a missing key yields an entry with value "",
		// not an absent entry.
		Map<String, String> configMap = new HashMap<String, String>();
		configMap.put("jdbc-0.proxool.alias", getProperty("queue.proxool.alias"));
		configMap.put("jdbc-0.proxool.driver-url", getProperty("queue.proxool.driver-url"));
		configMap.put("jdbc-0.user", getProperty("queue.user"));
		configMap.put("jdbc-0.password", getProperty("queue.password"));
		configMap.put("jdbc-0.proxool.maximum-connection-count", getProperty("queue.proxool.maximum-connection-count"));
		configMap.put("jdbc-0.proxool.minimum-connection-count", getProperty("queue.proxool.minimum-connection-count"));
		configMap.put("jdbc-0.proxool.simultaneous-build-throttle", getProperty("queue.proxool.simultaneous-build-throttle"));
		configMap.put("jdbc-0.table", getProperty("queue.table"));
		return configMap;
	}
	
	/**
	 * Retrieve certain property defined in Resources
	 * @param key
	 * @return
	 */
	public String getProperty(String key){
		// Uses the Hashtable get, so any non-String value is converted with toString, and callers
		// never receive null.
		Object obj = properties.get(key);
		if(obj == null) {
			return "";
		} else {
			return obj.toString();
		}
	}
	
	/**
	 * Retrieve all keys of resources pairs
	 * @return
	 */
	public Set<Object> getPropertyKeys(){
		// Returns the table's own key set, so changes through it act on the properties themselves.
		return properties.keySet();
	}
	
	
	public String getHttpRequestMethod() {
		return getProperty("http.request.method");
	}
	
	
	public String getHttpRequestCharset() {
		return getProperty("http.request.charset");
	}
	
	
	public String getHttpRequestUserAgent() {
		return getProperty("http.request.userAgent");
	}

	
	/**
	 * 若要对外提供RPC服务且希望使用外部用户名密码认证，则提供外部认证服务商
	 * @return
	 **/
	public String getRpcAuth() {
		return getProperty("rpc.auth");
	}
	
	/**
	 * 是否启用数据延迟发布池
	 * @return
	 */
	public boolean isSpiderPool() {
		// Only the exact lowercase "true" enables this; "TRUE" or an absent key gives false.
		String poolFlag = getProperty("spider.pool");
		return "true".equals(poolFlag);
	}
	
	/**
	 * 单条entity存储字段的大小限制（以字节为单位）
	 * @return
	 */
	public int getEntitySizeLimit() {
		String val = getProperty("entity.size.limit");
		if (val == null || "".equals(val)) {
			// The default 512000 bytes equals 500 × 1024.
			return 512000;
		}
		return Integer.parseInt(val);
	}
	
	/**
	 * 队列单次执行的任务数量控制
	 * @return
	 */
	public int getQueueThreadLimit() {
		String val = getProperty("queue.thread.limit");
		if (val == null || "".equals(val)) {
			// When unset, -1 is returned rather than a positive count.
			return -1;
		}
		return Integer.parseInt(val);
	}

	/**
	 * 线程池最大对象数
	 */
	public int getQueueThreadPoolMaxTotal(){
		String val = getProperty("queue.thread.pool.maxTotal");
		if (val == null || "".equals(val)) {
			return 500;
		}
		return Integer.parseInt(val);
	}
	
	/**
	 * queue-thread-pool-maxTotalPerKey
	 */
	public int getQueueThreadPoolMaxTotalPerKey(){
		String val = getProperty("queue.thread.pool.maxTotalPerKey");
		if (val == null || "".equals(val)) {
			return 100;
		}
		return Integer.parseInt(val);
	}
	
	/**
	 * queue-thread-pool-minIdlePerKey
	 */
	public int getQueueThreadPoolMinIdlePerKey(){
		String val = getProperty("queue.thread.pool.minIdlePerKey");
		if (val == null || "".equals(val)) {
			// When unset, the minimum idle count per key is 0.
			return 0;
		}
		return Integer.parseInt(val);
	}
	

}
