// Play Billing stand-in: holds the purchases receiver and its registration.
package com.android.billingclient.api;

import android.content.Context;

import billing.PurchasesUpdateListener;

public class BillingBroadcastManager {
    public final Context c;
    public final PurchasesBroadcastReceiver d;

    BillingBroadcastManager(Context context, PurchasesUpdateListener listener) {
        this.c = context;
        this.d = new PurchasesBroadcastReceiver(this, listener);
    }

    /** Unregisters the receiver if it is registered. */
    public void b() {
        if (d.b) {
            c.unregisterReceiver(d);
            d.b = false;
        }
    }
}
