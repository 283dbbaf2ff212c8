/*
 * Shows the tests stored under one fixed source id in a two-column staggered grid, newest first,
 * and refreshes it through Room live data whenever test_database changes. onCreate checks for the
 * required views and builds the binding. It then wires the adapter, observers, scroll and click
 * listeners. On a run where the "old_fab" preference is still true, it creates a "Favorite 1" test
 * under the same source id and schedules the question list kept in preferences to be imported into
 * it. The two launch helpers copy a test's fields into intent extras before starting another
 * screen.
 */
package com.quiz.creator.question.testmaker.Activity.quiz;

import app.listeners.ButtonClickListener;
import app.listeners.ListObserver;
import app.listeners.RecyclerRefresher;
import app.listeners.ScrollListener;

import app.quiz.callbacks.ImportRunnable;

import quiz.adapter.FavoriteAdapter;

import databinding.ActivityFavoriteBinding;
import app.quiz.database.DatabaseQueryCallable;
import app.quiz.database.TestDao;

import model.QuestionEntry;

import app.viewmodel.TestViewModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.Helper.AppUtils;


import java.util.List;

import m3.b_2;

public class FavoriteActivity extends AppCompatActivity {

	public static final int DEFAULT_ID = 0;
	public static final int initialState = DEFAULT_ID;
	public ActivityFavoriteBinding binding;
	public TestViewModel viewModel;
	public AppPreferences prefsHelper;
	public InputMethodManager inputMethodManager;


	/**
	 * Puts the test's id, title and last score, plus the chosen timer, into the caller's intent
	 * under fixed keys and starts it from the given context; the target screen is whatever the
	 * caller set, and it must read these same key names.
	 */
	public static void startWithExtras(Context context, QuestionEntry test, Intent intent, int selectedTimer) {
		intent.putExtra("ide", test.id);
		intent.putExtra("timer", selectedTimer);
		intent.putExtra("cat_name", test.testTitle);
        intent.putExtra("last_score", test.lastScore);
		context.startActivity(intent);
	}

	/**
	 * Uses a different key set from startWithExtras ("qusID", "CAT_TIME", "CAT_NAME", "score",
	 * "createAt"), so the editor has to read these names.
	 */
	public final void openQuestionsEdit(QuestionEntry test) {
		startActivity(new Intent(this, QuestionsEditActivity.class)
				.putExtra("qusID", test.id)
				.putExtra("CAT_TIME", test.totalTime)
				.putExtra("CAT_NAME", test.testTitle)
				.putExtra("score", test.lastScore)
				.putExtra("createAt", test.testDate));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated with no parent; the layout's root must be a CoordinatorLayout, because it is
		// cast to one below.
		View root = getLayoutInflater().inflate(2131492893, null, false);
		int missingId;
		// Each check stores its id in missingId first, so a break leaves the id of the first
		// absent view for the exception after the block; full success returns from inside the
		// block.
		bind: {
			// Look up the required views; the first missing one is reported below
			missingId = 2131296334;
			ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) b_2.h(missingId, root);
			if (fab == null) break bind;
			missingId = 2131296354;
			// The app bar is only checked for presence and is not kept in the binding.
			if ((AppBarLayout) b_2.h(missingId, root) == null) break bind;
			missingId = 2131296574;
			TextView emptyView = (TextView) b_2.h(missingId, root);
			if (emptyView == null) break bind;
			CoordinatorLayout rootLayout = (CoordinatorLayout) root;
			missingId = 2131296576;
			RecyclerView recyclerView = (RecyclerView) b_2.h(missingId, root);
			if (recyclerView == null) break bind;
			missingId = 2131297110;
			MaterialToolbar toolbar = (MaterialToolbar) b_2.h(missingId, root);
			if (toolbar == null) break bind;

			ActivityFavoriteBinding views = new ActivityFavoriteBinding();
			views.fab = fab;
			views.emptyText = emptyView;
			views.recyclerView = recyclerView;
			views.toolbar = toolbar;
			binding = views;
			setContentView(rootLayout);
			// Once the toolbar is the action bar, its home item reaches onOptionsItemSelected.
			setSupportActionBar((MaterialToolbar) binding.toolbar);

			viewModel = new ViewModelProvider(this).get(TestViewModel.class);
			inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			prefsHelper = new AppPreferences(this);

			FavoriteAdapter adapter = new FavoriteAdapter( this, this);
			((RecyclerView) binding.recyclerView).setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
			((RecyclerView) binding.recyclerView).setAdapter(adapter);

			// Observe the tests stored under the fixed favorites source id
			TestDao dao = viewModel.repository.testDao;
			// The query has one placeholder, matching the argument count of 1 and the bind at
			// index 1 below.
			RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM test_database WHERE s_id=? ORDER BY id DESC", 1);
			query.bindLong(1, 1414141733L);
			RoomDatabase database = dao.database;
			String[] tables = {"test_database"};
			DatabaseQueryCallable callable = new DatabaseQueryCallable(dao, query, 1);
			// Room reruns the callable each time test_database is invalidated; the observer is
			// bound to this activity's lifecycle, so results stop arriving after it is destroyed.
			database.getInvalidationTracker().createLiveData(tables, false, callable).observe(this, new ListObserver(this, adapter,1));
			RecyclerRefresher observer = new RecyclerRefresher(1, this);
			adapter.registerAdapterDataObserver(observer);

			((RecyclerView) binding.recyclerView).addOnScrollListener(new ScrollListener(2, this));

			((ExtendedFloatingActionButton) binding.fab).setOnClickListener(new ButtonClickListener( 1, this));

			// One-time move of the previously saved favorites into a new test
			if (AppPreferences.getPreferences(this).getBoolean("old_fab", true)) {
				final String createdAt = AppUtils.getCurrentDateTime();
				QuestionEntry folder = new QuestionEntry();
				// Uses the same source id that the query binds, so the new test appears in this
				// grid.
				folder.sId = 1414141733L;
				folder.testTitle = "Favorite 1";
				folder.testDate = createdAt;
				folder.totalTime = 30;

				// The returned row id becomes the import target passed to ImportRunnable.
				long folderId = viewModel.insertTest(folder);

				List<String> savedQuestions = prefsHelper.getQuestionList();
				if (savedQuestions != null && !savedQuestions.isEmpty()) {
					// The import is posted to the main looper 1000 ms later, and the flag is not
					// cleared on this path.
					new Handler(Looper.getMainLooper()).postDelayed(new ImportRunnable(this, savedQuestions, folderId, 0), 1000L);
				} else {
					// With a null or empty list there is nothing to import, so the flag is cleared
					// here and later launches skip the block.
					AppPreferences.getPreferences(this).edit().putBoolean("old_fab", false).apply();
				}
			}
			return;
		}
		String resourceName = root.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Home is routed to the back dispatcher, and super is still called for every item, so its
		// return value is what this method returns.
		if (item.getItemId() == android.R.id.home) {
			getOnBackPressedDispatcher().onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
