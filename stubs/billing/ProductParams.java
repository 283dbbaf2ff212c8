// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package billing;

import util.Holder;

/** Stand-in for a purchase flow's product entry (product details and offer token). */
public class ProductParams {
    public final ProductDetails productDetails;
    public final String offerToken;

    public ProductParams(Holder builder) {
        productDetails = (ProductDetails) builder.first;
        offerToken = (String) builder.second;
    }
}
