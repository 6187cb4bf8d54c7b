package app.marker

import app.phrase.ItemGroup
import app.phrase.Phrase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The phrases another phrase can name inline: single-content phrases other than the one being
 * edited, each as a shortcut marker row.
 */
class MappedPhraseFlow(
    private val upstream: Flow<List<Phrase>>,
    private val viewModel: PhraseDetailViewModel,
) : Flow<List<ItemGroup>> {
    override suspend fun collect(collector: FlowCollector<List<ItemGroup>>) {
        upstream.collect { phrases ->
            collector.emit(
                phrases.filter { IsSingleContentFilter.INSTANCE.invoke(it) as Boolean }
                    .filter { NotCurrentIdFilter(viewModel).invoke(it) as Boolean }
                    .map { ShortcutMarkerItemMapper.INSTANCE.invoke(it) as ItemGroup }
            )
        }
    }
}
