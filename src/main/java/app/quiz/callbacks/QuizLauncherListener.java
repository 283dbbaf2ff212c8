/*
 * Starts a quiz from a bottom sheet in FavoriteActivity. Mode 0 launches QuizActivity and any
 * other mode launches TapToAnsActivity. Each passes the chosen entry and the count slider's value,
 * after dismissing the sheet. FavoriteActivity.startWithExtras fills in the Intent's extras and
 * starts it.
 */
package app.quiz.callbacks;

import android.content.Intent;
import android.view.View;

import com.google.android.material.slider.Slider;
import com.quiz.creator.question.testmaker.Activity.quiz.FavoriteActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.TapToAnsActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import databinding.DialogBinding;
import androidx.appcompat.app.AppCompatDialog;
import model.QuestionEntry;

public final class QuizLauncherListener implements View.OnClickListener {

    public final int mode;
    public final FavoriteActivity activity;
    public final DialogBinding binding;
    public final BottomSheetDialog dialog;
    public final QuestionEntry quizInfo;

    public QuizLauncherListener(
            FavoriteActivity favoriteActivity,
            DialogBinding dialogBinding,
            BottomSheetDialog qd,
            QuestionEntry quizInfo,
            int mode) {

        this.mode = mode;
        this.activity = favoriteActivity;
        this.binding = dialogBinding;
        this.dialog = qd;
        this.quizInfo = quizInfo;
    }

    @Override
    public final void onClick(View view) {
        QuestionEntry quizInfo = this.quizInfo;
        AppCompatDialog dialog = this.dialog;
        DialogBinding binding = this.binding;
        FavoriteActivity activity = this.activity;
        switch (mode) {
            case 0:

                // The slider gives a float, and the int cast truncates it toward zero, so 12.9
                // would become 12.
                float min = ((Slider) binding.countSlider).getValue();
                dialog.dismiss();
                FavoriteActivity.startWithExtras(activity, quizInfo, new Intent(activity, QuizActivity.class), (int) min);
                return;
            default:

                float value = ((Slider) binding.countSlider).getValue();
                dialog.dismiss();
                FavoriteActivity.startWithExtras(activity, quizInfo, new Intent(activity, TapToAnsActivity.class), (int) value);
        }
    }
}
