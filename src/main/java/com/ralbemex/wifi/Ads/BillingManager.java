/*
 * Connects to Play Billing when it is constructed and turns the client's callbacks into calls on
 * one BillingListener. onBillingInitialized signals the connection is ready, and purchase and
 * restorePurchases both use the client after that. Results of the billing flow and of a restore
 * both pass through handlePurchase, which acknowledges new purchases and reports each product. A
 * listener can therefore hear about the same product from either path.
 */
package com.ralbemex.wifi.Ads;

import android.app.Activity;

import ads.splash.AcknowledgeListener;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.List;

/**
 * Wraps the Play Billing client for the remove-ads product and reports to a BillingListener.
 */
public class BillingManager implements PurchasesUpdatedListener {

    public static final String REMOVE_ADS_PRODUCT_ID = "remove_ads";
    public static String productId = REMOVE_ADS_PRODUCT_ID;

    public final BillingClient billingClient;
    public final BillingListener listener;

    public BillingManager(Activity activity, final BillingListener listener) {
        this.listener = listener;
        // The manager registers itself as the purchases listener, so billing-flow results arrive
        // in onPurchasesUpdated. enablePendingPurchases lets pending purchases through, and
        // handlePurchase then ignores them until they are purchased.
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only OK counts as ready. Any other code goes to onBillingError together with the
                // client's debug text.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    listener.onBillingInitialized();
                } else {
                    listener.onBillingError(billingResult.getResponseCode(), billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Looks the product up and launches the billing flow for it; the result comes back in
     * onPurchasesUpdated.
     */
    public void purchase(final Activity activity, String productId) {
        // Queries exactly one in-app product id, so a successful answer holds at most that one
        // entry.
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(productId))
                .setType(BillingClient.SkuType.INAPP)
                .build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            // A null or empty list means the store does not know the product. It is reported with
            // the query's own response code, which can itself be OK.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                    || skuDetailsList == null || skuDetailsList.isEmpty()) {
                listener.onBillingError(billingResult.getResponseCode(), billingResult.getDebugMessage());
                return;
            }
            // skuDetailsList.get(0) is the single entry for the one requested id.
            billingClient.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build());
        });
    }

    /**
     * Reports every owned purchase, then that the history is restored.
     */
    public void restorePurchases() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, purchases) -> {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
            // Runs after the loop even when no purchases are owned, so the listener always hears
            // that a restore ended.
            listener.onPurchaseHistoryRestored();
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A user cancel also arrives as a non-OK code and ends up in onBillingError. An OK code
        // with a null list is reported the same way.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            listener.onBillingError(billingResult.getResponseCode(), billingResult.getDebugMessage());
            return;
        }
        for (Purchase purchase : purchases) {
            handlePurchase(purchase);
        }
    }

    /**
     * Acknowledges a purchased item once and reports each of its products.
     */
    public void handlePurchase(Purchase purchase) {
        // Pending and unspecified states return here, so such a purchase is neither acknowledged
        // nor reported.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // Purchases that are already acknowledged, such as ones returned again by
        // restorePurchases, are not acknowledged twice but are still reported below.
        if (!purchase.isAcknowledged()) {
            // AcknowledgeListener, built with this manager, receives the acknowledge outcome. The
            // reporting below does not wait for it.
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build(), new AcknowledgeListener(this));
        }
        // One purchase can carry several product ids, and the listener gets one call per id with
        // the same Purchase.
        for (String sku : purchase.getSkus()) {
            listener.onProductPurchased(sku, purchase);
        }
    }

    public interface BillingListener {
        void onPurchaseHistoryRestored();

        void onBillingInitialized();

        void onBillingError(int errorCode, String error);

        void onProductPurchased(String productId, Purchase purchase);
    }
}
