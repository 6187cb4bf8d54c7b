/*
 * A RecyclerView row holder for one marker choice: the ChoiceRowBinding's primary layout is the
 * item view, and onItemClick is the callback that gets the chosen Marker. Equality, hash and text
 * form all read both fields, the way a data class would.
 */
package app.marker;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ChoiceRowBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MarkerItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * View type id 0 identifies item rows.
     */
    public static final int VIEW_TYPE = 0;

    public final ChoiceRowBinding binding;
    public final Function1<Marker, Unit> onItemClick;

    public MarkerItemViewHolder(ChoiceRowBinding binding, Function1<? super Marker, Unit> onItemClick) {
        // The binding's primary layout becomes itemView, so RecyclerView recycles that layout; a
        // null binding fails here, before the onItemClick check runs.
        super(binding.getPrimaryLayout());
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.binding = binding;
        // The unchecked cast is sound because the callback is only ever invoked with a Marker.
        this.onItemClick = (Function1<Marker, Unit>) onItemClick;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarkerItemViewHolder)) {
            return false;
        }

        MarkerItemViewHolder it = (MarkerItemViewHolder) other;
        if (!Intrinsics.areEqual(binding, it.binding)) {
            return false;
        }

        // Callbacks are compared with their own equals, so two holders over the same binding but
        // with different callback objects differ unless those callbacks define equals to match.
        if (!Intrinsics.areEqual(onItemClick, it.onItemClick)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a binding hash of 2 and a callback hash of 5 give 2 * 31 + 5 = 67.
        int i = binding.hashCode() * 31;
        return onItemClick.hashCode() + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MarkerItemViewHolder(binding=");
        sb.append(binding);
        sb.append(", onItemClick=");
        sb.append(onItemClick);
        sb.append(')');
        return sb.toString();
    }

}
