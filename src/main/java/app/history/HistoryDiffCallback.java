package app.history;

import listing.ItemDiffCallback;

import models.CategoryItem;
import models.Question;
import models.ScanItem;
import models.QuestionEntry;
import models.TestWithCount;

import java.util.Objects;

/**
 * kind picks the type both methods cast to: 0 ScanItem, 1 CategoryItem, 2 QuestionEntry, 3
 * TestWithCount, anything else Question. A list of another type throws ClassCastException.
 */
public final class HistoryDiffCallback extends ItemDiffCallback
{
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

                // The old item's title, description and createdAt must be non-null, because equals
                // is called on them.
                return oldItemC.title.equals(newItemC.title) &&
                        oldItemC.description.equals(newItemC.description) &&
                        oldItemC.createdAt.equals(newItemC.createdAt);
            }
            case 1: {
                CategoryItem oldItemC = (CategoryItem) oldItem;
                CategoryItem newItemC = (CategoryItem) newItem;

                // Only the name counts as content, so changes to other CategoryItem fields bring
                // no rebind; Objects.equals tolerates null names.
                return Objects.equals(oldItemC.name, newItemC.name);
            }
            case 2: {
                QuestionEntry oldItemC = (QuestionEntry) oldItem;
                QuestionEntry newItemC = (QuestionEntry) newItem;

                return oldItemC.title.equals(newItemC.title) &&
                        oldItemC.id == newItemC.id &&
                        oldItemC.timeLimit == newItemC.timeLimit;
            }
            case 3: {
                TestWithCount oldItemC = (TestWithCount) oldItem;
                TestWithCount newItemC = (TestWithCount) newItem;

                // A changed count alone is enough to redraw the row, even when the test fields
                // match.
                return oldItemC.count == newItemC.count &&
                        Objects.equals(oldItemC.test.title, newItemC.test.title) &&
                        oldItemC.test.categoryId == newItemC.test.categoryId &&
                        oldItemC.test.timeLimit == newItemC.test.timeLimit &&
                        oldItemC.test.shuffled == newItemC.test.shuffled;
            }
            default: {
                Question oldItemC = (Question) oldItem;
                Question newItemC = (Question) newItem;

                // The old question's text and all four options must be non-null; answer is
                // compared by value.
                return oldItemC.text.equals(newItemC.text) &&
                        oldItemC.optionA.equals(newItemC.optionA) &&
                        oldItemC.optionB.equals(newItemC.optionB) &&
                        oldItemC.optionC.equals(newItemC.optionC) &&
                        oldItemC.optionD.equals(newItemC.optionD) &&
                        oldItemC.answer == newItemC.answer;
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

                // TestWithCount is identified by its nested test's id, not by the wrapper.
                return oldItemC.test.id == newItemC.test.id;
            }
            default: {
                Question oldItemC = (Question) oldItem;
                Question newItemC = (Question) newItem;

                return oldItemC.id == newItemC.id;
            }
        }
    }

}
