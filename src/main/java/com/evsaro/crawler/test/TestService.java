/*
 * Runs repository reads and writes from several threads at once, each using the DAO factory from
 * the service locator. The statistic method starts one daemon query thread, ten writer threads and
 * one sleeping thread. Each worker opens a session, binds the factory to it, makes one repository
 * call with category CD and key "1", then closes the session.
 */
package com.evsaro.crawler.test;

import java.sql.SQLException;

import app.account.BaseTest;
import app.account.DaoFactory;
import app.account.Category;
import app.account.ServiceLocator;

public class TestService extends BaseTest{
	
	protected DaoFactory daoFactory = ServiceLocator.getInstance().getDaoFactory();
	
	public static void main(String[] args) {
		
	}
	
	public void test() throws SQLException {
		
		daoFactory.getConnection().createStatement().executeQuery(null);
	}
	
	
	public void statistic() {
		QueryTask task1 = new QueryTask();
		Thread t1 = new Thread(task1);
		// As a daemon, this query thread does not by itself keep the JVM running.
		t1.setDaemon(true);
		t1.start();
		
		WriteTask task2 = new WriteTask();
		// All ten threads share one WriteTask, which has no fields, so they share no task state.
		for (int i = 0; i < 10; i++) {new Thread(task2).start();}
		
		SleepTask task3 = new SleepTask();
		// This thread is not a daemon, so it keeps the JVM alive for 10 × 60 × 1000 = 600000 ms.
		new Thread(task3).start();
	}
	
	
	static class WriteTask implements Runnable {
		@Override
		public void run() {
			DaoFactory daoFactory = ServiceLocator.getInstance().getDaoFactory();
			app.account.Session session = app.account.Session.open();
			session.bind(daoFactory);
			daoFactory.repository().update(1, Category.CD.name(), "1");
			session.close();
		}
	}
	
	static class SleepTask implements Runnable {
		@Override
		public void run() {
			try {
				Thread.sleep(10 * 60 * 1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	static class QueryTask implements Runnable {
		@Override
		public void run() {
			DaoFactory daoFactory = ServiceLocator.getInstance().getDaoFactory();
			app.account.Session session = app.account.Session.open();
			session.bind(daoFactory);
			System.out.println(daoFactory.repository().queryForInt(Category.CD.name(), "1"));
			session.close();
		}
	}

}
