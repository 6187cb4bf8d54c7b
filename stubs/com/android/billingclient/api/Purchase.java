// Play Billing stand-in: a purchase, only ever made by BillingClient.reportPurchaseForTest.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final String product;
    private final String token;
    boolean acknowledged;

    Purchase(String product, String token) {
        this.product = product;
        this.token = token;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return token;
    }

    public List<String> getProducts() {
        return Collections.singletonList(product);
    }
}
