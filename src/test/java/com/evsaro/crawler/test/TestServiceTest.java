/*
 * Runs TestService's write and query tasks on eleven threads and expects no uncaught errors and a
 * count of 1 under category CD, key "1". A second test shows a Session bound to the DAO factory.
 * Its update is visible on its own thread but not on another one, until closing the session
 * commits it.
 */
package com.evsaro.crawler.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.account.Category;
import app.account.DaoFactory;
import app.account.ServiceLocator;
import app.account.Session;
import app.account.TableRepo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class TestServiceTest {

	private final DaoFactory daoFactory = ServiceLocator.getInstance().getDaoFactory();
	private final TableRepo repository = daoFactory.repository();

	@Test
	public void writeAndQueryTasksShareTheStatistic() throws Exception {
		List<Thread> threads = new ArrayList<Thread>();
		for (int i = 0; i < 10; i++) {
			threads.add(new Thread(new TestService.WriteTask()));
		}
		threads.add(new Thread(new TestService.QueryTask()));
		List<Throwable> errors = new CopyOnWriteArrayList<Throwable>();
		for (Thread thread : threads) {
			// Uncaught exceptions would otherwise only be printed. Collecting them lets the assert
			// below fail the test on them.
			thread.setUncaughtExceptionHandler((t, e) -> errors.add(e));
			thread.start();
		}
		for (Thread thread : threads) {
			thread.join();
		}
		assertEquals(new ArrayList<Throwable>(), errors);
		assertEquals(Integer.valueOf(1), repository.queryForInt(Category.CD.name(), "1"));
	}

	@Test
	public void sessionCommitsOnClose() throws Exception {
		Session session = Session.open();
		session.bind(daoFactory);
		repository.update(5, Category.CD.name(), "2");
		assertEquals(Integer.valueOf(5), repository.queryForInt(Category.CD.name(), "2"));
		Integer[] seen = { -1 };
		// The other thread does not see the uncommitted update and reads null for key "2".
		Thread other = new Thread(() -> seen[0] = repository.queryForInt(Category.CD.name(), "2"));
		other.start();
		other.join();
		assertNull(seen[0]);
		session.close();
		// After close, the update is visible, so closing committed it.
		assertEquals(Integer.valueOf(5), repository.queryForInt(Category.CD.name(), "2"));
	}

}
