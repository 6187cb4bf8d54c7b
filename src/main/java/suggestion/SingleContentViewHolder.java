/*
 * Holds the bound views and click callback for a suggestion row with a single content; the
 * callback is captured once, when the holder is built.
 */
package suggestion;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActivitySplashBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SingleContentViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    public final ActivitySplashBinding binding;
    public final Function1<String, Unit> onContentClick;

    public SingleContentViewHolder(ActivitySplashBinding binding, Function1<? super String, Unit> onContentClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onContentClick = (Function1<String, Unit>) onContentClick;
    }
}
