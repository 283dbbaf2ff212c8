/*
 * Handles Play Billing results for PurchaseActivity. Purchase updates and purchase history lead to
 * consumePurchase, and product lists are stored and priced through a delayed PriceLoader. A
 * subscription check either unlocks premium and restarts at MainActivity or reports the error
 * code. kind only decides which product list onProductsLoaded fills; onPurchasesReceived does the
 * same work for every kind.
 */
package app.listeners;

import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.PurchaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.billing.PurchaseHistoryListener;
import app.billing.PurchasesUpdatedListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public final class BillingCallback implements PurchasesUpdatedListener, PurchaseHistoryListener, ConsumeResponseListener {
    public final int kind;
    public final PurchaseActivity activity;

    public BillingCallback(PurchaseActivity purchaseActivity, int i) {
        this.kind = i;
        this.activity = purchaseActivity;
    }

    @Override // app.billing.PurchasesUpdatedListener
    public void onPurchasesUpdated(BillingResult result, List list) {
        int i = PurchaseActivity.DEFAULT_RESPONSE_CODE;
        PurchaseActivity purchaseActivity = this.activity;
        purchaseActivity.getClass();
        // Response code 0 means success, and then each purchase in the update is consumed; a null
        // list or any other code does nothing.
        if (result.responseCode == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                purchaseActivity.consumePurchase((Purchase) it.next());
            }
        }
    }

    @Override // app.billing.PurchaseHistoryListener
    public void onPurchasesReceived(BillingResult result, List list) {
        PurchaseActivity purchaseActivity = this.activity;
        switch (this.kind) {
            case 1:
                int i = PurchaseActivity.DEFAULT_RESPONSE_CODE;
                if (result.responseCode == 0) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Purchase purchase = (Purchase) it.next();
                        // A purchase is consumed when its purchaseState is not 4 and it is not
                        // acknowledged. With the defaults passed, a missing purchaseState counts
                        // as 1 and a missing acknowledged flag counts as true, so a purchase
                        // lacking that flag is skipped.
                        if (purchase.c.optInt("purchaseState", 1) != 4 && !purchase.c.optBoolean("acknowledged", true)) {
                            purchaseActivity.consumePurchase(purchase);
                        }
                    }
                    return;
                }
                return;
            default:
                int i2 = PurchaseActivity.DEFAULT_RESPONSE_CODE;
                if (result.responseCode == 0) {
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        Purchase purchase2 = (Purchase) it2.next();
                        if (purchase2.c.optInt("purchaseState", 1) != 4 && !purchase2.c.optBoolean("acknowledged", true)) {
                            purchaseActivity.consumePurchase(purchase2);
                        }
                    }
                    return;
                }
                return;
        }
    }

    public void onProductsLoaded(ArrayList arrayList) {
        switch (this.kind) {
            // Kind 4 fills the subscription list (PriceLoader mode 1), and other kinds fill the
            // one-time product list (mode 0). Each list is cleared first, so the loader's addAll
            // does not stack a second copy. The loader runs 2000 ms later on the activity's
            // handler.
            case 4:
                PurchaseActivity purchaseActivity = this.activity;
                purchaseActivity.skuList.clear();
                purchaseActivity.handler.postDelayed(new PriceLoader(purchaseActivity, arrayList, 1), 2000L);
                return;
            default:
                PurchaseActivity purchaseActivity2 = this.activity;
                purchaseActivity2.productList.clear();
                purchaseActivity2.handler.postDelayed(new PriceLoader(purchaseActivity2, arrayList, 0), 2000L);
                return;
        }
    }

    public void onSubscriptionCheck(BillingResult result) {
        int i = PurchaseActivity.DEFAULT_RESPONSE_CODE;
        PurchaseActivity purchaseActivity = this.activity;
        purchaseActivity.getClass();
        int i2 = result.responseCode;
        // On success the premium flag is set, finishAffinity closes this screen and those under it
        // in the task, and MainActivity starts afresh. Any other code goes to showBillingError.
        if (i2 == 0) {
            purchaseActivity.showMessage("Subscription activated, Enjoy!");
            purchaseActivity.helper.setPremium(true);
            purchaseActivity.finishAffinity();
            purchaseActivity.startActivity(new Intent(purchaseActivity, (Class<?>) MainActivity.class));
            return;
        }
        purchaseActivity.showBillingError(i2);
    }
}
