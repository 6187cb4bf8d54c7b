/*
 * Drives the multiple-content phrase editor end to end against the database built by Koin. It
 * waits for the sample rows, stores a two-content phrase, and loads it into the view model
 * resolved under the multiple-content qualifier. It then appends a third content and saves. The
 * final SQL read checks that the contents column holds all three in order.
 */
package app.marker

import android.os.Looper
import testing.await
import androidx.lifecycle.viewModelScope
import app.model.PhraseType
import app.phrase.ListItem
import app.phrase.MultipleContentItem
import app.phrase.repository.PhraseRepository
import com.prirolio.new_base.data.local.db.AppDatabase
import kotlinx.coroutines.runBlocking
import multiplecontents.MultipleContentsHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The editor's view model as the app's Koin graph builds it, on a stored multiple-content phrase. */
@RunWith(RobolectricTestRunner::class)
class PhraseDetailViewModelTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Runs raw SQL on the Room database and collects the first column of every row as strings. use
     * closes the cursor.
     */
    private fun rows(sql: String): List<String> =
        GlobalContext.get().get<AppDatabase>().openHelper.readableDatabase.query(sql).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    @Test
    fun loadsAndUpdatesAStoredMultipleContentPhrase() {
        val repository = GlobalContext.get().get<PhraseRepository>() // building it writes the sample phrases first
        // Blocks until seeding has written at least one row, so the sample rows are in place
        // before the test's own phrase is added.
        await { rows("SELECT uid FROM Phrases").ifEmpty { null } }
        runBlocking { repository.createMultipleContentsPhrase("zlist", listOf("one", "two"), "", ListItem.Divider) }
        val id = rows("SELECT uid FROM Phrases WHERE shortCut = 'zlist'").single().toInt()

        val vm = GlobalContext.get().get<PhraseDetailViewModel>(named(PhraseType.MULTIPLE_CONTENT.typeName))
        // phraseId is set before applyState loads the phrase with that id into the content
        // handler.
        vm.phraseId = id
        vm.contentHandler.applyState(vm.viewModelScope, id)
        val handler = vm.contentHandler as MultipleContentsHandler
        // An observer is attached so shortcutText is active before it is awaited.
        vm.shortcutText.observeForever {}
        assertEquals("zlist", await { vm.shortcutText.value })
        // Waits until both stored contents are loaded, not just for the first emission.
        val loaded = await { handler.phrasesLiveData.value?.takeIf { it.size == 2 } }
        handler.phrasesLiveData.value = loaded + MultipleContentItem(content = "three", cursorIndex = 0)
        // Saves through the view model. updateEvent getting a value marks the save as done.
        vm.executeRequest(onRequest = CreateOrUpdatePhraseAction(vm, "zlist", "", ListItem.Divider))
        await { vm.updateEvent.value }
        // The three contents are stored in one column, joined in order by the separator shown.
        assertEquals(listOf("one<<<❖>>>two<<<❖>>>three"), rows("SELECT contents FROM Phrases WHERE uid = $id"))
    }
}
