package app.di2;

import a6.g0_2;
import appsetting.AppSettingRepository;
import backuprestore.BackupRepository;
import blacklist.BlacklistRepository;
import category.CategoryRepository;
import app.phrase.repository.PhraseRepository;

public final class AppModule {
    /**
     * Built once, when AppModule is initialized, from AppModuleConfig. The same module object is
     * then shared by every reader of this field.
     */
    public static final s7.a_2 appModule = x7.a_2.c(false, AppModuleConfig.instance, 1);

    public static final class AppModuleConfig extends q5.j_2 implements p5.l_2 {
        public static final AppModuleConfig instance = new AppModuleConfig();

        public AppModuleConfig() {
            super(1);
        }

        // Registers every repository as a singleton; eager ones are also queued for creation at start.
        @Override
        public final Object invoke(Object object) {
            s7.a_2 it = (s7.a_2) object;
            g0_2.f(it, "$this$module");
            PhraseRepositoryDefinition phraseRepositoryDefinition = PhraseRepositoryDefinition.INSTANCE;
            v7.a_2 defaults = v7.a_2.e;
            u7.b_2 rootQualifier = v7.a_2.f;
            o7.c_2 kind = o7.c_2.Singleton;
            f5.m_2 emptyList = f5.m_2.c;
            // All five entries use the same rootQualifier, kind and emptyList. Only the registered
            // interface and the code that builds it differ. PhraseRepository and
            // BlacklistRepository use Definition singletons, and the other three use the Factory
            // classes.
            q7.d_2 factory = SingleDefinitionHelper.createSingle(new o7.a_2<>(rootQualifier, q5.u_2.a(PhraseRepository.class), null, phraseRepositoryDefinition, kind, emptyList), it);
            if (it.a) {
                it.b(factory);
            }
            BlacklistRepositoryDefinition blacklistRepositoryDefinition = BlacklistRepositoryDefinition.INSTANCE;
            q7.d_2 factory2 = SingleDefinitionHelper.createSingle(new o7.a_2<>(rootQualifier, q5.u_2.a(BlacklistRepository.class), null, blacklistRepositoryDefinition, kind, emptyList), it);
            if (it.a) {
                it.b(factory2);
            }
            PhraseRepositoryFactory phraseRepositoryFactory = PhraseRepositoryFactory.instance;
            // CategoryRepository is served by PhraseRepositoryFactory, which returns
            // CategoryRepositoryImpl. The factory's name does not match the type it provides.
            q7.d_2 factory3 = SingleDefinitionHelper.createSingle(new o7.a_2<>(rootQualifier, q5.u_2.a(CategoryRepository.class), null, phraseRepositoryFactory, kind, emptyList), it);
            if (it.a) {
                it.b(factory3);
            }
            AppPrefsRepositoryFactory appPrefsRepositoryFactory = AppPrefsRepositoryFactory.instance;
            q7.d_2 factory4 = SingleDefinitionHelper.createSingle(new o7.a_2<>(rootQualifier, q5.u_2.a(AppSettingRepository.class), null, appPrefsRepositoryFactory, kind, emptyList), it);
            if (it.a) {
                it.b(factory4);
            }
            FirebaseRepositoryFactory firebaseRepositoryFactory = FirebaseRepositoryFactory.instance;
            // BackupRepository is served by FirebaseRepositoryFactory, which needs
            // FirebaseDataSource, all three DAOs, AppDatabase and Gson to be resolvable.
            q7.d_2 factory5 = SingleDefinitionHelper.createSingle(new o7.a_2<>(rootQualifier, q5.u_2.a(BackupRepository.class), null, firebaseRepositoryFactory, kind, emptyList), it);
            if (it.a) {
                it.b(factory5);
            }
            return e5.l_2.a;
        }
    }
}
