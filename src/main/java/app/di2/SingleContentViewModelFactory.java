/*
 * Koin view-model definition that builds a PhraseDetailViewModel for single-content phrases. It
 * resolves PhraseRepository by type and a ContentHandler named after PhraseType.SINGLE_CONTENT's
 * type name. MultipleContentViewModelFactory is identical apart from that name, so both produce
 * the same view-model class with a different handler behind it.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;
import phrase.content.ContentHandler;
import app.marker.PhraseDetailViewModel;
import app.model.PhraseType;
import app.phrase.repository.PhraseRepository;

public final class SingleContentViewModelFactory extends Lambda implements Function2 {
    public static final SingleContentViewModelFactory instance = new SingleContentViewModelFactory();

    public SingleContentViewModelFactory() {
        // Arity 2: receiver Scope plus ParametersHolder, which is not used.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object it) {
        Scope $this$viewModel = (Scope) receiver;
        ParametersHolder it2 = (ParametersHolder) it;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it2, "it");
        PhraseRepository phraseRepository = (PhraseRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PhraseRepository.class), null, null);
        // The ContentHandler lookup succeeds only if a handler was registered under exactly this
        // name; Koin throws otherwise.
        Qualifier qualifier = QualifierKt.named(PhraseType.SINGLE_CONTENT.getTypeName());
        ContentHandler contentHandler = (ContentHandler) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ContentHandler.class), qualifier, null);
        return new PhraseDetailViewModel(phraseRepository, contentHandler);
    }
}
