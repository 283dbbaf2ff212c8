// Stand-in for an R8-renamed AndroidX internal of the bundled libraries (not public API), kept under its R8 name.
package e;

/** Stand-in for androidx.activity's ComponentActivity internals: its lifecycle registry p. */
public class m_2 {
    public static int I_3;
    public final Registry p = new Registry();

    /** Stand-in for the lifecycle registry: a(observer) adds an observer. */
    public static class Registry {
        public void a(Object observer) {
        }
    }
}
