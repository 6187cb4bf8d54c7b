/*
 * Callback pair a caller receives when a billing connection finishes setting up or is lost.
 */
package billing;

public interface BillingSetupListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
