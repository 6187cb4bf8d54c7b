/*
 * Koin singleton definition that builds FirebaseDataSource from the Android Application;
 * StoreModule registers it under the DataSource type.
 */
package app.di2;

import android.app.Application;

import data.firebase.FirebaseDataSource;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DataSourceDefinition extends Lambda implements Function2 {
    public static final DataSourceDefinition INSTANCE = new DataSourceDefinition();

    public DataSourceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // androidApplication fails unless the context given to Koin at startup is an Application
        // and not just any Context.
        Application androidApplication = ModuleExtKt.androidApplication(single);
        Intrinsics.checkNotNullParameter(androidApplication, "context");
        return new FirebaseDataSource(androidApplication);
    }
}
