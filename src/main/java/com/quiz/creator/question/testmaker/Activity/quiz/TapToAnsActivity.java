/*
 * Runs a timed tap-to-answer quiz screen that shows one question with four options at a time, for
 * the test id passed in the launching intent. onCreate loads the questions, either from the view
 * model (optionally shuffled) or from the shared re-attempt list, and publishes them through
 * AppUtils.selectedQuestions. nextQuestion advances currentIndex, resets the option views and
 * fades the next question in. When the list runs out it hands control to finishOrShowAd, which
 * shows an interstitial if one is loaded and otherwise opens the result screen. State lives in
 * public fields that the listener objects receive with this activity, and the alias methods give
 * those listeners their call names.
 */
package com.quiz.creator.question.testmaker.Activity.quiz;

import views.ViewLookup;
import timer.QuizTimer;

import app.listeners.DialogActionListener;
import app.listeners.DialogDismissListener;
import app.listeners.DialogButtonDismissListener;
import app.listeners.DispatchClickListener;
import app.listeners.BackPressCallback;
import app.listeners.MultiClickListener;

import app.quiz.callbacks.DividerAdListener;
import app.quiz.callbacks.TapToAnsDelayedAction;
import app.quiz.callbacks.DialogDismissAction;
import app.quiz.callbacks.InterstitialShowTask;
import app.quiz.callbacks.TapToAnsClickListener;
import app.quiz.callbacks.ActivityCountDownTimer;
import app.quiz.callbacks.QuizDialogListener;
import app.quiz.callbacks.SingleChoiceListener;

import adapter.QuestionNumberAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import model.Question;
import model.QuestionEntry;

import app.viewmodel.TestViewModel;

import databinding.ActivityTapToAnsBinding;
import databinding.DialogFolderBinding;
import databinding.QuizDialogBinding;

import summary.SummaryDialogBinding;

import app.dialog.AlertDialogBuilder;

import dialog.LoadingHelper;

import androidx.core.content.ContextCompat;

import androidx.lifecycle.ViewModelProvider;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.Helper.AdsManager;
import com.quiz.creator.question.testmaker.Helper.AppUtils;
import com.quiz.creator.question.testmaker.R;

import androidx.appcompat.app.AlertDialog;
import app.compat.AlertParams;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds every piece of quiz state in public fields, reachable by the listener objects that are
 * built with this activity and an integer code.
 */
public class TapToAnsActivity extends AppCompatActivity {
    public ArrayList<Question> questions, favorites;
    public ActivityTapToAnsBinding binding;
    public BottomSheetDialog resultDialog;
    /**
     * currentIndex indexes questions and only grows; nextQuestion sets revealIndex back to 0 for
     * each new question.
     */
    public int revealIndex = 0, currentIndex = 0, skippedCount = 0;
    public static final int ZERO = 0;
    public static final int initialState = ZERO, DEFAULT_VALUE = ZERO, defaultValue = ZERO;
    public boolean autoNext = false;
    public QuizTimer quizTimer;
    public AdView adView;
    public int timerMinutes, attemptType;
    /**
     * endTime is set in onCreate to the quiz length in milliseconds; the result screen gets
     * endTime minus startTime as time_taken.
     */
    public long endTime, startTime, testId;
    public TestViewModel viewModel;
    public AppPreferences appPreferences;
    public SoundPool soundPool;
    public QuestionNumberAdapter numberAdapter;
    /**
     * questionCount counts advances and wraps to 0 at 30 for non-premium users; the four sound ids
     * come from SoundPool.load in onCreate.
     */
    public int soundOne, soundTwo, soundThree, soundFour, questionCount;
    public boolean isFavorite = false;
    public AlertDialog sheetDialog;
    /** The ad loading dialog InterstitialShowTask closes; null while none is shown. */
    public LoadingHelper adsDialog;
    public Question matchedFavorite;
    public ActivityCountDownTimer countDownTimer;
    /**
     * Filled with 1, 2, 3 and 4 in onCreate and shuffled once, so each run of the screen has one
     * fixed random order.
     */
    public final ArrayList optionOrder;

    public TapToAnsActivity() {
        this.questions = new ArrayList<>();
        this.favorites = new ArrayList<>();
        this.questionCount = ZERO;
        this.optionOrder = new ArrayList();
    }

    /**
     * Compares the current question with every saved favorite by content rather than by identity,
     * then picks the matching icon.
     */
    public final void updateFavoriteIcon() {
        for (Question favorite : favorites) {
            // All six fields must match; question and option text go through equals, so the same
            // text in another test still counts as a favorite.
            if (favorite.questions.equals(questions.get(currentIndex).questions)
                    && favorite.correctAns == questions.get(currentIndex).correctAns
                    && favorite.optionA.equals(questions.get(currentIndex).optionA)
                    && favorite.optionB.equals(questions.get(currentIndex).optionB)
                    && favorite.optionC.equals(questions.get(currentIndex).optionC)
                    && favorite.optionD.equals(questions.get(currentIndex).optionD)) {

                isFavorite = true;
                matchedFavorite = favorite;
                break;
            } else {
                // Each non-matching entry clears the flag, so after the loop it is true only if
                // the entry the loop stopped on matched; matchedFavorite is written only on a
                // match.
                isFavorite = false;
            }
        }

        if (!isFavorite) {
            binding.favoriteButton.setIcon(ContextCompat.getDrawable(this, 2131230949));
        } else {
            binding.favoriteButton.setIcon(ContextCompat.getDrawable(this, 2131230948));
        }
    }

    /**
     * The next button follows isEnabled in every case; isText decides whether the option views
     * follow too.
     */
    public final void setOptionsEnabled(boolean isEnabled, boolean isText) {
        binding.nextButton.setEnabled(isEnabled);
        binding.nextButton.setFocusable(isEnabled);

        if (isText) return;
        // Children 1 to 4 are the option views; child 0 is skipped, the same child whose
        // background nextQuestion clears.
        for (int i = 1; i < 5; i++) {
            binding.optionsLayout.getChildAt(i).setClickable(isEnabled);
            binding.optionsLayout.getChildAt(i).setEnabled(isEnabled);
        }
    }

    /** The name the click and delayed-action listeners call. */
    public final void setOptionsClickable(boolean isEnabled, boolean isText) { setOptionsEnabled(isEnabled, isText); }

    public final void showCreateFolderDialog() {
        DialogFolderBinding folderBinding = DialogFolderBinding.inflate(getLayoutInflater());

        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this, 0);
        AlertParams params = alertDialogBuilder.params;
        params.title = "New Folder";
        params.message = "Create a new folder to add some favorite questions.";
        params.iconId = 2131230909;
        params.view = folderBinding.root;

        // The positive listener gets folderBinding so the typed folder name can be read when the
        // button is pressed.
        alertDialogBuilder.setPositiveButton(2131886119, new DialogActionListener(6, this, folderBinding));
        alertDialogBuilder.setNegativeButton(R.string.cancel, new DialogButtonDismissListener(14));

        folderBinding.input.setHint("Enter folder name");
        // This local shadows the sheetDialog field, which this method leaves unchanged, unlike
        // showFolderChooser.
        AlertDialog sheetDialog = alertDialogBuilder.create();
        sheetDialog.show();
    }

    /** The name the dialog listeners call. */
    public final void showNewFolderDialog() { showCreateFolderDialog(); }

    /**
     * Passes the elapsed time, the test id, a fixed type of 1 and the attempt type to the result
     * screen.
     */
    public final void openResultAndFinish() {
        startActivity(new Intent(TapToAnsActivity.this, FinalResultActivity.class)
                .putExtra("time_taken", endTime - startTime)
                .putExtra("cat_id", testId)
                .putExtra("types", 1)
                .putExtra("attemptType", attemptType));

        // Calling finish again on an activity that is already finishing or destroyed is avoided by
        // this check.
        if (!isFinishing() && !isDestroyed()) finish();
    }

    /** The name the ad listeners call. */
    public final void openResultScreen() { openResultAndFinish(); }

    /** The name the fade listener calls. */
    public final void animateView(int alpha, View view, String text) { fadeOptionView(alpha, view, text); }

    /**
     * Fades the view to the given alpha over 500 ms after a 100 ms delay; the listener gets the
     * alpha, view and text for when the animation ends.
     */
    public final void fadeOptionView(int alpha, View view, String text) {
        view.animate()
                .alpha(alpha)
                .setDuration(500L)
                .setStartDelay(100L)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new DialogDismissAction(this, alpha, view, text));
    }

    /**
     * Plays nothing when the sound preference is off, and it defaults to on when never set.
     */
    public final void playSound(int num) {
        if (AppPreferences.getPreferences(this).getBoolean("sound", true)) {
            // Only 1 to 4 map to a loaded sound; any other number is ignored. Each plays at full
            // volume on both channels, priority 0, no loop, normal rate.
            switch (num) {
                case 1 -> soundPool.play(soundOne, 1.0f, 1.0f, 0, 0, 1.0f);
                case 2 -> soundPool.play(soundTwo, 1.0f, 1.0f, 0, 0, 1.0f);
                case 3 -> soundPool.play(soundThree, 1.0f, 1.0f, 0, 0, 1.0f);
                case 4 -> soundPool.play(soundFour, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        }
    }

    /**
     * Both counters rise before the end check, so with 5 questions the fifth call makes
     * currentIndex 5 and ends the quiz instead of reading past the list.
     */
    public final void nextQuestion() {
        currentIndex++;
        questionCount++;
        if (currentIndex == questions.size()) {
            // The countdown is stopped before the result or ad path runs.
            countDownTimer.cancel();
            finishOrShowAd(false, false);
            return;
        } else {
            binding.nextButton.setText(2131886454);

            // Premium users skip all ad loading and the every-30 check.
            if (!appPreferences.isPremium()) {
                // A new interstitial load starts only when none is loading and none is held.
                if (!AdsManager.adLoading && AdsManager.interstitialAd == null) {
                    SharedPreferences sharedPref = AdsManager.getAdsPreferences(TapToAnsActivity.this);
                    AdsManager.loadAd(TapToAnsActivity.this, sharedPref.getString("play_test", ""));
                }

                // With questionCount starting at 0, the 30th advance gives 30, resets it to 0 and
                // tries an interstitial; the counter is not reset anywhere else in this class.
                if (questionCount == 30) {
                    questionCount = 0;
                    if (!AppUtils.isNetworkAvailable(TapToAnsActivity.this)) {
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(TapToAnsActivity.this, 0);
                        AlertParams params = alertDialogBuilder.params;
                        params.title = "No Internet Connection";
                        params.iconId = 2131231085;
                        params.message = "You are offline please check your internet connection.";
                        params.cancelable = false;
                        alertDialogBuilder.setPositiveButton("Close", null);

                        AlertDialog sheetDialog = alertDialogBuilder.create();
                        sheetDialog.setCancelable(false);
                        sheetDialog.show();

                        sheetDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DispatchClickListener(3, TapToAnsActivity.this, sheetDialog));
                    } else {
                        // load is true, so if no ad is ready finishOrShowAd does nothing and the
                        // quiz just continues.
                        finishOrShowAd(true, false);
                    }
                }
            }
        }
        // Execution falls through to here after the every-30 branch too, so the next question is
        // set up even while an ad is posted.
        revealIndex = 0;

        //Fade Effect
        fadeOptionView(0, binding.optionsLayout, questions.get(currentIndex).questions);

        // The delayed action with code 2 runs one second later, after the 100 ms delay and 500 ms
        // fade have finished.
        new Handler(Looper.getMainLooper()).postDelayed(
                new TapToAnsDelayedAction(TapToAnsActivity.this, 2), 1000L);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                binding.questionText.getLayoutParams();
        // Resets the question area weight each time so the layout always starts from the same
        // share.
        params.weight = 0.18f;
        binding.questionText.setLayoutParams(params);

        //Set Background
        binding.optionsLayout.getChildAt(0).setBackgroundResource(0);
        // Removes any answer colouring left on the four options from the previous question.
        binding.optionsLayout.getChildAt(1).setBackgroundResource(2131230857);
        binding.optionsLayout.getChildAt(2).setBackgroundResource(2131230857);
        binding.optionsLayout.getChildAt(3).setBackgroundResource(2131230857);
        binding.optionsLayout.getChildAt(4).setBackgroundResource(2131230857);
        binding.questionText.setTextColor(ContextCompat.getColor(TapToAnsActivity.this, 2131100700));
        binding.optionOneText.setTextColor(ContextCompat.getColor(TapToAnsActivity.this, 2131100700));
        binding.optionTwoText.setTextColor(ContextCompat.getColor(TapToAnsActivity.this, 2131100700));
        binding.optionThreeText.setTextColor(ContextCompat.getColor(TapToAnsActivity.this, 2131100700));
        binding.optionFourText.setTextColor(ContextCompat.getColor(TapToAnsActivity.this, 2131100700));

        // Runs after currentIndex has moved so the icon reflects the new question.
        updateFavoriteIcon();
    }

    /**
     * Outcomes: with an ad ready it is shown after one second whatever the flags; otherwise load
     * true does nothing, finish true just closes, and both false opens the result screen.
     */
    public final void finishOrShowAd(boolean load, boolean finish) {
        if (AdsManager.interstitialAd != null && !AdsManager.adLoading && !isFinishing() && !isDestroyed()) {
            // Stops the quiz timer so the ad's display time is not counted.
            if (quizTimer != null) quizTimer.stop();
            // The show task receives both flags so it can take the same finish or result path once
            // the ad is done.
            new Handler(Looper.getMainLooper()).postDelayed(
                    new InterstitialShowTask(this, load, finish, 1), 1000L);
        } else if (!load) {
            if (finish) {
                if (!isFinishing() && !isDestroyed()) {
                    finish();
                }
            } else {
                openResultAndFinish();
            }
        }
    }

    /** The name the dialog, timer and scroll listeners call. */
    public final void showAdThenExit(boolean load, boolean finish) { finishOrShowAd(load, finish); }

    /** The names the click listener calls. */
    public final void showExitDialog(String type) { showSummaryDialog(type); }

    /**
     * Only plays the sound for num; nothing else is stored here.
     */
    public final void recordAnswer(int num) { playSound(num); }

    /**
     * Shows a bottom sheet with total and attempted counts whose action button is labelled with
     * type.
     */
    public final void showSummaryDialog(String type) {
        playSound(3);

        SummaryDialogBinding summaryBinding = SummaryDialogBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(summaryBinding.root);
        dialog.create();

        int attemptQus = 0;
        // A question counts as attempted when selectedAns is not -1; for example 10 questions with
        // 4 answered give "Attempt Question: 4".
        for (int i = 0; i < AppUtils.selectedQuestions.size(); i++) {
            if (AppUtils.selectedQuestions.get(i).selectedAns != -1) {
                attemptQus++;
            }
        }

        // questions and AppUtils.selectedQuestions are the same list after onCreate, so the total
        // and the attempted count come from one list.
        String total = "Total Question: " + this.questions.size();
        ((MaterialTextView) summaryBinding.totalText).setText(total);
        String attempt = "Attempt Question: " + attemptQus;
        ((MaterialTextView) summaryBinding.attemptText).setText(attempt);

        MaterialButton button = (MaterialButton) summaryBinding.actionButton;
        button.setText(type);

        dialog.show();

        // The click listener gets the same type string so it can act on the label the button
        // shows.
        button.setOnClickListener(new MultiClickListener(this, type, dialog, 6));

        DispatchClickListener cancelListener = new DispatchClickListener(2, this, dialog);
        ((MaterialButton) summaryBinding.secondaryButton).setOnClickListener(cancelListener);

        DialogDismissListener dismissListener = new DialogDismissListener(dialog, 8);
        ((MaterialButton) summaryBinding.dismissButton).setOnClickListener(dismissListener);
    }

    /**
     * Order matters here. The questions and AppUtils.selectedQuestions are set before anything
     * reads currentIndex. The empty-list check runs only after the timer has started.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Every view of the layout is required; a missing one fails with its resource name
        View view = getLayoutInflater().inflate(2131492904, null, false);
        // Each lookup throws through requireView if the id is absent, before any binding exists.
        MaterialDivider divider = (MaterialDivider) requireView(view, 2131296327);
        FrameLayout adFrame = (FrameLayout) requireView(view, 2131296329);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        MaterialButton favoriteButton = (MaterialButton) requireView(view, 2131296375);
        // The result is discarded; the call only checks that the view exists.
        requireView(view, 2131296475);
        requireView(view, 2131296477);
        LinearLayout markingLayout = (LinearLayout) requireView(view, 2131296478);
        TextView rightAnswerView = (TextView) requireView(view, 2131296487);
        TextView wrongAnswerView = (TextView) requireView(view, 2131296642);
        MaterialTextView optionOneText = (MaterialTextView) requireView(view, 2131296657);
        MaterialTextView optionTwoText = (MaterialTextView) requireView(view, 2131296658);
        MaterialTextView optionThreeText = (MaterialTextView) requireView(view, 2131296659);
        MaterialTextView optionFourText = (MaterialTextView) requireView(view, 2131296660);
        MaterialTextView questionText = (MaterialTextView) requireView(view, 2131296662);
        requireView(view, 2131296689);
        MaterialButton nextButton = (MaterialButton) requireView(view, 2131296790);
        LinearLayout optionsLayout = (LinearLayout) requireView(view, 2131296847);
        MaterialButton secondaryButton = (MaterialButton) requireView(view, 2131296894);
        TextView positiveMarkText = (TextView) requireView(view, 2131296899);
        TextView negativeMarkText = (TextView) requireView(view, 2131296907);
        requireView(view, 2131296970);
        MaterialButton tertiaryButton = (MaterialButton) requireView(view, 2131297054);
        MaterialToolbar toolbar = (MaterialToolbar) requireView(view, 2131297110);
        MaterialButton bottomButton = (MaterialButton) requireView(view, 2131297142);
        requireView(view, 2131297154);

        // The binding keeps only the views the screen uses, passed in this constructor order.
        binding = new ActivityTapToAnsBinding(rootLayout, divider, adFrame, favoriteButton,
                markingLayout, rightAnswerView, wrongAnswerView, optionOneText, optionTwoText,
                optionThreeText, optionFourText, questionText, nextButton, optionsLayout,
                secondaryButton, positiveMarkText, negativeMarkText, tertiaryButton, toolbar,
                bottomButton);
        // Keeps the display on so a timed quiz is not interrupted by the screen turning off.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(binding.root);

        // Defaults: test id 0, 30 minutes, attempt type 0.
        testId = getIntent().getLongExtra("ide", 0);
        timerMinutes = getIntent().getIntExtra("timer", 30);
        attemptType = getIntent().getIntExtra("attemptType", 0);

        // getCategory must return an entry for testId, because its title is read at once.
        viewModel = new ViewModelProvider(this).get(TestViewModel.class);
        QuestionEntry test = viewModel.getCategory(testId);
        binding.toolbar.setTitle(test.testTitle);

        optionOrder.add(1);
        optionOrder.add(2);
        optionOrder.add(3);
        optionOrder.add(4);

        appPreferences = new AppPreferences(this);

        // Attempt type 2 reuses the shared re-attempt list by reference and never shuffles it.
        if (attemptType == 2) {
            binding.toolbar.setSubtitle("Re-attempt");
            questions = AppUtils.reattemptQuestions;
        } else {
            questions = viewModel.getQuestions(testId);
            if (appPreferences.isShuffleEnabled()) {
                // Shuffling happens before the list is published, so every reader sees the same
                // order.
                Collections.shuffle(questions);
            }
        }

        // Publishes the same list object, so answers recorded on questions are visible through
        // AppUtils.selectedQuestions.
        AppUtils.selectedQuestions = questions;
        Collections.shuffle(optionOrder);
        quizTimer = new QuizTimer(this);

        // Favorites are gathered from every category returned for this fixed id, one list per
        // folder, into a single flat list.
        ArrayList categories = viewModel.getCategories(1414141733L);
        favorites.clear();
        for (QuestionEntry cat : (ArrayList<QuestionEntry>) categories) {
            favorites.addAll(viewModel.getQuestions(cat.id));
        }

        // Option listeners and the first fade are set only when there is a question to show at
        // index 0.
        if (!questions.isEmpty()) {
            for (int i = 1; i < 5; i++) {
                binding.optionsLayout.getChildAt(i).setOnClickListener(new TapToAnsClickListener(this, 7));
            }

            fadeOptionView(0, binding.optionsLayout, questions.get(currentIndex).questions);
        } else {
            Toast.makeText(this, "No Question..", Toast.LENGTH_SHORT).show();
        }

        // Minutes to milliseconds: the default 30 gives 1,800,000 ms.
        endTime = timerMinutes * 60000L;

        // The extra second makes the countdown start at the full length, for example 1,801,000 ms
        // for 30 minutes.
        countDownTimer = new ActivityCountDownTimer(this, endTime + 1000L, 1);
        countDownTimer.start();

        if (AppUtils.selectedQuestions == null) {
            AppUtils.selectedQuestions = new ArrayList<>();
        }

        if (AppUtils.selectedQuestions.isEmpty()) {
            Toast.makeText(this, "No questions found for this test!",
                    Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // Marks the first question with status 1 before any answer is given.
        AppUtils.selectedQuestions.get(0).status = 1;
        // Shared with other screens through AppUtils so they can read the chosen length.
        AppUtils.selectedTimer = timerMinutes;
        updateFavoriteIcon();

        autoNext = AppPreferences.getPreferences(this).getBoolean("auto_next", true);
        if (autoNext) {
            // The label shows whether auto-next is on.
            binding.nextButton.setText(2131886374);
        } else {
            binding.nextButton.setText(2131886454);
        }

        // Only non-premium users get a banner; the container is emptied first so only one ad view
        // is ever in it.
        if (!appPreferences.isPremium()) {
            adView = new AdView(this);
            adView.setAdUnitId(AdsManager.getAdsPreferences(this).getString("banner_qus", ""));
            adView.setAdSize(AdSize.BANNER);
            binding.adContainer.removeAllViews();
            binding.adContainer.addView(adView);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            adView.setAdListener(new DividerAdListener(this, 1));
            adView.loadAd(adRequest);
        }

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        // Up to four streams, one for each loaded sound.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(audioAttributes)
                .build();

        // Each load returns an id that playSound later passes to play.
        soundOne = soundPool.load(this, 2131820547, 1);
        soundTwo = soundPool.load(this, 2131820550, 1);
        soundThree = soundPool.load(this, 2131820544, 1);
        soundFour = soundPool.load(this, 2131820549, 1);

        QuizDialogBinding dialogBinding = QuizDialogBinding.inflate(getLayoutInflater());
        resultDialog = new BottomSheetDialog(this);
        resultDialog.setCanceledOnTouchOutside(false);

        // The number list is sized to the question count, fixed here for the rest of the screen.
        numberAdapter = new QuestionNumberAdapter(this, questions.size());
        dialogBinding.questionList.setAdapter(numberAdapter);

        resultDialog.setContentView(dialogBinding.root);
        resultDialog.create();

        // The close button of the number sheet uses code 6; the screen's buttons below use codes 0
        // to 5.
        TapToAnsClickListener optionListener = new TapToAnsClickListener(this, 6);
        dialogBinding.closeButton.setOnClickListener(optionListener);

        binding.favoriteButton.setOnClickListener(new TapToAnsClickListener(this, 0));
        binding.secondaryButton.setOnClickListener(new TapToAnsClickListener(this, 1));
        binding.tertiaryButton.setOnClickListener(new TapToAnsClickListener(this, 2));
        binding.toolbar.setNavigationOnClickListener(new TapToAnsClickListener(this, 3));
        binding.nextButton.setOnClickListener(new TapToAnsClickListener(this, 4));
        binding.bottomButton.setOnClickListener(new TapToAnsClickListener(this, 5));

        // Back presses go to this callback instead of closing the screen directly.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 3));
    }

    /**
     * Finds a view by id under root and fails with the resource name rather than returning null.
     */
    private static View requireView(View root, int id) {
        View child = ViewLookup.find(id, root);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both preferences are read again on every resume, so changes made on another screen take
        // effect on return.
        boolean isNegativeMark = AppPreferences.getPreferences(this)
                .getBoolean("negative", true);

        autoNext = AppPreferences.getPreferences(this)
                .getBoolean("auto_next", true);

        if (isNegativeMark) {
            binding.markingLayout.setVisibility(View.VISIBLE);
            // Marks are shown with a plus or minus prefix, for example "+1" and "-0.25".
            binding.positiveMarkText.setText("+" + AppPreferences.getPositiveMark(this));
            binding.negativeMarkText.setText("-" + AppPreferences.getNegativeMark(this));
        } else {
            binding.markingLayout.setVisibility(View.GONE);
        }

        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Stops the countdown so it cannot fire after the screen is gone.
        countDownTimer.cancel();
        // An empty test finishes before the sound pool is built.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    /**
     * Lets the user pick a favorite folder, preselecting the current folder when the question is
     * already a favorite.
     */
    public final void showFolderChooser(boolean alreadyFavorite) {
        LinkedList<Long> folderIds = new LinkedList<>();
        LinkedList<String> folderNames = new LinkedList<>();

        // folderNames and folderIds are filled in the same order, so one index refers to the same
        // folder in both.
        ArrayList<QuestionEntry> categories = viewModel.getCategories(1414141733L);
        for (QuestionEntry category : categories) {
            folderNames.add(category.testTitle);
            folderIds.add(category.id);
        }

        // With no folders there is nothing to choose, so the create folder dialog opens instead.
        if (folderIds.isEmpty()) {
            showCreateFolderDialog();
            return;
        }

        int selectedItem = 0;
        if (alreadyFavorite) {
            // Relies on matchedFavorite set by updateFavoriteIcon; indexOf gives -1 if that folder
            // id is not in the list.
            selectedItem = folderIds.indexOf(matchedFavorite.quizCatId);
        }

        String[] folderTitles = folderNames.toArray(new String[0]);
        // Starts at the first folder whatever the preselected item; the single-choice listener and
        // the positive button share this reference.
        AtomicReference<Long> selectedFolderId = new AtomicReference<>(folderIds.get(0));

        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this, 0);
        AlertParams params = alertDialogBuilder.params;
        params.iconId = 2131230909;
        params.title = "Choose favorite folder";

        // The listener gets the ids and the shared reference so a tap can update the folder the
        // positive button reads.
        alertDialogBuilder.setSingleChoiceItems(folderTitles, selectedItem,
                new SingleChoiceListener(this, alreadyFavorite, selectedItem, selectedFolderId, folderIds, 1));

        // The positive action reads the chosen id from the same AtomicReference the list updates.
        alertDialogBuilder.setPositiveButton(2131886119, new DialogActionListener(5, this, selectedFolderId));
        alertDialogBuilder.setNegativeButton(R.string.cancel, new DialogButtonDismissListener(13));

        QuizDialogListener quizDialogListener = new QuizDialogListener(this, 1);

        // The neutral button is set through params before create so it is part of the built
        // dialog.
        params.neutralButtonText = "New Folder";
        params.neutralButtonListener = quizDialogListener;

        // Stored in the field so listeners can reach this dialog later.
        sheetDialog = alertDialogBuilder.create();
        sheetDialog.show();

        if (alreadyFavorite) {
            // The button exists only after show, so the label change for an existing favorite
            // comes last.
            sheetDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(2131886420);
        }
    }
}
