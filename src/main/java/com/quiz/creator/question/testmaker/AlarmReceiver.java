/*
 * Runs when the daily alarm fires: makes sure the notification channel exists, then posts a
 * notification whose tap opens MainActivity.
 */
package com.quiz.creator.question.testmaker;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.quiz.creator.question.testmaker.Activity.MainActivity;

/** Posts the daily practice reminder that SettingActivity schedules. */
public class AlarmReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "daily_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android 8, and creating one with an existing id does
            // nothing harmful, so this can run on every alarm.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Daily reminder", NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // The fixed id 1 means each reminder replaces the previous one instead of stacking, and
        // auto-cancel removes it once tapped.
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Time for today's practice test!")
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
