/*
 * Runs JDO operations on the session key given at construction. queryList, persist and delete each
 * open and close their own PersistenceSession. queryListWith, loadObject and mergeObject work
 * inside a PersistenceManager the caller owns and closes. Query results are copied into ArrayLists
 * so they outlive the query.
 */
package app.account;

import java.util.ArrayList;
import java.util.List;

import javax.jdo.JDOObjectNotFoundException;
import javax.jdo.PersistenceManager;

/**
 * JDO 数据访问：查询、保存、删除，每次调用在自己的会话中完成，
 * 或者在调用方传入的 PersistenceManager 中完成
 */
public class DataAccess {

	private String sessionKey;

	public DataAccess(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	/**
	 * 查询，结果的字段在会话关闭前全部加载
	 */
	public List queryList(String jdoql, Object... params) {
		PersistenceSession session = PersistenceSessionFactory.getInstance().getSession(sessionKey);
		try {
			PersistenceManager pm = session.getPersistenceManager();
			// The varargs params bind to the query parameters by position; copying into an
			// ArrayList keeps the rows usable once the query is done.
			List<Object> list = new ArrayList<Object>((List<?>) pm.newQuery(jdoql).executeWithArray(params));
			// Fields are loaded here because the finally block closes the session before the
			// caller reads the list.
			pm.retrieveAll(list);
			return list;
		} finally {
			session.close();
		}
	}

	public List<?> queryListWith(PersistenceManager pm, String jdoql) {
		return new ArrayList<Object>((List<?>) pm.newQuery(jdoql).execute());
	}

	/**
	 * 保存新对象，保存后对象带有编号
	 */
	public void persist(Object obj) {
		PersistenceSession session = PersistenceSessionFactory.getInstance().getSession(sessionKey);
		try {
			session.getPersistenceManager().makePersistent(obj);
		} finally {
			session.close();
		}
	}

	public void delete(Class<?> cls, Object id) {
		PersistenceSession session = PersistenceSessionFactory.getInstance().getSession(sessionKey);
		try {
			PersistenceManager pm = session.getPersistenceManager();
			// An id with no stored object makes delete a no-op instead of an error.
			Object obj = loadObject(pm, cls, id);
			if (obj != null) {
				pm.deletePersistent(obj);
			}
		} finally {
			session.close();
		}
	}

	/**
	 * 按编号读取对象，不存在时返回 null
	 */
	public Object loadObject(PersistenceManager pm, Class<?> cls, Object id) {
		try {
			return pm.getObjectById(cls, id);
		} catch (JDOObjectNotFoundException e) {
			return null;
		}
	}

	/**
	 * 保存对象的修改，返回分离后的副本
	 */
	public Object mergeObject(PersistenceManager pm, Object obj) {
		// makePersistent saves the object or attaches it to pm, and detachCopy returns a copy that
		// can still be used after pm closes.
		return pm.detachCopy(pm.makePersistent(obj));
	}

}
