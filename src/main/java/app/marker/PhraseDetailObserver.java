/*
 * Applies LiveData values to the phrase detail screen, with kind choosing which view a value
 * drives. Text fields are written only when their content differs, so a value that came from the
 * field itself is not set back over it. Other kinds refill the popup adapter, set the category
 * label, the action bar title and the auto-populate switch, or show and hide the banner ad.
 */
package app.marker;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import ads.AdManager;
import app.phrase.ListItem;
import app.phrase.Phrase;
import com.prirolio.new_base.utils.CommonUtils;
import com.prirolio.new_base.ui.phrase.PhraseDetailActivity;
import androidx.appcompat.app.ActionBar;
import kotlin.Pair;
import kotlin.text.StringsKt;

import java.util.List;

public final class PhraseDetailObserver implements Observer {

    public final PhraseDetailActivity activity;
    /**
     * 0 is the shortcut, 1 the note, 2 the popup list, 3 the category, 4 the title and 5 the
     * switch. Any other value takes the default banner branch and expects a Boolean.
     */
    public final int kind;

    public PhraseDetailObserver(PhraseDetailActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = 0;
        switch (this.kind) {
            case 0:
                PhraseDetailActivity activity2 = this.activity;
                String str = (String) obj;
                // contentEquals compares characters, so a String and the field's Editable holding
                // the same text count as equal.
                if (!StringsKt.contentEquals(activity2.getViewBinding().edtShortcut.getText(), str)) {
                    activity2.getViewBinding().edtShortcut.setText(str);
                    return;
                }
                return;
            case 1:
                PhraseDetailActivity phraseDetailActivity = this.activity;
                Pair pair = (Pair) obj;
                CharSequence charSequence = (CharSequence) pair.getFirst();
                int intValue = ((Number) pair.getSecond()).intValue();
                if (!StringsKt.contentEquals(phraseDetailActivity.getViewBinding().edtNote.getText(), charSequence)) {
                    phraseDetailActivity.getViewBinding().edtNote.setText(charSequence);
                    // The selection comes from the pair's second element and must lie within the
                    // new text, or setSelection throws IndexOutOfBoundsException.
                    phraseDetailActivity.getViewBinding().edtNote.setSelection(intValue);
                    return;
                }
                return;
            case 2:
                PhraseDetailActivity activity3 = this.activity;
                List<ListItem> list = (List<ListItem>) obj;
                ArrayAdapter<ListItem> arrayAdapter = activity3.popupAdapter;
                // Clearing before addAll replaces the whole list rather than appending to it;
                // notifyDataSetChanged then refreshes the adapter's views.
                arrayAdapter.clear();
                ArrayAdapter<ListItem> arrayAdapter2 = activity3.popupAdapter;
                arrayAdapter2.addAll(list);
                ArrayAdapter<ListItem> arrayAdapter3 = activity3.popupAdapter;
                arrayAdapter3.notifyDataSetChanged();
                return;
            case 3:
                PhraseDetailActivity activity4 = this.activity;
                ListItem listItem = (ListItem) obj;
                AppCompatTextView appCompatTextView = activity4.getViewBinding().tvCategory;
                CommonUtils.setCategoryText$default(appCompatTextView, listItem, false, 2);
                return;
            case 4:
                PhraseDetailActivity activity5 = this.activity;
                Phrase phrase = (Phrase) obj;
                ActionBar supportActionBar = activity5.getSupportActionBar();
                // getSupportActionBar returns null when the activity has no action bar, and then
                // the title is left alone.
                if (supportActionBar != null) {
                    supportActionBar.setTitle(phrase.getShortCut());
                    return;
                }
                return;
            case 5:
                PhraseDetailActivity activity6 = this.activity;
                Boolean bool = (Boolean) obj;
                SwitchCompat switchCompat = activity6.getViewBinding().swEnableAutoPopulate;
                switchCompat.setChecked(bool.booleanValue());
                return;
            default:
                PhraseDetailActivity activity7 = this.activity;
                Boolean bool2 = (Boolean) obj;
                boolean booleanValue = bool2.booleanValue();
                // False loads a new adaptive banner into the container and leaves it VISIBLE (0).
                // True empties the container and sets it GONE (8). Each false value creates
                // another AdManager and starts another load.
                if (!booleanValue) {
                    AdManager adManager = new AdManager(activity7, 0, 2);
                    FrameLayout frameLayout = activity7.getViewBinding().adViewContainer;
                    adManager.loadAdaptiveBanner(frameLayout);
                } else {
                    activity7.getViewBinding().adViewContainer.removeAllViews();
                }
                View adContainer = activity7.getViewBinding().adViewContainer;
                if (booleanValue) {
                    i = 8;
                }
                adContainer.setVisibility(i);
                return;
        }
    }
}
