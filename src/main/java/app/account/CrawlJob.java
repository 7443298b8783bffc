/*
 * Holds the settings and running state of one crawl job: grouped page lists, retry count, pause
 * and cancel flags, thread limit, priority, keyword, request headers and several option objects.
 * Most members are plain getters and setters. deepCopy, which clone also calls, starts from a
 * field-by-field clone. It then replaces the page lists, headers map, filter, page state and retry
 * policy with new instances, built through their copy methods or new collections.
 */
package app.account;

import com.evsaro.crawler.bean.PageBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrawlJob implements Serializable, Cloneable {

	private static final long serialVersionUID = 1411687414989429643L;

	/**
	 * Pages are grouped as a list of lists, and deepCopy rebuilds both levels.
	 */
	private List<List<PageBean>> pages; 
	/**
	 * The no-argument constructor keeps these defaults: retry count 0, not paused or cancelled,
	 * two threads, priority 1, unverified and batch size 0.
	 */
	private Integer retryCount = 0;
	private boolean paused = false;
	private boolean cancelled = false;
	private Integer maxThreads = 2;
	private int priority = 1;
	private String keyword;
	private Long startTime;
	private String referer;
	private String origin;
	private Map<String, String> headers;
	private ReportSettings pageState;
	private RequestOptions retryPolicy;
	private String lastResponse;
	private UserAccount filter;
	private String note;
	private boolean verified = false;
	private int batchSize = 0;
	
    public CrawlJob(){
    	
    }
	
    /**
     * Sets every field except lastResponse, note and batchSize, which stay null, null and 0. Boxed
     * arguments are stored as given, so a null retryCount or maxThreads replaces the default.
     */
    public CrawlJob(List<List<PageBean>> pages, Integer retryCount, boolean paused, boolean cancelled,
			Integer maxThreads, int priority, String keyword, ReportSettings pageState, Long startTime,
			RequestOptions retryPolicy, String referer, Map<String, String> headers, String origin, UserAccount filter,
			boolean verified) {
		super();
		this.pages = pages;
		this.retryCount = retryCount;
		this.paused = paused;
		this.cancelled = cancelled;
		this.maxThreads = maxThreads;
		this.priority = priority;
		this.keyword = keyword;
		this.pageState = pageState;
		this.startTime = startTime;
		this.retryPolicy = retryPolicy;
		this.referer = referer;
		this.headers = headers;
		this.origin = origin;
		this.filter = filter;
		this.verified = verified;
	}
    
    /**
     * True only for a non-null, non-empty keyword, so a blank value such as " " still counts.
     */
    public boolean hasKeyword(){
    	if(keyword!=null && !"".equals(keyword)){
    		return true;
    	}else{
    		return false;
    	}
    }
    
	public List<List<PageBean>> getPages() {
		return pages;
	}
	public void setPages(List<List<PageBean>> result) {
		this.pages = result;
	}
	public Integer getRetryCount() {
		return retryCount;
	}
	public void setRetryCount(Integer retryCount) {
		this.retryCount = retryCount;
	}
	public boolean isPaused() {
		return paused;
	}
	public void setPaused(boolean paused) {
		this.paused = paused;
	}
	public boolean isCancelled() {
		return cancelled;
	}
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
	public Integer getMaxThreads() {
		return maxThreads;
	}
	public void setMaxThreads(Integer maxThreads) {
		this.maxThreads = maxThreads;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public RequestOptions getRetryPolicy() {
		return retryPolicy;
	}
	public void setRetryPolicy(RequestOptions retryPolicy) {
		this.retryPolicy = retryPolicy;
	}
	public int getPriority() {
		return priority;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public String getReferer() {
		return referer;
	}
	public void setReferer(String referer) {
		this.referer = referer;
	}
	public Map<String, String> getHeaders() {
		// Creates the map on first read, so this getter never returns null, even after
		// setHeaders(null).
		if(headers==null){
			headers = new HashMap<String, String>();
		}
		return headers;
	}
	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}
	public ReportSettings getPageState() {
		return pageState;
	}
	public void setPageState(ReportSettings pageState) {
		this.pageState = pageState;
	}
	public Long getStartTime() {
		return startTime;
	}
	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}
	public String getOrigin() {
		return origin;
	}
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	public String getLastResponse() {
		return lastResponse;
	}
	public void setLastResponse(String lastResponse) {
		this.lastResponse = lastResponse;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public UserAccount getFilter() {
		return filter;
	}
	public void setFilter(UserAccount filter) {
		this.filter = filter;
	}
	public boolean isVerified() {
		return verified;
	}
	public void setVerified(boolean verified) {
		this.verified = verified;
	}
	public int getBatchSize() {
		return batchSize;
	}
	public void setBatchSize(int batchSize) {
		this.batchSize = batchSize;
	}
	
	public CrawlJob deepCopy() {
		
		UserAccount filter = null;
		if(this.filter!=null){
			filter = this.filter.copy();
		}
		
		List<List<PageBean>> pages=null;
		CrawlJob retval=null;
		// super.clone copies every field by reference, so strings, primitives and flags are
		// carried over as they are; the mutable objects get replaced below.
		try {
			retval = (CrawlJob) super.clone();
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, and the checked exception is wrapped so that
			// deepCopy declares none.
			throw new RuntimeException("Can't clone object'" + this.getClass().getName() + "'");
		}
		RequestOptions retryPolicy = null;
		if(this.retryPolicy!=null){
		    retryPolicy = this.retryPolicy.copy();
		}
		ReportSettings pageState = null;
		if(this.pageState!=null){
			pageState = this.pageState.copy();
		}
		Map<String, String> headers = null;
		if(this.headers!=null){
		    // Builds a new map holding the same entries. A null source map stays null in the copy,
		    // though getHeaders on the copy then creates an empty one.
		    headers = new HashMap<String, String>();
			headers.putAll(this.headers);
		}
		// Rebuilds both list levels. For example, [[a, b], [c]] becomes a new outer list with two
		// new inner lists holding a.copy(), b.copy() and c.copy(), so adding or removing pages in
		// the copy leaves the original lists unchanged.
		if(this.pages!=null){
		    pages = new ArrayList<List<PageBean>>();
		    for(List<PageBean> pp:this.pages){
		    	List<PageBean> p = new ArrayList<PageBean>();
		    	for(PageBean page:pp){
		    		p.add(page.copy());
		    	}
		    	pages.add(p);
		    }
		}
		// These setters overwrite the references that super.clone shared with this object.
		retval.setPageState(pageState);
		retval.setRetryPolicy(retryPolicy);
		retval.setHeaders(headers);
		retval.setFilter(filter);
		retval.setPages(pages);
		
		return retval;
	}
	
	/**
	 * Delegates so that clone() also returns the deep copy, typed as Object, so callers must cast.
	 */
	@Override
	public Object clone() {
		return deepCopy();
	}
    
}
