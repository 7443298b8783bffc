/*
 * Builds one ServiceFacade from the given DaoFactory at construction and exposes it.
 */
package app.account;

/**
 * 服务容器，创建对外服务
 */
public class ServiceContainer {

	private ServiceFacade facade;

	public ServiceContainer(DaoFactory daoFactory) {
		this.facade = new ServiceFacade(daoFactory);
	}

	public ServiceFacade getFacade() {
		return facade;
	}

}
