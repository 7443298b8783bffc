/*
 * Writes entity rows through JDO and keeps a small statistic table over plain JDBC. insert
 * delegates to DataAccess, and update(Object) copies bean properties onto the stored object inside
 * a JDO session. The statistic methods and flush go through withConnection, which creates
 * CRAWLER_STATISTIC on first use. It runs the SQL on the thread's bound Session connection when
 * there is one and closes only connections it opened itself.
 */
package app.account;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Objects;

import javax.jdo.PersistenceManager;

/**
 * 表数据的写入，以及统计表（分类、键、数值）的读写
 */
public class TableRepo {

	/**
	 * The primary key on CATEGORY and STAT_KEY allows at most one value per category and key pair.
	 */
	private static final String STATISTIC_TABLE = "CREATE TABLE IF NOT EXISTS CRAWLER_STATISTIC ("
			+ "CATEGORY VARCHAR(64) NOT NULL, STAT_KEY VARCHAR(255) NOT NULL, STAT_VALUE INT, "
			+ "PRIMARY KEY (CATEGORY, STAT_KEY))";

	private interface SqlWork<T> {
		T run(Connection conn) throws SQLException;
	}

	private DaoFactory daoFactory;
	/**
	 * volatile so one thread sees the flag set by another; two threads can still both run the
	 * CREATE, and IF NOT EXISTS makes the second one a no-op.
	 */
	private volatile boolean statisticTableReady = false;

	public TableRepo(DaoFactory daoFactory) {
		this.daoFactory = daoFactory;
	}

	/**
	 * 插入新对象，插入后对象带有编号
	 */
	public void insert(Object obj) {
		daoFactory.getDataAccess().persist(obj);
	}

	/**
	 * 用对象的各属性覆盖编号相同的已存对象
	 */
	public void update(Object obj) {
		DataAccess dataAccess = daoFactory.getDataAccess();
		PersistenceSession session = PersistenceSessionFactory.getInstance().getSession(dataAccess.getSessionKey());
		try {
			PersistenceManager pm = session.getPersistenceManager();
			// Stopping introspection at Object leaves out the class property that comes from
			// getClass.
			PropertyDescriptor[] properties = Introspector.getBeanInfo(obj.getClass(), Object.class).getPropertyDescriptors();
			Object id = null;
			for (PropertyDescriptor property : properties) {
				// The id comes from a property named "id"; if the class has none, id stays null
				// and getObjectById receives null.
				if ("id".equals(property.getName())) {
					id = property.getReadMethod().invoke(obj);
				}
			}
			// Changes are applied to the instance loaded in this session, not to obj.
			Object stored = pm.getObjectById(obj.getClass(), id);
			for (PropertyDescriptor property : properties) {
				// Read-only and write-only properties are skipped.
				if (property.getReadMethod() == null || property.getWriteMethod() == null) {
					continue;
				}
				Object value = property.getReadMethod().invoke(obj);
				// Only values that differ are written: a name changed from "a" to "b" is set,
				// while an unchanged value or two nulls leave the setter uncalled.
				if (!Objects.equals(value, property.getReadMethod().invoke(stored))) {
					property.getWriteMethod().invoke(stored, value);
				}
			}
		} catch (IntrospectionException | ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		} finally {
			session.close();
		}
	}

	/**
	 * 设置统计值
	 */
	public void update(int value, String category, String key) {
		try {
			withConnection(conn -> {
				// MERGE with KEY inserts a new row for a new category and key, or replaces
				// STAT_VALUE on an existing one.
				try (PreparedStatement ps = conn.prepareStatement("MERGE INTO CRAWLER_STATISTIC (CATEGORY, STAT_KEY, STAT_VALUE) "
						+ "KEY (CATEGORY, STAT_KEY) VALUES (?, ?, ?)")) {
					ps.setString(1, category);
					ps.setString(2, key);
					ps.setInt(3, value);
					return ps.executeUpdate();
				}
			});
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 读取统计值，未设置时返回 null
	 */
	public Integer queryForInt(String category, String key) {
		try {
			return withConnection(conn -> {
				try (PreparedStatement ps = conn.prepareStatement("SELECT STAT_VALUE FROM CRAWLER_STATISTIC "
						+ "WHERE CATEGORY = ? AND STAT_KEY = ?")) {
					ps.setString(1, category);
					ps.setString(2, key);
					ResultSet rs = ps.executeQuery();
					// A NULL STAT_VALUE returns null, the same as a missing row.
					return rs.next() ? (Integer) rs.getObject(1) : null;
				}
			});
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 把已提交的数据写入磁盘
	 */
	public void flush() throws SQLException {
		withConnection(conn -> {
			try (Statement st = conn.createStatement()) {
				// Sent as plain SQL on the same connection as the statistic statements.
				return st.execute("CHECKPOINT SYNC");
			}
		});
	}

	/**
	 * 使用当前线程 Session 绑定的连接，没有时打开一个新连接，用完关闭
	 */
	private <T> T withConnection(SqlWork<T> work) throws SQLException {
		// Returns the thread's bound connection if there is one, so the statements run in that
		// Session's transaction and are committed only when it closes.
		Connection conn = daoFactory.getConnection();
		try {
			if (!statisticTableReady) {
				try (Statement st = conn.createStatement()) {
					st.execute(STATISTIC_TABLE);
				}
				statisticTableReady = true;
			}
			return work.run(conn);
		} finally {
			// A bound connection belongs to its Session, which commits and closes it; a connection
			// opened just for this call is closed here.
			if (conn != Session.boundConnection()) {
				conn.close();
			}
		}
	}

}
