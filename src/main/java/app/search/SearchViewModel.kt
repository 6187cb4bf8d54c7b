/*
 * Searches phrases with a debounce. Each query call cancels the previous search job. Blank or null
 * input clears the results at once. Other input waits 200 ms and then copies each list from the
 * repository's flow into results.
 */
package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.phrase.Phrase
import app.phrase.repository.PhraseRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SearchViewModel(
    private val phraseRepository: PhraseRepository
) : BaseViewModel() {

    private var searchJob: Job? = null

    private val mutableResults = MutableLiveData<List<Phrase>>()
    val results: LiveData<List<Phrase>> = mutableResults

    fun query(query: String?) {
        searchJob?.cancel()
        if (query.isNullOrBlank()) {
            mutableResults.value = emptyList()
            return
        }
        searchJob = viewModelScope.launch {
            // If another query arrives during this pause, the job is cancelled and the repository
            // is never asked for this text.
            delay(200)
            phraseRepository.searchPhrases(query).collectLatest {
                // collectLatest drops work on an older list when a newer one is emitted.
                mutableResults.value = it
            }
        }
    }
}
