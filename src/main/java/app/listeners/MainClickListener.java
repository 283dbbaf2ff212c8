/*
 * Routes clicks on the main screen to one of several actions, chosen by the integer given at
 * construction, so one class can serve many buttons. Most codes call straight into MainActivity.
 * Codes 3 and 4 pass later events to MainActivityHandler, and code 5 builds a bottom sheet whose
 * rows each get a CategoryActionListener sharing the same dialog and selected category. Any code
 * outside 0 to 6 finishes an in-app update through the activity's AppUpdateClient.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.PurchaseActivity;
import com.quiz.creator.question.testmaker.R;
import model.CategoryItem;
import app.quiz.AdScreenFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import core.AppUpdateClient;
import core.UpdateRunnable;
import core.UpdateService;
import connection.ServiceConnector;
import errors.ApiError;
import logging.PlayLogger;
import tasks.TaskSource;
import tasks.UpdateTask;

public final class MainClickListener implements View.OnClickListener {
	
	/**
	 * Picks the branch in onClick; any value not matched by a case, including negatives, reaches
	 * the update path.
	 */
	public final int action;
	public final MainActivity activity;
	
	public MainClickListener(MainActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (action) {
			case 0: {
				activity.startActivity(new Intent(activity, PurchaseActivity.class));
				break;
			}
			case 1: {
				activity.showDailyDialog();
				break;
			}
			case 2: {
				activity.showThemePicker();
				break;
			}
			case 3: {
				// With an empty category list the sheet opens instead of the choice dialog, and
				// its listener is a MainActivityHandler with code 6.
				if (activity.viewModel.getCategories().isEmpty()) {
					AdScreenFragment fragment = new AdScreenFragment();
					fragment.listener = new MainActivityHandler(activity, 6);
					fragment.show(activity.getSupportFragmentManager(), "GenerateQuestionSheet");
				} else {
					// The fixed -111L and true go to showChoiceDialog unchanged.
					activity.showChoiceDialog(-111L, true);
				}
				break;
			}
			case 4: {
				// Gravity 0 and the overflow-menu style attribute give the popup the theme's
				// overflow look; menu item clicks go to MainActivityHandler with code 3.
				PopupMenu popup = new PopupMenu(activity, v, 0, R.attr.actionOverflowMenuStyle, 0);
				popup.getMenuInflater().inflate(R.menu.menu_profile, popup.getMenu());
				popup.setOnMenuItemClickListener(new MainActivityHandler(activity, 3));
				// Without forcing, the icons declared in menu_profile would not be drawn in the
				// popup.
				popup.setForceShowIcon(true);
				// The popup aligns to the anchor's end edge.
				popup.setGravity(Gravity.END);
				popup.show();
				break;
			}
			case 5: {
				// With no selection yet, nothing opens.
				CategoryItem category = (CategoryItem) activity.viewModel.selectedCategory.getValue();
				if (category != null) {
					BottomSheetDialog dialog = new BottomSheetDialog(activity);
					View rootView = activity.getLayoutInflater().inflate(R.layout.activity_manage_dialog, null, false);
					// Each lookup records its id so a missing view can be reported by name
					int missingId = R.id.all_btn;
					LinearLayout allBtn = (LinearLayout) m3.b_2.h(R.id.all_btn, rootView);
					if (allBtn != null) {
						missingId = R.id.cancel_btn;
						Button cancelBtn = (Button) m3.b_2.h(R.id.cancel_btn, rootView);
						if (cancelBtn != null) {
							missingId = R.id.category;
							LinearLayout categoryBtn = (LinearLayout) m3.b_2.h(R.id.category, rootView);
							if (categoryBtn != null) {
								missingId = R.id.difficulty;
								LinearLayout difficulty = (LinearLayout) m3.b_2.h(R.id.difficulty, rootView);
								if (difficulty != null) {
									missingId = R.id.sub_category;
									LinearLayout subCategory = (LinearLayout) m3.b_2.h(R.id.sub_category, rootView);
									if (subCategory != null) {
										missingId = R.id.ten_questions;
										LinearLayout tenQuestions = (LinearLayout) m3.b_2.h(R.id.ten_questions, rootView);
										if (tenQuestions != null) {
											missingId = R.id.text;
											LinearLayout text = (LinearLayout) m3.b_2.h(R.id.text, rootView);
											if (text != null) {
												missingId = R.id.title;
												TextView title = (TextView) m3.b_2.h(R.id.title, rootView);
												if (title != null) {
													missingId = R.id.tv_cat;
													TextView tvCat = (TextView) m3.b_2.h(R.id.tv_cat, rootView);
													if (tvCat != null) {
														// Outside touches are ignored, so the sheet stays
														// open until the cancel button or another path
														// closes it.
														dialog.setCanceledOnTouchOutside(false);
														dialog.setContentView((LinearLayout) rootView);
														tvCat.setText(category.catName);
														title.setText(activity.getString(R.string.choose_quiz_type));
														dialog.show();
														// The six rows share one dialog and category and
														// differ only by code: all 0, sub category 1, text
														// 2, difficulty 3, ten questions 4, category 5.
														cancelBtn.setOnClickListener(new DialogDismissListener(dialog, 1));
														allBtn.setOnClickListener(new CategoryActionListener(activity, dialog, category, 0));
														subCategory.setOnClickListener(new CategoryActionListener(activity, dialog, category, 1));
														text.setOnClickListener(new CategoryActionListener(activity, dialog, category, 2));
														difficulty.setOnClickListener(new CategoryActionListener(activity, dialog, category, 3));
														tenQuestions.setOnClickListener(new CategoryActionListener(activity, dialog, category, 4));
														categoryBtn.setOnClickListener(new CategoryActionListener(activity, dialog, category, 5));
														// Returning here skips the throw below, so the throw
														// is reached only when a lookup returned null.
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
					// missingId holds the id of the first lookup that returned null. For example, a
					// missing title reports the resource name of R.id.title.
					throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
				}
				break;
			}
			case 6: {
				CategoryItem category = (CategoryItem) activity.viewModel.selectedCategory.getValue();
				if (category != null) {
					// For id -1 the edit dialog gets -1, an empty name and true; any other id
					// passes the id, widened to long, with the current name and false.
					int id = category.id;
					if (id == -1) {
						activity.showEditDialog(-1L, "", true);
					} else {
						activity.showEditDialog(id, category.catName, false);
					}
				}
				break;
			}
			default: {
				AppUpdateClient updateManager = activity.appUpdateManager;
				if (updateManager != null) {
					// The package name is logged and handed to the update runnable.
					String packageName = updateManager.context.getPackageName();
					UpdateService service = updateManager.service;
					ServiceConnector connector = service.connector;
					if (connector == null) {
						// With no result holder the update fails with code -9. This is only logged
						// at Log.ERROR and set on a local task.
						Object[] args = {-9};
						PlayLogger logger = UpdateService.LOGGER;
						if (Log.isLoggable("PlayCore", Log.ERROR)) {
							Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args));
						}
						ApiError error = new ApiError(-9);
						UpdateTask task = new UpdateTask();
						task.setException(error);
					} else {
						UpdateService.LOGGER.info("completeUpdate(%s)", new Object[]{packageName});
						// One TaskSource is shared by both runnables, and onClick keeps no
						// reference to its task, so the click never waits for the result.
						TaskSource taskSource = new TaskSource();
						UpdateRunnable runnable = new UpdateRunnable(service, taskSource, packageName, taskSource);
						// The completion call is wrapped twice so it runs on the connector's
						// handler, not on the click thread.
						UpdateRunnable postRunnable = new UpdateRunnable(connector, taskSource, taskSource, runnable, 2);
						connector.getHandler().post(postRunnable);
					}
				}
				break;
			}
		}
	}
}
