package app.account;

import org.jabsorb.JSONRPCBridge;

/**
 * 在 JSON-RPC bridge 上注册、注销服务
 */
public interface ServiceInitializer {

	void initialize(JSONRPCBridge bridge);

	void destroy(JSONRPCBridge bridge);

}
