// Play Billing stand-in: the owned-purchases query; nothing is owned.
package com.android.billingclient.api;

import billing.BillingResponses;
import billing.PurchasesUpdateListener;

import java.util.Collections;
import java.util.concurrent.Callable;

public class QueryPurchasesCallable implements Callable<Void> {
    private final PurchasesUpdateListener listener;

    public QueryPurchasesCallable(BillingClientImpl client, String skuType, PurchasesUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        // Real Play Billing returns owned purchases; here always none.
        listener.onPurchasesUpdated(BillingResponses.OK, Collections.emptyList());
        return null;
    }
}
