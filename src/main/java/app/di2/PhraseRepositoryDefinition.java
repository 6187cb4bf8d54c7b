/*
 * Koin singleton definition that assembles PhraseRepositoryImpl from four collaborators resolved
 * by type: the phrase, category and nested-phrase DAOs and the PreferenceStore. All four are
 * singletons in DatabaseModule, so the repository shares them, and the one database behind the
 * three DAOs, with every other consumer.
 */
package app.di2;

import app.data.CategoryDao;
import app.data.NestedPhraseCrossRefDao;
import app.data.PhraseDao;
import app.phrase.repository.PhraseRepositoryImpl;
import app.prefs.PreferenceStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PhraseRepositoryDefinition extends Lambda implements Function2 {
    public static final PhraseRepositoryDefinition INSTANCE = new PhraseRepositoryDefinition();

    public PhraseRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each get resolves by type with no qualifier or parameters and fails if the type has no
        // definition; the first DAO lookup also creates the AppDatabase.
        PhraseDao phraseDao = (PhraseDao) single.get(Reflection.getOrCreateKotlinClass(PhraseDao.class), null, null);
        CategoryDao categoryDao = (CategoryDao) single.get(Reflection.getOrCreateKotlinClass(CategoryDao.class), null, null);
        // appSharedPref is the PreferenceStore singleton, which DatabaseModule backs with
        // AppSharedPrefImplement.
        PreferenceStore appSharedPref = (PreferenceStore) single.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
        NestedPhraseCrossRefDao nestedPhraseCrossRefDao = (NestedPhraseCrossRefDao) single.get(Reflection.getOrCreateKotlinClass(NestedPhraseCrossRefDao.class), null, null);
        Intrinsics.checkNotNullParameter(phraseDao, "phraseDao");
        Intrinsics.checkNotNullParameter(categoryDao, "categoryDao");
        Intrinsics.checkNotNullParameter(appSharedPref, "appSharedPref");
        Intrinsics.checkNotNullParameter(nestedPhraseCrossRefDao, "nestedPhraseCrossRefDao");
        return new PhraseRepositoryImpl(phraseDao, categoryDao, appSharedPref, nestedPhraseCrossRefDao);
    }
}
