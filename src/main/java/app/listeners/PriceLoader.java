/*
 * Fills PurchaseActivity's price UI from loaded product details after BillingCallback posts it
 * with a delay. Mode 0 handles the one-time product and sets the lifetime price text. Any other
 * mode handles two subscriptions, showing their prices and wiring the year and three-month buttons
 * to PurchaseClickListener. Both paths hide the loading adapter at the end, and any exception
 * replaces the texts with retry messages.
 */
package app.listeners;

import com.quiz.creator.question.testmaker.Activity.PurchaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import billing.ProductDetails;
import billing.ProductDetails.OneTimeOffer;
import billing.ProductDetails.PricingPhase;
import billing.ProductDetails.SubscriptionOffer;
import toast.ToastHelper;

public final class PriceLoader implements Runnable {
    public final int mode;
    public final PurchaseActivity activity;
    public final ArrayList products;

    public PriceLoader(PurchaseActivity purchaseActivity, ArrayList arrayList, int i) {
        this.mode = i;
        this.activity = purchaseActivity;
        this.products = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PurchaseActivity purchaseActivity = this.activity;
        ArrayList arrayList = this.products;
        switch (this.mode) {
            case 0:
                int i = PurchaseActivity.DEFAULT_RESPONSE_CODE;
                purchaseActivity.getClass();
                try {
                    // The list is filled before any lookup, so PurchaseClickListener's lifetime
                    // path can see the products even if reading the price fails.
                    purchaseActivity.productList.addAll(arrayList);
                    OneTimeOffer offer = ((ProductDetails) arrayList.get(0)).getOneTimeOfferDetails();
                    // A missing one-time offer throws NullPointerException here, and an empty
                    // product list throws at get(0); both end in the catch below.
                    Objects.requireNonNull(offer);
                    String str = offer.formattedPrice;
                    purchaseActivity.binding.lifetimeText.setText(str + "  - Lifetime");
                    purchaseActivity.adapter.hide();
                    return;
                } catch (Exception unused) {
                    purchaseActivity.adapter.hide();
                    purchaseActivity.binding.threeMonthTitle.setText("Check your internet connection and try again.");
                    purchaseActivity.binding.yearTitle.setText("Check your internet connection and try again.");
                    purchaseActivity.binding.lifetimeText.setText("Try again.");
                    return;
                }
            default:
                int i2 = PurchaseActivity.DEFAULT_RESPONSE_CODE;
                purchaseActivity.getClass();
                try {
                    purchaseActivity.skuList.addAll(arrayList);
                    List list = ((ProductDetails) arrayList.get(0)).subscriptionOffers;
                    String str2;
                    if (list != null) {
                        // Element 0 is priced as the yearly plan and element 1 below as the
                        // three-month plan, each from the first pricing phase of its first offer.
                        // For a phase price of 9.99, the year title reads 9.99/Year. A product
                        // without offers only shows a toast, and its button gets no listener here.
                        str2 = ((PricingPhase) ((ArrayList) ((SubscriptionOffer) list.get(0)).pricingPhases.phaseList).get(0)).formattedPrice;
                        purchaseActivity.binding.yearTitle.setText(str2 + "/Year");
                        purchaseActivity.binding.yearPrice.setText(str2);
                        purchaseActivity.binding.yearButton.setOnClickListener(new PurchaseClickListener(purchaseActivity, 0));
                    } else {
                        ToastHelper.makeText(purchaseActivity, "Price Show Error.", 1).show();
                    }
                    // With fewer than two products this get throws, and the catch overwrites the
                    // year title already set with the retry message.
                    List list2 = ((ProductDetails) arrayList.get(1)).subscriptionOffers;
                    if (list2 != null) {
                        str2 = ((PricingPhase) ((ArrayList) ((SubscriptionOffer) list2.get(0)).pricingPhases.phaseList).get(0)).formattedPrice;
                        purchaseActivity.binding.threeMonthTitle.setText(str2 + "/3 Months");
                        purchaseActivity.binding.threeMonthPrice.setText(str2);
                        purchaseActivity.binding.threeMonthButton.setOnClickListener(new PurchaseClickListener(purchaseActivity, 1));
                    } else {
                        ToastHelper.makeText(purchaseActivity, "Price Show Error.", 1).show();
                    }
                    purchaseActivity.adapter.hide();
                    return;
                } catch (Exception unused2) {
                    purchaseActivity.adapter.hide();
                    purchaseActivity.binding.threeMonthTitle.setText("Check your internet connection and try again.");
                    purchaseActivity.binding.yearTitle.setText("Check your internet connection and try again.");
                    purchaseActivity.binding.lifetimeText.setText("Try again.");
                    return;
                }
        }
    }
}
