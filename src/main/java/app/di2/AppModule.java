/*
 * Builds the app's Koin module once, when the class loads, and exposes it as appModule. The
 * AppModuleConfig lambda receives the new Module and binds five repository types
 * (PhraseRepository, BlacklistRepository, CategoryRepository, AppSettingRepository,
 * BackupRepository) as root-scope singletons. Each singleton is backed by a definition or factory
 * object from this package. Those objects build their instance only when it is first resolved,
 * pulling its dependencies from the Scope they are given. No binding has a qualifier or secondary
 * types, so each is looked up by its primary type alone.
 */
package app.di2;

import app.repository.BlacklistRepository;
import appsetting.AppSettingRepository;
import backuprestore.BackupRepository;
import category.CategoryRepository;
import app.phrase.repository.PhraseRepository;
import java.util.List;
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

public final class AppModule {
    /**
     * The false first argument creates the module without eager start, so the get_createdAtStart
     * checks in invoke see false and every singleton is built on first request instead.
     */
    public static final Module appModule = ModuleDSLKt.module(false, AppModuleConfig.instance);

    public static final class AppModuleConfig extends Lambda implements Function1 {
        /**
         * Shared stateless instance handed to the module builder; the lambda keeps no per-call
         * state.
         */
        public static final AppModuleConfig instance = new AppModuleConfig();

        public AppModuleConfig() {
            // Arity 1: the single argument is the Module being configured.
            super(1);
        }

        // Registers every repository as a singleton; eager ones are also queued for creation at start.
        @Override
        public final Object invoke(Object object) {
            Module it = (Module) object;
            // The Kotlin DSL receiver must be non-null; a null here throws before anything is
            // registered.
            Intrinsics.checkNotNullParameter(it, "$this$module");
            PhraseRepositoryDefinition phraseRepositoryDefinition = PhraseRepositoryDefinition.INSTANCE;
            ScopeRegistry.Companion defaults = ScopeRegistry.Companion;
            // Every definition below goes into the root scope, so it can be resolved from any
            // scope that falls back to root.
            Qualifier rootQualifier = defaults.getRootScopeQualifier();
            Kind kind = Kind.Singleton;
            // One empty list is reused as the secondary-type list for all five bindings, so none
            // of them can be resolved through a supertype.
            List emptyList = CollectionsKt.emptyList();
            SingleInstanceFactory factory = DefinitionHelper.register(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(PhraseRepository.class), null, phraseRepositoryDefinition, kind, emptyList), it);
            if (it.get_createdAtStart()) {
                it.prepareForCreationAtStart(factory);
            }
            BlacklistRepositoryDefinition blacklistRepositoryDefinition = BlacklistRepositoryDefinition.INSTANCE;
            SingleInstanceFactory factory2 = DefinitionHelper.register(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(BlacklistRepository.class), null, blacklistRepositoryDefinition, kind, emptyList), it);
            if (it.get_createdAtStart()) {
                it.prepareForCreationAtStart(factory2);
            }
            // CategoryRepository is backed by PhraseRepositoryFactory, which constructs a
            // CategoryRepositoryImpl from CategoryDao and PhraseDao.
            PhraseRepositoryFactory phraseRepositoryFactory = PhraseRepositoryFactory.instance;
            SingleInstanceFactory factory3 = DefinitionHelper.register(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(CategoryRepository.class), null, phraseRepositoryFactory, kind, emptyList), it);
            if (it.get_createdAtStart()) {
                it.prepareForCreationAtStart(factory3);
            }
            // AppSettingRepository depends on an Android context, so the Koin application must be
            // started with one before this binding is resolved.
            AppPrefsRepositoryFactory appPrefsRepositoryFactory = AppPrefsRepositoryFactory.instance;
            SingleInstanceFactory factory4 = DefinitionHelper.register(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(AppSettingRepository.class), null, appPrefsRepositoryFactory, kind, emptyList), it);
            if (it.get_createdAtStart()) {
                it.prepareForCreationAtStart(factory4);
            }
            FirebaseRepositoryFactory firebaseRepositoryFactory = FirebaseRepositoryFactory.instance;
            // BackupRepository is served by FirebaseRepositoryFactory, which needs
            // the DataSource, all three DAOs, AppDatabase and Gson to be resolvable.
            SingleInstanceFactory factory5 = DefinitionHelper.register(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(BackupRepository.class), null, firebaseRepositoryFactory, kind, emptyList), it);
            if (it.get_createdAtStart()) {
                it.prepareForCreationAtStart(factory5);
            }
            // Kotlin Function1 contract: the module DSL block returns Unit.
            return Unit.INSTANCE;
        }
    }
}
