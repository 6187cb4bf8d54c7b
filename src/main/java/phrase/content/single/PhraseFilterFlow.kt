package phrase.content.single

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.phrase.SingleContentPhrase

/**
 * 🔍 Flow cắt ngắn (filter) để chỉ giữ lại Phrase đơn.
 */
class PhraseFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<SingleContentPhrase> {
    override suspend fun collect(collector: FlowCollector<SingleContentPhrase>) {
        // Wraps the collector so only SingleContentPhrase values reach it; upstream values of any
        // other type are dropped without error.
        upstream.collect(PhraseFilterCollector(collector))
    }
}
