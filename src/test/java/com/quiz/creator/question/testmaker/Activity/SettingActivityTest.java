/*
 * Checks two settings end to end. The incorrect mark is entered through its dialog, a second entry
 * of 20 is shown to leave the stored mark at 2, and the stored mark then sets the negative score
 * on FinalResultActivity for a two-question set. The reminder switch is shown to schedule and
 * store an alarm when on and to clear both when off, and AlarmReceiver, called directly, posts one
 * notification on its channel.
 */
package com.quiz.creator.question.testmaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.quiz.creator.question.testmaker.Activity.quiz.FinalResultActivity;
import com.quiz.creator.question.testmaker.AlarmReceiver;
import com.quiz.creator.question.testmaker.Database.TestDatabase;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.Helper.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.viewmodel.TestViewModel;
import model.Question;
import model.QuestionEntry;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Opens the mark dialog by clicking the text, fills its first EditText, presses the positive
     * button and then idles the looper so work posted by the click finishes before the caller
     * reads preferences.
     */
    private static void enterMark(SettingActivity activity, String value) {
        activity.binding.incorrectMarkText.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(dialog.getWindow().getDecorView()).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first EditText under view; it returns null when the tree holds
     * none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The instanceof check in the loop condition ends the loop at once for leaf views, so the
        // casts inside only run on groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEdit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theIncorrectMarkSetOnTheScreenChangesTheResultsNegativeScore() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Turning the switch off writes false under negative; reading with a default of true makes
        // a missing write fail the check.
        activity.binding.negativeSwitch.setChecked(false);
        assertEquals(false, AppPreferences.getPreferences(activity).getBoolean("negative", true));
        activity.binding.negativeSwitch.setChecked(true);
        enterMark(activity, "2");
        assertEquals(2f, AppPreferences.getInCorrectPoint(activity), 0f);
        // The second entry of 20 is read back as 2, so this value is expected to be refused and
        // the earlier mark kept.
        enterMark(activity, "20");
        assertEquals(2f, AppPreferences.getInCorrectPoint(activity), 0f);

        // The static database instance is cleared before the view model for this part is built.
        TestDatabase.instance = null;
        TestViewModel vm = new TestViewModel(RuntimeEnvironment.getApplication());
        QuestionEntry set = new QuestionEntry();
        set.testTitle = "Set";
        long id = vm.insertEntry(set);
        vm.insertQuestion(new Question(0, id, "Q1", "a", "b", "c", "d", 1, -1, 0));
        vm.insertQuestion(new Question(0, id, "Q2", "a", "b", "c", "d", 1, -1, 0));
        ArrayList<Question> answered = vm.getQuestionsByTest(id);
        answered.get(0).selectedAns = 1;
        answered.get(1).selectedAns = 2;
        // The answered questions go into the shared static list before the result screen is built.
        AppUtils.selectedQuestions = answered;
        FinalResultActivity result = Robolectric.buildActivity(FinalResultActivity.class,
                new Intent(activity, FinalResultActivity.class).putExtra("cat_id", id)).setup().get();
        // -2.0 is one times the stored mark of 2, so of the two answers, 1 and 2, exactly one is
        // expected to count as wrong.
        assertEquals("Negative score: -2.0", ((TextView) result.binding.negativeScoreView).getText().toString());
    }

    @Test
    public void reminderSetsAndCancelsTheAlarmAndTheReceiverPostsANotification() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        activity.binding.reminderSwitch.setChecked(true);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        assertNotNull(new AppPreferences(activity).getAlarm());
        activity.binding.reminderSwitch.setChecked(false);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertNull(new AppPreferences(activity).getAlarm());

        Context context = RuntimeEnvironment.getApplication();
        // onReceive is called directly with an explicit intent, so the notification check does not
        // depend on the alarm cancelled above.
        new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        assertNotNull(notifications.getNotificationChannel(AlarmReceiver.CHANNEL_ID));
    }
}
