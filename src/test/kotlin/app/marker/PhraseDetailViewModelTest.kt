package app.marker

import android.app.Application
import android.os.Looper
import app.di2.AppModule
import app.di2.CoreModule
import app.di2.DatabaseModule
import app.di2.MultipleContentViewModelFactory
import app.di2.PhraseContentHandlerFactory
import app.di2.SingleContentViewModelFactory
import app.di2.StoreModule
import app.di2.ViewModelUseCaseFactory
import app.model.PhraseType
import app.phrase.ListItem
import app.phrase.MultipleContentItem
import app.phrase.repository.PhraseRepository
import com.prirolio.new_base.data.local.db.AppDatabase
import kotlinx.coroutines.runBlocking
import multiplecontents.MultipleContentsHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phrase.content.ContentHandler
import phrase.content.single.PhraseContentHandler

/**
 * The editor's view model as the app's Koin definitions build it (the editor's entries of
 * RepositoryModule through the app's own factories), saving into the real database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhraseDetailViewModelTest {
    private val single = named(PhraseType.SINGLE_CONTENT.typeName)
    private val multiple = named(PhraseType.MULTIPLE_CONTENT.typeName)

    @Before
    fun startApp() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(CoreModule.module, DatabaseModule.module, StoreModule.module, AppModule.appModule, module {
                factory<ContentHandler>(single) { PhraseContentHandlerFactory.instance.invoke(this, it) as ContentHandler }
                factory<ContentHandler>(multiple) { ViewModelUseCaseFactory.instance.invoke(this, it) as ContentHandler }
                factory(single) { SingleContentViewModelFactory.instance.invoke(this, it) as PhraseDetailViewModel }
                factory(multiple) { MultipleContentViewModelFactory.instance.invoke(this, it) as PhraseDetailViewModel }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun sampleDataWritten() {
        GlobalContext.get().get<PhraseRepository>() // building it writes the sample phrases first
        await { rows("SELECT uid FROM Phrases").ifEmpty { null } }
    }

    private fun <T : Any> await(read: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    private fun rows(sql: String): List<String> =
        GlobalContext.get().get<AppDatabase>().openHelper.readableDatabase.query(sql).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "" } else null }.toList()
        }

    private fun singleContent(content: CharSequence): PhraseDetailViewModel =
        GlobalContext.get().get<PhraseDetailViewModel>(single).also {
            (it.contentHandler as PhraseContentHandler).textWithCursor.value = content to 0
        }

    @Test
    fun savesRefusesATakenShortcutNestsAndDeletesUnlessNested() {
        sampleDataWritten()
        val child = singleContent("Best regards")
        child.executeRequest(onRequest = CreateOrUpdatePhraseAction(child, "zsig", "away", ListItem.Divider))
        await { child.updateEvent.value }
        val childId = rows("SELECT uid, content, note FROM Phrases WHERE shortCut = 'zsig'").single().split("|")
        assertEquals(listOf("Best regards", "away"), childId.drop(1))

        val taken = singleContent("other")
        taken.executeRequest(onRequest = CreateOrUpdatePhraseAction(taken, "zsig", "", ListItem.Divider))
        await { taken.saveEvent.value }

        val parent = singleContent(ShortcutMarker(childId[0].toInt(), "zsig").annotationText)
        parent.executeRequest(onRequest = CreateOrUpdatePhraseAction(parent, "zhi", "", ListItem.Divider))
        await { parent.updateEvent.value }
        val parentId = rows("SELECT uid FROM Phrases WHERE shortCut = 'zhi'").single()
        assertEquals(listOf("$parentId|${childId[0]}"), rows("SELECT parentId, childId FROM NestedPhraseCrossRef WHERE parentId = $parentId"))

        parent.executeRequest(onRequest = DeletePhraseAction(parent, childId[0].toInt(), null))
        await { parent.deleteEventLive.value }
        val deleting = singleContent("")
        deleting.executeRequest(onRequest = DeletePhraseAction(deleting, parentId.toInt(), null))
        await { deleting.updateEvent.value }
        assertEquals(emptyList<String>(), rows("SELECT uid FROM Phrases WHERE uid = $parentId"))
    }

    @Test
    fun savesAndUpdatesAMultipleContentPhrase() {
        sampleDataWritten()
        val vm = GlobalContext.get().get<PhraseDetailViewModel>(multiple)
        val handler = vm.contentHandler as MultipleContentsHandler
        handler.phrasesLiveData.value = listOf(MultipleContentItem(content = "one", cursorIndex = 0), MultipleContentItem(content = "two", cursorIndex = 0))
        vm.executeRequest(onRequest = CreateOrUpdatePhraseAction(vm, "zlist", "", ListItem.Divider))
        await { vm.updateEvent.value }
        val id = rows("SELECT uid FROM Phrases WHERE shortCut = 'zlist'").single().toInt()

        val editing = GlobalContext.get().get<PhraseDetailViewModel>(multiple)
        editing.phraseId = id
        editing.contentHandler.applyState(kotlinx.coroutines.MainScope(), id)
        val loaded = editing.contentHandler as MultipleContentsHandler
        await { loaded.phrasesLiveData.value?.takeIf { it.size == 2 } }
        loaded.phrasesLiveData.value = loaded.phrasesLiveData.value!! + MultipleContentItem(content = "three", cursorIndex = 0)
        editing.executeRequest(onRequest = CreateOrUpdatePhraseAction(editing, "zlist", "", ListItem.Divider))
        await { editing.updateEvent.value }
        assertEquals(listOf("one<<<❖>>>two<<<❖>>>three"), rows("SELECT contents FROM Phrases WHERE uid = $id"))
    }
}
