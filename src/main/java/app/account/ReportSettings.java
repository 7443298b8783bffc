/*
 * Serializable holder for the settings a fetch uses: config id, plugin main class, dependency
 * jars, plugin jar file and string options. copy() returns an instance whose array and map can be
 * changed without touching this one.
 */
package app.account;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 抓取所用插件的设置：配置编号、主类、依赖 jar、插件文件、插件参数
 */
public class ReportSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String mainClass;
	private String[] libs;
	private String fileName;
	private Map<String, String> options;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return 插件主类
	 */
	public String getMainClass() {
		return mainClass;
	}

	public void setMainClass(String mainClass) {
		this.mainClass = mainClass;
	}

	/**
	 * @return 插件依赖的 jar 文件
	 */
	public String[] getLibs() {
		return libs;
	}

	public void setLibs(String[] libs) {
		this.libs = libs;
	}

	/**
	 * @return 插件 jar 文件
	 */
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public Map<String, String> getOptions() {
		return options;
	}

	public void setOptions(Map<String, String> options) {
		this.options = options;
	}

	/**
	 * The strings and the Long id are immutable, so they are shared. libs is cloned and options is
	 * copied into a new HashMap, and a null field stays null in the copy. CopiesTest checks that
	 * the copied array and map are not the same objects.
	 */
	public ReportSettings copy() {
		ReportSettings settings = new ReportSettings();
		settings.setId(id);
		settings.setMainClass(mainClass);
		settings.setFileName(fileName);
		if (libs != null) {
			settings.setLibs(libs.clone());
		}
		if (options != null) {
			settings.setOptions(new HashMap<String, String>(options));
		}
		return settings;
	}

}
