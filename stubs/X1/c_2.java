// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package X1;

import java.util.concurrent.Executor;

/** Stand-in: the ads executors (R8 name). */
public class c_2 {
    public static final Executor a = Runnable::run;
    public static final Executor b = Runnable::run;
}
