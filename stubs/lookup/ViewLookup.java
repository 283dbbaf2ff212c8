// Stand-in under the name the code uses for androidx.viewbinding.ViewBindings.findChildViewById, which ships on
// Google's Maven only: finds a view by id under the given root.
package lookup;

import android.view.View;

public final class ViewLookup {
    public static <T extends View> T findChildViewById(int id, View root) {
        // Unlike ViewBindings, this also matches the root itself, even when it is not a ViewGroup.
        return root.findViewById(id);
    }
}
