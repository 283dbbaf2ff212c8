/*
 * Checks that the four ToastHelper kinds build views with a drawable icon as the first child,
 * pairwise different background tints, and the message as the last child. Warning text differs in
 * colour from error, while success matches error, and makeStyled builds a text-only layout.
 */
package toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToastHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The background's ColorStateList is compared through its default colour; the casts throw if
     * the layout changes shape.
     */
    private static int tint(Toast toast) {
        return ((GradientDrawable) toast.getView().getBackground()).getColor().getDefaultColor();
    }

    private static TextView text(Toast toast) {
        LinearLayout layout = (LinearLayout) toast.getView();
        // Takes the last child, so it finds the text whether or not an icon comes before it.
        return (TextView) layout.getChildAt(layout.getChildCount() - 1);
    }

    @Test
    public void eachKindHasItsOwnIconTintAndTextColour() {
        Toast error = ToastHelper.error(context, "Error", 0);
        Toast success = ToastHelper.success(0, context, "Done");
        Toast info = ToastHelper.info(0, context, "Info");
        Toast warning = ToastHelper.warning(0, context, "Only Premium");
        Toast[] kinds = {error, success, info, warning};
        // The inner loop starts at i + 1, so each pair is compared once: four kinds give six
        // comparisons.
        for (int i = 0; i < kinds.length; i++) {
            assertNotNull(((ImageView) ((LinearLayout) kinds[i].getView()).getChildAt(0)).getDrawable());
            for (int j = i + 1; j < kinds.length; j++) {
                assertNotEquals(tint(kinds[i]), tint(kinds[j]));
            }
        }
        assertEquals("Only Premium", text(warning).getText().toString());
        // Dark text on the light warning tint, light text on the others.
        assertNotEquals(text(warning).getCurrentTextColor(), text(error).getCurrentTextColor());
        assertEquals(text(success).getCurrentTextColor(), text(error).getCurrentTextColor());
        // The neutral style has no icon: only the text.
        assertEquals(1, ((LinearLayout) ToastHelper.makeStyled(0, context, "Copied!").getView()).getChildCount());
    }
}
