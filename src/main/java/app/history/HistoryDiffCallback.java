/*
 * Gives DiffUtil identity and content checks for five element types, chosen by the kind set at
 * construction: 0 is ScanItem, 1 CategoryItem, 2 QuestionEntry, 3 TestWithCount, and any other
 * value Question. areItemsTheSame decides whether two entries are the same record by comparing id,
 * test.id or questionId. areContentsTheSame then decides whether that record must be rebound. Both
 * methods cast without checking, so an instance may only see lists of the type its kind names;
 * anything else throws ClassCastException.
 */
package app.history;

import androidx.recyclerview.widget.DiffUtil;

import model.CategoryItem;
import model.Question;
import model.ScanItem;
import model.QuestionEntry;
import model.TestWithCount;

import java.util.Objects;

public final class HistoryDiffCallback extends DiffUtil.ItemCallback
{
    /**
     * Fixed for the callback's lifetime; only 0 to 3 have their own branch, and every other value
     * falls through to the Question branch.
     */
    public final int kind;

    public HistoryDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 0: {
                ScanItem oldItemC = (ScanItem) oldItem;
                ScanItem newItemC = (ScanItem) newItem;

                // equals is called on the old item's strings, so old ScanItems need non-null
                // title, content and time; a null field on the new item simply compares unequal.
                return oldItemC.title.equals(newItemC.title) &&
                        oldItemC.content.equals(newItemC.content) &&
                        oldItemC.time.equals(newItemC.time);
            }
            case 1: {
                CategoryItem oldItemC = (CategoryItem) oldItem;
                CategoryItem newItemC = (CategoryItem) newItem;

                // Objects.equals accepts nulls, so two null catNames count as unchanged; catName
                // is the only field checked.
                return Objects.equals(oldItemC.catName, newItemC.catName);
            }
            case 2: {
                QuestionEntry oldItemC = (QuestionEntry) oldItem;
                QuestionEntry newItemC = (QuestionEntry) newItem;

                // The old entry's testTitle must be non-null, because equals is called on it.
                return oldItemC.testTitle.equals(newItemC.testTitle) &&
                        oldItemC.id == newItemC.id &&
                        oldItemC.totalTime == newItemC.totalTime;
            }
            case 3: {
                TestWithCount oldItemC = (TestWithCount) oldItem;
                TestWithCount newItemC = (TestWithCount) newItem;

                // testTitle goes through Objects.equals, so null titles are allowed, but test must
                // be non-null on both items because its fields are read directly.
                return oldItemC.count == newItemC.count &&
                        Objects.equals(oldItemC.test.testTitle, newItemC.test.testTitle) &&
                        oldItemC.test.sId == newItemC.test.sId &&
                        oldItemC.test.totalTime == newItemC.test.totalTime &&
                        oldItemC.test.lastScore == newItemC.test.lastScore;
            }
            default: {
                Question oldItemC = (Question) oldItem;
                Question newItemC = (Question) newItem;

                // All five text fields must be non-null on the old Question; an edit to optionC
                // alone, for example, makes this false and the row is rebound.
                return oldItemC.questions.equals(newItemC.questions) &&
                        oldItemC.optionA.equals(newItemC.optionA) &&
                        oldItemC.optionB.equals(newItemC.optionB) &&
                        oldItemC.optionC.equals(newItemC.optionC) &&
                        oldItemC.optionD.equals(newItemC.optionD) &&
                        oldItemC.correctAns == newItemC.correctAns;
            }
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 0: {
                ScanItem oldItemC = (ScanItem) oldItem;
                ScanItem newItemC = (ScanItem) newItem;

                return oldItemC.id == newItemC.id;
            }
            case 1: {
                CategoryItem oldItemC = (CategoryItem) oldItem;
                CategoryItem newItemC = (CategoryItem) newItem;

                return oldItemC.id == newItemC.id;
            }
            case 2: {
                QuestionEntry oldItemC = (QuestionEntry) oldItem;
                QuestionEntry newItemC = (QuestionEntry) newItem;

                return oldItemC.id == newItemC.id;
            }
            case 3: {
                TestWithCount oldItemC = (TestWithCount) oldItem;
                TestWithCount newItemC = (TestWithCount) newItem;

                // Identity comes from the nested test, so a new TestWithCount wrapping the same
                // test still counts as the same item.
                return oldItemC.test.id == newItemC.test.id;
            }
            default: {
                Question oldItemC = (Question) oldItem;
                Question newItemC = (Question) newItem;

                return oldItemC.questionId == newItemC.questionId;
            }
        }
    }

}
