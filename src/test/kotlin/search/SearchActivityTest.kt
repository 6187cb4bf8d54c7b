/*
 * Checks that the search screen lists a phrase matched by a word of its content, opens the editor
 * for a tapped result and shows its empty text when nothing matches. The phrase is added through
 * the Koin repository once seeding is over. List changes are waited for because the adapter's list
 * updates after a background diff.
 */
package search

import android.view.View
import app.model.PhraseType
import app.phrase.ListItem
import app.phrase.repository.PhraseRepository
import testing.awaitSeeded
import testing.idleUntil
import com.prirolio.new_base.ui.phrase.PhraseDetailActivity
import com.prirolio.new_base.ui.search.SearchActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun findsAPhraseByAWordOfItsContentAndShowsTheEmptyTextOtherwise() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The new phrase is added only after the sample data is in place.
        awaitSeeded()
        val phrases = GlobalContext.get().get<PhraseRepository>()
        runBlocking { phrases.createSingleContentPhrase("addr", "my street address", "home", ListItem.Divider, false) }
        val binding = activity.getViewBinding()
        // "street" appears only in the content, not in the shortcut "addr" or the note "home".
        binding.searchView.setQuery("street", false)
        idleUntil { activity.phrasesAdapter.currentList.any { it.shortCut == "addr" } }
        assertEquals(View.GONE, binding.textEmpty.visibility)

        // Tapping the result opens the editor for it.
        val list = binding.recyclerView
        // Lays the list out so that a view holder exists at the result's position.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        val position = activity.phrasesAdapter.currentList.indexOfFirst { it.shortCut == "addr" }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(PhraseDetailActivity::class.java.name, editor.component!!.className)
        // The editor intent carries the tapped phrase's id and the single-content type under the
        // same keys the editor test uses to open a phrase.
        assertEquals(activity.phrasesAdapter.currentList[position].id, editor.getIntExtra("com.prirolio.new_base.ui.add_phrase.PHRASE_ID_ARG", -1))
        assertEquals(PhraseType.SINGLE_CONTENT, editor.getSerializableExtra("com.prirolio.new_base.ui.add_phrase.PHRASE_TYPE"))

        binding.searchView.setQuery("zzqx", false)
        // The empty text is set at once; the adapter's list follows after its background diff.
        idleUntil { binding.textEmpty.visibility == View.VISIBLE && activity.phrasesAdapter.itemCount == 0 }
    }
}
