/*
 * Serializable bean for one page: an id, URL, title, author, two timestamps and a site id, all
 * nullable references with plain accessors and no checks.
 */
package app.account;

import java.io.Serializable;

public class PageInfo implements Serializable {

	private static final long serialVersionUID = -8966848510301350987L;

	/**
	 * Boxed Long fields may be null, so unboxing a getter result into a long throws
	 * NullPointerException when it was never set.
	 */
	private Long pageId;
	private String url;
	private String title;
	private String author;
	private Long createdAt;
	private Long updatedAt;
	private Long siteId;
	
	public PageInfo() {
		super();
	}
	
	/**
	 * Fills five fields; updatedAt and siteId stay null until their setters are called.
	 */
	public PageInfo(Long pageId, String url, String title, String author, Long createdAt) {
		super();
		this.pageId = pageId;
		this.url = url;
		this.title = title;
		this.author = author;
		this.createdAt = createdAt;
	}
	
	public Long getPageId() {
		return pageId;
	}
	
	public void setPageId(Long pageId) {
		this.pageId = pageId;
	}
	
	public String getUrl() {
		return url;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getAuthor() {
		return author;
	}
	
	public void setAuthor(String author) {
		this.author = author;
	}
	
	public Long getCreatedAt() {
		return createdAt;
	}
	
	public void setCreatedAt(Long createdAt) {
		this.createdAt = createdAt;
	}

	public Long getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(Long updatedAt) {
		this.updatedAt = updatedAt;
	}

	public Long getSiteId() {
		return siteId;
	}

	public void setSiteId(Long siteId) {
		this.siteId = siteId;
	}
	
}
