// Play Billing stand-in: the purchases-updated receiver; a broadcast carries a result code only, never a purchase.
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.play_billing.zzb;

import billing.BillingResult;
import billing.PurchasesUpdateListener;

public class PurchasesBroadcastReceiver extends BroadcastReceiver {
    public final PurchasesUpdateListener a;
    /** Whether the receiver is registered. */
    public boolean b;
    public final BillingBroadcastManager c;

    PurchasesBroadcastReceiver(BillingBroadcastManager manager, PurchasesUpdateListener listener) {
        this.c = manager;
        this.a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BillingResult result = new BillingResult();
        result.responseCode = zzb.zzb(intent.getExtras(), "BillingBroadcastManager");
        result.debugMessage = zzb.zzj(intent.getExtras(), "BillingBroadcastManager");
        a.onPurchasesUpdated(result, null);
    }
}
