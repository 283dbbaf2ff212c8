package app.listeners;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.FinalResultActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.TapToAnsActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionAddActivity;

/**
 * The back-press handler of the screens, picked by kind: 0 home, 1 result, 2 quiz, 3 tap-to-answer,
 * 4 question add. Each screen leaves through its own exit path (the exit ad where one is loaded).
 */
public final class BackPressCallback extends OnBackPressedCallback {
    /**
     * The boolean-only constructor leaves kind 0 and host null, so both must be set before a back
     * press arrives.
     */
    public int kind;
    public Object host;

    public BackPressCallback(AppCompatActivity host, int kind) {
        // Created enabled, so the callback takes back presses as soon as it is registered.
        this(true);
        this.kind = kind;
        this.host = host;
    }

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
        // host must be the activity of its kind. Any kind above 3 is cast to QuestionAddActivity.
        switch (kind) {
            case 0 -> ((MainActivity) host).finish();
            case 1 -> ((FinalResultActivity) host).finishWithAd();
            case 2 -> ((QuizActivity) host).showAdThenExit(false, true);
            case 3 -> ((TapToAnsActivity) host).showAdThenExit(false, true);
            default -> ((QuestionAddActivity) host).navigateBack();
        }
    }
}
