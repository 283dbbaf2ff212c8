package app.fileio;

import java.nio.file.LinkOption;
import java.nio.file.StandardOpenOption;

/**
 * Abstract holder of NO_FLAGS, which is 0; it cannot be instantiated directly.
 */
public abstract class FileOpenFlags {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        StandardOpenOption create = StandardOpenOption.CREATE;
        StandardOpenOption truncate = StandardOpenOption.TRUNCATE_EXISTING;
        StandardOpenOption append = StandardOpenOption.APPEND;
        LinkOption noFollow = LinkOption.NOFOLLOW_LINKS;
    }
}
