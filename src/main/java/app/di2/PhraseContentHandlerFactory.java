/*
 * Koin factory lambda that builds a new PhraseContentHandler from the PhraseRepository resolved in
 * the calling scope. It is a factory rather than a singleton, so each resolution creates a fresh
 * handler around the shared repository. The parameter holder is checked for null but otherwise
 * ignored.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.phrase.repository.PhraseRepository;
import phrase.content.single.PhraseContentHandler;

public final class PhraseContentHandlerFactory extends Lambda implements Function2 {
    public static final PhraseContentHandlerFactory instance = new PhraseContentHandlerFactory();

    public PhraseContentHandlerFactory() {
        // Arity 2: receiver Scope plus ParametersHolder.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object it) {
        Scope $this$factory = (Scope) receiver;
        ParametersHolder it2 = (ParametersHolder) it;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it2, "it");
        // Resolved by type with no qualifier, so this factory needs an unnamed PhraseRepository
        // binding.
        PhraseRepository phraseRepository = (PhraseRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(PhraseRepository.class), null, null);
        return new PhraseContentHandler(phraseRepository);
    }
}
