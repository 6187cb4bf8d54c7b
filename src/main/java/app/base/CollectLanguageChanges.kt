/*
 * Relays each language value from RuntimeLocaleChanger's flow to the activity's onLanguageSelected
 * while the calling coroutine collects.
 */
package app.base

import com.prirolio.new_base.utils.RuntimeLocaleChanger
import kotlinx.coroutines.flow.collectLatest

suspend fun collectLanguageChanges(activity: LanguageActivity) {
    RuntimeLocaleChanger.appLanguageObservable
        .collectLatest {
            activity.onLanguageSelected(it)
        }
}
