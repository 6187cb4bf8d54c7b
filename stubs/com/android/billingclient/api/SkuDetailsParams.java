// Play Billing stand-in: product query parameters.
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
    /** The product type. */
    public String a;
    /** The product ids. */
    public List<String> b;
}
