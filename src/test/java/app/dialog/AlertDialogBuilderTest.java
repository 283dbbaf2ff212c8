/*
 * Builds an AlertDialog from an AlertDialogBuilder whose shared params object is filled in field
 * by field rather than through setter calls, shows it under Robolectric and reads the result back
 * from its views. The checks cover the title, the multi-choice list with its checked rows, and the
 * neutral button's label.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.compat.AlertParams;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogBuilderTest {

    @Test
    public void paramsSetFieldByFieldShowInTheDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
        // The test writes to the builder's own params instance, so create() has to read these
        // fields for the assertions to pass.
        AlertParams params = builder.params;
        params.title = "Merge";
        params.items = new CharSequence[] {"Maths", "Physics"};
        params.checkedItems = new boolean[] {false, true};
        params.isMultiChoice = true;
        // A null listener is passed here, yet the last assertion still expects a neutral button
        // labelled "Cancel".
        builder.setOnDismissListener((DialogInterface.OnClickListener) null);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The dialog's views and list adapter only settle once the main looper runs what show()
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Merge", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(2, dialog.getListView().getCount());
        // Position 1 is "Physics", the item whose checkedItems entry is true.
        assertTrue(dialog.getListView().isItemChecked(1));
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    }
}
