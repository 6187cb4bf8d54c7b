/*
 * Koin definition lambda that builds the AppSettingRepository singleton registered in AppModule.
 * It is called with the resolving Scope and a parameter holder, and it ignores the parameters. It
 * takes the Android context and a PreferenceStore from that scope and passes both to
 * AppSettingRepositoryImpl.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.content.Context;
import appsetting.AppSettingRepositoryImpl;
import app.prefs.PreferenceStore;

public final class AppPrefsRepositoryFactory extends Lambda implements Function2 {
    public static final AppPrefsRepositoryFactory instance = new AppPrefsRepositoryFactory();

    public AppPrefsRepositoryFactory() {
        // Arity 2: receiver Scope plus ParametersHolder.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object it) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it2 = (ParametersHolder) it;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it2, "it");
        // Throws if the Koin application was started without an Android context.
        Context context = ModuleExtKt.androidContext($this$single);
        // Resolved by type with no qualifier; if no PreferenceStore is bound, Koin throws and no
        // repository is created.
        PreferenceStore appSharedPref = (PreferenceStore) $this$single.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
        Module appModule = AppModule.appModule;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appSharedPref, "appSharedPref");
        return new AppSettingRepositoryImpl(context, appSharedPref);
    }
}
