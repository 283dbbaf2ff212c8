package spreadsheet.cell;

import java.io.IOException;
import java.io.SequenceInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import org.apache.commons.compress.archivers.zip.ZipFile;

/**
 * The Class InflaterEntryStream.
 */
public final class InflaterEntryStream extends InflaterInputStream 
{   
	/** The owner. */
	public final ZipFile owner;
	
	/** The inflater ended when this stream is closed. */
	public final Inflater inflater;

    
/**
 * Constructor for InflaterEntryStream
 * @param wb the owner.
 * @param pis the compressed input.
 * @param in the inflater used for reading.
 * @param inflater the inflater ended on close.
 */    
    public InflaterEntryStream(ZipFile wb, final SequenceInputStream pis, final Inflater in, final Inflater inflater)
    {
        // Reading uses in, but close ends only inflater. The base class does not end an inflater
        // it was given.
        super(pis,in);
        owner=wb;
        this.inflater=inflater;
    }

/**
* Closes the stream and then ends the inflater.
* @throws IOException signals that an I/O exception has occurred via super.close() execution.
*/
	@Override
	public final void close() throws IOException 
	{
		// The inflater is ended in finally so its native resources are released even when closing
		// the input throws.
		try 
		{
		    super.close();
		}
		
		finally
		{
		    inflater.end();
		}
   }
    

    
/**
* Refills the input buffer; the remaining byte count is queried but not used.
* @throws IOException signals that an I/O exception has occurred via super.fill() execution.
*/
    @Override
	public final void fill() throws IOException
	{
		super.fill();
		inf.getRemaining();
	}
}
