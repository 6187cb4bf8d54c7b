// Play Billing stand-in: no store is reachable here, so nothing is owned and a purchase never completes; only a test's reportPurchaseForTest call reports one.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billing.BillingResult;
import billing.BillingSetupListener;
import billing.PurchasesUpdateListener;
import billing.SkuDetailsListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
    }

    private static BillingClient lastClient;
    private static final List<Purchase> purchases = new ArrayList<>();

    private final PurchasesUpdateListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdateListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdateListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdateListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            lastClient = new BillingClient(listener);
            return lastClient;
        }
    }

    static BillingResult result(int code, String message) {
        BillingResult result = new BillingResult();
        result.responseCode = code;
        result.debugMessage = message;
        return result;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingSetupListener setupListener) {
        ready = true;
        setupListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsListener skuListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku));
        }
        skuListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details);
    }

    /** No store to buy from: the flow fails at once and the listener hears of it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final BillingResult failure = result(BillingResponseCode.BILLING_UNAVAILABLE, "No store is available to complete a purchase.");
        main.post(() -> listener.onPurchasesUpdated(failure, null));
        return failure;
    }

    public void queryPurchasesAsync(String skuType, PurchasesUpdateListener purchasesListener) {
        purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), new ArrayList<>(purchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.acknowledged = true;
            }
        }
        ackListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
    }

    /** Test-only: the last built client reports a completed purchase of the product. */
    public static Purchase reportPurchaseForTest(String productId) {
        Purchase purchase = new Purchase(productId, "test-token-" + (purchases.size() + 1));
        purchases.add(purchase);
        lastClient.listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
        return purchase;
    }

    /** Test-only: forgets the purchases reported so far. */
    public static void resetForTest() {
        purchases.clear();
    }
}
