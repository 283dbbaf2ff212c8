package spreadsheet.cell;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Wrapper over a buffered stream.
 */
public final class BufferedEntryStream extends FilterInputStream 
{
	/**
	 * Wraps the given buffered stream.
	 */
	public BufferedEntryStream(final BufferedInputStream bis)
	{ 
		// The cast only widens, so the same buffered stream object is wrapped.
		super((InputStream) bis); 
	}
}
