/*
 * Prebuilt BillingResult values, each created once during class initialization with a response
 * code and a debug message. Several share a code and differ only in message: 5 covers connecting,
 * empty SKU list, empty SKU type and invalid product type, and -2 covers each unsupported feature.
 * The instances are shared by all callers.
 */
package billing;

public final class BillingResponses {
    /** The result a listener gets when its request timed out (SERVICE_TIMEOUT). */
    public static final BillingResult ERROR_RESULT = new BillingResult();

    /**
     * Code 0 with an empty message is the success value.
     */
    public static final BillingResult OK = result(0, "");
    public static final BillingResult SERVICE_DISCONNECTED = result(-1, "Service connection is disconnected.");
    public static final BillingResult BILLING_UNAVAILABLE = result(3, "Billing service unavailable on device.");
    public static final BillingResult CLIENT_CONNECTING = result(5, "Client is already connecting.");
    public static final BillingResult EMPTY_SKU_LIST = result(5, "SKU list is empty.");
    public static final BillingResult EMPTY_SKU_TYPE = result(5, "SKU type is empty.");
    public static final BillingResult INVALID_PRODUCT_TYPE = result(5, "Invalid product type.");
    public static final BillingResult EXTRA_PARAMS_UNSUPPORTED = result(-2, "Extra params are not supported.");
    public static final BillingResult SUBSCRIPTIONS_UNSUPPORTED = result(-2, "Subscriptions are not supported.");
    public static final BillingResult MULTI_ITEM_UNSUPPORTED = result(-2, "Multi-item purchases are not supported.");
    public static final BillingResult OFFER_ID_TOKEN_UNSUPPORTED = result(-2, "Offer id tokens are not supported.");
    public static final BillingResult PRODUCT_DETAILS_UNSUPPORTED = result(-2, "Product details are not supported.");
    public static final BillingResult ALTERNATIVE_BILLING_UNSUPPORTED = result(-2, "Alternative billing is not supported.");
    public static final BillingResult ITEM_NOT_OWNED = result(8, "Item is not owned.");

    static {
        // Field initializers and this block run in source order, so ERROR_RESULT gets code -3 and
        // its message before class initialization finishes.
        ERROR_RESULT.responseCode = -3;
        ERROR_RESULT.debugMessage = "Timeout communicating with service.";
    }

    /**
     * Builds a fresh BillingResult per call, so no two constants share an instance.
     */
    private static BillingResult result(final int responseCode, final String debugMessage) {
        final BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }
}
