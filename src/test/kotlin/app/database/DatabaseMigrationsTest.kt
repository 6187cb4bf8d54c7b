/*
 * Builds an on-disk database named phrase at schema version 1 by hand and inserts two phrases. It
 * then opens the database through DatabaseModule.createDatabase so the app's migrations run. The
 * assertions go through the DAOs: shortcuts and row order are kept, and the added type and
 * category values take their defaults. Full-text search must find both migrated and newly written
 * rows, and the nested-phrase table must accept cross-references.
 */
package app.database

import android.app.Application
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.data.phrases.NestedPhraseCrossRef
import app.data.phrases.PhraseEntity
import app.di2.DatabaseModule
import app.model.PhraseType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseMigrationsTest {

    private fun openVersion1(): SupportSQLiteDatabase {
        // Version 1 means onCreate runs on a fresh file and creates only the original Phrases
        // table. onUpgrade is empty because this helper is only ever opened at version 1.
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE `Phrases` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shortCut` TEXT NOT NULL, `content` TEXT NOT NULL, `note` TEXT NOT NULL, `time` INTEGER NOT NULL)")
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name("phrase").callback(callback).build()
        // Reading writableDatabase creates the file and runs onCreate.
        return FrameworkSQLiteOpenHelperFactory().create(configuration).writableDatabase
    }

    /** The app's own database builder upgrades a version-1 file to 7; Room validates the schema. */
    @Test
    fun migratesFromVersion1To7KeepingRowsAndIndexingThem() = runBlocking {
        val old = openVersion1()
        old.execSQL("INSERT INTO Phrases (shortCut, content, note, time) VALUES ('brb', 'be right back', '', 5)")
        old.execSQL("INSERT INTO Phrases (shortCut, content, note, time) VALUES ('ty', 'thank you', '', 6)")
        // Closed so that Room opens the file afresh.
        old.close()

        val database = DatabaseModule.createDatabase(RuntimeEnvironment.getApplication())
        val phrases = database.phraseDao().getAllPhrases()
        assertEquals(listOf("brb", "ty"), phrases.map { it.shortCut })
        // The first migrated row reads back as single content with no category, the values given
        // to rows that had neither column.
        assertEquals(PhraseType.SINGLE_CONTENT, phrases[0].type)
        assertEquals(null, phrases[0].categoryId)
        // "right" appears only in the content of brb, so the search index covers rows carried over
        // by the migration.
        assertEquals(listOf("brb"), database.phraseDao().observeSearchPhrases("right").first().map { it.phrase.shortCut })
        // Room adds the FTS sync triggers after migrating, so a phrase written later is found too.
        database.phraseDao().insertPhrase(PhraseEntity.createSingleContent(shortCut = "omw", content = "on my way", note = "", time = 7, categoryId = null))
        assertEquals(listOf("omw"), database.phraseDao().observeSearchPhrases("way").first().map { it.phrase.shortCut })
        // Links the two migrated uids. The assertion below finds brb's uid as a child, so the
        // second argument is the child.
        database.nestedPhraseDao().insertNestedCrossRefs(NestedPhraseCrossRef(phrases[1].uid, phrases[0].uid))
        assertTrue(database.nestedPhraseDao().existsByChildId(phrases[0].uid))
        database.close()
    }
}
