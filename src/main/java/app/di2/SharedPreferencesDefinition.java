/*
 * Koin singleton definition that opens the app's private SharedPreferences file named
 * shared_preference_local, which SharedPreferencesWrapperDefinition wraps as the PreferenceStore.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SharedPreferencesDefinition extends Lambda implements Function2 {
    public static final SharedPreferencesDefinition INSTANCE = new SharedPreferencesDefinition();

    public SharedPreferencesDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        Context androidContext = ModuleExtKt.androidContext(single);
        Intrinsics.checkNotNullParameter(androidContext, "context");
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app; a different file name
        // would start from empty preferences and leave the stored values unread.
        SharedPreferences sharedPreferences = androidContext.getSharedPreferences("shared_preference_local", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ontext.MODE_PRIVATE\n    )");
        return sharedPreferences;
    }
}
