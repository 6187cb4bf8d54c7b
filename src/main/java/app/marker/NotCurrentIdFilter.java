/*
 * Predicate over phrases that compares each id with the view model's phraseId, read at call time
 * rather than captured at construction.
 */
package app.marker;

import app.phrase.Phrase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotCurrentIdFilter extends Lambda implements Function1 {

    public final PhraseDetailViewModel viewModel;

    public NotCurrentIdFilter(PhraseDetailViewModel phraseDetailViewModel) {
        super(1);
        this.viewModel = phraseDetailViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Phrase phrase = (Phrase) obj;
        int id = phrase.getId();
        Integer phraseId = this.viewModel.phraseId;
        // Keeps every phrase except the one being edited.
        return Boolean.valueOf(phraseId == null || id != phraseId.intValue());
    }
}
