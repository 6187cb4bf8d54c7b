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

    private val mutableState = MutableStateFlow<HomeUiState>(HomeUiState.Initial)

    val state: LiveData<HomeUiState> = mutableState.asLiveData()

    /**
     * Shown only in the Initial state and only for non-premium users; a change in either
     * re-evaluates it.
     */
    val showPremiumButton: LiveData<Boolean> = combine(
        mutableState,
        appSettingRepository.observeIsPremium()
    ) { uiState, isPremium ->
        uiState == HomeUiState.Initial && !isPremium
    }.asLiveData()

    val categoryPhrases: LiveData<List<Phrase>> = mutableState
        .flatMapLatest {
            when (it) {
                HomeUiState.Initial -> phraseRepository.observeAllPhrases()
                is HomeUiState.CategorySelected -> phraseRepository.observePhrasesByCategory(it.categoryId)
            }
        }.asLiveData()
}
