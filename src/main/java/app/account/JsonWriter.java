/*
 * Writes objects as newline-delimited JSON in UTF-8 through a jabsorb JSONSerializer with its
 * default serializers registered. Output stays in the writer's buffer unless autoFlush is on, so
 * callers must flush or close.
 */
package app.account;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.jabsorb.JSONSerializer;
import org.jabsorb.serializer.MarshallException;

/**
 * 把对象以 JSON 写入输出流，每个对象一行
 */
public class JsonWriter {

	private final Writer out;
	private final JSONSerializer serializer = new JSONSerializer();
	private boolean autoFlush = false;

	public JsonWriter(OutputStream out) {
		this.out = new OutputStreamWriter(out, StandardCharsets.UTF_8);
		try {
			// Without the default serializers, toJSON could not marshal ordinary types; a failure
			// here makes the constructor throw.
			serializer.registerDefaultSerializers();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public boolean isAutoFlush() {
		return autoFlush;
	}

	public void setAutoFlush(boolean autoFlush) {
		this.autoFlush = autoFlush;
	}

	public void writeObject(Object obj) throws IOException {
		try {
			// A marshalling error becomes an IOException, and in that case neither the object nor
			// its newline is written.
			out.write(serializer.toJSON(obj));
		} catch (MarshallException e) {
			throw new IOException(e);
		}
		out.write('\n');
		if (autoFlush) {
			flush();
		}
	}

	public void flush() throws IOException {
		out.flush();
	}

	public void close() throws IOException {
		// Closing the writer also closes the wrapped OutputStream.
		out.close();
	}

}
