/*
 * Koin singleton definition that exposes the DAO returned by AppDatabase.nestedPhraseDao under the
 * NestedPhraseCrossRefDao type, taken from the shared database singleton.
 */
package app.di2;

import com.prirolio.new_base.data.local.db.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class NestedPhraseCrossRefDaoDefinition extends Lambda implements Function2 {
    public static final NestedPhraseCrossRefDaoDefinition INSTANCE = new NestedPhraseCrossRefDaoDefinition();

    public NestedPhraseCrossRefDaoDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Unqualified lookup by type; it fails unless a module registering AppDatabase, such as
        // DatabaseModule, is loaded, and it creates the database singleton on first use.
        AppDatabase database = (AppDatabase) single.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        Intrinsics.checkNotNullParameter(database, "database");
        return database.nestedPhraseDao();
    }
}
