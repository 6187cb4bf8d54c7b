package app.di2;

import a6.g0_2;
import category.CategoryRepositoryImpl;
import app.data.CategoryDao;
import app.data.PhraseDao;

/**
 * Builds the CategoryRepositoryImpl registered in AppModule under CategoryRepository, despite this
 * class's name. The category DAO and the phrase DAO are both looked up, and the constructor takes
 * them in that order.
 */
public final class PhraseRepositoryFactory extends q5.j_2 implements p5.p_2 {
    public static final PhraseRepositoryFactory instance = new PhraseRepositoryFactory();

    public PhraseRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object it) {
        w7.a_2 $this$single = (w7.a_2) receiver;
        t7.a_2 it2 = (t7.a_2) it;
        g0_2.f($this$single, "$this$single");
        g0_2.f(it2, "it");
        CategoryDao categoryDao = (CategoryDao) $this$single.a(q5.u_2.a(CategoryDao.class), null, null);
        PhraseDao phraseDao = (PhraseDao) $this$single.a(q5.u_2.a(PhraseDao.class), null, null);
        s7.a_2 appModule = AppModule.appModule;
        g0_2.f(categoryDao, "categoryDao");
        g0_2.f(phraseDao, "phraseDao");
        return new CategoryRepositoryImpl(categoryDao, phraseDao);
    }
}
