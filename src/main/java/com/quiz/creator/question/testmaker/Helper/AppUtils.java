/*
 * Static helpers for the quiz screens: date strings, elapsed-time formatting, opening links, a
 * storage-permission dialog, a fixed language list and a network check. selectedTimer,
 * selectedQuestions and reattemptQuestions are mutable static fields that any screen can read or
 * replace, so they carry selections between screens for the life of the process.
 */
package com.quiz.creator.question.testmaker.Helper;

import app.listeners.DialogButtonDismissListener;

import app.quiz.callbacks.QuizDialogListener;

import toast.ToastHelper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public abstract class AppUtils {
    public static int selectedTimer;
    public static ArrayList<model.Question> selectedQuestions = new ArrayList<>();
    public static ArrayList reattemptQuestions = new ArrayList();

    /**
     * Formats today's date as a two-digit day, a two-digit month and a four-digit year joined by
     * dashes, in the device's default locale.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, each padded to two digits, and drops
     * leftover milliseconds. 3,723,000 ms gives 01:02:03. Hours wrap at 24, so 90,000,000 ms (25
     * hours) gives 01:00:00.
     */
    public static String formatElapsed(long millis) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        return decimalFormat.format((millis / 3600000) % 24) + ":" + decimalFormat.format((millis / 60000) % 60) + ":" + decimalFormat.format((millis / 1000) % 60);
    }

    public static String formatMinutes(long minutes) {
        // Converts minutes to milliseconds first, so 90 gives 01:30:00, and a day or more wraps
        // the same way formatElapsed does.
        return formatElapsed(minutes * 60000);
    }

    public static String getCurrentDateTime() {
        // hh is a 12-hour clock, so the trailing AM/PM marker is what tells morning from evening.
        return new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    public static void openUrl(Context context, String url) {
        // Any failure to start a viewer, such as no installed app handling the link, is caught and
        // shown as a long toast instead of crashing.
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception unused) {
            ToastHelper.makeToast(context, "App not install your device", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds and shows the dialog at once, so the context has to be one that can host a window,
     * such as an activity.
     */
    public static void showPermissionDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Permission needed");
        builder.setMessage("Storage permission needed for accessing EXPORT Question file..");
        builder.setPositiveButton("Open Setting", new QuizDialogListener(context, 2));
        builder.setNegativeButton("Cancel", new DialogButtonDismissListener(24));
        builder.create().show();
    }

    /**
     * Returns a new fixed-size list on each call; adding or removing entries throws, while set
     * replaces an entry in place.
     */
    public static List getLanguages() {
        return Arrays.asList("English", "Hindi", "Bengali", "Telugu", "Marathi", "Tamil", "Gujarati", "Kannada", "Malayalam", "Odia", "Punjabi", "Urdu", "Assamese", "Maithili", "Nepali", "Sindhi", "Sanskrit", "French", "Spanish", "German", "Italian", "Portuguese", "Dutch", "Russian", "Arabic", "Persian (Farsi)", "Turkish", "Chinese (Simplified)", "Chinese (Traditional)", "Japanese", "Korean", "Thai", "Vietnamese", "Indonesian", "Malay", "Filipino (Tagalog)", "Swahili", "Zulu", "Afrikaans", "Greek", "Hebrew", "Polish", "Czech", "Slovak", "Ukrainian", "Romanian", "Hungarian", "Bulgarian", "Serbian", "Croatian", "Bosnian", "Norwegian", "Swedish", "Finnish", "Danish", "Estonian", "Latvian", "Lithuanian", "Icelandic");
    }

    public static boolean isNetworkAvailable(Context context) {
        // Returns false when there is no active network; a network that is still connecting counts
        // as available.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    static {
        String separator = File.separator;
        new File(Environment.getExternalStorageDirectory() + separator + "Documents" + separator + "Test Maker");
    }
}
