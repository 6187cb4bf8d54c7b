/*
 * Koin singleton definition that wires BlacklistRepositoryImpl from two dependencies: the Android
 * context registered with Koin and the BlacklistDao resolved from the same scope.
 */
package app.di2;

import android.content.Context;

import app.blacklist.repository.BlacklistRepositoryImpl;
import app.data.BlacklistDao;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class BlacklistRepositoryDefinition extends Lambda implements Function2 {
    public static final BlacklistRepositoryDefinition INSTANCE = new BlacklistRepositoryDefinition();

    public BlacklistRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Fails if Koin was started without an Android context.
        Context androidContext = ModuleExtKt.androidContext(single);
        // Resolving the DAO also creates the AppDatabase singleton on first use, since the DAO
        // definition itself looks up the database; the lookup fails if no BlacklistDao definition
        // is loaded.
        BlacklistDao blacklistDao = (BlacklistDao) single.get(Reflection.getOrCreateKotlinClass(BlacklistDao.class), null, null);
        Intrinsics.checkNotNullParameter(androidContext, "context");
        Intrinsics.checkNotNullParameter(blacklistDao, "blacklistDao");
        return new BlacklistRepositoryImpl(androidContext, blacklistDao);
    }
}
