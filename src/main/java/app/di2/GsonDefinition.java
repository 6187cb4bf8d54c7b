/*
 * Koin singleton definition that builds the shared Gson instance, with custom adapters for
 * primitive fields and snake_case field naming.
 */
package app.di2;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import json.adapters.BooleanAdapter;
import json.adapters.DoubleAdapter;
import json.adapters.IntegerAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class GsonDefinition extends Lambda implements Function2 {
    public static final GsonDefinition INSTANCE = new GsonDefinition();

    public GsonDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        BooleanAdapter booleanAdapter = new BooleanAdapter();
        IntegerAdapter integerAdapter = new IntegerAdapter();
        DoubleAdapter doubleAdapter = new DoubleAdapter();
        // The adapters are keyed to the primitive types boolean, int and double, so boxed Boolean,
        // Integer and Double fields keep Gson's default handling; the naming policy maps a Java
        // field such as phraseCount to the JSON key phrase_count, both when writing and when
        // reading.
        Gson create = new GsonBuilder().registerTypeAdapter(Boolean.TYPE, booleanAdapter).registerTypeAdapter(Integer.TYPE, integerAdapter).registerTypeAdapter(Double.TYPE, doubleAdapter).setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        Intrinsics.checkNotNullExpressionValue(create, "GsonBuilder()\n        .r…SCORES)\n        .create()");
        return create;
    }
}
