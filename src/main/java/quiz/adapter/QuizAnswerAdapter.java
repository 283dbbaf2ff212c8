/*
 * Shows a list of Question objects in one of two modes that the constructor fixes for the whole
 * adapter. In answering mode (viewType 0) each row shows a question with four tappable options. In
 * review mode (viewType 1) each row shows the question, its number, a status text and coloured
 * marks on the options. onCreateViewHolder picks OptionViewHolder or ReviewViewHolder from the
 * same flag, and onBindViewHolder casts back by it, so the flag and the holder type always agree.
 * Answering rows read their highlight from AppUtils.selectedQuestions, while review rows use each
 * Question's own selectedAns and correctAns.
 */
package quiz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;
import com.quiz.creator.question.testmaker.Helper.AppUtils;
import com.quiz.creator.question.testmaker.R;

import java.util.ArrayList;

import databinding.OptionsBinding;
import model.Question;

public final class QuizAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 selects answering rows and 1 selects review rows; only the constructors set it, so an
     * instance never changes mode.
     */
    public final int viewType;
    /**
     * Raw list whose elements both bind paths cast to Question, so an element of any other type
     * throws ClassCastException when it is bound.
     */
    public final ArrayList items;
    public final AppCompatActivity context;

    /**
     * Review-mode constructor. The two constructors differ only in argument order, so the order
     * picks the mode, not the activity's type: (activity, items) gives review mode even when the
     * activity is a QuizActivity.
     */
    public QuizAnswerAdapter(AppCompatActivity context, ArrayList items) {
        this.viewType = 1;
        this.context = context;
        this.items = items;
    }

    /**
     * Answering-mode constructor; its parameter type means only a QuizActivity can create this
     * mode.
     */
    public QuizAnswerAdapter(ArrayList items, QuizActivity context) {
        this.viewType = 0;
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Both modes show one row for each element of items.
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                OptionViewHolder optionHolder = (OptionViewHolder) holder;
                // The item is read through the holder's own adapter reference, which is the same
                // adapter that created it in onCreateViewHolder.
                Question question = (Question) optionHolder.adapter.items.get(position);
                OptionsBinding optionsBinding = optionHolder.binding;
                optionsBinding.question.setText(question.questions);

                MaterialTextView textView = optionsBinding.option1;
                textView.setText(question.optionA);
                MaterialTextView textView1 = optionsBinding.option2;
                textView1.setText(question.optionB);
                MaterialTextView textView2 = optionsBinding.option3;
                textView2.setText(question.optionC);
                MaterialTextView textView3 = optionsBinding.option4;
                textView3.setText(question.optionD);

                // The highlight comes from the shared AppUtils.selectedQuestions at this position,
                // not from the Question in items, so that list needs an entry for every position
                // shown. Values 1 to 4 pick option1 to option4; for example, 3 calls
                // resetBackgrounds and then sets option3's background. Zero or a negative value
                // only calls resetBackgrounds.
                int selectedAnswers = AppUtils.selectedQuestions.get(position).selectedAns;
                if (selectedAnswers > 0) {
                    switch (selectedAnswers) {
                        case 1:
                            optionHolder.resetBackgrounds();
                            textView.setBackgroundResource(2131231084);
                            break;

                        case 2:
                            optionHolder.resetBackgrounds();
                            textView1.setBackgroundResource(2131231084);
                            break;

                        case 3:
                            optionHolder.resetBackgrounds();
                            textView2.setBackgroundResource(2131231084);
                            break;

                        case 4:
                            optionHolder.resetBackgrounds();
                            textView3.setBackgroundResource(2131231084);
                            break;
                    }
                } else {
                    optionHolder.resetBackgrounds();
                }

                // Each bind attaches new listeners, so a recycled row reports its current
                // position. The index passed is zero-based (0 for option1), while selectedAns
                // above is read as one-based.
                textView.setOnClickListener(new OptionClickListener(optionHolder, position, 0));
                textView1.setOnClickListener(new OptionClickListener(optionHolder, position, 1));
                textView2.setOnClickListener(new OptionClickListener(optionHolder, position, 2));
                textView3.setOnClickListener(new OptionClickListener(optionHolder, position, 3));
                break;

            default:
                ReviewViewHolder reviewViewHolder = (ReviewViewHolder) holder;
                Question question2 = (Question) reviewViewHolder.adapter.items.get(position);

                // Set question text
                reviewViewHolder.questionText.setText(question2.questions);

                // Set option texts
                reviewViewHolder.option1Text.setText(question2.optionA);
                reviewViewHolder.option2Text.setText(question2.optionB);
                reviewViewHolder.option3Text.setText(question2.optionC);
                reviewViewHolder.option4Text.setText(question2.optionD);

                // Set question number
                reviewViewHolder.numberText.setText(String.valueOf(position + 1));

                // Colours are resolved against the activity held by the adapter that created this
                // holder.
                AppCompatActivity context = reviewViewHolder.adapter.context;
                // There are three outcomes: selectedAns is -1, it equals correctAns, or it is
                // anything else. The -1 case marks correctAns with the same colour and icon as a
                // right answer but sets a different status string.
                if (question2.selectedAns == -1) {
                    reviewViewHolder.statusText.setText(2131886454);
                    reviewViewHolder.statusText.setTextColor(
                            ContextCompat.getColor(context, 2131100681));
                    reviewViewHolder.highlightCorrect(question2.correctAns,
                            ContextCompat.getColor(context, 2131099782),
                            2131230920);
                } else if (question2.selectedAns == question2.correctAns) {
                    // Here selectedAns equals correctAns, so marking the selected option also
                    // marks the correct one.
                    reviewViewHolder.statusText.setText(2131886183);
                    reviewViewHolder.statusText.setTextColor(
                            ContextCompat.getColor(context, 2131099782));
                    reviewViewHolder.highlightCorrect(question2.selectedAns,
                            ContextCompat.getColor(context, 2131099782),
                            2131230920);
                } else {
                    // The chosen option is marked first, with the second colour and icon.
                    // highlightCorrect resets every other option, so the correct option has to be
                    // coloured afterwards or the reset would erase its mark. Example: with
                    // selected 2 and correct 4, option2 gets the second colour and icon, then
                    // option4 gets the right-answer colour and icon.
                    reviewViewHolder.statusText.setText(2131886497);
                    reviewViewHolder.statusText.setTextColor(
                            ContextCompat.getColor(context, 2131100656));
                    reviewViewHolder.highlightCorrect(question2.selectedAns,
                            ContextCompat.getColor(context, 2131100656),
                            2131230924);
                    // A correctAns outside 1 to 4 matches no case, so only the chosen option stays
                    // marked.
                    switch (question2.correctAns) {
                        case 1:
                            reviewViewHolder.option1Text.setTextColor(ContextCompat.getColor(context,
                                    2131099782));
                            reviewViewHolder.option1Text.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, 2131230920, 0);
                            break;

                        case 2:
                            reviewViewHolder.option2Text.setTextColor(ContextCompat.getColor(context,
                                    2131099782));
                            reviewViewHolder.option2Text.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, 2131230920, 0);
                            break;

                        case 3:
                            reviewViewHolder.option3Text.setTextColor(ContextCompat.getColor(context,
                                    2131099782));
                            reviewViewHolder.option3Text.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, 2131230920, 0);
                            break;

                        case 4:
                            reviewViewHolder.option4Text.setTextColor(ContextCompat.getColor(context,
                                    2131099782));
                            reviewViewHolder.option4Text.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, 2131230920, 0);
                            break;

                    }
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (viewType) {
            case 0:
                View inflate =
                        LayoutInflater.from(parent.getContext()).inflate(2131493013, parent, false);

                // n is set before each lookup so that, when a lookup returns null, n holds that
                // view's ID for the exception message; for example, a missing option3 leaves n at
                // R.id.option3.
                int n = R.id.question;
                MaterialTextView textView = (MaterialTextView) m3.b_2.h(R.id.question, inflate);

                if (textView != null) {
                    n = R.id.option1;
                    MaterialTextView textView2 = (MaterialTextView) m3.b_2.h(R.id.option1, inflate);

                    if (textView2 != null) {
                        n = R.id.option2;
                        MaterialTextView textView3 = (MaterialTextView) m3.b_2.h(R.id.option2, inflate);

                        if (textView3 != null) {
                            n = R.id.option3;
                            MaterialTextView textView4 = (MaterialTextView) m3.b_2.h(R.id.option3, inflate);

                            if (textView4 != null) {
                                n = R.id.option4;
                                MaterialTextView textView5 = (MaterialTextView) m3.b_2.h(R.id.option4, inflate);

                                if (textView5 != null) {
                                    // The inflated root must be a LinearLayout, or this cast
                                    // throws ClassCastException.
                                    OptionsBinding optionsBinding = new OptionsBinding((LinearLayout) inflate, textView, textView2, textView3, textView4, textView5);
                                    return new OptionViewHolder(this, optionsBinding);
                                }
                            }
                        }
                    }
                }

                // Reached only when a lookup returned null; getResourceName turns n into a
                // readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));

            default:
                // Review rows skip the checked lookups; ReviewViewHolder finds its own views in
                // its constructor.
                return new ReviewViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(2131493032, parent, false));

        }
    }
}
