// Stand-in for Kotlin's Intrinsics under its R8 name; delegates to the public class.
package i4;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: Intrinsics. */
public class h_2 {
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
