package app.base

import com.prirolio.new_base.utils.RuntimeLocaleChanger
import kotlinx.coroutines.flow.collectLatest

suspend fun LanguageListenerCoroutine(viewModel: LanguageActivity) {
    RuntimeLocaleChanger.appLanguageObservable
        .collectLatest {
            viewModel.onLanguageSelected(it)
        }
}
