// Play Billing stand-in: one product id of a product query.
package com.android.billingclient.api;

public class SkuEntry {
    public final String a;

    public SkuEntry(String sku) {
        this.a = sku;
    }

    public static class Builder {
        public String b;
    }
}
