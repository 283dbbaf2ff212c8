package spreadsheet.cell;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import spreadsheet.support.AbstractSupport;

/**
 * Abstract base class.
 */
public abstract class SheetReaderBase extends AbstractSupport 
{   
    public static final int DEFAULT_MODE = 0;
    
    static
    {
        Charset charset=StandardCharsets.UTF_8;
    }
}
