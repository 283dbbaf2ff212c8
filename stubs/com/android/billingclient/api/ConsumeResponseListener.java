// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package com.android.billingclient.api;

/** Stand-in for the consume listener (method named as the app's listener has it). */
public interface ConsumeResponseListener {
    void onSubscriptionCheck(BillingResult result);
}
