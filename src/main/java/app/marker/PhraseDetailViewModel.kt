package app.marker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.event.Event
import app.phrase.ItemGroup
import app.phrase.ListItem
import app.phrase.Phrase
import app.phrase.repository.PhraseRepository
import phrase.content.ContentHandler

/**
 * The phrase editor's state, shared by PhraseDetailActivity, its content fragment and the marker
 * dialog. Koin builds one per PhraseType name with that type's ContentHandler.
 */
class PhraseDetailViewModel(
    @JvmField val phraseRepository: PhraseRepository,
    @JvmField val contentHandler: ContentHandler,
) : BaseViewModel() {
    /** The phrase being edited; null while a new phrase is created. */
    @JvmField
    var phraseId: Int? = null

    @JvmField
    val shortcutText = MediatorLiveData<String>().apply {
        addSource(contentHandler.stateLiveData, LiveDataMapperObserver(this, 0))
    }

    @JvmField
    val highlightedText = MediatorLiveData<Pair<CharSequence, Int>>().apply {
        addSource(contentHandler.stateLiveData, LiveDataMapperObserver(this, 1))
    }

    @JvmField
    val categories: LiveData<List<ListItem>> = phraseRepository.getAllCategories().asLiveData()

    @JvmField
    val selectedCategory = MediatorLiveData<ListItem>().apply {
        addSource(contentHandler.stateLiveData, LiveDataMapperObserver(this, 2))
    }

    @JvmField
    val validationError = MutableLiveData<Event<Int>>()

    /** The shortcut is taken by another phrase. */
    @JvmField
    val saveEvent = MutableLiveData<Event<Unit>>()

    /** The phrase was saved, updated or deleted. */
    @JvmField
    val updateEvent = MutableLiveData<Event<Unit>>()

    /** Another phrase nests this one, so it cannot be deleted. */
    @JvmField
    val deleteEventLive = MutableLiveData<Event<Unit>>()

    /** The marker picked in MarkerSelectDialog, to be inserted into the focused field. */
    @JvmField
    val phraseError = MutableLiveData<Event<Marker>>()

    /** The date/time markers, a header row per group followed by its markers. */
    @JvmField
    val categoryItems: LiveData<List<ItemGroup>> = MutableLiveData(
        MarkerRegistry.values().groupBy { it.groupName }.flatMap { (group, markers) ->
            listOf<ItemGroup>(ItemGroup.NamedGroup(group)) + markers.map { ItemGroup.ItemWrapper(it) }
        }
    )

    fun getShortcutMarkers() = contentHandler.cachedMarkers

    fun statusLiveData(): LiveData<Phrase> = contentHandler.stateLiveData
}
