// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package tasks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import java.util.concurrent.Callable;

import billing.BillingConnection;
import billing.BuyIntentTask;
import flow.ParamsBuilder;

/** Stand-in for the store requests: kind 5 the plain buy intent, kind 6 consume a purchase. */
public class BillingCallable implements Callable<Object> {
    private final BillingConnection client;
    private final String productId;
    private final ParamsBuilder params;
    private final ConsumeResponseListener listener;

    public BillingCallable(BillingConnection client, String productId, String productType, int kind) {
        this.client = client;
        this.productId = productId;
        this.params = null;
        this.listener = null;
    }

    public BillingCallable(BillingConnection client, ParamsBuilder params, ConsumeResponseListener listener, int kind) {
        this.client = client;
        this.productId = null;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        if (params == null) {
            return new BuyIntentTask(client, 6, productId, null, null, null).call();
        }
        BillingResult result = client.consume(params.value);
        client.uiHandler.post(() -> listener.onSubscriptionCheck(result));
        return null;
    }
}
