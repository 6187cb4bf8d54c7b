// Play Billing stand-in: a product listing read from its JSON (no store lists one here).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    SkuDetails(String json) throws JSONException {
        this.b = new JSONObject(json);
    }

    /** The product type. */
    public String a() {
        return b.optString("type");
    }

    /** The package name. */
    public String b() {
        return b.optString("packageName");
    }
}
