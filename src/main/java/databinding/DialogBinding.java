package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.quiz.creator.question.testmaker.R;

/**
 * Binding of the test-settings dialog (dialog_test_settings: timer slider, shuffle switches, start,
 * tap mode, edit) and of the import dialog (dialog_import_file: file name, new or existing
 * category). Callers read the same views under several names and cast them, so fields are Views.
 */
public final class DialogBinding {

    public View root;
    // test settings
    public View titleView, title, controlView, slider, countSlider, footerView, countText, timeText,
            topView, switchShuffle, entryView, switchOption, optionSwitch, bottomView, startButton,
            groupView, tapButton, mainButton, cancelButton;
    // import: entryView name, titleView category dropdown, topView/categoryLayout existing category,
    // bottomView/nameLayout new name, groupView toggle group, controlView save, footerView cancel
    public View nameInput, nameLayout, categoryLayout, newCategoryButton, existingButton;

    /**
     * This always gives the test-settings dialog; use inflateImportDialog for the import one.
     */
    public static DialogBinding inflate(LayoutInflater inflater) {
        return inflateTimeDialog(inflater);
    }

    /**
     * Only test-settings fields are set here. nameInput, nameLayout, categoryLayout,
     * newCategoryButton and existingButton stay null.
     */
    public static DialogBinding inflateTimeDialog(LayoutInflater inflater) {
        DialogBinding b = new DialogBinding();
        // Several fields alias one view, so any of those names reaches the same object.
        View v = b.root = inflater.inflate(R.layout.dialog_test_settings, null, false);
        b.titleView = b.title = v.findViewById(R.id.settings_title);
        b.controlView = b.slider = b.countSlider = v.findViewById(R.id.time_slider);
        b.footerView = b.countText = b.timeText = v.findViewById(R.id.time_text);
        b.topView = b.switchShuffle = v.findViewById(R.id.switch_shuffle);
        b.entryView = b.switchOption = b.optionSwitch = v.findViewById(R.id.switch_option);
        b.bottomView = b.startButton = v.findViewById(R.id.start_quiz);
        b.groupView = b.tapButton = v.findViewById(R.id.start_tap);
        // In this dialog mainButton and cancelButton both hold the edit-questions button.
        b.mainButton = b.cancelButton = v.findViewById(R.id.edit_questions);
        return b;
    }

    /**
     * Only the fields set below are non-null. title, slider, the switches, startButton, tapButton
     * and the other test-settings names stay null here.
     */
    public static DialogBinding inflateImportDialog(LayoutInflater inflater) {
        DialogBinding b = new DialogBinding();
        View v = b.root = inflater.inflate(R.layout.dialog_import_file, null, false);
        b.entryView = b.nameInput = v.findViewById(R.id.import_name);
        b.titleView = v.findViewById(R.id.import_category);
        b.topView = b.categoryLayout = v.findViewById(R.id.import_category_layout);
        b.bottomView = b.nameLayout = v.findViewById(R.id.import_name_layout);
        b.groupView = v.findViewById(R.id.import_toggle);
        b.existingButton = v.findViewById(R.id.import_existing);
        b.newCategoryButton = v.findViewById(R.id.import_new);
        b.controlView = v.findViewById(R.id.import_save);
        b.footerView = v.findViewById(R.id.import_cancel);
        return b;
    }
}
