package app.di2;

import a6.g0_2;
import android.content.Context;
import appsetting.AppSettingRepositoryImpl;
import app.prefs.PreferenceStore;

/**
 * Builds the AppSettingRepositoryImpl registered in AppModule under AppSettingRepository. It needs
 * a Context along with the PreferenceStore, and both come from the receiver passed to invoke.
 */
public final class AppPrefsRepositoryFactory extends q5.j_2 implements p5.p_2 {
    public static final AppPrefsRepositoryFactory instance = new AppPrefsRepositoryFactory();

    public AppPrefsRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object it) {
        w7.a_2 $this$single = (w7.a_2) receiver;
        t7.a_2 it2 = (t7.a_2) it;
        g0_2.f($this$single, "$this$single");
        g0_2.f(it2, "it");
        Context context = g6.a_2.c($this$single);
        PreferenceStore appSharedPref = (PreferenceStore) $this$single.a(q5.u_2.a(PreferenceStore.class), null, null);
        s7.a_2 appModule = AppModule.appModule;
        g0_2.f(context, "context");
        g0_2.f(appSharedPref, "appSharedPref");
        return new AppSettingRepositoryImpl(context, appSharedPref);
    }
}
