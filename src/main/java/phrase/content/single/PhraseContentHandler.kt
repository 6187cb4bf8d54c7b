/*
 * Loads one single-content phrase by id, holds it in LiveData, and saves edited text back through
 * the repository. applyState collects the repository detail flow, keeps only SingleContentPhrase
 * values, caches their markers, then publishes each one to currentPhrase, which feeds phraseState
 * and, through mediators, ready and textWithCursor. The editor writes cleaned text and cursor into
 * textWithCursor, and processContent or processContentAt send that text with ready's value to
 * create or update the phrase. edited is the busy flag read by isBusy and written by setEnabled.
 */
package phrase.content.single

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import phrase.content.ContentHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.marker.ShortcutMarker
import android.text.Spannable
import app.marker.LiveDataMapperObserver
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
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
     * Passes each phrase through unchanged, only widening its type to Phrase.
     */
    val phraseState: LiveData<Phrase> = currentPhrase.map(PhraseMapper()::apply)
    /**
     * Returned by getCachedMarkers, so the shared marker helpers that are given this handler can
     * fill and read it.
     */
    private val spanCache = mutableMapOf<Int, ShortcutMarker>()
    val ready: MutableLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(phraseState, LiveDataMapperObserver(this, 4))
    }
    val readyState: LiveData<Boolean> = ready

    var edited: Boolean = false

    val textWithCursor: MutableLiveData<Pair<CharSequence, Int>> = MediatorLiveData<Pair<CharSequence, Int>>().apply {
        addSource(currentPhrase, LiveDataMapperObserver(this, 5))
    }

    override fun getStateLiveData(): LiveData<Phrase> = phraseState
    override fun getCachedMarkers(): MutableMap<Int, ShortcutMarker> = spanCache
    override fun isBusy(): Boolean = edited
    override fun setEnabled(enabled: Boolean) { edited = enabled }
    override fun trimMarkers(text: Spannable, selection: Int) = ContentHandler.DefaultImpls.stripMarkers(this, text, selection)
    override fun trimMarkersAt(selection: Int, text: Spannable?) = ContentHandler.DefaultImpls.stripMarkersOrEmpty(this, selection, text)

    override fun applyState(scope: CoroutineScope, id: Int) {
        scope.launch {
            // collectLatest cancels a still-suspended handleUi when a newer phrase arrives, so an
            // older phrase is never published after a newer one.
            PhraseFilterFlow(phraseRepository.getPhraseDetail(id))
                .collectLatest { phrase ->
                    handleUi(phrase)
                }
        }
    }

    private suspend fun handleUi(safePhrase: SingleContentPhrase) {
        // Waits for marker caching to finish before publishing, so observers of currentPhrase see
        // the phrase only after its markers are cached.
        suspendCoroutineUninterceptedOrReturn<Unit> { ContentHandler.DefaultImpls.addShortcutMarkersToCached(this, safePhrase, it) }
        currentPhrase.value = safePhrase
    }

    /**
     * A null value, null text or empty text all count as nothing pending.
     */
    override fun hasPendingUpdates(): Boolean = !(textWithCursor.value?.first.isNullOrEmpty())

    override suspend fun processContent(name: String, oldContent: CharSequence, content: ListItem) {
        val contentText =
            textWithCursor.value?.first ?: return  // nếu null thì không xử lý gì hết

        // An unset ready value is sent as false.
        val isReady = readyState.value ?: false
        phraseRepository.createSingleContentPhrase(
            name,
            contentText, oldContent, content, isReady
        )
    }

    override suspend fun processContentAt(idx: Int, name: String, oldContent: CharSequence, content: ListItem) {
        val contentText =
            textWithCursor.value?.first ?: return  // nếu null thì không xử lý gì hết

        val isReady = readyState.value ?: false
        phraseRepository.updateSingleContentPhrase(
            idx,
            name,
            contentText, oldContent, content, isReady
        )
    }
}
