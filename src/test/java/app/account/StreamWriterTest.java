/*
 * Checks that StreamWriter writes each object as one line of jabsorb JSON that a JSONSerializer
 * with default serializers can read back. It also checks that output reaches the stream only once
 * auto flush is on.
 */
package app.account;

import static org.junit.Assert.assertEquals;

import com.evsaro.plugin.bo.HttpCookieBo;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.jabsorb.JSONSerializer;
import org.junit.Test;

public class StreamWriterTest {

	@Test
	public void objectsAreWrittenAsJsonAndFlushedWhenAsked() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StreamWriter writer = new StreamWriter(out);
		writer.writeObject(new HttpCookieBo("sid", "abc", "localhost", "/"));
		// Nothing reaches the stream before auto flush is turned on.
		assertEquals(0, out.size());
		writer.setAutoFlush(true);
		writer.writeObject(new HttpCookieBo("lang", "zh", null, "/"));

		JSONSerializer serializer = new JSONSerializer();
		serializer.registerDefaultSerializers();
		String[] lines = out.toString(StandardCharsets.UTF_8.name()).split("\n");
		// Both objects appear, the first one included, once the second write happens with auto
		// flush on.
		assertEquals(2, lines.length);
		assertEquals("abc", ((HttpCookieBo) serializer.fromJSON(lines[0])).getValue());
		assertEquals("lang", ((HttpCookieBo) serializer.fromJSON(lines[1])).getName());
		writer.close();
	}

}
