package app.listeners;

import com.quiz.creator.question.testmaker.Activity.MainActivity;

import app.interfaces.ActivityCallback;

public final class MainActivityCallback implements ActivityCallback {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
