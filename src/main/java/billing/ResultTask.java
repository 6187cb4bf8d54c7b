/*
 * Runnable that reports a fixed error outcome to one of four kinds of callback, chosen by the
 * constructor that built it. Each constructor records a kind code from 0 to 3 along with the
 * target. run switches on that code, casts the target back and delivers
 * BillingResponses.ERROR_RESULT.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzu;

public final class ResultTask implements Runnable {

    public final Object target;

    public final int kind;

    public ResultTask(final ConnectionHolder holder) {
        this.kind = 0;
        this.target = holder;
    }

    public ResultTask(final ResultCallback consumeResponseListener) {
        this.kind = 1;
        this.target = consumeResponseListener;
    }

    public ResultTask(final PurchasesUpdateListener updateListener) {
        this.kind = 2;
        this.target = updateListener;
    }

    public ResultTask(final SkuDetailsListener skuDetailsResponseListener)  {
        this.kind = 3;
        this.target = skuDetailsResponseListener;
    }

    @Override
    public void run() {
        switch (this.kind)  {
            case 0:
                // The holder's state value and client are cleared before the error is reported, so
                // the holder is already reset when onResult runs.
                final ConnectionHolder holder = (ConnectionHolder) this.target;

                holder.state.value = 0;
                holder.state.client = null;
                holder.onResult(BillingResponses.ERROR_RESULT);

                break;

            case 1:
                // The target must be a ConsumeResponseListener, or the cast below throws
                // ClassCastException.
                final ResultCallback consumeResponseListener = (ResultCallback)this.target;

                ((ConsumeResponseListener) consumeResponseListener).listener.complete(BillingResponses.ERROR_RESULT);

                break;

            case 2:
                // The target must be a PurchasesUpdateListenerImpl; the error is paired with the
                // list from zzu.zzh as the purchases.
                final PurchasesUpdateListener updateListener = (PurchasesUpdateListener) this.target;

                ((PurchasesUpdateListenerImpl) updateListener).onPurchasesUpdated(
                    BillingResponses.ERROR_RESULT,
                    zzu.zzh()
                );

                break;

            default:
                // Kind 3 and any other code land here; the listener gets the error and a null
                // list, which SkuDetailsResult accepts.
                final SkuDetailsListener skuDetailsResponseListener = (SkuDetailsListener) this.target;

                ((SkuDetailsListenerImpl) skuDetailsResponseListener).onSkuDetailsResponse(BillingResponses.ERROR_RESULT, null);

                break;
        }
    }
}
