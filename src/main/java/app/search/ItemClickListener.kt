/*
 * Serves as the (Phrase) -> Unit callback for search results: each call starts
 * PhraseDetailActivity with the phrase's id and its content type as extras.
 */
package app.search

import android.content.Intent
import app.model.PhraseType
import app.phrase.MultipleContentPhrase
import app.phrase.Phrase
import com.prirolio.new_base.ui.phrase.PhraseDetailActivity
import com.prirolio.new_base.ui.search.SearchActivity

/** Opens the phrase editor for a found phrase. */
class ItemClickListener(private val activity: SearchActivity) : (Phrase) -> Unit {
    override fun invoke(phrase: Phrase) {
        // Any phrase that is not a MultipleContentPhrase is sent as SINGLE_CONTENT, so a new
        // Phrase subtype would open as single content.
        val type = if (phrase is MultipleContentPhrase) PhraseType.MULTIPLE_CONTENT else PhraseType.SINGLE_CONTENT
        activity.startActivity(
            Intent(activity, PhraseDetailActivity::class.java)
                .putExtra("com.prirolio.new_base.ui.add_phrase.PHRASE_ID_ARG", phrase.id)
                .putExtra("com.prirolio.new_base.ui.add_phrase.PHRASE_TYPE", type)
        )
    }
}
