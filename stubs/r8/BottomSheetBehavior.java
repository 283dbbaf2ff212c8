// Stand-in for an AndroidX / Material internal in its R8-shrunk form: the real class keeps these members hidden.
package r8;

import dragging.DragHelper;

/** Stand-in for BottomSheetBehavior's package-private state: its drag helper and state. */
public class BottomSheetBehavior {
    public DragHelper viewDragHelper;
    public int state;

    public void setStateInternal(int state) {
        // Only records the state, while the real method also notifies callbacks and updates
        // accessibility.
        this.state = state;
    }
}
