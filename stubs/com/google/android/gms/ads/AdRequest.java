// Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here: no ad ever fills.
package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads AdRequest. */
public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
