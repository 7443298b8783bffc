/*
 * Servlet lifecycle hook. On startup it registers TextSerializer on the global jabsorb bridge,
 * then passes the bridge to JsonRpcRegistrar to register services. On shutdown the registrar
 * unregisters them and every pooled plugin instance is released.
 */
package app.account;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.jabsorb.JSONRPCBridge;

/**
 * Web 应用启动时在全局 JSON-RPC bridge 上注册服务，关闭时注销并释放插件实例
 */
public class JsonRpcContextListener implements ServletContextListener {

	private final ServiceInitializer initializer = new JsonRpcRegistrar();

	@Override
	public void contextInitialized(ServletContextEvent event) {
		JSONRPCBridge bridge = JSONRPCBridge.getGlobalBridge();
		try {
			// Registered before initialize so the serializer is already present when services are
			// added; a failure aborts startup with IllegalStateException.
			bridge.registerSerializer(new TextSerializer());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		initializer.initialize(bridge);
	}

	@Override
	public void contextDestroyed(ServletContextEvent event) {
		initializer.destroy(JSONRPCBridge.getGlobalBridge());
		// Runs after services are unregistered, so plugin instances are released once nothing is
		// exposed over the bridge.
		ServiceLocator.getInstance().getDaoFactory().getPluginFetcher().releaseAll();
	}

}
