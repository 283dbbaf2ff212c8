// Stand-in for an AndroidX / Material internal in its R8-shrunk form: the real class keeps these members hidden.
package callbacks;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import appbar.ToolbarController;

/** Stand-in for ToolbarActionBar.ActionMenuPresenterCallback. */
public class MenuPresenterCallback implements MenuPresenter.Callback {
    public final ToolbarController controller;

    public MenuPresenterCallback(ToolbarController controller) {
        this.controller = controller;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        return false;
    }
}
