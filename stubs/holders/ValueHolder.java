// Stand-in for an R8-merged holder class of the bundled libraries (a Dagger InstanceFactory of the transport runtime,
// AppCompat's ToolbarActionBar menu callback, a Play services connection holder, Aalto's encoding holder): one value.
package holders;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import inject.Provider;

/** Holds one value; as a menu callback it does nothing. */
public class ValueHolder implements Provider, MenuBuilder.Callback {
    public Object value;
    public int kind;

    public ValueHolder() {
    }

    public ValueHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
