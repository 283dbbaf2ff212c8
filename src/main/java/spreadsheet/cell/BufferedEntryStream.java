package spreadsheet.cell;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;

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
		super(bis); 
	}
}
