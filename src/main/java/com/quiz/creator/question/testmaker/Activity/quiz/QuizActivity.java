/*
 * Runs a timed quiz over the questions of one test. onCreate reads the test id, timer length and
 * attempt type from the launching Intent, loads or reuses the question list, shows it in a
 * vertically snapping RecyclerView and starts a countdown. The same list object is also published
 * as AppUtils.selectedQuestions, which the submit summary counts from. Favorites are questions
 * stored in folders of one category: loadFavoriteQuestions caches them, updateFavoriteIcon matches
 * the current question against them by content, and showFolderChooser or showNewFolderDialog file
 * it. Every exit goes through showInterstitial, which either defers to an interstitial task or
 * finishes or opens FinalResultActivity directly.
 */
package com.quiz.creator.question.testmaker.Activity.quiz;

import activitybinding.QuizBinding;

import adapter.GridAdapter;
import quiz.adapter.QuizAnswerAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.compat.AlertParams;
import app.dialog.AlertDialogBuilder;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.quiz.creator.question.testmaker.Helper.AdsManager;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.Helper.AppUtils;
import com.quiz.creator.question.testmaker.Helper.ResultCallback;
import com.quiz.creator.question.testmaker.R;

import databinding.DialogFolderBinding;
import dialogbinding.GridDialogBinding;


import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicReference;

import app.listeners.DialogActionListener;
import app.listeners.DialogDismissListener;
import app.listeners.DispatchClickListener;
import app.listeners.BackPressCallback;
import app.listeners.MultiClickListener;
import app.listeners.DialogButtonDismissListener;

import model.Question;
import model.QuestionEntry;

import app.quiz.callbacks.ActivityCountDownTimer;
import app.quiz.callbacks.DividerAdListener;
import app.quiz.callbacks.InterstitialShowTask;
import app.quiz.callbacks.QuizButtonListener;
import app.quiz.callbacks.PagerScrollListener;
import app.quiz.callbacks.QuizDialogListener;
import app.quiz.callbacks.QuizNavigationListener;
import app.quiz.callbacks.SingleChoiceListener;

import dialog.LoadingHelper;
import sheet.AnswerSheet;
import summary.SummaryDialogBinding;

import app.viewmodel.TestViewModel;


public class QuizActivity extends AppCompatActivity implements ResultCallback {

    public static final int MODE_DEFAULT = 0;
    public static final int initialState = 0, DEFAULT_VALUE = 0;

    public QuizBinding binding;

    public AdView adView;

    public GridAdapter gridAdapter;
    public QuizAnswerAdapter questionAdapter;
    public int timerMinutes;
    /**
     * Read as the adapter position of the question on screen by updateFavoriteIcon and onResume.
     */
    public int currentIndex;

    /**
     * Remaining countdown time; openResult subtracts it from totalMillis to report the time taken.
     */
    public long millisLeft;
    /**
     * Full test length in milliseconds, timerMinutes * 60 * 1000; for 30 minutes that is
     * 1,800,000.
     */
    public long totalMillis;
    public long testId;

    public BottomSheetDialog gridDialog;
    public CountDownTimer countDownTimer;
    public AppPreferences preferences;

    /**
     * Launch mode from the Intent; 2 makes onCreate reuse AppUtils.reattemptQuestions, and the
     * value is forwarded to FinalResultActivity.
     */
    public int attemptType;
    public SoundPool soundPool;

    /**
     * The only loaded sound whose id is kept, so it is the only one playSound can play.
     */
    public int clickSoundId;

    /**
     * Raw list filled by loadFavoriteQuestions and read as Question elements by
     * updateFavoriteIcon.
     */
    public final ArrayList favoriteQuestions = new ArrayList<>();
    public int correctAnswers = 0;
    public int offlineCloseCount = 0;
    public AnswerSheet answerSheet;
    /** The ad loading dialog InterstitialShowTask closes; null while none is shown. */
    public LoadingHelper adsDialog;
    public AlertDialog folderDialog;
    /**
     * After onCreate this is the same list object as AppUtils.selectedQuestions, so a change made
     * through either reference is seen by both.
     */
    public ArrayList questions;

    public TestViewModel viewModel;
    public int wrongAnswers = 0;
    public int skippedCount = 0;

    /**
     * The stored favorite that matched the current question; showFolderChooser reads its quizCatId
     * in edit mode.
     */
    public Question favoriteQuestion;
    public boolean isFavorite = false;

    /**
     * Matches by content rather than by reference: question text, correct answer and all four
     * options must agree before the current question counts as a favorite.
     */
    public final void updateFavoriteIcon() {
        for (Question element : (ArrayList<Question>) favoriteQuestions) {
            if (element.questions.equals(((Question) questions.get(currentIndex)).questions)
                    && element.correctAns == ((Question) questions.get(currentIndex)).correctAns
                    && element.optionA.equals(((Question) questions.get(currentIndex)).optionA)
                    && element.optionB.equals(((Question) questions.get(currentIndex)).optionB)
                    && element.optionC.equals(((Question) questions.get(currentIndex)).optionC)
                    && element.optionD.equals(((Question) questions.get(currentIndex)).optionD)) {
                isFavorite = true;
                favoriteQuestion = element;
                break;
            }
            // Reset after each non-matching element, so the flag ends false unless a match
            // triggered the break above.
            isFavorite = false;
        }
        if (!isFavorite) {
            ((MaterialButton) binding.favoriteButton).setIcon(ContextCompat.getDrawable(this, R.drawable.fav_border));
        } else {
            ((MaterialButton) binding.favoriteButton).setIcon(ContextCompat.getDrawable(this, R.drawable.fav_right));
        }
    }

    /**
     * Clearing first keeps repeated calls from stacking duplicates; the result concatenates each
     * folder's questions in the order the folders are returned.
     */
    public final void loadFavoriteQuestions() {
        // folders of the favorites category
        ArrayList<QuestionEntry> folders = viewModel.getTestsByCategory(1414141733L);
        favoriteQuestions.clear();
        for (QuestionEntry folder : folders) {
            favoriteQuestions.addAll(viewModel.getQuestionsByTest(folder.id));
        }
    }

    public final void showNewFolderDialog() {
        DialogFolderBinding folderBinding = DialogFolderBinding.inflate(getLayoutInflater());
        AlertDialogBuilder builder = new AlertDialogBuilder(this, 0);
        AlertParams params = builder.params;
        params.title = "New Folder";
        params.message = "Create a new folder to add some favorite questions.";
        params.iconId = R.drawable.ic_folder_border;
        params.view = folderBinding.getRoot();
        // The Add listener receives the binding, from which the typed folder name can be read.
        builder.setPositiveButton("Add", new DialogActionListener(4, this, folderBinding));
        builder.setNegativeButton(R.string.cancel, new DialogButtonDismissListener(12));
        folderBinding.input.setHint("Enter folder name");
        builder.create().show();
    }

    /** The name the ad listeners call. */
    public final void openResultScreen() { openResult(); }

    /**
     * Reports time_taken as totalMillis - millisLeft; a 30-minute test with 12 minutes left gives
     * 1,800,000 - 720,000 = 1,080,000 ms.
     */
    public final void openResult() {
        startActivity(new Intent(this, FinalResultActivity.class)
                .putExtra("time_taken", totalMillis - millisLeft)
                .putExtra("cat_id", testId)
                .putExtra("types", 0)
                .putExtra("attemptType", attemptType));
        // Finishing removes the quiz, so back from the result screen does not return to it.
        finish();
    }

    /**
     * Checks the sound preference on each call, defaulting to on, then plays the click once at
     * full volume on both channels, priority 0, no loop, normal rate.
     */
    public final void playSound(int delay) {
        if (!AppPreferences.getPreferences(this).getBoolean("sound", true)) {
            return;
        }
        soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
    }

    /** The name the dialog, timer and scroll listeners call. */
    public final void showAdThenExit(boolean isComplete, boolean isFinish) { showInterstitial(isComplete, isFinish); }

    /**
     * With no ready interstitial, an ad still loading, or the activity closing, the flags decide
     * the exit: isComplete true does nothing here, isFinish true just finishes, and both false
     * opens the result screen.
     */
    public final void showInterstitial(boolean isComplete, boolean isFinish) {

        if (AdsManager.interstitialAd == null || isFinishing() || isDestroyed() || AdsManager.adLoading) {
            if (!isComplete) {
                if (isFinish) {
                    // The finishing and destroyed checks stop finish from being called a second
                    // time.
                    if (!isFinishing() && !isDestroyed()) {
                        finish();
                    }
                } else {
                    openResult();
                }
            }
            return;
        }
        // The answer sheet is hidden before the ad task is scheduled.
        if (answerSheet != null) {
            answerSheet.hide();
        }
        // Runs on the main looper after one second and passes both flags on to
        // InterstitialShowTask.
        new Handler(Looper.getMainLooper()).postDelayed(new InterstitialShowTask(this, isComplete, isFinish, 0), 1000L);
    }

    /** The name the navigation listener calls. */
    public final void showSummaryDialog(String title) { showSubmitDialog(title); }

    public final void showSubmitDialog(String title) {
        playSound(3);
        SummaryDialogBinding summaryBinding = SummaryDialogBinding.inflate(getLayoutInflater());
        BottomSheetDialog summaryDialog = new BottomSheetDialog(this);
        // A touch outside the sheet does not close it.
        summaryDialog.setCanceledOnTouchOutside(false);
        summaryDialog.setContentView(summaryBinding.root);
        summaryDialog.create();
        // Counts answered questions as those whose selectedAns is not -1; with 10 questions and 7
        // answered the sheet shows "Total Question: 10" and "Attempt Question: 7".
        int attCount = 0;
        for (int i = 0; i < AppUtils.selectedQuestions.size(); i++) {
            if (AppUtils.selectedQuestions.get(i).selectedAns != -1) {
                attCount++;
            }
        }
        String count = "Total Question: " + questions.size();
        ((MaterialTextView) summaryBinding.totalText).setText(count);
        count = "Attempt Question: " + attCount;
        ((MaterialTextView) summaryBinding.attemptText).setText(count);
        MaterialButton actionButton = (MaterialButton) summaryBinding.actionButton;
        actionButton.setText(title);
        summaryDialog.show();
        // The confirm button gets the same title shown on it, so MultiClickListener receives the
        // label the caller chose.
        actionButton.setOnClickListener(new MultiClickListener(this, title, summaryDialog, 5));

        ((MaterialButton) summaryBinding.secondaryButton).setOnClickListener(new DispatchClickListener(1, this, summaryDialog));
        ((MaterialButton) summaryBinding.dismissButton).setOnClickListener(new DialogDismissListener(summaryDialog, 7));
    }

    /** First-run hint shown when "next" is on; its button turns the hint off. */
    public final void showNextHint() {
        AlertDialogBuilder builder = new AlertDialogBuilder(this, 0);
        builder.params.title = "Next question";
        builder.params.message = "Swipe up for the next question and down for the previous one.";
        builder.setPositiveButton("Got it", null);
        AlertDialog hint = builder.create();
        hint.show();
        // The listener is replaced only after show, because getButton returns null until the
        // dialog has been created.
        hint.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new QuizButtonListener(this, hint, 0));
    }

    @Override
    public final void onResult(int value) {
        // Any result value just plays the click sound; the value is not read.
        playSound(3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = QuizBinding.inflate(getLayoutInflater());
        // Keeps the screen on for the whole quiz.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(binding.getRoot());
        // The test id comes from the "ide" extra, defaulting to 0; the "timer" extra defaults to
        // 30 minutes.
        testId = getIntent().getLongExtra("ide", 0L);
        timerMinutes = getIntent().getIntExtra("timer", 30);
        attemptType = getIntent().getIntExtra("attemptType", 0);
        viewModel = new ViewModelProvider(this).get(TestViewModel.class);
        QuestionEntry currentQuestionEntry = viewModel.getTestById(testId);
        ((MaterialToolbar) binding.toolbar).setTitle(currentQuestionEntry.testTitle);
        preferences = new AppPreferences(this);
        // Attempt type 2 re-runs the list staged in AppUtils.reattemptQuestions and is never shuffled;
        // other types load from the database and may be shuffled.
        if (attemptType == 2) {
            ((MaterialToolbar) binding.toolbar).setSubtitle("Re-attempt");
            questions = AppUtils.reattemptQuestions;
        } else {
            questions = viewModel.getQuestionsByTest(testId);
            if (preferences.isRandomQuestions()) {
                // Shuffling happens before the list is shared or handed to the adapter, so the
                // adapter, grid and AppUtils.selectedQuestions all see the same order.
                Collections.shuffle(questions);
            }
        }
        AppUtils.selectedQuestions = questions;
        int startPosition = getIntent().getIntExtra("quz_position", 0);
        answerSheet = new AnswerSheet(this);
        questionAdapter = new QuizAnswerAdapter(questions, this);
        ((RecyclerView) binding.questionList).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) binding.questionList).setAdapter(questionAdapter);
        loadFavoriteQuestions();
        SoundPool.Builder soundPoolBuilder = new SoundPool.Builder().setMaxStreams(4);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        soundPoolBuilder.setAudioAttributes(audioAttributes);
        soundPool = soundPoolBuilder.build();
        // Four sounds are loaded, but only the click sound's id is stored.
        soundPool.load(this, R.raw.sound_answer, 1);
        soundPool.load(this, R.raw.sound_complete, 1);
        clickSoundId = soundPool.load(this, R.raw.sound_click, 1);
        soundPool.load(this, R.raw.sound_false, 1);
        totalMillis = timerMinutes * 60 * 1000L;
        // The timer runs one second longer than totalMillis, so a 30-minute test starts it at
        // 1,801,000 ms.
        countDownTimer = new ActivityCountDownTimer(this, totalMillis + 1000L, 0).start();
        PagerSnapHelper pagerSnapper = new PagerSnapHelper();
        pagerSnapper.attachToRecyclerView((RecyclerView) binding.questionList);
        ((RecyclerView) binding.questionList).addOnScrollListener(new PagerScrollListener(0, this, pagerSnapper));
        // The counter always starts as "1/N", for example "1/25", even when the list later scrolls
        // to startPosition.
        String countText = "1/" + questions.size();
        ((TextView) binding.questionCounter).setText(countText);
        // Replacing null with an empty list lets the one empty check below close the quiz in both
        // cases.
        if (AppUtils.selectedQuestions == null) {
            AppUtils.selectedQuestions = new ArrayList<>();
        }
        // This check runs after the adapter, sounds and timer are set up; the early return leaves
        // them to onDestroy, which cancels the timer and releases the sounds.
        if (AppUtils.selectedQuestions.isEmpty()) {
            Toast.makeText(this, "No questions found for this test!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Marks the first question with status 1 before any scrolling takes place.
        AppUtils.selectedQuestions.get(0).status = 1;
        AppUtils.selectedTimer = timerMinutes;
        if (startPosition > 0) {
            ((RecyclerView) binding.questionList).scrollToPosition(startPosition);
        }
        updateFavoriteIcon();
        // The swipe hint appears 1.5 seconds after creation while the "next" preference is on,
        // which is the default.
        if (AppPreferences.getPreferences(this).getBoolean("next", true)) {
            new Handler(Looper.getMainLooper()).postDelayed(this::showNextHint, 1500L);
        }

        // Non-premium users get a banner whose unit id is read from the ads preferences key
        // "banner_qus"; the container is cleared first so it holds a single banner.
        if (!preferences.isPremium()) {
            adView = new AdView(this);
            adView.setAdUnitId(AdsManager.getAdsPreferences(this).getString("banner_qus", ""));
            adView.setAdSize(AdSize.BANNER);
            ((FrameLayout) binding.adContainer).removeAllViews();
            ((FrameLayout) binding.adContainer).addView(adView);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = requestBuilder.build();
            adView.setAdListener(new DividerAdListener(this, 0));
            adView.loadAd(adRequest);
        }

        // The grid sheet is built once here and kept in gridDialog; its adapter is sized by the
        // question count.
        GridDialogBinding gridBinding = GridDialogBinding.inflate(getLayoutInflater());
        gridDialog = new BottomSheetDialog(this);
        gridDialog.setCanceledOnTouchOutside(false);
        gridAdapter = new GridAdapter(this, questions.size());
        gridBinding.list.setAdapter(gridAdapter);
        gridDialog.setContentView(gridBinding.getRoot());
        gridDialog.create();
        // Each control gets a QuizNavigationListener with its own code from 0 to 7, and the
        // listener acts on that code.
        gridBinding.button.setOnClickListener(new QuizNavigationListener(this, 2));
        ((MaterialButton) binding.previousButton).setOnClickListener(new QuizNavigationListener(this, 0));
        ((MaterialButton) binding.nextButton).setOnClickListener(new QuizNavigationListener(this, 1));
        ((MaterialButton) binding.gridButton).setOnClickListener(new QuizNavigationListener(this, 3));
        ((MaterialButton) binding.favoriteButton).setOnClickListener(new QuizNavigationListener(this, 4));
        ((MaterialButton) binding.actionButton).setOnClickListener(new QuizNavigationListener(this, 5));
        ((MaterialButton) binding.submitButton).setOnClickListener(new QuizNavigationListener(this, 6));
        ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(new QuizNavigationListener(this, 7));

        // Back presses go through BackPressCallback, registered against this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 2));
    }

    @Override
    public final void onDestroy() {
        // The banner is detached from its parent before being destroyed, and the field is nulled
        // so the onPause and onResume guards skip it.
        if (adView != null) {
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
            adView.destroy();
            adView = null;
        }
        // The timer would otherwise still run out and open the result screen for this closed quiz.
        countDownTimer.cancel();
        // Releasing the pool frees every loaded sound, so playSound must not run after this point.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (adView != null) {
            // Pauses the banner while the activity is in the background.
            adView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Rebinds the current item and, when there is one, the next item; with 10 questions
            // and currentIndex 9 only item 9 is refreshed.
            questionAdapter.notifyItemRangeChanged(currentIndex, 1);
            if (currentIndex < questions.size() - 1) {
                questionAdapter.notifyItemRangeChanged(currentIndex + 1, 1);
            }
        } catch (Exception exception) {
        }
        // When negative marking is on, which is the default, the row shows the correct and
        // incorrect points read from AppPreferences with + and - prefixes.
        if (AppPreferences.getPreferences(this).getBoolean("negative", true)) {
            ((LinearLayout) binding.negativeContainer).setVisibility(View.VISIBLE);
            ((TextView) binding.positiveValue).setText("+" + AppPreferences.getCorrectPoint(this));
            ((TextView) binding.negativeValue).setText("-" + AppPreferences.getInCorrectPoint(this));
        } else {
            ((LinearLayout) binding.negativeContainer).setVisibility(View.GONE);
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Builds parallel lists of folder titles and ids in the same order; with no folders at all it
     * opens the new-folder dialog instead.
     */
    public final void showFolderChooser(boolean editMode) {
        LinkedList titles = new LinkedList<>();
        LinkedList folderIds = new LinkedList<>();
        ArrayList<QuestionEntry> folders = viewModel.getTestsByCategory(1414141733L);
        for (QuestionEntry folder : folders) {
            titles.add(folder.testTitle);
            folderIds.add(Long.valueOf(folder.id));
        }
        if (folderIds.isEmpty()) {
            showNewFolderDialog();
            return;
        }
        // Edit mode preselects the folder of the matched favorite, while add mode starts on the
        // first folder.
        int curIdx = editMode ? folderIds.indexOf(favoriteQuestion.quizCatId) : 0;
        String[] folderNames = (String[]) titles.toArray(new String[0]);
        // The AtomicReference lets SingleChoiceListener change the chosen folder id after this
        // method returns, and the Add listener reads it; it starts as the first folder's id.
        AtomicReference selectedLongId = new AtomicReference<>();
        selectedLongId.set((Long) folderIds.get(0));
        AlertDialogBuilder builder = new AlertDialogBuilder(this, 0);
        AlertParams params = builder.params;
        params.iconId = R.drawable.ic_folder_border;
        params.title = "Choose favorite folder";
        builder.setSingleChoiceItems(folderNames, curIdx, new SingleChoiceListener(this, editMode, curIdx, selectedLongId, folderIds, 0));
        builder.setPositiveButton(R.string.add, new DialogActionListener(3, this, selectedLongId));
        builder.setNegativeButton(R.string.cancel, new DialogButtonDismissListener(11));
        // The neutral "New Folder" button is handled by QuizDialogListener.
        QuizDialogListener newFolderListener = new QuizDialogListener(this, 0);
        params.neutralButtonText = "New Folder";
        params.neutralButtonListener = newFolderListener;
        folderDialog = builder.create();
        folderDialog.show();
        // The positive button is relabelled only after show, since getButton returns null before
        // the dialog exists.
        if (editMode) {
            // In edit mode the positive button removes the question from its folder.
            folderDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.alert_dialog_edit_folder);
        }
    }
}
