package app.search

import app.phrase.Phrase
import com.prirolio.new_base.ui.search.SearchActivity

/** A long press opens the phrase editor too. */
class ItemLongClickListener(private val activity: SearchActivity) : (Phrase) -> Unit {
    override fun invoke(phrase: Phrase) = ItemClickListener(activity)(phrase)
}
