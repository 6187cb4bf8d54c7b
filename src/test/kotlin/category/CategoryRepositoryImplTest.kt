package category

import android.app.Application
import app.data.phrases.PhraseEntity
import app.di2.DatabaseModule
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryRepositoryImplTest {
    private val database = DatabaseModule.createDatabase(RuntimeEnvironment.getApplication())
    private val repository = CategoryRepositoryImpl(database.categoryDao(), database.phraseDao())

    @After
    fun tearDown() = database.close()

    /** A name is added once; removing a category leaves its phrases without one. */
    @Test
    fun addsAndRemovesCategoriesKeepingTheirPhrases() = runBlocking {
        repository.addCategory("work")
        assertTrue(runCatching { repository.addCategory("work") }.isFailure)
        val work = (repository.observeCategories().first()[1] as ShortcutItem.Group).category as ListItem.Normal
        database.phraseDao().insertPhrase(PhraseEntity.createSingleContent(shortCut = "sig", content = "Regards", note = "", time = 1, categoryId = work.id))
        assertEquals(
            listOf(ShortcutItem.Group(ListItem.Divider), ShortcutItem.Group(work), ShortcutItem.Phrase(1, "sig")),
            repository.observeCategories().first()
        )

        repository.removeCategory(work)
        assertEquals(listOf(ShortcutItem.Group(ListItem.Divider), ShortcutItem.Phrase(1, "sig")), repository.observeCategories().first())
    }
}
