/*
 * Mirrors edits in the note field into the view model. After each change it asks contentHandler to
 * trim markers around the cursor and publishes the resulting text-and-number pair to
 * highlightedText. The other two TextWatcher callbacks are empty.
 */
package app.marker;

import android.text.Editable;
import android.text.TextWatcher;

import com.prirolio.new_base.utils.CommonUtils;
import com.prirolio.new_base.ui.phrase.PhraseDetailActivity;
import kotlin.Pair;
import kotlin.text.StringsKt;

public final class AnnotationTextWatcher implements TextWatcher {

    public final PhraseDetailActivity activity;

    public AnnotationTextWatcher(PhraseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        CharSequence charSequence;
        PhraseDetailActivity phraseDetailActivity = this.activity;
        PhraseDetailViewModel viewModel = phraseDetailActivity.viewModel;
        // The cursor position is read from edtNote rather than from the editable, so the pair
        // reflects that field's selection at the moment of the change.
        Pair<CharSequence, Integer> trimMarkersAt = viewModel.contentHandler.trimMarkersAt(phraseDetailActivity.getViewBinding().edtNote.getSelectionStart(), editable);
        CharSequence first = CommonUtils.getFirst(trimMarkersAt);
        Pair value = viewModel.highlightedText.getValue();
        if (value != null) {
            charSequence = (CharSequence) value.getFirst();
        } else {
            charSequence = null;
        }
        // contentEquals accepts null, so when highlightedText holds no pair yet, any text counts
        // as changed. Equal text leaves both contentHandler and the LiveData untouched, so writing
        // back the same text publishes nothing.
        if (!StringsKt.contentEquals(first, charSequence)) {
            viewModel.contentHandler.setEnabled(true);
            viewModel.highlightedText.setValue(trimMarkersAt);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
