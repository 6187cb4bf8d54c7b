/*
 * Koin factory lambda for the home-screen view model. Constructor selection and argument
 * resolution are left to Koin's newInstance, which receives the receiver scope and the caller's
 * parameters. Adding or changing HomeViewModel constructor arguments therefore needs no edit here,
 * as long as Koin can resolve them.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.instance.InstanceBuilderKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import androidx.lifecycle.ViewModel;
import ui.home.HomeViewModel;

/**
 * Passes the HomeViewModel class and the incoming parameters on unchanged, then casts the result
 * to ViewModel.
 */
public final class NavigationViewModelFactory extends Lambda implements Function2 {
    public static final NavigationViewModelFactory instance = new NavigationViewModelFactory();

    public NavigationViewModelFactory() {
        // Arity 2: receiver Scope plus ParametersHolder.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object it) {
        Scope $this$factory = (Scope) receiver;
        ParametersHolder p = (ParametersHolder) it;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(p, "it");
        // newInstance fails if a constructor argument of HomeViewModel cannot be satisfied from
        // the scope or from p.
        return (ViewModel) InstanceBuilderKt.newInstance($this$factory, Reflection.getOrCreateKotlinClass(HomeViewModel.class), p);
    }
}
