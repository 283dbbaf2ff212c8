// Stand-in for Play Billing's internal service connection (not reachable here); only the members the app reaches.
package purchases;

import billing.BillingConnection;

import com.android.billingclient.api.BillingResult;

/** Stand-in: the billing service connection of a client. */
public class SetupConnection {
    public BillingConnection client;

    public void onSetupFinished(BillingResult result) {
    }
}
