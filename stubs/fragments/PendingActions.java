// Stand-in for an AndroidX / Material internal in its R8-shrunk form: the real class keeps these members hidden.
package fragments;

/** Stand-in for a fragment manager internal that flushes pending work. */
public class PendingActions {
    public void flush(boolean force) {
    }
}
