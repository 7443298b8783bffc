/*
 * Thread-bound JDBC transaction. open creates an unbound Session; bind takes a connection from
 * DaoFactory, turns off auto-commit and publishes the Session in a ThreadLocal; close unbinds it,
 * commits and closes the connection. While a Session is bound, DaoFactory.getConnection and
 * TableRepo reuse its connection instead of opening their own.
 */
package app.account;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * 绑定到当前线程的一个 JDBC 连接；关闭时提交并释放
 */
public class Session {

	private static final ThreadLocal<Session> current = new ThreadLocal<Session>();

	private Connection connection;

	public static Session open() {
		return new Session();
	}

	/**
	 * 当前线程绑定的连接，没有时返回 null
	 */
	static Connection boundConnection() {
		Session session = current.get();
		return session == null ? null : session.connection;
	}

	public void bind(DaoFactory daoFactory) {
		try {
			// getConnection runs before current is set, so if another Session is already bound on
			// this thread, this one reuses that connection.
			connection = daoFactory.getConnection();
			connection.setAutoCommit(false);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		current.set(this);
	}

	public void close() {
		// Unbinding first clears the ThreadLocal even if the commit below fails.
		current.remove();
		// A Session that was never bound has no connection, so close stops here.
		if (connection == null) {
			return;
		}
		try {
			connection.commit();
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		} finally {
			try {
				// The connection is closed even when commit throws; a failure to close is only
				// logged.
				connection.close();
			} catch (SQLException e) {
				ErrorHandler.logException(e);
			}
		}
	}

}
