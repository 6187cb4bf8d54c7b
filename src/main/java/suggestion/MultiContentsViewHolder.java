package suggestion;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActivitySplashBinding;
import core.VoidValue;
import functions.BindingFactory;

/**
 * Holds a multiple-contents row binding and the click action given to each content line.
 */
public final class MultiContentsViewHolder extends RecyclerView.ViewHolder {
    public final ActivitySplashBinding binding;
    public final BindingFactory<String, VoidValue> onContentClick;

    public MultiContentsViewHolder(ActivitySplashBinding binding, BindingFactory<? super String, VoidValue> onContentClick) {
        // binding.root must be a LinearLayout, which holds for bindings built from
        // item_suggestion_multiple_contents.
        super((LinearLayout) binding.root);
        this.binding = binding;
        this.onContentClick = (BindingFactory<String, VoidValue>) onContentClick;
    }
}
