/*
 * Pool of plugin objects for one main class. init resolves the class from the classpath when no
 * file name is given. Otherwise it uses a URLClassLoader over the plugin jar and its library jars
 * in plugin.dir. It then builds a commons-pool2 GenericObjectPool that creates instances through
 * the no-argument constructor and calls the plugin's destory method when one is destroyed. init
 * must run before any other method; close shuts both the pool and the loader.
 */
package app.account;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.logging.Logger;

import org.apache.commons.pool2.BasePooledObjectFactory;
import org.apache.commons.pool2.PooledObject;
import org.apache.commons.pool2.impl.DefaultPooledObject;
import org.apache.commons.pool2.impl.GenericObjectPool;

/**
 * 一个插件的实例池。插件类取自插件目录中的插件 jar 及其依赖 jar；
 * 没有指定插件文件时取自类路径。
 */
public class PluginInstance<T> {

	private static final Logger log = Logger.getLogger(PluginInstance.class.getName());

	private String mainClass;
	private URLClassLoader classLoader;
	private GenericObjectPool<T> pool;

	public void init(String mainClass, String[] libs, String fileName) {
		this.mainClass = mainClass;
		final Class<?> pluginClass;
		try {
			// A null or empty fileName selects the classpath, and then no class loader is created.
			if (fileName == null || "".equals(fileName)) {
				pluginClass = Class.forName(mainClass);
			} else {
				File dir = new File(SystemConfig.getInstance().getProperty("plugin.dir"));
				int libCount = libs == null ? 0 : libs.length;
				// The plugin jar comes first, then each library; fileName a.jar with libs b.jar
				// and c.jar gives three URLs under plugin.dir in that order.
				URL[] urls = new URL[libCount + 1];
				urls[0] = new File(dir, fileName).toURI().toURL();
				for (int i = 0; i < libCount; i++) {
					urls[i + 1] = new File(dir, libs[i]).toURI().toURL();
				}
				// The parent is this class's loader, so types shared with the host resolve to the
				// same classes.
				classLoader = new URLClassLoader(urls, PluginInstance.class.getClassLoader());
				pluginClass = classLoader.loadClass(mainClass);
			}
		} catch (MalformedURLException | ClassNotFoundException e) {
			// Either failure surfaces as an unchecked exception that names the main class.
			throw new IllegalStateException("Can't load plugin class " + mainClass, e);
		}
		pool = new GenericObjectPool<T>(new BasePooledObjectFactory<T>() {
			@Override
			public T create() throws Exception {
				// Each new instance comes from the no-argument constructor; a failure there
				// propagates out of borrow.
				return (T) pluginClass.getDeclaredConstructor().newInstance();
			}

			@Override
			public PooledObject<T> wrap(T plugin) {
				return new DefaultPooledObject<T>(plugin);
			}

			@Override
			public void destroyObject(PooledObject<T> p) throws Exception {
				// Looks up a public no-argument method named destory by reflection on every
				// destroy, so a plugin class without it fails at that point.
				pluginClass.getMethod("destory").invoke(p.getObject());
			}
		});
	}

	public T borrow() throws Exception {
		return pool.borrowObject();
	}

	public void release(T plugin) {
		// The returned instance becomes idle and can be handed to the next borrow.
		pool.returnObject(plugin);
	}

	/**
	 * 销毁池中空闲的实例，之后按需重新创建
	 */
	public void reset() {
		// Instances still borrowed are left alone and rejoin the pool when released.
		pool.clear();
	}

	public void logStatus() {
		log.fine("plugin " + mainClass + " active: " + pool.getNumActive() + ", idle: " + pool.getNumIdle());
	}

	/**
	 * Closing the pool destroys its idle instances before the jar loader is closed; the loader is
	 * null in the classpath case.
	 */
	public void close() throws IOException {
		pool.close();
		if (classLoader != null) {
			classLoader.close();
		}
	}

}
