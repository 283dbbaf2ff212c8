/*
 * Reports only whether a reconnection succeeded, by writing isConnected on the purchase screen for
 * its retry loop to read.
 */
package retry;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.quiz.creator.question.testmaker.Activity.PurchaseActivity;

/** Reconnection listener (kind 3): marks the purchase screen connected, which ends its retry loop. */
public final class RetryConnectionListener implements BillingClientStateListener {
    public final int kind;
    public final PurchaseActivity activity;

    public RetryConnectionListener(int kind, PurchaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Any code other than 0 (OK) writes false, so the screen is not marked connected.
        activity.isConnected = result.responseCode == 0;
    }

    /**
     * A later disconnect is ignored, and isConnected keeps its last value.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
