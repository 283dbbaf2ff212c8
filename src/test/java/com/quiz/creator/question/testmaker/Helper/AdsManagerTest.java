package com.quiz.creator.question.testmaker.Helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An interstitial that does not fill leaves no ad and frees the loading flag for the next try. */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    @Test
    public void unfilledLoadClearsTheLoadingFlag() {
        AdsManager.loadAd(RuntimeEnvironment.getApplication(), "unit");
        // The flag is already set when loadAd returns, before the load has any answer.
        assertTrue(AdsManager.adLoading);

        // adLoading stays true until the queued main-looper work runs; only then does the unfilled
        // load report back.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AdsManager.adLoading);
        assertNull(AdsManager.interstitialAd);
    }
}
