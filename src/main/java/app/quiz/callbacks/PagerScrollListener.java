/*
 * Scroll listener with two roles chosen by kind. Kind 0 follows QuizActivity's paged question
 * list. On each scroll state change it reads the snapped page into currentIndex, marks the
 * question seen and refreshes the counter and favourite icon. For non-premium users it also
 * preloads an interstitial and, every 30 flings, shows the ad or an offline warning. Any other
 * kind serves a date picker's month list, recomputing the current month and its header label from
 * the first or last visible item as the list scrolls. target and arg hold either the activity and
 * its PagerSnapHelper, or the picker and its adapter.
 */
package app.quiz.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.compat.AlertParams;
import app.dialog.AlertDialogBuilder;
import com.google.android.material.datepicker.t_2;
import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;
import com.quiz.creator.question.testmaker.Helper.AdsManager;
import com.quiz.creator.question.testmaker.Helper.AppUtils;
import com.quiz.creator.question.testmaker.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class PagerScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public PagerScrollListener(int kind, Object target, Object arg) {
        super();
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    private final void handlePageSettled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override 
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.kind) {
        case 0:
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            PagerSnapHelper snapHelper = (PagerSnapHelper) this.arg;
            // findSnapView returns null when no item is laid out; currentIndex then keeps its
            // previous value.
            View snapView = snapHelper.findSnapView(layoutManager);

            QuizActivity activity = (QuizActivity) this.target;
            if (snapView != null && recyclerView.getLayoutManager() != null) {
                activity.currentIndex = layoutManager.getPosition(snapView);
            }

            // Only an unseen status 0 is raised to 1; every other status is left as it is.
            if (AppUtils.selectedQuestions.get(activity.currentIndex).status == 0) {
                AppUtils.selectedQuestions.get(activity.currentIndex).status = 1;
            }

            ((TextView) activity.binding.tvQuestionCount)
                    .setText((activity.currentIndex + 1) + "/" + activity.questions.size());

            // Only flings, which leave the list settling, count toward the ad cadence; slow drags do not.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                activity.skippedCount++;
            }

            activity.updateFavoriteIcon();
            // Premium users return here, so they never get the preload, the fling reset, the ad or
            // the offline warning.
            if (activity.preferences.isPremium()) {
                return;
            }

            // A load starts only when none is running and no ad is cached, so repeated scroll
            // events trigger one request at a time. The ad unit comes from the "play_test" key of
            // the ad preferences, which is empty if unset.
            if (!AdsManager.adLoading && AdsManager.interstitialAd == null) {
                AdsManager.loadAd(activity,
                        AdsManager.getAdsPreferences(activity)
                                .getString("play_test", ""));
            }

            // every 30 page flings an interstitial is shown, or an offline warning
            if (activity.skippedCount == 30) {
                // The count is reset before branching, so it starts again from zero whether the ad
                // or the warning follows.
                activity.skippedCount = 0;
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
                    AlertParams alertParams = builder.params;
                    alertParams.title = "No Internet Connection";
                    alertParams.iconId = R.drawable.ic_network_error;
                    alertParams.message = "You are offline please check your internet connection.";
                    // Non-cancelable in both the params and the dialog, so back presses and
                    // outside taps cannot close it; only the Close button can.
                    alertParams.cancelable = false;
                    builder.setPositiveButton("Close", null);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.setCancelable(false);

                    alertDialog.show();
                    // getButton returns the button only after show(), so the Close listener is
                    // attached after that call, replacing the null given to setPositiveButton.
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new QuizButtonListener(activity, alertDialog, 1));
                } else {
                    // When the device is online, showAdThenExit gets true as its first flag,
                    // whereas the countdown timer's finish passes false, false.
                    activity.showAdThenExit(true, false);
                }
            }
            break;
        }
    }

    @Override 
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int position;
        switch (this.kind) {
            case 0:
                break;
            default:
                com.google.android.material.datepicker.i_2 materialCalendar = (com.google.android.material.datepicker.i_2) this.target;
                // Scrolling back (dx < 0) uses the first visible item, and scrolling forward or
                // not at all uses the last visible one. A missing first view gives position -1,
                // which selects the month before the start month.
                if (dx < 0) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) materialCalendar.q0.getLayoutManager();
                    View firstVisible = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition());
                    position = firstVisible == null ? -1 : linearLayoutManager.getPosition(firstVisible);
                } else {
                    position = ((LinearLayoutManager) materialCalendar.q0.getLayoutManager()).findLastVisibleItemPosition();
                }
                com.google.android.material.datepicker.p_2 pagerAdapter = (com.google.android.material.datepicker.p_2) this.arg;
                com.google.android.material.datepicker.b_2 constraints = pagerAdapter.s;
                Calendar monthCalendar = t_2.a(constraints.p.p);
                // position counts months from the start month of the constraints; for example,
                // position 3 from January gives April.
                monthCalendar.add(Calendar.MONTH, position);
                materialCalendar.m0 = new com.google.android.material.datepicker.l_2(monthCalendar);
                Calendar startCalendar = t_2.a(constraints.p.p);
                startCalendar.add(Calendar.MONTH, position);
                // The date is pinned to the 1st so the header formats the month itself.
                startCalendar.set(Calendar.DAY_OF_MONTH, 1);
                Calendar utcCalendar = t_2.a(startCalendar);
                utcCalendar.get(Calendar.MONTH);
                utcCalendar.get(Calendar.YEAR);
                utcCalendar.getMaximum(Calendar.DAY_OF_WEEK);
                utcCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                utcCalendar.getTimeInMillis();
                long timeInMillis = utcCalendar.getTimeInMillis();
                Locale locale = Locale.getDefault();
                // The "yMMMM" skeleton yields the year and full month name in the default locale;
                // the formatter is set to UTC rather than the device zone.
                android.icu.text.DateFormat instanceForSkeleton = android.icu.text.DateFormat.getInstanceForSkeleton("yMMMM", locale);
                instanceForSkeleton.setTimeZone(android.icu.util.TimeZone.getTimeZone("UTC"));
                instanceForSkeleton.setContext(android.icu.text.DisplayContext.CAPITALIZATION_FOR_STANDALONE);
                // Standalone capitalization suits a month name shown on its own, as in this header
                // label.
                materialCalendar.v0.setText(instanceForSkeleton.format(new Date(timeInMillis)));
                materialCalendar.L(constraints.p.d(materialCalendar.m0));
                break;
        }
    }
}
