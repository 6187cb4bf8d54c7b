/*
 * Builds the Room database and declares the Koin module that exposes local storage as singletons:
 * SharedPreferences, the PreferenceStore wrapper over it, the AppDatabase, and four DAOs taken
 * from that database. Definitions are only registered here; each object is created the first time
 * something resolves its type, and later lookups get the same instance. Dependencies flow through
 * Koin lookups, so PreferenceStore pulls SharedPreferences and each DAO pulls AppDatabase, whose
 * definition calls createDatabase. Registration order therefore does not matter, but anything
 * resolving these types needs this module loaded.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.prirolio.new_base.data.local.db.AppDatabase;

import app.data.BlacklistDao;
import app.data.CategoryDao;
import app.data.NestedPhraseCrossRefDao;
import app.data.PhraseDao;
import app.database.DatabaseMigrations;
import app.prefs.PreferenceStore;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.ModuleDSLKt;

public final class DatabaseModule {
    /**
     * Built with creation at start turned off, so every prepareForCreationAtStart branch in
     * DatabaseModuleConfig is skipped and nothing is built until its first lookup.
     */
    public static final Module module = ModuleDSLKt.module(false, DatabaseModuleConfig.INSTANCE);

    /**
     * Builds the database over the file named phrase. AppDatabaseDefinition calls this once as a
     * singleton; each direct call builds a separate instance over the same file.
     */
    public static final AppDatabase createDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Room chains the registered migrations from the stored schema version to the one
        // AppDatabase declares, e.g. a file at version 3 runs MIGRATION_3_4, then MIGRATION_4_5
        // and so on; if no chain exists, such as on a downgrade, fallbackToDestructiveMigration
        // drops and recreates the tables, losing stored data.
        RoomDatabase build = Room.databaseBuilder(context, AppDatabase.class, "phrase").addMigrations(DatabaseMigrations.MIGRATION_1_2).addMigrations(DatabaseMigrations.MIGRATION_2_3).addMigrations(DatabaseMigrations.MIGRATION_3_4).addMigrations(DatabaseMigrations.MIGRATION_4_5).addMigrations(DatabaseMigrations.MIGRATION_5_6).addMigrations(DatabaseMigrations.MIGRATION_6_7).fallbackToDestructiveMigration().build();
        Intrinsics.checkNotNullExpressionValue(build, "databaseBuilder(context,…ration()\n        .build()");
        // The cast holds because databaseBuilder was given AppDatabase.class.
        return (AppDatabase) build;
    }

    /**
     * Koin runs this once against the new Module to register the definitions below.
     */
    public static final class DatabaseModuleConfig extends Lambda implements Function1 {
        public static final DatabaseModuleConfig INSTANCE = new DatabaseModuleConfig();

        public DatabaseModuleConfig() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Module $this$module = (Module) obj;
            Intrinsics.checkNotNullParameter($this$module, "$this$module");
            SingleInstanceFactory sharedPreferencesFactory = DefinitionHelper.register(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SharedPreferences.class), (Qualifier) null, SharedPreferencesDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), $this$module);
            if ($this$module.get_createdAtStart()) {
                $this$module.prepareForCreationAtStart(sharedPreferencesFactory);
            }
            // PreferenceStore is served by AppSharedPrefImplement through
            // SharedPreferencesWrapperDefinition, so callers resolve it by the PreferenceStore
            // type and not by the implementation class.
            SingleInstanceFactory preferenceStoreFactory = DefinitionHelper.register(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PreferenceStore.class), (Qualifier) null, SharedPreferencesWrapperDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), $this$module);
            if ($this$module.get_createdAtStart()) {
                $this$module.prepareForCreationAtStart(preferenceStoreFactory);
            }
            SingleInstanceFactory databaseFactory = DefinitionHelper.register(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppDatabase.class), (Qualifier) null, AppDatabaseDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), $this$module);
            if ($this$module.get_createdAtStart()) {
                $this$module.prepareForCreationAtStart(databaseFactory);
            }
            // Each DAO definition looks up AppDatabase inside its own factory, so all four DAOs
            // come from the one database singleton.
            SingleInstanceFactory phraseDaoFactory = DefinitionHelper.register(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PhraseDao.class), (Qualifier) null, PhraseDaoDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), $this$module);
            if ($this$module.get_createdAtStart()) {
                $this$module.prepareForCreationAtStart(phraseDaoFactory);
            }
            SingleInstanceFactory categoryDaoFactory = DefinitionHelper.register(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CategoryDao.class), (Qualifier) null, CategoryDaoDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), $this$module);
            if ($this$module.get_createdAtStart()) {
                $this$module.prepareForCreationAtStart(categoryDaoFactory);
            }
            SingleInstanceFactory blacklistDaoFactory = DefinitionHelper.register(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BlacklistDao.class), (Qualifier) null, BlacklistDaoDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), $this$module);
            if ($this$module.get_createdAtStart()) {
                $this$module.prepareForCreationAtStart(blacklistDaoFactory);
            }
            SingleInstanceFactory nestedPhraseCrossRefDaoFactory = DefinitionHelper.register(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NestedPhraseCrossRefDao.class), (Qualifier) null, NestedPhraseCrossRefDaoDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), $this$module);
            if ($this$module.get_createdAtStart()) {
                $this$module.prepareForCreationAtStart(nestedPhraseCrossRefDaoFactory);
            }
            return Unit.INSTANCE;
        }
    }
}
