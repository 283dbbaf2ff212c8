package support;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import app.billing.PurchasesUpdatedListener;

/** MainActivity's billing client listener (kind 6): purchases are made on the purchase screen, so it does nothing. */
public final class OptionHolder implements PurchasesUpdatedListener {
    public final int kind;

    public OptionHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Every purchase update is ignored here, errors and cancellations included.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List list) {
    }
}
