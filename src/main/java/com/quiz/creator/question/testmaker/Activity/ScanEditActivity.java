/*
 * Edits a scanned or typed text document and turns its paragraphs into quiz questions. onCreate
 * reads the intent extras and decides between a new entry and a stored scan, which it loads by id;
 * it also loads emoticons from an asset, observes categories and connects the view listeners. The
 * textEditor menu action turns line breaks into blank lines, splits the content into blocks and
 * groups every optionCount blocks into a highlighted preview sheet. insertRecord creates a test
 * row, and insertQuestions then stores one Question per group under that id, reading the
 * contentParts and optionCount left by the preview step. Going back stores a new entry directly,
 * or asks before updating a stored scan.
 */
package com.quiz.creator.question.testmaker.Activity;

import dialog.LoadingHelper;

import listeners.ActivityRunnable;
import app.listeners.CheckChangeListener;
import app.listeners.DeleteItemTask;
import app.listeners.ScanEditOptionsClickListener;
import listeners.DialogClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.HighlightSearchTask;
import app.listeners.ItemClickListener;
import app.listeners.LiveDataObserver;
import app.listeners.MultiClickListener;
import listeners.ScanClickListener;
import app.listeners.SelectionActionModeCallback;
import app.listeners.TextSizeChangeListener;
import app.listeners.TaskRunnable;
import listeners.TextSpanFactory;
import app.listeners.TextWatcherAdapter;

import app.viewmodel.ScanViewModel;
import app.viewmodel.TestViewModel;

import binding.EmoticonDialogBinding;
import binding.ScanEditBinding;
import binding.TextSizeDialogBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import adapters.EmoticonAdapter;
import holder.SizeLabelHolder;
import androidx.core.content.ContextCompat;
import app.dialog.AlertDialogBuilder;
import toast.ToastHelper;
import model.Question;
import model.QuestionEntry;
import model.ScanItem;
import common.DialogScanPreviewBinding;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quiz.creator.question.testmaker.Helper.AdsManager;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.Helper.AppUtils;
import com.quiz.creator.question.testmaker.Helper.ResultCallback;
import com.quiz.creator.question.testmaker.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as the ResultCallback for the emoticon list: onResult receives a list position and inserts
 * that emoticon at the cursor.
 */
public class ScanEditActivity extends AppCompatActivity implements ResultCallback {

    /**
     * Mode value given to the DialogClickListener for the positive button of the save dialog.
     */
    public static final int NO_FLAG = 0;
    /**
     * Main-thread handler used by onStart to post infoDialogRunnable after a delay.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ActivityRunnable infoDialogRunnable = new ActivityRunnable(this, 1);
    /**
     * Emoticons shown in the picker, taken from the first line of the asset file split on commas.
     */
    public final ArrayList<String> emoticons = new ArrayList<>();
    /**
     * Every line of the emoticon asset file; only the first line is turned into emoticons.
     */
    public ArrayList<String> emoticonLines;
    /**
     * Passed to the LiveDataObserver that is registered on allCategories in onCreate.
     */
    public final ArrayList observedItems = new ArrayList<>();
    public final SelectionActionModeCallback selectionCallback = new SelectionActionModeCallback(this);
    public LoadingHelper progressHelper;
    /**
     * Content blocks split on blank lines; filled by the textEditor action and read again by
     * insertQuestions.
     */
    public String[] contentParts;
    /**
     * Blocks per question, counting the question text itself: 5 means a question plus four
     * options. -1 means no count has been chosen yet, and the textEditor action then shows the top
     * panel instead of a preview.
     */
    public int optionCount = -1;
    public ScanEditBinding viewBinding;
    /**
     * Both are -1 when the intent carries no such extra; scanId -1 means no stored scan is being
     * edited.
     */
    public long scanId, qusId;
    public ScanViewModel scanViewModel;
    public TestViewModel questionViewModel;
    /**
     * Decides what back does: true stores the content as a new scan item, false opens the save
     * prompt.
     */
    public boolean isNewEntry = false;
    public String categoryName;
    public AppPreferences prefsHelper;
    public long pendingId = -1;
    public SharedPreferences languagePrefs;
    /**
     * Re-read from the "languages" preferences on every resume.
     */
    public int languageIndex;

    public String pendingText;
    public boolean hasChanges = false;
    /**
     * The textEditor action schedules its delayed preview task only when this is above zero.
     */
    public int scrollOffset = 0;
    public LinkedList queue;

    /**
     * Set to the saved size each time the text size sheet opens, so it holds a value before the
     * slider moves.
     */
    public int textSize;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ScanEditBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        setSupportActionBar(viewBinding.toolbar);

        // Get the ID of the selected entry from the intent
        scanId = getIntent().getLongExtra("scanId", -1);

        // The "intent" extra together with scanId picks one of three start modes below.
        String intent = getIntent().getStringExtra("intent");
        qusId = getIntent().getLongExtra("qusId", -1);
        categoryName = getIntent().getStringExtra("category_name");
        questionViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        scanViewModel = new ViewModelProvider(this).get(ScanViewModel.class);

        // A new entry opened from another screen: the cursor is shown, and the title becomes the
        // category name, or the current date and time when no category was passed.
        if (intent != null && intent.equals("activity") && scanId == -1) {
            isNewEntry = true;
            viewBinding.contentEdit.setCursorVisible(true);
            if (categoryName != null) {
                viewBinding.titleEdit.setText(categoryName);
            } else {
                String title = AppUtils.getCurrentDateTime();
                viewBinding.titleEdit.setText(title);
            }
        } else if (scanId != -1) {
            // An existing scan is read synchronously by id, and its title and content fill the
            // editors.
            ScanItem doc = scanViewModel.getOCByIdSync(scanId);
            viewBinding.titleEdit.setText(doc.title);
            viewBinding.contentEdit.setText(doc.content);
            isNewEntry = false;
        } else {
            // No scan id and no "activity" extra: treated as a new entry with empty fields.
            isNewEntry = true;
        }

        prefsHelper = new AppPreferences(this);
        languagePrefs = getSharedPreferences("languages", Context.MODE_PRIVATE);
        // The dropdown is filled from the option_counts array resource.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.option_counts, android.R.layout.simple_spinner_dropdown_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        viewBinding.languageDropdown.setAdapter(adapter);
        viewBinding.languageDropdown.setOnItemClickListener(new ItemClickListener(this, 1));

        // Reads the emoticon asset line by line until readLine returns null; on an IOException the
        // error text is shown in a toast.
        try {
            emoticonLines = new ArrayList<String>();
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("emoticons1.txt")));
            String emoticon = reader.readLine();

            while (emoticon != null) {
                emoticonLines.add(emoticon);
                emoticon = reader.readLine();
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "" + e, Toast.LENGTH_SHORT).show();
        }

        // Only the first line of the asset is used; "a,b,c" becomes three emoticons.
        String[] list = emoticonLines.get(0).split(",");
        emoticons.addAll(Arrays.asList(list));

        LiveData categories = questionViewModel.allCategories;
        categories.observe(this, new LiveDataObserver(0, observedItems));
        progressHelper = new LoadingHelper(this);

        // An interstitial is requested only for non-premium users, and only when no load is
        // running and none is already held. The ad key comes from the "add_qus" preference.
        if (!prefsHelper.isPremium() && !AdsManager.adLoading && AdsManager.interstitialAd == null) {
            SharedPreferences preferences = AdsManager.getAdsPreferences(this);
            String key = preferences.getString("add_qus", "");
            AdsManager.loadAd(this, key);
        }

        viewBinding.processButton.setOnClickListener(new ScanClickListener(this, 2));
        viewBinding.actionButton.setOnClickListener(new ScanClickListener(this, 3));
        viewBinding.toolbar.setNavigationOnClickListener(new ScanClickListener(this, 0));
        viewBinding.inputEdit.addTextChangedListener(new TextWatcherAdapter(this, 0));
        viewBinding.doneButton.setOnClickListener(new ScanClickListener(this, 1));
        viewBinding.toggleButton.setOnCheckedChangeListener(new CheckChangeListener(this, 1));
        viewBinding.contentEdit.setCustomSelectionActionModeCallback(selectionCallback);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Read on every resume, so a value stored while another screen was open is seen here.
        languageIndex = languagePrefs.getInt("lan", 0);
    }

    @Override
    public final void onStart() {
        super.onStart();
        SharedPreferences prefs = AppPreferences.getPreferences(this);
        // The info dialog flag defaults to true. While it stays true, each start posts the
        // runnable to run one second later.
        boolean firstTimeUser = prefs.getBoolean("info_dialog", true);
        if (firstTimeUser) {
            handler.postDelayed(infoDialogRunnable, 1000);
        }
    }

    @Override
    public final void onBackPressed() {
        // New entries are stored as a new scan item without asking. Existing ones get a YES/NO
        // dialog.
        if (isNewEntry) {
            saveContent();
            super.onBackPressed();
        } else {
            AlertDialogBuilder dialog = new AlertDialogBuilder(this, 0);
            dialog.setTitle("Save Changes ?").setMessage("Press YES to save changes");
            dialog.setPositiveButton("YES", new DialogClickListener(this, NO_FLAG));
            dialog.setNegativeButton("NO", new DialogClickListener(this, 1));
            dialog.create().show();
        }
    }

    // Positive answer of the save dialog: stores the edited title and content, then leaves the
    // screen
    public static void saveAndExit(ScanEditActivity activity, DialogInterface dialogInterface) {
        // Only a non-blank title or content overwrites the stored value. Blank input leaves the
        // stored field as it was.
        String newTitle = activity.viewBinding.titleEdit.getText().toString().trim();
        if (!newTitle.isEmpty()) {
            activity.scanViewModel.updateTitle(newTitle, activity.scanId);
        }
        Editable text = activity.viewBinding.contentEdit.getText();
        Objects.requireNonNull(text);
        String content = text.toString().trim();
        if (!content.isEmpty()) {
            activity.scanViewModel.updateContent(content, activity.scanId);
        }
        dialogInterface.dismiss();
        // Leaves through finishWithoutPrompt, so the overridden onBackPressed and its dialog are
        // not reached again.
        activity.finishWithoutPrompt();
    }

    // Negative answer of the save dialog: leaves the screen without storing the content
    public static void exitWithoutSaving(ScanEditActivity activity, DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        activity.finishWithoutPrompt();
    }

    /**
     * Calls the base back handling directly, which skips this class's save logic.
     */
    private void finishWithoutPrompt() {
        super.onBackPressed();
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.scan_edit_menu, menu);
        // Each check mark mirrors the current visibility of the action button, the top panel and
        // the bottom panel.
        boolean vMenu = viewBinding.actionButton.getVisibility() == View.VISIBLE;
        menu.findItem(R.id.sFloating).setChecked(vMenu);
        boolean vTop = viewBinding.topPanel.getVisibility() == View.VISIBLE;
        menu.findItem(R.id.top_panel).setChecked(vTop);
        boolean vQuick = viewBinding.bottomPanel.getVisibility() == View.VISIBLE;
        menu.findItem(R.id.bottom_panel).setChecked(vQuick);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.fullScreen) {

            // Leaving full screen clears the window flag and makes the system bars visible again.
            if (item.isChecked()) {
                item.setChecked(false);
                View decorView = getWindow().getDecorView();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                decorView.invalidate();
            } else {
                // Hides the navigation and status bars. The immersive flag keeps them hidden until
                // the user swipes from an edge.
                item.setChecked(true);
                View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
                decorView.invalidate();
            }

        } else if (id == R.id.top_panel) {

            if (item.isChecked()) {
                item.setChecked(false);
                viewBinding.topPanel.setVisibility(View.GONE);
            } else {
                item.setChecked(true);
                viewBinding.topPanel.setVisibility(View.VISIBLE);
            }

        } else if (id == R.id.resultClipboard) {

            // The whole trimmed content is copied as plain text under the clip label "label".
            String text = viewBinding.contentEdit.getText().toString().trim();
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("label", text);
            clipboardManager.setPrimaryClip(clipData);
            ToastHelper.makeStyled(Toast.LENGTH_SHORT, this, "Copied!").show();

        } else if (id == R.id.emoticonDialog) {

            // The emoticon sheet opens expanded and ignores back presses and outside touches. It
            // can only be closed from its own close button.
            EmoticonDialogBinding emoticonBinding = EmoticonDialogBinding.inflate(getLayoutInflater());
            BottomSheetDialog dialog = new BottomSheetDialog(this);
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            EmoticonAdapter emoticonAdapter = new EmoticonAdapter(emoticons, this);
            emoticonBinding.emoticonList.setAdapter(emoticonAdapter);
            dialog.setContentView(emoticonBinding.getRoot());
            dialog.create();
            dialog.show();
            emoticonBinding.closeButton.setOnClickListener(new DialogDismissListener(dialog, 5));

        } else if (id == R.id.textEditor) {

            // Every run of line breaks becomes one blank line, so each non-empty line becomes its
            // own block. For example "Q1\nA\nB" becomes "Q1\n\nA\n\nB", which splits into three
            // blocks.
            normalizeNewlines();

            Editable edit = viewBinding.contentEdit.getText();
            if (edit != null) {
                String text = edit.toString().trim();
                contentParts = text.split("\n\n");
            }

            // At least two blocks are needed: one question and one option.
            if (contentParts.length > 1) {

                // No option count chosen yet: the top panel is shown so one can be picked, and no
                // preview is built.
                if (optionCount == -1) {
                    viewBinding.topPanel.setVisibility(View.VISIBLE);
                    viewBinding.inputLayout.setFocusable(true);
                } else if (contentParts.length > optionCount - 1) {

                    SpannableStringBuilder spannable = new SpannableStringBuilder();

                    try {

                        // Each question takes optionCount consecutive blocks: the question text, then its options
                        for (int i = 0; i < contentParts.length / optionCount; i++) {
                            // Each group starts with a highlighted label such as "{1}", "{2}" and
                            // so on.
                            String newCount = "{" + (i + 1) + "}";
                            int highColor = ContextCompat.getColor(this, R.color.winterColor);
                            spannable.append(newCount, new BackgroundColorSpan(highColor), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int next = 1;
                            int n = i * optionCount;
                            for (int j = n; j < (optionCount + n); j++) {
                                // The first block of a group is the question, appended plainly
                                // after the label and a space.
                                if (next == 1) {
                                    spannable.append(" ").append(contentParts[j]).append(("\n"));
                                    next++;
                                } else if (next == 2
                                        || next == 3
                                        || next == 4
                                        || next == 5) {
                                    // The blocks in positions 2 to 5 are options. They are
                                    // coloured with a foreground span on Android P and later, and
                                    // with a BulletSpan (gap 20) in the same colour on older
                                    // versions. Blocks past the fifth in a group are not appended.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                        spannable.append(contentParts[j], TextSpanFactory.foregroundSpan(ContextCompat.getColor(this, R.color.yellowColor)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE).append("\n");
                                    } else {
                                        int color = getResources().getColor(R.color.yellowColor);
                                        spannable.append(contentParts[j], new BulletSpan(20, color), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE).append("\n");
                                    }
                                    next++;
                                }

                            }
                            // This extra newline makes each group end in "\n\n", while lines
                            // inside a group end in a single "\n". Splitting the result on "\n\n"
                            // therefore counts the groups; the trailing empty part is dropped by
                            // split.
                            spannable.append("\n");
                        }

                    } catch (Exception e) {
                        // An exception stops the loop. The preview then shows the groups built
                        // before it.
                        ToastHelper.make(this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    String ques = spannable.toString();
                    String[] parts = ques.split("\n\n");

                    // The preview layout is inflated and then bound again to the same root view.
                    View root = DialogScanPreviewBinding.inflate(getLayoutInflater()).getRoot();

                    DialogScanPreviewBinding editorBinding = DialogScanPreviewBinding.bind(root);

                    BottomSheetDialog dialog = new BottomSheetDialog(this);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                    dialog.setContentView(root);
                    // The root's parent is the bottom sheet container. Expanding it and giving the
                    // root the full display height makes the sheet fill the screen.
                    BottomSheetBehavior.from((View) root.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
                    int height = Resources.getSystem().getDisplayMetrics().heightPixels;
                    editorBinding.getRoot().setMinimumHeight(height);
                    dialog.create();

                    editorBinding.textContent.setText(spannable);
                    // The question count is the number of groups found by the split above.
                    editorBinding.timeText.setText("Total Questions: " + parts.length);
                    editorBinding.titleEdit.setText(R.string.preview);
                    editorBinding.scrollView.setSmoothScrollingEnabled(true);

                    dialog.show();

                    editorBinding.createButton.setOnClickListener(new ScanEditOptionsClickListener(this, dialog, 0));
                    editorBinding.cancelButton.setOnClickListener(new MultiClickListener(this, editorBinding, dialog, 1));
                    editorBinding.copyButton.setOnClickListener(new ScanEditOptionsClickListener(this, dialog, 1));

                    // The delayed task only runs when scrollOffset is above zero. It fires one
                    // second after the preview dialog is shown.
                    if (scrollOffset > 0) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new TaskRunnable(1, this, editorBinding), 1000);
                    }

                } else
                    ToastHelper.make(this, "Please check selected number of options..", Toast.LENGTH_LONG).show();

            } else {
                // Zero or one block: the cursor is shown again so more text can be entered.
                viewBinding.contentEdit.setCursorVisible(true);
                ToastHelper.make(this, "Enter minimum 1 question and 1 option..", Toast.LENGTH_LONG).show();
            }

        } else if (id == R.id.floatingEmoticon) {

            // The runnable is run on the UI thread only while the activity is neither finishing
            // nor destroyed.
            ActivityRunnable runnable = new ActivityRunnable(this, 0);
            if ((isFinishing() || isDestroyed()) == false) {
                runOnUiThread(runnable);
            }

        } else if (id == R.id.bottom_panel) {

            if (item.isChecked()) {
                item.setChecked(false);
                viewBinding.bottomPanel.setVisibility(View.GONE);
            } else {
                item.setChecked(true);
                viewBinding.bottomPanel.setVisibility(View.VISIBLE);
            }

        } else if (id == R.id.sFloating) {
            // Flips the check mark and shows or hides the floating action button to match.
            item.setChecked(!item.isChecked());
            viewBinding.actionButton.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);

        } else if (id == R.id.eClear) {
            // Clears only the content; the title is kept.
            viewBinding.contentEdit.setText("");

        } else if (id == R.id.history) {
            startActivity(new Intent(this, ScannerActivity.class));

        } else if (id == R.id.settingApp) {
            Intent settingIntent = new Intent(this, SettingActivity.class);
            startActivity(settingIntent);

        } else if (id == R.id.setTextSize) {

            View layout = getLayoutInflater().inflate(R.layout.text_size_dialog, null, false);

            TextSizeDialogBinding sizeDialogBinding = TextSizeDialogBinding.bind(layout);

            SizeLabelHolder labelHolder = new SizeLabelHolder();
            labelHolder.label = sizeDialogBinding.textSize;

            BottomSheetDialog dialog = new BottomSheetDialog(this);
            dialog.setContentView(sizeDialogBinding.getRoot());
            dialog.create();

            SharedPreferences textSizePrefs = prefsHelper.getPrefs("TEXT_SIZE");

            // The saved size is read from the "TEXT_SIZE" preferences under "SIZES", and is 18
            // when nothing is stored.
            int savedSize = textSizePrefs.getInt("SIZES", 18);
            sizeDialogBinding.textSize.setText(String.valueOf(savedSize));
            sizeDialogBinding.textSizeProgress.setValue(savedSize);
            textSize = savedSize;

            dialog.show();

            // The change listener is added after setValue, so setting the starting value is not
            // reported to it.
            sizeDialogBinding.textSizeProgress.addOnChangeListener(new TextSizeChangeListener(this, labelHolder, 0));

            sizeDialogBinding.applyButton.setOnClickListener(new ScanEditOptionsClickListener(this, dialog, 2));
            sizeDialogBinding.cancelButton.setOnClickListener(new DialogDismissListener(dialog, 4));
        }

        // The base result is returned for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 555 with RESULT_OK and data is handled. The first entry of the
        // recognition results is appended to the content after a space.
        if (requestCode == 555 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String text = result.get(0);
            Editable editable = viewBinding.contentEdit.getText();
            Objects.requireNonNull(editable);
            String content = editable.toString() + " " + text;
            // setText replaces the whole text with the old text plus the spoken words.
            viewBinding.contentEdit.setText(content);
        }
    }

    /** The name the save sheet calls: stores the parsed questions under the new test. */
    public final void applyRecord(long tId) { insertQuestions(tId); }

    /**
     * Builds one Question per group of optionCount blocks, split the same way as in the preview,
     * and inserts each through questionViewModel under the given test id.
     */
    public final void insertQuestions(long tId) {

        try {

            // The progress indicator is stopped here only on failure. On success, the task posted
            // at the end runs five seconds later.
            progressHelper.start();
            // Scratch holders for the block just read; each Question gets its own copies assigned
            // in the switch.
            String option1 = "", option2 = "", option3 = "", option4 = "", option5 = "";

            for (int i = 0; i < contentParts.length / optionCount; i++) {

                Question question = new Question();

                // Options the group will not fill are set to empty strings. With optionCount 3 a
                // group gives the question, A and B, while C and D stay "". With optionCount 5 the
                // switch fills all four options.
                if (optionCount == 2) {
                    question.optionB = "";
                    question.optionC = "";
                    question.optionD = "";
                } else if (optionCount == 3) {
                    question.optionC = "";
                    question.optionD = "";
                } else if (optionCount == 4) {
                    question.optionD = "";
                }

                // The first block of each group is the question text; the blocks after it are
                // the options A to D.
                int option = 1;
                int n = i * optionCount;

                for (int k = n; k < (optionCount + n); k++) {
                    // option counts positions 1 to 5 within the group. Positions past 5 match no
                    // case and are ignored.
                    switch (option) {
                        case 1:
                            option++;
                            option1 = contentParts[k];
                            question.questions = option1;
                            break;

                        case 2:
                            option++;
                            option2 = contentParts[k];
                            question.optionA = option2;
                            break;

                        case 3:
                            option++;
                            option3 = contentParts[k];
                            question.optionB = option3;
                            break;

                        case 4:
                            option++;
                            option4 = contentParts[k];
                            question.optionC = option4;
                            break;

                        case 5:
                            option++;
                            option5 = contentParts[k];
                            question.optionD = option5;
                            break;
                    }

                    // The same values are set on each pass: every new question starts with answer
                    // 1 marked correct, nothing selected and status 0.
                    question.quizCatId = tId;
                    question.correctAns = 1;
                    question.selectedAns = -1;
                    question.status = 0;

                }
                // Called once per complete group; blocks past the last complete group are never
                // stored.
                questionViewModel.insertQuestion(question);
            }

            Handler handler = new Handler(Looper.getMainLooper());

            // Posted with the test id to run five seconds after all inserts have been requested.
            handler.postDelayed(new DeleteItemTask(this, tId, 0), 5000);

        } catch (Exception e) {
            // Any exception stops the progress indicator and shows its message. Questions already
            // passed to insertQuestion are not undone here.
            progressHelper.stop();
            ToastHelper.make(this, e.getMessage() + "", Toast.LENGTH_LONG).show();
        }
    }

    public final void processInputAsync(String inputText, boolean text) {

        // Each call creates its own single-thread executor. The main-thread handler is passed to
        // the task so it can post work back to the UI.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        Editable editable = viewBinding.contentEdit.getText();

        if (editable != null) {
            // The progress indicator is shown only when there is content to search.
            viewBinding.progressIndicator.setVisibility(View.VISIBLE);
            executor.execute(new HighlightSearchTask(this, editable, inputText, text, handler));
        }
        // The thread ends once the queued search is done.
        executor.shutdown();

    }

    public final void normalizeNewlines() {

        Editable text = viewBinding.contentEdit.getText();

        Objects.requireNonNull(text);
        // Trimming first drops leading and trailing breaks, then each run of \r and \n becomes one
        // blank line. "A\r\nB\n\n\nC" becomes "A\n\nB\n\nC".
        String content = text.toString().trim().replaceAll("[\r\n]+", "\n\n");

        viewBinding.contentEdit.setText(content);
    }

    public final void saveContent() {
        Editable content = viewBinding.contentEdit.getText();
        if (content != null) {
            String text = content.toString().trim();
            // Content that is empty or only whitespace is not saved.
            if (!text.isEmpty()) {
                // Each call inserts a new scan item with no image, the trimmed title (possibly
                // empty) and the current date and time.
                ScanItem item = new ScanItem();
                item.img = "";
                item.title = viewBinding.titleEdit.getText().toString().trim();
                item.content = content.toString().trim();
                item.time = AppUtils.getCurrentDateTime();
                scanViewModel.insert(item);
            }
        }
    }

    @Override
    public final void onResult(int pos) {
        // pos indexes the emoticons list. The emoticon goes in at the selection start, and any
        // selected text stays in place.
        String emoticon = emoticons.get(pos);
        int start = viewBinding.contentEdit.getSelectionStart();
        Editable editable = viewBinding.contentEdit.getText();
        if (editable != null) editable.insert(start, emoticon);
    }

    /**
     * Creates a test row dated with today in dd-MM-yyyy format (default locale), using the stored
     * test timer as its total time. The returned id is what insertQuestions stores as quizCatId.
     */
    public final long insertRecord(String testName, long categoryId) {

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String date = format.format(calendar.getTime());
        int testTimer = prefsHelper.getTestTimer();
        long testId;

        try {
            QuestionEntry test = new QuestionEntry();
            test.sId = categoryId;
            test.testTitle = testName;
            test.testDate = date;
            test.totalTime = testTimer;
            testId = questionViewModel.insertTest(test);
        } catch (Exception e) {
            ToastHelper.make(this, e.getMessage(), Toast.LENGTH_LONG).show();
            // When insertTest throws, its message is shown and 1 is returned as the test id.
            testId = 1;
        }
        return testId;
    }

}
