/*
 * Koin view-model definition that builds a PhraseDetailViewModel for multiple-content phrases. It
 * resolves PhraseRepository by type. It then resolves a ContentHandler named after
 * PhraseType.MULTIPLE_CONTENT's type name. SingleContentViewModelFactory differs only in that
 * name, so the handler bound under the matching name is what separates the two view models.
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

public final class MultipleContentViewModelFactory extends Lambda implements Function2 {
    public static final MultipleContentViewModelFactory instance = new MultipleContentViewModelFactory();

    public MultipleContentViewModelFactory() {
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
        // The qualifier comes from the enum's type name at call time, so only a ContentHandler
        // registered under exactly that name satisfies the next lookup; otherwise Koin throws.
        Qualifier qualifier = QualifierKt.named(PhraseType.MULTIPLE_CONTENT.getTypeName());
        ContentHandler contentHandler = (ContentHandler) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ContentHandler.class), qualifier, null);
        return new PhraseDetailViewModel(phraseRepository, contentHandler);
    }
}
