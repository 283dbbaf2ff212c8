// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

import billing.BillingConnection;

/**
 * Stand-in for the activity that shows the store's purchase sheet: it ends the flow at once, and
 * the client's purchases listener learns the result (unpaid unless a test placed the purchase).
 */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillingConnection.finishPurchaseFlow();
        finish();
    }
}
