package app.startup;

import a6.g0_2;

import app.di2.AppModule;
import app.di2.CoreModule;
import app.di2.DatabaseModule;
import app.di2.RepositoryModule;
import app.di2.StoreModule;

import com.prirolio.new_base.app.App;

import f5.g_2;

import java.util.List;
import java.util.Map;

import p5.l_2;

import app.util.collection.j_2;

/**
 * Runs on the Koin application given to startKoin: registers the App as Android context, then
 * loads five modules.
 */
public final class KoinStarter extends j_2 implements l_2 {
    public final App app;

    public KoinStarter(App app) {
        super(1);
        this.app = app;
    }

    @Override
    public Object invoke(Object obj) {
        l7.d_2 koinApplication = (l7.d_2) obj;
        g0_2.f(koinApplication, "$this$startKoin");
        App androidContext = this.app;
        g0_2.f(koinApplication, "<this>");
        g0_2.f(androidContext, "androidContext");
        r7.c_2 logger = koinApplication.a.c;
        r7.b_2 infoLevel = r7.b_2.INFO;
        if (logger.d(infoLevel)) {
            koinApplication.a.c.c("[init] declare Android Context");
        }
        // The context definition is loaded before the module list, so definitions in those modules
        // can resolve it.
        koinApplication.a.a(g_2.u(x7.a_2.c(false, new g7.b_2(androidContext), 1)), true);
        int unusedShift = 4 << 5;
        List modules = g_2.v(new s7.a_2[]{CoreModule.module, DatabaseModule.module, StoreModule.module, AppModule.module, RepositoryModule.module});
        g0_2.f(modules, "modules");
        // Only with INFO logging on are modules loaded through the timing wrapper; otherwise they
        // load directly with the application's own flag.
        if (koinApplication.a.c.d(infoLevel)) {
            l7.c_2 code = new l7.c_2(koinApplication, modules);
            g0_2.f(code, "code");
            // Loads the modules while measuring how long it takes
            double doubleValue = ((Number) x7.a_2.b(code).d).doubleValue();
            int size = ((Map) koinApplication.a.b.b).size();
            koinApplication.a.c.c("loaded " + size + " definitions - " + doubleValue + " ms");
        } else {
            koinApplication.a.a(modules, koinApplication.b);
        }
        return e5.l_2.a;
    }
}
