/*
 * Koin calls invoke with the scope and the request's parameters. After null checks, it creates
 * PremiumViewModel reflectively and resolves its constructor arguments, such as the
 * PreferenceStore, from those parameters or the scope.
 */
package app.di2;

import androidx.lifecycle.ViewModel;

import app.premium.PremiumViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.instance.InstanceBuilderKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition for PremiumViewModel. RepositoryModule registers it as a factory, so every
 * request gets a new view model.
 */
public final class PremiumViewModelDefinition extends Lambda implements Function2 {
    /**
     * One shared instance serves every registration, since invoke keeps no state.
     */
    public static final PremiumViewModelDefinition INSTANCE = new PremiumViewModelDefinition();

    public PremiumViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope viewModel = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$factory");
        // Each check names the lambda's receiver and argument in its failure message.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        Object instanceResolver = InstanceBuilderKt.newInstance(viewModel, Reflection.getOrCreateKotlinClass(PremiumViewModel.class), parametersHolder);
        return (ViewModel) instanceResolver;
    }
}
