/*
 * Tests the plugin fetcher against a local HTTP server. The fetcher creates an instance of the
 * plug-in class named in ReportSettings and pools one instance per settings id. It fills a
 * FetchResult with content, final URL, encoding, cookies and an error message listing the failed
 * URLs. Two counting plug-in subclasses show how often instances are made and destroyed: across
 * repeated fetches, under concurrent fetches and after a config is updated or deleted. The server
 * and counters are static and shared by every test.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evsaro.common.datastore.Text;
import com.evsaro.crawler.model.Crawler_PluginConfigTable;
import com.evsaro.plugin.bo.HttpCookieBo;
import com.evsaro.plugin.bo.UrlFetchPluginBo;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import plugin.HttpGetPlugin;

public class PluginFetcherTest {

	/** A plug-in that reports no encoding, counting its instances. */
	public static class CountingPlugin extends HttpGetPlugin {
		/**
		 * The counters are shared by all tests and both subclasses, so tests compare against
		 * values read before they act, never against zero.
		 */
		static final AtomicInteger created = new AtomicInteger();
		static final AtomicInteger destroyed = new AtomicInteger();

		public CountingPlugin() {
			created.incrementAndGet();
		}

		@Override
		public Map<String, Object> execute(UrlFetchPluginBo bo) {
			Map<String, Object> result = super.execute(bo);
			// Removing the encoding key makes the fetcher fall back to its own detection, which
			// encodingIsDetectedWhenPluginGivesNone checks.
			result.remove(RETURN_DATA_KEY_ENCODING);
			return result;
		}

		@Override
		public void destory() {
			super.destory();
			destroyed.incrementAndGet();
		}
	}

	/** A plug-in that answers at once, fetching nothing. */
	public static class QuickPlugin extends CountingPlugin {
		@Override
		public Map<String, Object> execute(UrlFetchPluginBo bo) {
			// Makes no request and returns only an encoding, so each fetch in the concurrency test
			// comes down to the fetcher's pooling work.
			return Collections.<String, Object>singletonMap(RETURN_DATA_KEY_ENCODING, "UTF-8");
		}
	}

	private static HttpServer server;
	private static String base;
	private final DaoFactory daoFactory = ServiceLocator.getInstance().getDaoFactory();
	private final PluginFetcher fetcher = daoFactory.getPluginFetcher();

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port, and base is built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// Every path gets this body encoded as ISO-8859-1, where é is one byte. Only /page
			// declares that charset; /plain gives none.
			byte[] body = "<p>caf\u00e9</p>".getBytes(StandardCharsets.ISO_8859_1);
			int status = 200;
			// /redirect answers 302 to /page. Unknown paths get 404 with the same body.
			if ("/redirect".equals(path)) {
				exchange.getResponseHeaders().add("Location", "/page");
				status = 302;
			} else if ("/page".equals(path)) {
				exchange.getResponseHeaders().add("Content-Type", "text/html; charset=ISO-8859-1");
				exchange.getResponseHeaders().add("Set-Cookie", "sid=abc; Path=/");
			} else if ("/plain".equals(path)) {
				exchange.getResponseHeaders().add("Content-Type", "text/plain");
			} else {
				status = 404;
			}
			// Passing the body length sends the response with a fixed Content-Length.
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	/**
	 * Only the id and main class are filled, with an empty options map. No jar file or libs are
	 * set.
	 */
	private static ReportSettings settings(long id, Class<?> pluginClass) {
		ReportSettings settings = new ReportSettings();
		settings.setId(id);
		settings.setMainClass(pluginClass.getName());
		settings.setOptions(new HashMap<String, String>());
		return settings;
	}

	private FetchResult fetch(ReportSettings settings, String path) {
		return fetch(fetcher, settings, path);
	}

	private static FetchResult fetch(PluginFetcher fetcher, ReportSettings settings, String path) {
		FetchResult result = new FetchResult();
		fetcher.fetch(result, settings, base + path, null, Collections.<String, String>emptyMap(), null, "GET", null);
		return result;
	}

	@Test
	public void fetchFollowsRedirectAndKeepsCookiesAndEncoding() {
		FetchResult result = fetch(settings(-10L, HttpGetPlugin.class), "/redirect");
		// The redirect is followed: the content is decoded with /page's charset, and the real URL
		// is /page.
		assertEquals("<p>caf\u00e9</p>", result.getContent());
		assertEquals(base + "/page", result.getRealUrl());
		assertEquals("ISO-8859-1", result.getEncoding());
		// The Set-Cookie from /page comes back as an HttpCookieBo with name, value and path.
		HttpCookieBo cookie = result.getCookies().get(0);
		assertEquals("sid", cookie.getName());
		assertEquals("abc", cookie.getValue());
		assertEquals("/", cookie.getPath());
		assertNull(result.getErrorMessage());
	}

	@Test
	public void encodingIsDetectedWhenPluginGivesNone() {
		ReportSettings settings = settings(-11L, CountingPlugin.class);
		// With no encoding from the plugin, /page's charset is read from its Content-Type, while
		// /plain falls back to the fetcher's default charset.
		assertEquals("ISO-8859-1", fetch(settings, "/page").getEncoding());
		assertEquals(daoFactory.getDefaultCharset(), fetch(settings, "/plain").getEncoding());
	}

	@Test
	public void failedUrlsAreListedInTheMessage() {
		FetchResult result = fetch(settings(-12L, HttpGetPlugin.class), "/missing");
		// The expected message is the exception text, CRLF, the failed URL and CRLF, then the
		// description text.
		assertEquals(MessageBundle.getMessage("fetch.url.plugin.exception") + "\r\n" + base + "/missing\r\n"
				+ MessageBundle.getMessage("fetch.url.plugin.exception.desc"), result.getErrorMessage());
	}

	@Test
	public void oneInstanceIsPooledPerIdUntilReleased() {
		ReportSettings settings = settings(-13L, CountingPlugin.class);
		int created = CountingPlugin.created.get();
		int destroyed = CountingPlugin.destroyed.get();
		fetch(settings, "/plain");
		fetch(settings, "/plain");
		// Two fetches with the same id create only one instance.
		assertEquals(created + 1, CountingPlugin.created.get());

		fetcher.releaseById(-13L);
		// releaseById destroys the pooled instance, so the next fetch has to build a new one.
		assertEquals(destroyed + 1, CountingPlugin.destroyed.get());
		fetch(settings, "/plain");
		assertEquals(created + 2, CountingPlugin.created.get());
		// Released again so no instance for -13 stays pooled after this test.
		fetcher.releaseById(-13L);
	}

	@Test
	public void concurrentFetchesKeepOneInstancePerId() throws Exception {
		ExecutorService threads = Executors.newFixedThreadPool(4);
		// each round: one id fetched over and over while 64 new ids are fetched at once on other threads
		for (int round = 0; round < 100; round++) {
			// Each round uses a fresh fetcher, so instances pooled in earlier rounds cannot hide a
			// duplicate.
			PluginFetcher shared = new PluginFetcher(daoFactory);
			ReportSettings busy = settings(0xFFFF, QuickPlugin.class);
			// busy is pooled before the race starts, so its loop only ever reuses an instance.
			fetch(shared, busy, "/plain");
			AtomicInteger pending = new AtomicInteger(64);
			List<Future<?>> done = new ArrayList<Future<?>>();
			done.add(threads.submit(() -> {
				// Keeps fetching until all 64 new-id tasks finish, so lookups of an existing id
				// overlap every insertion.
				while (pending.get() > 0) {
					fetch(shared, busy, "/plain");
				}
			}));
			for (long id = 1; id <= 64; id++) {
				ReportSettings settings = settings(id, QuickPlugin.class);
				done.add(threads.submit(() -> {
					try {
						fetch(shared, settings, "/plain");
					} finally {
						// Decrementing in finally lets the busy loop end even if a fetch fails.
						pending.decrementAndGet();
					}
				}));
			}
			for (Future<?> fetched : done) {
				// get rethrows any failure from a task, which fails the test.
				fetched.get();
			}
			// After the race, every id from 1 to 64 must already be pooled, so fetching each one
			// again must create no instance.
			int created = CountingPlugin.created.get();
			for (long id = 1; id <= 64; id++) {
				fetch(shared, settings(id, QuickPlugin.class), "/plain");
			}
			assertEquals(created, CountingPlugin.created.get());
			// releaseAll destroys this round's instances before the next round starts.
			shared.releaseAll();
		}
		threads.shutdown();
	}

	@Test
	public void updateAndDeleteOfAConfigReleaseItsInstance() {
		PluginConfigService service = ServiceLocator.getInstance().getServiceContainer().getFacade().getPluginConfigService();
		Long pluginId = PluginConfigServiceTest.addPlugin("2", "fetch");
		// The real config id serves as the settings id, so the service's update and delete reach
		// the instance pooled for it.
		Long id = service.createPluginConfig(PluginConfigServiceTest.pageInfo(pluginId, "fetch-config", null, null));
		ReportSettings settings = settings(id, CountingPlugin.class);
		int destroyed = CountingPlugin.destroyed.get();

		fetch(settings, "/plain");
		Crawler_PluginConfigTable changed = service.getPluginConfig(id);
		changed.setProperties(new Text("b=1"));
		service.updatePluginConfig(changed);
		// Updating the config releases its pooled instance, calling destory once.
		assertEquals(destroyed + 1, CountingPlugin.destroyed.get());

		fetch(settings, "/plain");
		service.deletePluginConfig(id);
		// The fetch above pooled a new instance, and deleting the config releases that one as
		// well.
		assertEquals(destroyed + 2, CountingPlugin.destroyed.get());
	}

}
