/*
 * Pins the value behaviour of Text and Blob. Both compare and hash by content, and a null Text
 * equals another null Text with hash -1. In toString, Text shows at most 70 characters, followed
 * by "..." when longer, and Blob shows its byte count.
 */
package com.evsaro.common.datastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class DatastoreValuesTest {

	@Test
	public void textAndBlobCompareByValue() {
		assertEquals(new Text("rules"), new Text("rules"));
		assertEquals("rules".hashCode(), new Text("rules").hashCode());
		assertNotEquals(new Text("rules"), new Text("other"));
		assertNotEquals(new Text(null), new Text("rules"));
		assertEquals(new Text(null), new Text(null));
		assertEquals(-1, new Text(null).hashCode());
		assertEquals("<Text: rules>", new Text("rules").toString());
		assertEquals("<Text: null>", new Text(null).toString());
		// 100 x characters, so toString must cut the text to its first 70.
		String longText = new String(new char[100]).replace('\0', 'x');
		assertEquals("<Text: " + longText.substring(0, 70) + "...>", new Text(longText).toString());

		assertEquals(new Blob(new byte[] { 1, 2 }), new Blob(new byte[] { 1, 2 }));
		assertEquals(new Blob(new byte[] { 1, 2 }).hashCode(), new Blob(new byte[] { 1, 2 }).hashCode());
		assertNotEquals(new Blob(new byte[] { 1, 2 }), new Blob(new byte[] { 2, 1 }));
		// A Blob never equals a Text, even when their content looks alike.
		assertNotEquals(new Blob(new byte[] { 1 }), new Text("1"));
		assertEquals("<Blob: 2 bytes>", new Blob(new byte[] { 1, 2 }).toString());
	}

}
