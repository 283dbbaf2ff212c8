/*
 * Holds the views of the final-result screen, all handed in by a caller that has already looked
 * them up; the constructor only stores them. The fields cover the counts of correct, wrong and
 * skipped answers, the score and percentage texts, a circular progress indicator, and the restart
 * and finish buttons. Negative marking has its own container and text.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/** Binding of activity_final_result; FinalResultActivity looks the views up and passes them in. */
public final class ResultBinding {
    /**
     * negativeLayout is a separate container from root, holding the negative-mark views so they
     * can be shown or hidden as a group.
     */
    public final ConstraintLayout root, negativeLayout;
    public final MaterialTextView correctView, totalScoreView, scorePercentView, percentView, timeView, skipView, wrongView,
            yourScoreView;
    public final CircularProgressIndicator progressIndicator;
    public final TextView negativeScoreView, positiveScoreView;
    public final MaterialButton restartButton, finishButton;
    public final MaterialToolbar toolbar;

    /**
     * The parameter order differs from the field order and mixes types. Several parameters share
     * the MaterialTextView type, so passing two of them in swapped positions still compiles but
     * binds each view to the wrong field.
     */
    public ResultBinding(ConstraintLayout root, MaterialTextView correctView, CircularProgressIndicator progressIndicator,
            MaterialTextView totalScoreView, MaterialTextView scorePercentView, ConstraintLayout negativeLayout,
            TextView negativeScoreView, MaterialTextView percentView, TextView positiveScoreView, MaterialButton restartButton,
            MaterialTextView timeView, MaterialToolbar toolbar, MaterialTextView skipView, MaterialButton finishButton,
            MaterialTextView wrongView, MaterialTextView yourScoreView) {
        this.root = root;
        this.correctView = correctView;
        this.progressIndicator = progressIndicator;
        this.totalScoreView = totalScoreView;
        this.scorePercentView = scorePercentView;
        this.negativeLayout = negativeLayout;
        this.negativeScoreView = negativeScoreView;
        this.percentView = percentView;
        this.positiveScoreView = positiveScoreView;
        this.restartButton = restartButton;
        this.timeView = timeView;
        this.toolbar = toolbar;
        this.skipView = skipView;
        this.finishButton = finishButton;
        this.wrongView = wrongView;
        this.yourScoreView = yourScoreView;
    }
}
