// Play Billing stand-in: a purchase, only ever made by BillingClientImpl.reportPurchaseForTest.
package com.android.billingclient.api;

import org.json.JSONObject;

public class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    /** The purchase's JSON. */
    public final JSONObject c;
    boolean acknowledged;

    Purchase(JSONObject json) {
        this.c = json;
    }

    public int getPurchaseState() {
        return c.optInt("purchaseState");
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return c.optString("purchaseToken");
    }
}
