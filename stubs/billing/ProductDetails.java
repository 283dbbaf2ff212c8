// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package billing;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for a product's details with its offers (one-time or subscription) and prices. */
public class ProductDetails {
    public final String productId;
    public final String productType;
    public final String detailsToken = "";
    public final String serializedDocId = null;
    /**
     * The JSON holds only productId and type, whereas real product details are parsed from the
     * store's full JSON with title, description and offers.
     */
    public final JSONObject json = new JSONObject();
    public final List<SubscriptionOffer> subscriptionOffers;
    private final OneTimeOffer oneTimeOffer;

    public ProductDetails(String productId, String productType, String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        try {
            json.put("productId", productId).put("type", productType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        boolean subs = "subs".equals(productType);
        subscriptionOffers = subs ? Collections.singletonList(new SubscriptionOffer(productId, formattedPrice)) : null;
        oneTimeOffer = subs ? null : new OneTimeOffer(productId, formattedPrice);
    }

    public OneTimeOffer getOneTimeOfferDetails() {
        return oneTimeOffer;
    }

    public static class OneTimeOffer {
        public final String formattedPrice;
        public final String offerToken;

        OneTimeOffer(String productId, String formattedPrice) {
            this.formattedPrice = formattedPrice;
            this.offerToken = "offer-" + productId;
        }
    }

    public static class SubscriptionOffer {
        public final String offerToken;
        public final PricingPhases pricingPhases = new PricingPhases();

        SubscriptionOffer(String productId, String formattedPrice) {
            offerToken = "offer-" + productId;
            pricingPhases.phaseList.add(new PricingPhase(formattedPrice));
        }
    }

    public static class PricingPhases {
        public final ArrayList<PricingPhase> phaseList = new ArrayList<>();
    }

    public static class PricingPhase {
        public final String formattedPrice;

        PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }
    }
}
