// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.billing.PurchaseHistoryListener;
import app.billing.PurchasesUpdatedListener;
import config.ConfigOption;
import flow.ParamsBuilder;

/**
 * Stand-in for the billing client. It connects at once, lists the products below with their
 * prices, owns nothing and ends every purchase flow canceled. Only a test's call to
 * {@link #placeTestPurchase} makes the store own a purchase.
 */
public class BillingConnection {
    public static final String YEARLY = "premium_yearly";
    public static final String THREE_MONTHS = "premium_3_months";
    public static final String LIFETIME = "premium_lifetime";

    private static final List<Purchase> owned = new ArrayList<>();
    private static BillingConnection flowClient;
    private static String flowProductId;

    /** Holds the purchases listener, as the real client's broadcast receiver does. */
    public static class Receiver {
        public PurchasesUpdatedListener purchasesListener;
    }

    public final Context context;
    public final Receiver receiverManager = new Receiver();
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final String libraryVersion = "7.1.1";
    public int connectionState;
    public Object service;
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean productDetailsSupported;
    public boolean offerTokensSupported;
    public boolean v9Supported;
    public boolean v15Supported;
    public boolean alternativeBillingEnabled;
    private static final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "BillingClient");
        thread.setDaemon(true);
        return thread;
    });

    public BillingConnection(ConfigOption options, Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        receiverManager.purchasesListener = listener;
    }

    /** Test hook only: the store now owns an unacknowledged purchase of this product. */
    public static synchronized Purchase placeTestPurchase(String productId) {
        try {
            Purchase purchase = new Purchase(new JSONObject().put("orderId", "GPA.TEST-" + owned.size())
                    .put("productId", productId).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 1)
                    .put("purchaseToken", "test-token-" + productId).put("acknowledged", false).toString());
            owned.add(purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Called by the stand-in ProxyBillingActivity: the flow ends with the product if owned, else canceled. */
    public static synchronized void finishPurchaseFlow() {
        if (flowClient == null || flowClient.receiverManager.purchasesListener == null) {
            return;
        }
        List<Purchase> bought = ownedOf(null, flowProductId);
        flowClient.receiverManager.purchasesListener.onPurchasesUpdated(
                bought.isEmpty() ? BillingResults.userCanceled : BillingResults.ok, bought.isEmpty() ? null : bought);
        flowClient = null;
    }

    private static synchronized List<Purchase> ownedOf(String type, String productId) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : owned) {
            String id = purchase.c.optString("productId");
            if ((productId == null || productId.equals(id)) && (type == null || type.equals(typeOf(id)))) {
                list.add(purchase);
            }
        }
        return list;
    }

    private static String typeOf(String productId) {
        return LIFETIME.equals(productId) ? "inapp" : "subs";
    }

    public boolean isReady() {
        return connectionState == 2;
    }

    /**
     * Connects synchronously and never fails: the state becomes connected (2), every feature flag
     * is set true and the listener hears OK before this returns, whereas the real client binds to
     * the Play service asynchronously and can report a setup error.
     */
    public void startConnection(BillingClientStateListener listener) {
        connectionState = 2;
        subscriptionsSupported = extraParamsSupported = multiItemSupported = productDetailsSupported = true;
        offerTokensSupported = v9Supported = v15Supported = true;
        listener.onBillingSetupFinished(BillingResults.ok);
    }

    /**
     * Answers from the in-process owned list, which starts empty and fills only through
     * placeTestPurchase; nothing is read from the Play store.
     */
    public void queryPurchases(ParamsBuilder params, PurchaseHistoryListener listener) {
        BillingResult result = isReady() ? BillingResults.ok : BillingResults.serviceDisconnected;
        List<Purchase> list = isReady() ? ownedOf(params.value, null) : new ArrayList<>();
        uiHandler.post(() -> listener.onPurchasesReceived(result, list));
    }

    /** The store's catalogue: two subscriptions and one lifetime product, in the order asked. */
    public void queryProductDetailsAsync(String productType, List<String> productIds, ProductDetailsResponseListener listener) {
        List<ProductDetails> list = new ArrayList<>();
        for (String id : productIds) {
            if (typeOf(id).equals(productType) && Arrays.asList(YEARLY, THREE_MONTHS, LIFETIME).contains(id)) {
                list.add(new ProductDetails(id, productType, YEARLY.equals(id) ? "$19.99" : THREE_MONTHS.equals(id) ? "$7.99" : "$29.99"));
            }
        }
        uiHandler.post(() -> listener.onProductDetailsResponse(isReady() ? BillingResults.ok : BillingResults.serviceDisconnected, list));
    }

    /**
     * Ignores timeoutMillis, onTimeout and handler: the task just runs on the daemon pool and
     * never times out, whereas the real client runs onTimeout on the handler once the time is up.
     */
    public Future submit(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return executor.submit(task);
    }

    public Handler backgroundHandler() {
        return uiHandler;
    }

    public BillingResult timeoutResult() {
        return BillingResults.serviceTimeout;
    }

    public void logEvent(Object event) {
        Log.d("BillingClient", String.valueOf(event));
    }

    public void notifyResult(BillingResult result) {
        receiverManager.purchasesListener.onPurchasesUpdated(result, null);
    }

    /** The buy intent: the purchase sheet is the stand-in ProxyBillingActivity. */
    Bundle buyIntent(String productId) {
        synchronized (BillingConnection.class) {
            flowClient = this;
            flowProductId = productId;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0,
                new Intent(context, ProxyBillingActivity.class), PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    /** Consumes an owned purchase by its token. */
    public BillingResult consume(String token) {
        synchronized (BillingConnection.class) {
            for (Purchase purchase : owned) {
                if (token.equals(purchase.c.optString("purchaseToken"))) {
                    owned.remove(purchase);
                    return BillingResults.ok;
                }
            }
        }
        return BillingResults.itemNotOwned;
    }
}
