package multiplecontents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import c3.ShortcutMarker
import app.phrase.ListItem
import app.phrase.MultipleContentItem
import app.phrase.PhraseItem
import app.phrase.PhraseState
import app.phrase.repository.PhraseRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.marker.LiveDataMapperObserver
import phrase.content.ContentHandler

/**
 * Also observes its own mediator list, so the content cache follows every list change.
 */
class MultipleContentsHandler(
    private val phraseRepository: PhraseRepository,
) : ContentHandler, Observer<List<MultipleContentItem>> {

    /**
     * Backing flag for isBusy and setBusy.
     */
    private var isEnabled = false
    private val refreshTransformer =
        MutableLiveData<PhraseItem>()
    /**
     * Identity mapping: observers receive the same PhraseItem objects pushed into
     * refreshTransformer.
     */
    override val stateLiveData: LiveData<PhraseState> =
        Transformations.map(refreshTransformer) { it }

    private val multipleContentMap = mutableMapOf<Int, ShortcutMarker>()

    /**
     * Returns the backing map itself, so readers see markers added later.
     */
    override val cached: Map<Int, ShortcutMarker>
        get() = multipleContentMap

    override val isBusy: Boolean
        get() = isEnabled

    // Holds the current state of the list.
    // Initialized with a default empty item so the Observer in init{} always receives a value.
    private val phraseMediatorList =
        MediatorLiveData<List<MultipleContentItem>>().apply {
            addSource(refreshTransformer, LiveDataMapperObserver(this, 3))

            // Initialize the list with a single empty item.
            value = listOf(MultipleContentItem(content = "", position = 0))
        }

    /**
     * Keyed by item id. If ids repeat, the last item wins.
     */
    private var cachedPhraseContents = emptyMap<String, MultipleContentItem>()

    /**
     * Runs after the mediator's initial value is set, so onChanged fires at once with the single
     * empty item.
     */
    init {
        phraseMediatorList.observeForever(
            this
        )
    }

    override fun onChanged(list: List<MultipleContentItem>?) {

        // Re-cache the phrase contents
        cachedPhraseContents = list
            ?.associateBy { it.id }
            ?: emptyMap()
    }

    override suspend fun runTranslation(
        apiKey: String,
        languageCodes: CharSequence,
        sourceIdentity: ListItem
    ) {

        // Does nothing when the mediator holds no value.
        getContentList()
            ?.let { contents: List<CharSequence> ->

                phraseRepository.translate(
                    apiKey = apiKey,
                    contents = contents,
                    languageCodes = languageCodes,
                    sourceIdentity = sourceIdentity
                )
            }
    }

    override suspend fun runTranslationAt(
        position: Int,
        apiKey: String,
        languageCodes: CharSequence,
        sourceIdentity: ListItem
    ) {

        getContentList()
            ?.let { contents: List<CharSequence> ->

                phraseRepository.translateAt(
                    position = position,
                    apiKey = apiKey,
                    contents = contents,
                    languageCodes = languageCodes,
                    sourceIdentity = sourceIdentity
                )
            }
    }


    override fun applyState(lifecycle: CoroutineScope, phraseId: Int) {

        // Launch a coroutine to collect the phrase flow
        lifecycle.launch {

            phraseRepository.getPhraseById(phraseId)
                .filterIsInstance<PhraseItem>()
                .collectLatest { phraseItem ->

                    addShortcutMarkersToCached(
                        phraseItem = phraseItem
                    )

                    // LiveData.setValue must run on the main thread, so the given scope must
                    // dispatch there.
                    refreshTransformer.value = phraseItem
                }
        }
    }

    override fun setBusy(isBusy: Boolean) {
        this.isEnabled = isBusy
    }

    /**
     * False for a null or empty list, or if any item is blank, which includes the initial
     * placeholder.
     */
    override fun hasPendingUpdates(): Boolean =
        phraseMediatorList.value?.let { items ->
            items.isNotEmpty() && !items.any { it.content.isBlank() }
        } ?: false

    fun getContentList(): List<CharSequence>? =
        phraseMediatorList.value?.map { it.content }
}
