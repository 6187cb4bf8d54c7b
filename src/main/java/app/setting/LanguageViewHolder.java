/*
 * Row holder for LanguageAdapter: it keeps the row's ChoiceRowBinding and the Language most
 * recently bound to it. Its constructor attaches a SettingsCheckedListener that receives this
 * holder, so check changes can be traced back to the row's language.
 */
package app.setting;

import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.ChoiceRowBinding;
import com.prirolio.new_base.utils.Language;
import app.marker.SettingsCheckedListener;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null until LanguageAdapter first binds this holder; rewritten on every bind as rows are
     * recycled.
     */
    public Language selectedItem;
    
    public final ChoiceRowBinding binding;
    
    /**
     * Single view-type value; the adapter does not override getItemViewType.
     */
    public static final int viewType=0;
    
    public LanguageViewHolder(final ChoiceRowBinding choiceRowBinding) {
        // The binding's root becomes the row view that RecyclerView manages.
        super(choiceRowBinding.getRoot());
        this.binding = choiceRowBinding;
        ((RadioButton) choiceRowBinding.secondaryView).setOnCheckedChangeListener(new SettingsCheckedListener(this));
    }
}
