// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package com.android.billingclient.api;

/** Stand-in for a billing result: response code (0 OK) and debug message. */
public class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
