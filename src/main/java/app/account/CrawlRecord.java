/*
 * Holds the settings for one automatic site crawl, identified by a key that is fixed at
 * construction because it has no setter. Equality and hash code use only that key, so two records
 * with different settings but the same key are treated as equal in sets and maps. The sort key
 * starts out equal to the key and switches to a site-based form once a non-null site id is set.
 */
package app.account;

import java.io.Serializable;

//站点自动抓取时的抓取参数
public class CrawlRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key;
	private String label;
	private int depth;
	private int count;
	private Integer threadCount;
	private Integer maxDepth;
	private Integer timeout;
	private Integer delay;
	private Integer weight;
	private String sortKey;

	private Long siteId;

	private boolean enabled = false;
	private boolean active = false;
	private boolean locked = false;
	private boolean deleted = false;

	private java.util.Date createTime = null;

	/**
	 * Sets the sort key to the key and stamps the creation time with the current moment.
	 */
	public CrawlRecord(String key) {
		this.sortKey = key;
		this.key = key;
		this.createTime = new java.util.Date();
	}

	/**
	 * Copies the numeric settings, site id and label into a new record with the same key. The four
	 * flags restart at false and the creation time is the moment of copying. Because setSiteId
	 * runs, a non-null site id also rewrites the copy's sort key.
	 */
	public CrawlRecord copy() {
		CrawlRecord n = new CrawlRecord(this.key);
		n.setThreadCount(this.threadCount);
		n.setDelay(this.delay);
		n.setMaxDepth(this.maxDepth);
		n.setWeight(this.weight);
		n.setTimeout(this.timeout);
		n.setDepth(this.depth);
		n.setSiteId(this.siteId);
		n.setLabel(this.label);
		n.setCount(this.count);
		return n;
	}

	/**
	 * Example: siteId 42 makes the sort key ">42". Passing null leaves the current sort key alone,
	 * so an earlier site-based form stays even after the id is cleared.
	 */
	public void setSiteId(Long siteId) {
		if (siteId != null) {
			// 有站点编号时，排序键改为 ">" 加站点编号
			this.sortKey = ">" + siteId;
		}
		this.siteId = siteId;
	}

	public String getSortKey() {
		return sortKey;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Integer getThreadCount() {
		return threadCount;
	}

	public void setThreadCount(Integer threadCount) {
		this.threadCount = threadCount;
	}

	public Integer getMaxDepth() {
		return maxDepth;
	}

	public void setMaxDepth(Integer maxDepth) {
		this.maxDepth = maxDepth;
	}

	public Integer getTimeout() {
		return timeout;
	}

	public void setTimeout(Integer timeout) {
		this.timeout = timeout;
	}

	public Integer getDelay() {
		return delay;
	}

	public void setDelay(Integer delay) {
		this.delay = delay;
	}

	public Integer getWeight() {
		return weight;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getKey() {
		return key;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public Long getSiteId() {
		return siteId;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public java.util.Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(java.util.Date createTime) {
		this.createTime = createTime;
	}

	@Override
	public int hashCode() {
		// Only the key feeds the hash, matching equals; a null key gives 31 * 1 + 0 = 31.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((key == null) ? 0 : key.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact class check means a subclass instance never equals a CrawlRecord, even when
		// the keys match.
		if (getClass() != obj.getClass())
			return false;
		CrawlRecord other = (CrawlRecord) obj;
		if (key == null) {
			if (other.key != null)
				return false;
		} else if (!key.equals(other.key))
			return false;
		return true;
	}

	@Override
	public Object clone() {
		// Returns a copy built by copy rather than a field-for-field duplicate, so the flags and
		// creation time are not carried over.
		return copy();
	}

}
