/*
 * Adds an action mode menu to the text editor of ScanEditActivity. Its two items extend the
 * selection from the cursor to either end of the text. The cursor position is taken as the
 * selection start when an item is clicked.
 */
package app.listeners;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;

public final class SelectionActionModeCallback
        implements ActionMode.Callback {
    public final ScanEditActivity activity;

    public SelectionActionModeCallback(ScanEditActivity scanEditActivity) {
        this.activity = scanEditActivity;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        ScanEditActivity scanEditActivity = this.activity;
        // This is the anchor. In a 50-character text with the cursor at 10, one item selects 10 to
        // 50 and the other selects 0 to 10.
        int selectionStart = scanEditActivity.viewBinding.editText.getSelectionStart();
        int itemId = menuItem.getItemId();
        // Item ids other than these two leave the selection unchanged.
        if (itemId != 2131296564) {
            if (itemId == 2131296566) {
                // select from the start up to the cursor
                scanEditActivity.viewBinding.editText.setSelection(0, selectionStart);
            }
        } else {
            // select from the cursor to the end
            CharSequence text = scanEditActivity.viewBinding.editText.getText();
            if (text != null) {
                scanEditActivity.viewBinding.editText.setSelection(selectionStart, text.length());
            }
        }
        // Returns false for every item, so no click is reported as handled.
        return false;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Returning true lets the action mode start with the inflated menu.
        actionMode.getMenuInflater().inflate(2131623937, menu);
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // False reports that the menu was not changed.
        return false;
    }
}
