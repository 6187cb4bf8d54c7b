/*
 * Row holder for an image row binding, which keeps the FilterMode whose callback the row's click
 * listener calls.
 */
package app.ui.filter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ImageRowBinding;

public final class ApplicationViewHolder extends RecyclerView.ViewHolder {
    public final ImageRowBinding binding;
    /**
     * ItemClickListener casts this to Selecting or Removing according to its own kind.
     */
    public final FilterMode mode;

    public ApplicationViewHolder(ImageRowBinding binding, FilterMode filterMode) {
        super(binding.rootView);
        Intrinsics.checkNotNullParameter(filterMode, "mode");
        this.binding = binding;
        this.mode = filterMode;
    }
}
