package callbacks;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import app.billing.PurchasesUpdatedListener;

/** The restore client's purchases listener (kind 8): restoring only queries owned purchases, so it does nothing. */
public final class DefaultListener implements PurchasesUpdatedListener {
    public final int kind;

    public DefaultListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List list) {
    }
}
