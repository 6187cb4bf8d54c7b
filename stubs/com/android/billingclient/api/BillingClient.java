// Play Billing stand-in: the client type PlayBillingManager holds (BillingClientImpl is the only kind).
package com.android.billingclient.api;

public abstract class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    /** Whether the client is connected to the billing service. */
    public abstract boolean a();

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);
}
