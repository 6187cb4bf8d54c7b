package billing;

import a6.q_2;

/**
 * ResultTask delivers the error result straight to this class's callback.
 */
public final class ConsumeResponseListener implements ResultCallback {

    public final q_2<BillingResult> listener;

    public ConsumeResponseListener(final q_2<BillingResult> listener) {
        this.listener = listener;
    }
}
