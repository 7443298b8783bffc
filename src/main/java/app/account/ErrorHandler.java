/*
 * Static logging helpers that all route to logThrowable, which logs at SEVERE with the message and
 * stack trace on one class-level logger.
 */
package app.account;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 异常记录
 */
public final class ErrorHandler {

	private static final Logger log = Logger.getLogger(ErrorHandler.class.getName());

	private ErrorHandler() {
	}

	public static void logException(Exception e) {
		logThrowable(e);
	}

	public static void logThrowable(Throwable t) {
		log.log(Level.SEVERE, t.getMessage(), t);
	}

	public static void handle(Exception e) {
		logThrowable(e);
	}

}
