package app.dialog;

import app.base.SubcategoryCancelListener;
import app.color.ColorResolver;
import app.compat.AlertParams;
import app.compat.SheetDialog;
import app.overlay.ThemeOverlays;
import app.res.Styleables;
import app.shape.BackgroundShapeDrawable;
import app.shape.FixedCornerSize;
import app.shape.ShapeModelBuilder;
import app.theme.ThemeChecks;
import app.wrapper.ThemedContextWrapper;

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

import com.google.android.gms.internal.play_billing.z_2;

/**
 * Builds a sheet dialog whose window background is a shaped drawable inset from the window edges.
 * Outside-touch handling is matched to those same insets.
 */
public final class AlertDialogBuilder extends SubcategoryCancelListener {
    public final BackgroundShapeDrawable shapeDrawable;
    public final Rect insets;

    public AlertDialogBuilder(Context context, int themeResId) {
        // The superclass gets the overlay-wrapped context and a theme id. A theme id of 0 falls
        // back to the theme attribute.
        super(wrapContext(context), resolveThemeResId(context, themeResId));
        Context dialogContext = ((AlertParams) this.params).context;
        Resources.Theme theme = dialogContext.getTheme();

        int[] attrs = Styleables.alertDialogAttrs;
        int[] textAppearanceAttrs = new int[0];
        // The theme is checked before any attribute is read with the same default attribute and
        // style.
        ThemeChecks.checkCompatibleTheme(dialogContext, null, 2130968622, 2131951927);
        ThemeChecks.checkTextAppearance(dialogContext, null, attrs, 2130968622, 2131951927, textAppearanceAttrs);
        TypedArray typedArray = dialogContext.obtainStyledAttributes(null, attrs, 2130968622, 2131951927);
        // Indexes 2, 3, 1 and 0 hold start, top, end and bottom. Each falls back to its own
        // dimension resource when the style leaves it unset.
        int insetStart = typedArray.getDimensionPixelSize(2, dialogContext.getResources().getDimensionPixelSize(2131166759));
        int insetTop = typedArray.getDimensionPixelSize(3, dialogContext.getResources().getDimensionPixelSize(2131166760));
        int insetEnd = typedArray.getDimensionPixelSize(1, dialogContext.getResources().getDimensionPixelSize(2131166758));
        int insetBottom = typedArray.getDimensionPixelSize(0, dialogContext.getResources().getDimensionPixelSize(2131166757));
        // Recycled before the same attributes are obtained again for the color below.
        typedArray.recycle();
        // Layout direction 1 is right-to-left, so start and end swap sides. For example, with
        // start 24 and end 16, RTL gives left 16 and right 24.
        boolean isRtl = dialogContext.getResources().getConfiguration().getLayoutDirection() == 1;
        int left = isRtl ? insetEnd : insetStart;

        int right = isRtl ? insetStart : insetEnd;
        this.insets = new Rect(left, insetTop, right, insetBottom);
        String canonicalName = AlertDialogBuilder.class.getCanonicalName();
        // This theme color is used only when index 4 is absent from the style.
        int defaultColor = ColorResolver.resolve(2130968881, dialogContext, canonicalName);
        TypedArray colorArray = dialogContext.obtainStyledAttributes(null, attrs, 2130968622, 2131951927);
        int color = colorArray.getColor(4, defaultColor);
        colorArray.recycle();
        BackgroundShapeDrawable drawable = new BackgroundShapeDrawable(dialogContext, null, 2130968622, 2131951927);
        drawable.initElevationOverlay(dialogContext);
        drawable.setFillColor(ColorStateList.valueOf(color));
        // The dialogCornerRadius attribute is read only from API 28. Older devices keep the
        // corners from the style.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(((AlertParams) this.params).context.getResources().getDisplayMetrics());
            // Type 5 is a dimension. Only a non-negative dimension replaces all four corners with
            // the same fixed size.
            if (typedValue.type == 5 && dimension >= 0.0f) {
                ShapeModelBuilder builder = drawable.state.shapeModel.toBuilder();
                builder.topLeftCornerSize = new FixedCornerSize(dimension);
                builder.topRightCornerSize = new FixedCornerSize(dimension);
                builder.bottomRightCornerSize = new FixedCornerSize(dimension);
                builder.bottomLeftCornerSize = new FixedCornerSize(dimension);
                drawable.setShapeAppearanceModel(builder.build());
            }
        }
        this.shapeDrawable = drawable;
    }

    /**
     * The theme overlay is applied first. The theme from the attribute, when non-zero, is wrapped
     * on top of it.
     */
    private static Context wrapContext(Context context) {
        TypedValue value = z_2.u(context, 2130969406);
        int themeId = value == null ? 0 : value.data;
        Context wrapped = ThemeOverlays.wrap(context, null, new int[0], 2130968622, 2131951927);
        if (themeId != 0) {
            wrapped = new ThemedContextWrapper(wrapped, themeId);
        }
        return wrapped;
    }

    /**
     * A value of 0 means "use the theme attribute". If that attribute is absent, the result is
     * still 0.
     */
    private static int resolveThemeResId(Context context, int themeResId) {
        if (themeResId == 0) {
            TypedValue value = z_2.u(context, 2130969406);
            return value == null ? 0 : value.data;
        }
        return themeResId;
    }

    /**
     * Items always show as a single-choice list. checkedItem is the index of the preselected item.
     */
    public final void setItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        AlertParams params = (AlertParams) this.params;
        params.items = items;
        params.onClickListener = listener;
        params.checkedItem = checkedItem;
        params.isSingleChoice = true;
    }

    public final void setTitle(int resId) {
        AlertParams params = (AlertParams) this.params;
        params.title = params.context.getText(resId);
    }

    /**
     * The background is inset so the shape sits inside the window. The touch listener gets the
     * same insets, so taps in that margin count as outside.
     */
    @Override
    public final SheetDialog create() {
        final SheetDialog create = super.create();
        Window window = create.getWindow();
        View decorView = window.getDecorView();
        BackgroundShapeDrawable drawable = this.shapeDrawable;
        if (drawable != null) {
            drawable.setElevation(decorView.getElevation());
        }
        window.setBackgroundDrawable(new InsetDrawable(drawable, this.insets.left, this.insets.top, this.insets.right, this.insets.bottom));
        decorView.setOnTouchListener(new OutsideTouchListener(create, this.insets));
        return create;
    }

    public final void setMessage(int resId) {
        AlertParams params = (AlertParams) this.params;
        params.message = params.context.getText(resId);
    }

    public final void setNeutralButton(DialogInterface.OnClickListener listener) {
        AlertParams params = (AlertParams) this.params;
        // The text comes from a fixed string resource, not from the caller.
        params.neutralButtonText = params.context.getText(2131886151);
        params.neutralButtonListener = listener;
    }

    public final void setNeutralButton(String text, DialogInterface.OnClickListener listener) {
        AlertParams params = (AlertParams) this.params;
        params.neutralButtonText = text;
        params.neutralButtonListener = listener;
    }

    public final void setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
        AlertParams params = (AlertParams) this.params;
        params.negativeButtonText = params.context.getText(resId);
        params.negativeButtonListener = listener;
    }

    public final void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        AlertParams params = (AlertParams) this.params;
        params.negativeButtonText = text;
        params.negativeButtonListener = listener;
    }
}
