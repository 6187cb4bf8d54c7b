package app.di2;

import a6.g0_2;
import phrase.content.ContentHandler;
import app.marker.PhraseDetailViewModel;
import app.model.PhraseType;
import app.phrase.repository.PhraseRepository;

/**
 * Same as SingleContentViewModelFactory except that the ContentHandler lookup uses
 * MULTIPLE_CONTENT's type name.
 */
public final class MultipleContentViewModelFactory extends q5.j_2 implements p5.p_2 {
    public static final MultipleContentViewModelFactory instance = new MultipleContentViewModelFactory();

    public MultipleContentViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object it) {
        w7.a_2 $this$viewModel = (w7.a_2) receiver;
        t7.a_2 it2 = (t7.a_2) it;
        g0_2.f($this$viewModel, "$this$viewModel");
        g0_2.f(it2, "it");
        PhraseRepository phraseRepository = (PhraseRepository) $this$viewModel.a(q5.u_2.a(PhraseRepository.class), null, null);
        u7.b_2 qualifier = g6.a_2.q(PhraseType.MULTIPLE_CONTENT.getTypeName());
        // The handler must be registered under MULTIPLE_CONTENT's type name. Both factories return
        // the same PhraseDetailViewModel class.
        ContentHandler contentHandler = (ContentHandler) $this$viewModel.a(q5.u_2.a(ContentHandler.class), qualifier, null);
        return new PhraseDetailViewModel(phraseRepository, contentHandler);
    }
}
