package billing;

public final class BillingResponses {
    /** The result a listener gets when its request timed out (SERVICE_TIMEOUT). */
    public static final BillingResult ERROR_RESULT = new BillingResult();

    static {
        ERROR_RESULT.responseCode = -3;
        ERROR_RESULT.debugMessage = "Timeout communicating with service.";
    }
}
