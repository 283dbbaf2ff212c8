// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package com.android.billingclient.api;

/** Stand-in for the connection listener of the billing client. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
