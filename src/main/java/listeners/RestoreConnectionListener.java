/*
 * Runs once the purchase screen's restore client finishes connecting. On success it sends two
 * purchase queries, one for one-time products and one for subscriptions, each answered by its own
 * BillingCallback. On a failure code or a dropped connection it shows an error on the activity
 * instead.
 */
package listeners;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.quiz.creator.question.testmaker.Activity.PurchaseActivity;

import app.listeners.BillingCallback;
import billing.BillingConnection;
import flow.ParamsBuilder;

/**
 * Restore (kind 0): once the restore client is connected, queries the owned in-app products and
 * subscriptions; BillingCallback kinds 1 and 2 consume what is found, which turns premium on.
 */
public final class RestoreConnectionListener implements BillingClientStateListener {
    public final PurchaseActivity activity;
    public final BillingConnection client;
    public final int kind;

    public RestoreConnectionListener(PurchaseActivity activity, BillingConnection client, int kind) {
        this.activity = activity;
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Response code 0 is the billing library's OK; for any other code the error is shown and
        // neither query is sent.
        if (result.responseCode != 0) {
            activity.showBillingError(result.responseCode);
            return;
        }
        ParamsBuilder inAppParams = new ParamsBuilder();
        inAppParams.value = "inapp";
        client.queryPurchases(inAppParams.build(), new BillingCallback(activity, 1));
        // The subscription query does not wait for the in-app one, so the two callbacks may run in
        // either order.
        ParamsBuilder subsParams = new ParamsBuilder();
        subsParams.value = "subs";
        client.queryPurchases(subsParams.build(), new BillingCallback(activity, 2));
    }

    @Override
    public void onBillingServiceDisconnected() {
        // -1 is the billing library's code for a disconnected service, so a dropped connection
        // goes through the same error display.
        activity.showBillingError(-1);
    }
}
