/*
 * Singleton that caches one PersistenceManagerFactory per session key and hands out a new
 * PersistenceSession, around a fresh PersistenceManager, on each getSession. A key's factory is
 * built on first use from SystemConfig, so settings changed later do not reach an existing
 * factory.
 */
package app.account;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jdo.JDOHelper;
import javax.jdo.PersistenceManagerFactory;

/**
 * 按会话键打开 JDO 会话；每个键一个 PersistenceManagerFactory，由 system.properties 中
 * javax.jdo.* 与 datanucleus.* 的设置创建
 */
public final class PersistenceSessionFactory {

	private static final PersistenceSessionFactory instance = new PersistenceSessionFactory();

	/**
	 * computeIfAbsent on a ConcurrentHashMap runs createFactory at most once per key, even when
	 * calls overlap.
	 */
	private final Map<String, PersistenceManagerFactory> factories = new ConcurrentHashMap<String, PersistenceManagerFactory>();

	private PersistenceSessionFactory() {
	}

	public static PersistenceSessionFactory getInstance() {
		return instance;
	}

	public PersistenceSession getSession(String key) {
		PersistenceManagerFactory factory = factories.computeIfAbsent(key, k -> createFactory());
		return new PersistenceSession(factory.getPersistenceManager());
	}

	private PersistenceManagerFactory createFactory() {
		SystemConfig config = SystemConfig.getInstance();
		Map<String, String> settings = new HashMap<String, String>();
		// Copies only keys that start with javax.jdo. or datanucleus., such as
		// javax.jdo.option.ConnectionURL; every other setting is left out.
		for (Object key : config.getPropertyKeys()) {
			String name = key.toString();
			if (name.startsWith("javax.jdo.") || name.startsWith("datanucleus.")) {
				settings.put(name, config.getProperty(name));
			}
		}
		return JDOHelper.getPersistenceManagerFactory(settings);
	}

}
