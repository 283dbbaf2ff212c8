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

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.quiz.creator.question.testmaker.AlarmReceiver;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static void enterMark(SettingActivity activity, String value) {
        activity.binding.incorrectMarkText.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(dialog.getWindow().getDecorView()).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEdit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void negativeMarkingAndItsMarkAreSavedWhereTheQuizReadsThem() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.binding.negativeSwitch.setChecked(false);
        assertEquals(false, AppPreferences.getPreferences(activity).getBoolean("negative", true));
        activity.binding.negativeSwitch.setChecked(true);
        enterMark(activity, "2");
        assertEquals(2f, AppPreferences.getInCorrectPoint(activity), 0f);
        enterMark(activity, "20");
        assertEquals(2f, AppPreferences.getInCorrectPoint(activity), 0f);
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

        Context context = ApplicationProvider.getApplicationContext();
        new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        assertNotNull(notifications.getNotificationChannel(AlarmReceiver.CHANNEL_ID));
    }
}
