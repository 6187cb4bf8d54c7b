/*
 * Value type built from a billing error code and a message.
 */
package billing;

public final class BillingErrorInfo {

    public BillingErrorInfo(final int code, final String message) {}

}
