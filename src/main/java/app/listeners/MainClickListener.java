package app.listeners;

import android.content.Intent;
import android.util.Log;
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

/**
 * Click handler for MainActivity chosen by action 0 to 6. Any other value completes a pending app
 * update.
 */
public final class MainClickListener implements View.OnClickListener {
	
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
				// With no categories yet, the sheet opens first, and handler action 6 receives its
				// result.
				if (activity.viewModel.getCategories().isEmpty()) {
					AdScreenFragment fragment = new AdScreenFragment();
					fragment.listener = new MainActivityHandler(activity, 6);
					fragment.M(activity.r(), "GenerateQuestionSheet");
				} else {
					activity.showChoiceDialog(-111L, true);
				}
				break;
			}
			case 4: {
				PopupMenu popup = new PopupMenu(activity, v, 0, R.attr.actionOverflowMenuStyle, 0);
				popup.getMenuInflater().inflate(R.menu.menu_profile, popup.getMenu());
				popup.setOnMenuItemClickListener(new MainActivityHandler(activity, 3));
				popup.setForceShowIcon(true);
				// 8388613 is Gravity.END, which aligns the popup to the anchor's end edge.
				popup.setGravity(8388613);
				popup.show();
				break;
			}
			case 5: {
				Object value = activity.viewModel.selectedCategory.e;
				// A value equal to androidx.lifecycle.A_2.k counts as no selection, so nothing
				// opens.
				CategoryItem category = (CategoryItem) (value == androidx.lifecycle.A_2.k ? null : value);
				if (category != null) {
					L2.o_2 dialog = new L2.o_2(activity);
					View rootView = activity.getLayoutInflater().inflate(R.layout.activity_manage_dialog, null, false);
					// Each lookup records its id so a missing view can be reported by name
					int i = R.id.all_btn;
					LinearLayout allBtn = (LinearLayout) m3.b_2.h(R.id.all_btn, rootView);
					if (allBtn != null) {
						i = R.id.cancel_btn;
						Button cancelBtn = (Button) m3.b_2.h(R.id.cancel_btn, rootView);
						if (cancelBtn != null) {
							i = R.id.category;
							LinearLayout category1 = (LinearLayout) m3.b_2.h(R.id.category, rootView);
							if (category1 != null) {
								i = R.id.difficulty;
								LinearLayout difficulty = (LinearLayout) m3.b_2.h(R.id.difficulty, rootView);
								if (difficulty != null) {
									i = R.id.sub_category;
									LinearLayout subCategory = (LinearLayout) m3.b_2.h(R.id.sub_category, rootView);
									if (subCategory != null) {
										i = R.id.ten_questions;
										LinearLayout tenQuestions = (LinearLayout) m3.b_2.h(R.id.ten_questions, rootView);
										if (tenQuestions != null) {
											i = R.id.text;
											LinearLayout text = (LinearLayout) m3.b_2.h(R.id.text, rootView);
											if (text != null) {
												i = R.id.title;
												TextView title = (TextView) m3.b_2.h(R.id.title, rootView);
												if (title != null) {
													i = R.id.tv_cat;
													TextView tvCat = (TextView) m3.b_2.h(R.id.tv_cat, rootView);
													if (tvCat != null) {
														// This is reached only when all nine views were
														// found.
														dialog.setCanceledOnTouchOutside(false);
														dialog.setContentView((LinearLayout) rootView);
														tvCat.setText(category.name);
														title.setText(activity.getString(R.string.choose_quiz_type));
														dialog.show();
														// The last argument tells CategoryActionListener
														// which of the six options was tapped.
														cancelBtn.setOnClickListener(new DialogDismissListener(dialog, 1));
														allBtn.setOnClickListener(new CategoryActionListener(activity, dialog, category, 0));
														subCategory.setOnClickListener(new CategoryActionListener(activity, dialog, category, 1));
														text.setOnClickListener(new CategoryActionListener(activity, dialog, category, 2));
														difficulty.setOnClickListener(new CategoryActionListener(activity, dialog, category, 3));
														tenQuestions.setOnClickListener(new CategoryActionListener(activity, dialog, category, 4));
														category1.setOnClickListener(new CategoryActionListener(activity, dialog, category, 5));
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
					// i holds the id of the first lookup that returned null. For example, a
					// missing title reports the resource name of R.id.title.
					throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
				}
				break;
			}
			case 6: {
				Object value = activity.viewModel.selectedCategory.e;
				CategoryItem category = (CategoryItem) (value != androidx.lifecycle.A_2.k ? value : null);
				if (category != null) {
					int id = category.id;
					// Id -1 opens an empty dialog with the flag true. Any other id opens the
					// dialog with the current name and the flag false.
					if (id == -1) {
						activity.showEditDialog(-1L, "", true);
					} else {
						activity.showEditDialog(id, category.name, false);
					}
				}
				break;
			}
			default: {
				m3.e_2 updateManager = activity.appUpdateManager;
				if (updateManager != null) {
					String str = updateManager.c.getPackageName();
					m3.j_2 completeUpdate = updateManager.a;
					n3.o_2 result = completeUpdate.a;
					if (result == null) {
						// With no result holder the update fails with code -9. This is only logged
						// at level 6 (Log.ERROR) and set on a local task.
						Object[] objArr = {-9};
						B0.a_2 logger = m3.j_2.e;
						if (Log.isLoggable("PlayCore", 6)) {
							Log.e("PlayCore", B0.a_2.i(logger.p, "onError(%d)", objArr));
						}
						n2.j_2 error = new n2.j_2(-9);
						E2.l_2 tcs = new E2.l_2();
						tcs.d(error);
					} else {
						m3.j_2.e.h("completeUpdate(%s)", new Object[]{str});
						E2.g_2 completedTcs = new E2.g_2();
						m3.f_2 runnable = new m3.f_2(completeUpdate, completedTcs, completedTcs, str, 1);
						// The completion call is wrapped twice so it runs on the handler from
						// result.a(), not on the click thread.
						m3.f_2 postRunnable = new m3.f_2(result, completedTcs, completedTcs, runnable, 2);
						result.a().post(postRunnable);
					}
				}
				break;
			}
		}
	}
}
