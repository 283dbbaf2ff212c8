// Stand-in for an R8-renamed AndroidX internal of the bundled libraries (not public API), kept under its R8 name.
package S;

/** Stand-in for an R8-merged lifecycle observer (kind, two captured values). */
public class o_2 {
    public o_2(int kind, Object first, Object second) {
    }
}
