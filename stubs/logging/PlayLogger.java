// Stand-in for Google Play in-app updates (Play Core app-update), which cannot be had here: no update is ever available.
package logging;

import android.util.Log;

import java.util.Locale;

/** Stand-in for Play Core's logger. */
public class PlayLogger {
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }

    public void info(String format, Object... args) {
        Log.i("PlayCore", format(tag, format, args));
    }
}
