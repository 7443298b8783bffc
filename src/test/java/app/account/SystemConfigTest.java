/*
 * Reads the SystemConfig singleton and checks the fetch timeout, connection URL, queue cache size
 * and Redis queue settings against the test configuration's values.
 */
package app.account;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

public class SystemConfigTest {

	private final SystemConfig config = SystemConfig.getInstance();

	@Test
	public void valuesComeFromTheFileTheProviderOrTheDefault() {
		assertEquals(30, config.getUrlFetchTimeout());
		assertEquals("jdbc:h2:mem:crawler;DB_CLOSE_DELAY=-1", config.getProperty("javax.jdo.option.ConnectionURL"));
		assertEquals(1000, config.getQueueCacheSize());

		// The Redis settings come back as a map keyed by full property names, with the port as a
		// string.
		Map<String, String> redis = config.getQueueStoreRedis();
		assertEquals("queue-one", redis.get("queue.store.redis.ip"));
		assertEquals("6379", redis.get("queue.store.redis.port"));
	}

}
