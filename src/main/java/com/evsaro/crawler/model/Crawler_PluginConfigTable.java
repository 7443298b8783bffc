/*
 * JDO-persisted, detachable plugin configuration row tied to a site id and a plugin id, holding
 * URL, name, type, main class, file name, dates, sort order and label. The properties Text and the
 * library name array are stored serialized and fetched by default. The other fields are plain
 * columns, and every field is read and written only through its getter and setter or the
 * constructors.
 */
package com.evsaro.crawler.model;

import com.evsaro.common.datastore.Text;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * 插件配置
 */
@PersistenceCapable(detachable = "true")
public class Crawler_PluginConfigTable implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the datastore on insert; a new object keeps null here unless the full
	 * constructor or setId sets it.
	 */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.IDENTITY)
	private Long id;

	@Persistent
	private String pluginUrl;

	@Persistent
	private String name;

	@Persistent
	private String type;

	@Persistent
	private String mainclass;

	// 序列化字段，放在默认抓取组中，分离后的对象也带有它们
	@Persistent(serialized = "true", defaultFetchGroup = "true")
	private Text properties;

	/**
	 * The whole array is saved as one serialized value, so it is written and read as a unit.
	 */
	@Persistent(serialized = "true", defaultFetchGroup = "true")
	private String[] pluginLibs;

	/**
	 * createDate and updateDate change only through the constructor or their setters; nothing here
	 * stamps them automatically.
	 */
	@Persistent
	private Date createDate;

	@Persistent
	private Date updateDate;

	@Persistent
	private Long siteId;

	@Persistent
	private Long pluginId;

	@Persistent
	private String filename;

	/**
	 * A wrapper type, so it is null until set.
	 */
	@Persistent
	private Integer sortIndex;

	@Persistent
	private String label;

	/**
	 * JDO needs this no-argument constructor to create instances when loading rows.
	 */
	public Crawler_PluginConfigTable() {
	}

	/**
	 * Sets only these eight fields; pluginLibs, siteId, pluginId, filename, sortIndex and label
	 * stay null until their setters are called.
	 */
	public Crawler_PluginConfigTable(Long id, String pluginUrl, String name, String type, String mainclass,
			Text properties, Date createDate, Date updateDate) {
		this.id = id;
		this.pluginUrl = pluginUrl;
		this.name = name;
		this.type = type;
		this.mainclass = mainclass;
		this.properties = properties;
		this.createDate = createDate;
		this.updateDate = updateDate;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getPluginUrl() {
		return pluginUrl;
	}

	public void setPluginUrl(String pluginUrl) {
		this.pluginUrl = pluginUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMainclass() {
		return mainclass;
	}

	public void setMainclass(String mainclass) {
		this.mainclass = mainclass;
	}

	/**
	 * Returns the stored Text itself, so callers share the same object.
	 */
	public Text getProperties() {
		return properties;
	}

	public void setProperties(Text properties) {
		this.properties = properties;
	}

	/**
	 * Returns the stored array itself; changes to its elements by the caller show up in this
	 * object.
	 */
	public String[] getPluginLibs() {
		return pluginLibs;
	}

	/**
	 * Keeps the caller's array reference rather than a copy.
	 */
	public void setPluginLibs(String[] pluginLibs) {
		this.pluginLibs = pluginLibs;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public Long getSiteId() {
		return siteId;
	}

	public void setSiteId(Long siteId) {
		this.siteId = siteId;
	}

	public Long getPluginId() {
		return pluginId;
	}

	public void setPluginId(Long pluginId) {
		this.pluginId = pluginId;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public Integer getSortIndex() {
		return sortIndex;
	}

	public void setSortIndex(Integer sortIndex) {
		this.sortIndex = sortIndex;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

}
