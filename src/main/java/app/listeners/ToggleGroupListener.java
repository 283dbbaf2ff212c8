/*
 * Switches the import dialog between typing a new category name and picking an existing one. When
 * the new-category button becomes checked, nameLayout shows and categoryLayout hides; any other
 * checked button does the opposite. Uncheck events change nothing, so the layouts keep the last
 * checked button's state.
 */
package app.listeners;

import android.view.View;

import databinding.DialogBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleGroupListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

	public final DialogBinding binding;

	public ToggleGroupListener(DialogBinding binding) {
		this.binding = binding;
	}

	@Override
	public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
		if (isChecked) {
			if (checkedId == binding.newCategoryButton.getId()) {
				binding.nameLayout.setVisibility(View.VISIBLE);
				binding.categoryLayout.setVisibility(View.GONE);
			} else {
				binding.nameLayout.setVisibility(View.GONE);
				binding.categoryLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
