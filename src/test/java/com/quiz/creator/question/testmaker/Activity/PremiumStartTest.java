/*
 * Starts the home screen under Robolectric and checks two premium effects of that start: a stored
 * premium flag is overwritten from the billing state, and the offer dialog appears once when the
 * stored day differs from the current one. Each test goes through start(), which builds the
 * activity through all its lifecycle steps and then advances the main looper so that delayed
 * start-up work runs before any assertion.
 */
package com.quiz.creator.question.testmaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The premium parts of the home screen's start: the billing sync and the daily offer. */
@RunWith(RobolectricTestRunner.class)
public class PremiumStartTest {

    /**
     * Three seconds of looper time let tasks posted or delayed during the start run, so the flag
     * and the dialog are in place when the test reads them.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    @Test
    public void theStartWritesPremiumFalseWhenTheStoreHasNoPurchase() {
        // Premium is set to true first, so a false reading afterwards shows the start wrote it
        // rather than leaving a default.
        AppPreferences.setPremium(RuntimeEnvironment.getApplication(), true);
        MainActivity activity = start();
        assertFalse(new AppPreferences(activity).isPremium());
    }

    @Test
    public void theOfferShowsOnANewDayOnlyOnce() {
        // to_day is overwritten before the start so that the stored day differs from the current
        // one.
        AppPreferences.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("to_day", "00").apply();
        MainActivity activity = start();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(offer.findViewById(R.id.claimPremium));
        offer.findViewById(R.id.claimPremium).performClick();
        assertEquals(PurchaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The count of shown dialogs is taken after the first start; a second start on the same
        // day must leave it unchanged.
        int shown = ShadowDialog.getShownDialogs().size();
        start();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
