/*
 * Starts a purchase from the paywall button that owns it. Mode 0 buys skuList[0] and mode 1 buys
 * skuList[1]; mode 2 opens an external chat link instead of billing; any other mode buys the first
 * one-time product.
 */
package app.listeners;

import android.view.View;

import com.quiz.creator.question.testmaker.Activity.PurchaseActivity;
import com.quiz.creator.question.testmaker.Helper.AppUtils;

import billing.ProductDetails;

public final class PurchaseClickListener implements View.OnClickListener {
    public final int mode;
    public final PurchaseActivity activity;

    public PurchaseClickListener(PurchaseActivity purchaseActivity, int i) {
        this.mode = i;
        this.activity = purchaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PurchaseActivity purchaseActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Subscriptions pass false to launchBillingFlow and the one-time product passes
                // true. The indices follow the order PriceLoader uses, year first and then three
                // months.
                purchaseActivity.launchBillingFlow((ProductDetails) purchaseActivity.skuList.get(0), false);
                return;
            case 1:
                if (!purchaseActivity.skuList.isEmpty()) {
                    purchaseActivity.launchBillingFlow((ProductDetails) purchaseActivity.skuList.get(1), false);
                    return;
                }
                return;
            case 2:
                int i = PurchaseActivity.DEFAULT_RESPONSE_CODE;
                purchaseActivity.getClass();
                AppUtils.openUrl(purchaseActivity, "https://wa.me/15550100000?text=Buy Premium");
                return;
            default:
                // Mode 1 and the default do nothing while their list is still empty, before any
                // prices have loaded.
                if (!purchaseActivity.productList.isEmpty()) {
                    purchaseActivity.launchBillingFlow((ProductDetails) purchaseActivity.productList.get(0), true);
                    return;
                }
                return;
        }
    }
}
