/*
 * Koin singleton definition that wraps the SharedPreferences singleton in AppSharedPrefImplement,
 * which DatabaseModule registers under the PreferenceStore type.
 */
package app.di2;

import android.content.SharedPreferences;

import app.prefs.AppSharedPrefImplement;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SharedPreferencesWrapperDefinition extends Lambda implements Function2 {
    public static final SharedPreferencesWrapperDefinition INSTANCE = new SharedPreferencesWrapperDefinition();

    public SharedPreferencesWrapperDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Resolves SharedPreferences by type; it fails unless a SharedPreferences definition is
        // loaded, and because that definition is a singleton the wrapper and any direct user of
        // SharedPreferences see the same instance.
        SharedPreferences sharedPreferences = (SharedPreferences) single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        return new AppSharedPrefImplement(sharedPreferences);
    }
}
