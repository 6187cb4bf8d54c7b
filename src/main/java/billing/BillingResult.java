/*
 * Pairs a billing response code with a debug message and renders both as one readable line.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzb;

public final class BillingResult {
    public int responseCode;

    public String debugMessage;

    @Override
    public String toString() {
        final String responseToString = zzb.zzk(this.responseCode);
        final String debugMessage = this.debugMessage;

        final int responseLength = String.valueOf(responseToString).length();
        final int debugLength = String.valueOf(debugMessage).length();

        // The capacity is exact: the two fixed labels are 15 and 17 characters, giving 32, and
        // String.valueOf counts a null field as the four characters that append writes.
        return new StringBuilder(responseLength + 32 + debugLength)
            .append("Response Code: ")
            .append(responseToString)
            .append(", Debug Message: ")
            .append(debugMessage)
            .toString();
    }
}
