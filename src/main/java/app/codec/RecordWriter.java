/*
 * Declares writing a field as an object or as a long, each returning a RecordWriter so calls can
 * chain.
 */
package app.codec;

import java.io.IOException;

public interface RecordWriter {
	RecordWriter writeValue(FieldInfo field, Object value) throws IOException;
	RecordWriter writeNumber(FieldInfo field, long value) throws IOException;
}
