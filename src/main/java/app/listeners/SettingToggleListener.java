/*
 * Applies one settings switch on SettingActivity, with kind choosing which; 7 and any unmatched
 * value go to auto-next. Most branches save the checked state as a preference, some also change a
 * label or show a notice. The reminder branch schedules or cancels an AlarmManager broadcast to
 * AlarmReceiver. The night-mode branch applies only for premium users and otherwise sends them to
 * the purchase screen.
 */
package app.listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.quiz.creator.question.testmaker.Activity.PurchaseActivity;
import com.quiz.creator.question.testmaker.Activity.SettingActivity;
import com.quiz.creator.question.testmaker.AlarmReceiver;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;

import java.util.Calendar;

import toast.ToastHelper;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {


	/**
	 * Switch selector: 0 reminder, 1 negative marking, 2 random order, 3 vibrator, 4 sound, 5
	 * night mode, 6 answer visibility, anything else auto-next.
	 */
	public final int kind;
	public final SettingActivity activity;

	public SettingToggleListener(SettingActivity host, int kind) {
		this.kind = kind;
		activity = host;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
		switch (kind) {
			case 0:
				notifications(activity, checked);
				break;
			case 1:
				negative(activity, checked);
				break;
			case 2:
				random(activity, checked);
				break;
			case 3:
				vibrator(activity, checked);
				break;
			case 4:
				sound(activity, checked);
				break;
			case 5:
				night(activity, checked);
				break;
			case 6:
				answersVisibility(activity, checked);
				break;
			default:
				autoNext(activity, checked);
				break;
		}
	}

	//=============================================//
	//             Enable Notifications            //
	//=============================================//

	private static void notifications(SettingActivity activity, boolean checked) {
		if (checked) {
			activity.binding.reminderLayout.setVisibility(View.VISIBLE);
			// The reminder takes the current time with seconds and milliseconds cleared; hour and
			// minute are written back unchanged, e.g. 14:37:52.310 becomes 14:37:00.000.
			activity.alarmTime = Calendar.getInstance();
			int hour = activity.alarmTime.get(Calendar.HOUR_OF_DAY);
			int minute = activity.alarmTime.get(Calendar.MINUTE);
			activity.alarmTime.set(Calendar.HOUR_OF_DAY, hour);
			activity.alarmTime.set(Calendar.MINUTE, minute);
			activity.alarmTime.set(Calendar.SECOND, 0);
			activity.alarmTime.set(Calendar.MILLISECOND, 0);
			// PM starts at hour 12, so 12:05 counts as PM; formatTime gets the 24-hour hour
			// together with this flag.
			boolean isPM = hour >= 12;
			activity.scheduleReminder();
			String time = SettingActivity.formatTime(hour, minute, isPM);
			activity.binding.alarmTimeText.setText(time);
			// The formatted text is what is saved as the alarm, and turning the switch off saves
			// null instead.
			activity.prefs.setAlarm(time);
		} else {
			activity.binding.reminderLayout.setVisibility(View.GONE);
			// cancel() only removes an alarm whose PendingIntent matches this one, which targets
			// AlarmReceiver with request code 0.
			Intent intent = new Intent(activity, AlarmReceiver.class);
			activity.alarmIntent = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);
			// The manager field can still be null here, so it is fetched from the system service
			// on first use.
			if (activity.alarmManager == null) {
				activity.alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
			}
			activity.alarmManager.cancel(activity.alarmIntent);
			ToastHelper.makeStyled(Toast.LENGTH_LONG, activity, "Reminder Off").show();
			activity.prefs.setAlarm(null);
		}
	}

	//=============================================//
	//              Enable Negative Marking        //
	//=============================================//

	private static void negative(SettingActivity activity, boolean checked) {
		// Mark settings are enabled or disabled to follow the switch, and the choice is stored as
		// "negative".
		activity.setMarksEnabled(checked);
		AppPreferences.getPreferences(activity).edit().putBoolean("negative", checked).apply();
	}

	//=============================================//
	//              Random Quiz for Quiz Mode      //
	//=============================================//

	private static void random(SettingActivity activity, boolean checked) {
		activity.prefs.setRandomQuestions(checked);
	}

	//=============================================//
	//            Enable Vibrator Setting          //
	//=============================================//

	private static void vibrator(SettingActivity activity, boolean checked) {
		if (checked) {
			activity.binding.vibratorText.setText(2131886493);
		} else {
			activity.binding.vibratorText.setText(2131886492);
		}
		AppPreferences prefs = activity.prefs;
		(prefs.editor = (prefs.preferences = prefs.context.getSharedPreferences("isVibrator", Context.MODE_PRIVATE)).edit()).putBoolean("Vibrator", checked);
		prefs.editor.apply();
	}

	//=============================================//
	//            Enable Sound Setting             //
	//=============================================//

	private static void sound(SettingActivity activity, boolean checked) {
		if (checked) {
			activity.binding.soundText.setText(2131886456);
		} else {
			activity.binding.soundText.setText(2131886455);
		}
		AppPreferences.getPreferences(activity).edit().putBoolean("sound", checked).apply();
	}

	//=============================================//
	//                  Night Mode                 //
	//=============================================//

	private static void night(SettingActivity activity, boolean checked) {
		// Without premium, no setting is saved: the switch is forced back off and the purchase
		// screen opens.
		if (activity.prefs.isPremium()) {
			AppPreferences.setOption(activity, checked);
			if (checked) {
				ToastHelper.makeNotice(activity, 1).show();
			}
		} else {
			activity.binding.nightModeSwitch.setChecked(false);
			activity.startActivity(new Intent(activity, PurchaseActivity.class));
		}
	}

	//=============================================//
	//          AnswersVisibility Mode             //
	//=============================================//

	private static void answersVisibility(SettingActivity activity, boolean checked) {
		AppPreferences.getPreferences(activity).edit().putBoolean("showAns", checked).apply();
		if (checked) {
			ToastHelper.makeNotice(activity, Toast.LENGTH_LONG).show();
		}
	}

	//=============================================//
	//              Auto Next mode                 //
	//=============================================//

	private static void autoNext(SettingActivity activity, boolean checked) {
		AppPreferences.getPreferences(activity).edit().putBoolean("auto_next", checked).apply();
		if (checked) {
			ToastHelper.makeNotice(activity, Toast.LENGTH_LONG).show();
		}
	}
}
