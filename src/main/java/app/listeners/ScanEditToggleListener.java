/*
 * Switches the scan options dialog between naming a new category and picking an existing one as
 * the toggle group changes. The picker's adapter is rebuilt from the choices array each time the
 * picker is shown. Selecting an entry goes to ItemClickListener with code 0.
 */
package app.listeners;

import android.view.View;
import android.widget.ArrayAdapter;

import binding.DialogScanOptionsBinding;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;
import com.quiz.creator.question.testmaker.R;

public final class ScanEditToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public final ScanEditActivity activity;
    public final DialogScanOptionsBinding binding;
    public final String[] choices;

    public ScanEditToggleListener(ScanEditActivity activity, DialogScanOptionsBinding binding, String[] choices) {
        this.activity = activity;
        this.binding = binding;
        this.choices = choices;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean checked) {
        View subCategoryLayout = binding.subCategoryLayout;
        View newNameLayout = binding.newNameLayout;
        // The new-name field shows when a button other than existingButton is checked; checking
        // existingButton shows the picker.
        if (checked && checkedId != binding.existingButton.getId()) {
            newNameLayout.setVisibility(View.VISIBLE);
            subCategoryLayout.setVisibility(View.GONE);
        } else {
            newNameLayout.setVisibility(View.GONE);
            subCategoryLayout.setVisibility(View.VISIBLE);
            // When built by ScanEditOptionsClickListener, choices is in the same order as
            // activity.queue, so item positions line up with that queue.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.tv_layout_scanedittext, choices);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            MaterialAutoCompleteTextView mySpinner = binding.mySpinner;
            mySpinner.setAdapter(adapter);
            mySpinner.setOnItemClickListener(new ItemClickListener(activity, 0));
        }
    }
}
