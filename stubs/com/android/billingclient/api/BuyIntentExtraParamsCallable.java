// Play Billing stand-in: the buy-intent request with extra parameters; with no store it answers billing unavailable.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class BuyIntentExtraParamsCallable implements Callable<Bundle> {
    private final BuyIntentCallable request;

    public BuyIntentExtraParamsCallable(BillingClientImpl client, int apiVersion, String sku, String skuType, BillingFlowParams params, Bundle extras) {
        this.request = new BuyIntentCallable(client, sku, skuType);
    }

    @Override
    public Bundle call() {
        return request.call();
    }
}
