/*
 * Holds process-wide ad state in static fields. loadAd raises adLoading and starts an interstitial
 * request, and its AdLoadListener later lowers the flag and stores either the loaded ad or null.
 * getAdsPreferences lazily opens one shared preferences file and caches it.
 */
package com.quiz.creator.question.testmaker.Helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdsManager {
    public static SharedPreferences adsPrefs;
    public static final String[] titlePrefixes = {"Unique. ", "Fresh. ", "", "Rare. ", "New. ", "Alt. ", "Variant. ", "Different. ", "", "Revised. ", "V2. ", "", "Remix. "};

    public static InterstitialAd interstitialAd = null;
    public static boolean adLoading = false;

    /**
     * Uses the application context, so the cached instance does not keep the caller's activity
     * alive; the first call creates it and later calls return the same object, with no locking.
     */
    public static SharedPreferences getAdsPreferences(Context context) {

        if (adsPrefs == null) {
            adsPrefs = context
                    .getApplicationContext()
                    .getSharedPreferences("ads_data", Context.MODE_PRIVATE);
        }

        return adsPrefs;
    }
    public static SharedPreferences languagePrefs;

    /**
     * Does not check adLoading itself, so a caller that wants to avoid overlapping requests has to
     * test the flag first.
     */
    public static void loadAd(Context context, String adUnitId) {

        adLoading = true;

        AdRequest request = new AdRequest.Builder().build();

        InterstitialAd.load(
                context,
                adUnitId,
                request,
                new AdLoadListener());
    }

}
