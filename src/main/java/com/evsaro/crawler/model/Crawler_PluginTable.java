/*
 * JDO-persisted record of an installed plugin: its type, main class, jar file name, dependency
 * jars, label and sort position. It is detachable, so instances can be used after their
 * persistence manager closes. The datastore assigns the id on persist, and the tests read getId()
 * straight after persisting.
 */
package com.evsaro.crawler.model;

import java.io.Serializable;

import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * 插件
 */
@PersistenceCapable(detachable = "true")
public class Crawler_PluginTable implements Serializable {

	private static final long serialVersionUID = 1L;

	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.IDENTITY)
	private Long id;

	@Persistent
	private String type;

	@Persistent
	private String mainclass;

	@Persistent
	private String filename;

	/**
	 * The jar list is stored serialized in one column and loaded with the default fetch group, so
	 * it is already filled on detached copies.
	 */
	@Persistent(serialized = "true", defaultFetchGroup = "true")
	private String[] libs;

	@Persistent
	private Integer sortIndex;

	@Persistent
	private String label;

	/**
	 * JDO needs a no-argument constructor to create instances when loading.
	 */
	public Crawler_PluginTable() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String[] getLibs() {
		return libs;
	}

	public void setLibs(String[] libs) {
		this.libs = libs;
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
