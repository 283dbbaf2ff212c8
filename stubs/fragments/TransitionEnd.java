// Stand-in for an AndroidX / Material internal in its R8-shrunk form: the real class keeps these members hidden.
package fragments;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the fragment special-effects controller's end-of-transition state. */
public class TransitionEnd {
    public ViewGroup container;
    public View view;
    public Operation operation;

    /** Stand-in: the fragment operation that completes. */
    public static class Operation {
        public void complete() {
        }
    }
}
