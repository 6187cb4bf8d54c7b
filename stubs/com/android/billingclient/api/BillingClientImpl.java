// Play Billing stand-in: no store is reachable, so setup ends unavailable, nothing is owned and a purchase never completes; only a test's reportPurchaseForTest call reports one.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import billing.BillingResponses;
import billing.BillingResult;
import billing.BillingThreadFactory;
import billing.PurchasesUpdateListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONObject;

public class BillingClientImpl extends BillingClient {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public final String b = "5.0.0";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final BillingBroadcastManager d;
    public final Context e;
    /** The bound billing service; this stand-in never holds one. */
    public IBinder f;
    public BillingServiceConnection g;
    /** Features the billing service supports; none without a service. */
    public boolean h, j, k, m, n, o, p, q, r;
    public ExecutorService s;

    private final List<Purchase> reported = new ArrayList<>();

    public BillingClientImpl(boolean enablePendingPurchases, Context context, PurchasesUpdateListener listener) {
        this.e = context.getApplicationContext();
        this.d = new BillingBroadcastManager(this.e, listener);
    }

    @Override
    public boolean a() {
        return a == 2 && f != null;
    }

    /** The handler a request's timeout runs on. */
    public Handler b() {
        return c;
    }

    /** Reports a failed request to the purchases listener. */
    public void c(final BillingResult result) {
        c.post(() -> d.d.a.onPurchasesUpdated(result, null));
    }

    /** The result of a request that could not be started. */
    public BillingResult d() {
        return BillingResponses.SERVICE_DISCONNECTED;
    }

    /** Runs the request on the billing thread; past the timeout it is cancelled and onTimeout runs on the handler. */
    public Future<?> f(Callable<?> callable, long timeout, final Runnable onTimeout, Handler handler) {
        if (s == null) {
            s = Executors.newFixedThreadPool(1, new BillingThreadFactory(this));
        }
        try {
            final Future<?> future = s.submit(callable);
            handler.postDelayed(() -> {
                if (!future.isDone() && future.cancel(true) && onTimeout != null) {
                    onTimeout.run();
                }
            }, timeout);
            return future;
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        for (Purchase purchase : reported) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.acknowledged = true;
                listener.onAcknowledgePurchaseResponse(BillingResponses.OK);
                return;
            }
        }
        listener.onAcknowledgePurchaseResponse(BillingResponses.ITEM_NOT_OWNED);
    }

    /** Test-only: reports a completed purchase of the product to the purchases listener. */
    public Purchase reportPurchaseForTest(String productId) {
        Map<String, Object> json = new HashMap<>();
        json.put("productId", productId);
        json.put("purchaseToken", "test-token-" + (reported.size() + 1));
        json.put("purchaseState", Purchase.PurchaseState.PURCHASED);
        Purchase purchase = new Purchase(new JSONObject(json));
        reported.add(purchase);
        d.d.a.onPurchasesUpdated(BillingResponses.OK, Collections.singletonList(purchase));
        return purchase;
    }
}
