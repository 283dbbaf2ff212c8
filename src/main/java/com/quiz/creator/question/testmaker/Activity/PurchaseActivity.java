/*
 * Runs a purchase screen on the Play Billing library. onCreate binds the views, creates the
 * BillingConnection and starts connecting it. onResume asks that connection for existing one-time
 * and subscription purchases. launchBillingFlow checks one product, checks what the connected
 * client supports, builds the buy-intent extras, waits for the response and opens
 * ProxyBillingActivity. consumePurchase sends a consume request for a purchase token. All billing
 * calls go through the shared billingClient field, which the restore menu item replaces, and the
 * failure paths report through logEvent plus notifyResult or the consume listener.
 */
package com.quiz.creator.question.testmaker.Activity;

import util.ViewLookup;
import dialog.LoadingHelper;

import app.listeners.BillingCallback;
import app.listeners.PurchaseClickListener;
import listeners.RestoreConnectionListener;

import setup.SetupConnectionListener;

import databinding.ActivityPurchaseBinding;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.Helper.AppUtils;
import com.quiz.creator.question.testmaker.R;

import toast.ToastHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import updates.UpdateParams;

import org.json.JSONObject;

import billing.BillingConnection;
import billing.BillingResults;
import billing.BuyIntentTask;
import billing.EventFactory;
import billing.ProductDetails;
import billing.ProductParams;
import app.billing.PurchasesUpdatedListener;
import billing.ProductDetails.SubscriptionOffer;
import billing.TimeoutTask;

import callbacks.DefaultListener;
import collections.ListFactory;
import config.ConfigOption;
import errors.IteratorErrors;
import flow.FlowParams;
import flow.ParamsBuilder;
import com.android.billingclient.api.BillingResult;
import retry.RetryConnectionListener;
import tasks.BillingCallable;
import util.Holder;

public class PurchaseActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate only after every required view lookup succeeds, so code that runs after
     * onCreate can rely on it; showMessage anchors its toasts to binding.root.
     */
    public ActivityPurchaseBinding binding;
    /**
     * Created and set up once in onCreate, before the billing connection is built.
     */
    public LoadingHelper adapter;
    public AppPreferences helper;
    public Handler handler;
    /**
     * Tag used for the debug log lines written at the end of consumePurchase.
     */
    public final String logTag = "TestInApp";
    public ArrayList productList;
    /**
     * Self-reference set in onCreate; launchBillingFlow reads the launching intent from it and
     * starts ProxyBillingActivity through it.
     */
    public PurchaseActivity activity;
    /**
     * The current billing connection, created in onCreate and replaced when the restore menu item
     * is chosen; onResume, launchBillingFlow and consumePurchase use whichever instance the field
     * holds at call time.
     */
    public BillingConnection billingClient;
    /**
     * Attempt counter for connectBillingClient, reset to 1 on every call and raised only when
     * startConnection throws.
     */
    public int retryCount;
    public int maxRetries;
    public boolean isConnected;
    /**
     * Passed as the third argument when the restore connection listener is built.
     */
    public static final int DEFAULT_RESPONSE_CODE = 0;
    /**
     * Created empty in onCreate together with productList.
     */
    public ArrayList skuList;


    /**
     * Looks up each required view in a fixed order. If any lookup returns null, control drops out
     * of the nested checks to the throw at the end, and i still holds the ID that failed. For
     * example, if the toolbar lookup fails, i was last set to the toolbar's ID, so the exception
     * names that resource. The binding is built and the content view set only when every lookup
     * has passed.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached; the root is later cast to CoordinatorLayout,
        // so the layout's root element must be one.
        View view = getLayoutInflater().inflate(2131492897, null, false);
        // i is reassigned before each lookup so that, on failure, it names the view that was
        // missing rather than the last one found.
        int i = 2131296354;
        // Some views are only checked for presence and are not kept; only the ones captured in
        // locals are passed to the binding.
        if ((AppBarLayout) ViewLookup.findView(2131296354, view) != null) {
            i = 2131296431;
            if ((TextView) ViewLookup.findView(2131296431, view) != null) {
                i = 2131296480;
                MaterialButton button = (MaterialButton) ViewLookup.findView(2131296480, view);
                if (button != null) {
                    i = 2131296677;
                    if ((TextView) ViewLookup.findView(2131296677, view) != null) {
                        i = 2131296678;
                        TextView textView = (TextView) ViewLookup.findView(2131296678, view);
                        if (textView != null) {
                            i = 2131296686;
                            if ((LinearLayout) ViewLookup.findView(2131296686, view) != null) {
                                i = 2131296687;
                                if ((LinearLayout) ViewLookup.findView(2131296687, view) != null) {
                                    i = 2131296739;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewLookup.findView(2131296739, view);
                                    if (relativeLayout != null) {
                                        i = 2131296745;
                                        TextView secondTextView = (TextView) ViewLookup.findView(2131296745, view);
                                        if (secondTextView != null) {
                                            i = 2131296746;
                                            MaterialTextView materialTextView = (MaterialTextView) ViewLookup.findView(2131296746, view);
                                            if (materialTextView != null) {
                                                i = 2131296851;
                                                if ((LinearLayout) ViewLookup.findView(2131296851, view) != null) {
                                                    i = 2131296852;
                                                    if ((LinearLayout) ViewLookup.findView(2131296852, view) != null) {
                                                        i = 2131296853;
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findView(2131296853, view);
                                                        if (constraintLayout != null) {
                                                            CoordinatorLayout root = (CoordinatorLayout) view;
                                                            i = 2131296987;
                                                            if ((TextView) ViewLookup.findView(2131296987, view) != null) {
                                                                i = 2131296988;
                                                                if ((TextView) ViewLookup.findView(2131296988, view) != null) {
                                                                    i = 2131297110;
                                                                    MaterialToolbar toolbar = (MaterialToolbar) ViewLookup.findView(2131297110, view);
                                                                    if (toolbar != null) {
                                                                        i = 2131297189;
                                                                        RelativeLayout secondRelativeLayout = (RelativeLayout) ViewLookup.findView(2131297189, view);
                                                                        if (secondRelativeLayout != null) {
                                                                            i = 2131297190;
                                                                            TextView thirdTextView = (TextView) ViewLookup.findView(2131297190, view);
                                                                            if (thirdTextView != null) {
                                                                                i = 2131297191;
                                                                                TextView fourthTextView = (TextView) ViewLookup.findView(2131297191, view);
                                                                                if (fourthTextView != null) {
                                                                                    // The constructor takes the root plus the captured
                                                                                    // views in this order; the binding's fields such as
                                                                                    // toolbar, root and actionView come from these
                                                                                    // arguments.
                                                                                    binding = new ActivityPurchaseBinding(root, button, textView, relativeLayout,
                                                                                            secondTextView, materialTextView, constraintLayout, toolbar,
                                                                                            secondRelativeLayout, thirdTextView, fourthTextView);
                                                                                    setContentView(root);
                                                                                    // The toolbar can only become the action bar once
                                                                                    // the binding exists and the root has been set as
                                                                                    // the content view.
                                                                                    setSupportActionBar(binding.toolbar);
                                                                                    adapter = new LoadingHelper(this);
                                                                                    helper = new AppPreferences(this);
                                                                                    handler = new Handler(Looper.getMainLooper());
                                                                                    skuList = new ArrayList();
                                                                                    productList = new ArrayList();
                                                                                    activity = PurchaseActivity.this;
                                                                                    adapter.setUp();
                                                                                    // The connection is built before any billing call in
                                                                                    // this class; onResume, the purchase flow and
                                                                                    // consumption all depend on this field being
                                                                                    // non-null.
                                                                                    billingClient = new BillingConnection(new ConfigOption(27), this, new BillingCallback(this, 0));
                                                                                    // The connection starts as soon as it is created;
                                                                                    // setup results go to SetupConnectionListener, which
                                                                                    // is given this activity.
                                                                                    billingClient.startConnection(new SetupConnectionListener(this));
                                                                                    // Both click handlers share the same listener class
                                                                                    // and receive this activity; they are told apart
                                                                                    // only by the integer passed in.
                                                                                    binding.root.setOnClickListener(new PurchaseClickListener(this, 2));
                                                                                    binding.actionView.setOnClickListener(new PurchaseClickListener(this, 3));
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing ID held in i
        // into a readable name for the exception message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Inflates the menu, then sets the icons and titles in code, so these values replace whatever
     * the menu resource declares; returning true makes the menu show.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        menu.findItem(R.id.restore).setIcon(R.drawable.ic_restore).setTitle(R.string.restore);
        menu.findItem(R.id.cancel).setIcon(R.drawable.ic_cancel).setTitle(R.string.cancel_order);
        menu.findItem(R.id.contactUs).setTitle(R.string.contact_us);
        return true;
    }


    /**
     * Handles the up button and the three custom items. Every branch falls through to the
     * superclass call, so the return value is always the superclass's answer.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }else if (menuItem.getItemId() == R.id.restore) {
            // Restore builds a fresh connection with a DefaultListener in place of the purchase
            // callback used in onCreate.
            BillingConnection restoreClient = new BillingConnection(new ConfigOption(27), this, new DefaultListener(8));
            // The field is switched before startConnection, so any later billing call in this
            // activity goes to the connection being restored.
            billingClient = restoreClient;
            // The listener receives the new client itself, so it can query that exact connection
            // once setup finishes.
            restoreClient.startConnection(new RestoreConnectionListener(this, restoreClient, DEFAULT_RESPONSE_CODE));
        } else if (menuItem.getItemId() == R.id.cancel) {
            // Opens the store's subscription management page through AppUtils.openUrl.
            AppUtils.openUrl(this,"https://play.google.com/store/account/subscriptions");
        } else if (menuItem.getItemId() == R.id.contactUs) {
            // Opens a fixed contact address with prefilled message text.
            AppUtils.openUrl(this,"https://wa.me/15550000000?text=Buy Premium");
        }
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Runs on every resume, including after the purchase UI returns, so purchases completed
     * elsewhere are picked up. One-time ("inapp") and subscription ("subs") purchases are queried
     * one after the other, and each result goes to its own BillingCallback variant (1 and 2). It
     * relies on onCreate having created billingClient.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ParamsBuilder inAppParams = new ParamsBuilder();
        inAppParams.value = "inapp";
        billingClient.queryPurchases(inAppParams.build(), new BillingCallback(this, 1));
        ParamsBuilder subsParams = new ParamsBuilder();
        subsParams.value = "subs";
        billingClient.queryPurchases(subsParams.build(), new BillingCallback(this, 2));
    }


    /**
     * Tries to start the billing connection again, counting attempts that throw. For example, if
     * startConnection throws on attempts 1, 2 and 3, retryCount reaches 4, the loop stops, and the
     * user sees the disconnected message.
     */
    public final void connectBillingClient() {
        retryCount = 1;
        maxRetries = 3; // Set the maximum number of retries
        isConnected = false;
        // isConnected is expected to be set by the connection listener
        do {
            try {
                // Each attempt passes a new RetryConnectionListener holding this activity.
                billingClient.startConnection(new RetryConnectionListener(3, this));
            } catch (Exception e) {
                retryCount++;
            }
        } while (retryCount <= maxRetries && !isConnected);

        // -1 maps to the "service disconnected" text in showBillingError.
        if (!isConnected) {
            showBillingError(-1);
        }
    }

    /**
     * Shows a short message anchored to the root view; it needs the binding from onCreate.
     */
    public final void showMessage(String message) {
        ToastHelper.make(0, binding.root, message).show();
    }

    /**
     * Turns a billing response code into user-facing text. Codes 2 and 3 share one message, and
     * any code not listed (for example 6) gets the generic unknown-error text.
     */
    public final void showBillingError(int code) {
        String message;
        switch (code) {
            case -2:
                message = "This feature is not supported on your device.";
                break;
            case -1:
                message = "Billing service has been disconnected. Please try again later.";
                break;
            case 1:
                message = "The purchase has been canceled.";
                break;
            case 2:
            case 3:
                message = "Billing service is currently unavailable. Please try again later.";
                break;
            case 4:
                message = "This item is not available for purchase.";
                break;
            case 5:
                message = "An error occurred while processing the request. Please try again later.";
                break;
            case 7:
                message = "You already own this item.";
                break;
            case 8:
                message = "You do not own this item.";
                break;
            default:
                message = "An unknown error occurred.";
                break;
        }

        showMessage(message);
    }

    /**
     * Builds the purchase request for one product and starts the purchase UI. z selects the
     * one-time path (true) or the subscription path (false). Bad input throws to the caller.
     * Capability, connection and timeout problems are reported through billingClient.logEvent and
     * notifyResult, and the method then returns without starting anything.
     */
    public final void launchBillingFlow(ProductDetails productDetails, boolean z) {
        com.google.android.gms.internal.play_billing.e_2 productDetailsParamsList;
        if (z) {
            // The Holder carries the product in first and the chosen offer token in second until
            // ProductParams is built from it.
            Holder paramsBuilder = new Holder(8, false);
            paramsBuilder.first = productDetails;
            if (productDetails.getOneTimeOfferDetails() != null) {
                String offerToken = productDetails.getOneTimeOfferDetails().offerToken;
                if (offerToken != null) {
                    paramsBuilder.second = offerToken;
                }
            }
            ProductDetails details = (ProductDetails) paramsBuilder.first;
            if (details == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            // A product that carries subscription offers cannot go through the one-time path
            // unless a one-time offer token was found above.
            if (details.subscriptionOffers != null && (String) paramsBuilder.second == null) {
                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }
            productDetailsParamsList = ListFactory.single(new ProductParams(paramsBuilder));
        } else {
            Holder paramsBuilder = new Holder(8, false);
            paramsBuilder.first = productDetails;
            if (productDetails.getOneTimeOfferDetails() != null) {
                String offerToken2 = productDetails.getOneTimeOfferDetails().offerToken;
                if (offerToken2 != null) {
                    paramsBuilder.second = offerToken2;
                }
            }
            // The subscription path always uses the first subscription offer. Its token overwrites
            // any one-time token stored above, and a null or empty token throws
            // IllegalArgumentException.
            String offerToken = ((SubscriptionOffer) productDetails.subscriptionOffers.get(0)).offerToken;
            if (TextUtils.isEmpty(offerToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            paramsBuilder.second = offerToken;
            ProductDetails details = (ProductDetails) paramsBuilder.first;
            if (details == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            if (details.subscriptionOffers != null && offerToken == null) {
                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }
            productDetailsParamsList = ListFactory.single(new ProductParams(paramsBuilder));
        }
        // Copied into a plain list so the checks below can index it; an empty list is rejected
        // before anything is read from it.
        ArrayList paramsList = new ArrayList<>(productDetailsParamsList);
        boolean empty = paramsList.isEmpty();
        if (empty) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        ProductParams firstParams = (ProductParams) paramsList.get(0);
        // Every entry after the first must match the first entry's product type, unless it is
        // "play_pass_subs"; a null entry at any index throws.
        for (int index = 0; index < paramsList.size(); index++) {
            ProductParams params = (ProductParams) paramsList.get(index);
            if (params == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (index != 0) {
                ProductDetails otherDetails = params.productDetails;
                if (!otherDetails.productType.equals(firstParams.productDetails.productType) && !otherDetails.productType.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
        }
        // optString returns an empty string when the key is absent, so two products that both lack
        // a package name compare as equal. The check is skipped whenever either side is
        // "play_pass_subs".
        String packageName = firstParams.productDetails.json.optString("packageName");
        for (ProductParams product : (ArrayList<ProductParams>) paramsList) {
            if (!firstParams.productDetails.productType.equals("play_pass_subs") && !product.productDetails.productType.equals("play_pass_subs")
                    && !packageName.equals(product.productDetails.json.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }

        FlowParams billingFlowParams = new FlowParams(0);
        // True only when the first product's JSON has a non-empty package name; that later
        // requires extraParamsSupported, or the flow stops with extraParamsNotSupported.
        billingFlowParams.packageNameSet = !empty && !((ProductParams) paramsList.get(0)).productDetails.json.optString("packageName").isEmpty();
        int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
        boolean noExternalTransactionId = TextUtils.isEmpty(null);
        if (hasOldPurchase != 0 && !noExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        billingFlowParams.updateParams = new UpdateParams(26);
        billingFlowParams.skuDetailsList = new ArrayList<>();
        // The validated params list is stored on the flow params, and the client checks below read
        // it back as product.
        billingFlowParams.productParamsList = com.google.android.gms.internal.play_billing.e_2.k(paramsList);

        BillingConnection billingClient = this.billingClient;
        Activity activity = this.activity;
        // Without a registered purchases listener, the only action is logging a
        // clientNotInitialized event; no result is delivered to a listener.
        if (billingClient.receiverManager != null && (PurchasesUpdatedListener) billingClient.receiverManager.purchasesListener != null) {
            // A connection that is not ready reports serviceDisconnected and stops before any
            // request is built.
            if (!billingClient.isReady()) {
                BillingResult disconnectedResult = BillingResults.serviceDisconnected;
                billingClient.logEvent(EventFactory.create(2, 2, disconnectedResult));
                billingClient.notifyResult(disconnectedResult);
            } else {
                ArrayList skuDetailsList = new ArrayList<>();
                skuDetailsList.addAll((ArrayList) billingFlowParams.skuDetailsList);
                com.google.android.gms.internal.play_billing.e_2 product = (com.google.android.gms.internal.play_billing.e_2) billingFlowParams.productParamsList;
                Iterator skuIterator = skuDetailsList.iterator();
                if ((skuIterator.hasNext() ? skuIterator.next() : null) != null) {
                    throw new ClassCastException();
                }
                Iterator productIterator = product.iterator();
                // The first params decide the product ID (str) and type (str2) sent with the buy
                // request.
                ProductParams productDetailsParams1 = (ProductParams) (productIterator.hasNext() ? productIterator.next() : null);
                ProductDetails firstDetails = productDetailsParams1.productDetails;
                String str = firstDetails.productId;
                String str2 = firstDetails.productType;
                // The capability checks run in this order: subscription support, extra params when
                // a package name is set, multi-item support, then ProductDetails support. The
                // first check that fails logs its own event number and ends the flow.
                if (str2.equals("subs") && !billingClient.subscriptionsSupported) {
                    com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Current client doesn't support subscriptions.");
                    BillingResult subsResult = BillingResults.subscriptionsNotSupported;
                    billingClient.logEvent(EventFactory.create(9, 2, subsResult));
                    billingClient.notifyResult(subsResult);
                } else if (!billingFlowParams.packageNameSet || billingClient.extraParamsSupported) {
                    if (skuDetailsList.size() > 1 && !billingClient.multiItemSupported) {
                        com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                        BillingResult multiItemResult = BillingResults.multiItemNotSupported;
                        billingClient.logEvent(EventFactory.create(19, 2, multiItemResult));
                        billingClient.notifyResult(multiItemResult);
                    } else if (!product.isEmpty() && !billingClient.productDetailsSupported) {
                        com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                        BillingResult productDetailsResult = BillingResults.productDetailsNotSupported;
                        billingClient.logEvent(EventFactory.create(20, 2, productDetailsResult));
                        billingClient.notifyResult(productDetailsResult);
                    } else {
                        Future callable;
                        int i2;
                        // With extra params, the request carries a full extras bundle through
                        // BuyIntentTask. Without them, a plain BillingCallable gets only the ID
                        // and type. i2 records which event number (78 or 80) to log if the
                        // response code is nonzero and no bundle came back.
                        if (billingClient.extraParamsSupported) {
                            boolean b3 = billingClient.v9Supported;
                            boolean alternativeBilling = billingClient.alternativeBillingEnabled;
                            // The library version is always sent; the pending-purchase and
                            // alternative-billing flags are added only when the client has them
                            // enabled.
                            Bundle bundle = new Bundle();
                            bundle.putString("playBillingLibraryVersion", billingClient.libraryVersion);
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountId", null);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("obfuscatedProfileId", null);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseToken", null);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseId", null);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("originalExternalTransactionId", null);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("paymentsPurchaseParams", null);
                            }
                            if (b3) {
                                bundle.putBoolean("enablePendingPurchases", true);
                            }
                            if (alternativeBilling) {
                                bundle.putBoolean("enableAlternativeBilling", true);
                            }
                            boolean skuPackageNameSet = true;
                            if (!skuDetailsList.isEmpty()) {
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                Iterator tokenIterator = skuDetailsList.iterator();
                                if (tokenIterator.hasNext()) {
                                    throw IteratorErrors.castFailure(tokenIterator);
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (skuDetailsList.size() > 1) {
                                    ArrayList<String> arrayList3 = new ArrayList<>(skuDetailsList.size() - 1);
                                    ArrayList<String> arrayList4 = new ArrayList<>(skuDetailsList.size() - 1);
                                    if (1 < skuDetailsList.size()) {
                                        throw new ClassCastException();
                                    }
                                    bundle.putStringArrayList("additionalSkus", arrayList3);
                                    bundle.putStringArrayList("additionalSkuTypes", arrayList4);
                                }
                            } else {
                                // Walks every product in order. Each one adds its offer token, its
                                // non-empty details token and its non-empty serialized doc ID.
                                // Products after index 0 are also listed as additional SKUs with
                                // their types. For example, with two products there are two offer
                                // tokens, and additionalSkus holds only the second product's ID.
                                ArrayList<String> additionalSkus = new ArrayList<>(product.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(product.size() - 1);
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                ArrayList<String> offerTokens = new ArrayList<>();
                                ArrayList<String> docIdList = new ArrayList<>();
                                int k = 0;
                                while (k < product.size()) {
                                    ProductParams productChildDetailsParams = (ProductParams) product.get(k);
                                    ProductDetails productChildDetails = productChildDetailsParams.productDetails;
                                    if (!productChildDetails.detailsToken.isEmpty()) {
                                        skuDetailsTokens.add(productChildDetails.detailsToken);
                                    }
                                    // The offer token is added for every product, even when null,
                                    // so positions in this list line up with the product order.
                                    offerTokens.add(productChildDetailsParams.offerToken);
                                    if (!TextUtils.isEmpty(productChildDetails.serializedDocId)) {
                                        docIdList.add(productChildDetails.serializedDocId);
                                    }
                                    if (k > 0) {
                                        additionalSkus.add(((ProductParams) product.get(k)).productDetails.productId);
                                        additionalSkuTypes.add(((ProductParams) product.get(k)).productDetails.productType);
                                    }
                                    k++;
                                }

                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                if (!skuDetailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (!docIdList.isEmpty()) {
                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIdList);
                                }
                                if (!additionalSkus.isEmpty()) {
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            }
                            // This key is always set on the product path, so a client without
                            // offer-token support stops here with offerTokensNotSupported before
                            // any request is sent.
                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.offerTokensSupported) {
                                BillingResult offerTokenResult = BillingResults.offerTokensNotSupported;
                                billingClient.logEvent(EventFactory.create(21, 2, offerTokenResult));
                                billingClient.notifyResult(offerTokenResult);
                                return;
                            }
                            // A missing package name on the first product clears
                            // skuPackageNameSet, which rules out API version 15 when the version
                            // is chosen below.
                            if (!TextUtils.isEmpty(productDetailsParams1.productDetails.json.optString("packageName"))) {
                                bundle.putString("skuPackageName", productDetailsParams1.productDetails.json.optString("packageName"));
                            } else {
                                skuPackageNameSet = false;
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountName", null);
                            }
                            // When the launching intent names a PROXY_PACKAGE, the request records
                            // that package and its installed versionName, or "package not found"
                            // if the package manager cannot find it.
                            Intent intent = activity.getIntent();
                            if (intent == null) {
                                com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Activity's intent is null.");
                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                bundle.putString("proxyPackage", proxyPackage);
                                try {
                                    bundle.putString("proxyPackageVersion",
                                            billingClient.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                } catch (PackageManager.NameNotFoundException unused) {
                                    bundle.putString("proxyPackageVersion", "package not found");
                                }
                            }
                            // Highest buy-intent API version the client supports
                            int i6 = billingClient.productDetailsSupported && !product.isEmpty() ? 17
                                    : billingClient.v15Supported && skuPackageNameSet ? 15
                                    : billingClient.v9Supported ? 9 : 6;
                            // The version chosen above is passed to BuyIntentTask. For example, a
                            // client without ProductDetails support but with v15 support and a
                            // package name uses 15, while one with only v9 uses 9. The task is
                            // submitted with a 5000 ms limit and no timeout callback.
                            callable = billingClient.submit(new BuyIntentTask(billingClient, i6, str, str2, billingFlowParams, bundle), 5000L, null, billingClient.uiHandler);
                            i2 = 78;
                        } else {
                            callable = billingClient.submit(new BillingCallable(billingClient, str, str2, 5), 5000L, null, billingClient.uiHandler);
                            i2 = 80;
                        }
                        try {
                            // A null future means the task could not be submitted, which is
                            // reported as serviceDisconnected with event 25.
                            if (callable == null) {
                                BillingResult billingResult1 = BillingResults.serviceDisconnected;
                                billingClient.logEvent(EventFactory.create(25, 2, billingResult1));
                                billingClient.notifyResult(billingResult1);
                                return;
                            }

                            // Blocks the calling thread for up to 5000 ms. A timeout or
                            // cancellation becomes serviceTimeout (event 4), and any other
                            // exception becomes serviceDisconnected (event 5).
                            Bundle bundle2 = (Bundle) callable.get(5000L, TimeUnit.MILLISECONDS);
                            int responseCode = com.google.android.gms.internal.play_billing.o_2.a(bundle2, "BillingClient");
                            String debugMessage = com.google.android.gms.internal.play_billing.o_2.c(bundle2, "BillingClient");
                            // A nonzero response code is turned into a BillingResult with the
                            // returned debug message. The logged event is 23 when a response
                            // bundle exists; otherwise it is i2.
                            if (responseCode != 0) {
                                com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                BillingResult billingResult3 = BillingResults.of(responseCode, debugMessage);
                                billingClient.logEvent(EventFactory.create(bundle2 != null ? 23 : i2, 2, billingResult3));
                                billingClient.notifyResult(billingResult3);
                                return;
                            }
                            // On success, the BUY_INTENT pending intent from the response is
                            // handed to ProxyBillingActivity, which is started from this activity
                            // to show the purchase UI.
                            Intent intent2 = new Intent(activity, ProxyBillingActivity.class);
                            intent2.putExtra("BUY_INTENT", (PendingIntent) bundle2.getParcelable("BUY_INTENT"));
                            activity.startActivity(intent2);
                        } catch (TimeoutException | CancellationException e) {
                            com.google.android.gms.internal.play_billing.o_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                            BillingResult billingResult4 = BillingResults.serviceTimeout;
                            billingClient.logEvent(EventFactory.create(4, 2, billingResult4));
                            billingClient.notifyResult(billingResult4);
                            return;
                        } catch (Exception e) {
                            com.google.android.gms.internal.play_billing.o_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                            BillingResult billingResult2 = BillingResults.serviceDisconnected;
                            billingClient.logEvent(EventFactory.create(5, 2, billingResult2));
                            billingClient.notifyResult(billingResult2);
                            return;
                        }
                        BillingResult okResult = BillingResults.ok;
                    }
                } else {
                    com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                    BillingResult billingResult9 = BillingResults.extraParamsNotSupported;
                    billingClient.logEvent(EventFactory.create(18, 2, billingResult9));
                    billingClient.notifyResult(billingResult9);
                }
            }
        } else {
            // Reached when no purchases listener is registered; only the event is logged.
            billingClient.logEvent(EventFactory.create(12, 2, BillingResults.clientNotInitialized));
        }
    }

    /**
     * Reads the purchase token from "token", falling back to "purchaseToken". For example, JSON
     * holding only purchaseToken "abc" yields "abc"; JSON holding neither yields an empty string,
     * which the empty-token check below rejects. The checks run in order: not ready, empty token,
     * v9 not supported, submission failed. Each failure calls the consume listener directly with
     * its result and logs an event tagged 3.
     */
    public final void consumePurchase(Purchase purchase) {
        JSONObject purchaseJson = purchase.c;
        String token = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
        ParamsBuilder consumeParams;
        if (token != null) {
            consumeParams = new ParamsBuilder();
            consumeParams.value = token;
            BillingConnection billingClient;
            billingClient =  this.billingClient;
            BillingCallback consumeResponseListener = new BillingCallback(this,3);
            if (!billingClient.isReady()) {
                BillingResult serviceDisconnectedResult = BillingResults.serviceDisconnected;
                billingClient.logEvent(EventFactory.create(2, 3, serviceDisconnectedResult));
                consumeResponseListener.onSubscriptionCheck(serviceDisconnectedResult);
            } else if (TextUtils.isEmpty(consumeParams.value)) {
                com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Please provide a valid purchase token.");
                BillingResult emptyPurchaseTokenResult = BillingResults.invalidPurchaseToken;
                billingClient.logEvent(EventFactory.create(26, 3, emptyPurchaseTokenResult));
                consumeResponseListener.onSubscriptionCheck(emptyPurchaseTokenResult);
            } else if (!billingClient.v9Supported) {
                BillingResult unsupportedFeatureResult = BillingResults.apiNotSupported;
                billingClient.logEvent(EventFactory.create(27, 3, unsupportedFeatureResult));
                consumeResponseListener.onSubscriptionCheck(unsupportedFeatureResult);
            } else if (billingClient.submit(new BillingCallable(billingClient, consumeParams, consumeResponseListener, 6), 30000L,
                    new TimeoutTask(0, billingClient, consumeResponseListener), billingClient.backgroundHandler()) == null) {
                BillingResult billingResult = billingClient.timeoutResult();
                billingClient.logEvent(EventFactory.create(25, 3, billingResult));
                consumeResponseListener.onSubscriptionCheck(billingResult);
            }
        }else {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        // The logging runs after whichever consume branch was taken, whatever its outcome; the
        // token itself is never written to the log.
        JSONObject jsonObject = purchase.c;
        Log.d(logTag, "Purchase Token: <redacted>");
        Log.d(logTag, "Purchase Time: " + jsonObject.optLong("purchaseTime"));
        StringBuilder sb = new StringBuilder("Purchase OrderID: ");
        String orderId = jsonObject.optString("orderId");
        // An empty order ID is logged as "null" rather than as an empty string.
        sb.append(TextUtils.isEmpty(orderId) ? null : orderId);
        Log.d(logTag, sb.toString());
    }
}
