/*
 * Pairs one PersistenceManager with a close call; callers take a session from
 * PersistenceSessionFactory and close it in finally.
 */
package app.account;

import javax.jdo.PersistenceManager;

/**
 * 一次 JDO 会话，持有一个 PersistenceManager
 */
public class PersistenceSession {

	private PersistenceManager persistenceManager;

	public PersistenceSession(PersistenceManager persistenceManager) {
		this.persistenceManager = persistenceManager;
	}

	public PersistenceManager getPersistenceManager() {
		return persistenceManager;
	}

	public void close() {
		persistenceManager.close();
	}

}
