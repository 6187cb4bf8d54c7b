// Play Billing stand-in: the billing service connection; it speaks no store protocol, so setup ends unavailable.
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import billing.BillingResponses;
import billing.BillingSetupListener;

public class BillingServiceConnection implements ServiceConnection {
    public final Object a = new Object();
    /** Set once the client is ended: the listener hears nothing more. */
    public boolean b;
    public BillingSetupListener c;
    private final BillingClientImpl client;

    public BillingServiceConnection(BillingClientImpl client, BillingSetupListener listener) {
        this.client = client;
        this.c = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.e.unbindService(this);
        client.g = null;
        client.a = 0;
        synchronized (a) {
            if (!b && c != null) {
                c.onBillingSetupFinished(BillingResponses.BILLING_UNAVAILABLE);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.f = null;
        client.a = 0;
        synchronized (a) {
            if (!b && c != null) {
                c.onBillingServiceDisconnected();
            }
        }
    }
}
