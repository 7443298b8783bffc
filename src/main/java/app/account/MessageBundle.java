/*
 * Reads user messages from the "messages" resource bundle, which is loaded once for the default
 * locale when the class initialises.
 */
package app.account;

import java.util.ResourceBundle;

/**
 * 提示信息，取自 messages 资源包
 */
public final class MessageBundle {

	private static final ResourceBundle bundle = ResourceBundle.getBundle("messages");

	private MessageBundle() {
	}

	public static String getMessage(String key) {
		// An unknown key throws MissingResourceException.
		return bundle.getString(key);
	}

}
