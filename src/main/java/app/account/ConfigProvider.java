/*
 * Singleton that copies all JVM system properties into a fresh String map on every call, so
 * changing the returned map never touches System properties.
 */
package app.account;

import java.util.HashMap;
import java.util.Map;

/**
 * 外部提供的配置：JVM 启动参数 -Dkey=value，覆盖 system.properties 中的同名项
 */
public final class ConfigProvider {

	private static final ConfigProvider instance = new ConfigProvider();

	private ConfigProvider() {
	}

	public static ConfigProvider getInstance() {
		return instance;
	}

	public Map<String, String> getProviderConfig() {
		Map<String, String> config = new HashMap<String, String>();
		// stringPropertyNames keeps only entries whose key and value are both Strings.
		for (String key : System.getProperties().stringPropertyNames()) {
			config.put(key, System.getProperty(key));
		}
		return config;
	}

}
