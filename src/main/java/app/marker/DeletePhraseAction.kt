package app.marker

import app.event.Event
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Deletes the phrase unless another phrase nests it; then deleteEventLive is posted instead.
 * The continuation argument is unused (Java callers pass null).
 */
class DeletePhraseAction(
    private val viewModel: PhraseDetailViewModel,
    private val phraseId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.phraseRepository.allowDeletePhrase(phraseId)) {
            viewModel.phraseRepository.deletePhrase(phraseId)
            viewModel.updateEvent.value = Event(Unit)
        } else {
            viewModel.deleteEventLive.value = Event(Unit)
        }
    }
}
