/*
 * Holds one instance of every JSON-RPC service, each created eagerly in a final field and returned
 * by its getter, so every caller gets the same object per service. Only pluginConfigService
 * depends on the DaoFactory and is built in the constructor as a PluginConfigServiceImpl. The
 * nested service classes have no members, and FileDownloadStatusServiceImpl implements the plugin
 * library's FileSavePlugin.FileDownloadStatusService. ServiceContainer creates one facade per
 * container.
 */
package app.account;

import com.evsaro.plugin.FileSavePlugin;

/**
 * 通过 JSON-RPC 对外提供的全部服务，由 ServiceContainer 创建
 */
public class ServiceFacade {

	// 以下服务在这部分代码中还没有方法，只注册它们的名字
	public static class WebCrawlerAppService {
	}

	public static class CrawlRulesService {
	}

	public static class CrawlUrlImportService {
	}

	public static class CrawlDataService {
	}

	public static class CrawlUrlService {
	}

	public static class DataDeployService {
	}

	public static class SiteCrawlTestService {
	}

	public static class SiteSpiderService {
	}

	public static class SiteTasksService {
	}

	public static class ScheduleService {
	}

	public static class BackupService {
	}

	public static class SystemService {
	}

	public static class EmailNoticeService {
	}

	public static class UrlCheckService {
	}

	public static class HttpInterService {
	}

	public static class PluginService {
	}

	public static class HttpRequestService {
	}

	public static class LogService {
	}

	public static class LanguageService {
	}

	public static class AccountManageService {
	}

	public static class MorePermissions {
	}

	public static class ErrorReportJsonRpcService {
	}

	public static class CrawlStatisticService {
	}

	public static class CrawlRulesVerService {
	}

	public static class CrawlDataLogService {
	}

	public static class AppLogsService {
	}

	public static class ConfigService {
	}

	public static class CrawlQueueService {
	}

	public static class CrawlUrlExceptionService {
	}

	public static class CrawlAlertService {
	}

	public static class CrawlDataExportService {
	}

	public static class SystemResetService {
	}

	/**
	 * An empty body compiles only if FileSavePlugin.FileDownloadStatusService declares no abstract
	 * methods, or only default ones.
	 */
	public static class FileDownloadStatusServiceImpl implements FileSavePlugin.FileDownloadStatusService {
	}

	/**
	 * Field initialisers run in declaration order before the constructor body, so every service
	 * except pluginConfigService exists by the time the constructor starts.
	 */
	private final WebCrawlerAppService webCrawlerAppService = new WebCrawlerAppService();
	private final CrawlRulesService crawlRulesService = new CrawlRulesService();
	private final CrawlUrlImportService crawlUrlImportService = new CrawlUrlImportService();
	private final CrawlDataService crawlDataService = new CrawlDataService();
	private final CrawlUrlService crawlUrlService = new CrawlUrlService();
	private final DataDeployService dataDeployService = new DataDeployService();
	private final SiteCrawlTestService siteCrawlTestService = new SiteCrawlTestService();
	private final SiteSpiderService siteSpiderService = new SiteSpiderService();
	private final SiteTasksService siteTasksService = new SiteTasksService();
	private final ScheduleService scheduleService = new ScheduleService();
	private final BackupService backupService = new BackupService();
	private final SystemService systemService = new SystemService();
	private final EmailNoticeService emailNoticeService = new EmailNoticeService();
	private final UrlCheckService urlCheckService = new UrlCheckService();
	private final HttpInterService httpInterService = new HttpInterService();
	private final PluginService pluginService = new PluginService();
	/**
	 * Final with no initialiser, so the constructor must assign it exactly once, and any added
	 * constructor must assign it too.
	 */
	private final PluginConfigService pluginConfigService;
	private final HttpRequestService httpRequestService = new HttpRequestService();
	private final LogService logService = new LogService();
	private final LanguageService languageService = new LanguageService();
	private final AccountManageService accountManageService = new AccountManageService();
	private final MorePermissions morePermissions = new MorePermissions();
	private final ErrorReportJsonRpcService errorReportJsonRpcService = new ErrorReportJsonRpcService();
	/**
	 * Declared with the interface type, so callers see only the
	 * FileSavePlugin.FileDownloadStatusService view of the instance.
	 */
	private final FileSavePlugin.FileDownloadStatusService fileDownloadStatusService = new FileDownloadStatusServiceImpl();
	private final CrawlStatisticService crawlStatisticService = new CrawlStatisticService();
	private final CrawlRulesVerService crawlRulesVerService = new CrawlRulesVerService();
	private final CrawlDataLogService crawlDataLogService = new CrawlDataLogService();
	private final AppLogsService appLogsService = new AppLogsService();
	private final ConfigService configService = new ConfigService();
	private final CrawlQueueService crawlQueueService = new CrawlQueueService();
	private final CrawlUrlExceptionService crawlUrlExceptionService = new CrawlUrlExceptionService();
	private final CrawlAlertService crawlAlertService = new CrawlAlertService();
	private final CrawlDataExportService crawlDataExportService = new CrawlDataExportService();
	private final SystemResetService systemResetService = new SystemResetService();

	/**
	 * daoFactory goes only to PluginConfigServiceImpl; none of the other services gets a reference
	 * to it.
	 */
	public ServiceFacade(DaoFactory daoFactory) {
		pluginConfigService = new PluginConfigServiceImpl(daoFactory);
	}

	/**
	 * Like every getter here, this returns the shared field instance rather than a new object, so
	 * each call gives the same service.
	 */
	public WebCrawlerAppService getWebCrawlerAppService() {
		return webCrawlerAppService;
	}

	public CrawlRulesService getCrawlRulesService() {
		return crawlRulesService;
	}

	public CrawlUrlImportService getCrawlUrlImportService() {
		return crawlUrlImportService;
	}

	public CrawlDataService getCrawlDataService() {
		return crawlDataService;
	}

	public CrawlUrlService getCrawlUrlService() {
		return crawlUrlService;
	}

	public DataDeployService getDataDeployService() {
		return dataDeployService;
	}

	public SiteCrawlTestService getSiteCrawlTestService() {
		return siteCrawlTestService;
	}

	public SiteSpiderService getSiteSpiderService() {
		return siteSpiderService;
	}

	public SiteTasksService getSiteTasksService() {
		return siteTasksService;
	}

	public ScheduleService getScheduleService() {
		return scheduleService;
	}

	public BackupService getBackupService() {
		return backupService;
	}

	public SystemService getSystemService() {
		return systemService;
	}

	public EmailNoticeService getEmailNoticeService() {
		return emailNoticeService;
	}

	public UrlCheckService getUrlCheckService() {
		return urlCheckService;
	}

	public HttpInterService getHttpInterService() {
		return httpInterService;
	}

	public PluginService getPluginService() {
		return pluginService;
	}

	/**
	 * The return type is the PluginConfigService interface, while the object behind it is the
	 * PluginConfigServiceImpl built in the constructor.
	 */
	public PluginConfigService getPluginConfigService() {
		return pluginConfigService;
	}

	public HttpRequestService getHttpRequestService() {
		return httpRequestService;
	}

	public LogService getLogService() {
		return logService;
	}

	public LanguageService getLanguageService() {
		return languageService;
	}

	public AccountManageService getAccountManageService() {
		return accountManageService;
	}

	public MorePermissions getMorePermissions() {
		return morePermissions;
	}

	public ErrorReportJsonRpcService getErrorReportJsonRpcService() {
		return errorReportJsonRpcService;
	}

	/**
	 * Returns the same FileDownloadStatusServiceImpl instance on every call.
	 */
	public FileSavePlugin.FileDownloadStatusService getFileDownloadStatusService() {
		return fileDownloadStatusService;
	}

	public CrawlStatisticService getCrawlStatisticService() {
		return crawlStatisticService;
	}

	public CrawlRulesVerService getCrawlRulesVerService() {
		return crawlRulesVerService;
	}

	public CrawlDataLogService getCrawlDataLogService() {
		return crawlDataLogService;
	}

	public AppLogsService getAppLogsService() {
		return appLogsService;
	}

	public ConfigService getConfigService() {
		return configService;
	}

	public CrawlQueueService getCrawlQueueService() {
		return crawlQueueService;
	}

	public CrawlUrlExceptionService getCrawlUrlExceptionService() {
		return crawlUrlExceptionService;
	}

	public CrawlAlertService getCrawlAlertService() {
		return crawlAlertService;
	}

	public CrawlDataExportService getCrawlDataExportService() {
		return crawlDataExportService;
	}

	public SystemResetService getSystemResetService() {
		return systemResetService;
	}

}
