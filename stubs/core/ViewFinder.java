// Stand-in for Google Play in-app updates (Play Core app-update), which cannot be had here: no update is ever available.
package core;

import android.view.View;

import component.UpdateComponent;

/** Stand-in for the factory's static holder of the update component (built once by MainActivity). */
public final class ViewFinder {
    public static UpdateComponent component;

    private ViewFinder() {
    }

    /** androidx.viewbinding.ViewBindings.findChildViewById, which ships on Google's Maven only. */
    public static <T extends View> T findChildViewById(int id, View root) {
        // Can match root; ViewBindings cannot.
        return root.findViewById(id);
    }
}
