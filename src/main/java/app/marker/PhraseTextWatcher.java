/*
 * Copies edits from the shortcut field into viewModel.shortcutText and marks contentHandler
 * enabled. The other two TextWatcher callbacks are empty.
 */
package app.marker;

import android.text.Editable;
import android.text.TextWatcher;

import com.prirolio.new_base.ui.phrase.PhraseDetailActivity;

import java.util.Objects;

public final class PhraseTextWatcher implements TextWatcher {

    public final PhraseDetailActivity activity;

    public PhraseTextWatcher(PhraseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        PhraseDetailViewModel phraseDetailViewModel = this.activity.viewModel;
        String str = phraseDetailViewModel.shortcutText.getValue();
        String valueOf = String.valueOf(editable);
        // String.valueOf turns a null editable into the text "null", and the separate null check
        // keeps that from being stored. Equal text writes nothing and leaves contentHandler as it
        // was.
        if (!Objects.equals(str, valueOf) && editable != null) {
            PhraseDetailViewModel phraseDetailViewModel2 = this.activity.viewModel;
            String str2 = editable.toString();
            phraseDetailViewModel2.shortcutText.setValue(str2);
            phraseDetailViewModel2.contentHandler.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
