// Stand-in for an obfuscated Material Components drawable/animation internal (R8 name; the real class and its members are not public); only the members the app calls.
package l3;

/** Stand-in: a tooltip drawable with its animation fractions. */
public class a_2 {
    public float j0;
    public float k0;
    public float n0;

    public void invalidateSelf() {
    }
}
