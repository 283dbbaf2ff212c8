/*
 * Builds an AppCompat alert dialog whose window background is a Material shape drawable inset from
 * the window edges. The constructor wraps the context in theme overlays, reads four insets and a
 * fill color from styled attributes, and on API 28 and later applies the theme's dialog corner
 * radius to the drawable. The setters here write into params rather than into the superclass.
 * create() copies params into the superclass through applyParams, builds the dialog, sets the
 * inset background and installs an OutsideTouchListener with the same insets, so params must be
 * filled before create() is called.
 */
package app.dialog;

import app.compat.AlertParams;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class AlertDialogBuilder extends AlertDialog.Builder {
    /**
     * Built once in the constructor and reused by every create() call, so dialogs made from one
     * builder share this drawable and the elevation last set on it.
     */
    public final MaterialShapeDrawable shapeDrawable;
    /**
     * Pixel margins already resolved from start and end to left and right; both the window
     * background and the outside-touch bounds use them.
     */
    public final Rect insets;
    /** What the dialog shows; callers may set it field by field, create() applies it. */
    public final AlertParams params = new AlertParams(getContext());

    /**
     * Field initializers run only after super(...) returns, so params is built from getContext(),
     * the wrapped and themed context, not from the raw argument.
     */
    public AlertDialogBuilder(Context context, int themeResId) {
        super(wrapContext(context), resolveThemeResId(context, themeResId));
        Context dialogContext = this.params.context;
        Resources.Theme theme = dialogContext.getTheme();

        int[] attrs = R.styleable.MaterialAlertDialog;
        int[] textAppearanceAttrs = new int[0];
        // Reads the MaterialAlertDialog attributes with a fixed default style attribute and
        // default style; the empty array means no text appearance attributes are enforced.
        TypedArray typedArray = ThemeEnforcement.obtainStyledAttributes(dialogContext, null, attrs, 2130968622, 2131951927, textAppearanceAttrs);
        // Start, top, end and bottom each fall back to their own dimension resource when the style
        // leaves them unset.
        int insetStart = typedArray.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetStart, dialogContext.getResources().getDimensionPixelSize(2131166759));
        int insetTop = typedArray.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetTop, dialogContext.getResources().getDimensionPixelSize(2131166760));
        int insetEnd = typedArray.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetEnd, dialogContext.getResources().getDimensionPixelSize(2131166758));
        int insetBottom = typedArray.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetBottom, dialogContext.getResources().getDimensionPixelSize(2131166757));
        // The tint is read from a second styled-attributes query further down, after this array
        // has been recycled.
        typedArray.recycle();
        // In right-to-left layouts start and end swap sides. For example, with start 24 and end
        // 16, RTL gives left 16 and right 24.
        boolean isRtl = dialogContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int left = isRtl ? insetEnd : insetStart;

        int right = isRtl ? insetStart : insetEnd;
        this.insets = new Rect(left, insetTop, right, insetBottom);
        String canonicalName = AlertDialogBuilder.class.getCanonicalName();
        // This theme color is used only when the style has no background tint.
        int defaultColor = MaterialColors.getColor(dialogContext, 2130968881, canonicalName);
        // Uses the same default style attribute and style as the inset query, so insets and tint
        // come from one style.
        TypedArray colorArray = dialogContext.obtainStyledAttributes(null, attrs, 2130968622, 2131951927);
        int color = colorArray.getColor(R.styleable.MaterialAlertDialog_backgroundTint, defaultColor);
        colorArray.recycle();
        // The drawable takes its shape appearance from that same style; the fill color set next
        // replaces its background color.
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(dialogContext, null, 2130968622, 2131951927);
        // Prepares the elevation overlay, so the elevation set in create() can affect the color
        // that is drawn.
        drawable.initializeElevationOverlay(dialogContext);
        drawable.setFillColor(ColorStateList.valueOf(color));
        // dialogCornerRadius is a framework attribute from API 28, so older devices keep the
        // corners given by the style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            // getDimension converts to pixels with the current display metrics; for example 28dp
            // at density 2.0 becomes 56.0f.
            float dimension = typedValue.getDimension(this.params.context.getResources().getDisplayMetrics());
            // Only a non-negative dimension replaces all four corners with the same fixed size.
            if (typedValue.type == TypedValue.TYPE_DIMENSION && dimension >= 0.0f) {
                ShapeAppearanceModel.Builder builder = drawable.getShapeAppearanceModel().toBuilder();
                builder.setTopLeftCornerSize(new AbsoluteCornerSize(dimension));
                builder.setTopRightCornerSize(new AbsoluteCornerSize(dimension));
                builder.setBottomRightCornerSize(new AbsoluteCornerSize(dimension));
                builder.setBottomLeftCornerSize(new AbsoluteCornerSize(dimension));
                // The builder works on a copy of the model, so the new corners take effect only
                // once the built model is set back on the drawable.
                drawable.setShapeAppearanceModel(builder.build());
            }
        }
        this.shapeDrawable = drawable;
    }

    /**
     * Applies the Material theme overlay for the alert dialog style, then layers the theme named
     * by the resolved attribute on top; when the attribute is absent or zero, only the overlay
     * context is returned.
     */
    private static Context wrapContext(Context context) {
        TypedValue value = MaterialAttributes.resolve(context, 2130969406);
        int themeId = value == null ? 0 : value.data;
        Context wrapped = MaterialThemeOverlay.wrap(context, null, 2130968622, 2131951927);
        if (themeId != 0) {
            wrapped = new ContextThemeWrapper(wrapped, themeId);
        }
        return wrapped;
    }

    /**
     * A non-zero argument wins; zero falls back to the same theme attribute wrapContext reads, and
     * if that is absent too, 0 goes to the superclass.
     */
    private static int resolveThemeResId(Context context, int themeResId) {
        if (themeResId == 0) {
            TypedValue value = MaterialAttributes.resolve(context, 2130969406);
            return value == null ? 0 : value.data;
        }
        return themeResId;
    }

    /**
     * Always marks the list as single-choice, so applyParams uses setSingleChoiceItems with
     * checkedItem unless isMultiChoice is also set, which takes precedence.
     */
    public final void setItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        AlertParams params = this.params;
        params.items = items;
        params.onClickListener = listener;
        params.checkedItem = checkedItem;
        params.isSingleChoice = true;
    }

    @Override
    public final AlertDialogBuilder setTitle(int resId) {
        AlertParams params = this.params;
        // The text is resolved now from params.context; the superclass only sees the title when
        // create() runs applyParams.
        params.title = params.context.getText(resId);
        return this;
    }

    @Override
    public final AlertDialog create() {
        // applyParams must run before super.create(), because the superclass builds the dialog
        // from whatever has been set on it at that moment.
        applyParams();
        final AlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        MaterialShapeDrawable drawable = this.shapeDrawable;
        if (drawable != null) {
            // The decor view's elevation drives the elevation overlay prepared in the constructor.
            drawable.setElevation(decorView.getElevation());
        }
        // The inset drawable leaves transparent margins around the shape; for example, insets of
        // 24, 80, 24 and 80 leave 24px at each side and 80px above and below.
        window.setBackgroundDrawable(new InsetDrawable(drawable, this.insets.left, this.insets.top, this.insets.right, this.insets.bottom));
        // The window still covers those margins, so touches there reach the decor view, and the
        // listener passes them to the dialog as outside touches.
        decorView.setOnTouchListener(new OutsideTouchListener(dialog, this.insets));
        return dialog;
    }

    @Override
    public final AlertDialogBuilder setMessage(int resId) {
        AlertParams params = this.params;
        params.message = params.context.getText(resId);
        return this;
    }

    /**
     * The label comes from a fixed string resource; setOnDismissListener and setCancelButton both
     * route here.
     */
    public final void setNeutralButton(DialogInterface.OnClickListener listener) {
        AlertParams params = this.params;
        params.neutralButtonText = params.context.getText(2131886151);
        params.neutralButtonListener = listener;
    }

    /** The Cancel button, under the callers' other names for it. */
    public final AlertDialogBuilder setOnDismissListener(DialogInterface.OnClickListener listener) {
        setNeutralButton(listener);
        return this;
    }

    public final void setCancelButton(DialogInterface.OnClickListener listener) {
        setNeutralButton(listener);
    }

    /**
     * A null text makes applyParams skip the neutral button, whatever listener is stored.
     */
    public final void setNeutralButton(String text, DialogInterface.OnClickListener listener) {
        AlertParams params = this.params;
        params.neutralButtonText = text;
        params.neutralButtonListener = listener;
    }

    @Override
    public final AlertDialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
        AlertParams params = this.params;
        params.negativeButtonText = params.context.getText(resId);
        params.negativeButtonListener = listener;
        return this;
    }

    public final void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        AlertParams params = this.params;
        params.negativeButtonText = text;
        params.negativeButtonListener = listener;
    }

    /** Hands the fields set on params to the builder; unset fields leave what the setters gave. */
    private void applyParams() {
        AlertParams params = this.params;
        if (params.iconId != 0) super.setIcon(params.iconId);
        if (params.title != null) super.setTitle(params.title);
        if (params.message != null) super.setMessage(params.message);
        if (params.view != null) super.setView(params.view);
        // Only false is pushed, so a true value leaves the superclass setting as it is.
        if (!params.cancelable) super.setCancelable(false);
        // The listener is passed even when null; only the text decides whether the button exists.
        if (params.negativeButtonText != null) super.setNegativeButton(params.negativeButtonText, params.negativeButtonListener);
        if (params.neutralButtonText != null) super.setNeutralButton(params.neutralButtonText, params.neutralButtonListener);
        // A null items array means no list at all; with items, multi-choice is checked first, then
        // single-choice, and a plain list is used when neither flag is set.
        if (params.items != null) {
            if (params.isMultiChoice) {
                super.setMultiChoiceItems(params.items, params.checkedItems, params.onCheckboxClickListener);
            } else if (params.isSingleChoice) {
                super.setSingleChoiceItems(params.items, params.checkedItem, params.onClickListener);
            } else {
                super.setItems(params.items, params.onClickListener);
            }
        }
    }
}
