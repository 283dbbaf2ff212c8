/*
 * Holds one constant, NO_FLAGS, which a static initializer sets to zero.
 */
package app.fileio;

public abstract class FileOpenFlags {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }
}
