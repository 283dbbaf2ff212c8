// Stand-in for a hidden helper of the bundled libraries (R8-merged; its library is not identifiable from the code).
package visitors;

import streams.ByteSource;

/** Stand-in: a function of a byte source. */
public interface ResultFunction {
    Object apply(ByteSource source);
}
