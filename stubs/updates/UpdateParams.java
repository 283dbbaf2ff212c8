// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package updates;

/** Stand-in for the subscription-update params (none here). */
public class UpdateParams {
    public UpdateParams(int kind) {
    }
}
