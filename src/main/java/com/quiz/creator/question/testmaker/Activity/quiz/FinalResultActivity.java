/*
 * Shows the result of a finished quiz attempt. It sorts the shared AppUtils.selectedQuestions into
 * correct, wrong and skipped lists by comparing each selected answer with the correct one. From
 * those counts it computes positive, negative and total marks and a truncated whole-number
 * percentage, then animates a progress indicator up to that percentage. Unless the attempt type is
 * 2, it writes the current time, the percentage and the test id through a Room shared statement
 * inside a transaction. The restart button relaunches the matching quiz screen for the same test,
 * and the home item goes through finishWithAd.
 */
package com.quiz.creator.question.testmaker.Activity.quiz;

import dialog.LoadingHelper;

import databinding.ResultBinding;

import app.listeners.BackPressCallback;

import app.quiz.callbacks.AnimationUpdateListener;
import app.quiz.callbacks.FinalResultClickListener;

import quiz.adapter.QuizAnswerAdapter;

import databinding.DialogChipListBinding;
import app.quiz.database.TestDao;

import model.Question;
import model.QuestionEntry;

import app.viewmodel.TestViewModel;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.quiz.creator.question.testmaker.R;
import com.quiz.creator.question.testmaker.Helper.AdsManager;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.Helper.AppUtils;


import java.util.ArrayList;

import m3.b_2;

import app.core.ContextHolder;

import toast.ToastHelper;

public class FinalResultActivity extends AppCompatActivity {
	
	public ResultBinding binding;
	
	/**
	 * Created near the end of onCreate and shown by finishWithAd before its delayed action.
	 */
	public LoadingHelper adLoadingHelper;
	/**
	 * Both stay 0 unless the "negative" preference is on. With it off, positive, negative and
	 * total scores all come out as 0.0, whatever the counts.
	 */
	public float positiveMark = ZERO, negativeMark = ZERO;
	/**
	 * Read from the "time_taken" and "cat_id" extras, and 0 when an extra is absent.
	 */
	public long timeTaken, testId;
	public static final int ZERO = 0;
	public final ArrayList<Question> correctQuestions = new ArrayList<>();
   	public final ArrayList<Question> wrongQuestions = new ArrayList<>();
	public final ArrayList<Question> skippedQuestions = new ArrayList<>();
	public int quizType, attemptType;
	public TestViewModel viewModel;

	/**
	 * A quizType of 1 picks TapToAnsActivity, and any other value picks QuizActivity. Only
	 * attemptType 1 or 2 starts it, passing the same test id, the global timer and the same
	 * attempt type; any other attempt type just closes this screen.
	 */
	public final void restartQuiz() {
		Intent intent;
		if (quizType == 1) {
			intent = new Intent(this, TapToAnsActivity.class);
		} else {
			intent = new Intent(this, QuizActivity.class);
		}
		if (attemptType == 1) {
			intent.putExtra("ide", testId);
			intent.putExtra("timer", AppUtils.selectedTimer);
			intent.putExtra("attemptType", 1);
			startActivity(intent);
			finish();
		} else if (attemptType == 2) {
			intent.putExtra("ide", testId);
			intent.putExtra("timer", AppUtils.selectedTimer);
			intent.putExtra("attemptType", 2);
			startActivity(intent);
			finish();
		} else {
			finish();
		}
	}

	/**
	 * Builds a new adapter on each call and shows the empty view only when the list has no items,
	 * so an empty category still gives visible feedback.
	 */
	public final void bindQuestionList(ArrayList<Question> questions, DialogChipListBinding binding) {
		QuizAnswerAdapter adapter =  new QuizAnswerAdapter( this, questions);
		binding.recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		if (questions.isEmpty()) {
			binding.emptyView.setVisibility(View.VISIBLE);
		} else {
			binding.emptyView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The inflated root must be a ConstraintLayout, because it is cast to one before the
		// binding is built.
		View root = getLayoutInflater().inflate(2131492894, null, false);
		int missingId;
		// missingId is set before each check, so a break reports the first absent view through the
		// exception after the block.
		bind: {
			// Look up the required views; the first missing one is reported below
			missingId = 2131296405;
			MaterialTextView correctView = (MaterialTextView) b_2.h(missingId, root);
			if (correctView == null) break bind;
			missingId = 2131296461;
			CircularProgressIndicator progressIndicator = (CircularProgressIndicator) b_2.h(missingId, root);
			if (progressIndicator == null) break bind;
			ConstraintLayout rootLayout = (ConstraintLayout) root;
			missingId = 2131296582;
			MaterialTextView totalScoreView = (MaterialTextView) b_2.h(missingId, root);
			if (totalScoreView == null) break bind;
			missingId = 2131296670;
			MaterialTextView scorePercentView = (MaterialTextView) b_2.h(missingId, root);
			if (scorePercentView == null) break bind;
			missingId = 2131296692;
			// These four layouts are only checked for presence and are not passed to the binding.
			if ((LinearLayout) b_2.h(missingId, root) == null) break bind;
			missingId = 2131296693;
			if ((LinearLayout) b_2.h(missingId, root) == null) break bind;
			missingId = 2131296782;
			ConstraintLayout negativeLayout = (ConstraintLayout) b_2.h(missingId, root);
			if (negativeLayout == null) break bind;
			missingId = 2131296784;
			TextView negativeScoreView = (TextView) b_2.h(missingId, root);
			if (negativeScoreView == null) break bind;
			missingId = 2131296869;
			MaterialTextView percentView = (MaterialTextView) b_2.h(missingId, root);
			if (percentView == null) break bind;
			missingId = 2131296873;
			TextView positiveScoreView = (TextView) b_2.h(missingId, root);
			if (positiveScoreView == null) break bind;
			missingId = 2131296917;
			MaterialButton restartButton = (MaterialButton) b_2.h(missingId, root);
			if (restartButton == null) break bind;
			missingId = 2131296925;
			if ((LinearLayout) b_2.h(missingId, root) == null) break bind;
			missingId = 2131296963;
			if ((LinearLayout) b_2.h(missingId, root) == null) break bind;
			missingId = 2131297099;
			MaterialTextView timeView = (MaterialTextView) b_2.h(missingId, root);
			if (timeView == null) break bind;
			missingId = 2131297112;
			MaterialToolbar toolbar = (MaterialToolbar) b_2.h(missingId, root);
			if (toolbar == null) break bind;
			missingId = 2131297144;
			MaterialTextView skipView = (MaterialTextView) b_2.h(missingId, root);
			if (skipView == null) break bind;
			missingId = 2131297155;
			MaterialButton finishButton = (MaterialButton) b_2.h(missingId, root);
			if (finishButton == null) break bind;
			missingId = 2131297174;
			MaterialTextView wrongView = (MaterialTextView) b_2.h(missingId, root);
			if (wrongView == null) break bind;
			missingId = 2131297192;
			MaterialTextView yourScoreView = (MaterialTextView) b_2.h(missingId, root);
			if (yourScoreView == null) break bind;

			binding = new ResultBinding(rootLayout, correctView, progressIndicator, totalScoreView,
					scorePercentView, negativeLayout, negativeScoreView, percentView, positiveScoreView,
					restartButton, timeView, toolbar, skipView, finishButton, wrongView, yourScoreView);
			setContentView(rootLayout);

			timeTaken = getIntent().getLongExtra("time_taken", ZERO);
			testId = getIntent().getLongExtra("cat_id", ZERO);
			quizType = getIntent().getIntExtra("types", 0);
			attemptType = getIntent().getIntExtra("attemptType", 0);

			viewModel = new ViewModelProvider(this).get(TestViewModel.class);
			// The test is loaded here, before the score update below, so its lastScore field keeps
			// the value loaded at this point and not this attempt's percentage.
			QuestionEntry test = viewModel.getTestById(testId);
			binding.toolbar.setTitle(test.testTitle);
			// Set after the title, so that the action bar keeps the set's name.
			setSupportActionBar(binding.toolbar);

			 int correct = 0, wrong = 0, skip = 0;
			 // The preference defaults to true, so the stored correct and incorrect points apply
			 // unless it has been switched off.
			 if (AppPreferences.getPreferences(this).getBoolean("negative", true)) {
				 positiveMark = AppPreferences.getCorrectPoint(this);
				 negativeMark = AppPreferences.getInCorrectPoint(this);
				 binding.negativeLayout.setVisibility(View.VISIBLE);
			 } else {
				 binding.negativeLayout.setVisibility(View.GONE);
			 }

			try {
				// A selected answer of -1 means skipped; any other value is compared with
				// correctAns, so each question lands in exactly one list.
				for (Question question : AppUtils.selectedQuestions) {
					int selected = question.selectedAns;
					if (selected == -1) {
						++skip;
						skippedQuestions.add(question);
					} else if (selected == question.correctAns) {
						++correct;
						correctQuestions.add(question);
					} else {
						++wrong;
						wrongQuestions.add(question);
					}
				}
			} catch (Exception e) {
				// Any exception ends the loop early; the counts and lists gathered so far are
				// still shown, alongside a toast with the message.
				ToastHelper.makeText(this, ""+e.getMessage(), Toast.LENGTH_LONG).show();
			}
			
			// Example: 8 correct and 2 wrong, with marks 1 and 0.25, give +8.0 and -0.5, so the
			// total shown is 7.5.
			final float positive = correct * positiveMark, 
			negative = wrong * negativeMark;	
			
			binding.correctView.setText(correct + " Correct");
			binding.wrongView.setText(wrong + " Wrong");
			binding.skipView.setText(skip + " Skip");

			binding.positiveScoreView.setText("Positive score: +"+positive);
			binding.negativeScoreView.setText("Negative score: -"+negative);
			binding.totalScoreView.setText(String.valueOf(positive - negative));

			int score = ZERO;
			try {
				// Integer division truncates: 7 correct of 9 gives 700 / 9 = 77. An empty question
				// list throws ArithmeticException, which is caught, so the score stays 0.
				score = (correct * 100) / AppUtils.selectedQuestions.size();
			} catch (Exception ignored) {
			}
			binding.percentView.setText(score + "%");

			binding.yourScoreView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce));
			binding.yourScoreView.setText("Your Score: " + correct + "/" + AppUtils.selectedQuestions.size());

			String formattedTime = AppUtils.formatElapsed(timeTaken);
			binding.timeView.setText(formattedTime);

			binding.progressIndicator.setMax(100);
			binding.progressIndicator.setProgress(0);

			// Counts from 0 up to the percentage over 1500 ms; AnimationUpdateListener receives
			// each step.
			ValueAnimator animator = ValueAnimator.ofInt(ZERO, score);
			animator.setDuration(1500);
			animator.setInterpolator(new AccelerateDecelerateInterpolator());
			animator.addUpdateListener(new AnimationUpdateListener( ZERO, this));
			animator.start();

			// Attempt type 2 skips the save. The bind order (1 time, 2 score, 3 test id) must
			// match the placeholders in updateScoreStatement's SQL.
			if (attemptType != 2) {
				// Save the attempt time and score for this test
				long now = System.currentTimeMillis();
				TestDao dao = viewModel.repository.testDao;
				RoomDatabase database = dao.database;
				database.assertNotSuspendingTransaction();
				SharedSQLiteStatement statement = dao.updateScoreStatement;
				SupportSQLiteStatement sqlStatement = statement.acquire();
				sqlStatement.bindLong(1, now);
				sqlStatement.bindLong(2, score);
				sqlStatement.bindLong(3, testId);
				// endTransaction always runs, but the change commits only if
				// setTransactionSuccessful was reached. The outer finally returns the statement to
				// the shared statement even when the update throws.
				try {
					database.beginTransaction();
					try {
						sqlStatement.executeUpdateDelete();
						database.setTransactionSuccessful();
					} finally {
						database.endTransaction();
					}
				} finally {
					statement.release(sqlStatement);
				}
			}

			if (attemptType != 2) {
				// Shows the previously loaded last score for any attempt type other than 2.
				binding.scorePercentView.setText(test.lastScore + "%");
			}

			adLoadingHelper = new LoadingHelper(this);

			// Both buttons use the same listener class, told apart only by the second argument.
			binding.restartButton.setOnClickListener(new FinalResultClickListener(this, 0));
			binding.finishButton.setOnClickListener(new FinalResultClickListener(this, 1));

			// Registered with this activity as lifecycle owner, so the callback is removed when
			// the activity is destroyed.
			getOnBackPressedDispatcher().addCallback(this, new BackPressCallback( this, 1));
			return;
		}
		String resourceName = root.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Home leaves through finishWithAd, and super is still called for every item.
			finishWithAd();
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * The ad path needs the "back_on" preference (default true), a non-null interstitial and no
	 * load in progress. It then shows the loading helper, posts ContextHolder on this thread's
	 * looper after 1000 ms and returns without finishing. In every other case the activity
	 * finishes at once.
	 */
	public final void finishWithAd() {
		if (AdsManager.getAdsPreferences(this).getBoolean("back_on", true)) {
			if (AdsManager.interstitialAd != null && !AdsManager.adLoading) {
				adLoadingHelper.show();
				new Handler().postDelayed(new ContextHolder(2, this), 1000);
				return;
			}
		}
		finish();
	}
}
