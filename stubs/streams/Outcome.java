// Stand-in for a hidden helper of the bundled libraries (R8-merged; its library is not identifiable from the code).
package streams;

/** Stand-in: a visitor's outcome. */
public enum Outcome {
    PROCEED
}
