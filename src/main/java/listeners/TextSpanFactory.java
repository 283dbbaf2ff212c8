/*
 * Holds only a static factory; the private constructor blocks instances, and each call returns a
 * new span.
 */
package listeners;

import android.text.style.ForegroundColorSpan;

/** Spans of the editor's preview. */
public final class TextSpanFactory {
    private TextSpanFactory() {
    }

    public static ForegroundColorSpan foregroundSpan(int color) {
        return new ForegroundColorSpan(color);
    }
}
