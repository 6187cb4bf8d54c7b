package app.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import a6.g0_2;

import com.prirolio.new_base.utils.Language;
import com.prirolio.new_base.utils.RuntimeLocaleChanger;

public class LanguageActivity extends e.c_2 {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // Uses the label declared for this activity, if any. A value of 0 means no label, and
            // a missing component is ignored, so the title stays unchanged in both cases.
            int labelRes = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).labelRes;
            if (labelRes != 0) {
                setTitle(labelRes);
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        i0.d_2.h(this).g(new LanguageListenerCoroutine(this, null));
    }

    @Override
    public void attachBaseContext(Context context) {
        // The locale is applied before the base context is attached, so resources resolve in the
        // chosen language.
        super.attachBaseContext(RuntimeLocaleChanger.INSTANCE.applyLocale(context));
    }

    public void onLanguageSelected(Language language) {
        g0_2.f(language, "language");
        // Recreating is what reloads the resources under the new locale, through
        // attachBaseContext.
        recreate();
    }
}
