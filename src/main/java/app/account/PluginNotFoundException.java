/*
 * Unchecked exception that carries only a message.
 */
package app.account;

/**
 * 找不到插件
 */
public class PluginNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public PluginNotFoundException(String message) {
		super(message);
	}

}
