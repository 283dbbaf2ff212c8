/*
 * Builds each toast either through Toast.makeText or through createStyled, which draws a rounded,
 * tinted pill with an optional icon beside the message. styled turns a kind constant into three
 * resource lookups by indexing parallel arrays, so the constants double as array positions. The
 * public wrappers differ only in name, argument order and the kind they pass. None of them shows
 * the toast; callers call show() on the result.
 */
package toast;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.quiz.creator.question.testmaker.R;

/**
 * Toasts of the app: plain system toasts, and styled ones whose kind (error, success, info,
 * warning, normal) picks the icon, the background tint and the text colour. Each caller's name
 * for a toast is kept; the int before the context is the duration.
 */
public final class ToastHelper {
    /**
     * The kinds run from 0 to 4 and index ICONS, TINTS and TEXT_COLORS directly; a value outside
     * that range throws ArrayIndexOutOfBoundsException in styled.
     */
    public static final int NORMAL = 0;
    public static final int ERROR = 1;
    public static final int SUCCESS = 2;
    public static final int INFO = 3;
    public static final int WARNING = 4;

    /** Typeface of the styled toasts' text; null keeps the default. */
    public static Typeface typeface;

    /**
     * Slot 0 (NORMAL) holds 0 as a no-icon marker, which styled turns into a null drawable.
     */
    private static final int[] ICONS = {0, R.drawable.ic_toast_error, R.drawable.ic_toast_success, R.drawable.ic_toast_info, R.drawable.ic_toast_warning};
    private static final int[] TINTS = {R.color.toast_normal, R.color.toast_error, R.color.toast_success, R.color.toast_info, R.color.toast_warning};
    /**
     * Only WARNING uses the dark text colour; the other four kinds share the light one.
     */
    private static final int[] TEXT_COLORS = {R.color.toast_text_light, R.color.toast_text_light, R.color.toast_text_light, R.color.toast_text_light, R.color.toast_text_dark};

    private ToastHelper() {
    }

    /** A styled toast of the given kind. */
    public static Toast styled(int kind, Context context, CharSequence message, int duration) {
        // The drawable and both colours are resolved against the given context, so that context's
        // theme and resources apply.
        Drawable icon = ICONS[kind] == 0 ? null : ContextCompat.getDrawable(context, ICONS[kind]);
        return createStyled(context, message, icon, ContextCompat.getColor(context, TINTS[kind]), ContextCompat.getColor(context, TEXT_COLORS[kind]), duration);
    }

    /** A toast on a rounded background of tintColor, with the icon (may be null) and text in textColor. */
    public static Toast createStyled(Context context, CharSequence message, Drawable icon, int tintColor, int textColor, int duration) {
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes scale from a 12dp unit. At density 2.0, pad is 24 px, which gives 36 px side
        // padding, 24 px top and bottom, a 48 px corner radius and a 48 by 48 px icon.
        int pad = (int) (12 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad + pad / 2, pad, pad + pad / 2, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(tintColor);
        background.setCornerRadius(2 * pad);
        layout.setBackground(background);
        if (icon != null) {
            ImageView image = new ImageView(context);
            image.setImageDrawable(icon);
            // The icon is tinted with the text colour, so both read the same against the kind's
            // background.
            image.setColorFilter(textColor);
            layout.addView(image, new LinearLayout.LayoutParams(2 * pad, 2 * pad));
        }
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(textColor);
        text.setTextSize(15);
        if (typeface != null) {
            text.setTypeface(typeface);
        }
        // The gap before the text exists only when an icon was added; being relative, it sits on
        // the right in right-to-left layouts.
        text.setPaddingRelative(icon != null ? pad : 0, 0, 0, 0);
        layout.addView(text);
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        // setView swaps the system toast look for the layout built above.
        toast.setView(layout);
        return toast;
    }

    // Plain system toasts: (context, message, duration).

    public static Toast makeText(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    /**
     * makeToast, make, create and makePlain with this argument order all behave exactly as
     * makeText. The same names with the duration first, or with no message, build styled toasts
     * instead, so the argument order decides which look a call gets.
     */
    public static Toast makeToast(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast make(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast create(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast makePlain(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    /** A plain toast for the context of the given view. */
    public static Toast make(int duration, View anchor, CharSequence message) {
        // anchor supplies only its context; the toast is not placed near the view.
        return Toast.makeText(anchor.getContext(), message, duration);
    }

    // Styled toasts by kind.

    public static Toast error(Context context, CharSequence message, int duration) {
        return styled(ERROR, context, message, duration);
    }

    public static Toast makeErrorToast(int duration, Context context, CharSequence message) {
        return styled(ERROR, context, message, duration);
    }

    /**
     * success, showSuccess and makeTypedToast are the same SUCCESS call.
     */
    public static Toast success(int duration, Context context, CharSequence message) {
        return styled(SUCCESS, context, message, duration);
    }

    public static Toast showSuccess(int duration, Context context, CharSequence message) {
        return styled(SUCCESS, context, message, duration);
    }

    public static Toast makeTypedToast(int duration, Context context, CharSequence message) {
        return styled(SUCCESS, context, message, duration);
    }

    /** The toast shown when an option is switched on. */
    public static Toast makeToast(Context context, int duration) {
        // The message is always the fixed text Enabled. makeStatus and makeNotice pass straight
        // through here, so all three give the same success toast.
        return styled(SUCCESS, context, "Enabled", duration);
    }

    public static Toast makeStatus(Context context, int duration) {
        return makeToast(context, duration);
    }

    public static Toast makeNotice(Context context, int duration) {
        return makeToast(context, duration);
    }

    /**
     * info, showInfo, create, make, makeToastWithType and createShort with the duration first all
     * give the same INFO toast; createShort still uses whatever duration it is passed.
     */
    public static Toast info(int duration, Context context, CharSequence message) {
        return styled(INFO, context, message, duration);
    }

    public static Toast showInfo(int duration, Context context, CharSequence message) {
        return styled(INFO, context, message, duration);
    }

    public static Toast create(int duration, Context context, CharSequence message) {
        return styled(INFO, context, message, duration);
    }

    public static Toast make(int duration, Context context, CharSequence message) {
        return styled(INFO, context, message, duration);
    }

    public static Toast makeToastWithType(int duration, Context context, CharSequence message) {
        return styled(INFO, context, message, duration);
    }

    public static Toast createShort(int duration, Context context, CharSequence message) {
        return styled(INFO, context, message, duration);
    }

    /**
     * warning, makeTyped, makeMessageToast and makeCustom all give the WARNING kind: dark text on
     * the warning tint.
     */
    public static Toast warning(int duration, Context context, CharSequence message) {
        return styled(WARNING, context, message, duration);
    }

    public static Toast makeTyped(int duration, Context context, CharSequence message) {
        return styled(WARNING, context, message, duration);
    }

    public static Toast makeMessageToast(int duration, Context context, CharSequence message) {
        return styled(WARNING, context, message, duration);
    }

    public static Toast makeCustom(int duration, Context context, CharSequence message) {
        return styled(WARNING, context, message, duration);
    }

    /**
     * makeStyled gives the NORMAL kind: the normal tint, light text and no icon.
     */
    public static Toast makeStyled(int duration, Context context, CharSequence message) {
        return styled(NORMAL, context, message, duration);
    }
}
