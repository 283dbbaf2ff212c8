// Stand-in for an AndroidX / Material internal in its R8-shrunk form: the real class keeps these members hidden.
package callbacks;

/** Stand-in for BottomSheetBehavior.StateSettlingTracker: its owner behaviour, target state and posted flag. */
public class SettleTracker {
    public Object owner;
    public int targetState;
    public boolean posted;

    public void settleTo(int state) {
    }
}
