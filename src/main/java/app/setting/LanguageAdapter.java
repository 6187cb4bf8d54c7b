/*
 * RecyclerView adapter that shows one radio-button row per Language in the list it is given.
 * onCreateViewHolder inflates item_language and wraps its root and radio_selection child in a
 * ChoiceRowBinding. onBindViewHolder stores the row's Language on the LanguageViewHolder and sets
 * the button text. It checks the button only when that language is the one RuntimeLocaleChanger
 * currently reports.
 */
package app.setting;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.ChoiceRowBinding;
import com.prirolio.new_base.R;
import com.prirolio.new_base.utils.Language;
import com.prirolio.new_base.utils.RuntimeLocaleChanger;
import java.util.List;

/**
 * The raw Adapter type is why the holder is cast to LanguageViewHolder in onBindViewHolder.
 */
public final class LanguageAdapter extends RecyclerView.Adapter {
    public final List<Language> languages;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
        Intrinsics.checkNotNullParameter(languageHolder, "holder");
        // position is assumed to be within 0..size-1; list access throws otherwise.
        Language item = this.languages.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        // Assigned before setChecked, which can fire the SettingsCheckedListener installed by
        // LanguageViewHolder, so the holder already refers to this row's language when that
        // happens.
        languageHolder.selectedItem = item;
        ((RadioButton) languageHolder.binding.secondaryView).setText(item.displayName);
        ((RadioButton) languageHolder.binding.secondaryView).setChecked(RuntimeLocaleChanger.INSTANCE.getLanguage() == item);
    }

    @Override
    public int getItemCount() {
        // Read live from the stored list each time.
        return this.languages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        int id = R.id.radio_selection;
        RadioButton radioButton = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        // A layout without radio_selection fails immediately with the missing resource name rather
        // than at bind time.
        if (radioButton == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root must be a LinearLayout, or this cast throws.
        ChoiceRowBinding choiceRowBinding = new ChoiceRowBinding((LinearLayout) view, radioButton);
        return new LanguageViewHolder(choiceRowBinding);
    }

    public LanguageAdapter(List<? extends Language> languages) {
        // The caller's list is stored as given, not copied, so the adapter reflects later changes
        // to it.
        this.languages = (List<Language>) languages;
    }
}
