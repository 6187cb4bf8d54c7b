/*
 * Immutable value pairing a billing result with the SKU details it returned, where the details
 * list may be null.
 */
package billing;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.RecentlyNonNull;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class SkuDetailsResult {
    public final List skuDetailsList;

    /**
     * Only the billing result is marked non-null; the details list may be null.
     */
    public SkuDetailsResult(@RecentlyNonNull BillingResult billingResult, List<? extends SkuDetails> skuDetailsList) {

        this.billingResult = billingResult;
        this.skuDetailsList = skuDetailsList;
    }

    public final BillingResult billingResult;

    @Override
    public boolean equals(@RecentlyNonNull Object object) {
        if (this != object) {
            if (object instanceof SkuDetailsResult) {
                SkuDetailsResult other = (SkuDetailsResult)object;
                // areEqual treats two null lists as equal, so results with no list compare by
                // billing result alone.
                if (Intrinsics.areEqual(this.billingResult, other.billingResult) && Intrinsics.areEqual(this.skuDetailsList, other.skuDetailsList)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = this.billingResult.hashCode() * 31;
        List list = this.skuDetailsList;
        // A null list contributes 0, so a billing hash of 3 with a null list hashes to 93.
        return result + (list == null ? 0 : list.hashCode());
    }

    @Override
    public String toString() {
        return "SkuDetailsResult(billingResult=" + this.billingResult + ", skuDetailsList=" + this.skuDetailsList + ")";
    }
}
