/*
 * Runs when the purchase screen's billingClient finishes connecting. On OK it requests product
 * details for the subscription plans and the lifetime product in two independent async calls. Each
 * result list is copied into an ArrayList and handed to its own BillingCallback. On a failure code
 * it shows an error, and on a disconnect it asks the activity to connect again.
 */
package setup;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.quiz.creator.question.testmaker.Activity.PurchaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.listeners.BillingCallback;
import billing.BillingConnection;

/**
 * The purchase screen's connection listener: once connected, loads the two subscription plans
 * (BillingCallback kind 4) and the lifetime product (kind 5) for their prices.
 */
public final class SetupConnectionListener implements BillingClientStateListener {
    public final PurchaseActivity activity;

    public SetupConnectionListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.responseCode != 0) {
            activity.showBillingError(result.responseCode);
            return;
        }
        BillingCallback subsCallback = new BillingCallback(activity, 4);
        // This call and the next may complete in either order; the lambda passes list on without
        // looking at subsResult.
        activity.billingClient.queryProductDetailsAsync("subs", Arrays.asList(BillingConnection.YEARLY, BillingConnection.THREE_MONTHS),
                (subsResult, list) -> subsCallback.onProductsLoaded(new ArrayList(list)));
        BillingCallback inAppCallback = new BillingCallback(activity, 5);
        activity.billingClient.queryProductDetailsAsync("inapp", Collections.singletonList(BillingConnection.LIFETIME),
                (inAppResult, list) -> inAppCallback.onProductsLoaded(new ArrayList(list)));
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A dropped connection starts a new connection attempt through the activity.
        activity.connectBillingClient();
    }
}
