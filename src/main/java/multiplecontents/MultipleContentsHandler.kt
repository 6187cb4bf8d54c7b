/*
 * Keeps the editable list of content items for a multiple-content phrase and sends it to the
 * phrase repository. Phrases loaded through applyState are written into refreshTransformer, which
 * feeds both the Phrase state exposed to observers and, through a mapper observer, the item list
 * in phrasesLiveData. The handler observes that list itself from construction on and re-indexes
 * the items by id. It reads the latest list when creating or updating a phrase. Shortcut markers
 * live in the map that getCachedMarkers returns, and the default ContentHandler helpers are handed
 * this handler to work on.
 */
package multiplecontents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.marker.ShortcutMarker
import android.text.Spannable
import app.phrase.ListItem
import app.phrase.MultipleContentItem
import app.phrase.MultipleContentPhrase
import app.phrase.Phrase
import app.phrase.repository.PhraseRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.marker.LiveDataMapperObserver
import phrase.content.ContentHandler
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class MultipleContentsHandler(
    private val phraseRepository: PhraseRepository,
) : ContentHandler, Observer<List<MultipleContentItem>> {

    /**
     * Backing flag for isBusy and setEnabled.
     */
    private var isEnabled = false
    /**
     * Single entry point for loaded phrases: applyState writes here, and both stateLiveData and
     * phrasesLiveData derive from it.
     */
    private val refreshTransformer =
        MutableLiveData<MultipleContentPhrase>()
    /**
     * Exposes the same phrase widened to Phrase; as a mapped LiveData it updates only while it has
     * an active observer.
     */
    private val stateLiveData: LiveData<Phrase> =
        refreshTransformer.map { it }

    override fun getStateLiveData() = stateLiveData

    /**
     * Returned to callers as the live mutable map, not a copy, so changes made through
     * getCachedMarkers change this handler's cache.
     */
    private val multipleContentMap = mutableMapOf<Int, ShortcutMarker>()

    override fun getCachedMarkers(): MutableMap<Int, ShortcutMarker> = multipleContentMap

    override fun isBusy(): Boolean = isEnabled

    // Holds the current state of the list.
    // Initialized with a default empty item so the Observer in init{} always receives a value.
    @JvmField
    val phrasesLiveData =
        MediatorLiveData<List<MultipleContentItem>>().apply {
            addSource(refreshTransformer, LiveDataMapperObserver(this, 3))

            // Initialize the list with a single empty item.
            value = listOf(MultipleContentItem(content = "", cursorIndex = 0))
        }

    /**
     * Rebuilt from scratch on every list change; when items share an id, only the last one is
     * kept, because associateBy overwrites earlier keys.
     */
    var itemsById = emptyMap<String, MultipleContentItem>()

    /**
     * This block must stay after the itemsById initializer. Initializers run top to bottom, so
     * placing it earlier would let emptyMap overwrite the map filled by the first onChanged.
     */
    init {
        // observeForever has no lifecycle owner, so this observer stays registered for the
        // handler's whole life. Because the list already holds its default item, onChanged runs at
        // once and itemsById starts with that item.
        phrasesLiveData.observeForever(
            this
        )
    }

    override fun onChanged(list: List<MultipleContentItem>) {

        // Re-cache the phrase contents
        itemsById = list
            ?.associateBy { it.id }
            ?: emptyMap()
    }

    override suspend fun processContent(
        apiKey: String,
        languageCodes: CharSequence,
        sourceIdentity: ListItem
    ) {

        // Nothing is created when phrasesLiveData holds no value; an empty or blank list is still
        // passed on, since only null is filtered here.
        getContentList()
            ?.let { contents: List<CharSequence> ->

                phraseRepository.createMultipleContentsPhrase(
                    apiKey,
                    contents,
                    languageCodes,
                    sourceIdentity
                )
            }
    }

    override suspend fun processContentAt(
        position: Int,
        apiKey: String,
        languageCodes: CharSequence,
        sourceIdentity: ListItem
    ) {

        // Uses the same snapshot as processContent, sent as an update of the phrase at position.
        getContentList()
            ?.let { contents: List<CharSequence> ->

                phraseRepository.updateMultipleContentsPhrase(
                    position,
                    apiKey,
                    contents,
                    languageCodes,
                    sourceIdentity
                )
            }
    }


    override fun applyState(lifecycle: CoroutineScope, phraseId: Int) {

        // Launch a coroutine to collect the phrase flow
        lifecycle.launch {

            // Phrases of other types are dropped, and collectLatest cancels the handling of an
            // earlier phrase when a newer one arrives, so only the latest reaches
            // refreshTransformer.
            phraseRepository.getPhraseDetail(phraseId)
                .filterIsInstance<MultipleContentPhrase>()
                .collectLatest { phraseItem ->

                    suspendCoroutineUninterceptedOrReturn<Unit> {
                        // The marker helper runs before the value is written, so whatever it adds
                        // is done before observers see the phrase. The coroutine continues only
                        // once the helper returns a result or resumes the continuation.
                        ContentHandler.DefaultImpls.addShortcutMarkersToCached(this@MultipleContentsHandler, phraseItem, it)
                    }

                    // LiveData's value setter must run on the main thread, which depends on the
                    // dispatcher of the scope passed to applyState.
                    refreshTransformer.value = phraseItem
                }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        this.isEnabled = enabled
    }

    override fun trimMarkers(text: Spannable, selection: Int) = ContentHandler.DefaultImpls.stripMarkers(this, text, selection)

    override fun trimMarkersAt(selection: Int, text: Spannable?) = ContentHandler.DefaultImpls.stripMarkersOrEmpty(this, selection, text)

    /**
     * For example, the initial list [""] gives false and ["a","b"] gives true. ["a"," "] gives
     * false because isBlank also treats whitespace as blank, and having no value at all gives
     * false.
     */
    override fun hasPendingUpdates(): Boolean =
        phrasesLiveData.value?.let { items ->
            items.isNotEmpty() && !items.any { it.content.isBlank() }
        } ?: false

    /**
     * Returns a new list of the items' contents in list order, or null while phrasesLiveData has
     * no value.
     */
    fun getContentList(): List<CharSequence>? =
        phrasesLiveData.value?.map { it.content }
}
