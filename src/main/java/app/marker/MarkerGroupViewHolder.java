/*
 * Holds the text-pair binding for a marker group row and uses the binding's primary text view as
 * the row's item view. Equality, hash code and string form all depend only on the binding, so two
 * holders that share one binding compare equal.
 */
package app.marker;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextPairBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MarkerGroupViewHolder extends RecyclerView.ViewHolder {

    public final TextPairBinding binding;

    public MarkerGroupViewHolder(TextPairBinding binding) {
        super(binding.getPrimaryText());
        this.binding = binding;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarkerGroupViewHolder)) {
            return false;
        }
        MarkerGroupViewHolder it = (MarkerGroupViewHolder) other;
        // Holders compare equal exactly when their bindings are equal, which keeps this consistent
        // with hashCode.
        if (!Intrinsics.areEqual(binding, it.binding)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        TextPairBinding hashCode = binding;
        return hashCode.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MarkerGroupViewHolder(binding=");
        sb.append(binding);
        sb.append(')');
        return sb.toString();
    }
}
