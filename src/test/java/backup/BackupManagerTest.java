/*
 * End-to-end tests of spreadsheet import and export and of zip backup and restore, driven through
 * MainActivity, its BackupManager and its view model. setUp resets the static caches, points
 * external storage at the documents folder's parent, builds the activity and registers the xlsx
 * and zip types. Each test seeds data with category(), drives the dialogs and the picker results,
 * and calls settle() to drain the background executors and the main looper. It then compares
 * content(), which flattens every set into sorted strings, so ids and set order don't matter.
 */
package backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.listeners.MainActivityHandler;
import app.viewmodel.TestViewModel;

import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;
import com.quiz.creator.question.testmaker.Database.CatDatabase;
import com.quiz.creator.question.testmaker.Database.TestDatabase;
import com.quiz.creator.question.testmaker.Helper.ExcelTask;
import com.quiz.creator.question.testmaker.Helper.XlsxExporter;
import com.quiz.creator.question.testmaker.R;

import model.CategoryItem;
import model.Question;
import model.QuestionEntry;

import org.dhatim.fastexcel.Workbook;
import org.dhatim.fastexcel.Worksheet;
import org.dhatim.fastexcel.reader.ReadableWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Spreadsheets written and read for real, on files the tests make. */
@RunWith(RobolectricTestRunner.class)
public class BackupManagerTest {
    /**
     * This MIME type is registered for the xlsx extension in setUp and compared against the types
     * of the share and open intents.
     */
    static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    MainActivity activity;
    TestViewModel vm;
    /**
     * dl is the activity's own BackupManager, whose executor settle() waits on.
     */
    BackupManager dl;

    @Before
    public void setUp() throws Exception {
        resetStatics();
        // Robolectric puts Documents outside its "external storage" root; on a device it is inside.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getParentFile().toPath());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        vm = activity.viewModel;
        dl = activity.dataLoader;
        // Robolectric's MimeTypeMap starts with no mappings. These two let the xlsx and zip files
        // be typed, while the .pdf used in wrongFileTypeIsRefused stays unmapped.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("xlsx", XLSX);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("zip", "application/zip");
    }

    /**
     * Each test has its own app directories, but FileProvider caches its roots and the view-model
     * factory its Application (so its databases) statically: start both afresh.
     */
    public static void resetStatics() throws Exception {
        // The private static fields are reached by reflection. getDeclaredField throws
        // NoSuchFieldException if a field of that name does not exist.
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        // With _instance nulled, the next factory is created around this test's Application.
        factory.set(null, null);
        CatDatabase.instance = null;
        TestDatabase.instance = null;
    }

    /** Runs the background work the app queued and what it posts back, until all is done. */
    void settle() throws Exception {
        // Waiting on an empty task works as a barrier for work submitted earlier, as long as each
        // executor runs tasks in order. The three rounds cover a chain of hops: background work
        // posts to the main thread, and that can queue more background work.
        for (int i = 0; i < 3; i++) {
            dl.executor.submit(() -> { }).get();
            vm.repository.executor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Creates one set named set in the category the activity returns for name, with one question
     * per string. correctAns cycles through 1 to 4, so question 0 gets 1, question 1 gets 2 and
     * question 4 gets 1 again. optionA is the text plus " a", and B and C are both "b".
     */
    long category(String name, String set, String... questions) {
        long cat = activity.getCategoryId(name);
        long test = dl.saveTest(set, cat);
        for (int i = 0; i < questions.length; i++) {
            Question q = new Question();
            q.quizCatId = test;
            q.questions = questions[i];
            q.optionA = questions[i] + " a";
            q.optionB = q.optionC = "b";
            q.optionD = "d";
            q.correctAns = i % 4 + 1;
            vm.insertQuestion(q);
        }
        return cat;
    }

    /** Each set of a category as "title: text|A|B|C|D|answer ...", sorted. */
    List<String> content(long cat) {
        // Questions keep the order getQuestionsByTest returns, and only the per-set strings are
        // sorted.
        List<String> out = new ArrayList<>();
        for (Object t : vm.getTestsByCategory(cat)) {
            StringBuilder set = new StringBuilder(((QuestionEntry) t).testTitle + ":");
            for (Object o : vm.getQuestionsByTest(((QuestionEntry) t).id)) {
                Question q = (Question) o;
                set.append(' ').append(q.questions + "|" + q.optionA + "|" + q.optionB + "|" + q.optionC + "|" + q.optionD + "|" + q.correctAns);
            }
            out.add(set.toString());
        }
        java.util.Collections.sort(out);
        return out;
    }

    /**
     * With two categories of the same name, this returns the first one in getAllCategories order.
     * It throws AssertionError when none matches.
     */
    long categoryNamed(String name) {
        for (Object o : vm.getAllCategories()) {
            if (name.equals(((CategoryItem) o).catName)) return ((CategoryItem) o).id;
        }
        throw new AssertionError("no category " + name);
    }

    /** The file as a document the picker returns (the host's provider serves its bytes). */
    Uri uriOf(File file) throws Exception {
        // The authority must match the app's FileProvider. ShadowContentResolver then hands back
        // the registered stream when the app opens this uri. A stream can be read only once, so
        // each pick calls this again for a fresh one.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        return uri;
    }

    /** The XLSX picker of the import dialog answers with {@code file}. */
    void pickForImport(File file) throws Exception {
        // OK in the import dialog has to start an ACTION_OPEN_DOCUMENT picker, which is then
        // answered as if the user had chosen file.
        MainActivity.showImportDialog(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uriOf(file)));
    }

    /** The import dialog: into a new category {@code name}. */
    void importInto(String name) throws Exception {
        // The other controls are looked up from the root view of the dialog that holds import_new.
        // The name is set only after import_new has been clicked.
        View root = ShadowDialog.getLatestDialog().findViewById(R.id.import_new).getRootView();
        root.findViewById(R.id.import_new).performClick();
        ((android.widget.TextView) root.findViewById(R.id.import_name)).setText(name);
        root.findViewById(R.id.import_save).performClick();
        settle();
    }

    @Test
    public void exportThenImportGivesSameQuestions() throws Exception {
        // One category, Math, with the set Algebra holding two questions.
        long cat = category("Math", "Algebra", "1+1?", "2+2?");
        // run() is called on the test thread, and settle() then drains whatever it queued.
        new XlsxExporter(dl, "Math", true, cat).run();
        settle();
        File file = new File(activity.getExternalFilesDir(null), "exports/Math.xlsx");
        assertTrue(file.exists());
        // After the export, a dialog names the file, and its Open button starts a chooser.
        assertEquals(Intent.ACTION_CHOOSER, openOffered().getAction());

        pickForImport(file);
        importInto("Math copy");
        // The count in the toast equals the two exported questions, and the copy matches titles,
        // options and answers.
        assertEquals("Imported 2 questions", toastText());
        assertEquals(content(cat), content(categoryNamed("Math copy")));
    }

    @Test
    public void exportOneSetFromTheEditScreenIsShared() throws Exception {
        long cat = category("Math", "Algebra", "1+1?", "2+2?");
        QuestionEntry set = (QuestionEntry) vm.getTestsByCategory(cat).get(0);
        // The screen reads the set id from "qusID" and the title from "CAT_NAME". The title also
        // names the exported file.
        Intent open = new Intent(activity, QuestionsEditActivity.class).putExtra("qusID", set.id).putExtra("CAT_NAME", "Algebra");
        QuestionsEditActivity edit = Robolectric.buildActivity(QuestionsEditActivity.class, open).setup().get();
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.csvExport));
        File file = new File(edit.getCacheDir(), "csv_files/Algebra.xlsx");
        // The export writes off the main thread, so the test polls for the file for up to 100 × 50
        // ms = 5 s. It then gives the share intent time to be posted and runs up to 3 s of
        // main-looper time.
        for (int i = 0; i < 100 && !file.exists(); i++) Thread.sleep(50);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // The started activity is a chooser whose EXTRA_INTENT is the ACTION_SEND carrying the
        // xlsx type.
        Intent send = shadowOf(edit).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(XLSX, send.getType());
        try (ReadableWorkbook wb = new ReadableWorkbook(file)) {
            // Row 0 is the header and row 1 is "1+1?", so row 2, column 0 is the second question's
            // text.
            assertEquals("2+2?", wb.getFirstSheet().read().get(2).getCellText(0));
        }
    }

    @Test
    public void wrongHeaderAndAnswerOutOfRange() throws Exception {
        // Three imports of the same file. A bad header is refused. Then a lowercase "question"
        // header is accepted with answer 9 stored as 1. Finally a database that refuses inserts
        // makes the import fail.
        File file = new File(activity.getCacheDir(), "bad.xlsx");
        write(file, "TITLE", "9");
        int before = vm.getAllCategories().size();
        pickForImport(file);
        importInto("Bad");
        assertEquals("File format is wrong", ShadowToast.getTextOfLatestToast());
        // The refused file still leaves the new category Bad behind, with no sets in it.
        assertEquals(0, vm.getTestsByCategory(categoryNamed("Bad")).size());

        write(file, "question", "9");
        pickForImport(file);
        importInto("Clamped");
        Question q = (Question) vm.getQuestionsByTest(((QuestionEntry) vm.getTestsByCategory(categoryNamed("Clamped")).get(0)).id).get(0);
        assertEquals(1, q.correctAns);
        // Bad and Clamped are both new categories, which gives 2 more than before.
        assertEquals(before + 2, vm.getAllCategories().size());

        // The trigger aborts every insert into Test_database with the message "disk full", so
        // saving the next imported set fails with that text.
        vm.repository.testDao.database.getOpenHelper().getWritableDatabase()
                .execSQL("CREATE TRIGGER refuse BEFORE INSERT ON Test_database BEGIN SELECT RAISE(ABORT, 'disk full'); END");
        pickForImport(file);
        importInto("Full"); // the new set can't be saved: its rows go nowhere else
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Import failed: disk full"));
        // The Clamped set still holds only its one question, so the failed import added nothing to
        // it.
        assertEquals(1, vm.getQuestionsByTest(q.quizCatId).size());
    }

    @Test
    public void wrongFileTypeIsRefused() throws Exception {
        // An empty file with a .pdf name, whose extension has no registered MIME type.
        File file = new File(activity.getCacheDir(), "notes.pdf");
        file.createNewFile();
        pickForImport(file);
        assertEquals("Unsupported file type.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sampleFormatIsWrittenAndOffered() throws Exception {
        // The sample is written to ExcelTask.outputDir(). Its header row has QUESTION in column 0
        // and CORRECT ANS in column 5, the same layout write() uses.
        MainActivity.showImportDialog(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.download_sample).performClick();
        settle();
        File sample = new File(ExcelTask.outputDir(), "Sample_Format.xlsx");
        try (ReadableWorkbook wb = new ReadableWorkbook(sample)) {
            assertEquals("QUESTION", wb.getFirstSheet().read().get(0).getCellText(0));
            assertEquals("CORRECT ANS", wb.getFirstSheet().read().get(0).getCellText(5));
        }
        // Open in the dialog that follows starts a chooser whose wrapped intent carries the xlsx
        // type.
        assertEquals(XLSX, ((Intent) openOffered().getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void backupThenRestoreIntoEmptyDatabase() throws Exception {
        // Seeds 4 questions in total: Math has 2, Art has Colours with 1 plus the empty Painters
        // set, and a second category also named Art has Sculptors with 1.
        long math = category("Math", "Algebra", "1+1?", "2+2?");
        long art = category("Art", "Colours", "Red?");
        dl.saveTest("Painters", art);
        List<String> mathBefore = content(math);
        List<String> artBefore = content(art);
        CategoryItem twin = new CategoryItem();
        twin.catName = "Art"; // a second category of the same name gets its own workbook
        Question rodin = new Question();
        // The twin is inserted straight through the DAO, which keeps the duplicate name.
        rodin.quizCatId = dl.saveTest("Sculptors", vm.repository.categoryDao.insert(twin));
        rodin.questions = rodin.optionA = rodin.optionB = rodin.optionC = rodin.optionD = "Rodin?";
        rodin.correctAns = 1;
        vm.insertQuestion(rodin);

        // Item 0 is backup, and exactly one zip must appear in the output directory.
        backupMenu(0);
        settle();
        File[] zips = ExcelTask.outputDir().listFiles((d, n) -> n.endsWith(".zip"));
        assertEquals(1, zips.length);

        // Every table in both databases is emptied, so the restore starts from nothing.
        CatDatabase.instance.clearAllTables();
        TestDatabase.instance.clearAllTables();
        backupMenu(1);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The restore picker asks for application/zip, and its result is the zip just written.
        assertEquals("application/zip", picker.getType());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uriOf(zips[0])));
        settle();
        // 2 + 1 + 1 = 4 restored questions. The empty Painters set comes back with no questions.
        assertEquals("Restored 4 questions", toastText());
        assertEquals(mathBefore, content(categoryNamed("Math")));
        // Once restored, the second Art category is named "Art (2)". Which of the two receives
        // which sets is not fixed, so both are merged and sorted before comparing.
        List<String> arts = new ArrayList<>(content(categoryNamed("Art")));
        arts.addAll(content(categoryNamed("Art (2)")));
        java.util.Collections.sort(arts);
        assertEquals(List.of("Colours: Red?|Red? a|b|b|d|1", "Painters:", "Sculptors: Rodin?|Rodin?|Rodin?|Rodin?|Rodin?|1"), arts);
    }

    /** "Open" in the dialog that tells where the file went: what it starts. */
    Intent openOffered() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's handler may post its startActivity, so the looper runs before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Profile menu, "Backup and Restore", then item {@code which} (0 backup, 1 restore). */
    void backupMenu(int which) {
        new MainActivityHandler(activity, 3).onMenuItemClick(new RoboMenuItem(2131296700));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item is clicked by position, with the id equal to the position and no row view.
        dialog.getListView().performItemClick(null, which, which);
    }

    /** The latest toast's text, also for the styled toasts that carry their own view. */
    static String toastText() {
        // getTextOfLatestToast is null for a toast built from its own view. The loop then descends
        // through the last child of each ViewGroup until it reaches a TextView. For example, a
        // layout of [ImageView, TextView] yields the TextView's text. It returns null when no
        // TextView is found or the toast has no view.
        String text = ShadowToast.getTextOfLatestToast();
        View v = ShadowToast.getLatestToast().getView();
        while (text == null && v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            v = g.getChildAt(g.getChildCount() - 1);
            if (v instanceof android.widget.TextView) text = ((android.widget.TextView) v).getText().toString();
        }
        return text;
    }

    /**
     * Writes a one-sheet workbook with header in cell A1, the question in row 1 column 0, "Lima"
     * in column 1 and answer in column 5. Options B to D stay empty. Try-with-resources closes the
     * Workbook, which finishes the file, before the stream is closed.
     */
    static void write(File file, String header, String answer) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file); Workbook wb = new Workbook(out, "test", "1.0")) {
            Worksheet sheet = wb.newWorksheet("Sheet1");
            sheet.value(0, 0, header);
            sheet.value(1, 0, "Capital of Peru?");
            sheet.value(1, 1, "Lima");
            sheet.value(1, 5, answer);
        }
    }
}
