/*
 * Keeps the selected filter mode in a state flow and derives two LiveData streams from it. One
 * streams the phrases for the current filter; the other decides whether the premium button shows.
 */
package ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.phrase.Phrase
import app.phrase.repository.PhraseRepository
import appsetting.AppSettingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest

class HomeViewModel(
    private val phraseRepository: PhraseRepository,
    appSettingRepository: AppSettingRepository
) : BaseViewModel() {

    /**
     * Writes to this flow drive state, showPremiumButton and categoryPhrases.
     */
    @JvmField
    val mutableState = MutableStateFlow<FilterMode>(FilterMode.FilterAll.INSTANCE)

    val state: LiveData<FilterMode> = mutableState.asLiveData()

    /**
     * Shown only while all phrases are shown and only for non-premium users; a change in either
     * re-evaluates it.
     */
    val showPremiumButton: LiveData<Boolean> = combine(
        mutableState,
        appSettingRepository.observeIsPremium()
    ) { uiState, isPremium ->
        uiState == FilterMode.FilterAll.INSTANCE && !isPremium
    }.asLiveData()

    /**
     * flatMapLatest cancels the previous repository flow whenever the mode changes. A category
     * filter loads that category's phrases, and any other mode loads all phrases.
     */
    val categoryPhrases: LiveData<List<Phrase>> = mutableState
        .flatMapLatest {
            when (it) {
                is FilterMode.FilterCategory -> phraseRepository.getPhrasesByCategory(it.category)
                else -> phraseRepository.getPhrases()
            }
        }.asLiveData()
}
