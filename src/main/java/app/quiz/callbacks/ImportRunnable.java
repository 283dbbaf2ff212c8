/*
 * In copy mode, each source question is duplicated and inserted on its own through the activity's
 * view model, and then the old_fab preference is set to false. In import mode, the file is opened
 * through the content resolver and read with fastexcel. The first sheet's header is checked,
 * SheetImporter is run over every sheet with one shared list, and a non-empty list is saved in one
 * task on the repository executor. Each import outcome, success or failure, is reported by posting
 * a notifier to the manager's handler.
 */
package app.quiz.callbacks;

import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.quiz.creator.question.testmaker.Activity.quiz.FavoriteActivity;
import com.quiz.creator.question.testmaker.Helper.ApiErrorNotifier;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.Helper.ImportResultNotifier;
import com.quiz.creator.question.testmaker.Helper.SheetImporter;

import org.dhatim.fastexcel.reader.ReadableWorkbook;
import org.dhatim.fastexcel.reader.Row;
import org.dhatim.fastexcel.reader.Sheet;
import backup.BackupManager;
import app.listeners.TaskRunnable;
import model.Question;
import repository.AppRepository;
import app.viewmodel.TestViewModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Background job with two modes: mode 0 copies questions into an exam, any other mode imports a
 * spreadsheet file through BackupManager. targetId is the exam that receives the copies in mode 0,
 * and the category the imported sets are filed under otherwise.
 */
public final class ImportRunnable implements Runnable {

    public final int mode;
    public final Object target;
    public final Object data;
    public final long targetId;

    public ImportRunnable(
            Object target,
            Object data,
            long targetId,
            int mode) {

        this.mode = mode;
        this.target = target;
        this.data = data;
        this.targetId = targetId;
    }

    @Override
    public final void run() {
        switch (mode) {

            case 0:

                FavoriteActivity activity = (FavoriteActivity) target;
                List<Question> sourceQuestions = (List<Question>) data;
                for (Question source : sourceQuestions) {
                    Question copy = new Question();
                    copy.quizCatId = targetId;
                    copy.questions = source.questions;
                    copy.optionA = source.optionA;
                    copy.optionB = source.optionB;
                    copy.optionC = source.optionC;
                    copy.optionD = source.optionD;
                    copy.correctAns = source.correctAns;
                    // Answer progress is not carried over: selectedAns and status are reset, while
                    // the question text, options and correctAns are copied.
                    copy.selectedAns = -1;
                    copy.status = 0;
                    // Each copy is inserted on its own, so n source questions mean n insert calls.
                    // An empty list inserts nothing but still sets old_fab to false.
                    activity.viewModel.insertQuestion(copy);
                }

                AppPreferences.getPreferences(activity).edit().putBoolean("old_fab", false).apply();
                break;

            default:
                Uri fileUri = (Uri) data;
                long categoryId = this.targetId;
                BackupManager manager = (BackupManager) target;
                Handler handler = manager.handler;

                // try-with-resources closes both the workbook and the stream on every exit,
                // including the early returns below.
                try (InputStream input = manager.activity.getContentResolver().openInputStream(fileUri);
                        ReadableWorkbook workbook = new ReadableWorkbook(input)) {
                    List<Sheet> sheets = workbook.getSheets().collect(Collectors.toList());
                    // Only the first sheet has its header checked. The other sheets are handed to
                    // SheetImporter below without a check here.
                    Sheet sheet = sheets.get(0);
                    if (sheet == null) {
                        handler.post(new ApiErrorNotifier(manager, "No sheet found", 0));
                        return;
                    }

                    Row headerRow;
                    try {
                        // Reads only the first row. On an empty sheet, next() throws, and the
                        // catch turns that into the Empty sheet message.
                        headerRow = sheet.openStream().iterator().next();
                    } catch (Exception e) {
                        handler.post(new ApiErrorNotifier(manager, "Empty sheet", 0));
                        return;
                    }

                    // Upper-casing makes the check case-insensitive, so Question or question in
                    // cell 0 also passes.
                    String col0Header = BackupManager.getCellText(headerRow, 0).toUpperCase();
                    if (!col0Header.equals("QUESTION")) {
                        handler.post(new ApiErrorNotifier(manager, "File format is wrong", 0));
                        return;
                    }

                    ArrayList<Question> list = new ArrayList<Question>();
                    // SheetImporter receives the shared list and categoryId. Whatever ends up in
                    // the list is saved and reported below as one batch.
                    sheets.stream().forEach(new SheetImporter(manager, categoryId, list, 0));

                    // An empty result skips the save but still posts ImportResultNotifier with the
                    // empty list.
                    if (!list.isEmpty()) {
                        TestViewModel testViewModel = manager.viewModel;
                        AppRepository repository = testViewModel.repository;

                        TaskRunnable runnable = new TaskRunnable(10, repository, list);
                        // The result notifier is posted as soon as execute returns. It does not
                        // wait for a signal that the save has finished.
                        repository.executor.execute(runnable);
                    }

                    handler.post(new ImportResultNotifier(manager, list, 0));
                } catch (Exception e) {
                    Log.e("FileManager", "importExcelToRoom", e);
                    // Any exception from opening, reading or parsing lands here. It is logged,
                    // then posted with its message.
                    handler.post(new ApiErrorNotifier(manager, "Import failed: " + e.getMessage(), 0));
                }
                break;
        }
    }
}
