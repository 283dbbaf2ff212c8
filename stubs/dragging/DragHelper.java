// Stand-in for an AndroidX / Material internal in its R8-shrunk form: the real class keeps these members hidden.
package dragging;

/** Stand-in for ViewDragHelper in its R8 form, where continueSettling takes no flag and setDragState is reachable. */
public class DragHelper {
    /**
     * Always false: settling ends at once.
     */
    public boolean continueSettling() {
        return false;
    }

    public void setDragState(int state) {
    }
}
