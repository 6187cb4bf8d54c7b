package app.ui.filter;

import androidx.recyclerview.widget.RecyclerView;

import a6.g0_2;

import app.ui.binding.ImageRowBinding;

public final class ApplicationViewHolder extends RecyclerView.ViewHolder {
    public final ImageRowBinding binding;
    public final FilterMode mode;

    public ApplicationViewHolder(ImageRowBinding binding, FilterMode filterMode) {
        super(binding.rootView);
        // The mode is fixed for the holder's lifetime, and ItemClickListener casts it on every
        // click.
        g0_2.f(filterMode, "mode");
        this.binding = binding;
        this.mode = filterMode;
    }
}
