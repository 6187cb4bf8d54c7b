package app.di2;

import a6.g0_2;
import phrase.content.ContentHandler;
import app.marker.PhraseDetailViewModel;
import app.model.PhraseType;
import app.phrase.repository.PhraseRepository;

/**
 * Builds a PhraseDetailViewModel whose ContentHandler is chosen by SINGLE_CONTENT's type name.
 * That name is the only difference from MultipleContentViewModelFactory.
 */
public final class SingleContentViewModelFactory extends q5.j_2 implements p5.p_2 {
    public static final SingleContentViewModelFactory instance = new SingleContentViewModelFactory();

    public SingleContentViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object it) {
        w7.a_2 $this$viewModel = (w7.a_2) receiver;
        t7.a_2 it2 = (t7.a_2) it;
        g0_2.f($this$viewModel, "$this$viewModel");
        g0_2.f(it2, "it");
        PhraseRepository phraseRepository = (PhraseRepository) $this$viewModel.a(q5.u_2.a(PhraseRepository.class), null, null);
        u7.b_2 qualifier = g6.a_2.q(PhraseType.SINGLE_CONTENT.getTypeName());
        // The handler must be registered under the same type name. Renaming
        // PhraseType.SINGLE_CONTENT's type name changes which ContentHandler this lookup asks for.
        ContentHandler contentHandler = (ContentHandler) $this$viewModel.a(q5.u_2.a(ContentHandler.class), qualifier, null);
        return new PhraseDetailViewModel(phraseRepository, contentHandler);
    }
}
