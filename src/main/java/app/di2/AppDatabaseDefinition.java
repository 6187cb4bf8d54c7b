/*
 * Koin singleton definition that builds the Room AppDatabase from the Android context registered
 * with Koin, leaving all database configuration to DatabaseModule.createDatabase.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AppDatabaseDefinition extends Lambda implements Function2 {
    public static final AppDatabaseDefinition INSTANCE = new AppDatabaseDefinition();

    public AppDatabaseDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // androidContext fails if Koin was started without an Android context; because
        // DatabaseModule registers this definition as a singleton, Koin caches the result and runs
        // this only once.
        return DatabaseModule.createDatabase(ModuleExtKt.androidContext(single));
    }
}
