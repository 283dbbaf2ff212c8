/*
 * Holds a single final reference to a MainActivity.
 */
package app.listeners;

import com.quiz.creator.question.testmaker.Activity.MainActivity;

public final class ActivityHolder {

    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
