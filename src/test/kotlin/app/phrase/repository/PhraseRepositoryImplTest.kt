/*
 * Tests the phrase repository resolved from the Koin graph under Robolectric, against the real
 * database. seededRepository resolves the repository and polls the DAO until the six sample
 * phrases exist, because seeding finishes after the repository is built. The tests cover seeding
 * only once across a restart, create, update and delete of both phrase kinds, a nesting phrase
 * showing an edit to the phrase it nests, and blocked deletion of a nested phrase.
 */
package app.phrase.repository

import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import app.data.PhraseDao
import app.data.phrases.CategoryEntity
import app.phrase.ListItem
import app.phrase.MultipleContentPhrase
import app.phrase.SingleContentPhrase
import app.data.CategoryDao
import app.startup.KoinStarter
import com.prirolio.new_base.app.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The repository from the Koin graph App.onCreate starts. */
@RunWith(RobolectricTestRunner::class)
class PhraseRepositoryImplTest {
    /**
     * Getters rather than stored values, so each use reads the current global context. This
     * matters after the restart in the first test.
     */
    private val koin get() = GlobalContext.get()
    private val dao get() = koin.get<PhraseDao>()

    @After
    fun tearDown() = stopKoin()

    /** Koin builds the repository on first use, which seeds the sample data on a first run; waits for all six. */
    private fun seededRepository(): PhraseRepository {
        val repository = koin.get<PhraseRepository>()
        // Polls every 20 ms for at most 10 s. On timeout it returns anyway, and the caller's
        // assertions report the missing rows.
        val deadline = System.currentTimeMillis() + 10_000
        while (runBlocking { dao.getAllPhrases().size } < 6 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return repository
    }

    @Test
    fun firstStartSeedsTheSampleDataOnceAndASecondStartDoesNot() = runBlocking {
        seededRepository()
        // The expected list is alphabetical, so getAllPhrases must return rows in that order.
        assertEquals(listOf("address", "gmail", "information", "name", "report", "website"), dao.getAllPhrases().map { it.shortCut })
        // Maps each shortcut to the sorted shortcuts it nests, so the checks do not depend on link
        // order.
        val nested = dao.getAllPhrasesWithNested().associate { it.phrase.shortCut to it.nestedPhrases.map { n -> n.shortCut }.sorted() }
        assertEquals(listOf("address", "gmail", "name"), nested["information"])
        assertEquals(listOf("gmail", "information"), nested["report"])
        // Deleted straight through the DAO, outside the repository. If the restart reseeded, name
        // would come back.
        dao.deletePhraseById(dao.getAllPhrases().first { it.shortCut == "name" }.uid)

        // A second start seeds nothing again: the deleted sample phrase stays deleted.
        stopKoin()
        // Starts a fresh graph as the app does. AddSampleDataCoroutine is then run directly and
        // awaited, so its effect can be checked at once.
        startKoin(KoinStarter(RuntimeEnvironment.getApplication() as App))
        AddSampleDataCoroutine(koin.get<PhraseRepository>() as PhraseRepositoryImpl)()
        // Five rows: the six samples minus name, none added back.
        assertEquals(5, dao.getAllPhrases().size)
        assertEquals(listOf("location", "personal"), koin.get<CategoryDao>().getAllCategories().map(CategoryEntity::name))
    }

    @Test
    fun createsUpdatesAndDeletesSingleAndMultipleContentPhrases() = runBlocking {
        val repository = seededRepository()
        // Compared below with the category read back, so the seeded location category has id 1.
        val category = ListItem.Normal(1, "location")
        // The final true sets autoPopulate, which is checked below.
        repository.createSingleContentPhrase("hi", "hello there", "a note", category, true)
        repository.createMultipleContentsPhrase("links", listOf("one", "two"), "", ListItem.Divider)

        // Waits on the flow until an emission contains hi, then takes that phrase from it.
        val single = repository.getPhrases().first { list -> list.any { it.shortCut == "hi" } }.first { it.shortCut == "hi" } as SingleContentPhrase
        assertEquals("hello there", single.rawContent)
        assertEquals(category, single.category)
        assertTrue(single.autoPopulate)
        // Filtering by Divider finds the phrase created with Divider.
        val multiple = repository.getPhrasesByCategory(ListItem.Divider).first().first { it.shortCut == "links" } as MultipleContentPhrase
        assertEquals(listOf("one", "two"), multiple.annotationContents.map { it.toString() })

        // A shortcut another phrase has is taken; the phrase's own shortcut is not.
        assertTrue(repository.isShortcutExisted(null, "address"))
        // The first argument is the id to leave out of the check. Null leaves none out.
        assertTrue(repository.isShortcutExisted(single.id, "address"))
        assertFalse(repository.isShortcutExisted(single.id, "hi"))

        // Changes shortcut, content, note, category and autoPopulate in one call.
        repository.updateSingleContentPhrase(single.id, "hey", "hello again", "", ListItem.Divider, false)
        repository.updateMultipleContentsPhrase(multiple.id, "links", listOf("three"), "n", category)
        val updated = repository.getPhraseDetail(single.id).first() as SingleContentPhrase
        assertEquals("hey" to "hello again", updated.shortCut to updated.rawContent)
        assertEquals(ListItem.Divider, updated.category)
        val updatedMultiple = repository.getPhraseDetail(multiple.id).first() as MultipleContentPhrase
        assertEquals(listOf("three"), updatedMultiple.annotationContents.map { it.toString() })
        assertEquals(category, updatedMultiple.category)

        repository.deletePhrase(single.id)
        repository.deletePhrase(multiple.id)
        // For a deleted id, the flow's first value is null.
        assertNull(repository.getPhraseDetail(single.id).first())
        assertNull(repository.getPhraseDetail(multiple.id).first())
    }

    @Test
    fun editingANestedPhraseShowsInThePhraseThatNestsIt() = runBlocking {
        val repository = seededRepository()
        // The seeded report nests gmail, as the nested map in the first test shows.
        val report = dao.getAllPhrases().first { it.shortCut == "report" }.uid
        assertTrue((repository.getPhraseDetail(report).first() as SingleContentPhrase).annotationContent.contains("gmail"))
        // Renames gmail through the DAO without touching report. Report's content still shows the
        // new shortcut and no longer shows the old one.
        dao.updatePhrase(dao.getAllPhrases().first { it.shortCut == "gmail" }.copy(shortCut = "mail"))
        val content = (repository.getPhraseDetail(report).first() as SingleContentPhrase).annotationContent.toString()
        assertTrue(content.contains("mail") && !content.contains("gmail"))
    }

    @Test
    fun aPhraseAnotherNestsCannotBeDeletedUntilTheNestingPhraseIsGone() = runBlocking {
        val repository = seededRepository()
        val inner = dao.getAllPhrases().first { it.shortCut == "website" }.uid
        // The Annotation span over characters 4 to 11 covers "website", and its key names the
        // inner phrase's uid. It is stored as the key, so "see website" becomes "see
        // shortcut:<uid>".
        val content = SpannableString("see website").apply {
            setSpan(Annotation("shortcut:<$inner>", "website"), 4, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        repository.createSingleContentPhrase("outer", content, "", ListItem.Divider, false)
        val outer = dao.getAllPhrases().first { it.shortCut == "outer" }
        assertEquals("see shortcut:<$inner>", outer.content)

        // Outer now nests website, so deleting website is refused. Outer itself is nested by
        // nothing.
        assertFalse(repository.allowDeletePhrase(inner))
        assertTrue(repository.allowDeletePhrase(outer.uid))
        repository.deletePhrase(outer.uid)
        // With outer gone, nothing nests the inner phrase and deletion is allowed.
        assertTrue(repository.allowDeletePhrase(inner))
    }
}
