/*
 * Starts the JSON-RPC context listener once, then checks that all 34 named services are found on
 * the global jabsorb bridge. It then takes a plugin config on a round trip. The config is created
 * through the service facade, listed over JSON-RPC, edited as JSON and sent back through
 * updatePluginConfig. Finally it is read from the facade to confirm the new properties were
 * stored.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.evsaro.common.datastore.Text;

import org.jabsorb.JSONRPCBridge;
import org.jabsorb.JSONRPCResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

public class JsonRpcRegistrarTest {

	/**
	 * These names must all be found on the bridge. The length check makes sure no entry drops out
	 * of the list unnoticed.
	 */
	private static final String[] NAMES = { "webCrawlerAppService", "crawlRulesService", "crawlUrlImportService",
			"crawlDataService", "crawlUrlService", "dataDeployService", "siteCrawlTestService", "siteSpiderService",
			"siteTasksService", "scheduleService", "backupService", "systemService", "emailNoticeService",
			"urlCheckService", "httpInterService", "pluginService", "pluginConfigService", "httpRequestService",
			"logService", "languageService", "acountManageService", "morePermissions", "errorReportJsonRPCService",
			"fileDownloadStatusService", "crawlStatisticService", "crawlRulesVerService", "crawlDataLogService",
			"appLogsService", "configService", "crawlQueueService", "crawlUrlExceptionService", "crawlAlertService",
			"crawlDataExportService", "systemResetService" };

	private static final JSONRPCBridge bridge = JSONRPCBridge.getGlobalBridge();

	@BeforeClass
	public static void start() {
		// The listener is called with a null event. The lookups below rely on it registering the
		// services on the same global bridge held above.
		new JsonRpcContextListener().contextInitialized(null);
	}

	private static JSONObject call(String method, JSONArray params) throws Exception {
		JSONObject request = new JSONObject().put("id", 1).put("method", method).put("params", params);
		// The bridge is called with an empty context array and the request JSON. Its result is
		// parsed again from its string form so that plain JSONObject accessors can be used.
		JSONObject response = new JSONObject(bridge.call(new Object[0], request).toString());
		// Any code other than success fails the test, with the whole response as the message.
		assertEquals(response.toString(), JSONRPCResult.CODE_SUCCESS, response.optInt("code", 0));
		return response;
	}

	@Test
	public void servicesAreRegisteredAndConfigsTravelBothWays() throws Exception {
		assertEquals(34, NAMES.length);
		for (String name : NAMES) {
			assertNotNull(name, bridge.lookupObject(name));
		}
		Long pluginId = PluginConfigServiceTest.addPlugin("1", "rpc");
		Long id = ServiceLocator.getInstance().getServiceContainer().getFacade().getPluginConfigService()
				.createPluginConfig(PluginConfigServiceTest.pageInfo(pluginId, "rpc-config", "a=1", null));

		JSONArray list = call("pluginConfigService.listPluginConfigs", new JSONArray()).getJSONObject("result").getJSONArray("list");
		JSONObject config = null;
		for (int i = 0; i < list.length(); i++) {
			// Picks the created config out of every listed one. If it is missing, config stays
			// null and the next line throws.
			if (list.getJSONObject(i).getLong("id") == id) {
				config = list.getJSONObject(i);
			}
		}
		// properties is a Text on the Java side and travels as an object with a value field, which
		// is edited below.
		assertEquals("a=1", config.getJSONObject("properties").getString("value"));

		config.getJSONObject("properties").put("value", "a=2");
		assertEquals(id.longValue(), call("pluginConfigService.updatePluginConfig", new JSONArray().put(config)).getLong("result"));
		assertEquals(new Text("a=2"), ServiceLocator.getInstance().getServiceContainer().getFacade().getPluginConfigService()
				.getPluginConfig(id).getProperties());
	}

}
