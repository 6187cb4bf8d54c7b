// Play Billing stand-in: purchase flow parameters.
package com.android.billingclient.api;

import java.util.List;

/**
 * Has no newBuilder(), unlike Play Billing.
 */
public class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public List<ProductDetails> f;
    public List<SkuDetails> g;
    public boolean h;
}
