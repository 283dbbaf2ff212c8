/*
 * Writes a BadgeState with two fields set into a Parcel, then rebuilds it through its CREATOR and
 * checks that both fields come back unchanged.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BadgeStateTest {
    @Test
    public void everyFieldSurvivesTheParcel() {
        BadgeState state = new BadgeState();
        state.contentDescriptionExceedsMaxBadgeNumberRes = 7;
        state.badgeGravity = 3;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at the end, so it has to be rewound to 0 before
        // createFromParcel can read the values back from the start.
        parcel.setDataPosition(0);
        BadgeState copy = BadgeState.CREATOR.createFromParcel(parcel);
        assertEquals(7, copy.contentDescriptionExceedsMaxBadgeNumberRes);
        // badgeGravity is compared as an Integer, which means the field holds a boxed value.
        assertEquals(Integer.valueOf(3), copy.badgeGravity);
    }
}
