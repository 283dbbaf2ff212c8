/*
 * Declares an abstract reader base over AbstractSupport, with a default mode of zero.
 */
package spreadsheet.cell;

import spreadsheet.support.AbstractSupport;

/**
 * Abstract base class.
 */
public abstract class SheetReaderBase extends AbstractSupport 
{   
    public static final int DEFAULT_MODE = 0;
}
