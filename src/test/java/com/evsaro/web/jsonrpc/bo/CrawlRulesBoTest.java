/*
 * Checks that isXPath is true for search mode "XPath" and false when no mode is set or the mode is
 * "regex".
 */
package com.evsaro.web.jsonrpc.bo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CrawlRulesBoTest {

	@Test
	public void onlyTheXPathSearchModeIsXPath() {
		CrawlRulesBo rules = new CrawlRulesBo();
		assertFalse(rules.isXPath());
		rules.setSearchMode("XPath");
		assertTrue(rules.isXPath());
		rules.setSearchMode("regex");
		assertFalse(rules.isXPath());
	}

}
