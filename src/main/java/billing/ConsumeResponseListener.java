/*
 * Holds the deferred that a consume request completes with its BillingResult.
 */
package billing;

import kotlinx.coroutines.CompletableDeferred;

public final class ConsumeResponseListener implements ResultCallback {

    public final CompletableDeferred<BillingResult> listener;

    public ConsumeResponseListener(final CompletableDeferred<BillingResult> listener) {
        this.listener = listener;
    }
}
