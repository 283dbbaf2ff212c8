// Stand-in for a hidden helper of the bundled libraries (R8-merged; its library is not identifiable from the code).
package hooks;

/** Stand-in: a marker interface. */
public interface Hook {
}
