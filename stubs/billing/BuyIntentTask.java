// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

import flow.FlowParams;

/** Stand-in for the buy-intent request to the store service. */
public class BuyIntentTask implements Callable<Bundle> {
    private final BillingConnection client;
    private final String productId;

    public BuyIntentTask(BillingConnection client, int apiVersion, String productId, String productType, FlowParams params, Bundle extras) {
        this.client = client;
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(productId);
    }
}
