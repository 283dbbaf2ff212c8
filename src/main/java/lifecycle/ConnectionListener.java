/*
 * Listens for the billing client's connection. When setup succeeds, it asks MainActivity's update
 * manager for the purchases of the subscription product type and hands the answer to a
 * MainActivityHandler of kind 8.
 */
package lifecycle;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.quiz.creator.question.testmaker.Activity.MainActivity;

import app.listeners.MainActivityHandler;
import flow.ParamsBuilder;

/** MainActivity's billing connection listener (kind 2): once connected, checks the subscriptions owned. */
public final class ConnectionListener implements BillingClientStateListener {
    public final int kind;
    public final MainActivity activity;

    public ConnectionListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Response code 0 is the billing library's OK; any other result skips the query.
        if (result.responseCode == 0) {
            ParamsBuilder params = new ParamsBuilder();
            params.value = "subs";
            // "subs" is the billing library's product type for subscriptions, so only subscription
            // purchases are queried.
            activity.updateManager.queryPurchases(params.build(), new MainActivityHandler(activity, 8));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
