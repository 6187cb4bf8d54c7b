package backuprestore

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.room.Room
import app.backup.BackupType
import app.data.phrases.CategoryEntity
import app.data.phrases.NestedPhraseCrossRef
import app.data.phrases.PhraseEntity
import app.di2.GsonDefinition
import com.google.gson.Gson
import com.prirolio.new_base.data.local.db.AppDatabase
import com.prirolio.new_base.utils.Result
import data.firebase.FirebaseDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupAndRestoreRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    private val gson = GsonDefinition.INSTANCE.invoke(koinApplication().koin.scopeRegistry.rootScope, ParametersHolder()) as Gson
    private val repository = BackupAndRestoreRepositoryImpl(app, FirebaseDataSource(app), gson, db.phraseDao(), db.categoryDao(), db.nestedPhraseDao(), db)

    @After
    fun tearDown() = db.close()

    private fun seed() = runBlocking {
        db.categoryDao().insertAll(CategoryEntity(1, "Work", 10L))
        db.phraseDao().insertPhrases(
            PhraseEntity.createSingleContent(1, "brb", "be right back", "", 5L, 1),
            PhraseEntity.createSingleContent(2, "sig", "regards", "note", 6L, null),
        )
        db.nestedPhraseDao().insertNestedCrossRefs(NestedPhraseCrossRef(1, 2))
    }

    private fun assertRestored() = runBlocking {
        val phrases = db.phraseDao().getAllPhrasesWithNested()
        assertEquals(listOf("Work"), db.categoryDao().getAllCategories().map { it.name })
        assertEquals(1, phrases.first { it.phrase.shortCut == "brb" }.phrase.categoryId)
        assertEquals(listOf("sig"), phrases.first { it.phrase.shortCut == "brb" }.nestedPhrases.map { it.shortCut })
    }


    @Test
    fun cloudBackupThenRestoreRefillsAnEmptiedDatabase() = runBlocking {
        seed()
        assertEquals(true, (repository.backupData() as Result.Success).data)
        shadowOf(Looper.getMainLooper()).idle()
        withContext(Dispatchers.IO) { db.clearAllTables() }
        val preview = (repository.getLastDrabeNex(BackupType.CLOUD) as Result.Success).data
        assertEquals(2, preview.size)
        repository.restore()
        assertRestored()
        assertTrue(repository.observeLastBackupTime().first() != null)
    }

    @Test
    fun textExportThenImportRoundTripsAndGarbageIsRefused() = runBlocking {
        seed()
        val text = (repository.getTextDataExported() as Result.Success).data
        withContext(Dispatchers.IO) { db.clearAllTables() }
        repository.setTextData("this is not a backup")
        assertTrue(repository.getLastDrabeNex(BackupType.TEXT) is Result.Error)
        repository.setTextData(text)
        assertEquals(2, (repository.getLastDrabeNex(BackupType.TEXT) as Result.Success).data.size)
        assertTrue(repository.importDataFromClipboard() is Result.Success)
        assertRestored()
    }

    @Test
    fun fileExportThenImportRoundTripsThroughAFile() = runBlocking {
        seed()
        val name = (repository.exportToFile() as Result.Success).data
        assertTrue(name.startsWith("auto_text_backup_"))
        val uri = app.contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns._ID), null, null, null)!!
            .use { it.moveToFirst(); Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, it.getLong(0).toString()) }
        withContext(Dispatchers.IO) { db.clearAllTables() }
        repository.setFileUri(uri)
        assertTrue(repository.importDataFromFile() is Result.Success)
        assertRestored()
    }
}
