package app.di2;

import a6.g0_2;
import android.content.Context;
import backuprestore.BackupAndRestoreRepositoryImpl;
import com.google.gson.Gson;
import com.prirolio.new_base.data.local.db.AppDatabase;
import app.data.CategoryDao;
import app.data.NestedPhraseCrossRefDao;
import app.data.PhraseDao;
import firebase.FirebaseDataSource;

/**
 * Builds the BackupAndRestoreRepositoryImpl registered in AppModule under BackupRepository,
 * despite this class's name.
 */
public final class FirebaseRepositoryFactory extends q5.j_2 implements p5.p_2 {
    public static final FirebaseRepositoryFactory instance = new FirebaseRepositoryFactory();

    public FirebaseRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object it) {
        w7.a_2 $this$single = (w7.a_2) receiver;
        t7.a_2 it2 = (t7.a_2) it;
        g0_2.f($this$single, "$this$single");
        g0_2.f(it2, "it");
        Context context = g6.a_2.c($this$single);
        FirebaseDataSource firebaseDataSource = (FirebaseDataSource) $this$single.a(q5.u_2.a(FirebaseDataSource.class), null, null);
        PhraseDao phraseDao = (PhraseDao) $this$single.a(q5.u_2.a(PhraseDao.class), null, null);
        CategoryDao categoryDao = (CategoryDao) $this$single.a(q5.u_2.a(CategoryDao.class), null, null);
        NestedPhraseCrossRefDao nestedPhraseCrossRefDao = (NestedPhraseCrossRefDao) $this$single.a(q5.u_2.a(NestedPhraseCrossRefDao.class), null, null);
        // The DAOs and the AppDatabase are looked up as separate bindings, so the repository gets
        // both the individual DAOs and the database object.
        AppDatabase database = (AppDatabase) $this$single.a(q5.u_2.a(AppDatabase.class), null, null);
        Gson gson = (Gson) $this$single.a(q5.u_2.a(Gson.class), null, null);
        s7.a_2 appModule = AppModule.appModule;
        g0_2.f(context, "context");
        g0_2.f(firebaseDataSource, "firebaseDataSource");
        g0_2.f(phraseDao, "phraseDao");
        g0_2.f(categoryDao, "categoryDao");
        g0_2.f(nestedPhraseCrossRefDao, "nestedPhraseCrossRefDao");
        g0_2.f(database, "database");
        g0_2.f(gson, "gson");
        // The constructor order differs from the lookup order: gson goes third, right after
        // firebaseDataSource, although it is fetched last. Keep this order if either list changes.
        return new BackupAndRestoreRepositoryImpl(context, firebaseDataSource, gson, phraseDao, categoryDao, nestedPhraseCrossRefDao, database);
    }
}
