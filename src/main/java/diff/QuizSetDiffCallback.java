package diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import model.QuestionEntry;
import model.TestWithCount;

/** Diffs the home list's quiz sets: same set by id, same content when title, score, time and count match. */
public final class QuizSetDiffCallback extends DiffUtil.ItemCallback<TestWithCount> {
    public final int kind;

    public QuizSetDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(TestWithCount oldItem, TestWithCount newItem) {
        // A set is matched by row id only, so a renamed or rescored set is updated in place rather
        // than removed and re-added.
        return oldItem.test.id == newItem.test.id;
    }

    @Override
    public boolean areContentsTheSame(TestWithCount oldItem, TestWithCount newItem) {
        QuestionEntry a = oldItem.test, b = newItem.test;
        // The card rebinds when the count, score, update time, timer or title changes.
        // Objects.equals allows a null title. Fields not compared here, such as testDate, never
        // trigger a rebind.
        return oldItem.count == newItem.count && a.lastScore == b.lastScore && a.updateAt == b.updateAt
                && a.totalTime == b.totalTime && Objects.equals(a.testTitle, b.testTitle);
    }
}
