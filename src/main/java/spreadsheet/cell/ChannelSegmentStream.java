package spreadsheet.cell;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.SeekableByteChannel;


/**
 * A read-stream operating on a delimited segment of a channel.
 */
public final class ChannelSegmentStream extends InputStream
{   
    /** The channel kind. 0 for FileChannel, otherwise SharedByteChannel. */
	public final int channelKind;
	
	/** The offset. */
    public long offset;
    
    /** The end offset (exclusive) of the segment. */
    public final long end;
    
    /** The channel. */
    public final SeekableByteChannel channel;
    
    /** One-byte buffer used by {@link #read()}. */
    public ByteBuffer scratch;
    
    /**
     * Creates a stream over a segment of the channel.
     * @param pos the offset at which the segment starts
     * @param len the number of bytes in the segment
     * @param pc the channel from which to read
     * @param channelKind 0 for FileChannel, otherwise SharedByteChannel
     */
	public ChannelSegmentStream(final long pos, final long len, final SeekableByteChannel pc, final int channelKind)
    {
        this.channelKind=channelKind;
        end=pos+len;
        
        // This rejects a negative len and a pos+len that overflows, e.g. pos=10 with len=-5 gives
        // end=5.
        if (end<pos)
            throw new IllegalArgumentException("Invalid length of stream at offset="+pos+", length="+len);
        
        offset=pos;
        
        channel=pc;
    }
    
    /*
     * (non-Javadoc)
     *
     * @see java.io.InputStream#read(byte[], int, int)
     */
    @Override
	public final synchronized int read(final byte[] buffer, final int blockOffset, final int blockSize) throws IOException
    {
        if (offset>=end)
            
        return -1; // EOF
       
        // This caps the read at the rest of the segment so it never crosses end. Since blockSize
        // is an int, the cast below cannot overflow.
        final long readlen=Math.min(blockSize,end-offset);
        
        // A blockSize of zero or less returns 0 before the bounds are checked.
        if (readlen<=0)
        	return 0;
       
        // This checks readlen and not blockSize, so an oversized blockSize passes when the rest of
        // the segment fits in the buffer.
        if (blockOffset<0||blockOffset>buffer.length||readlen>buffer.length-blockOffset)
            throw new IndexOutOfBoundsException(
                "offset or len are out of bounds");
       
        final ByteBuffer bytebuffer=ByteBuffer.wrap(buffer, blockOffset,(int)readlen);
        final int readCount=readAt(offset,bytebuffer);
        // A -1 from the channel is returned as is and leaves offset unchanged.
        if (readCount>0)
        	offset+=readCount;
        
        return readCount;
    }
    
    /**
     * Reads from the channel at the given position and flips the buffer.
     *
     * @param readOffset the read offset
     * @param byteBuffer the buffer
     * @return the number of bytes read
     * @throws IOException Signals that an I/O exception has occurred.
     * 
     * @see java.nio.channels.FileChannel#read(java.nio.ByteBuffer, long)
     * @see spreadsheet.channel.SharedByteChannel#read(java.nio.ByteBuffer)
     */
    public final int readAt(final long readOffset, final ByteBuffer byteBuffer) throws IOException
    {
        int readBytes;
        switch (channelKind) 
        {
        case 0:
            // A positional FileChannel read leaves the channel position alone, so several segments
            // can share one channel.
            readBytes=((FileChannel)channel).read(byteBuffer,readOffset);
            
            ((Buffer)byteBuffer).flip();
        
		return readBytes;
        
        default:
            // The lock keeps position and read together, so another stream cannot move the shared
            // position in between.
            synchronized(channel) 
            {
                channel.position(readOffset);
                readBytes=channel.read(byteBuffer);
            }
        
            ((Buffer)byteBuffer).flip();
            
            return readBytes;
        }
    }
    
    /*
     * (non-Javadoc)
     *
     * @see java.io.InputStream#read()
     */
    @Override
	public final synchronized int read() throws IOException
    {
        if (offset>=end)
           
        return -1;  // EOF
        
        // The one-byte buffer is allocated once and then rewound for reuse.
        if (scratch==null)
            
        scratch=ByteBuffer.allocate(1);
        
        else
            
        ((Buffer)scratch).rewind();
         
        if (readAt(offset,scratch)<1)
        	
        return -1;
        
        offset++;
        
        // The mask gives 0..255, so a 0xFF byte is not read as -1 (end of stream).
        return scratch.get()&0xFF;
    }
}
