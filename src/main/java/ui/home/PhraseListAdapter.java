/*
 * Binds Phrase items into one of two row layouts, chosen per item. getItemViewType maps the phrase
 * to a view type, onCreateViewHolder inflates the matching layout and wraps its views in a
 * PhraseRowBinding, and onBindViewHolder fills that binding from the phrase. Submitted lists are
 * diffed by PhraseDiffCallback. The three click callbacks are public fields set by the hosting
 * screen and read only at click time, so a callback set after binding still reaches rows already
 * on screen.
 */
package ui.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.phrase.ListItem;
import app.phrase.MultipleContentPhrase;
import app.phrase.Phrase;
import app.phrase.SingleContentPhrase;
import app.ui.binding.PhraseRowBinding;

import com.prirolio.new_base.utils.CommonUtils;

import com.prirolio.new_base.R;
import com.prirolio.new_base.ui.widget.MarkerTextView;

import kotlin.jvm.functions.Function1;

/**
 * Phrase list of the Home, Search and backup-preview screens. Single-content phrases show their
 * content, multiple-content phrases one line per content; every row shows the shortcut, the note
 * (when there is one), the category tag and the time.
 */
public final class PhraseListAdapter extends ListAdapter<Phrase, PhraseListAdapter.PhraseViewHolder> {
    /**
     * View types returned by getItemViewType and handed back to onCreateViewHolder.
     */
    public static final int SINGLE_CONTENT = 0;
    public static final int MULTIPLE_CONTENT = 1;

    /**
     * Each callback may be null. A null click callback ignores the tap, and a null long-click
     * callback leaves the press unconsumed.
     */
    public Function1 itemClickListener;
    public Function1 itemLongClickListener;
    public Function1 categoryClickListener;

    public PhraseListAdapter() {
        super(new PhraseDiffCallback());
    }

    @Override
    public int getItemViewType(int position) {
        // Any phrase that is not a MultipleContentPhrase gets the single layout.
        return getItem(position) instanceof MultipleContentPhrase ? MULTIPLE_CONTENT : SINGLE_CONTENT;
    }

    @NonNull
    @Override
    public PhraseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PhraseRowBinding binding;
        if (viewType == MULTIPLE_CONTENT) {
            View view = inflater.inflate(R.layout.item_phrase_multiple, parent, false);
            // The multiple layout has a contents container where the single layout has a content
            // text view. So the two constructor calls put different view types in the same
            // argument positions.
            binding = new PhraseRowBinding((LinearLayout) view, (LinearLayout) view.findViewById(R.id.layout_container),
                    (LinearLayout) view.findViewById(R.id.layout_contents), (AppCompatTextView) view.findViewById(R.id.tv_shortcut),
                    (MarkerTextView) view.findViewById(R.id.tv_note), (AppCompatTextView) view.findViewById(R.id.tv_category),
                    (AppCompatTextView) view.findViewById(R.id.tv_time));
        } else {
            View view = inflater.inflate(R.layout.item_phrase_single, parent, false);
            binding = new PhraseRowBinding((LinearLayout) view, (LinearLayout) view.findViewById(R.id.layout_container),
                    (AppCompatTextView) view.findViewById(R.id.tv_shortcut), (MarkerTextView) view.findViewById(R.id.tv_content),
                    (MarkerTextView) view.findViewById(R.id.tv_note), (AppCompatTextView) view.findViewById(R.id.tv_category),
                    (AppCompatTextView) view.findViewById(R.id.tv_time));
        }
        return new PhraseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PhraseViewHolder holder, int position) {
        Phrase phrase = getItem(position);
        PhraseRowBinding binding = holder.binding;
        binding.titleText.setText(phrase.getShortCut());
        // The note lives in a different binding field per layout. In single rows, marker is the
        // note and markerText is the content. In multiple rows, markerText is the note and marker
        // is the contents container.
        MarkerTextView note = binding.variant == SINGLE_CONTENT ? (MarkerTextView) binding.marker : binding.markerText;
        note.setText(phrase.getAnnotationNote());
        // An empty or null note is hidden with GONE, so it takes no space in the row.
        note.setVisibility(TextUtils.isEmpty(phrase.getAnnotationNote()) ? View.GONE : View.VISIBLE);
        if (phrase instanceof SingleContentPhrase) {
            binding.markerText.setText(((SingleContentPhrase) phrase).getAnnotationContent());
        } else if (phrase instanceof MultipleContentPhrase) {
            LinearLayout contents = (LinearLayout) binding.marker;
            // A recycled row still holds the lines of the phrase it showed before, so the
            // container is emptied first. Then one MarkerTextView is added per content, so two
            // contents give two lines.
            contents.removeAllViews();
            for (CharSequence content : ((MultipleContentPhrase) phrase).getAnnotationContents()) {
                MarkerTextView line = new MarkerTextView(contents.getContext(), null);
                line.setText(content);
                contents.addView(line);
            }
        }
        ListItem category = phrase.getCategory();
        CommonUtils.setCategoryText(binding.subtitleText, category, true);
        // The lambda captures the category of the phrase bound now, so a tap reports that row's
        // current category.
        binding.subtitleText.setOnClickListener(v -> {
            if (categoryClickListener != null) categoryClickListener.invoke(category);
        });
        binding.footerText.setText(phrase.getTimeFormatted());
        // Listeners are set again on every bind, so a recycled row reports the phrase it now
        // shows, not the earlier one.
        binding.getRoot().setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.invoke(phrase);
        });
        binding.getRoot().setOnLongClickListener(v -> {
            // False lets the long press fall through to default handling. True marks it consumed.
            if (itemLongClickListener == null) return false;
            itemLongClickListener.invoke(phrase);
            return true;
        });
    }

    public static final class PhraseViewHolder extends RecyclerView.ViewHolder {
        public final PhraseRowBinding binding;

        public PhraseViewHolder(PhraseRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static final class PhraseDiffCallback extends DiffUtil.ItemCallback<Phrase> {
        @Override
        public boolean areItemsTheSame(@NonNull Phrase oldItem, @NonNull Phrase newItem) {
            // Identity needs both the same id and the same concrete class. A single-content and a
            // multiple-content phrase with equal ids are different items and get a fresh row of
            // the right layout.
            return oldItem.getId() == newItem.getId() && oldItem.getClass() == newItem.getClass();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Phrase oldItem, @NonNull Phrase newItem) {
            // When Phrase.equals returns false, the row is rebound in place.
            return oldItem.equals(newItem);
        }
    }
}
