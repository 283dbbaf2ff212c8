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
 * One listener class serves several buttons. position picks the action: 0 renders, 1 saves, 2
 * opens the settings sheet, and anything else shows the logo toast.
 */
public final class PdfActionListener implements View.OnClickListener {
    public final int position;
    public final PdfViewActivity activity;

    public PdfActionListener(PdfViewActivity activity, int i) {
        this.position = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PdfViewActivity activity = this.activity;
        switch (position) {
            // The page is rendered into an off-screen WebView with no base URL. PdfWebViewClient
            // (mode 0) takes over once loading finishes, so the loading indicator is shown first.
            case 0:
                activity.loadingHelper.show();
                String buildHtml = activity.buildHtml(activity.pdfId, true);
                activity.hiddenWebView.setWebViewClient(new PdfWebViewClient(activity, 0));
                activity.hiddenWebView.loadDataWithBaseURL(null, buildHtml, activity.mimeType, activity.encoding, null);
                return;
            case 1:
                // From API 30 on, saving goes ahead without asking for the legacy storage
                // permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity.savePdf();
                } else if (activity.permissionGranted) {
                    activity.savePdf();
                } else {
                    // A result other than 0 (PERMISSION_GRANTED) means read access is not held.
                    if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                        // When a rationale is due, the request is simply repeated and the stored
                        // flag is left as it is.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                            return;
                        }
                        AppPreferences appPreferences = activity.preferenceHelper;
                        // PERMISSION_BEFORE records that the request was made once. If it is set
                        // and no rationale is due, a dialog is shown in place of another request.
                        if ((appPreferences.sharedPreferences = appPreferences.context.getSharedPreferences("MY_SHARED_PREFERENCES", Context.MODE_PRIVATE)).getBoolean("PERMISSION_BEFORE", false)) {
                            AppUtils.showPermissionDialog(activity);
                            return;
                        }
                        // This is the first request, so the flag is saved right after it. Later
                        // taps then take the dialog path above.
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                        SharedPreferences.Editor edit = (appPreferences.sharedPreferences = appPreferences.context.getSharedPreferences("MY_SHARED_PREFERENCES", Context.MODE_PRIVATE)).edit();
                        appPreferences.editor = edit;
                        edit.putBoolean("PERMISSION_BEFORE", true);
                        appPreferences.editor.apply();
                        return;
                    }
                    // Permission is already held: the cached flag is updated and this tap saves.
                    activity.permissionGranted = true;
                    activity.savePdf();
                }
                return;

            // Builds the settings bottom sheet. Each required view is looked up in turn, and
            // viewId always holds the ID being checked, so the throw at the end names the first
            // one that is missing.
            case 2: {
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                View inflate = activity.getLayoutInflater().inflate(2131493007, null, false);
                int viewId = 2131296425;
                MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewFinder.findById(2131296425, inflate);
                if (materialCheckBox != null) {
                    viewId = 2131296467;
                    MaterialButton materialButton = (MaterialButton) ViewFinder.findById(2131296467, inflate);
                    if (materialButton != null) {
                        viewId = 2131296592;
                        MaterialCheckBox materialCheckBox2 = (MaterialCheckBox) ViewFinder.findById(2131296592, inflate);
                        if (materialCheckBox2 != null) {
                            viewId = 2131296593;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findById(2131296593, inflate);
                            if (shapeableImageView != null) {
                                viewId = 2131296594;
                                TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.findById(2131296594, inflate);
                                if (textInputLayout != null) {
                                    viewId = 2131296595;
                                    TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findById(2131296595, inflate);
                                    if (textInputEditText != null) {
                                        viewId = 2131296652;
                                        TextInputEditText textInputEditText2 = (TextInputEditText) ViewFinder.findById(2131296652, inflate);
                                        if (textInputEditText2 != null) {
                                            viewId = 2131296708;
                                            TextInputEditText textInputEditText3 = (TextInputEditText) ViewFinder.findById(2131296708, inflate);
                                            if (textInputEditText3 != null) {
                                                viewId = 2131296844;
                                                MaterialCheckBox materialCheckBox3 = (MaterialCheckBox) ViewFinder.findById(2131296844, inflate);
                                                if (materialCheckBox3 != null) {
                                                    viewId = 2131296846;
                                                    MaterialCheckBox materialCheckBox4 = (MaterialCheckBox) ViewFinder.findById(2131296846, inflate);
                                                    if (materialCheckBox4 != null) {
                                                        // The inflated root itself becomes the sheet
                                                        // content, so the layout's root must be a
                                                        // LinearLayout.
                                                        LinearLayout linearLayout = (LinearLayout) inflate;
                                                        viewId = 2131296878;
                                                        TextView textView = (TextView) ViewFinder.findById(2131296878, inflate);
                                                        if (textView != null) {
                                                            viewId = 2131296942;
                                                            MaterialButton materialButton2 = (MaterialButton) ViewFinder.findById(2131296942, inflate);
                                                            if (materialButton2 != null) {
                                                                viewId = 2131297002;
                                                                MaterialCheckBox materialCheckBox5 = (MaterialCheckBox) ViewFinder.findById(2131297002, inflate);
                                                                if (materialCheckBox5 != null) {
                                                                    viewId = 2131297034;
                                                                    TextInputEditText textInputEditText4 = (TextInputEditText) ViewFinder.findById(2131297034, inflate);
                                                                    if (textInputEditText4 != null) {
                                                                        viewId = 2131297050;
                                                                        TextInputEditText textInputEditText5 = (TextInputEditText) ViewFinder.findById(2131297050, inflate);
                                                                        if (textInputEditText5 != null) {
                                                                            viewId = 2131297094;
                                                                            TextInputEditText textInputEditText6 = (TextInputEditText) ViewFinder.findById(2131297094, inflate);
                                                                            if (textInputEditText6 != null) {
                                                                                viewId = 2131297101;
                                                                                if (((MaterialTextView) ViewFinder.findById(2131297101, inflate)) != null) {
                                                                                    viewId = 2131297115;
                                                                                    if (((ConstraintLayout) ViewFinder.findById(2131297115, inflate)) != null) {
                                                                                        viewId = 2131297175;
                                                                                        TextInputEditText textInputEditText7 = (TextInputEditText) ViewFinder.findById(2131297175, inflate);
                                                                                        if (textInputEditText7 != null) {
                                                                                            viewId = 2131297186;
                                                                                            if (((TextInputLayout) ViewFinder.findById(2131297186, inflate)) != null) {
                                                                                                BackupManager backupManager = new BackupManager();
                                                                                                backupManager.footerTextInput = textInputEditText;
                                                                                                backupManager.titleInput = textInputEditText2;
                                                                                                backupManager.noteInput = textInputEditText3;
                                                                                                backupManager.subtitleInput = textInputEditText4;
                                                                                                backupManager.headerInput = textInputEditText5;
                                                                                                backupManager.subheaderInput = textInputEditText6;
                                                                                                backupManager.footerInput = textInputEditText7;

                                                                                                dialog.setCancelable(false);
                                                                                                dialog.setCanceledOnTouchOutside(false);
                                                                                                dialog.setDismissWithAnimation(true);
                                                                                                dialog.setContentView((View) linearLayout);
                                                                                                // State 3 is BottomSheetBehavior.STATE_EXPANDED. The
                                                                                                // parent exists only after setContentView, so this
                                                                                                // call must come after it.
                                                                                                BottomSheetBehavior.from((View) linearLayout.getParent()).setState(3);
                                                                                                // A minimum height of the full screen keeps the
                                                                                                // expanded sheet from opening half-height.
                                                                                                linearLayout.setMinimumHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                                                                                                dialog.create();

                                                                                                boolean isPremium = activity.preferenceHelper.isPremium();
                                                                                                PdfData pdfData = new PdfData();
                                                                                                // 0 is VISIBLE and 8 is GONE, so these two
                                                                                                // checkboxes appear only for premium users.
                                                                                                materialCheckBox2.setVisibility(isPremium ? 0 : 8);
                                                                                                materialCheckBox.setVisibility(isPremium ? 0 : 8);
                                                                                                // The fields are filled from the activity's current
                                                                                                // values, so reopening the sheet shows the last
                                                                                                // saved settings.
                                                                                                textInputEditText2.setText(activity.schoolName);
                                                                                                textInputEditText5.setText(activity.subjectName);
                                                                                                materialCheckBox3.setChecked(activity.fourColumns);
                                                                                                materialCheckBox4.setChecked(activity.showOptionLabels);
                                                                                                materialCheckBox5.setChecked(activity.highlightAnswers);
                                                                                                materialCheckBox2.setChecked(activity.useTextFooter);
                                                                                                materialCheckBox.setChecked(activity.footerEnabled);
                                                                                                textInputEditText4.setText(activity.examTitle);
                                                                                                textInputEditText7.setText(activity.appName);
                                                                                                textInputEditText.setText(activity.footerText);
                                                                                                // Check listeners are attached after setChecked, so
                                                                                                // filling in the initial states does not fire them.
                                                                                                dialog.show();
                                                                                                // Each index 0–4 tells PdfCheckListener which option
                                                                                                // the checkbox toggles.
                                                                                                materialCheckBox3.setOnCheckedChangeListener(new PdfCheckListener(activity, 0));
                                                                                                materialCheckBox4.setOnCheckedChangeListener(new PdfCheckListener(activity, 1));
                                                                                                materialCheckBox5.setOnCheckedChangeListener(new PdfCheckListener(activity, 2));
                                                                                                materialCheckBox2.setOnCheckedChangeListener(new PdfCheckListener(activity, 3));
                                                                                                materialCheckBox.setOnCheckedChangeListener(new PdfCheckListener(activity, 4));

                                                                                                // Position 3 falls through to the default branch, so
                                                                                                // tapping the logo image only shows the unavailable
                                                                                                // toast.
                                                                                                shapeableImageView.setOnClickListener(new PdfActionListener(activity, 3));
                                                                                                // Save reads its values from backupManager's inputs,
                                                                                                // so those must be assigned before this point.
                                                                                                materialButton2.setOnClickListener(new PdfSaveListener(activity, backupManager, isPremium, pdfData, dialog));
                                                                                                materialButton.setOnClickListener(new DialogDismissListener(dialog, 9));
                                                                                                // Non-premium users tapping this text are sent to
                                                                                                // purchase; premium users get no action.
                                                                                                textView.setOnClickListener(new PurchaseGateListener(activity, isPremium, dialog));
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
                // Reached only when a required view is missing. Failing here stops a half-wired
                // sheet from being shown.
                String resourceName = inflate.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Any position other than 0–2 ends up here, including the 3 used by the logo image.
            default: {
                ToastHelper.create(0, activity, "The add Logo feature is not available at this time").show();
                return;
            }
        }
    }
}
