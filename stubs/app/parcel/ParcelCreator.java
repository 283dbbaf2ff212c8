// Stand-in for Material's hidden, R8-merged Parcelable.Creator; kind 4 is the badge state's.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.BadgeState;

import java.util.Locale;

/** Reads a BadgeState in the order BadgeState.writeToParcel writes it. */
public final class ParcelCreator implements Parcelable.Creator<BadgeState> {
    /**
     * The kind argument is ignored, so every kind yields a BadgeState here, whereas the merged
     * creator chooses what to build by kind.
     */
    public ParcelCreator(int kind) {
    }

    @Override
    public BadgeState createFromParcel(Parcel in) {
        BadgeState s = new BadgeState(0);
        s.version = in.readInt();
        s.backgroundColor = (Integer) in.readSerializable();
        s.badgeTextColor = (Integer) in.readSerializable();
        s.badgeWithTextHorizontalPadding = (Integer) in.readSerializable();
        s.badgeWithoutTextHorizontalPadding = (Integer) in.readSerializable();
        s.badgeWidePadding = (Integer) in.readSerializable();
        s.badgeRadius = (Integer) in.readSerializable();
        s.badgeWidth = (Integer) in.readSerializable();
        s.alpha = in.readInt();
        s.badgeContent = in.readString();
        s.maxCharacterCount = in.readInt();
        s.number = in.readInt();
        s.maxNumber = in.readInt();
        s.text = in.readString();
        s.contentDescription = in.readString();
        s.contentDescriptionQuantityStrings = in.readInt();
        s.contentDescriptionExceedsMaxBadgeNumberRes = in.readInt();
        s.badgeGravity = (Integer) in.readSerializable();
        s.badgeWithTextWidth = (Integer) in.readSerializable();
        s.badgeHeight = (Integer) in.readSerializable();
        s.badgeWithTextHeight = (Integer) in.readSerializable();
        s.backendHorizontalOffset = (Integer) in.readSerializable();
        s.backendVerticalOffset = (Integer) in.readSerializable();
        s.additionalHorizontalOffset = (Integer) in.readSerializable();
        s.additionalVerticalOffset = (Integer) in.readSerializable();
        s.additionalHorizontalOffsetWithText = (Integer) in.readSerializable();
        s.additionalVerticalOffsetWithText = (Integer) in.readSerializable();
        s.visible = (Boolean) in.readSerializable();
        s.numberLocale = (Locale) in.readSerializable();
        s.clickable = (Boolean) in.readSerializable();
        s.maxWidth = (Integer) in.readSerializable();
        return s;
    }

    @Override
    public BadgeState[] newArray(int size) {
        return new BadgeState[size];
    }
}
