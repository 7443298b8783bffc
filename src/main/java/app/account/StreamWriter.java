/*
 * Thin wrapper that forwards writing, flushing, closing and the auto-flush flag to one JsonWriter,
 * either built over a raw output stream or supplied ready-made.
 */
package app.account;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stream writer wrapper providing custom serialization operation.
 */
public class StreamWriter {

	private JsonWriter writer;
	
	public StreamWriter(OutputStream out) {
		writer = new JsonWriter(out);
	}
	
	/**
	 * Uses the given writer directly, so closing this wrapper also closes that writer.
	 */
	public StreamWriter(JsonWriter writer) {
		this.writer = writer;
	}
	
	public JsonWriter getWriter() {
		return writer;
	}
	
	public void setAutoFlush(boolean autoFlush) {
		writer.setAutoFlush(autoFlush);
	}
	
	public boolean isAutoFlush() {
		return writer.isAutoFlush();
	}

	public void writeObject(Object obj) throws IOException {
		writer.writeObject(obj);
	}
	
	public void flush() throws IOException {
		writer.flush();
	}
	
	public void close() throws IOException {
		writer.close();
	}
	
}
