package controllers;

import android.widget.TextView;

/** Holds the label that LiveDataObserver's count kind fills with "Total Questions: N". */
public final class QuizCountController {
    public final Views binding;

    public QuizCountController(TextView totalText) {
        binding = new Views(totalText);
    }

    /**
     * A nested holder, so callers reach the label as binding.totalText.
     */
    public static final class Views {
        public final TextView totalText;

        Views(TextView totalText) {
            this.totalText = totalText;
        }
    }
}
