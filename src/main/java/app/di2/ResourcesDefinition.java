/*
 * Koin singleton definition that exposes the Application's Resources so consumers can resolve them
 * by type.
 */
package app.di2;

import android.app.Application;
import android.content.res.Resources;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ResourcesDefinition extends Lambda implements Function2 {
    public static final ResourcesDefinition INSTANCE = new ResourcesDefinition();

    public ResourcesDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // androidApplication fails unless Koin was started with an Application as its context; the
        // Resources object is fetched once here and then cached as a singleton.
        Application androidApplication = ModuleExtKt.androidApplication(single);
        Intrinsics.checkNotNullParameter(androidApplication, "app");
        Resources resources = androidApplication.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "app.resources");
        return resources;
    }
}
