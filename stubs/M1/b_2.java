// Stand-in for Google Mobile Ads' AdFormat (R8 name), which cannot be had here.
package M1;

/** Stand-in: the ad formats the app names. */
public enum b_2 {
    INTERSTITIAL, REWARDED, APP_OPEN_AD
}
