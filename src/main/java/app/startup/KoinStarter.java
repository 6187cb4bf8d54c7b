package app.startup;

import app.di2.AppModule;
import app.di2.CoreModule;
import app.di2.DatabaseModule;
import app.di2.RepositoryModule;
import app.di2.StoreModule;

import com.prirolio.new_base.app.App;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.module.Module;

/**
 * Runs on the Koin application given to startKoin: registers the App as Android context, then
 * loads five modules.
 */
public final class KoinStarter extends Lambda<Unit> implements Function1<KoinApplication, Unit> {
    public final App app;

    public KoinStarter(App app) {
        super(1);
        this.app = app;
    }

    @Override
    public Unit invoke(KoinApplication koinApplication) {
        Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
        // The context definition is loaded before the module list, so definitions in those modules
        // can resolve it. Both calls log their work at INFO level.
        KoinExtKt.androidContext(koinApplication, this.app);
        List<Module> modules = CollectionsKt.listOf(CoreModule.module, DatabaseModule.module, StoreModule.module, AppModule.appModule, RepositoryModule.module);
        koinApplication.modules(modules);
        return Unit.INSTANCE;
    }
}
