package app.phrase.repository

import app.data.phrases.PhraseWithRelations
import app.phrase.Phrase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow that maps each list of phrases with their relations to UI models */
@Suppress("EXPERIMENTAL_API_USAGE")
internal class UiModelFlow(
  private val sourceFlow: Flow<List<PhraseWithRelations>>,
  private val repository: PhraseRepositoryImpl
) : Flow<List<Phrase>> {

  /**
   * Each call collects upstream afresh, so every collector gets its own converted copy of each
   * list.
   */
  override suspend fun collect(collector: FlowCollector<List<Phrase>>) {
    sourceFlow.collect(UiModelCollector(collector, repository))
  }

  /** Converts each received list and emits it downstream */
  class UiModelCollector(
    private val downstream: FlowCollector<List<Phrase>>,
    private val repository: PhraseRepositoryImpl
  ) :
    FlowCollector<List<PhraseWithRelations>> {

    override suspend fun emit(value: List<PhraseWithRelations>) {
      // Destructuring takes phrase, category and contents by component order; an empty list is
      // still emitted, as an empty list.
      downstream.emit(value.map { (phrase, category, contents) -> repository.convertCached(phrase, category, contents) })
    }
  }
}
