/*
 * Static shortcuts to the singleton ServiceLocator's DaoFactory, giving code without a factory
 * reference its TableRepo and DataAccess.
 */
package app.account;

/**
 * 静态取得 ServiceLocator 中 DaoFactory 的数据访问对象
 */
public final class DaoFactory2 {

	private DaoFactory2() {
	}

	public static TableRepo getTableRepo() {
		return ServiceLocator.getInstance().getDaoFactory().repository();
	}

	public static DataAccess getDataAccess() {
		return ServiceLocator.getInstance().getDaoFactory().getDataAccess();
	}

}
