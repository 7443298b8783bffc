/*
 * Writes each entry as a Java-serialized object in its own file inside the export folder, with the
 * file named after the entry.
 */
package app.account;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * 导出目标目录，每个条目一个文件
 */
public class ExportSink {

	private File folder;

	public ExportSink(File folder) {
		this.folder = folder;
	}

	public void putEntry(String name, Object value) throws IOException {
		// Creates the folder on demand; writing an entry under an existing name replaces that
		// file.
		folder.mkdirs();
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, name)))) {
			// value must be Serializable, otherwise writeObject throws NotSerializableException.
			out.writeObject(value);
		}
	}

}
