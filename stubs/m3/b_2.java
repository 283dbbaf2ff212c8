// Stand-in for the R8-merged helper class that holds androidx.viewbinding.ViewBindings.findChildViewById (as h),
// which ships on Google's Maven only: finds a view by id under the given root.
package m3;

import android.view.View;

public final class b_2 {
    public static View h(int id, View root) {
        // Unlike ViewBindings, this also matches the root itself, even when it is not a ViewGroup.
        return root.findViewById(id);
    }
}
