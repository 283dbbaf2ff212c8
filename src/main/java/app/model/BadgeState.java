/*
 * Holds the saved display attributes of a badge (colours, paddings, sizes, offsets, text, counts,
 * locale and visibility) as public mutable fields, and flattens them into a Parcel. Boxed fields
 * start out null, while the primitive fields and visible take the constructor's defaults. Writing
 * goes through writeToParcel here and reading through the shared CREATOR, so both sides must agree
 * on one field order and type sequence.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import java.util.Locale;

/**
 * Saved attributes of a badge.
 */
public final class BadgeState implements Parcelable {
    public static final Parcelable.Creator<BadgeState> CREATOR = new ParcelCreator(4);
    public Locale numberLocale;
    public String text;
    public CharSequence contentDescription;
    public int contentDescriptionQuantityStrings;
    public int contentDescriptionExceedsMaxBadgeNumberRes;
    public Integer badgeGravity;
    public Integer badgeWithTextWidth;
    public Integer badgeHeight;
    public Integer badgeWithTextHeight;
    public Integer backendHorizontalOffset;
    public Integer backendVerticalOffset;
    public Integer additionalHorizontalOffset;
    public Integer additionalHorizontalOffsetWithText;
    public Integer additionalVerticalOffsetWithText;
    public Integer additionalVerticalOffset;
    public Boolean clickable;
    public Integer maxWidth;
    public int version;
    public Integer backgroundColor;
    public Integer badgeTextColor;
    public Integer badgeWithTextHorizontalPadding;
    public Integer badgeWithoutTextHorizontalPadding;
    public Integer badgeWidePadding;
    public Integer badgeRadius;
    public Integer badgeWidth;
    public String badgeContent;
    public int alpha;
    public int maxCharacterCount;
    public int number;
    public int maxNumber;
    public Boolean visible;

    /**
     * Alpha 255 is fully opaque in the 0–255 range. The three counts start at -2, so code
     * comparing against them must treat -2 as the initial value. visible starts TRUE, while the
     * other Boolean field, clickable, starts null.
     */
    public BadgeState() {
        alpha = 255;
        maxCharacterCount = -2;
        number = -2;
        maxNumber = -2;
        visible = Boolean.TRUE;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened data carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written in a fixed order that differs from the declaration order; for
        // example, additionalVerticalOffset comes before the two WithText offsets. Any reader must
        // consume them in exactly this sequence and with the same types. writeSerializable accepts
        // null, so unset boxed fields are written as null rather than as a default.
        dest.writeInt(version);
        dest.writeSerializable(backgroundColor);
        dest.writeSerializable(badgeTextColor);
        dest.writeSerializable(badgeWithTextHorizontalPadding);
        dest.writeSerializable(badgeWithoutTextHorizontalPadding);
        dest.writeSerializable(badgeWidePadding);
        dest.writeSerializable(badgeRadius);
        dest.writeSerializable(badgeWidth);
        dest.writeInt(alpha);
        dest.writeString(badgeContent);
        dest.writeInt(maxCharacterCount);
        dest.writeInt(number);
        dest.writeInt(maxNumber);
        dest.writeString(text != null ? text.toString() : null);
        // contentDescription is flattened to a plain String, so any styling spans on it are not
        // kept.
        dest.writeString(contentDescription != null ? contentDescription.toString() : null);
        dest.writeInt(contentDescriptionQuantityStrings);
        dest.writeInt(contentDescriptionExceedsMaxBadgeNumberRes);
        dest.writeSerializable(badgeGravity);
        dest.writeSerializable(badgeWithTextWidth);
        dest.writeSerializable(badgeHeight);
        dest.writeSerializable(badgeWithTextHeight);
        dest.writeSerializable(backendHorizontalOffset);
        dest.writeSerializable(backendVerticalOffset);
        dest.writeSerializable(additionalHorizontalOffset);
        dest.writeSerializable(additionalVerticalOffset);
        dest.writeSerializable(additionalHorizontalOffsetWithText);
        dest.writeSerializable(additionalVerticalOffsetWithText);
        dest.writeSerializable(visible);
        dest.writeSerializable(numberLocale);
        dest.writeSerializable(clickable);
        dest.writeSerializable(maxWidth);
    }

    public BadgeState(int i) {}
}
