/*
 * Finds every occurrence of a search string in an Editable, builds a highlighted copy and hands
 * the result to a Handler. Success posts TaskRunnable mode 2 with the styled copy. Any exception
 * posts mode 3 with that exception instead, so the handler gets one of the two.
 */
package app.listeners;

import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HighlightSearchTask implements Runnable {
    public final Handler handler;
    public final ScanEditActivity activity;
    public final Editable text;
    public final String query;
    public final boolean caseSensitive;

    public HighlightSearchTask(ScanEditActivity activity, Editable text, String query, boolean caseSensitive, Handler handler) {
        this.activity = activity;
        this.text = text;
        this.query = query;
        this.caseSensitive = caseSensitive;
        this.handler = handler;
    }

    @Override
    public final void run() {
        Editable text = this.text;
        String query = this.query;
        Handler handler = this.handler;
        this.activity.getClass();
        try {
            // Matching runs on the original text while the spans go on the copy. Both hold the
            // same characters, so the match offsets line up. clearSpans drops all copied styling,
            // including earlier highlights.
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.clearSpans();
            // Quoting makes the query literal: "a.b" matches only "a.b" and not "axb".
            String quotedQuery = Pattern.quote(query);
            Pattern pattern = this.caseSensitive ?  Pattern.compile(quotedQuery) : Pattern.compile(quotedQuery, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                builder.setSpan(new BackgroundColorSpan(Color.YELLOW), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            handler.post(new TaskRunnable(2, this.activity, builder));
        } catch (Exception e) {
            handler.post(new TaskRunnable(3, this.activity, e));
        }
    }
}
