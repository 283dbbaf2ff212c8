/*
 * Binds each TestWithCount to a quiz-set card that shows the title, the question count, a relative
 * last-updated time and the last score as a percentage, a progress value and an icon colour band.
 * ListAdapter supplies the items through getItem and uses the diff callback given to the
 * constructor to compare submitted lists. onCreateViewHolder inflates the card and checks each
 * required child before it builds a CardBinding. Each bind attaches new ItemClickListeners that
 * reach the public activity field through the holder.
 */
package quiz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.R;

import diff.QuizSetDiffCallback;
import layouts.CardBinding;
import model.QuestionEntry;
import model.TestWithCount;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

public final class QuizSetAdapter extends ListAdapter<TestWithCount, CardViewHolder> {
    /**
     * One static callback instance that callers can pass to the constructor.
     */
    public static final QuizSetDiffCallback ITEM_CALLBACK = new QuizSetDiffCallback(3);
    /**
     * The constructor does not set this field, so callers must assign it before a card or button
     * is tapped, because ItemClickListener calls showItemMenu on it.
     */
    public MainActivity activity;

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // getItem reads from the list most recently submitted to this ListAdapter.
        TestWithCount quizSet = getItem(position);
        CardBinding binding = holder.binding;
        binding.title.setText(quizSet.test.testTitle);

        QuestionEntry quiz = quizSet.test;
        // lastScore serves as the percentage for the text, the progress bar and the colour band
        // below.
        int percent = quiz.lastScore;
        // The count comes from TestWithCount, not from the QuestionEntry, and the relative time is
        // appended after it, giving for example "12 Questions • Updated 3 days ago".
        StringBuilder updatedText = new StringBuilder().append(quizSet.count).append(" Questions • Updated ");
        long lastUpdated = quiz.updateAt;
        long now = System.currentTimeMillis();
        // Relative time since the last update; non-positive or later timestamps count as future
        String timeAgo;
        if (lastUpdated <= now && lastUpdated > 0L) {
            long elapsed = now - lastUpdated;
            // Integer division truncates. For example, 5,400,000 ms (90 minutes) gives "an hour
            // ago" and 10,000,000 ms gives "2 hours ago". A month is counted as 30 days
            // (2,592,000,000 ms) and a year as 360 days, so 40 days gives "1 months ago".
            timeAgo = elapsed < 60000L ? "just now"
                    : elapsed < 120000L ? "a minute ago"
                    : elapsed < 3600000L ? elapsed / 60000L + " minutes ago"
                    : elapsed < 7200000L ? "an hour ago"
                    : elapsed < 86400000L ? elapsed / 3600000L + " hours ago"
                    : elapsed < 172800000L ? "yesterday"
                    : elapsed < 2592000000L ? elapsed / 86400000L + " days ago"
                    : elapsed < 31104000000L ? elapsed / 2592000000L + " months ago" : elapsed / 31104000000L + " years ago";
        } else {
            timeAgo = "in the future";
        }
        // The count prefix and the relative time are joined only here, after both branches have
        // chosen timeAgo.
        binding.updated.setText(updatedText.append(timeAgo).toString());
        binding.percent.setText(percent + "%");
        binding.progress.setProgress(percent);
        ShapeableImageView icon = binding.icon;
        View itemView = holder.itemView;
        // The bands are below 30, 30 to 59, 60 to 79 and 80 to 100, and a negative score falls in
        // the first. For 101 or more nothing is set, so the icon keeps whatever background and
        // tint it had before.
        if (percent < 30) {
            icon.setBackgroundResource(2131100660);
            icon.setImageTintList(ContextCompat.getColorStateList(itemView.getContext(), 2131100662));
        } else if (percent < 60) {
            icon.setBackgroundResource(2131100663);
            icon.setImageTintList(ContextCompat.getColorStateList(itemView.getContext(), 2131100664));
        } else if (percent < 80) {
            icon.setBackgroundResource(2131100665);
            icon.setImageTintList(ContextCompat.getColorStateList(itemView.getContext(), 2131100666));
        } else if (percent < 101) {
            icon.setBackgroundResource(2131100667);
            icon.setImageTintList(ContextCompat.getColorStateList(itemView.getContext(), 2131100661));
        }
        // The listeners are rebuilt on each bind, so a recycled card sends taps with its current
        // quizSet. The card body uses mode 0 and the button mode 1.
        binding.card.setOnClickListener(new ItemClickListener(holder, quizSet, 0));
        binding.button.setOnClickListener(new ItemClickListener(holder, quizSet, 1));
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card layout's root must be a MaterialCardView; it is passed to CardBinding both as
        // the root and as the card.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493028, parent, false);
        MaterialCardView materialCardView = (MaterialCardView) view;

        // n follows each lookup in turn, so it names the first child that came back null when the
        // exception below is thrown.
        int n = R.id.guideline;
        Guideline guideline = (Guideline) m3.b_2.h(R.id.guideline, view);

        if (guideline != null) {
            n = R.id.icon;
            ShapeableImageView imageView = (ShapeableImageView) m3.b_2.h(R.id.icon, view);

            if (imageView != null) {
                n = R.id.button;
                MaterialButton materialButton = (MaterialButton) m3.b_2.h(R.id.button, view);

                if (materialButton != null) {
                    n = R.id.progress;
                    ProgressBar progressBar = (ProgressBar) m3.b_2.h(R.id.progress, view);

                    if (progressBar != null) {
                        n = R.id.status;
                        TextView textView = (TextView) m3.b_2.h(R.id.status, view);

                        if (textView != null) {
                            n = R.id.title;
                            TextView textView2 = (TextView) m3.b_2.h(R.id.title, view);

                            if (textView2 != null) {
                                n = R.id.percent;
                                TextView textView3 = (TextView) m3.b_2.h(R.id.percent, view);

                                if (textView3 != null) {
                                    n = R.id.updated;
                                    TextView textView4 = (TextView) m3.b_2.h(R.id.updated, view);

                                    if (textView4 != null) {
                                        return new CardViewHolder(this, new CardBinding(materialCardView, materialCardView, imageView, materialButton, progressBar, textView2, textView3, textView4));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any required child is null; the message names that child's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    /**
     * ListAdapter uses this callback to work out item changes whenever a new list is submitted.
     */
    public QuizSetAdapter(DiffUtil.ItemCallback<TestWithCount> callback) {
        super(callback);
    }
}
