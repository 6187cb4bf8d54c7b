/*
 * Forwards only SingleContentPhrase values to the downstream collector and silently drops every
 * other value, including null.
 */
package phrase.content.single

import kotlinx.coroutines.flow.FlowCollector
import app.phrase.SingleContentPhrase

class PhraseFilterCollector<T>(
    private val downstream: FlowCollector<SingleContentPhrase>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is SingleContentPhrase) {
            downstream.emit(value)
        }
    }
}
