/*
 * Loads every setting into its control, attaches the listeners, and finishes by enabling or
 * greying the marks sliders. The timer and marks live in fields (selectedIndex, correctMark,
 * incorrectMark) that onPause writes back. The listeners and MarkDialogListener receive this
 * activity, so they can reach those fields and setMarksEnabled. scheduleReminder needs alarmTime
 * set first and hands a repeating daily alarm to AlarmReceiver.
 */
package com.quiz.creator.question.testmaker.Activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.quiz.creator.question.testmaker.AlarmReceiver;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.Helper.AppUtils;
import com.quiz.creator.question.testmaker.R;

import java.util.Calendar;
import java.util.Locale;

import app.listeners.LanguageItemClickListener;
import app.listeners.MarkDialogListener;
import app.listeners.SettingClickListener;
import app.listeners.SettingSliderListener;
import app.listeners.SettingToggleListener;
import databinding.ActivitySettingBinding;

/**
 * The settings screen: daily reminder, negative marking and its marks, shuffle, vibration, sound,
 * the premium-only option, show answers, auto-next, the default test timer and the AI language.
 * Each switch's listener saves its own setting; the sliders' timer and marks are saved on pause.
 */
public class SettingActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int initialState = 0;

    public ActivitySettingBinding binding;
    public AppPreferences prefs;
    public MaterialTimePicker timePicker;
    public Calendar alarmTime;
    public AlarmManager alarmManager;
    public PendingIntent alarmIntent;
    public int selectedIndex;
    public float correctMark;
    public float incorrectMark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        prefs = new AppPreferences(this);
        // Two handles to the settings: prefs for its typed getters, and settings for keys read
        // directly with their defaults.
        SharedPreferences settings = AppPreferences.getPreferences(this);

        // Saved state first, listeners after, so loading the screen changes nothing.
        String alarm = prefs.getAlarm();
        // A null saved alarm means the reminder is off, and the time row is hidden then.
        binding.reminderSwitch.setChecked(alarm != null);
        binding.reminderLayout.setVisibility(alarm != null ? View.VISIBLE : View.GONE);
        binding.alarmTimeText.setText(alarm);
        boolean negative = settings.getBoolean("negative", true);
        binding.negativeSwitch.setChecked(negative);
        binding.randomSwitch.setChecked(prefs.isRandomQuestions());
        binding.vibratorSwitch.setChecked(prefs.isVibrator());
        binding.vibratorText.setText(prefs.isVibrator() ? R.string.vibrator_on : R.string.vibrator_off);
        binding.soundSwitch.setChecked(settings.getBoolean("sound", true));
        binding.soundText.setText(settings.getBoolean("sound", true) ? R.string.sound_on : R.string.sound_off);
        // The switch shows on only when the user is premium and the stored flag is true; a
        // non-premium user sees it off whatever is stored.
        binding.nightModeSwitch.setChecked(prefs.isPremium() && settings.getBoolean("option", false));
        binding.showAnswerSwitch.setChecked(settings.getBoolean("showAns", true));
        binding.autoNextSwitch.setChecked(settings.getBoolean("auto_next", true));
        // Clamped to 1..210 before it reaches the slider: a stored 0 shows as 1, and 300 shows as
        // 210.
        selectedIndex = Math.max(1, Math.min(210, prefs.getTestTimer()));
        binding.timerSlider.setValue(selectedIndex);
        binding.timerText.setText(AppUtils.formatMinutes(selectedIndex));
        // The AI language comes from its own preferences file and defaults to English.
        binding.languageInput.setText(getSharedPreferences("languages_pref", Context.MODE_PRIVATE).getString("lan", "English"));
        binding.languageInput.setSimpleItems(getResources().getStringArray(R.array.languages));

        binding.reminderSwitch.setOnCheckedChangeListener(new SettingToggleListener(this, 0));
        binding.negativeSwitch.setOnCheckedChangeListener(new SettingToggleListener(this, 1));
        binding.randomSwitch.setOnCheckedChangeListener(new SettingToggleListener(this, 2));
        binding.vibratorSwitch.setOnCheckedChangeListener(new SettingToggleListener(this, 3));
        binding.soundSwitch.setOnCheckedChangeListener(new SettingToggleListener(this, 4));
        binding.nightModeSwitch.setOnCheckedChangeListener(new SettingToggleListener(this, 5));
        binding.showAnswerSwitch.setOnCheckedChangeListener(new SettingToggleListener(this, 6));
        binding.autoNextSwitch.setOnCheckedChangeListener(new SettingToggleListener(this, 7));
        binding.alarmTimeText.setOnClickListener(new SettingClickListener(this, 1));
        binding.correctMarkText.setOnClickListener(new SettingClickListener(this, 2));
        binding.incorrectMarkText.setOnClickListener(new SettingClickListener(this, 3));
        binding.timerSlider.addOnChangeListener(new SettingSliderListener(this, 0));
        binding.correctMarkSlider.addOnChangeListener(new SettingSliderListener(this, 1));
        binding.incorrectMarkSlider.addOnChangeListener(new SettingSliderListener(this, 2));
        binding.languageInput.setOnItemClickListener(new LanguageItemClickListener(0, this));
        // Called after the slider listeners are attached, so any setValue it makes reaches
        // SettingSliderListener with fromUser false.
        setMarksEnabled(negative);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is saved on every pause, but the marks only while negative marking is on, so
        // mark edits made with it off are not written.
        prefs.setTestTimer(selectedIndex);
        if (binding.negativeSwitch.isChecked()) {
            AppPreferences.getPreferences(this).edit().putFloat("CorrectPoint", correctMark).putFloat("InCorrectPoint", incorrectMark).apply();
        }
    }

    /** "07:05 PM" for 19:05. */
    public static String formatTime(int hour, int minute, boolean isPm) {
        // 12-hour conversion: hours 0 and 12 become 12, and 19 becomes 7, so (0, 30, false) gives
        // 12:30 AM. Locale.US keeps the digits ASCII on any device.
        int hour12 = hour % 12 == 0 ? 12 : hour % 12;
        return String.format(Locale.US, "%02d:%02d %s", hour12, minute, isPm ? "PM" : "AM");
    }

    /** Shows the marks and loads the saved values into them, or greys them out. */
    public void setMarksEnabled(boolean enabled) {
        binding.correctMarkText.setEnabled(enabled);
        binding.incorrectMarkText.setEnabled(enabled);
        binding.correctMarkSlider.setEnabled(enabled);
        binding.incorrectMarkSlider.setEnabled(enabled);
        // Loads the saved marks when enabled, or when correctMark still holds 0, as it does before
        // anything has set it; otherwise the sliders keep their current values.
        if (enabled || correctMark == 0) {
            binding.correctMarkSlider.setValue(AppPreferences.getCorrectPoint(this));
            binding.incorrectMarkSlider.setValue(AppPreferences.getInCorrectPoint(this));
        }
    }

    public void showMarkDialog(Context context, String key) {
        EditText input = new EditText(context);
        // Decimal input without the signed flag, so a minus sign cannot be typed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Only the exact key Correct Mark prefills correctMark; any other key shows incorrectMark.
        input.setText(String.valueOf(key.equals("Correct Mark") ? correctMark : incorrectMark));
        new MaterialAlertDialogBuilder(context).setTitle(key).setView(input)
                .setPositiveButton("Save", new MarkDialogListener(this, context, key, input))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /** Turning the reminder on: asks for the notification permission where needed, then schedules. */
    public void scheduleReminder() {
        // Asks only on Android 13 and up when the permission is not yet granted. The request is
        // asynchronous, so scheduleAlarm below runs without waiting for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 2);
        }
        scheduleAlarm();
    }

    /** A daily alarm at alarmTime (tomorrow if that time has passed today) for AlarmReceiver. */
    public void scheduleAlarm() {
        // alarmTime must be non-null, and it is changed in place: an 08:00 time set at 09:00
        // becomes 08:00 tomorrow.
        if (alarmTime.before(Calendar.getInstance())) {
            alarmTime.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The request code and intent are the same each time, so the new PendingIntent matches the
        // old one and setRepeating replaces the earlier alarm instead of adding another.
        alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        if (alarmManager == null) {
            alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        }
        // Uses wall-clock time and wakes the device, repeating every day from the first trigger;
        // since API 19 the delivery time is inexact.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);
    }
}
