/*
 * Holds the bound views and the content click callback for a suggestion row that has several
 * contents.
 */
package suggestion;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActivitySplashBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiContentsViewHolder extends RecyclerView.ViewHolder {
    public final ActivitySplashBinding binding;
    public final Function1<String, Unit> onContentClick;

    public MultiContentsViewHolder(ActivitySplashBinding binding, Function1<? super String, Unit> onContentClick) {
        // The root must be a LinearLayout, as the adapter's multiple-contents binding provides;
        // the callback is narrowed so it can be invoked with a String.
        super((LinearLayout) binding.root);
        this.binding = binding;
        this.onContentClick = (Function1<String, Unit>) onContentClick;
    }
}
