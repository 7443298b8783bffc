/*
 * Eagerly created singleton that owns the one DaoFactory and the ServiceContainer built on it.
 */
package app.account;

/**
 * 持有唯一的 DaoFactory 和服务容器
 */
public final class ServiceLocator {

	private static final ServiceLocator instance = new ServiceLocator();

	private final DaoFactory daoFactory = new DaoFactory();
	/**
	 * Depends on daoFactory being declared above it: fields initialise in textual order, so
	 * swapping the two would pass null.
	 */
	private final ServiceContainer serviceContainer = new ServiceContainer(daoFactory);

	private ServiceLocator() {
	}

	public static ServiceLocator getInstance() {
		return instance;
	}

	public ServiceContainer getServiceContainer() {
		return serviceContainer;
	}

	public DaoFactory getDaoFactory() {
		return daoFactory;
	}

}
