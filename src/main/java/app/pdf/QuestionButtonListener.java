/*
 * Handles the buttons of the question editor, chosen by mode, and shares state with the activity
 * and QuestionDisplayTask: indexPos, pendingItems, selectedIndex and wordList. Mode 0 saves the
 * form, updating the shown question when checkIntent is "intent" and otherwise inserting a new
 * one. Mode 1 steps back to the previous question, but only when checkIntent is "intent". Mode 2
 * fills empty option fields with earlier correct answers, and any other mode clears the focused
 * field. In "intent" mode indexPos points one past the question on screen, because
 * QuestionDisplayTask advances it after showing a question.
 */
package app.pdf;

import android.view.View;
import android.widget.RadioGroup;

import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionAddActivity;

import model.Question;
import toast.ToastHelper;
import app.quiz.database.EntityDeleteUpdateAdapter;
import app.quiz.database.TestDao;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class QuestionButtonListener implements View.OnClickListener {

    public final int mode;
    public final QuestionAddActivity activity;

    public QuestionButtonListener(QuestionAddActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String answerText = "";
        QuestionAddActivity activity = this.activity;
        switch (mode) {
            case 0:
                // "intent" means the form is editing questions from pendingItems, not adding new
                // ones.
                if ("intent".equals(activity.checkIntent)) {
                    // Uses <= because indexPos sits one past the shown question, so indexPos equal
                    // to the list size still refers to the last item; above that, the "Question
                    // end." toast appears instead.
                    if (activity.indexPos <= activity.pendingItems.size()) {
                        String question = Objects.requireNonNull(activity.binding.questionInput.getText()).toString().trim();
                        String option1 = Objects.requireNonNull(activity.binding.option1Input.getText()).toString().trim();
                        String option2 = Objects.requireNonNull(activity.binding.option2Input.getText()).toString().trim();
                        String option3 = Objects.requireNonNull(activity.binding.option3Input.getText()).toString().trim();
                        String option4 = Objects.requireNonNull(activity.binding.option4Input.getText()).toString().trim();
                        // The shown question's ids come from the last display, and the answer is
                        // stored one-based, so a checked third radio, selectedIndex 2, saves as 3;
                        // selectedAns and status are reset to -1 and 0.
                        Question editedQuestion = new Question(activity.shownQuestionId, activity.shownQuizCatId, question, option1, option2, option3, option4, (activity.selectedIndex + 1), -1, 0);
                        TestDao testDao = activity.testViewModel.repository.testDao;
                        RoomDatabase database = testDao.database;
                        database.assertNotMainThread();
                        database.beginTransaction();
                        try {
                            // The update adapter binds the edited question onto its statement,
                            // which is released before the transaction is committed or rolled
                            // back.
                            EntityDeleteUpdateAdapter updateAdapter = testDao.updateAdapter;
                            SupportSQLiteStatement statement = updateAdapter.acquire();
                            try {
                                updateAdapter.bind(statement, editedQuestion);
                                statement.executeUpdateDelete();
                            } finally {
                                updateAdapter.release(statement);
                            }
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                        // After saving, only the loading helper is shown; this branch does not
                        // change indexPos.
                        activity.helper.show();
                    } else ToastHelper.error(activity, "Question end.", 1).show();
                } else {
                    String question = Objects.requireNonNull(activity.binding.questionInput.getText()).toString().trim();
                    String option1 = Objects.requireNonNull(activity.binding.option1Input.getText()).toString().trim();
                    String option2 = Objects.requireNonNull(activity.binding.option2Input.getText()).toString().trim();
                    String option3 = Objects.requireNonNull(activity.binding.option3Input.getText()).toString().trim();
                    String option4 = Objects.requireNonNull(activity.binding.option4Input.getText()).toString().trim();
                    Question newQuestion = new Question();
                    // New questions belong to the test identified by the activity's questionId.
                    newQuestion.quizCatId = activity.questionId;
                    newQuestion.questions = question;
                    newQuestion.optionA = option1;
                    newQuestion.optionB = option2;
                    newQuestion.optionC = option3;
                    newQuestion.optionD = option4;
                    newQuestion.correctAns = (activity.selectedIndex + 1);
                    newQuestion.selectedAns = -1;
                    newQuestion.status = 0;
                    activity.testViewModel.insertQuestion(newQuestion);
                    // Outside "intent" mode, indexPos counts the questions inserted in this
                    // session.
                    activity.indexPos = (activity.indexPos + 1);

                    // Maps the one-based answer to its option text; with nothing checked,
                    // selectedIndex -1 gives 0, the default keeps the empty string and nothing is
                    // added to wordList.
                    int rightOptIndex = activity.selectedIndex + 1;
                    answerText = switch (rightOptIndex) {
                        case 1 -> newQuestion.optionA;
                        case 2 -> newQuestion.optionB;
                        case 3 -> newQuestion.optionC;
                        case 4 -> newQuestion.optionD;
                        default -> answerText;
                    };

                    // wordList gathers correct answers for mode 2 to reuse as option suggestions.
                    if (!answerText.isEmpty()) activity.wordList.add(answerText);

                    ToastHelper.success(0, activity, "Question Insert Successfully").show();
                    // The subtitle shows progress, e.g. indexPos 3 with questionCount 10 gives
                    // "3-10".
                    activity.binding.toolbar.setSubtitle(activity.indexPos + "-" + activity.questionCount);
                    // Only the text fields are cleared; the radio selection and selectedIndex stay
                    // as they were.
                    activity.binding.questionInput.setText("");
                    activity.binding.option1Input.setText("");
                    activity.binding.option2Input.setText("");
                    activity.binding.option3Input.setText("");
                    activity.binding.option4Input.setText("");
                }
                break;

            case 1:
                if ("intent".equals(activity.checkIntent)) {
                    // Previous stays shown only if a question is left before the one shown after this step.
                    if (activity.indexPos > 2) activity.binding.previousButton.setVisibility(View.VISIBLE);
                    else activity.binding.previousButton.setVisibility(View.GONE);

                    // The shown question is at indexPos - 1, so the previous one is at indexPos -
                    // 2; with indexPos 3, item 1 is loaded.
                    if (activity.indexPos > 1 && activity.indexPos - 2 < activity.pendingItems.size()) {
                        Question question = activity.pendingItems.get(activity.indexPos - 2);
                        // A null entry returns with indexPos unchanged.
                        if (question == null) {
                            return;
                        }
                        activity.shownQuestionId = question.questionId;
                        activity.shownQuizCatId = question.quizCatId;
                        activity.binding.questionInput.setText(question.questions != null ? question.questions : "");
                        activity.binding.option1Input.setText(question.optionA != null ? question.optionA : "");
                        activity.binding.option2Input.setText(question.optionB != null ? question.optionB : "");
                        activity.binding.option3Input.setText(question.optionC != null ? question.optionC : "");
                        activity.binding.option4Input.setText(question.optionD != null ? question.optionD : "");
                        int selected = question.correctAns;
                        RadioGroup radioGroup = activity.binding.answerGroup;
                        // Clearing first means a correctAns outside 1 to 4 leaves no radio
                        // checked.
                        radioGroup.clearCheck();
                        switch (selected) {
                            case 1:
                                activity.binding.option1Radio.setChecked(true);
                                break;
                            case 2:
                                activity.binding.option2Radio.setChecked(true);
                                break;
                            case 3:
                                activity.binding.option3Radio.setChecked(true);
                                break;
                            case 4:
                                activity.binding.option4Radio.setChecked(true);
                                break;
                        }
                        // Stepping back keeps indexPos one past the now-shown question, e.g. 3
                        // becomes 2 and the subtitle reads "2-10".
                        activity.indexPos = (activity.indexPos - 1);
                        activity.binding.toolbar.setSubtitle(activity.indexPos + "-" + activity.questionCount);
                    } else activity.binding.previousButton.setVisibility(View.GONE);
                }
                break;

            case 2:
                ArrayList<String> wordList = activity.wordList;
                int size = wordList.size();
                // At least four collected answers are needed, since up to four fields may be
                // filled from list positions 0 to 3.
                if (size >= 4) {
                    // The shuffle reorders the activity's own list in place, so the next mode-2
                    // click draws a different order.
                    Collections.shuffle(wordList);
                    String option1 = Objects.requireNonNull(activity.binding.option1Input.getText()).toString().trim();
                    String option2 = Objects.requireNonNull(activity.binding.option2Input.getText()).toString().trim();
                    String option3 = Objects.requireNonNull(activity.binding.option3Input.getText()).toString().trim();
                    String option4 = Objects.requireNonNull(activity.binding.option4Input.getText()).toString().trim();
                    boolean emptyOption1 = option1.isEmpty();
                    boolean emptyOption2 = option2.isEmpty();
                    boolean emptyOption3 = option3.isEmpty();
                    boolean emptyOption4 = option4.isEmpty();
                    // Only empty fields are filled, each from its own list position; e.g. with
                    // option 2 and option 4 empty, they receive wordList[1] and wordList[3].
                    if (emptyOption1) activity.binding.option1Input.setText(wordList.get(0));
                    if (emptyOption2) activity.binding.option2Input.setText(wordList.get(1));
                    if (emptyOption3) activity.binding.option3Input.setText(wordList.get(2));
                    if (emptyOption4) activity.binding.option4Input.setText(wordList.get(3));
                }
                break;

            default:
                // Index 1 is the question field and 2 to 5 are options 1 to 4; any other value
                // clears nothing.
                int fieldIndex = activity.getFocusedFieldIndex();
                switch (fieldIndex) {
                    case 1:
                        activity.binding.questionInput.setText("");
                        break;

                    case 2:
                        activity.binding.option1Input.setText("");
                        break;

                    case 3:
                        activity.binding.option2Input.setText("");
                        break;

                    case 4:
                        activity.binding.option3Input.setText("");
                        break;

                    case 5:
                        activity.binding.option4Input.setText("");
                        break;
                }
                break;
        }
    }
}
