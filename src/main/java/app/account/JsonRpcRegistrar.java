/*
 * Publishes the application's service objects on a jabsorb JSON-RPC bridge under fixed names, so
 * client calls addressed to those names reach the matching service instances. initialize hands
 * straight to registerObjects, which fetches the service facade once from the service locator's
 * container and registers each getter's result in turn. destroy does nothing, so nothing
 * registered here is removed by this class. The class holds no state beyond its serialization id.
 */
package app.account;

import java.io.Serializable;

import org.jabsorb.JSONRPCBridge;

/**
 * Json RPC based service registrar.
 */
public class JsonRpcRegistrar implements Serializable, ServiceInitializer {

	private static final long serialVersionUID = -2726262110306337530L;

	/**
	 * Entry point of the ServiceInitializer contract; it only runs the registration below.
	 */
	@Override
	public void initialize(JSONRPCBridge bridge) {
		registerObjects(bridge);
	}

	/**
	 * The first argument of each call is the name clients use to reach the service, so renaming a
	 * string here breaks any client still calling the old name. Each name is registered once per
	 * call.
	 */
	public void registerObjects(JSONRPCBridge bridge) {
		// The facade is resolved once and reused for every registration in this method.
		ServiceFacade serviceFacade = ServiceLocator.getInstance().getServiceContainer().getFacade();
		bridge.registerObject("webCrawlerAppService",serviceFacade.getWebCrawlerAppService());
		bridge.registerObject("crawlRulesService",serviceFacade.getCrawlRulesService());
		bridge.registerObject("crawlUrlImportService",serviceFacade.getCrawlUrlImportService());
		bridge.registerObject("crawlDataService",serviceFacade.getCrawlDataService());
		bridge.registerObject("crawlUrlService",serviceFacade.getCrawlUrlService());
		bridge.registerObject("dataDeployService",serviceFacade.getDataDeployService());
		bridge.registerObject("siteCrawlTestService",serviceFacade.getSiteCrawlTestService());
		bridge.registerObject("siteSpiderService",serviceFacade.getSiteSpiderService());
		bridge.registerObject("siteTasksService",serviceFacade.getSiteTasksService());
		bridge.registerObject("scheduleService",serviceFacade.getScheduleService());
		bridge.registerObject("backupService",serviceFacade.getBackupService());
		bridge.registerObject("systemService",serviceFacade.getSystemService());
		bridge.registerObject("emailNoticeService",serviceFacade.getEmailNoticeService());
		bridge.registerObject("urlCheckService",serviceFacade.getUrlCheckService());
		bridge.registerObject("httpInterService",serviceFacade.getHttpInterService());
		bridge.registerObject("pluginService",serviceFacade.getPluginService());
		bridge.registerObject("pluginConfigService",serviceFacade.getPluginConfigService());
		bridge.registerObject("httpRequestService",serviceFacade.getHttpRequestService());
		bridge.registerObject("logService",serviceFacade.getLogService());
		bridge.registerObject("languageService",serviceFacade.getLanguageService());
		// Clients address this service by the string as registered, which is spelled differently
		// from the getter's name.
		bridge.registerObject("acountManageService",serviceFacade.getAccountManageService());
		bridge.registerObject("morePermissions",serviceFacade.getMorePermissions());
		bridge.registerObject("errorReportJsonRPCService", serviceFacade.getErrorReportJsonRpcService());
		bridge.registerObject("fileDownloadStatusService", serviceFacade.getFileDownloadStatusService());// 文件下载状态查询
		bridge.registerObject("crawlStatisticService", serviceFacade.getCrawlStatisticService());	// 爬虫统计信息
		bridge.registerObject("crawlRulesVerService", serviceFacade.getCrawlRulesVerService());	// 爬虫规则版本服务
		bridge.registerObject("crawlDataLogService", serviceFacade.getCrawlDataLogService());		// 爬取的Log Service
		bridge.registerObject("appLogsService", serviceFacade.getAppLogsService());
		bridge.registerObject("configService", serviceFacade.getConfigService());
		bridge.registerObject("crawlQueueService", serviceFacade.getCrawlQueueService());
		bridge.registerObject("crawlUrlExceptionService", serviceFacade.getCrawlUrlExceptionService());
		bridge.registerObject("crawlAlertService", serviceFacade.getCrawlAlertService()); 

		// 数据导出
		bridge.registerObject("crawlDataExportService", serviceFacade.getCrawlDataExportService());

		// 系统重置
		bridge.registerObject("systemResetService", serviceFacade.getSystemResetService());
	}
	
	/**
	 * Empty, so every object registered by initialize stays on the bridge after this is called.
	 */
	@Override
	public void destroy(JSONRPCBridge bridge) {
	}

}
