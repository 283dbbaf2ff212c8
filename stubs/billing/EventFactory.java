// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package billing;

import com.android.billingclient.api.BillingResult;

/** Stand-in for the billing library's log events. */
public final class EventFactory {
    private EventFactory() {
    }

    public static String create(int reason, int operation, BillingResult result) {
        return "event " + reason + " op " + operation + " code " + result.responseCode;
    }
}
