/*
 * Checks the clone methods of the crawl job, crawl record and request parameter objects. Each test
 * builds an object and clones it. It then asserts that nested containers are fresh objects with
 * equal contents, or that changing the copy leaves the original unchanged. The record test also
 * pins how the sort key is built.
 */
package app.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.evsaro.crawler.bean.PageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CopiesTest {

	@Test
	public void crawlJobDeepCopySharesNothing() {
		ReportSettings settings = new ReportSettings();
		settings.setId(3L);
		settings.setMainClass("plugin.Main");
		settings.setLibs(new String[] { "a.jar" });
		settings.setOptions(new HashMap<String, String>(Collections.singletonMap("k", "v")));
		Map<String, String> headers = new HashMap<String, String>(Collections.singletonMap("Accept", "*/*"));
		List<List<PageBean>> pages = new ArrayList<List<PageBean>>();
		pages.add(new ArrayList<PageBean>(Collections.singletonList(new PageBean())));
		// The constructor arguments are positional. Below, only the keyword "news", max threads 4
		// and the settings passed eighth are checked; the settings come back through getPageState.
		CrawlJob job = new CrawlJob(pages, 1, false, false, 4, 2, "news", settings, 5L, new RequestOptions(),
				"http://localhost/", headers, "origin", new UserAccount(), true);

		CrawlJob copy = (CrawlJob) job.clone();
		assertNotSame(pages, copy.getPages());
		assertNotSame(pages.get(0), copy.getPages().get(0));
		assertNotSame(pages.get(0).get(0), copy.getPages().get(0).get(0));
		assertNotSame(headers, copy.getHeaders());
		// A deep copy means new instances at every level: the outer and inner page lists, each
		// PageBean, the headers map, the settings with their libs and options, the retry policy
		// and the filter.
		assertNotSame(settings, copy.getPageState());
		assertNotSame(settings.getLibs(), copy.getPageState().getLibs());
		assertNotSame(settings.getOptions(), copy.getPageState().getOptions());
		assertNotSame(job.getRetryPolicy(), copy.getRetryPolicy());
		assertNotSame(job.getFilter(), copy.getFilter());

		assertEquals(headers, copy.getHeaders());
		assertEquals("news", copy.getKeyword());
		assertEquals(Integer.valueOf(4), copy.getMaxThreads());
		assertEquals(Long.valueOf(3L), copy.getPageState().getId());
		assertEquals("plugin.Main", copy.getPageState().getMainClass());
		assertArrayEquals(new String[] { "a.jar" }, copy.getPageState().getLibs());
		assertEquals("v", copy.getPageState().getOptions().get("k"));
		assertEquals(1, copy.getPages().get(0).size());
	}

	@Test
	public void crawlRecordCopyKeepsValuesAndSortKey() {
		// The sort key starts as the constructor string and stays that way while siteId is null.
		// Once siteId 12 is set, the key becomes ">12".
		CrawlRecord record = new CrawlRecord("site-a");
		assertEquals("site-a", record.getSortKey());
		record.setSiteId(null);
		assertEquals("site-a", record.getSortKey());
		record.setSiteId(12L);
		record.setLabel("news");
		record.setDepth(2);
		assertEquals(">12", record.getSortKey());

		// The copy must equal the original and have the same hash, so either one finds the same
		// entry in a hashed collection.
		CrawlRecord copy = (CrawlRecord) record.clone();
		assertEquals(record, copy);
		assertEquals(record.hashCode(), copy.hashCode());
		assertEquals(">12", copy.getSortKey());
		assertEquals("news", copy.getLabel());
		assertEquals(2, copy.getDepth());
	}

	@Test
	public void requestParamsCopyIsIndependent() {
		RequestParams params = new RequestParams();
		params.setUrl("http://localhost/");
		params.putHeader("Accept", "*/*");
		RequestParams copy = (RequestParams) params.clone();
		// Header changes on the copy must not reach the original, so the two cannot share one
		// header map.
		copy.removeHeader("Accept");
		copy.putHeader("Referer", "x");
		assertEquals("*/*", params.getHeader("Accept"));
		assertNull(params.getHeader("Referer"));
		assertEquals("http://localhost/", copy.getUrl());
	}

}
