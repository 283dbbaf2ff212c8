// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package billing;

import com.android.billingclient.api.BillingResult;

/** Stand-in for the billing library's stock results. */
public final class BillingResults {
    public static final BillingResult ok = of(0, "");
    public static final BillingResult serviceDisconnected = of(-1, "Service connection is disconnected.");
    public static final BillingResult serviceTimeout = of(-3, "Timeout communicating with service.");
    public static final BillingResult clientNotInitialized = of(6, "Client is not initialized.");
    public static final BillingResult apiNotSupported = of(-2, "Client does not support this API.");
    public static final BillingResult subscriptionsNotSupported = of(-2, "Client does not support subscriptions.");
    public static final BillingResult extraParamsNotSupported = of(-2, "Client does not support extra params.");
    public static final BillingResult multiItemNotSupported = of(-2, "Client does not support multi-item purchases.");
    public static final BillingResult productDetailsNotSupported = of(-2, "Client does not support ProductDetails.");
    public static final BillingResult offerTokensNotSupported = of(-2, "Client does not support offer tokens.");
    public static final BillingResult invalidPurchaseToken = of(5, "Invalid purchase token.");
    public static final BillingResult userCanceled = of(1, "User canceled.");
    public static final BillingResult itemNotOwned = of(8, "Item not owned.");

    private BillingResults() {
    }

    public static BillingResult of(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }
}
