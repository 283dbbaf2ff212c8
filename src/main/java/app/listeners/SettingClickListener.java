/*
 * Handles taps on the settings screen. Kind 1 opens a time picker preset to the current time and
 * registers a kind 0 listener on its confirm button. Kind 0 turns the picked time into the alarm,
 * kind 2 opens the correct-mark dialog and any higher kind opens the incorrect-mark dialog.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.quiz.creator.question.testmaker.Activity.SettingActivity;

import java.util.Calendar;

public final class SettingClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingActivity activity;

    public SettingClickListener(final SettingActivity activity, int kind) {
        this.kind = kind ;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        SettingActivity settingActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // The hour is reduced modulo 24, and the PM flag is set from hour 12 upward: 14:05
                // gives PM, while 9:30 does not. The flag is only used by formatTime.
                final int hourOfDay = settingActivity.timePicker.getHour() % 24;
                final int minute = settingActivity.timePicker.getMinute();
                final boolean isPm = hourOfDay >= 12;
                int period;
                if (isPm) {
                    period = 1;
                } else {
                    period = 0;
                }
                // A new Calendar for today, with seconds and milliseconds cleared so the alarm
                // falls exactly on the chosen minute.
                settingActivity.alarmTime = Calendar.getInstance();
                settingActivity.alarmTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                settingActivity.alarmTime.set(Calendar.MINUTE, minute);
                settingActivity.alarmTime.set(Calendar.SECOND, 0);
                settingActivity.alarmTime.set(Calendar.MILLISECOND, 0);
                final String formatTime = SettingActivity.formatTime(hourOfDay, minute, period != 0);
                settingActivity.binding.alarmTimeText.setText(formatTime);
                settingActivity.scheduleAlarm();
                // Saves the formatted text rather than the Calendar, so the preference holds the
                // same string that the label shows.
                settingActivity.prefs.setAlarm(formatTime);
                return;
            }
            case 1 : {
                final Calendar instance = Calendar.getInstance();
                final int hour = instance.get(Calendar.HOUR_OF_DAY);
                final int minute = instance.get(Calendar.MINUTE);
                final MaterialTimePicker timePicker = new MaterialTimePicker.Builder().setHour(hour).setMinute(minute).build();
                // Stored on the activity before the listener is attached, because the kind 0
                // branch reads the hour and minute through settingActivity.timePicker.
                settingActivity.timePicker = timePicker;
                timePicker.show(settingActivity.getSupportFragmentManager(), "test_maker");
                // Only the positive button triggers kind 0, so closing the picker any other way
                // leaves the alarm unchanged.
                settingActivity.timePicker.addOnPositiveButtonClickListener(new SettingClickListener(settingActivity, 0));
                return;
            }
            case 2: {
                settingActivity.showMarkDialog(settingActivity, "Correct Mark");
                return;
            }
            // Any kind other than 0, 1 or 2 opens the incorrect-mark dialog.
            default: {
                settingActivity.showMarkDialog(settingActivity, "InCorrect Mark");
                return;
            }
        }
    }
}
