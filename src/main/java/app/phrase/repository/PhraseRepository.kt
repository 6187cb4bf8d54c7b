/*
 * Contract for the phrase store the screens use: reads come back as Flows, while writes and checks
 * are suspend calls. Single- and multiple-content phrases each have their own create and update
 * pair, matching the two Phrase implementations.
 */
package app.phrase.repository

import app.phrase.ListItem
import app.phrase.Phrase
import kotlinx.coroutines.flow.Flow

/**
 * Phrases and categories as the screens read and write them.
 */
interface PhraseRepository {
    fun getAllCategories(): Flow<List<ListItem>>

    fun getPhraseDetail(id: Int): Flow<Phrase?>

    fun getPhrases(): Flow<List<Phrase>>

    suspend fun createSingleContentPhrase(
        shortCut: String,
        content: CharSequence,
        note: CharSequence,
        category: ListItem,
        autoPopulate: Boolean,
    )

    suspend fun createMultipleContentsPhrase(
        shortCut: String,
        contents: List<CharSequence>,
        note: CharSequence,
        category: ListItem,
    )

    suspend fun updateSingleContentPhrase(
        phraseId: Int,
        shortCut: String,
        content: CharSequence,
        note: CharSequence,
        category: ListItem,
        autoPopulate: Boolean,
    )

    suspend fun updateMultipleContentsPhrase(
        phraseId: Int,
        shortCut: String,
        contents: List<CharSequence>,
        note: CharSequence,
        category: ListItem
    )

    /**
     * The editor's save action passes its phraseId here, null for a new phrase, and saves nothing
     * when this returns true.
     */
    suspend fun isShortcutExisted(currentPhraseId: Int?, shortCut: String): Boolean

    /**
     * DeletePhraseAction calls this first and calls deletePhrase only when it returns true.
     */
    suspend fun allowDeletePhrase(phraseId: Int): Boolean

    suspend fun deletePhrase(phraseId: Int)

    fun searchPhrases(query: String): Flow<List<Phrase>>

    fun getPhrasesByCategory(category: ListItem): Flow<List<Phrase>>
}
