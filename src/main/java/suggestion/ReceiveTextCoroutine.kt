package suggestion

import androidx.lifecycle.MutableLiveData
import app.mapper.PhraseMapper
import app.phrase.FormattedPhrase
import com.prirolio.new_base.utils.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Handles text received from another app and updates the suggestions. */
 class ReceiveTextCoroutine(private val viewModel:SuggestionManager,private val text:String,private val newText:CharSequence){
    suspend operator fun invoke() {
      // Blacklisted text is dropped before any view model state changes.
      if (viewModel.database.blacklistDao().existsById(text)) return
      var blockSuggestions = false

      // Restore the completed text when the new text is a start of it shorter by at most three characters
      val prefix = viewModel.prefix
      val currentText = viewModel.lastText.value
      if (prefix != null && currentText != null && viewModel.backspaceToUndo) {
        // A new text at most three characters shorter than the current one counts as backing out
        // of a completion. For an 11-character text, prefixes of length 8 to 10 match.
        val skippedLength = currentText.length - 3
        if (skippedLength <= newText.length && newText.length < currentText.length &&
          currentText.startsWith(newText)
        ) {
          viewModel.lastText.value = currentText.substringAfter(viewModel.prefix!!) + viewModel.suffix.orEmpty()
          viewModel.prefix = null
          viewModel.suggestionsVisible.value = false
          blockSuggestions = true
        }
      }

      // Do not update suggestions when the text was restored or is blank
      if (blockSuggestions || newText.trim().isEmpty()) return

      // Do not update when the current query ends with a delimiter
      if (viewModel.isDelimiter(newText.last())) return

      // Collect current query and already completed text
      viewModel. query = ""

      // This scans from the end, so the last delimiter splits the text. With space as a delimiter,
      // "good mor" gives completedText "good " and query "mor".
      for (i in newText.length - 1 downTo 0) {
        val char = newText[i]
        if (viewModel.isDelimiter(char)) {
          viewModel. completedText = newText.subSequence(0, i + 1).toString()
          viewModel. query = newText.subSequence(i + 1, newText.length).toString()
          break
        } else if (i == 0) {
          viewModel. completedText = ""
          viewModel. query = newText.toString()
        }
      }

      // Do not query when the query is empty, shorter than the required minimum length or already matched
      if (viewModel.query.isEmpty() ||
        viewModel. query.length < viewModel.minCharactersToShowPopup || viewModel.isAlreadyMatched(viewModel. query)
      ) return

      // Load suggestions in the background
      val suggestions = withContext(Dispatchers.IO) {
        val newSuggestions = viewModel.database.phraseDao().searchPhrases(
          CommonUtils.quoteForSearch(viewModel. query)).map {
          PhraseMapper.convertEntityToSuggestion(it)
        }
        // Only auto-populating single phrases enter shortcutMap; with duplicate shortcuts, the
        // last one wins.
        viewModel. shortcutMap = newSuggestions.asSequence()
          .filterIsInstance<FormattedPhrase.Single>()
          .filter { it.autoPopulate }
          .associateBy { it. shortcut }
        newSuggestions
      }
      (viewModel. suggestions as MutableLiveData<List<FormattedPhrase>>).value = suggestions

      // Show suggestions only when they are enabled, the query is not already matched and no phrase was auto-populated
      if (viewModel.isAlreadyMatched(viewModel. query) || !viewModel.isEnablePopup || viewModel.query in viewModel.shortcutMap) return
      // An empty result hides the suggestion list.
      viewModel.suggestionsVisible.value = suggestions.isNotEmpty()
    }
  }
