/*
 * Blends two packed ARGB colors by a fraction. Each RGB channel is raised to the power 2.2,
 * blended linearly, and raised to 1/2.2 before being repacked. Alpha is blended directly without
 * that curve.
 */
package animation;

import android.animation.TypeEvaluator;

public abstract class ColorEvaluator implements TypeEvaluator {

    /**
     * Linearly interpolate between two colors in linear RGB space
     */
    public static Integer interpolateColor(
            float fraction, Integer startValueObj, Integer endValueObj) {
        // Unboxing requires both colors to be non-null, or a NullPointerException is thrown.
        int startValue = startValueObj;
        // The masks pull out each 8-bit channel, and dividing by 255 maps it into the range 0 to
        // 1.
        float startA = ((startValue >> 24) & 0xff) / 255.0f;
        float startR = (float) Math.pow(((startValue >> 16) & 0xff) / 255.0f, 2.2);
        float startG = (float) Math.pow(((startValue >> 8) & 0xff) / 255.0f, 2.2);
        float startB = (float) Math.pow((startValue & 0xff) / 255.0f, 2.2);

        int endValue = endValueObj;
        float endA = ((endValue >> 24) & 0xff) / 255.0f;
        float endR = (float) Math.pow(((endValue >> 16) & 0xff) / 255.0f, 2.2);
        float endG = (float) Math.pow(((endValue >> 8) & 0xff) / 255.0f, 2.2);
        float endB = (float) Math.pow((endValue & 0xff) / 255.0f, 2.2);

        // Linear interpolate the linearized component values
        float a = startA + fraction * (endA - startA);
        // Blending the powered values keeps a midpoint from looking too dark; black to white at
        // 0.5 gives 0.5 here.
        float r = startR + fraction * (endR - startR);
        float g = startG + fraction * (endG - startG);
        float b = startB + fraction * (endB - startB);

        // Convert back into sRGB
        r = (float) Math.pow(r, 1 / 2.2) * 255.0f;
        g = (float) Math.pow(g, 1 / 2.2) * 255.0f;
        b = (float) Math.pow(b, 1 / 2.2) * 255.0f;

        // The rounded channels are shifted back into ARGB order, and an alpha of 255 lands in the
        // sign bit of the int.
        return Math.round(a * 255) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
