/*
 * Shows phrase suggestions in a RecyclerView, using one row layout for single-content phrases and
 * another for multi-content ones. getItemViewType maps Single to 1 and Multiple to 2.
 * onCreateViewHolder inflates the matching layout, checks its required child views and wraps them
 * in the same binding class. onBindViewHolder fills in the shortcut, content, note and time, and
 * routes clicks through ClickHandler objects built around the item or the content string.
 */
package suggestion;

import android.util.AndroidRuntimeException;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActivitySplashBinding;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;
import app.phrase.FormattedPhrase;
import app.phrase.FormattedPhrase.Multiple;
import app.phrase.FormattedPhrase.Single;
import phrase.FormattedPhraseDiff;
import kotlin.text.StringsKt;

import com.prirolio.new_base.R;

import java.util.Objects;

public final class SuggestionListAdapter extends ListAdapter<FormattedPhrase, RecyclerView.ViewHolder> {

    /**
     * Read when a view holder is created and stored in it, so it must be set before rows are first
     * built; later changes do not reach holders that already exist.
     */
    public Function1<? super String, Unit> onSuggestionClick;

    public SuggestionListAdapter() {
        super(FormattedPhraseDiff.getSUGGESTION_ITEM_DIFF());
    }

    @Override
    public int getItemViewType(int position) {
        FormattedPhrase item = getItem(position);
        if (item instanceof Single) {
            return 1;
        } else if (item instanceof Multiple) {
            return 2;
        } else {
            // Any FormattedPhrase other than Single or Multiple is rejected here, before a holder
            // could be created.
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Object item = getItem(position);
        FormattedPhrase phrase = (FormattedPhrase) item;
        if (phrase instanceof Single) {
            Single singleFormatted = (Single) phrase;
            SingleContentViewHolder singleContentViewHolder = (SingleContentViewHolder) viewHolder;
            ActivitySplashBinding binding = singleContentViewHolder.binding;
            AppCompatTextView shortcutView = (AppCompatTextView) binding.tvShortcut;
            shortcutView.setText(singleFormatted.getShortcut());
            AppCompatTextView contentView = (AppCompatTextView) binding.content;
            contentView.setText(singleFormatted.getFormattedContent());
            AppCompatTextView noteView = (AppCompatTextView) binding.tvNote;
            // Visibility 0 is VISIBLE and 8 is GONE, so a blank or whitespace-only note removes
            // the note view from the layout.
            noteView.setVisibility(!StringsKt.isBlank(singleFormatted.getFormattedNote()) ? 0 : 8);
            ((AppCompatTextView) singleContentViewHolder.binding.tvNote).setText(singleFormatted.getFormattedNote());
            ((AppCompatTextView) singleContentViewHolder.binding.tvTime).setText(singleFormatted.getFormattedTime());
            // A new listener is set on every bind, so a recycled row never keeps the previous
            // item's click target.
            singleContentViewHolder.binding.getRoot().setOnClickListener(new ClickHandler(singleContentViewHolder, singleFormatted));
            return;
        }
        if (phrase instanceof Multiple) {
            Multiple multipleFormatted = (Multiple) phrase;
            MultiContentsViewHolder multiContentsViewHolder = (MultiContentsViewHolder) viewHolder;
            ActivitySplashBinding binding = multiContentsViewHolder.binding;
            ((AppCompatTextView) binding.tvShortcut).setText(multipleFormatted.getShortcut());
            ((LinearLayout) binding.content).removeAllViews();
            // Child views from an earlier bind were removed just above; without that, recycled
            // rows would pile up old content views. Each content string then gets its own inflated
            // TextView.
            for (String str : multipleFormatted.getFormattedContents()) {
                LinearLayout linearLayout = (LinearLayout) binding.content;
                Function1<String, Unit> onContentClick = multiContentsViewHolder.onContentClick;
                // Inflates with the application context wrapped in the app theme, so the content
                // views take that theme and not the parent's.
                ContextThemeWrapper themeWrapper = new ContextThemeWrapper(linearLayout.getContext().getApplicationContext(), R.style.Theme_New_base);
                View itemView = LayoutInflater.from(themeWrapper).inflate(R.layout.item_content_in_suggestion, linearLayout, false);
                Objects.requireNonNull(itemView, "rootView");
                TextView textView = (TextView) itemView;
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each content fills the row
                // width, takes its text's height and is spaced by the content margin below.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.bottomMargin = themeWrapper.getResources().getDimensionPixelOffset(R.dimen.content_margin);
                textView.setLayoutParams(layoutParams);
                textView.setText(str);
                // The handler gets the holder's callback together with this content's string, so
                // each entry of a multi-content row has its own listener.
                textView.setOnClickListener(new ClickHandler(onContentClick, str));
                linearLayout.addView(textView);
            }
            AppCompatTextView noteView = (AppCompatTextView) binding.tvNote;
            // Same rule as for single rows: a blank note hides the note view.
            noteView.setVisibility(!StringsKt.isBlank(multipleFormatted.getFormattedNote()) ? 0 : 8);
            ((AppCompatTextView) binding.tvNote).setText(multipleFormatted.getFormattedNote());
            ((AppCompatTextView) binding.tvTime).setText(multipleFormatted.getFormattedTime());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ActivitySplashBinding viewBinding;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Type 1 builds a single-content row. Each required child is looked up in turn, and
        // missingId records the one being checked, so the exception names the first view that is
        // absent.
        if (i == 1) {
            View view = inflater.inflate(R.layout.item_suggestion, viewGroup, false);
            int missingId = R.id.tvContent;
            AppCompatTextView contentView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvContent);
            if (contentView != null) {
                missingId = R.id.tvNote;
                AppCompatTextView noteView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvNote);
                if (noteView != null) {
                    missingId = R.id.tvShortcut;
                    AppCompatTextView shortcutView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvShortcut);
                    if (shortcutView != null) {
                        missingId = R.id.tvTime;
                        AppCompatTextView timeView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                        if (timeView != null) {
                            // The single layout's root is cast to ConstraintLayout, and the holder
                            // reaches it through getRoot.
                            viewBinding = new ActivitySplashBinding((ConstraintLayout) view, contentView, noteView, shortcutView, timeView);
                            return new SingleContentViewHolder(viewBinding, this.onSuggestionClick);
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else if (i == 2) {
            View view = inflater.inflate(R.layout.item_suggestion_multiple_contents, viewGroup, false);
            int missingId = R.id.contents_list;
            LinearLayout contentsList = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contents_list);
            if (contentsList != null) {
                missingId = R.id.tvNote;
                AppCompatTextView noteView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvNote);
                if (noteView != null) {
                    missingId = R.id.tvShortcut;
                    AppCompatTextView shortcutView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvShortcut);
                    if (shortcutView != null) {
                        missingId = R.id.tvTime;
                        AppCompatTextView timeView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                        if (timeView != null) {
                            // Rooted on a LinearLayout, which MultiContentsViewHolder casts its
                            // root to.
                            viewBinding = new ActivitySplashBinding((LinearLayout) view, contentsList, noteView, shortcutView, timeView);
                            return new MultiContentsViewHolder(viewBinding, this.onSuggestionClick);
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else {
            // Any other view type, including 0, ends in an exception that names the unsupported
            // value.
            AndroidRuntimeException exception = new AndroidRuntimeException("The viewType of  `" + i + "` doesn't support in SuggestionListAdapter");
            throw exception;
        }
    }
}
