/*
 * Tests TestViewModel against real Room databases under Robolectric. setUp clears the static
 * database singletons, so each test's view model opens fresh ones. The helpers category() and
 * set() insert rows directly and return their ids. await() keeps a LiveData observed and drains
 * the main looper until its value passes a check. The tests cover reading data back, the counted
 * home list with its reserved category ids, random question draws and cascading category deletion.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.quiz.creator.question.testmaker.Database.CatDatabase;
import com.quiz.creator.question.testmaker.Database.TestDatabase;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import app.listeners.DeleteItemTask;
import app.quiz.database.EntityDeleteUpdateAdapter;
import app.quiz.database.TestDao;
import model.CategoryItem;
import model.Question;
import model.QuestionEntry;
import model.TestWithCount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestViewModelTest {
    private TestViewModel vm;

    @Before
    public void setUp() {
        // Without clearing these, the new view model would reuse the databases and rows of the
        // previous test.
        TestDatabase.instance = null;
        CatDatabase.instance = null;
        vm = new TestViewModel(RuntimeEnvironment.getApplication());
    }

    private long category(String name) {
        CategoryItem c = new CategoryItem();
        c.catName = name;
        // The DAO's insert returns the new row id, which later becomes the sId of the sets.
        return vm.repository.categoryDao.insert(c);
    }

    /**
     * Inserts a set titled "Set of <categoryId>" with questions "Q1" to "Qn" and returns the set's
     * id. For example, set(5, 2) gives "Set of 5" with Q1 and Q2.
     */
    private long set(long categoryId, int questions) {
        QuestionEntry e = new QuestionEntry();
        e.sId = categoryId;
        e.testTitle = "Set of " + categoryId;
        long id = vm.insertEntry(e);
        for (int i = 1; i <= questions; i++) {
            vm.insertQuestion(new Question(0, id, "Q" + i, "a", "b", "c", "d", 1, -1, 0));
        }
        return id;
    }

    /**
     * A LiveData computes only while it has an active observer, so an empty observeForever
     * observer is attached. The loop then idles the main looper, so posted values get delivered.
     * It makes up to 1000 tries with 10 ms sleeps, about 10 s, before failing with the last value
     * seen.
     */
    private static <T> T await(LiveData<T> data, Predicate<T> ok) throws InterruptedException {
        Observer<T> observer = v -> { };
        data.observeForever(observer);
        try {
            for (int i = 0; i < 1000; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                T value = data.getValue();
                if (value != null && ok.test(value)) return value;
                Thread.sleep(10);
            }
            throw new AssertionError("live data never matched: " + data.getValue());
        } finally {
            data.removeObserver(observer);
        }
    }

    @Test
    public void categorySetAndQuestionsReadBack() {
        // Checks each read path on one category with a set of two questions, then checks an update
        // made through the adapter.
        long cat = category("Physics");
        long setId = set(cat, 2);
        assertEquals("Physics", ((CategoryItem) vm.getCategories().get(0)).catName);
        assertEquals(setId, ((QuestionEntry) vm.getEntries(cat).get(0)).id);
        assertEquals("Set of " + cat, vm.getEntry(setId).testTitle);
        List<Question> questions = vm.getQuestions(setId);
        assertEquals(2, questions.size());
        assertEquals("Q2", questions.get(1).questions);
        assertEquals(1, questions.get(1).correctAns);
        QuestionEntry entry = vm.getEntry(setId);
        entry.testTitle = "Renamed";
        // The adapter built with 1 writes the changed title back, as the next read confirms.
        new EntityDeleteUpdateAdapter(((TestDao) vm.repository.testDao).database, 1).handle(entry);
        assertEquals("Renamed", vm.getEntry(setId).testTitle);
    }

    @Test
    public void homeListHidesReservedIdsUnderAllAndCountsQuestions() throws Exception {
        // Only the set in the real category should reach the unfiltered counts list. The sets
        // under ids -111 and 1414141733 stay hidden there.
        long cat = category("History");
        long mine = set(cat, 2);
        long generated = set(-111, 1);
        set(1414141733L, 3);
        // The wait ends when the list has exactly one entry: the set made in History.
        List<TestWithCount> all = (List<TestWithCount>) await(vm.counts, v -> ((List) v).size() == 1);
        assertEquals(mine, all.get(0).test.id);
        assertEquals(2, all.get(0).count);
        // Adding a third question to that set has to push a new count of 3 through the same
        // LiveData.
        vm.insertQuestion(new Question(0, mine, "Q3", "a", "b", "c", "d", 2, -1, 0));
        await(vm.counts, v -> ((TestWithCount) ((List) v).get(0)).count == 3);
        // insertEntry created the reserved "Generated Tests" category, which the chips leave out.
        assertEquals("Generated Tests", ((CategoryItem) vm.getAllCategories().get(1)).catName);
        // getAllCategories holds History plus the reserved one, while getCategories returns only
        // History.
        assertEquals(1, vm.getCategories().size());

        CategoryItem generatedTests = new CategoryItem();
        generatedTests.id = -111;
        // Selecting a category whose id is -111 switches counts to that category's sets. That list
        // holds just the generated set, with its single question.
        vm.selectedCategory.setValue(generatedTests);
        List<TestWithCount> gen = (List<TestWithCount>) await(vm.counts,
                v -> ((List) v).size() == 1 && ((TestWithCount) ((List) v).get(0)).test.id == generated);
        assertEquals(1, gen.get(0).count);
    }

    @Test
    public void randomQuestionsComeOnlyFromChosenCategories() {
        // Sets in A and B hold 3 + 2 = 5 questions, and C's 4 questions must never be drawn.
        long a = category("A");
        long b = category("B");
        long c = category("C");
        long setA = set(a, 3);
        long setB = set(b, 2);
        set(c, 4);
        List<Question> drawn = vm.getRandomQuestions(4, Arrays.asList(a, b));
        assertEquals(4, drawn.size());
        // quizCatId holds the set id, so every drawn question must belong to setA or setB.
        for (Question q : drawn) assertTrue(q.quizCatId == setA || q.quizCatId == setB);
        // Asking for 10 returns only the 5 questions available, and an empty category list returns
        // none.
        assertEquals(5, vm.getRandomQuestions(10, Arrays.asList(a, b)).size());
        assertTrue(vm.getRandomQuestions(3, Arrays.asList()).isEmpty());
    }

    @Test
    public void deletingACategoryRemovesItsSetsAndQuestions() {
        // Deletes one of two categories and checks that its set and questions are gone while the
        // other category's set keeps its question.
        long gone = category("Old");
        long kept = category("Kept");
        long goneSet = set(gone, 2);
        long keptSet = set(kept, 1);
        // run() is called directly, so the deletion finishes on the test thread before the
        // assertions.
        new DeleteItemTask(vm.repository, gone, 1).run();
        assertEquals(1, vm.getCategories().size());
        assertNull(vm.getEntry(goneSet));
        assertTrue(vm.getQuestions(goneSet).isEmpty());
        assertEquals(1, vm.getQuestions(keptSet).size());
    }
}
