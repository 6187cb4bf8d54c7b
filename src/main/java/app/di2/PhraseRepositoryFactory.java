/*
 * Koin definition lambda that AppModule binds to CategoryRepository: it builds a
 * CategoryRepositoryImpl, not a phrase repository. When the singleton is first requested, it
 * resolves CategoryDao and then PhraseDao from the scope by type. It passes them to the
 * constructor in that same order. The parameter holder is not used.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import category.CategoryRepositoryImpl;
import app.data.CategoryDao;
import app.data.PhraseDao;

public final class PhraseRepositoryFactory extends Lambda implements Function2 {
    public static final PhraseRepositoryFactory instance = new PhraseRepositoryFactory();

    public PhraseRepositoryFactory() {
        // Arity 2: receiver Scope plus ParametersHolder.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object it) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it2 = (ParametersHolder) it;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it2, "it");
        // If either DAO has no binding, Koin throws here and the repository is never constructed.
        CategoryDao categoryDao = (CategoryDao) $this$single.get(Reflection.getOrCreateKotlinClass(CategoryDao.class), null, null);
        PhraseDao phraseDao = (PhraseDao) $this$single.get(Reflection.getOrCreateKotlinClass(PhraseDao.class), null, null);
        Module appModule = AppModule.appModule;
        Intrinsics.checkNotNullParameter(categoryDao, "categoryDao");
        Intrinsics.checkNotNullParameter(phraseDao, "phraseDao");
        return new CategoryRepositoryImpl(categoryDao, phraseDao);
    }
}
