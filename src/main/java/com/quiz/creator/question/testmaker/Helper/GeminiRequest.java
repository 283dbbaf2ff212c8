/*
 * Background job that sends a prompt to the Gemini generateContent endpoint, turns the reply into
 * Question objects, and hands every outcome back to the main thread through the owner's Handler.
 * An error object in the reply becomes an ApiErrorNotifier. A missing or empty candidates list
 * becomes an ExcelTask of kind 4 or 5. Parse and network failures become an ErrorTask. A good
 * reply saves a test entry through owner.saveTest and then posts a GeminiResultTask carrying the
 * list and callback. It does blocking network I/O, so it has to run off the main thread.
 */
package com.quiz.creator.question.testmaker.Helper;

import backup.BackupManager;

import model.Question;

import android.os.Handler;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GeminiRequest implements Runnable {
    public final BackupManager owner;
    public final String prompt;
    public final long categoryId;
    /**
     * Passed unchanged to GeminiResultTask; this class never invokes it.
     */
    public final Consumer callback;

    public GeminiRequest(
            BackupManager owner,
            String prompt,
            long categoryId,
            Consumer callback) {
        this.owner = owner;
        this.prompt = prompt;
        this.categoryId = categoryId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Handler handler = owner.handler;
        // Declared outside the try so the finally block can disconnect it on every path.
        HttpURLConnection conn = null;
        try {
            // The system property "gemini.url" points the app at another server (the local stand-in).
            URL url = new URL(System.getProperty("gemini.url", "https://generativelanguage.googleapis.com/v1beta/models/gemini-2.5-flash-lite:generateContent"));
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("x-goog-api-key", "YOUR_GEMINI_API_KEY");
            conn.setDoOutput(true);
            // Builds {"contents":[{"role":"user","parts":[{"text": prompt}]}]}, a single user turn
            // that holds the whole prompt.
            JSONObject body = new JSONObject();
            JSONArray contents = new JSONArray();
            JSONObject content = new JSONObject();
            content.put("role", "user");
            JSONArray parts = new JSONArray();
            JSONObject part = new JSONObject();
            part.put("text", prompt);
            parts.put(part);
            content.put("parts", parts);
            contents.put(content);
            body.put("contents", contents);
            // Closing the stream through try-with-resources finishes the request body before the
            // response code is read.
            try (OutputStream os = conn.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));}
            InputStream is;
            // Non-200 replies are still read, from the error stream, so the JSON error message
            // they carry can reach the user.
            if (conn.getResponseCode() == 200) {
                is = conn.getInputStream();
            } else {
                is = conn.getErrorStream();
            }
            // Lines are joined with no separator, which JSON parsing does not need.
            String response = new BufferedReader(
                    new InputStreamReader(is)
            ).lines().collect(Collectors.joining());
            Log.e("GeminiRaw", response);
            JSONObject json = new JSONObject(response);
            if (json.has("error")) {
                String msg = json.getJSONObject("error").optString("message");
                handler.post(new ApiErrorNotifier(owner, msg, 1));
                return;
            }
            if (!json.has("candidates")) {
                handler.post(new ExcelTask(owner, 4));
                return;
            }
            JSONArray candidates = json.getJSONArray("candidates");
            if (candidates.length() == 0) {
                handler.post(new ExcelTask(owner, 5));
                return;
            }
            // Only the first part of the first candidate is used. A missing content or parts field
            // throws and is handled by the outer catch. A missing text field yields an empty
            // string, which fails the array parse below.
            String text = candidates
                    .getJSONObject(0)
                    .getJSONObject("content")
                    .getJSONArray("parts")
                    .getJSONObject(0)
                    .optString("text", "");

            // Removes the Markdown code fences the model may wrap around its JSON, so ```json [
            // ... ] ``` becomes [ ... ]; every fence in the text is removed, not only the outer
            // pair.
            text = text.trim()
                    .replaceAll("```json", "")
                    .replaceAll("```", "")
                    .trim();
            ArrayList<Question> list = new ArrayList<>();
            // The reply is parsed before the test entry is saved; a parse error is reported as an
            // error, and nothing is posted as a result.
            try {
                // The cleaned reply has to be a top-level JSON array of objects.
                JSONArray arr = new JSONArray(text);
                // The title comes from BackupManager.extractTitle(prompt), and the returned id
                // links every question built below to this test.
                long testId = owner.saveTest(
                        BackupManager.extractTitle(prompt), categoryId
                );
                for (int i = 0; i < arr.length(); i++) {

                    JSONObject obj = arr.getJSONObject(i);

                    Question q = new Question();
                    q.quizCatId = testId;
                    q.questions = obj.optString("question", "");
                    q.optionA = obj.optString("optionA", "");
                    q.optionB = obj.optString("optionB", "");
                    q.optionC = obj.optString("optionC", "");
                    q.optionD = obj.optString("optionD", "");
                    // Missing fields become empty strings, and a missing or non-numeric correctAns
                    // falls back to 1, which marks the first option as correct.
                    q.correctAns = obj.optInt("correctAns", 1);
                    list.add(q);
                }
            } catch (JSONException e) {
                Log.e("GeminiParse", e.getMessage());
                handler.post(new ErrorTask(owner, e, 3));
                return;
            }
            // Posted only after every element has parsed; this thread does not touch the list
            // again.
            handler.post(new gemini.GeminiResultTask(owner, list, callback, 2));
        } catch (Exception e) {
            // Reached by connection and I/O failures and by reply bodies that are not valid JSON;
            // these share ErrorTask kind 3 with the array parse error.
            Log.e("GeminiError", e.getMessage(), e);
            handler.post(new ErrorTask(owner, e, 3));
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }
}
