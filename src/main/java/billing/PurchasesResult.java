/*
 * Immutable value pairing a billing result with the purchases it returned, with value-based
 * equality, hashing and text form.
 */
package billing;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.RecentlyNonNull;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchasesResult {
    public final List purchasesList;

    /**
     * Both arguments are expected to be non-null, because hashCode dereferences both fields
     * without a null check.
     */
    public PurchasesResult(@RecentlyNonNull BillingResult billingResult, @RecentlyNonNull List<? extends Purchase> purchasesList) {

        this.billingResult = billingResult;
        this.purchasesList = purchasesList;
    }

    public final BillingResult billingResult;

    @Override
    public boolean equals(@RecentlyNonNull Object object) {
        if (this != object) {
            if (object instanceof PurchasesResult) {
                PurchasesResult other = (PurchasesResult)object;
                // areEqual is null-safe, so two results are equal when both fields match by
                // equals.
                if (Intrinsics.areEqual(this.billingResult, other.billingResult) && Intrinsics.areEqual(this.purchasesList, other.purchasesList)) {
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
        // Hash is 31 * billingResult hash + purchasesList hash, so hashes 2 and 5 give 67.
        int result = this.billingResult.hashCode() * 31;
        return this.purchasesList.hashCode() + result;
    }

    @Override
    public String toString() {
        return "PurchasesResult(billingResult=" + this.billingResult + ", purchasesList=" + this.purchasesList + ")";
    }
}
