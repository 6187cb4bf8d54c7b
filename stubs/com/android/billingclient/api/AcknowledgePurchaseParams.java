// Play Billing stand-in: acknowledgement parameters.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    private final String token;

    private AcknowledgePurchaseParams(String token) {
        this.token = token;
    }

    public String getPurchaseToken() {
        return token;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String token;

        public Builder setPurchaseToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * A null token is kept here; Play Billing's build throws instead.
         */
        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(token);
        }
    }
}
