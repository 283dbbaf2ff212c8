// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the product-details listener. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List list);
}
