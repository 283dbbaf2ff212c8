// Stand-in for an AndroidX / Material internal in its R8-shrunk form: the real class keeps these members hidden.
package r8;

/** Stand-in for LiveData's package-private post-value state. */
public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;

    /**
     * Does nothing, while LiveData stores the value and dispatches it to active observers.
     */
    public void setValue(Object value) {
    }
}
