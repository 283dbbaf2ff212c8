// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package flow;

/** Stand-in for the query-purchases / consume params builder: the product type or the purchase token. */
public class ParamsBuilder {
    public String value;

    public ParamsBuilder build() {
        return this;
    }
}
