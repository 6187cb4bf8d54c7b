package app.marker

import app.event.Event
import app.phrase.ListItem
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the edited phrase: a new one without phraseId, else an update of that phrase. A shortcut
 * that another phrase already has posts saveEvent and saves nothing.
 */
class CreateOrUpdatePhraseAction(
    private val viewModel: PhraseDetailViewModel,
    private val shortcut: String,
    private val note: CharSequence,
    private val category: ListItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val phraseId = viewModel.phraseId
        if (viewModel.phraseRepository.isShortcutExisted(phraseId, shortcut)) {
            viewModel.saveEvent.value = Event(Unit)
            return
        }
        if (phraseId == null) viewModel.contentHandler.processContent(shortcut, note, category)
        else viewModel.contentHandler.processContentAt(phraseId, shortcut, note, category)
        viewModel.updateEvent.value = Event(Unit)
    }
}
