/*
 * Before each test the database is seeded with one category, two phrases (one filed under it) and
 * a nested link between them, and then BackupActivity opens. The tests export through the cloud,
 * clipboard-text and file routes and empty the database after each export. `applyAndCheckRestored`
 * then opens the DrabeNexActivity preview, applies it and checks the seeded shape came back. One
 * test calls BackupRepository directly to show that an import failing part way keeps the old data,
 * and another checks the backup time format.
 */
package com.prirolio.new_base.ui.backup

import android.app.Activity
import testing.idleUntil
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.data.phrases.CategoryEntity
import app.data.phrases.NestedPhraseCrossRef
import app.data.phrases.PhraseEntity
import com.prirolio.new_base.R
import com.prirolio.new_base.data.local.db.AppDatabase
import com.prirolio.new_base.ui.backup_preview.DrabeNexActivity
import com.prirolio.new_base.utils.EncryptionUtils
import com.prirolio.new_base.utils.Result
import backuprestore.BackupRepository
import backuprestore.model.BackupData
import com.google.gson.Gson
import java.util.Calendar
import request.PhraseRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    private lateinit var db: AppDatabase
    private lateinit var backup: BackupActivity

    @Before
    fun setUp() {
        db = GlobalContext.get().get()
        runBlocking {
            // "brb" is filed under category 1 and "sig" under none. The cross reference makes
            // "sig" a nested phrase of "brb", which is what the restore check reads back.
            db.categoryDao().insertAll(CategoryEntity(1, "Work", 10L))
            db.phraseDao().insertPhrases(
                PhraseEntity.createSingleContent(1, "brb", "be right back", "", 5L, 1),
                PhraseEntity.createSingleContent(2, "sig", "regards", "note", 6L, null),
            )
            db.nestedPhraseDao().insertNestedCrossRefs(NestedPhraseCrossRef(1, 2))
        }
        // The screen is built after seeding so it starts over the filled database.
        backup = Robolectric.buildActivity(BackupActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = stopKoin()

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * The cast fails if the latest dialog is not an appcompat AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * The positive button's handler may post work, and the idle runs it before the caller looks
     * for its effects.
     */
    private fun confirm(dialog: AlertDialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun emptyDatabase() {
        // Room rejects `clearAllTables` on the main thread, and running it on `Dispatchers.IO`
        // moves it off the test thread.
        runBlocking(Dispatchers.IO) { db.clearAllTables() }
        // The restore check only proves something if the data was really gone first.
        assertEquals(0, runBlocking { db.phraseDao().getAllPhrases() }.size)
    }

    private fun openPreview(): DrabeNexActivity {
        // Robolectric does not start activities by itself, so the intent the backup screen fired
        // is replayed into a fresh preview activity.
        val intent = shadowOf(backup).nextStartedActivity
        return Robolectric.buildActivity(DrabeNexActivity::class.java, intent).setup().get()
    }

    private fun applyAndCheckRestored(preview: DrabeNexActivity) {
        // The preview must list both seeded phrases before apply is pressed.
        idleUntil("the preview list") { preview.adapter.itemCount == 2 }
        click(preview, R.id.btn_apply)
        idleUntil("the restore") { runBlocking { db.phraseDao().getAllPhrases() }.size == 2 }
        val phrases = runBlocking { db.phraseDao().getAllPhrasesWithNested() }
        assertEquals(listOf("Work"), runBlocking { db.categoryDao().getAllCategories() }.map { it.name })
        assertEquals(1, phrases.first { it.phrase.shortCut == "brb" }.phrase.categoryId)
        // These three checks cover the category by name, the phrase's category id, and the nested
        // link.
        assertEquals(listOf("sig"), phrases.first { it.phrase.shortCut == "brb" }.nestedPhrases.map { it.shortCut })
    }

    private fun pasteText(text: String) {
        click(backup, R.id.btn_import_text_data)
        val dialog = latestDialog()
        // The `!!` fails if the import dialog's layout has no such field.
        dialog.findViewById<TextView>(R.id.edt_import)!!.text = text
        confirm(dialog)
    }

    private fun importText(text: String): DrabeNexActivity {
        pasteText(text)
        return openPreview()
    }

    @Test
    fun cloudBackupThenRestoreRefillsAnEmptiedDatabase() {
        click(backup, R.id.btn_backup_data)
        confirm(latestDialog())
        idleUntil("the backup toast") { ShadowToast.getTextOfLatestToast() == backup.getString(R.string.backup_completed) }
        // The restore button is only enabled once a last backup time is known. The test waits for
        // that instead of clicking straight away.
        idleUntil("the last backup time") { backup.findViewById<View>(R.id.btn_restore).isEnabled }
        emptyDatabase()
        click(backup, R.id.btn_restore)
        applyAndCheckRestored(openPreview())
    }

    @Test
    fun textExportThenImportRoundTrips() {
        click(backup, R.id.btn_export_text_data)
        val clipboard = backup.getSystemService(ClipboardManager::class.java)
        idleUntil("the clipboard") { clipboard.primaryClip != null }
        // The export puts its text in the first item of the primary clip.
        val text = clipboard.primaryClip!!.getItemAt(0).text.toString()
        emptyDatabase()
        applyAndCheckRestored(importText(text))
    }

    @Test
    fun aBackupThatFailsPartWayLeavesTheDataAsItWas() {
        // A phrase filed under a category the backup does not hold: its insert fails after the wipe.
        val repository = GlobalContext.get().get<BackupRepository>()
        // This wraps a single phrase in BackupData, serializes it with Gson, encrypts it and hands
        // it to the repository as pasted text, then runs the import to its result.
        fun import(phrase: PhraseRequest): Result<Unit> {
            repository.setTextData(EncryptionUtils.encrypt(GlobalContext.get().get<Gson>().toJson(BackupData(items = listOf(phrase)))))
            return runBlocking { repository.importDataFromClipboard() }
        }
        assertTrue(import(PhraseRequest(id = 5, shortCut = "x", content = "y", _categoryId = 7)) is Result.Error)
        // The seeded phrases and category are still there, unchanged, after the failed import.
        assertEquals(listOf("brb", "sig"), runBlocking { db.phraseDao().getAllPhrases() }.map { it.shortCut })
        assertEquals(listOf("Work"), runBlocking { db.categoryDao().getAllCategories() }.map { it.name })
        // The database is left fit for use: a sound backup restores next.
        assertTrue(import(PhraseRequest(id = 5, shortCut = "x", content = "y")) is Result.Success)
        // Only "x" is left after the good import, so a restore replaces what was there rather than
        // merging with it.
        assertEquals(listOf("x"), runBlocking { db.phraseDao().getAllPhrases() }.map { it.shortCut })
    }

    @Test
    fun lastBackupTimeReadsOnTheTwentyFourHourClock() {
        // The time is built in the default time zone, the same one the formatter reads, so 15:30
        // must come back as 15:30 and not 3:30.
        val afternoon = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 16, 15, 30, 0) }.timeInMillis
        assertEquals("2026/12/16 15:30:00", BackupData(timestamp = afternoon).timeFormatted)
    }

    @Test
    fun blankOrGarbageTextIsRefused() {
        pasteText("   ")
        // Blank text opens no preview at all.
        assertNull(shadowOf(backup).nextStartedActivity)
        // Text that is not a backup does open the preview, but the preview shows its warning and
        // keeps apply disabled.
        val preview = importText("this is not a backup")
        idleUntil("the invalid state") { preview.findViewById<View>(R.id.tv_warning_message).visibility == View.VISIBLE }
        assertFalse(preview.findViewById<View>(R.id.btn_apply).isEnabled)
    }

    @Test
    fun fileExportThenImportRoundTripsThroughAFile() {
        click(backup, R.id.btn_export_file)
        idleUntil("the export dialog") { ShadowDialog.getLatestDialog() != null }
        assertTrue(latestDialog().findViewById<TextView>(android.R.id.message)!!.text.contains("auto_text_backup_"))
        // This takes the first row in the Downloads collection and builds its content URI. The
        // test expects its export to be the only entry there.
        val uri = backup.contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns._ID), null, null, null)!!
            .use { it.moveToFirst(); Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, it.getLong(0).toString()) }
        assertTrue(backup.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.isNotEmpty())
        emptyDatabase()
        click(backup, R.id.btn_import_file)
        confirm(latestDialog())
        // The picker was started for a result, and `receiveResult` answers it with the exported
        // file's URI as if the user had chosen it.
        val picker = shadowOf(backup).nextStartedActivityForResult
        shadowOf(backup).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        applyAndCheckRestored(openPreview())
    }
}
