/*
 * Persists a file chunk with a preset id and loads it back through a persistence session, checking
 * the blob, index, file id and primaryKey. The session is opened for the data access's key and
 * closed in finally, so it is released even when an assertion fails.
 */
package com.evsaro.common.jdo.model;

import static org.junit.Assert.assertEquals;

import app.account.DataAccess;
import app.account.PersistenceSession;
import app.account.PersistenceSessionFactory;
import app.account.ServiceLocator;
import com.evsaro.common.datastore.Blob;

import org.junit.Test;

public class FileChunkEntityTest {

	@Test
	public void chunkIsPersistedAndReadBack() {
		DataAccess dataAccess = ServiceLocator.getInstance().getDaoFactory().getDataAccess();
		// The arguments are file id 42, the chunk data and index 3, as the asserts below confirm.
		FileChunkEntity chunk = new FileChunkEntity(42L, new Blob(new byte[] { 1, 2, 3 }), 3);
		chunk.setId(9001L);
		dataAccess.persist(chunk);

		PersistenceSession session = PersistenceSessionFactory.getInstance().getSession(dataAccess.getSessionKey());
		try {
			FileChunkEntity stored = (FileChunkEntity) dataAccess.loadObject(session.getPersistenceManager(), FileChunkEntity.class, 9001L);
			assertEquals(new Blob(new byte[] { 1, 2, 3 }), stored.getBlob());
			assertEquals(Integer.valueOf(3), stored.getIndex());
			assertEquals(Long.valueOf(42L), stored.getFileId());
			assertEquals(9001L, stored.primaryKey());
		} finally {
			session.close();
		}
	}

}
