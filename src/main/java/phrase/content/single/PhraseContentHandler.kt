package phrase.content.single

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import phrase.content.ContentHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.ShortcutMarker
import app.phrase.ListItem
import app.phrase.Phrase
import app.phrase.SingleContentPhrase
import app.phrase.repository.PhraseRepository

/**
 * Handler quản lý nội dung phrase đơn
 * Single Responsibility: Quản lý nội dung phrase đơn
 *
 * 🎯 Mục tiêu:
 * - Quản lý dữ liệu, trạng thái, chỉnh sửa, lưu phrase câu đơn.
 * - Hỗ trợ reactive với LiveData.
 */
class PhraseContentHandler(
    private val phraseRepository: PhraseRepository
) : ContentHandler {

    private val currentPhrase = MutableLiveData<SingleContentPhrase>()
    /**
     * Transformations.map recomputes only while phraseState has an active observer.
     */
    val phraseState: LiveData<Phrase> = Transformations.map(currentPhrase, PhraseMapper())
    private val spanCache = mutableMapOf<Int, ShortcutMarker>()
    val ready: MutableLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(phraseState) { isReady -> ktx.LiveDataDefaults.updateFrom(this, isReady) }
    }
    val readyState: LiveData<Boolean> = ready

    override var edited: Boolean = false

    val textWithCursor: MutableLiveData<Pair<CharSequence, Int>> = MediatorLiveData<Pair<CharSequence, Int>>().apply {
        addSource(currentPhrase) { phrase -> ktx.LiveDataDefaults.updateFrom(this, phrase) }
    }

    override fun getStateLiveData(): LiveData<Phrase> = phraseState
    override fun getCachedMarkers(): MutableMap<Int, ShortcutMarker> = spanCache

    override fun applyState(scope: CoroutineScope, id: Int) {
        scope.launch {
            // collectLatest cancels a still-running handleUi at its next suspension point when a
            // newer phrase arrives, so only the latest phrase should end up in currentPhrase.
            PhraseFilterFlow(phraseRepository.getPhraseFlow(id))
                .collectLatest { phrase ->
                    handleUi(phrase)
                }
        }
    }

    private suspend fun handleUi(safePhrase: SingleContentPhrase) {
        // Markers are cached before the phrase is published, so observers of currentPhrase already
        // find them in spanCache.
        addShortcutMarkersToCached(phrase = safePhrase)
        // LiveData.setValue must run on the main thread, so the scope passed to applyState has to
        // dispatch there.
        currentPhrase.value = safePhrase
    }

    /**
     * Empty or never-set text counts as no pending update.
     */
    override fun hasPendingUpdates(): Boolean = !(textWithCursor.value?.first.isNullOrEmpty())

    override suspend fun processContent(name: String, oldContent: CharSequence, content: ListItem) {
        // Nothing is saved until some text has been set.
        val contentText =
            textWithCursor.value?.first ?: return  // nếu null thì không xử lý gì hết

        // An unset ready state is saved as false.
        val isReady = readyState.value ?: false
        phraseRepository.savePhrase(
            name,
            contentText, oldContent, content, isReady
        )
    }

    override suspend fun processContentAt(idx: Int, name: String, oldContent: CharSequence, content: ListItem) {
        val contentText =
            textWithCursor.value?.first ?: return  // nếu null thì không xử lý gì hết

        val isReady = readyState.value ?: false
        phraseRepository.savePhraseAt(
            idx,
            name,
            contentText, oldContent, content, isReady
        )
    }
}
