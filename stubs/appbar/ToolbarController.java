// Stand-in for an AndroidX / Material internal in its R8-shrunk form: the real class keeps these members hidden.
package appbar;

import android.view.Window;

import androidx.appcompat.widget.DecorToolbar;

/** Stand-in for AppCompat's ToolbarActionBar: its decor toolbar and window callback. */
public class ToolbarController {
    public DecorToolbar toolbar;
    public Window.Callback windowCallback;
    public boolean menuCallbacksSet;
}
