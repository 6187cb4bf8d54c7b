/*
 * Koin definition lambda that constructs the BackupRepository singleton registered in AppModule as
 * a BackupAndRestoreRepositoryImpl. When the singleton is first requested, the lambda takes the
 * Android context from the scope. It then resolves six collaborators by type, with no qualifier:
 * the Firebase-side DataSource, three DAOs, AppDatabase and Gson. The constructor receives Gson
 * before the DAOs. The incoming parameter holder is checked for null but otherwise unused.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.content.Context;
import backuprestore.BackupAndRestoreRepositoryImpl;
import com.google.gson.Gson;
import com.prirolio.new_base.data.local.db.AppDatabase;
import app.data.CategoryDao;
import app.data.NestedPhraseCrossRefDao;
import app.data.PhraseDao;
import data.firebase.DataSource;

public final class FirebaseRepositoryFactory extends Lambda implements Function2 {
    public static final FirebaseRepositoryFactory instance = new FirebaseRepositoryFactory();

    public FirebaseRepositoryFactory() {
        // Arity 2: receiver Scope plus ParametersHolder.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object it) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it2 = (ParametersHolder) it;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it2, "it");
        // Requires the Koin application to have been given an Android context.
        Context context = ModuleExtKt.androidContext($this$single);
        // Lookups run in this order, and the first type without a binding makes Koin throw, so
        // nothing is constructed on a partial set of dependencies.
        DataSource firebaseDataSource = (DataSource) $this$single.get(Reflection.getOrCreateKotlinClass(DataSource.class), null, null);
        PhraseDao phraseDao = (PhraseDao) $this$single.get(Reflection.getOrCreateKotlinClass(PhraseDao.class), null, null);
        CategoryDao categoryDao = (CategoryDao) $this$single.get(Reflection.getOrCreateKotlinClass(CategoryDao.class), null, null);
        NestedPhraseCrossRefDao nestedPhraseCrossRefDao = (NestedPhraseCrossRefDao) $this$single.get(Reflection.getOrCreateKotlinClass(NestedPhraseCrossRefDao.class), null, null);
        AppDatabase database = (AppDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        Gson gson = (Gson) $this$single.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
        Module appModule = AppModule.appModule;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(firebaseDataSource, "firebaseDataSource");
        Intrinsics.checkNotNullParameter(phraseDao, "phraseDao");
        Intrinsics.checkNotNullParameter(categoryDao, "categoryDao");
        Intrinsics.checkNotNullParameter(nestedPhraseCrossRefDao, "nestedPhraseCrossRefDao");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(gson, "gson");
        // Argument order differs from lookup order: gson comes third, ahead of the three DAOs and
        // the database.
        return new BackupAndRestoreRepositoryImpl(context, firebaseDataSource, gson, phraseDao, categoryDao, nestedPhraseCrossRefDao, database);
    }
}
