/*
 * Handles button and list clicks for many dialogs across the quiz screens, choosing the action by
 * an integer kind and casting two untyped objects to suit that kind. target is usually the owning
 * activity and payload carries the dialog's state, such as a selection holder, a test entry, a
 * file, a list or a view binding. The actions are: applying and saving the night mode, opening the
 * question editor, restarting a quiz over all, wrong, skipped or correct questions, adding or
 * removing favourites, creating folders, opening a PDF, moving questions in a Room transaction,
 * and starting an export. A kind paired with the wrong objects fails with a ClassCastException at
 * its first cast.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.material.button.MaterialButton;
import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.FinalResultActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.TapToAnsActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.PdfViewActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionAddActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.Helper.AppUtils;
import tasks.ExportTask;
import model.Question;
import model.QuestionEntry;
import app.viewmodel.TestViewModel;
import databinding.DialogFolderBinding;
import toast.ToastHelper;
import app.quiz.database.TestDao;
import androidx.appcompat.app.AppCompatDelegate;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 9 each have their own branch; any other value falls to the default branch, which
     * records a list selection.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so the code that creates the listener must pair it
     * with the matching kind; for the default branch it must be an AtomicLong.
     */
    public final Object target;
    /**
     * Also cast per branch. It is never null-checked, so every kind needs a non-null payload.
     */
    public final Object payload;

    public DialogActionListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) target;
                AtomicInteger selectedTheme = (AtomicInteger) payload;
                int choice = selectedTheme.get();
                // Maps the chosen theme entry to a night mode value
                if (choice != 0) {
                    if (choice != 1) {
                        if (choice == 2) {
                            // An index other than 0, 1 or 2 leaves the night mode unchanged but is
                            // still saved below.
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                        }
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    }
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
                // Saves the list index under "themes", not the night-mode constant; for example,
                // index 1 is stored as 1 while MODE_NIGHT_YES is applied.
                int theme = selectedTheme.get();
                AppPreferences.getPreferences(mainActivity).edit().putInt("themes", theme).apply();
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) target;
                QuestionEntry entry = (QuestionEntry) payload;
                // Passes the entry's id and title as extras so the add screen opens on that test.
                mainActivity.startActivity(new Intent(mainActivity, QuestionAddActivity.class).putExtra("qusId", entry.id).putExtra("category_name", entry.testTitle));
                return;
            }
            case 2: {
                FinalResultActivity finalResultActivity = (FinalResultActivity) target;
                // The chosen index selects the replay: 1 replays wrong answers, 2 skipped ones and
                // 3 correct ones, and any other value, 0 included, replays the current set again.
                int choice = ((AtomicInteger) payload).get();
                if (choice != 1) {
                    if (choice != 2) {
                        if (choice != 3) {
                            // attemptType 2 means the current run came from a subset in
                            // reattemptQuestions, so that subset is reset instead of the full list.
                            if (finalResultActivity.attemptType == 2) {
                                for (int index = 0; index < AppUtils.reattemptQuestions.size(); index++) {
                                    ((Question) AppUtils.reattemptQuestions.get(index)).selectedAns = -1;
                                    ((Question) AppUtils.reattemptQuestions.get(index)).status = 0;
                                }
                            } else {
                                // Marks the run as a full attempt, so a later restart from this
                                // dialog takes the selectedQuestions branch again.
                                finalResultActivity.attemptType = 1;
                                for (int index = 0; index < AppUtils.selectedQuestions.size(); index++) {
                                    // Setting selectedAns to -1 and status to 0 returns each
                                    // question to the unanswered state before the quiz restarts.
                                    AppUtils.selectedQuestions.get(index).selectedAns = -1;
                                    AppUtils.selectedQuestions.get(index).status = 0;
                                }
                            }
                            finalResultActivity.restartQuiz();
                            return;
                        }
                        ArrayList correct = finalResultActivity.correctQuestions;
                        // An empty subset only shows a toast and returns, leaving attemptType and
                        // reattemptQuestions as they were.
                        if (correct.isEmpty()) {
                            ToastHelper.makeText(finalResultActivity, "No correct Questions", Toast.LENGTH_LONG).show();
                            return;
                        }
                        finalResultActivity.attemptType = 2;
                        // The activity's own list object is stored, not a copy, so the reset below
                        // also changes the Question objects that correctQuestions holds.
                        AppUtils.reattemptQuestions = correct;
                        for (int index = 0; index < AppUtils.reattemptQuestions.size(); index++) {
                            ((Question) AppUtils.reattemptQuestions.get(index)).selectedAns = -1;
                            ((Question) AppUtils.reattemptQuestions.get(index)).status = 0;
                        }
                        finalResultActivity.restartQuiz();
                        return;
                    }
                    ArrayList skipped = finalResultActivity.skippedQuestions;
                    if (skipped.isEmpty()) {
                        ToastHelper.makeText(finalResultActivity, "No Skip Questions", Toast.LENGTH_LONG).show();
                        return;
                    }
                    finalResultActivity.attemptType = 2;
                    // Same steps as the correct-answer branch, using the skipped list; attemptType
                    // 2 makes a later plain restart replay this subset.
                    AppUtils.reattemptQuestions = skipped;
                    for (int index = 0; index < AppUtils.reattemptQuestions.size(); index++) {
                        ((Question) AppUtils.reattemptQuestions.get(index)).selectedAns = -1;
                        ((Question) AppUtils.reattemptQuestions.get(index)).status = 0;
                    }
                    finalResultActivity.restartQuiz();
                    return;
                }
                ArrayList wrong = finalResultActivity.wrongQuestions;
                if (wrong.isEmpty()) {
                    ToastHelper.makeText(finalResultActivity, "No Wrong Questions", Toast.LENGTH_LONG).show();
                    return;
                }
                finalResultActivity.attemptType = 2;
                // Same steps again for the wrong-answer list, which is the branch for index 1.
                AppUtils.reattemptQuestions = wrong;
                for (int index = 0; index < AppUtils.reattemptQuestions.size(); index++) {
                    ((Question) AppUtils.reattemptQuestions.get(index)).selectedAns = -1;
                    ((Question) AppUtils.reattemptQuestions.get(index)).status = 0;
                }
                finalResultActivity.restartQuiz();
                return;
            }
            case 3: {
                QuizActivity quizActivity = (QuizActivity) target;
                // The positive button's label decides the action: "Add" or "ADD" copies the
                // current question into the chosen folder, and any other label removes the stored
                // favourite.
                String buttonText = quizActivity.folderDialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString();
                // The AtomicReference holds the selected folder id. It is unboxed to a long, so it
                // must hold a Long at this point.
                long folderId = (Long) ((AtomicReference) payload).get();
                if (buttonText.equals("Add") || buttonText.equals("ADD")) {
                    Question question = (Question) quizActivity.questions.get(quizActivity.currentIndex);
                    // Builds a new Question instead of reusing the displayed one. Only the text,
                    // the four options and the correct answer carry over, quizCatId points at the
                    // chosen folder, and the answer state is cleared so the favourite starts
                    // unanswered.
                    Question copy = new Question();
                    copy.quizCatId = folderId;
                    copy.questions = question.questions;
                    copy.optionA = question.optionA;
                    copy.optionB = question.optionB;
                    copy.optionC = question.optionC;
                    copy.optionD = question.optionD;
                    copy.correctAns = question.correctAns;
                    copy.selectedAns = -1;
                    copy.status = 0;
                    quizActivity.viewModel.insertQuestion(copy);
                    ((MaterialButton) quizActivity.binding.favoriteButton).setIcon(ContextCompat.getDrawable(quizActivity, 2131230948));
                } else {
                    // The remove path ignores the folder id and deletes by favoriteQuestion's
                    // questionId, so favoriteQuestion must be set whenever the label is not Add.
                    quizActivity.viewModel.deleteQuestionById(quizActivity.favoriteQuestion.questionId);
                    ((MaterialButton) quizActivity.binding.favoriteButton).setIcon(ContextCompat.getDrawable(quizActivity, 2131230949));
                }
                // Runs after both the add and the remove path, so the activity reloads its
                // favourite data either way.
                quizActivity.loadFavoriteQuestions();
                return;
            }
            case 4: {
                QuizActivity quizActivity = (QuizActivity) target;
                // Only a null Editable is skipped. A blank name is trimmed to an empty string and
                // still saved as a folder title.
                Editable editable = ((DialogFolderBinding) payload).input.getText();
                if (editable != null) {
                    String currentDateTime = AppUtils.getCurrentDateTime();
                    QuestionEntry entry = new QuestionEntry();
                    // Every folder created here gets the same fixed sId, a totalTime of 30 and the
                    // current date-time string as testDate.
                    entry.sId = 1414141733L;
                    entry.testTitle = editable.toString().trim();
                    entry.testDate = currentDateTime;
                    entry.totalTime = 30;
                    quizActivity.viewModel.insertTest(entry);
                    // Reopens the folder chooser with the same favourite flag, so the user returns
                    // to folder selection after creating one.
                    quizActivity.showFolderChooser(quizActivity.isFavorite);
                }
                // The dialog is dismissed even when the text was null, unlike the tap-to-answer
                // branch below.
                dialogInterface.dismiss();
                return;
            }
            case 5: {
                TapToAnsActivity tapToAnsActivity = (TapToAnsActivity) target;
                String buttonText = tapToAnsActivity.sheetDialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString();
                long folderId = (Long) ((AtomicReference) payload).get();
                // Same add-or-remove flow as the quiz screen, but for the tap-to-answer screen;
                // this branch returns without reloading favourites afterwards.
                if (buttonText.equals("Add") || buttonText.equals("ADD")) {
                    Question question = tapToAnsActivity.questions.get(tapToAnsActivity.currentIndex);
                    Question copy = new Question();
                    copy.quizCatId = folderId;
                    copy.questions = question.questions;
                    copy.optionA = question.optionA;
                    copy.optionB = question.optionB;
                    copy.optionC = question.optionC;
                    copy.optionD = question.optionD;
                    copy.correctAns = question.correctAns;
                    copy.selectedAns = -1;
                    copy.status = 0;
                    tapToAnsActivity.viewModel.insertQuestion(copy);
                    tapToAnsActivity.binding.favoriteButton.setIcon(ContextCompat.getDrawable(tapToAnsActivity, 2131230948));
                    return;
                }
                // Deletes by matchedFavorite's questionId, so matchedFavorite must be non-null
                // whenever the label is not Add.
                tapToAnsActivity.viewModel.deleteQuestionById(tapToAnsActivity.matchedFavorite.questionId);
                tapToAnsActivity.binding.favoriteButton.setIcon(ContextCompat.getDrawable(tapToAnsActivity, 2131230949));
                return;
            }
            case 6: {
                TapToAnsActivity tapToAnsActivity = (TapToAnsActivity) target;
                Editable editable = ((DialogFolderBinding) payload).input.getText();
                // Here the dialog is dismissed only when the text is non-null; a null Editable
                // returns and leaves it open.
                if (editable != null) {
                    String currentDateTime = AppUtils.getCurrentDateTime();
                    QuestionEntry entry = new QuestionEntry();
                    entry.sId = 1414141733L;
                    entry.testTitle = editable.toString().trim();
                    entry.testDate = currentDateTime;
                    entry.totalTime = 30;
                    tapToAnsActivity.viewModel.insertTest(entry);
                    dialogInterface.dismiss();
                    tapToAnsActivity.showFolderChooser(tapToAnsActivity.isFavorite);
                    return;
                }
                return;
            }
            case 7: {
                File file = (File) payload;
                PdfViewActivity pdfViewActivity = (PdfViewActivity) target;
                try {
                    // The flag grants the viewer read permission on the content URI. The authority
                    // must match the declared FileProvider.
                    pdfViewActivity.startActivity(new Intent("android.intent.action.VIEW").setDataAndType(FileProvider.getUriForFile(pdfViewActivity, "com.quiz.creator.question.testmaker.fileprovider", file), "application/pdf").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                    return;
                } catch (Exception e) {
                    String message = e.getMessage();
                    Objects.requireNonNull(message);
                    ToastHelper.makeText(pdfViewActivity, message, Toast.LENGTH_LONG).show();
                    return;
                }
            }
            case 8: {
                QuestionsEditActivity questionsEditActivity = (QuestionsEditActivity) target;
                // The test id picked in the dialog is bound as the first parameter and the
                // screen's quizId as the second parameter of the DAO's shared update statement.
                long selectedId = ((AtomicLong) payload).get();
                TestViewModel testViewModel = questionsEditActivity.viewModel;
                long currentId = questionsEditActivity.quizId;
                TestDao testDao = testViewModel.repository.testDao;
                RoomDatabase database = testDao.database;
                // Room rejects this blocking call while a suspending transaction is running, and
                // it throws before anything is bound.
                database.assertNotSuspendingTransaction();
                SharedSQLiteStatement statement = testDao.updateStatement;
                // acquire hands out the shared compiled statement; the outer finally releases it
                // even if the update or the transaction throws.
                SupportSQLiteStatement acquired = statement.acquire();
                acquired.bindLong(1, selectedId);
                acquired.bindLong(2, currentId);
                try {
                    // The change commits only if setTransactionSuccessful was reached; an
                    // exception skips that call, so endTransaction rolls the update back.
                    database.beginTransaction();
                    try {
                        acquired.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statement.release(acquired);
                }
                dialogInterface.dismiss();
                // Once the update commits, the screen closes through the back dispatcher, as if
                // the user had pressed back.
                questionsEditActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }

            case 9: {
                QuestionsEditActivity questionsEditActivity = (QuestionsEditActivity) target;
                dialogInterface.dismiss();
                // The export runs on a new single-thread executor, and results come back through
                // the main-looper handler. Each click's executor is shut down once its task is queued.
                ExecutorService exportExecutor = Executors.newSingleThreadExecutor();
                // The LinkedList payload and the clicked index are passed to ExportTask unchanged,
                // together with a main-thread handler and the constant 1.
                exportExecutor.execute(new ExportTask(questionsEditActivity, (LinkedList) payload, which, new Handler(Looper.getMainLooper()),1));
                // shutdown refuses new tasks but lets the queued export run to completion, after
                // which the worker thread ends.
                exportExecutor.shutdown();
                return;
            }

            default: {
                // In the default branch the payload is a list of Long ids that runs parallel to
                // the dialog items. For example, clicking item 2 stores the third id into the
                // AtomicLong target; a position past the end of the list throws
                // IndexOutOfBoundsException.
                long selected = (Long) ((ArrayList) payload).get(which);
                ((AtomicLong) target).set(selected);
            }
        }
    }
}
