/*
 * Handles taps on the PDF screen, with the position given at construction choosing the action: 0
 * renders the quiz HTML in the activity's hidden WebView, 1 saves the PDF after handling storage
 * permission, 2 opens the PDF settings bottom sheet, and any other value shows a toast saying
 * logos can't be added yet. All state lives on the PdfViewActivity. The sheet copies that state
 * into its views, then wires PdfCheckListener to the checkboxes and PdfSaveListener to the save
 * button, which write changes back to the activity. The sheet's logo image gets a new instance of
 * this class with position 3.
 */
package app.pdf;

import app.views.ViewFinder;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.backup.BackupManager;
import app.listeners.DialogDismissListener;
import model.PdfData;
import toast.ToastHelper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.PdfViewActivity;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.Helper.AppUtils;

/**
 * Each instance holds its activity and a fixed action index, so one class serves several buttons.
 */
public final class PdfActionListener implements View.OnClickListener {
    public final int position;
    public final PdfViewActivity activity;

    public PdfActionListener(PdfViewActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PdfViewActivity activity = this.activity;
        switch (position) {
            // Position 0 shows the loading indicator, builds HTML for the current pdfId and loads
            // it into the hidden WebView. The PdfWebViewClient is set before loadDataWithBaseURL
            // so that it receives that load's callbacks.
            case 0:
                activity.loadingHelper.show();
                String html = activity.buildHtml(activity.pdfId, true);
                activity.hiddenWebView.setWebViewClient(new PdfWebViewClient(activity, 0));
                activity.hiddenWebView.loadDataWithBaseURL(null, html, activity.mimeType, activity.encoding, null);
                return;
            case 1:
                // On Android 11 (API 30, Build.VERSION_CODES.R) and later, the save runs with no
                // permission check. Below that, the cached permissionGranted flag lets later taps
                // skip the check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity.savePdf();
                } else if (activity.permissionGranted) {
                    activity.savePdf();
                } else {
                    // checkSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED) when the
                    // permission is held, so any other value means read access is missing. Only
                    // read access is checked here, though both read and write are requested below.
                    if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                        // A true rationale result follows an earlier denial, so the request is
                        // simply repeated with code 1 and the stored flag is left alone.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                            return;
                        }
                        // With no rationale due, the PERMISSION_BEFORE flag separates a first
                        // request from a repeat. For a permission that was already asked, Android
                        // gives no rationale once the user has blocked further prompts, so the
                        // app's own permission dialog is shown instead of another system request.
                        AppPreferences appPreferences = activity.preferenceHelper;
                        // Each getSharedPreferences call here also overwrites the helper's
                        // sharedPreferences field, leaving it pointed at MY_SHARED_PREFERENCES.
                        if ((appPreferences.sharedPreferences = appPreferences.context.getSharedPreferences("MY_SHARED_PREFERENCES", Context.MODE_PRIVATE)).getBoolean("PERMISSION_BEFORE", false)) {
                            AppUtils.showPermissionDialog(activity);
                            return;
                        }
                        // First request: ask for both permissions with code 1, then record
                        // PERMISSION_BEFORE so that a later refusal reaches the dialog branch.
                        // Nothing is saved on this tap.
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                        SharedPreferences.Editor edit = (appPreferences.sharedPreferences = appPreferences.context.getSharedPreferences("MY_SHARED_PREFERENCES", Context.MODE_PRIVATE)).edit();
                        appPreferences.editor = edit;
                        edit.putBoolean("PERMISSION_BEFORE", true);
                        // apply() stores the flag asynchronously, so it isn't guaranteed to be on
                        // disk when this returns.
                        appPreferences.editor.apply();
                        return;
                    }
                    // Permission is already held: the cached flag is updated and this tap saves.
                    activity.permissionGranted = true;
                    activity.savePdf();
                }
                return;

            case 2: {
                // Position 2 builds the PDF settings sheet. Every view is looked up by ID inside
                // nested null checks, and viewId is set to each ID before its lookup. When any
                // lookup returns null, control drops out of the nesting with viewId holding the ID
                // that failed.
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                View sheetView = activity.getLayoutInflater().inflate(2131493007, null, false);
                int viewId = 2131296425;
                MaterialCheckBox footerCheck = (MaterialCheckBox) ViewFinder.findById(2131296425, sheetView);
                // The first lookup that fails leaves viewId at its own ID. For example, if
                // footerCheck is null, viewId still holds the ID just assigned and execution goes
                // straight to the throw at the end.
                if (footerCheck != null) {
                    viewId = 2131296467;
                    MaterialButton cancelButton = (MaterialButton) ViewFinder.findById(2131296467, sheetView);
                    if (cancelButton != null) {
                        viewId = 2131296592;
                        MaterialCheckBox textFooterCheck = (MaterialCheckBox) ViewFinder.findById(2131296592, sheetView);
                        if (textFooterCheck != null) {
                            viewId = 2131296593;
                            ShapeableImageView logoImage = (ShapeableImageView) ViewFinder.findById(2131296593, sheetView);
                            if (logoImage != null) {
                                viewId = 2131296594;
                                TextInputLayout footerTextLayout = (TextInputLayout) ViewFinder.findById(2131296594, sheetView);
                                if (footerTextLayout != null) {
                                    viewId = 2131296595;
                                    TextInputEditText footerTextInput = (TextInputEditText) ViewFinder.findById(2131296595, sheetView);
                                    if (footerTextInput != null) {
                                        viewId = 2131296652;
                                        TextInputEditText schoolInput = (TextInputEditText) ViewFinder.findById(2131296652, sheetView);
                                        if (schoolInput != null) {
                                            viewId = 2131296708;
                                            TextInputEditText marksInput = (TextInputEditText) ViewFinder.findById(2131296708, sheetView);
                                            if (marksInput != null) {
                                                viewId = 2131296844;
                                                MaterialCheckBox fourColumnsCheck = (MaterialCheckBox) ViewFinder.findById(2131296844, sheetView);
                                                if (fourColumnsCheck != null) {
                                                    viewId = 2131296846;
                                                    MaterialCheckBox optionLabelsCheck = (MaterialCheckBox) ViewFinder.findById(2131296846, sheetView);
                                                    if (optionLabelsCheck != null) {
                                                        // The sheet's root view must be a LinearLayout;
                                                        // otherwise this cast throws ClassCastException.
                                                        LinearLayout linearLayout = (LinearLayout) sheetView;
                                                        viewId = 2131296878;
                                                        TextView premiumText = (TextView) ViewFinder.findById(2131296878, sheetView);
                                                        if (premiumText != null) {
                                                            viewId = 2131296942;
                                                            MaterialButton saveButton = (MaterialButton) ViewFinder.findById(2131296942, sheetView);
                                                            if (saveButton != null) {
                                                                viewId = 2131297002;
                                                                MaterialCheckBox showAnswersCheck = (MaterialCheckBox) ViewFinder.findById(2131297002, sheetView);
                                                                if (showAnswersCheck != null) {
                                                                    viewId = 2131297034;
                                                                    TextInputEditText examInput = (TextInputEditText) ViewFinder.findById(2131297034, sheetView);
                                                                    if (examInput != null) {
                                                                        viewId = 2131297050;
                                                                        TextInputEditText subjectInput = (TextInputEditText) ViewFinder.findById(2131297050, sheetView);
                                                                        if (subjectInput != null) {
                                                                            viewId = 2131297094;
                                                                            TextInputEditText timeInput = (TextInputEditText) ViewFinder.findById(2131297094, sheetView);
                                                                            if (timeInput != null) {
                                                                                viewId = 2131297101;
                                                                                // This view, the ConstraintLayout below and the
                                                                                // TextInputLayout after the watermark input are only
                                                                                // required to exist; their references are not kept.
                                                                                if (((MaterialTextView) ViewFinder.findById(2131297101, sheetView)) != null) {
                                                                                    viewId = 2131297115;
                                                                                    if (((ConstraintLayout) ViewFinder.findById(2131297115, sheetView)) != null) {
                                                                                        viewId = 2131297175;
                                                                                        TextInputEditText watermarkInput = (TextInputEditText) ViewFinder.findById(2131297175, sheetView);
                                                                                        if (watermarkInput != null) {
                                                                                            viewId = 2131297186;
                                                                                            if (((TextInputLayout) ViewFinder.findById(2131297186, sheetView)) != null) {
                                                                                                // BackupManager serves as a holder for the seven
                                                                                                // text inputs, which PdfSaveListener reads back by
                                                                                                // the holder's field names. Those names differ from
                                                                                                // the views: for example, timeInput goes in
                                                                                                // subheaderInput, which the save listener copies
                                                                                                // into activity.timeLimit.
                                                                                                BackupManager backupManager = new BackupManager();
                                                                                                backupManager.footerTextInput = footerTextInput;
                                                                                                backupManager.titleInput = schoolInput;
                                                                                                backupManager.noteInput = marksInput;
                                                                                                backupManager.subtitleInput = examInput;
                                                                                                backupManager.headerInput = subjectInput;
                                                                                                backupManager.subheaderInput = timeInput;
                                                                                                backupManager.footerInput = watermarkInput;

                                                                                                // Back presses and outside touches can't close the
                                                                                                // sheet; it closes through the listeners attached
                                                                                                // below.
                                                                                                dialog.setCancelable(false);
                                                                                                dialog.setCanceledOnTouchOutside(false);
                                                                                                dialog.setDismissWithAnimation(true);
                                                                                                dialog.setContentView((View) linearLayout);
                                                                                                // The parent exists only after setContentView, so this
                                                                                                // call must come after it.
                                                                                                BottomSheetBehavior.from((View) linearLayout.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
                                                                                                // The minimum height is the full screen height in
                                                                                                // pixels from the system display metrics, so
                                                                                                // together with STATE_EXPANDED the sheet opens
                                                                                                // filling the screen.
                                                                                                linearLayout.setMinimumHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                                                                                                // create() runs the dialog's setup before its views
                                                                                                // are filled and it is shown.
                                                                                                dialog.create();

                                                                                                // Premium status is read once, and the same captured
                                                                                                // value is passed to PdfSaveListener and
                                                                                                // PurchaseGateListener, so a change made while the
                                                                                                // sheet is open is seen only when the sheet is
                                                                                                // reopened. A new PdfData is made each time the
                                                                                                // sheet opens.
                                                                                                boolean isPremium = activity.preferenceHelper.isPremium();
                                                                                                PdfData pdfData = new PdfData();
                                                                                                // Visibility 0 is View.VISIBLE and 8 is View.GONE,
                                                                                                // so the two footer checkboxes show only for premium
                                                                                                // users and take no space otherwise.
                                                                                                textFooterCheck.setVisibility(isPremium ? 0 : 8);
                                                                                                footerCheck.setVisibility(isPremium ? 0 : 8);
                                                                                                // Inputs and checkboxes are prefilled from the
                                                                                                // activity's fields, so reopening the sheet shows
                                                                                                // the last stored values.
                                                                                                schoolInput.setText(activity.schoolName);
                                                                                                subjectInput.setText(activity.subjectName);
                                                                                                fourColumnsCheck.setChecked(activity.fourColumns);
                                                                                                optionLabelsCheck.setChecked(activity.showOptionLabels);
                                                                                                showAnswersCheck.setChecked(activity.highlightAnswers);
                                                                                                textFooterCheck.setChecked(activity.useTextFooter);
                                                                                                footerCheck.setChecked(activity.footerEnabled);
                                                                                                examInput.setText(activity.examTitle);
                                                                                                watermarkInput.setText(activity.appName);
                                                                                                footerTextInput.setText(activity.footerText);
                                                                                                dialog.show();
                                                                                                // Checkbox listeners are attached after setChecked,
                                                                                                // so the prefilling doesn't fire them. Each
                                                                                                // PdfCheckListener writes its box straight to the
                                                                                                // activity, so a toggle stays in effect even if save
                                                                                                // is never tapped.
                                                                                                fourColumnsCheck.setOnCheckedChangeListener(new PdfCheckListener(activity, 0));
                                                                                                optionLabelsCheck.setOnCheckedChangeListener(new PdfCheckListener(activity, 1));
                                                                                                showAnswersCheck.setOnCheckedChangeListener(new PdfCheckListener(activity, 2));
                                                                                                textFooterCheck.setOnCheckedChangeListener(new PdfCheckListener(activity, 3));
                                                                                                footerCheck.setOnCheckedChangeListener(new PdfCheckListener(activity, 4));

                                                                                                // The logo image gets position 3, which falls to the
                                                                                                // default branch and shows the not-available toast.
                                                                                                logoImage.setOnClickListener(new PdfActionListener(activity, 3));
                                                                                                // Save receives the input holder, the premium flag
                                                                                                // (which decides there whether the footer text is
                                                                                                // kept), the new PdfData and the dialog to close.
                                                                                                saveButton.setOnClickListener(new PdfSaveListener(activity, backupManager, isPremium, pdfData, dialog));
                                                                                                cancelButton.setOnClickListener(new DialogDismissListener(dialog, 9));
                                                                                                // The premium text leads to the purchase screen only
                                                                                                // for users who aren't premium.
                                                                                                premiumText.setOnClickListener(new PurchaseGateListener(activity, isPremium, dialog));
                                                                                                return;
                                                                                            }
                                                                                        } else {
                                                                                            viewId = 2131297175;
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    viewId = 2131297101;
                                                                                }
                                                                            }
                                                                        } else {
                                                                            viewId = 2131297050;
                                                                        }
                                                                    }
                                                                } else {
                                                                    viewId = 2131297002;
                                                                }
                                                            } else {
                                                                viewId = 2131296942;
                                                            }
                                                        } else {
                                                            viewId = 2131296878;
                                                        }
                                                    } else {
                                                        viewId = 2131296846;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after a failed lookup. getResourceName turns the stored ID into its
                // name for the message, so a layout lacking, say, the cancel button throws here
                // naming that button's resource.
                String resourceName = sheetView.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Any position other than 0–2 lands here, including the logo tap's 3.
            default: {
                ToastHelper.create(0, activity, "The add Logo feature is not available at this time").show();
                return;
            }
        }
    }
}
