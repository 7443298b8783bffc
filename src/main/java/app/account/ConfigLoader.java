/*
 * Loads a Properties file from the classpath, failing with IOException when the resource is absent
 * and closing the stream once loading ends.
 */
package app.account;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 从类路径读取属性文件
 */
public final class ConfigLoader {

	private ConfigLoader() {
	}

	public static Properties load(String path) throws IOException {
		// A relative path resolves against this class's package, and a leading slash makes it
		// absolute on the classpath.
		InputStream in = ConfigLoader.class.getResourceAsStream(path);
		if (in == null) {
			throw new IOException("Config file not found: " + path);
		}
		try {
			Properties properties = new Properties();
			properties.load(in);
			return properties;
		} finally {
			in.close();
		}
	}

}
