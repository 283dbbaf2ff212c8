// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package X1;

/** Stand-in: the ads logger (R8 name). */
public class k {
    public static void i(String message, Throwable error) {
    }

    public static void c(String message) {
    }
}
