// Stand-in for a string-joining helper that the R8 build of a bundled library shares (not public API).
package text;

/** Stand-in: joins strings. */
public final class StringJoins {
    private StringJoins() {
    }

    public static String join(String a, String b) {
        return a + b;
    }

    public static String join3(String a, String b, String c) {
        return a + b + c;
    }
}
