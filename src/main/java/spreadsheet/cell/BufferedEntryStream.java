package spreadsheet.cell;

import java.io.BufferedInputStream;
import java.io.InputStream;

import spreadsheet.io.InputStreamWrapper;

/**
 * Wrapper over a buffered stream.
 */
public final class BufferedEntryStream extends InputStreamWrapper 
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
