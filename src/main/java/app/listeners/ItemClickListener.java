/*
 * Handles list item clicks in ScanEditActivity. Mode 0 stores a pending id taken from the
 * activity's queue; any other mode sets the option count from the tapped label.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;

public final  class ItemClickListener implements AdapterView.OnItemClickListener {
    public final  int mode;
    public final  ScanEditActivity activity;

    public  ItemClickListener(ScanEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ScanEditActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The clicked position indexes queue directly, so the list must show the queue's
                // entries in the same order.
                activity.pendingId = (int) activity.queue.get(position);
                break;
            default:
                activity.getClass();
                String optionLabel = adapterView.getItemAtPosition(position).toString();
                optionLabel.getClass();
                // Labels "1" to "3" map to one more than their value; for example, "2" gives 3
                // options. Any other label, including unexpected text, gives 5.
                switch (optionLabel) {
                    case "1":
                        activity.optionCount = 2;
                        break;
                    case "2":
                        activity.optionCount = 3;
                        break;
                    case "3":
                        activity.optionCount = 4;
                        break;
                    default:
                        activity.optionCount = 5;
                        break;
                }
        }
    }
}
