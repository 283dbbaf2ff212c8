/*
 * Drives the plan screen against the billing connection: plan prices show after three seconds of
 * looper time, tapping a plan starts the billing proxy activity, and a purchase placed beforehand
 * through BillingConnection.placeTestPurchase turns premium on and leads to the home screen. The
 * cancel menu opens the store's subscriptions page, and restore picks up a purchase placed after
 * the screen opened. Store replies arrive off the main thread, so the tests wait either with a
 * fixed idle or with idleUntil.
 */
package com.quiz.creator.question.testmaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.ProxyBillingActivity;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

import billing.BillingConnection;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    /** Runs the main looper until cond holds: the store answers on its own thread. */
    private static void idleUntil(java.util.function.BooleanSupplier cond, int rounds) throws InterruptedException {
        // Each round advances looper time by 50 ms and sleeps 5 ms to give the other thread a
        // turn; the loop ends early once cond holds, so 100 rounds cap the wait at 5 s of looper
        // time.
        for (int i = 0; i < rounds && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    @Test
    public void showsPlansAndAPurchaseAttemptLeavesPremiumOff() throws Exception {
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("$19.99/Year", activity.binding.yearTitle.getText().toString());
        assertEquals("$7.99", activity.binding.threeMonthPrice.getText().toString());
        assertEquals("$29.99  - Lifetime", activity.binding.lifetimeText.getText().toString());

        activity.binding.yearButton.performClick();
        Intent sheet = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), sheet.getComponent().getClassName());
        // Building the proxy activity from the captured intent carries the purchase flow past its
        // launch instead of stopping at the started intent.
        Robolectric.buildActivity(ProxyBillingActivity.class, sheet).setup();
        // A condition that is never true runs all 10 rounds, a fixed 500 ms of looper time, before
        // premium is checked to have stayed off.
        idleUntil(() -> false, 10);
        assertFalse(new AppPreferences(activity).isPremium());
    }

    @Test
    public void aPurchasePlacedByTheTestIsConsumedAndTurnsPremiumOn() throws Exception {
        // The purchase is placed before the screen exists, so premium turning on needs no tap on
        // any plan.
        BillingConnection.placeTestPurchase(BillingConnection.LIFETIME);
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        AppPreferences prefs = new AppPreferences(activity);
        idleUntil(prefs::isPremium, 100);
        assertTrue(prefs.isPremium());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelOpensTheSubscriptionsAndRestoreFindsALaterPurchase() throws Exception {
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.cancel));
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(activity).getNextStartedActivity().getDataString());
        AppPreferences prefs = new AppPreferences(activity);
        assertFalse(prefs.isPremium());
        BillingConnection.placeTestPurchase(BillingConnection.LIFETIME);
        // Restore is chosen only after the purchase is placed, and the earlier assertFalse showed
        // the start alone did not turn premium on, so the change here comes from the restore path.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.restore));
        idleUntil(prefs::isPremium, 100);
        assertTrue(prefs.isPremium());
    }
}
