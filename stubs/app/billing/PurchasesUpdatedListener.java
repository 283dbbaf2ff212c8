// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package app.billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/** Stand-in for the purchases-updated listener (PurchasesUpdatedListener). */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List list);
}
