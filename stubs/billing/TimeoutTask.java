// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package billing;

import com.android.billingclient.api.ConsumeResponseListener;

/** Stand-in for the timeout answer of a consume request. */
public class TimeoutTask implements Runnable {
    private final ConsumeResponseListener listener;

    public TimeoutTask(int kind, BillingConnection client, ConsumeResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSubscriptionCheck(BillingResults.serviceTimeout);
    }
}
