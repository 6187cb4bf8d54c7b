package suggestion

import com.prirolio.new_base.services.TextChangedAccessibilityService

/** Replaces the typed shortcut with the chosen content; the observers write it and hide the bubble. */
class SuggestionClickListener(private val service: TextChangedAccessibilityService) : (String) -> Unit {
    override fun invoke(content: String) {
        with(service.suggestionManager) {
            suffix = completedText + query
            prefix = completedText + content
            lastText.value = prefix
            suggestionsVisible.value = false
        }
    }
}
