/*
 * Collects the app language flow and, on each emission, posts notifyDataSetChanged to the language
 * list's view. The adapter then refreshes on the UI thread. observeLanguageChanged suspends until
 * the flow completes or its coroutine is cancelled.
 */
package app.setting

import com.prirolio.new_base.utils.RuntimeLocaleChanger
import kotlinx.coroutines.flow.collectLatest

class ObserveLanguageCoroutine(
    private val dialog: LanguageDialogFragment,
    private val callback: LanguageAdapter
) {
    suspend fun observeLanguageChanged() =
            RuntimeLocaleChanger.appLanguageObservable.collectLatest {
                // The emitted language itself is unused. Any emission triggers a refresh.
                ApplyLanguageCoroutine(dialog, callback).applyLanguage()
            }

    class ApplyLanguageCoroutine(
        private val dialog: LanguageDialogFragment,
        private val callback: LanguageAdapter
    ) {
        fun applyLanguage() {
            // Refresh the list on the UI thread after the language changed
            dialog.binding.list.post { callback.notifyDataSetChanged() }
        }
    }
}
