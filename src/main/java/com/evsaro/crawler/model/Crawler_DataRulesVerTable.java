/*
 * JDO-persisted, detachable record of a named rule version for one site id, exposed through plain
 * getters and setters.
 */
package com.evsaro.crawler.model;

import java.io.Serializable;

import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * 网站数据抽取规则版本
 */
@PersistenceCapable(detachable = "true")
public class Crawler_DataRulesVerTable implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The datastore assigns id on insert, so a new object keeps a null id until it is made
	 * persistent or setId is called.
	 */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.IDENTITY)
	private Long id;

	@Persistent
	private Long siteId;

	@Persistent
	private String name;

	/**
	 * JDO needs this no-argument constructor to create instances when loading rows.
	 */
	public Crawler_DataRulesVerTable() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getSiteId() {
		return siteId;
	}

	public void setSiteId(Long siteId) {
		this.siteId = siteId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
