/*
 * Base activity that sets up each screen in the chosen language. attachBaseContext wraps the
 * incoming context through RuntimeLocaleChanger, so resources resolve in the stored locale.
 * onCreate reapplies the manifest label as the title and starts collecting language changes.
 * onLanguageSelected recreates the activity, which runs attachBaseContext again with the new
 * locale.
 */
package app.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.prirolio.new_base.utils.Language;
import com.prirolio.new_base.utils.RuntimeLocaleChanger;

import kotlin.jvm.internal.Intrinsics;

public class LanguageActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // The label resource is read from the activity's manifest entry and passed to
            // setTitle, so the title resolves against the locale-wrapped context.
            int labelRes = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).labelRes;
            // A labelRes of 0 means the activity declares no label resource, so the current title
            // is kept.
            if (labelRes != 0) {
                setTitle(labelRes);
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        // launchWhenCreated runs the collection only while the lifecycle is at least CREATED.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated((scope, continuation) -> CollectLanguageChangesKt.collectLanguageChanges(this, continuation));
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(RuntimeLocaleChanger.INSTANCE.applyLocale(context));
    }

    public void onLanguageSelected(Language language) {
        Intrinsics.checkNotNullParameter(language, "language");
        recreate();
    }
}
