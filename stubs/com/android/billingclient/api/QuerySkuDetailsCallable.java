// Play Billing stand-in: the product query; with no store it lists no product.
package com.android.billingclient.api;

import billing.BillingResponses;
import billing.SkuDetailsListener;

import java.util.List;
import java.util.concurrent.Callable;

public class QuerySkuDetailsCallable implements Callable<Void> {
    private final SkuDetailsListener listener;

    public QuerySkuDetailsCallable(BillingClientImpl client, String skuType, List<SkuEntry> skus, SkuDetailsListener listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.onSkuDetailsResponse(BillingResponses.BILLING_UNAVAILABLE, null);
        return null;
    }
}
