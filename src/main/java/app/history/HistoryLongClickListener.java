/*
 * Opens a popup with a single Delete entry, anchored to a long-pressed history row. The menu
 * selection goes to a DatabaseActionHandler built with the activity and that row's item id.
 */
package app.history;

import app.listeners.DatabaseActionHandler;

import model.ScanItem;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quiz.creator.question.testmaker.Activity.ScannerActivity;

public final class HistoryLongClickListener implements View.OnLongClickListener
{
    public final ItemViewHolder holder;
    public final ScanItem item;

    public HistoryLongClickListener(ItemViewHolder holder, ScanItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        final ItemViewHolder holder = this.holder;
        ScannerActivity activity = holder.adapter.activity;

        // The id comes from the item captured when the row was bound, not from the row's current
        // position.
        long id = item.id;
        ConstraintLayout root = holder.binding.root;

        PopupMenu popup = new PopupMenu(activity, root, 0, 2130968610, 0);

        popup.getMenu().add(0, 11, 11, "Delete");
        popup.setGravity(Gravity.END);
        popup.show();

        popup.setOnMenuItemClickListener(new DatabaseActionHandler(activity, id, 1));

        // Returning false reports the long click as not consumed.
        return false;
    }

}
