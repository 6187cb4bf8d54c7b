package app.di2;

import a6.g0_2;
import app.phrase.repository.PhraseRepository;
import phrase.content.single.PhraseContentHandler;

/**
 * Every invoke returns a new PhraseContentHandler. Only the PhraseRepository it wraps is looked
 * up, and that lookup passes no qualifier.
 */
public final class PhraseContentHandlerFactory extends q5.j_2 implements p5.p_2 {
    public static final PhraseContentHandlerFactory instance = new PhraseContentHandlerFactory();

    public PhraseContentHandlerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object it) {
        w7.a_2 $this$factory = (w7.a_2) receiver;
        t7.a_2 it2 = (t7.a_2) it;
        g0_2.f($this$factory, "$this$factory");
        g0_2.f(it2, "it");
        PhraseRepository phraseRepository = (PhraseRepository) $this$factory.a(q5.u_2.a(PhraseRepository.class), null, null);
        return new PhraseContentHandler(phraseRepository);
    }
}
