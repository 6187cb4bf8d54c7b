/*
 * Checks the category repository against the database, both taken from the global Koin context
 * that the application start fills. The two fields are read when the test instance is built, so
 * Koin has to be running by then.
 */
package category

import app.data.phrases.PhraseEntity
import com.prirolio.new_base.data.local.db.AppDatabase
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import app.phrase.ListItem
import app.phrase.ShortcutItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryRepositoryImplTest {
    private val database = GlobalContext.get().get<AppDatabase>()
    private val repository = GlobalContext.get().get<CategoryRepository>()

    @After
    fun tearDown() = stopKoin()

    /** A name is added once; removing a category leaves its phrases without one. */
    @Test
    fun addsAndRemovesCategoriesKeepingTheirPhrases() = runBlocking {
        repository.addCategory("work")
        // A second add of the same name throws, and `runCatching` turns that into a failure
        // result.
        assertTrue(runCatching { repository.addCategory("work") }.isFailure)
        // Index 1 is the work group, because the list always opens with the divider group, as the
        // expected lists below show.
        val work = (repository.observeCategories().first()[1] as ShortcutItem.Group).category as ListItem.Normal
        database.phraseDao().insertPhrase(PhraseEntity.createSingleContent(shortCut = "sig", content = "Regards", note = "", time = 1, categoryId = work.id))
        assertEquals(
            listOf(ShortcutItem.Group(ListItem.Divider), ShortcutItem.Group(work), ShortcutItem.Phrase(1, "sig")),
            repository.observeCategories().first()
        )

        repository.removeCategory(work)
        // After the category goes, the phrase is still listed, now straight after the divider.
        assertEquals(listOf(ShortcutItem.Group(ListItem.Divider), ShortcutItem.Phrase(1, "sig")), repository.observeCategories().first())
    }
}
