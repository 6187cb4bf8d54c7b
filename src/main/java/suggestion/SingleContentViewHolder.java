package suggestion;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActivitySplashBinding;
import core.VoidValue;
import functions.BindingFactory;

/**
 * Holds a single-content row binding and the suggestion click action.
 */
public final class SingleContentViewHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter does not read this field. It uses 1 as the view type for single-content rows.
     */
    public static final int viewType = 0;

    public final ActivitySplashBinding binding;
    public final BindingFactory<String, VoidValue> onContentClick;

    public SingleContentViewHolder(ActivitySplashBinding binding, BindingFactory<? super String, VoidValue> onContentClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onContentClick = (BindingFactory<String, VoidValue>) onContentClick;
    }
}
