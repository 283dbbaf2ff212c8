/*
 * Runs the app's home screen. onCreate binds the main layout and fails with the missing view's
 * name if any required view is absent. It then wires a horizontal category list and a vertical
 * quiz list to a shared TestViewModel, and starts the update, billing and backup helpers. Most
 * user actions open dialogs built in the methods below, and each dialog hands its buttons to small
 * listener objects that take this activity and an int code. State used across these paths lives in
 * public fields set by onCreate, so those methods must run after it. The update listener
 * registered in onCreate is removed in onDestroy, under the same two locks taken in the same
 * order.
 */
package com.quiz.creator.question.testmaker.Activity;

import export.ExportHelper;

import support.OptionHolder;
import support.TaskExecutor;

import app.listeners.ActivityHolder;
import app.listeners.QuestionActionClickListener;
import app.listeners.SliderTextUpdater;
import app.listeners.CheckChangeListener;
import app.listeners.SwitchCheckListener;
import app.listeners.QuizLauncherListener;
import app.listeners.StringLookupFunction;
import app.listeners.SaveEntryFunction;
import app.listeners.BackPressCallback;
import app.listeners.ScrollListener;
import app.listeners.MainActivityCallback;
import app.listeners.MainActivityHandler;
import app.listeners.MainClickListener;
import app.listeners.MainStartupTask;
import app.listeners.ClickHandler;
import app.listeners.DialogDismissListener;
import app.listeners.ItemSelectListener;
import app.listeners.SaveClickListener;
import app.listeners.AlertDialogDismissListener;
import app.listeners.ChoiceSelectListener;
import app.listeners.DialogActionListener;
import app.listeners.DialogButtonDismissListener;
import app.listeners.DispatchClickListener;
import app.listeners.ScrollToItemRunnable;
import app.listeners.GenerateFromAllClickListener;
import app.listeners.GenerateQuestionSheetClickListener;
import app.listeners.TaskRunnable;
import app.listeners.MultiClickListener;
import app.listeners.AddCategoryClickListener;
import app.listeners.ToggleGroupListener;
import app.listeners.CategoryObserver;
import app.listeners.BackupDialogListener;

import adapter.CategoryAdapter;
import quiz.adapter.QuizSetAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;


import databinding.ActivityMainBinding;
import databinding.DialogBinding;
import databinding.DialogFolderBinding;

import app.dialog.AlertDialogBuilder;
import backup.BackupManager;
import billing.BillingConnection;
import androidx.core.content.ContextCompat;
import component.UpdateComponent;
import config.ConfigOption;
import connection.ServiceConnector;
import androidx.activity.result.contract.ActivityResultContracts;
import core.AppUpdateClient;
import core.UpdateListenerRegistry;
import core.UpdateRunnable;
import core.UpdateService;
import core.ViewFinder;
import diff.QuizSetDiffCallback;
import errors.ApiError;
import holders.ContentHolder;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import lifecycle.ConnectionListener;
import androidx.lifecycle.ViewModelProvider;
import logging.PlayLogger;
import menu.MenuClickListener;
import model.CategoryItem;
import model.QuestionEntry;
import model.TestWithCount;
import module.ContextModule;
import androidx.core.app.ActivityCompat;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.splashscreen.SplashScreen;
import com.google.android.material.tabs.TabLayout.Tab;
import tasks.TaskListener;
import tasks.TaskRunners;
import tasks.TaskSource;
import tasks.UpdateTask;
import toast.ToastHelper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.Helper.AppUtils;
import com.quiz.creator.question.testmaker.R;

import androidx.activity.OnBackPressedDispatcher;

import app.compat.AlertParams;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import app.quiz.GenerateFromAllDialog;
import app.viewmodel.TestViewModel;

public class MainActivity extends AppCompatActivity implements GenerateFromAllDialog.OnGenerated {

    public static final int DEFAULT_STATE = 0;
    /**
     * Both constants are 0, and defaultValue only aliases DEFAULT_STATE, so changing DEFAULT_STATE
     * changes both.
     */
    public static final int defaultValue = DEFAULT_STATE;
    /**
     * Assigned once in onCreate, and only after every required view has been found; any method
     * that reads binding or its content lists assumes onCreate finished.
     */
    public ActivityMainBinding binding;
    public TabLayout tabLayout;
    public TestViewModel viewModel;
    public ExportHelper exportHelper;
    public CategoryAdapter categoryAdapter;
    public QuizSetAdapter questionAdapter;
    public AppPreferences preferences;
    /**
     * storagePermissionGranted starts false. requestStoragePermission sets it when access is
     * already held, and onRequestPermissionsResult sets it for request code 1. initialized is only
     * given its starting value here.
     */
    public boolean storagePermissionGranted, initialized = false;
    /**
     * updateManager holds the BillingConnection started in onCreate, while update checks go
     * through appUpdateManager.
     */
    public BillingConnection updateManager;
    public AppUpdateClient appUpdateManager;
    /**
     * The ActivityHolder that onCreate registers with appUpdateManager's listener registry;
     * unregisterUpdateListener removes this same instance, so replacing it in between would leave
     * the registered one behind.
     */
    public ActivityHolder installStateListener;
    /**
     * Fetched near the end of onCreate and handed to showEditDialog's delayed keyboard task, which
     * would get null if that dialog opened earlier.
     */
    public InputMethodManager inputMethodManager;
    /**
     * The BackupManager assembled at the end of onCreate; onDestroy shuts down its executor.
     */
    public BackupManager dataLoader;
    /**
     * The three launchers are registered in field initializers, which run at construction, before
     * the activity starts, as registerForActivityResult requires. Each sends its result to a
     * MainActivityHandler with its own code: 0, 1 or 2.
     */
    public final ActivityResultLauncher<Intent> filePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityHandler(this, 0));
    public final ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityHandler(this, 1));
    public final ActivityResultLauncher<IntentSenderRequest> documentLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new MainActivityHandler(this, 2));

    /**
     * With no visible categories the bottom sheet is skipped and the category form opens directly,
     * with id 0, an empty name and category mode. Otherwise a sheet offers add category, add
     * question, add quiz and import, each given a ClickHandler holding the activity and the sheet,
     * with codes 2 to 5.
     */
    public static void showAddDialog(final MainActivity activity) {
        if (activity.viewModel.getVisibleCategories().size() == 0) {
            activity.showEditDialog(0L, "", true);

        } else {
            BottomSheetDialog dialog = new BottomSheetDialog(activity);
            View view = activity.getLayoutInflater().inflate(2131492907, null, false);
            int missingId = R.id.bt_add_category;
            // Each lookup runs only if the one before it succeeded. The sheet is shown and the
            // method returns only when all six views exist; any null drops control to the
            // exception below.
            LinearLayout bt_add_category = (LinearLayout) ViewFinder.findChildViewById(R.id.bt_add_category, view);
            if (bt_add_category != null) {
                missingId = R.id.bt_add_quiz;
                LinearLayout bt_add_quiz = (LinearLayout) ViewFinder.findChildViewById(R.id.bt_add_quiz, view);
                if (bt_add_quiz != null) {
                    missingId = R.id.bt_add_question;
                    LinearLayout bt_add_question = (LinearLayout) ViewFinder.findChildViewById(R.id.bt_add_question, view);
                    if (bt_add_question != null) {
                        missingId = R.id.bt_cancel;
                        Button bt_cancel = (Button) ViewFinder.findChildViewById(R.id.bt_cancel, view);
                        if (bt_cancel != null) {
                            missingId = R.id.bt_import_questions;
                            LinearLayout bt_import_questions = (LinearLayout) ViewFinder.findChildViewById(R.id.bt_import_questions, view);
                            if (bt_import_questions != null) {
                                missingId = R.id.headline;
                                TextView headline = (TextView) ViewFinder.findChildViewById(R.id.headline, view);
                                if (headline != null) {
                                    // The root is cast to LinearLayout, so this layout must have a
                                    // LinearLayout root or a ClassCastException is thrown here.
                                    dialog.setContentView((LinearLayout) view);
                                    bt_add_category.setOnClickListener(new ClickHandler(activity, dialog, 2));
                                    bt_add_question.setOnClickListener(new ClickHandler(activity, dialog, 3));
                                    bt_add_quiz.setOnClickListener(new ClickHandler(activity, dialog, 4));
                                    bt_import_questions.setOnClickListener(new ClickHandler(activity, dialog, 5));
                                    // Cancel gets only a dismiss listener; the four action rows
                                    // also receive the activity.
                                    bt_cancel.setOnClickListener(new DialogDismissListener(dialog, 2));
                                    dialog.show();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // missingId names the first view whose lookup returned null.
            String resourceName = view.getResources().getResourceName(missingId);
            // The error is raised here, naming the resource, instead of surfacing later as a null
            // view when a listener is set.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Shows a bottom sheet that explains the XLSX column format. ok and cancel each get a
     * ClickHandler on this activity and sheet (codes 0 and 1), and bt_cancel only dismisses. The
     * views are looked up after show() with no null checks, so a layout without these ids fails
     * with a NullPointerException at setText or setOnClickListener.
     */
    public static void showImportDialog(MainActivity mainActivity) {
        BottomSheetDialog dialog = new BottomSheetDialog(mainActivity);
        View view = LayoutInflater.from(mainActivity).inflate(2131492909, null);
        dialog.setContentView(view);
        dialog.show();
        Button ok = view.findViewById(R.id.ok);
        Button cancel = view.findViewById(2131296395);
        Button bt_dialogue_cancel = view.findViewById(R.id.bt_cancel);
        TextView bodyTxt = view.findViewById(R.id.tv_dialogue_body);
        // The header row and the 1–4 answer range described here are display text only; nothing in
        // this method checks a file against them.
        String fullText = "Select your XLSX question file to import your questions, or download the sample format to create your own.\n\n\u26a0\ufe0f Important Notes:\n\u2022 Only files that follow the correct column format will be imported.\n\u2022 The first row must contain these headers:\n QUESTION, OPTION 1, OPTION 2, OPTION 3, OPTION 4, CORRECT ANS\n\u2022 Each question should have at least one option and a valid correct answer number (1\u20134).\n\u2022 You can prepare your file using the provided Sample Format to avoid errors.\n\n\ud83d\udca1 Tip: If your file format doesn\u2019t match the sample, the import will fail.";
        SpannableString spannable = new SpannableString(fullText);
        // Bold the notes heading and the closing tip
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 108, 128, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Span bounds are fixed UTF-16 indices into fullText, and escapes such as the warning sign
        // with its variation selector or the surrogate pair count as separate units. Any edit to
        // the text before or inside a span means recomputing both ranges, or the bold lands on
        // other words.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 472, 547, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bodyTxt.setText(spannable);
        ok.setOnClickListener(new ClickHandler(mainActivity, dialog, 0));
        cancel.setOnClickListener(new ClickHandler(mainActivity, dialog, 1));
        bt_dialogue_cancel.setOnClickListener(new DialogDismissListener(dialog, 0));
    }

    /**
     * categoryId is only passed to the save button's listener. In category mode the subcategory
     * label is hidden; otherwise it shows the parent name.
     */
    public final void showEditDialog(final long categoryId, final String name, boolean isCategoryMode) {
        // Inflates the folder form, checks nine views in order, and shows it as a non-dismissable
        // alert whose two buttons carry the binding and dialog.
        AlertDialogBuilder builder = new AlertDialogBuilder(this, 0);

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(2131492914, null, false);

        // As in showAddDialog, missingId is updated before each lookup. home and request only have
        // to exist; they are not passed to the binding.
        int missingId = R.id.bt_cencel;
        MaterialButton saveButton = (MaterialButton) ViewFinder.findChildViewById(R.id.bt_cencel, view);
        if (saveButton != null) {
            missingId = R.id.bt_save;
            // The view found as bt_save is held in cancelButton and gets the MultiClickListener
            // below, and the one found as bt_cencel is held in saveButton and gets
            // AddCategoryClickListener. The binding receives them in that same order.
            MaterialButton cancelButton = (MaterialButton) ViewFinder.findChildViewById(R.id.bt_save, view);
            if (cancelButton != null) {
                missingId = R.id.cat_name;
                TextInputEditText cat_name = (TextInputEditText) ViewFinder.findChildViewById(R.id.cat_name, view);
                if (cat_name != null) {
                    missingId = R.id.home;
                    LinearLayout home = (LinearLayout) ViewFinder.findChildViewById(R.id.home, view);
                    if (home != null) {
                        missingId = R.id.nameCategory;
                        TextView nameCategory = (TextView) ViewFinder.findChildViewById(R.id.nameCategory, view);
                        if (nameCategory != null) {
                            missingId = R.id.quiz_image;
                            ImageView quizImage = (ImageView) ViewFinder.findChildViewById(R.id.quiz_image, view);
                            if (quizImage != null) {
                                missingId = R.id.quiz_name;
                                TextInputLayout quizName = (TextInputLayout) ViewFinder.findChildViewById(R.id.quiz_name, view);
                                if (quizName != null) {
                                    missingId = R.id.request;
                                    LinearLayout request = (LinearLayout) ViewFinder.findChildViewById(R.id.request, view);
                                    if (request != null) {
                                        missingId = R.id.title;
                                        TextView title = (TextView) ViewFinder.findChildViewById(R.id.title, view);
                                        if (title != null) {
                                            ScrollView scrollview = (ScrollView) view;
                                            DialogFolderBinding binding = new DialogFolderBinding(scrollview, saveButton, cancelButton, cat_name, nameCategory, quizImage, quizName, title);
                                            // The ScrollView root becomes the dialog's custom view
                                            // through builder.params, which must be set before
                                            // create() builds the dialog.
                                            builder.params.view = scrollview;

                                            if (isCategoryMode) {
                                                nameCategory.setVisibility(View.GONE);
                                                quizImage.setImageResource(2131230858);
                                                title.setText(2131886122);
                                                cat_name.setHint(2131886204);
                                            } else {
                                                nameCategory.setVisibility(View.VISIBLE);
                                                quizImage.setImageResource(2131231088);
                                                title.setText(2131886126);
                                                // For example, a parent named "Science" shows
                                                // "SubCategory for Science".
                                                nameCategory.setText("SubCategory for " + name);
                                                cat_name.setHint(2131886206);
                                            }

                                            final AlertDialog dialog = builder.create();
                                            // An outside tap does not close the form, so only its
                                            // buttons end it.
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.show();
                                            // requestFocus returns false when the field cannot
                                            // take focus, and then no keyboard task is posted.
                                            // Otherwise TaskRunnable code 12 runs 500 ms later
                                            // with inputMethodManager and cat_name, after the
                                            // dialog shown just above has had time to attach.
                                            if (cat_name.requestFocus()) {
                                                // new Handler() with no argument binds to the
                                                // calling thread's Looper, which here is the thread
                                                // that just showed the dialog.
                                                new Handler().postDelayed(new TaskRunnable(12, inputMethodManager, cat_name), 500L);
                                            }

                                            cancelButton.setOnClickListener(new MultiClickListener(this, binding, dialog, 0));
                                            // categoryId and isCategoryMode reach only this
                                            // listener, which also holds the binding to read the
                                            // entered name and the dialog to close.
                                            saveButton.setOnClickListener(new AddCategoryClickListener(this, binding, isCategoryMode, dialog, categoryId));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the pre-test bottom sheet from entry: its title, a minute slider from 1 to 210, the
     * random-order switch and the option switch, which is premium-only. Listeners that launch or
     * act on the test are attached afterward. activity supplies the inflater and the preference
     * context, while the sheet itself is created on this activity.
     */
    public final void showTestSettingsDialog(Activity activity, QuestionEntry entry) {
        float catTime = entry.totalTime;
        String selectCat = entry.testTitle;

        DialogBinding binding = DialogBinding.inflateTimeDialog(activity.getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView((LinearLayout) binding.root);
        dialog.create();

        // Set category name
        ((TextView) binding.titleView).setText(selectCat);

        // Set slider range
        Slider timeSlider = (Slider) binding.controlView;
        timeSlider.setValueFrom(1f);
        timeSlider.setValueTo(210f);

        // Clamp catTime to the slider range
        if (catTime < 1f) catTime = 1f;
        if (catTime > 210f) catTime = 210f;
        // Clamping keeps the value inside the bounds set above: a totalTime of 300 shows 210, and
        // 0.5 shows 1. The footer text then uses (long) catTime, which drops the fraction, so 45.7
        // is formatted from 45. The upper bound matches the 210 limit onCreate uses to reset
        // TEST_TIMER.
        timeSlider.setValue(catTime);

        // Set initial slider time text
        String timeText = AppUtils.formatMinutes((long) catTime);
        ((MaterialTextView) binding.footerView).setText(timeText);

        // Set switches
        boolean isRandom = preferences.isRandom();
        MaterialSwitch randomSwitch = (MaterialSwitch) binding.topView;
        randomSwitch.setChecked(isRandom);

        boolean premium = preferences.isPremium();
        MaterialSwitch optionSwitch = (MaterialSwitch) binding.entryView;
        // Premium users see their saved "option" value, defaulting to false. Others always see the
        // switch off and drawn in a different text color.
        if (premium) {
            optionSwitch.setChecked(AppPreferences.getPreferences(activity)
                    .getBoolean("option", false));
        } else {
            optionSwitch.setTextColor(ContextCompat.getColor(activity, 2131100643));
            optionSwitch.setChecked(false);
        }

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Slider logic
        timeSlider.addOnChangeListener(new SliderTextUpdater(binding, 0));

        // Switch logic
        randomSwitch.setOnCheckedChangeListener(new CheckChangeListener(this, 0));

        // All listeners are attached only after setValue and setChecked have run, so those initial
        // values never trigger them. SwitchCheckListener also gets the caller activity and the
        // binding.
        optionSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this, activity, binding, 0));

        // Set button click listeners
        ((LinearLayout) binding.bottomView).setOnClickListener(new QuizLauncherListener(binding, dialog, activity, entry, 0));

        ((LinearLayout) binding.groupView).setOnClickListener(new QuizLauncherListener(binding, dialog, activity, entry, 1));
        ((MaterialButton) binding.mainButton).setOnClickListener(new QuestionActionClickListener(this, dialog, entry, 2));
    }

    /**
     * Maps a category name to an id. "Generated Tests" returns -111 without touching the database.
     * Any other name becomes a new CategoryItem with only catName set, passed to
     * categoryDao.insert on the calling thread, and the DAO's return value is the result. On any
     * exception a toast shows the message and 1 is returned.
     */
    public final long getCategoryId(String category) {
        if ("Generated Tests".equals(category)) {
            return -111L;
        }

        try {
            CategoryItem categoryEntity = new CategoryItem();
            categoryEntity.catName = category;
            return viewModel.repository.categoryDao.insert(categoryEntity);
        } catch (Exception e) {
            ToastHelper.create(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return 1L;
        }
    }

    /**
     * Asks for update info for this package and delivers the outcome to MainActivityHandler code 4
     * through TaskRunners.MAIN_THREAD. With no connector, a task is built already failed with
     * ApiError(-9), and the error is logged under the PlayCore tag. Otherwise a request is posted
     * to the connector's handler, and the task comes from a fresh TaskSource.
     */
    public final void checkForUpdate() {
        AppUpdateClient updateClient = appUpdateManager;
        String packageName = updateClient.context.getPackageName();
        UpdateService service = updateClient.service;
        ServiceConnector connector = service.connector;
        UpdateTask updateInfoTask;

        if (connector == null) {
            Object[] args = {-9};
            PlayLogger logger = UpdateService.LOGGER;
            // The message is formatted only when the ERROR level is enabled.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args));
            }
            ApiError exception = new ApiError(-9);
            updateInfoTask = new UpdateTask();
            updateInfoTask.setException(exception);
        } else {
            Object[] args = {packageName};
            UpdateService.LOGGER.info("requestUpdateInfo(%s)", args);
            TaskSource source = new TaskSource();
            // The request runnable is wrapped in a second runnable built around the connector, and
            // only the wrapper is posted; both share source, whose task becomes updateInfoTask.
            UpdateRunnable request = new UpdateRunnable(service, source, packageName, source);
            UpdateRunnable task = new UpdateRunnable(connector, source, source, request, 2);
            connector.getHandler().post(task);
            updateInfoTask = source.task;
        }

        MainActivityHandler listenerHolder = new MainActivityHandler(this, 4);

        TaskExecutor executor = TaskRunners.MAIN_THREAD;
        TaskListener listener = new TaskListener(executor, listenerHolder);

        // The listener is queued before notifyListeners runs, so it is already in the queue when
        // notification happens; in the failed branch the task holds its exception at that point.
        updateInfoTask.listenerQueue.add(listener);
        updateInfoTask.notifyListeners();
    }

    /**
     * The saved "themes" index preselects a row of the string array. The AtomicInteger is a
     * mutable holder passed to both ChoiceSelectListener and the OK listener, so a value one
     * writes is the value the other reads. onCreate builds the same OK listener from the saved
     * index to apply the theme at start.
     */
    public final void showThemePicker() {
        final String[] themes = getResources().getStringArray(2130903047);
        int savedTheme = AppPreferences.getPreferences(this)
                .getInt("themes", 0);

        final AtomicInteger selectedTheme = new AtomicInteger(savedTheme);

        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this, 0);
        dialogBuilder.setTitle(2131886157);

        dialogBuilder.setSingleChoiceItems(themes, savedTheme, new ChoiceSelectListener(selectedTheme, 0));

        dialogBuilder.setPositiveButton("OK", new DialogActionListener(0, this, selectedTheme));
        dialogBuilder.setOnDismissListener(new DialogButtonDismissListener(0));
        dialogBuilder.create().show();
    }

    /**
     * With isCat true, a quiz that has questions opens the test settings sheet. An empty quiz gets
     * a "No Questions!" prompt whose button, DialogActionListener code 1, carries the quiz. With
     * isCat false, a popup anchored to view opens, and its item clicks go to MenuClickListener
     * code 1 with the quiz and the entry.
     */
    public final void showItemMenu(boolean isCat, View view, TestWithCount entry) {
        QuestionEntry quiz = entry.test;
        if (isCat) {
            if (entry.count > 0) {
                showTestSettingsDialog(this, quiz);
                return;
            } else {
                AlertDialogBuilder builder = new AlertDialogBuilder(this, 2131952391);
                AlertParams params = builder.params;
                params.title = "No Questions!";
                params.iconId = 2131231080;
                builder.setMessage(2131886375);
                builder.setPositiveButton("Add Question", new DialogActionListener(1, this, quiz));
                builder.setOnDismissListener(new DialogButtonDismissListener(6));
                builder.create().show();
                return;
            }
        }

        // The popup uses the given style attribute, is aligned to the anchor's end edge, and has
        // its icons forced visible.
        PopupMenu menu = new PopupMenu(this, view, 0, 2130968610, 0);
        menu.getMenuInflater().inflate(2131623942, menu.getMenu());
        menu.setOnMenuItemClickListener(new MenuClickListener(this, quiz, entry, 1));
        menu.setForceShowIcon(true);
        menu.setGravity(Gravity.END);
        menu.show();
    }

    /**
     * Returns true when entry has at least one question. For a count of 0 or below it shows a
     * styled toast and returns false, so a caller can gate an action on the result.
     */
    public final boolean validateQuestionCount(TestWithCount entry) {
        if (entry.count <= 0) {
            ToastHelper.createStyled(
                    this,
                    getString(2131886378),
                    ContextCompat.getDrawable(this, 2131230926),
                    ContextCompat.getColor(this, 2131099774),
                    ContextCompat.getColor(this, 2131099729), Toast.LENGTH_SHORT
            ).show();
            return false;
        }
        return true;
    }

    /**
     * Opens the import form for uri. The dialog is prefilled with a name taken from the file and
     * offers a category dropdown over the visible categories, plus Save and Cancel. Save hands uri
     * and the chosen category id to SaveClickListener.
     */
    public final void importFromUri(Uri uri) {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<Integer> ids = new ArrayList<>();
        // names and ids are filled in the same loop, so index i in both lists is the same
        // category. The dropdown shows names, and ItemSelectListener receives ids.
        for (CategoryItem cat : (ArrayList<CategoryItem>) viewModel.getVisibleCategories()) {
            names.add(cat.catName);
            ids.add(cat.id);
        }
        DialogBinding binding = DialogBinding.inflateImportDialog(getLayoutInflater());
        AlertDialogBuilder builder = new AlertDialogBuilder(this, 0);
        builder.params.view = (LinearLayout) binding.root;
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // setCancelable(false) also blocks the back button, so the dialog stays open until a
        // button closes it.
        dialog.setCancelable(false);
        dialog.show();
        String fileName = null;

        // 1. Try to get from Content Provider
        if ("content".equals(uri.getScheme())) {
            // try-with-resources closes the cursor. A null cursor or a missing DISPLAY_NAME column
            // leaves fileName null, and a query error is only logged; in each case the name comes
            // from the URI path below.
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index != -1) {
                        fileName = cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                Log.e("FileName", "Error: " + e.getMessage());
            }
        }

        // 2. If not found, try LastPathSegment
        if (fileName == null) {
            // A segment such as "docs/Physics Set.xlsx" becomes "Physics Set.xlsx" here, then
            // "Physics Set" after the extension step.
            fileName = uri.getLastPathSegment();
            if (fileName != null && fileName.contains("/")) {
                int cut = fileName.lastIndexOf('/');
                fileName = fileName.substring(cut + 1);
            }
        }

        // Remove file extension
        if (fileName != null && fileName.contains(".")) {
            // lastIndexOf cuts only the last extension, so "unit.2.xlsx" gives "unit.2". A name
            // like ".xlsx" becomes an empty string, which stays empty because the fallback below
            // checks only for null.
            int extIndex = fileName.lastIndexOf('.');
            fileName = fileName.substring(0, extIndex);
        }

        // 3. Final fallback
        if (fileName == null) {
            fileName = "Unknown";
        }

        ((TextInputEditText) binding.entryView).setText(fileName);

        // Setup AutoComplete
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                names
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        MaterialAutoCompleteTextView autoComplete = (MaterialAutoCompleteTextView) binding.titleView;
        autoComplete.setAdapter(adapter);

        ((TextInputLayout) binding.topView).setVisibility(View.VISIBLE);
        ((TextInputLayout) binding.bottomView).setVisibility(View.GONE);

        // A one-element array lets ItemSelectListener write the picked id where SaveClickListener
        // later reads it; if no category is picked, Save sees 0.
        final long[] selectedCatId = {0L};

        // Starts with topView visible and bottomView hidden; ToggleGroupListener gets the same
        // binding and is called on the toggle group's button changes.
        ToggleGroupListener toggleListener = new ToggleGroupListener(binding);
        ((MaterialButtonToggleGroup) binding.groupView).addOnButtonCheckedListener(toggleListener);

        // Handle category selection
        autoComplete.setOnItemClickListener(new ItemSelectListener(ids, selectedCatId));

        // Save button click
        SaveClickListener saveListener = new SaveClickListener(this, binding, dialog, uri, selectedCatId);
        ((MaterialButton) binding.controlView).setOnClickListener(saveListener);

        // Cancel button click
        AlertDialogDismissListener dismissListener = new AlertDialogDismissListener(dialog, 0);
        ((MaterialButton) binding.footerView).setOnClickListener(dismissListener);
    }

    /**
     * Offers two generation cards. option_all goes to GenerateFromAllClickListener with fromTest
     * and catId; option_correct goes to GenerateQuestionSheetClickListener with catId only. Both
     * listeners hold the dialog. The cards are looked up after show() with no null checks.
     */
    public final void showChoiceDialog(final long catId, final boolean fromTest) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this, 0);
        View dialogView = LayoutInflater.from(this).inflate(2131492911, null);
        builder.params.view = dialogView;
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        MaterialCardView optionAll = dialogView.findViewById(R.id.option_all);
        MaterialCardView optionCorrect = dialogView.findViewById(R.id.option_correct);

        optionAll.setOnClickListener(new GenerateFromAllClickListener(this, dialog, fromTest, catId));
        optionCorrect.setOnClickListener(new GenerateQuestionSheetClickListener(this, dialog, catId));
    }

    /**
     * When read access is already held, only storagePermissionGranted is set. Otherwise, if the
     * system wants a rationale shown, read and write are requested again. If not, and
     * PERMISSION_BEFORE is stored, AppUtils.showPermissionDialog is shown instead. If neither
     * holds, both are requested and the flag is saved. shouldShowRequestPermissionRationale is
     * false both on the first ask and after a permanent denial, and the flag tells those two cases
     * apart. Request code 1 is the one onRequestPermissionsResult checks.
     */
    public final void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 1);

            } else {
                AppPreferences prefs = preferences;
                // Each access reassigns prefs.sharedPreferences to the MY_SHARED_PREFERENCES file.
                // Later AppPreferences calls that use that field read this file until something
                // reassigns it, as onCreate does with TEXT_SIZE.
                if ((prefs.sharedPreferences = prefs.context.getSharedPreferences("MY_SHARED_PREFERENCES", Context.MODE_PRIVATE))
                        .getBoolean("PERMISSION_BEFORE", false)) {
                    AppUtils.showPermissionDialog(this);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 1);

                    AppPreferences prefs2 = preferences;
                    (prefs2.editor = (prefs2.sharedPreferences = prefs2.context.getSharedPreferences("MY_SHARED_PREFERENCES", Context.MODE_PRIVATE)).edit())
                            .putBoolean("PERMISSION_BEFORE", true);
                    // apply() writes the flag asynchronously, and the editor stays stored on the
                    // shared AppPreferences instance.
                    prefs2.editor.apply();
                }
            }
        } else
            storagePermissionGranted = true;
    }

    /**
     * Opens QuestionsEditActivity for one quiz, passing its id, time, title, last score and
     * creation date. Any reader of this intent must use the same key strings: "qusID", "CAT_TIME",
     * "CAT_NAME", "score" and "createAt".
     */
    public final void openQuestionsEdit(QuestionEntry data) {
        startActivity(new Intent(this, QuestionsEditActivity.class)
                .putExtra("qusID", data.id)
                .putExtra("CAT_TIME", data.totalTime)
                .putExtra("CAT_NAME", data.testTitle)
                .putExtra("score", data.lastScore)
                .putExtra("createAt", data.testDate));
    }

    public final void showUpdateSnackbar() {
        // The bar stays until it is acted on or dismissed.
        Snackbar snackbar = Snackbar.make(
                findViewById(android.R.id.content),
                "New version is ready!",
                Snackbar.LENGTH_INDEFINITE
        );
        // The action is set directly on the SnackbarContentLayout's action view. Its click goes to
        // DispatchClickListener code 8, which holds the snackbar and this MainClickListener with
        // code 7. The action's text color is set from a color resource only after the text and
        // listener.
        MainClickListener listener = new MainClickListener(this, 7);
        ViewGroup snackView = (ViewGroup) snackbar.getView();
        Button actionView = ((SnackbarContentLayout) snackView.getChildAt(0)).getActionView();
        if (!TextUtils.isEmpty("Install")) {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText("Install");
            actionView.setOnClickListener(new DispatchClickListener(8, snackbar, listener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
        }
        int color = ContextCompat.getColor(this, 2131100644);
        ((SnackbarContentLayout) snackView.getChildAt(0)).getActionView().setTextColor(color);
        snackbar.show();
    }

    /**
     * Shows the daily offer once all five views exist. claimPremium is wired to
     * DispatchClickListener code 0 with the dialog, and cancel to a dismiss. Today's date is then
     * written under "to_day" with apply(). The date is written when the dialog is shown, not when
     * a button is pressed.
     */
    public final void showDailyDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(2131493009, null, false);

        int i = R.id.actionBt;
        // actionBt, adDialogBody and animation are only checked for presence; claimPremium and
        // cancel are the views kept and wired.
        if ((MaterialTextView) ViewFinder.findChildViewById(R.id.actionBt, dialogLayout) != null) {
            i = R.id.adDialogBody;
            if ((LinearLayout) ViewFinder.findChildViewById(R.id.adDialogBody, dialogLayout) != null) {
                i = R.id.animation;
                if ((LinearLayout) ViewFinder.findChildViewById(R.id.animation, dialogLayout) != null) {
                    i = R.id.claimPremium;
                    MaterialButton claimPremium = (MaterialButton) ViewFinder.findChildViewById(R.id.claimPremium, dialogLayout);

                    if (claimPremium != null) {
                        i = 2131297007;
                        MaterialButton cancel = (MaterialButton) ViewFinder.findChildViewById(2131297007, dialogLayout);

                        if (cancel != null) {
                            LinearLayout dialogRoot = (LinearLayout) dialogLayout;
                            AlertDialogBuilder builder = new AlertDialogBuilder(this, 0);
                            builder.params.view = dialogRoot;
                            AlertDialog alertDialog = builder.create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.show();

                            claimPremium.setOnClickListener(new DispatchClickListener(0, this, alertDialog));
                            cancel.setOnClickListener(new AlertDialogDismissListener(alertDialog, 1));

                            ArrayList items = AppUtils.selectedQuestions;
                            Date currentTime = Calendar.getInstance().getTime();
                            // The date is stored, for example "2026-12-07". onStart compares
                            // it to decide whether a new day has started.
                            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            String formattedDate = dayFormat.format(currentTime);

                            String toDay = formattedDate;
                            AppPreferences.getPreferences(this).edit().putString("to_day", toDay).apply();
                            return;
                        }
                    }
                }
            }
        }

        String missingId = dialogLayout.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Removes installStateListener from the update client's registry, then refreshes the registry.
     * A null client skips everything, and a null listener with a client present throws. The locks
     * are taken client first, then registry, the same order onCreate uses when registering, so the
     * two paths never hold them in opposite order.
     */
    public final void unregisterUpdateListener() {
        AppUpdateClient appUpdateManager = this.appUpdateManager;
        if (appUpdateManager != null) {
            ActivityHolder listener = this.installStateListener;
            synchronized (appUpdateManager) {
                UpdateListenerRegistry registry = appUpdateManager.listenerRegistry;
                synchronized (registry) {
                    registry.logger.info("unregisterListener");
                    if (listener != null) {
                        registry.listeners.remove(listener);
                        registry.refresh();

                    } else {
                        throw new NullPointerException("Unregistered Play Core listener should not be null.");
                    }
                }
            }
        }
    }

    /**
     * Posts ScrollToItemRunnable to the main looper after 500 ms. The runnable receives position
     * first and categoryId second, the reverse of this method's parameter order.
     */
    public final void scrollToPosition(int categoryId, int position) {
        Handler handler = new Handler(Looper.getMainLooper());
        ScrollToItemRunnable task = new ScrollToItemRunnable(this, position, categoryId);
        handler.postDelayed(task, 500L);
    }

    /**
     * A two-button prompt that holds on outside taps. The positive button carries
     * BackupDialogListener code 0 and the negative code 1. onStart shows it when MAIN_ACTIVITY is
     * false and telegram is true.
     */
    public final void showShareDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(this, 0);
        AlertParams params = builder.params;
        params.title = "Test question from Telegram & WhatsApp";
        params.iconId = 2131230951;
        builder.setMessage(2131886248);

        BackupDialogListener whatsappListener = new BackupDialogListener(this, 0);
        builder.setPositiveButton("Whatsapp", whatsappListener);

        BackupDialogListener telegramListener = new BackupDialogListener(this, 1);
        builder.setNegativeButton("Telegram", telegramListener);

        Dialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * The whole body sits in a try block whose catch rethrows any Throwable unchanged through
     * sneakyThrow, so checked exceptions leave onCreate without being declared. The steps run in
     * this order: theme, super.onCreate, splash, view binding or a failure naming the missing
     * view, view model and lists, intent import, preference corrections, update client, billing,
     * background seeding, premium UI, backup manager, then click and back handlers.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            // The stored theme is applied as the theme picker's OK applies it.
            new DialogActionListener(0, this, new AtomicInteger(AppPreferences.getPreferences(this).getInt("themes", 0))).onClick(null, -1);
            // The theme action above is a DialogActionListener built from the saved index and
            // invoked with a null dialog. It runs before super.onCreate and before any inflation,
            // so whatever it changes is in place before any view is built.
            super.onCreate(savedInstanceState);
            SplashScreen.installSplashScreen(this);
            LayoutInflater layoutInflater = getLayoutInflater();
            Tab tab = null;
            View view = layoutInflater.inflate(2131492895, null, false);
            // Each id is stored in missingId before its lookup, so when a lookup returns null, it already
            // names the missing view for the exception message.
            int missingId = 2131296353;
            bindViews:
            {
                // Root-level views are searched in view and tracked in missingId. Views inside
                // contentView are searched there and tracked in contentId.
                if ((ConstraintLayout) ViewFinder.findChildViewById(2131296353, view) != null) {
                    missingId = 2131296378;
                    TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(2131296378, view);
                    if (tabs != null) {
                        missingId = 2131296504;
                        MaterialButton themeButton = (MaterialButton) ViewFinder.findChildViewById(2131296504, view);
                        if (themeButton != null) {
                            missingId = 2131296529;
                            MaterialButton addButton = (MaterialButton) ViewFinder.findChildViewById(2131296529, view);
                            if (addButton != null) {
                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                View contentView = ViewFinder.findChildViewById(2131296707, view);
                                if (contentView != null) {
                                    int contentId = 2131296419;
                                    RecyclerView categoryList = (RecyclerView) ViewFinder.findChildViewById(2131296419, contentView);
                                    if (categoryList != null) {
                                        CoordinatorLayout contentLayout = (CoordinatorLayout) contentView;
                                        contentId = 2131296603;
                                        MaterialButton contentButton = (MaterialButton) ViewFinder.findChildViewById(2131296603, contentView);
                                        if (contentButton != null) {
                                            contentId = 2131296919;
                                            RecyclerView quizList = (RecyclerView) ViewFinder.findChildViewById(2131296919, contentView);
                                            if (quizList != null) {
                                                contentId = 2131296934;
                                                if ((TextView) ViewFinder.findChildViewById(2131296934, contentView) != null) {
                                                    contentId = 2131296936;
                                                    if ((TextView) ViewFinder.findChildViewById(2131296936, contentView) != null) {
                                                        contentId = 2131297117;
                                                        if ((ConstraintLayout) ViewFinder.findChildViewById(2131297117, contentView) != null) {
                                                            // ContentHolder keeps only the category list, the
                                                            // content button and the quiz list; the two text
                                                            // views and the inner layout only have to exist.
                                                            ContentHolder content = new ContentHolder(categoryList, contentButton, quizList, 12);
                                                            missingId = 2131296747;
                                                            ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) ViewFinder.findChildViewById(2131296747, view);
                                                            if (fab != null) {
                                                                missingId = 2131296794;
                                                                MaterialButton profileButton = (MaterialButton) ViewFinder.findChildViewById(2131296794, view);
                                                                if (profileButton != null) {
                                                                    missingId = 2131296875;
                                                                    MaterialButton premiumButton = (MaterialButton) ViewFinder.findChildViewById(2131296875, view);
                                                                    if (premiumButton != null) {
                                                                        missingId = 2131296877;
                                                                        TextView premiumText = (TextView) ViewFinder.findChildViewById(2131296877, view);
                                                                        if (premiumText != null) {
                                                                            missingId = 2131297105;
                                                                            if ((TextView) ViewFinder.findChildViewById(2131297105, view) != null) {
                                                                                binding = new ActivityMainBinding(rootLayout, tabs, themeButton, addButton,
                                                                                        content, fab, profileButton, premiumButton, premiumText);
                                                                                setContentView(rootLayout);
                                                                                tabLayout = binding.tabLayout;
                                                                                View tabView = getLayoutInflater().inflate(2131492917, null, false);
                                                                                if (tabView == null) {
                                                                                    throw new NullPointerException("rootView");
                                                                                }
                                                                                RelativeLayout relativeLayout = (RelativeLayout) tabView;
                                                                                // The custom tab view is attached only when the
                                                                                // layout has at least three tabs; with fewer, tab
                                                                                // stays null and the inflated view is dropped.
                                                                                if (2 < tabLayout.getTabCount()) {
                                                                                    tab = tabLayout.getTabAt(2);
                                                                                }
                                                                                if (tab != null) {
                                                                                    tab.setCustomView(relativeLayout);
                                                                                }

                                                                                MainActivityCallback listener = new MainActivityCallback(this);
                                                                                tabLayout.addOnTabSelectedListener(listener);

                                                                                // ViewModelProvider returns the same TestViewModel
                                                                                // across configuration changes, so a recreated
                                                                                // activity observes the data that already exists.
                                                                                viewModel = new ViewModelProvider(this).get(TestViewModel.class);
                                                                                // preferences is assigned inside the condition. A
                                                                                // non-premium user gets premium stored explicitly as
                                                                                // false.
                                                                                if (!(preferences = new AppPreferences(this)).isPremium()) {
                                                                                    AppPreferences.setPremium(this, false);
                                                                                }
                                                                                // Category Setup
                                                                                MainActivityHandler categoryListener = new MainActivityHandler(this, 5);
                                                                                categoryAdapter = new CategoryAdapter(categoryListener);
                                                                                binding.content.categoryList
                                                                                        .setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                                                                                binding.content.categoryList.setAdapter(categoryAdapter);
                                                                                // Observers
                                                                                viewModel.categories.observe(this, new CategoryObserver(this, 1));

                                                                                binding.content.quizList
                                                                                        .addOnScrollListener(new ScrollListener(0, this));

                                                                                // Question Adapter
                                                                                QuizSetDiffCallback diffCallback = QuizSetAdapter.ITEM_CALLBACK;
                                                                                QuizSetAdapter adapter = new QuizSetAdapter(diffCallback);
                                                                                // The adapter's card clicks reach this activity.
                                                                                adapter.activity = this;
                                                                                questionAdapter = adapter;
                                                                                // setHasFixedSize tells RecyclerView that adapter
                                                                                // changes do not change the list's own size, so it
                                                                                // can skip re-measuring on updates.
                                                                                binding.content.quizList.setHasFixedSize(true);
                                                                                binding.content.quizList.setNestedScrollingEnabled(true);
                                                                                binding.content.quizList
                                                                                        .setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                                                                                binding.content.quizList.setAdapter(questionAdapter);
                                                                                // Observers
                                                                                viewModel.selectedCategory.observe(this, new CategoryObserver(this, 0));
                                                                                // Each CategoryObserver is tied to this activity's
                                                                                // lifecycle and gets its own code: 1 for categories,
                                                                                // 0 for selectedCategory, 2 for counts.
                                                                                viewModel.counts.observe(this, new CategoryObserver(this, 2));
                                                                                exportHelper = new ExportHelper(this);

                                                                                // Excel Import: handle SEND and VIEW intents
                                                                                // A recreated activity has handled its intent already.
                                                                                Intent intent = getIntent();
                                                                                String action = savedInstanceState == null ? intent.getAction() : null;
                                                                                String type = intent.getType();

                                                                                if (Intent.ACTION_SEND.equals(action) && type != null) {
                                                                                    // SEND intents are imported only when the MIME type
                                                                                    // starts with one of these two spreadsheet types;
                                                                                    // VIEW intents below are imported whatever their
                                                                                    // type.
                                                                                    if (type.startsWith("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") ||
                                                                                            type.startsWith("application/vnd.ms-excel")) {

                                                                                        Uri uri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
                                                                                        if (uri != null) {
                                                                                            try {
                                                                                                // Persisting read access throws when the sender
                                                                                                // granted no persistable permission. The error is
                                                                                                // only logged, and importFromUri still runs.
                                                                                                getContentResolver().takePersistableUriPermission(
                                                                                                        uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                                                            } catch (Exception e) {
                                                                                                Log.e("ExcelImport", "Permission persist failed: " + e.getMessage());
                                                                                            }
                                                                                            importFromUri(uri);
                                                                                        }
                                                                                    }
                                                                                }

                                                                                if (Intent.ACTION_VIEW.equals(action)) {
                                                                                    Uri fileUri = intent.getData();
                                                                                    if (fileUri != null) {
                                                                                        try {
                                                                                            getContentResolver().takePersistableUriPermission(
                                                                                                    fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                                                        } catch (Exception e) {
                                                                                            Log.e("ExcelImport", "Permission persist failed: " + e.getMessage());
                                                                                        }
                                                                                        importFromUri(fileUri);
                                                                                    }
                                                                                }

                                                                                // MainStartupTask code 2 runs on a new plain thread,
                                                                                // not on the main thread.
                                                                                Runnable demoTask = new MainStartupTask(this, 2);
                                                                                new Thread(demoTask).start();
                                                                                // Reset an out-of-range test timer
                                                                                if (preferences.getTestTimer() > 210) {
                                                                                    // A TEST_TIMER above 210 is rewritten to 30 in the
                                                                                    // "TEXT_SIZE" file. This also leaves
                                                                                    // preferences.sharedPreferences pointing at that
                                                                                    // file.
                                                                                    AppPreferences prefs = preferences;
                                                                                    (prefs.editor = (prefs.sharedPreferences = prefs.context.getSharedPreferences("TEXT_SIZE",
                                                                                            Context.MODE_PRIVATE)).edit()).putInt("TEST_TIMER", 30);
                                                                                    prefs.editor.apply();
                                                                                }

                                                                                final Context context = getApplicationContext();
                                                                                UpdateComponent component;
                                                                                // The update component is built once and cached in
                                                                                // the static ViewFinder.component. Holding the class
                                                                                // lock keeps two callers from building it twice. The
                                                                                // application context is preferred, and the given
                                                                                // context is used only if it is null.
                                                                                synchronized (ViewFinder.class) {
                                                                                    if (ViewFinder.component == null) {
                                                                                        Context applicationContext = context.getApplicationContext();
                                                                                        final Context appContext = applicationContext != null ? applicationContext : context;
                                                                                        ContextModule provider = new ContextModule(appContext);
                                                                                        ViewFinder.component = new UpdateComponent(provider);
                                                                                    }
                                                                                    component = ViewFinder.component;
                                                                                }

                                                                                AppUpdateClient updateClient = (AppUpdateClient) component.provider.get();
                                                                                appUpdateManager = updateClient;

                                                                                // The same ActivityHolder is stored in
                                                                                // installStateListener so that onDestroy can remove
                                                                                // exactly this instance.
                                                                                final ActivityHolder activityUpdateDelegate = installStateListener = new ActivityHolder(this);

                                                                                // Client lock first, then registry lock, the same
                                                                                // order unregisterUpdateListener uses.
                                                                                synchronized (updateClient) {
                                                                                    UpdateListenerRegistry registry = updateClient.listenerRegistry;
                                                                                    synchronized (registry) {
                                                                                        registry.logger.info("registerListener");
                                                                                        registry.listeners.add(activityUpdateDelegate);
                                                                                        registry.refresh();
                                                                                    }
                                                                                }
                                                                                // checkForUpdate reads appUpdateManager, so it can
                                                                                // run only after the assignment above.
                                                                                checkForUpdate();

                                                                                // startConnection reports to ConnectionListener code
                                                                                // 2; the ConfigOption (27) and OptionHolder (6) are
                                                                                // passed through as built.
                                                                                ConfigOption wrapper = new ConfigOption(27);
                                                                                OptionHolder option = new OptionHolder(6);
                                                                                (updateManager = new BillingConnection(wrapper, this, option))
                                                                                        .startConnection(new ConnectionListener(2, this));

                                                                                // The background task runs only when "TestEdit" is
                                                                                // absent or false and "Old_User" is absent or true:
                                                                                // nothing stores "TestEdit", so a first start seeds.
                                                                                if (!AppPreferences.getPreferences(this).getBoolean("TestEdit", false)
                                                                                        && AppPreferences.getPreferences(this).getBoolean("Old_User", true)) {
                                                                                    // A single-thread executor runs TaskRunnable code 0
                                                                                    // with a main-looper handler. Calling shutdown()
                                                                                    // right after execute still lets that task finish,
                                                                                    // and then the thread ends.
                                                                                    ExecutorService executor = Executors.newSingleThreadExecutor();
                                                                                    Handler handler = new Handler(Looper.getMainLooper());
                                                                                    executor.execute(new TaskRunnable(0, this, handler));
                                                                                    executor.shutdown();
                                                                                }
                                                                                // Set late in onCreate; showEditDialog's keyboard
                                                                                // task depends on it.
                                                                                inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                                                                                // Exactly one of the premium button and the premium
                                                                                // label is visible, depending on the stored premium
                                                                                // flag.
                                                                                if (preferences.isPremium()) {
                                                                                    binding.premiumButton.setVisibility(View.GONE);
                                                                                    binding.premiumText.setVisibility(View.VISIBLE);
                                                                                } else {
                                                                                    binding.premiumButton.setVisibility(View.VISIBLE);
                                                                                    binding.premiumText.setVisibility(View.GONE);
                                                                                }
                                                                                StringLookupFunction lookup = new StringLookupFunction(0, this);
                                                                                SaveEntryFunction saveCallback = new SaveEntryFunction(this);
                                                                                // BackupManager receives all its collaborators
                                                                                // through fields rather than a constructor, so each
                                                                                // must be assigned before the manager is used.
                                                                                BackupManager backupManager = new BackupManager();
                                                                                backupManager.executor = Executors.newSingleThreadExecutor();
                                                                                backupManager.handler = new Handler(Looper.getMainLooper());
                                                                                backupManager.activity = this;
                                                                                backupManager.viewModel = viewModel;
                                                                                backupManager.exportHelper = exportHelper;
                                                                                backupManager.lookup = lookup;
                                                                                backupManager.saveCallback = saveCallback;
                                                                                dataLoader = backupManager;

                                                                                // MainClickListener codes 0 to 6 go to these seven
                                                                                // views; code 7 is used by the update snackbar.
                                                                                binding.premiumText.setOnClickListener(new MainClickListener(this, 0));
                                                                                binding.premiumButton.setOnClickListener(new MainClickListener(this, 1));
                                                                                binding.themeButton.setOnClickListener(new MainClickListener(this, 2));
                                                                                binding.content.emptyButton
                                                                                        .setOnClickListener(new MainClickListener(this, 3));
                                                                                binding.profileButton.setOnClickListener(new MainClickListener(this, 4));
                                                                                binding.fabAdd.setOnClickListener(new MainClickListener(this, 5));
                                                                                binding.addButton.setOnClickListener(new MainClickListener(this, 6));
                                                                                OnBackPressedDispatcher onBackPressedRegistry = getOnBackPressedDispatcher();
                                                                                final BackPressCallback backPressHandler = new BackPressCallback(this, 0);
                                                                                // The callback is added without a lifecycle owner,
                                                                                // so it stays registered with the dispatcher unless
                                                                                // it is removed.
                                                                                onBackPressedRegistry.addCallback(backPressHandler);
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // Breaking out of bindViews skips the content-view
                                                            // error and reaches the root-level error, where
                                                            // missingId names the root view that failed.
                                                            break bindViews;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached when a view inside the content container is missing;
                                    // contentId is tracked separately from missingId because these lookups
                                    // search contentView, not the root.
                                    String message = "Missing required view with ID: "
                                            .concat(contentView.getResources().getResourceName(contentId));
                                    throw new NullPointerException(message);
                                }
                                // contentView itself was not found, so its own id becomes the one
                                // reported.
                                missingId = 2131296707;
                            }
                        }
                    }
                }
            }
            // Reached when a view in the outer layout is missing; missingId holds the id of the first
            // lookup that failed, so the message names that view.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that control
            // ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The flag is cleared for every result and set again only for request code 1 when the first
     * result, the read permission, was granted; the write result is not checked. An empty result
     * array, as when the request is interrupted, leaves it false.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        storagePermissionGranted = false;
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                storagePermissionGranted = true;
                ToastHelper.createShort(Toast.LENGTH_SHORT, this, "Click again").show();

            }
        }
    }

    /**
     * On each start, the share prompt shows when MAIN_ACTIVITY is false and telegram is true; both
     * default to true, so a missing MAIN_ACTIVITY never shows it. For non-premium users, an empty
     * "to_day" is seeded with today and nothing is scheduled. A stored date different from today
     * posts MainStartupTask code 0 after 2 s, and the same date does nothing.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (!AppPreferences.getPreferences(this).getBoolean("MAIN_ACTIVITY", true) && AppPreferences.getPreferences(this).getBoolean("telegram", true)) {
            showShareDialog();
        }
        if (!preferences.isPremium()) {
            String savedToDay = AppPreferences.getPreferences(this).getString("to_day", "");
            ArrayList items = AppUtils.selectedQuestions;
            Date currentTime = Calendar.getInstance().getTime();
            // Both places use "yyyy-MM-dd" in the default locale and compare plain strings, so
            // changing the pattern here or in showDailyDialog alone breaks the match.
            String currentDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(currentTime);
            if (savedToDay.isEmpty()) {
                AppPreferences.getPreferences(this).edit().putString("to_day", currentDay).apply();
            } else if (!savedToDay.equals(currentDay)) {
                Handler delayHandler = new Handler(Looper.getMainLooper());
                Runnable testlimit = new MainStartupTask(this, 0);
                delayHandler.postDelayed(testlimit, 2000L);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Registration happens once in onCreate, so the listener is removed only at destroy.
        unregisterUpdateListener();
        // shutdown() rejects new backup tasks but lets queued ones finish, and it does not block
        // this call.
        dataLoader.executor.shutdown();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased to Throwable at run time, so the original object,
        // checked or not, is thrown as it is, and no return value is ever produced.
        throw (T) thrown;
    }
}
