/*
 * Holds a settings screen together with an integer index as an immutable pair, with no behaviour
 * of its own.
 */
package app.listeners;

import com.quiz.creator.question.testmaker.Activity.SettingActivity;

public final class SettingActivityRef {
    public final int index;
    public final SettingActivity activity;

    public SettingActivityRef(final SettingActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }
}
