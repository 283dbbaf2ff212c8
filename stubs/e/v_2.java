// Stand-in for an R8-renamed AndroidX internal of the bundled libraries (not public API), kept under its R8 name.
package e;

/** Stand-in for androidx.activity's OnBackPressedDispatcher. */
public class v_2 {
}
