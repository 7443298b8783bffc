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
	private String title;
	private String[] columns;
	private String sortKey;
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
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return 插件依赖的 jar 文件
	 */
	public String[] getColumns() {
		return columns;
	}

	public void setColumns(String[] columns) {
		this.columns = columns;
	}

	/**
	 * @return 插件 jar 文件
	 */
	public String getSortKey() {
		return sortKey;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	public Map<String, String> getOptions() {
		return options;
	}

	public void setOptions(Map<String, String> options) {
		this.options = options;
	}

	public ReportSettings copy() {
		ReportSettings settings = new ReportSettings();
		settings.setId(id);
		settings.setTitle(title);
		settings.setSortKey(sortKey);
		if (columns != null) {
			settings.setColumns(columns.clone());
		}
		if (options != null) {
			settings.setOptions(new HashMap<String, String>(options));
		}
		return settings;
	}

}
