/*
 * Declares four domain-keyed operations: a count, a readiness check, URL building and body
 * fetching.
 */
package app.account;

public interface PageLookup {
	
    Integer queryPageCount(Long domainId);
    
    boolean isPageReady(Long domainId);
    
	String buildPageUrl(Long domainId, String url, Integer page, Integer pagesizeParam);
	
	String fetchPageBody(Long domainId);
	
}
