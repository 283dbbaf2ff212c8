// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package util;

/** Stand-in for the product-params builder: first the product details, second the offer token. */
public class Holder {
    public Object first;
    public Object second;

    public Holder(int kind, boolean unused) {
    }
}
