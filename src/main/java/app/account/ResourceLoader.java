/*
 * Declares lookup of named resources as streams or URLs, plus reloading.
 */
package app.account;

import java.io.InputStream;
import java.net.URL;

public interface ResourceLoader {
	InputStream openStream(String name);

	URL findResource(String name);

	/***
	 * 重新加载
	 */
	void reload();
}
