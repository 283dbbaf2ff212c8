/*
 * Drives one TextInputLayout during a speech-recognition session. Helper text reports each stage:
 * ready, speech begun, processing, error, and cleared on final results. Each partial result
 * rewrites the field as the text captured at construction plus the newest transcription, with the
 * cursor at the end. Final results write no text, so the field keeps the last partial.
 */
package app.pdf;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionAddActivity;

import java.util.ArrayList;

public final class SpeechInputListener implements RecognitionListener {

    public final TextInputLayout helperLayout;
    public final QuestionAddActivity activity;
    /** The field's text when listening starts; each partial result replaces the one before it. */
    public final String oldText;

    public SpeechInputListener(QuestionAddActivity activity, TextInputLayout layout) {
        this.activity = activity;
        this.helperLayout = layout;
        EditText editText = layout.getEditText();
        // The snapshot is taken once, at construction, so a new listener is needed for each
        // listening session to pick up text entered since.
        this.oldText = editText != null ? editText.getText().toString().trim() : "";
    }

    @Override
    public void onReadyForSpeech(Bundle bundle) {
        helperLayout.setHelperText("Listening...");
    }

    @Override
    public void onBeginningOfSpeech() {
        helperLayout.setHelperText("Speak now...");
    }

    @Override
    public void onRmsChanged(float rmsdB) {}

    @Override
    public void onBufferReceived(byte[] buffer) {}

    @Override
    public void onEndOfSpeech() {
        helperLayout.setHelperText("Processing...");
    }

    @Override
    public void onError(int error) {
        // The error code is not inspected; every error shows the same message.
        helperLayout.setHelperText("Speech recognition error.");
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        // "results_recognition" is the key the speech recognizer uses for its list of candidate
        // transcriptions.
        ArrayList<String> matches = partialResults.getStringArrayList("results_recognition");
        if (matches == null || matches.isEmpty()) return;

        // Only the first candidate is used.
        String recognizedText = matches.get(0);

        EditText editText = helperLayout.getEditText();
        if (editText != null) {
            // Partials of one phrase are cumulative, so each is put after the text that was there
            // before listening started.
            // Append live transcription to existing text
            String viewText = oldText.isEmpty() ? recognizedText : (oldText + " " + recognizedText);

            editText.setText(viewText);
            editText.setSelection(viewText.length()); // Move cursor to last char
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {}

    @Override
    public void onResults(Bundle results) {
        // The final results bundle is not read, so the field keeps whatever the last partial
        // result wrote.
        helperLayout.setHelperText("");
    }
}
