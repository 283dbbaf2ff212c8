/*
 * Shows the questions of one test in a list, with the test's title, time, score and creation date
 * in the toolbar, and handles the test's menu actions: changing its time, renaming it, moving it
 * to another category, opening a PDF view, deleting it, exporting it and listing its questions in
 * a bottom sheet. onCreate reads the test's id and details from the launching intent, builds the
 * view binding, view model and list adapter, and observes the questions through the view model.
 * Each dialog is given listener objects built with this activity, so its public fields act as
 * shared state between the activity and those listeners. The menu handlers use binding, viewModel,
 * syncHelper and quizId, so they rely on onCreate having set them first.
 */
package com.quiz.creator.question.testmaker.Activity.quizAdmin;

import dialog.LoadingHelper;

import app.listeners.ButtonClickListener;
import app.listeners.DialogActionListener;
import app.listeners.DialogButtonDismissListener;
import app.listeners.DialogDismissListener;
import app.listeners.LiveDataObserver;
import app.listeners.ScrollListener;
import app.listeners.TextSizeChangeListener;

import app.pdf.QuestionSourceClickListener;
import app.pdf.EditParams;
import app.pdf.ExcelExportTask;
import app.pdf.FolderDialogListener;
import app.pdf.QuestionsEditDialogListener;

import quiz.adapter.QuizAnswerAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import adapters.QuestionsEditPresenter;

import databinding.DialogAddOptionsBinding;
import databinding.DialogChipListBinding;

import app.viewmodel.TestViewModel;

import model.CategoryItem;
import model.QuestionEntry;

import databinding.DialogFolderBinding;
import app.binding.QuestionsEditBinding;

import app.callbacks.SubcategoryCancelListener;
import timepicker.TimePickerBinding;
import views.QuestionSelectionCallback;

import com.quiz.creator.question.testmaker.R;
import com.quiz.creator.question.testmaker.Helper.AdsManager;
import com.quiz.creator.question.testmaker.Helper.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;


import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import app.compat.AlertParams;
import app.dialog.AlertDialogBuilder;

import toast.ToastHelper;

/**
 * Fields are public because the listener classes constructed with this activity read and write
 * them, for example pendingMinutes from the time dialog and actionMode from the selection
 * callback.
 */
public class QuestionsEditActivity extends AppCompatActivity {

    /**
     * Null while no selection is active; updateActionModeTitle only acts when it is non-null.
     */
    public ActionMode actionMode;
    public QuestionsEditBinding binding;
    public QuestionsEditPresenter adapter;
    public TestViewModel viewModel;
    /**
     * Read from the "qusID" extra with a default of 0, and used as the key for every view-model
     * call and export in this class.
     */
    public long quizId;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Test length in minutes, from the "CAT_TIME" extra with a default of 30.
     */
    public int testTime;
    public String testTitle;
    public QuestionSelectionCallback selectionCallback;
    public LoadingHelper syncHelper;
    /**
     * Seeded with the clamped slider value each time the time dialog opens, so it holds a valid
     * minute count even if the slider is never moved.
     */
    public int pendingMinutes;

    /**
     * A new single-thread executor is created on every call, so each export runs on its own worker
     * thread, which ends once the export is done. The main-looper handler is passed to the task so
     * that its results can be posted back to the UI thread.
     */
    public final void exportXlsx(String fileName, long testId) {
        // The executor is local, so nothing outside this method can queue more work on it.
        ExecutorService background = Executors.newSingleThreadExecutor();
        Handler main = new Handler(Looper.getMainLooper());

        // Ensure the cache directory exists
        File cacheDir = new File(getCacheDir() + "/csv_files");
        // Created before the task is queued so the task can write into it; mkdirs also creates any
        // missing parent folders.
        if (!cacheDir.exists()) cacheDir.mkdirs();

        // Shown on the UI thread before the task starts, so the indicator is visible for the whole
        // export.
        syncHelper.showLoading();

        background.execute(new ExcelExportTask(
                this, cacheDir, fileName, testId, main));
        // shutdown still lets the already queued task run but accepts no new work, so the thread
        // ends once the export returns.
        background.shutdown();
    }

    /**
     * Recomputes the action-mode title from the adapter's current selection size; it is meant to
     * run after every selection change.
     */
    public final void updateActionModeTitle() {
        int count = adapter.getSelectedItems().size();
        if (actionMode != null) {
            // Dropping to zero selected items ends the action mode and re-extends the floating
            // button.
            if (count == 0) {
                actionMode.finish();
                binding.fab.extend();
            } else {
                // For example, 3 selected items give the title "3 selected"; invalidate then lets
                // the action-mode menu refresh for the new count.
                String title = String.valueOf(count) + " selected";
                actionMode.setTitle(title);
                actionMode.invalidate();
            }
        }
    }

    /**
     * Opens a bottom sheet offering two ways to add questions; both option listeners hold the same
     * dialog so either can close it after acting.
     */
    public void add_question(View v) {
        DialogAddOptionsBinding optionBinding = DialogAddOptionsBinding.inflate(getLayoutInflater());
        BottomSheetDialog overlayDialog = new BottomSheetDialog(this);
        overlayDialog.setContentView(optionBinding.root);

        // The final argument, 0 here and 1 below, is what tells the shared listener class which of
        // the two rows was tapped.
        QuestionSourceClickListener optionClickListener =
                new QuestionSourceClickListener(this, overlayDialog, 0);
        optionBinding.addOption.setOnClickListener(optionClickListener);

        QuestionSourceClickListener importOptionClickListener1 =
                new QuestionSourceClickListener(this, overlayDialog, 1);
        optionBinding.importOption.setOnClickListener(importOptionClickListener1);

        DialogDismissListener dismissDialogOnClickListener =
                new DialogDismissListener(overlayDialog, 12);
        optionBinding.closeButton.setOnClickListener(dismissDialogOnClickListener);
        overlayDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window draws behind the system bars, so the layout itself has to handle insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // The layout is inflated with no parent, so its root becomes the content view after the
        // checks below pass.
        View root = getLayoutInflater().inflate(R.layout.activity_quiz_list, null, false);
        // id always holds the resource checked last, so if any lookup returns null the exception
        // at the end names the exact missing view.
        int id = R.id.app_bar_layout;
        // The first five lookups are only tested against null; their results are not kept or
        // passed to the binding.
        if (((AppBarLayout) m3.b_2.h(R.id.app_bar_layout, root)) != null) {
            id = R.id.chip_group;
            if (((TextView) m3.b_2.h(R.id.chip_group, root)) != null) {
                id = R.id.create_at;
                if (((TextView) m3.b_2.h(R.id.create_at, root)) != null) {
                    id = R.id.details;
                    if (((TextView) m3.b_2.h(R.id.details, root)) != null) {
                        id = R.id.noQuiz;
                        if (((TextView) m3.b_2.h(R.id.noQuiz, root)) != null) {
                            id = R.id.quiz_name;
                            TextView quizNameText = (TextView) m3.b_2.h(R.id.quiz_name, root);
                            if (quizNameText != null) {
                                id = R.id.quiz_status;
                                TextView quizStatusText =
                                        (TextView) m3.b_2.h(R.id.quiz_status, root);
                                if (quizStatusText != null) {
                                    id = R.id.q_fab;
                                    ExtendedFloatingActionButton qFab =
                                            (ExtendedFloatingActionButton) m3.b_2.h(R.id.q_fab, root);
                                    if (qFab != null) {
                                        id = R.id.quiz_score;
                                        TextView quizScoreText = (TextView) m3.b_2.h(R.id.quiz_score, root);
                                        if (quizScoreText != null) {
                                            // The root is cast directly, so the layout's root
                                            // element is expected to be a CoordinatorLayout.
                                            CoordinatorLayout coordinatorRoot = (CoordinatorLayout) root;
                                            id = R.id.recycler_view;
                                            RecyclerView questionsRecyclerView =
                                                    (RecyclerView) m3.b_2.h(R.id.recycler_view, root);
                                            if (questionsRecyclerView != null) {
                                                id = R.id.toolbar;
                                                MaterialToolbar topToolbar =
                                                        (MaterialToolbar) m3.b_2.h(R.id.toolbar, root);
                                                if (topToolbar != null) {
                                                    id = R.id.toolbar_txt1;
                                                    TextView toolbarCreateAtText =
                                                            (TextView) m3.b_2.h(R.id.toolbar_txt1, root);
                                                    if (toolbarCreateAtText != null) {
                                                        id = R.id.toolbar_txt2;
                                                        TextView toolbarTimeText =
                                                                (TextView) m3.b_2.h(R.id.toolbar_txt2, root);
                                                        if (toolbarTimeText != null) {

                                                            // The binding is built only after every lookup
                                                            // succeeded, so none of its views can be null.
                                                            binding =
                                                                    new QuestionsEditBinding(coordinatorRoot, quizNameText, quizStatusText, qFab, quizScoreText, questionsRecyclerView,
                                                                            topToolbar, toolbarCreateAtText, toolbarTimeText);
                                                            setContentView(coordinatorRoot);
                                                            // Missing extras fall back to 0 for the id, 30
                                                            // minutes for the time and 0 for the score; a
                                                            // missing title or date stays null.
                                                            quizId = getIntent().getLongExtra("qusID", 0L);
                                                            testTitle = getIntent().getStringExtra("CAT_NAME");
                                                            testTime = getIntent().getIntExtra("CAT_TIME", 30);
                                                            int score = getIntent().getIntExtra("score", 0);
                                                            String date = getIntent().getStringExtra("createAt");
                                                            getIntent().getLongExtra("subId", 0L);

                                                            binding.toolbar.setTitle(testTitle);
                                                            // Set after the title, so that the action bar keeps the set's name.
                                                            setSupportActionBar(binding.toolbar);
                                                            binding.timeText.setText(AppUtils.formatMinutes(testTime));
                                                            binding.scoreText.setText(score + "%");
                                                            binding.createdAtText.setText(date);

                                                            // The action-mode callback the adapter starts selection with.
                                                            selectionCallback = new QuestionSelectionCallback(this);

                                                            // Created before any menu action can call
                                                            // showLoading on it.
                                                            syncHelper = new LoadingHelper(this);
                                                            // The view model is scoped to this activity, so it
                                                            // outlives configuration changes.
                                                            viewModel = new ViewModelProvider(this).get(TestViewModel.class);

                                                            // The diff callback lets the list animate only the
                                                            // rows that changed when a new question list is
                                                            // submitted.
                                                            adapter = new QuestionsEditPresenter(QuestionsEditPresenter.DIFF_CALLBACK);

                                                            // The list starts outside selection mode, and the
                                                            // callback is given before any long-press can start
                                                            // an action mode.
                                                            adapter.selectionMode = false;
                                                            adapter.callback = selectionCallback;
                                                            binding.recyclerView.setHasFixedSize(true);
                                                            binding.recyclerView.setNestedScrollingEnabled(true);
                                                            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                                                            binding.recyclerView.setAdapter(adapter);

                                                            // The observer is tied to this activity's lifecycle,
                                                            // so it stops receiving question lists once the
                                                            // activity is destroyed.
                                                            viewModel.getQuestionsLiveData(quizId).observe(this, new LiveDataObserver(3, this));

                                                            // 210 is the slider's maximum; for example, a stored
                                                            // time of 250 is written back as 30 minutes for this
                                                            // test, while the label above still shows 250.
                                                            if (testTime > 210)
                                                                viewModel.updateTestTime(30, quizId);

                                                            adapter.onItemClickListener = new SubcategoryCancelListener(4, this);

                                                            binding.recyclerView.addOnScrollListener(new ScrollListener(3, this));
                                                            binding.fab.setOnClickListener(new ButtonClickListener(2, this));
                                                            // Returning here skips the exception below, which is
                                                            // reached only when a lookup failed.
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
                    }
                }
            }
        }
        // id is the resource of the first null lookup, thanks to the assignments made before each
        // check.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.quiz_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Each branch except the time dialog, when it opens, and the move branch's early exits
        // falls through to the shared tail at the end, which invalidates the menu and defers to
        // the superclass.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The toolbar's up arrow is routed through the back dispatcher, so any registered back
            // callbacks run as for a system back press.
            getOnBackPressedDispatcher().onBackPressed();
        } else if (itemId == R.id.time_management) {
            // The time dialog repeats the onCreate pattern: each lookup is checked for null and id
            // records which one is being tried.
            View root = getLayoutInflater().inflate(R.layout.activity_dialog_quiz_time_choser_list, null, false);
            int id = R.id.cancel_txt;
            if ((MaterialTextView) m3.b_2.h(R.id.cancel_txt, root) != null) {
                id = R.id.save_time_txt;
                MaterialTextView saveTime = (MaterialTextView) m3.b_2.h(R.id.save_time_txt, root);
                if (saveTime != null) {
                    id = R.id.time_choser;
                    Slider timeSlider = (Slider) m3.b_2.h(R.id.time_choser, root);
                    if (timeSlider != null) {
                        ConstraintLayout timeRoot = (ConstraintLayout) root;
                        // The binding is handed to the slider listener so that it can update the
                        // label as the slider moves.
                        TimePickerBinding timeUpBinding =
                                new TimePickerBinding(timeRoot, saveTime, timeSlider);
                        AlertDialogBuilder timeBuilder = new AlertDialogBuilder(this, 0);
                        timeBuilder.setTitle(R.string.change_quiz_time);
                        AlertParams timeParams = timeBuilder.params;
                        timeParams.view = timeRoot;
                        timeParams.cancelable = true;
                        DialogButtonDismissListener dismiss =
                                new DialogButtonDismissListener(16);
                        timeBuilder.setNegativeButton(R.string.cancel, dismiss);
                        QuestionsEditDialogListener changeTimeClick =
                                new QuestionsEditDialogListener(this, 0);
                        timeBuilder.setPositiveButton(R.string.change, changeTimeClick);
                        // The range 1 to 210 matches the 210-minute cap enforced in onCreate.
                        timeSlider.setValueFrom(1f);
                        timeSlider.setValueTo(210f);

                        // Clamped to the slider's range before it is set.
                        float safeValue = testTime;
                        // For example, a testTime of 0 becomes 1 and a testTime of 250 becomes
                        // 210; setting a value outside the range would fail.
                        if (safeValue < timeSlider.getValueFrom())
                            safeValue = timeSlider.getValueFrom();
                        if (safeValue > timeSlider.getValueTo())
                            safeValue = timeSlider.getValueTo();
                        timeSlider.setValue(safeValue);

                        // The label and pendingMinutes are set by hand because the change listener
                        // is added only after setValue, so it does not fire for the starting
                        // value.
                        saveTime.setText(AppUtils.formatMinutes((long) safeValue));
                        pendingMinutes = (int) safeValue;

                        timeSlider.addOnChangeListener(new TextSizeChangeListener(this, timeUpBinding, 1));
                        timeBuilder.create().show();

                        invalidateOptionsMenu();
                        // This early return repeats the shared tail's two steps itself.
                        return super.onOptionsItemSelected(item);
                    }
                }
            }

            // Reached only when one of the three dialog views was not found.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        } else if (itemId == R.id.rename) {
            // Rename dialog; its text field is prefilled with the current toolbar title, so the
            // user edits the existing name.
            DialogFolderBinding popupBinding = DialogFolderBinding.inflate(getLayoutInflater());
            AlertDialogBuilder popupBuilder = new AlertDialogBuilder(this, R.style.MaterialAlertDialog_App_Icon);
            AlertParams popupDialog = popupBuilder.params;
            popupDialog.title = "Update SubCategory Name";
            popupDialog.iconId = 2131230940;
            popupDialog.view = popupBinding.root;
            FolderDialogListener folderClickListener =
                    new FolderDialogListener(this, popupBinding, 0);
            popupBuilder.setPositiveButton("Update", folderClickListener);
            DialogButtonDismissListener cancelClickListener =
                    new DialogButtonDismissListener(18);
            popupBuilder.setNegativeButton(R.string.cancel, cancelClickListener);
            CharSequence popupTitle = binding.toolbar.getTitle();
            popupBinding.input.setText(popupTitle);
            popupBuilder.create().show();
        } else if (itemId == R.id.move_to) {
            // The test's current category id, used to leave that category out of the choices.
            long categoryId = viewModel.getTestById(quizId).sId;
            ArrayList<CategoryItem> categories = viewModel.getVisibleCategories();
            // Stops before building a dialog when the view model returns no categories.
            if (categories.isEmpty()) {
                Toast.makeText(this, "No categories found.", Toast.LENGTH_SHORT).show();
                invalidateOptionsMenu();
                return super.onOptionsItemSelected(item);
            }

            // Prepare display names and corresponding IDs
            ArrayList<String> moveNames = new ArrayList<>();
            ArrayList<Long> moveIds = new ArrayList<>();

            // For example, categories with ids 1, 2 and 3 and a current category of 2 give names
            // for 1 and 3 and the ids [1, 3], at matching indexes.
            for (CategoryItem cat : categories) {
                if (cat.id == categoryId) {
                    // Skip the current category
                    continue;
                }
                moveNames.add(cat.catName);
                moveIds.add((long) cat.id);
            }

            // Covers the case where the only category is the test's own.
            if (moveIds.isEmpty()) {
                Toast.makeText(this, "No other category available.", Toast.LENGTH_SHORT).show();
                invalidateOptionsMenu();
                return super.onOptionsItemSelected(item);
            }

            // Selected category ID
            AtomicLong selectedMoveCategoryId = new AtomicLong(moveIds.get(0)); // Default to first item

            // Convert to string array for dialog
            String[] catNameArray = moveNames.toArray(new String[0]);

            // Show dialog
            AlertDialogBuilder moveBuilder = new AlertDialogBuilder(this, 0);
            AlertParams moveDialog = moveBuilder.params;
            moveDialog.title = "Choose a Category";
            DialogActionListener causeDialogListener = new DialogActionListener(10, selectedMoveCategoryId, moveIds);
            // Index 0 is checked at first, which matches the starting value taken from
            // moveIds.get(0).
            moveBuilder.setSingleChoiceItems(catNameArray, 0, causeDialogListener); // 0 = default selection
            DialogActionListener moveClickListener =
                    new DialogActionListener(8, this, selectedMoveCategoryId);

            moveBuilder.setPositiveButton("Move", moveClickListener);
            moveBuilder.setNegativeButton(R.string.cancel, null);
            // The dialog cannot be dismissed from outside, so it closes only through Move or
            // Cancel.
            moveDialog.cancelable = false;
            moveBuilder.create().show();

        } else if (itemId == R.id.downloadPdf) {
            // Opens the PDF screen for this test, passing its id and title as extras.
            Intent intent = new Intent(this, PdfViewActivity.class);
            intent.putExtra("pdfId", quizId);
            intent.putExtra("sub_name", testTitle);
            startActivity(intent);
        } else if (itemId == R.id.delete) {
            // Confirmation dialog; deletion runs only through the positive button's listener.
            AlertDialogBuilder deleteBuilder = new AlertDialogBuilder(this, R.style.MaterialAlertDialog_App_Icon);
            AlertParams deleteDialog = deleteBuilder.params;
            deleteDialog.title = "Delete SubCategory";
            deleteDialog.iconId = R.drawable.delete_icon;
            deleteBuilder.setMessage(R.string.delete_alert_message);
            deleteDialog.cancelable = true;
            QuestionsEditDialogListener deleteClickListener =
                    new QuestionsEditDialogListener(this, 3);
            deleteBuilder.setPositiveButton(R.string.delete, deleteClickListener);
            DialogButtonDismissListener cancelDeleteClickListener =
                    new DialogButtonDismissListener(22);
            deleteBuilder.setNegativeButton(R.string.cancel, cancelDeleteClickListener);
            deleteBuilder.create().show();
        } else if (itemId == R.id.csvExport) {
            String quizName = testTitle;
            long testId = quizId;
            // With an interstitial loaded and not loading, the loading indicator is shown and an
            // EditParams runnable with the same name and id is posted after 1000 ms; otherwise the
            // export starts at once.
            if (AdsManager.interstitialAd != null && !AdsManager.adLoading) {
                syncHelper.showLoading();
                Handler handler = new Handler();
                handler.postDelayed(new EditParams(this, testId, quizName), 1000L);
            } else {
                exportXlsx(quizName, testId);
            }
        } else if (itemId == R.id.addFavorite) {
            // The test's questions are stored in the static AppUtils.selectedQuestions, so they
            // stay reachable from other classes after the sheet is closed.
            AppUtils.selectedQuestions.clear();
            AppUtils.selectedQuestions = viewModel.getQuestionsByTest(quizId);
            if (AppUtils.selectedQuestions.isEmpty()) {
                ToastHelper.makeText(this, "No Questions this category.\n Please add Question!", Toast.LENGTH_SHORT).show();
            } else {
                DialogChipListBinding binding2 = DialogChipListBinding.inflate(getLayoutInflater());
                BottomSheetDialog optionsDialog = new BottomSheetDialog(this);
                optionsDialog.setDismissWithAnimation(true);
                // Touches outside the sheet do not close it; the close button wired below does.
                optionsDialog.setCanceledOnTouchOutside(false);
                // This local adapter is separate from the activity's adapter field, which keeps
                // driving the main list.
                QuizAnswerAdapter adapter = new QuizAnswerAdapter(this, AppUtils.selectedQuestions);
                binding2.recyclerView.setAdapter(adapter);

                // The chip group is hidden because the sheet here shows only the question list.
                binding2.chipGroup.setVisibility(View.GONE);
                optionsDialog.setContentView(binding2.root);

                optionsDialog.create();
                optionsDialog.show();

                DialogDismissListener dismiss =
                        new DialogDismissListener(optionsDialog, 11);
                binding2.closeButton.setOnClickListener(dismiss);
            }
        }
        // Invalidating asks the system to rebuild the options menu after the action.
        invalidateOptionsMenu();
        return super.onOptionsItemSelected(item);
    }

    /** The name the new-folder dialog calls once a folder is added. */
    public final void refreshFolders() { showFavoriteFolderDialog(); }

    /**
     * Lists the tests returned for a fixed category id, leaving out this test, as single-choice
     * items with a button to create a new folder.
     */
    public final void showFavoriteFolderDialog() {
        List<String> names = new LinkedList<>();
        // names and ids are filled together in the same loop, so index i in one matches index i in
        // the other, which the choice listener relies on.
        List<Long> ids = new LinkedList<>();
        long folderId = 1414141733L;
        ArrayList<QuestionEntry> tests = viewModel.getTestsByCategory(folderId);
        for (QuestionEntry folder : tests) {
            // This test is left out so it cannot be chosen as its own target.
            if (folder.id != quizId) {
                names.add(folder.testTitle);
                ids.add(folder.id);
            }
        }

        String[] folderNameArray = names.toArray(new String[0]);
        AlertDialogBuilder folderBuilder = new AlertDialogBuilder(this, 0);
        AlertParams folderDialog = folderBuilder.params;
        folderDialog.iconId = R.drawable.ic_favourite_colored;
        folderDialog.title = "Choose favorite folder";
        DialogActionListener causeMoveFolderIdListener = new DialogActionListener(9, this, ids);
        // Index 0 is checked at first; when no other test qualifies, the list is empty and only
        // the buttons are usable.
        folderBuilder.setSingleChoiceItems(folderNameArray, 0, causeMoveFolderIdListener); // 0 = default selection
        DialogButtonDismissListener cancelDismissAction =
                new DialogButtonDismissListener(19);
        folderBuilder.setNegativeButton("Cancel", cancelDismissAction);

        // The neutral button opens folder creation through the shared dialog listener class.
        QuestionsEditDialogListener createFolderListener =
                new QuestionsEditDialogListener(this, 2);
        folderDialog.neutralButtonText = "New Folder";
        folderDialog.neutralButtonListener = createFolderListener;
        // Not cancelable, so the dialog closes only through its buttons or a choice listener.
        folderDialog.cancelable = false;
        folderBuilder.create().show();
    }
}
