package app.listeners;

import android.content.DialogInterface;

import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.SettingActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.FavoriteActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.FinalResultActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.TapToAnsActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.PdfViewActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;

/**
 * Dialog button handler that closes the dialog for every kind. Only kind 8 calls cancel(), which
 * also fires any cancel listener. Every other kind, including unknown ones, calls dismiss().
 */
public final class DialogDismissListener3 implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener3(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0 : {
                int defaultValue = MainActivity.defaultValue;
                dialogInterface.dismiss();
                return;
            }

            case 1 : {
                int defaultValue = MainActivity.defaultValue;
                dialogInterface.dismiss();
                return;
            }

            case 2 : {
                int defaultValue = MainActivity.defaultValue;
                dialogInterface.dismiss();
                return;
            }

            case 3 : {
                int defaultValue = MainActivity.defaultValue;
                dialogInterface.dismiss();
                return;
            }

            case 4 : {
                int defaultValue = MainActivity.defaultValue;
                dialogInterface.dismiss();
                return;
            }

            case 5 : {
                int defaultValue = MainActivity.defaultValue;
                dialogInterface.dismiss();
                return;
            }

            case 6 : {
                int defaultValue = MainActivity.defaultValue;
                dialogInterface.dismiss();
                return;
            }

            case 7 : {
                int defaultValue = MainActivity.defaultValue;
                dialogInterface.dismiss();
                return;
            }

            case 8 : {
                int flag = SettingActivity.DEFAULT_FLAG;
                // cancel() is used so that cancel listeners run as well as dismiss listeners.
                dialogInterface.cancel();
                return;
            }

            case 9 : {
                int defaultId = FavoriteActivity.DEFAULT_ID;
                dialogInterface.dismiss();
                return;
            }

            case 10 : {
                int zero = FinalResultActivity.ZERO;
                dialogInterface.dismiss();
                return;
            }

            case 11 : {
                int defaultValue = QuizActivity.initialState;
                dialogInterface.dismiss();
                return;
            }

            case 12 : {
                int defaultValue = QuizActivity.initialState;
                dialogInterface.dismiss();
                return;
            }

            case 13 : {
                int defaultValue = TapToAnsActivity.initialState;
                dialogInterface.dismiss();
                return;
            }

            case 14 : {
                int defaultValue = TapToAnsActivity.initialState;
                dialogInterface.dismiss();
                return;
            }

            case 15 : {
                int mode = PdfViewActivity.DEFAULT_MODE;
                dialogInterface.dismiss();
                return;
            }

            case 16 : {
                int defaultValue = QuestionsEditActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            }

            case 17 : {
                int defaultValue = QuestionsEditActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            }

            case 18 : {
                int defaultValue = QuestionsEditActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            }

            case 19 : {
                int defaultValue = QuestionsEditActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            }

            case 20 : {
                int defaultValue = QuestionsEditActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            }

            case 21 : {
                int defaultValue = QuestionsEditActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            }

            case 22 : {
                int defaultValue = QuestionsEditActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            }

            case 23 : {
                dialogInterface.dismiss();
                return;
            }

            default : {
                dialogInterface.dismiss();
            }
        }
    }
}
