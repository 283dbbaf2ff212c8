package com.quiz.creator.question.testmaker.Helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import model.PdfData;
import model.Question;

/**
 * The app's SharedPreferences wrapper. General settings live in the default preferences file;
 * the premium flag lives in "in_app_purchase" under "premium" and is written only by the purchase
 * path (and as false by the start's premium sync).
 */
public class AppPreferences {
    public final Context context;
    public SharedPreferences sharedPreferences;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        this.context = context;
    }

    /** The general settings file (themes, sound, negative, showAns, auto_next, option, ...). */
    public static SharedPreferences getPreferences(Context context) {
        // Same file as PreferenceManager's default preferences, so anything using those shares
        // these keys.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static float getCorrectPoint(Context context) {
        // Defaults when nothing is saved: 1 for a correct answer, 0.25 for an incorrect one.
        return getPreferences(context).getFloat("CorrectPoint", 1.0f);
    }

    public static float getInCorrectPoint(Context context) {
        return getPreferences(context).getFloat("InCorrectPoint", 0.25f);
    }

    /**
     * Same value as getCorrectPoint.
     */
    public static float getPositiveMark(Context context) {
        return getCorrectPoint(context);
    }

    /**
     * Same value as getInCorrectPoint.
     */
    public static float getNegativeMark(Context context) {
        return getInCorrectPoint(context);
    }

    /** The premium-only "shuffle options" setting. */
    public static void setOption(Context context, boolean enabled) {
        getPreferences(context).edit().putBoolean("option", enabled).apply();
    }

    public static void setPremium(Context context, boolean premium) {
        context.getSharedPreferences("in_app_purchase", 0).edit().putBoolean("premium", premium).apply();
    }

    public void setPremium(boolean premium) {
        setPremium(context, premium);
    }

    public boolean isPremium() {
        // Not premium unless a true was saved.
        return context.getSharedPreferences("in_app_purchase", 0).getBoolean("premium", false);
    }

    public SharedPreferences getPrefs(String name) {
        // Also kept in the preferences field; each call replaces it.
        return preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The PDF header/footer settings saved as JSON under "pdf" in "pdf_data", or null. */
    public PdfData getPdfData() {
        String json = context.getSharedPreferences("pdf_data", Context.MODE_PRIVATE).getString("pdf", null);
        // Gson throws on malformed JSON rather than returning null.
        return json == null ? null : new Gson().fromJson(json, PdfData.class);
    }

    /** Favourite questions saved as JSON by earlier versions, or null. */
    public List getQuestionList() {
        String json = getPreferences(context).getString("question_list", null);
        // A raw List whose elements are Question.
        return json == null ? null : (List) new Gson().fromJson(json, new TypeToken<List<Question>>() {}.getType());
    }

    /** The default timer of a new quiz set, in minutes. */
    public int getTestTimer() {
        // A different file from the general settings; 30 minutes when unset. SettingActivity
        // clamps it to 1..210.
        return context.getSharedPreferences("TEXT_SIZE", Context.MODE_PRIVATE).getInt("TEST_TIMER", 30);
    }

    public void setTestTimer(int minutes) {
        (editor = (sharedPreferences = context.getSharedPreferences("TEXT_SIZE", Context.MODE_PRIVATE)).edit()).putInt("TEST_TIMER", minutes);
        editor.apply();
    }

    /** Shuffle questions in the quiz and tap modes. */
    public boolean isRandomQuestions() {
        return getPreferences(context).getBoolean("random", false);
    }

    public boolean isRandom() {
        return isRandomQuestions();
    }

    public boolean isShuffleEnabled() {
        return isRandomQuestions();
    }

    public void setRandomQuestions(boolean random) {
        getPreferences(context).edit().putBoolean("random", random).apply();
    }

    public boolean isVibrator() {
        // Its own file; on unless a false was saved.
        return context.getSharedPreferences("isVibrator", Context.MODE_PRIVATE).getBoolean("Vibrator", true);
    }

    /** The daily reminder's time label; null when the reminder is off. */
    public void setAlarm(String time) {
        // Passing null removes the key, so getAlarm returns null again.
        getPreferences(context).edit().putString("alarm", time).apply();
    }

    public String getAlarm() {
        return getPreferences(context).getString("alarm", null);
    }
}
