/*
 * Koin factory lambda that wraps the PhraseRepository resolved from the calling scope in a new
 * MultipleContentsHandler. It creates one per resolution. The parameter holder, here named worker,
 * is checked for null and otherwise ignored.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import multiplecontents.MultipleContentsHandler;
import app.phrase.repository.PhraseRepository;

public final class ViewModelUseCaseFactory extends Lambda implements Function2 {
    public static final ViewModelUseCaseFactory instance = new ViewModelUseCaseFactory();

    public ViewModelUseCaseFactory() {
        // Arity 2: receiver Scope plus ParametersHolder.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object it) {
        Scope $this$factory = (Scope) receiver;
        ParametersHolder worker = (ParametersHolder) it;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(worker, "it");
        // The lookup returns Object, and the cast in the next line fails if the binding yields a
        // different type.
        Object object = $this$factory.get(Reflection.getOrCreateKotlinClass(PhraseRepository.class), null, null);
        return new MultipleContentsHandler((PhraseRepository) object);
    }
}
