package suggestion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.phrase.FormattedPhrase
import app.prefs.AppSharedPrefImplement
import com.prirolio.new_base.data.local.db.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The service's suggestion state: the settings, the last search and what was written to the field. */
class SuggestionManager(
    val scope: CoroutineScope,
    prefs: AppSharedPrefImplement,
    val database: AppDatabase
) {
    var backspaceToUndo = prefs.isBackspaceToUndoEnabled
    var minCharactersToShowPopup = prefs.minCharacters
    var isEnablePopup = prefs.isEnablePopup

    val suggestions: LiveData<List<FormattedPhrase>> = MutableLiveData()
    val suggestionsVisible = MutableLiveData<Boolean>()
    /** The text last written to the field, by an insertion or an undo. */
    val lastText = MutableLiveData<String>()

    var searchJob: Job? = null
    /** Set by an insertion: the text written to the field, and the text typed before it. */
    var prefix: String? = null
    var suffix: String? = null
    var query = ""
    var completedText = ""
    var shortcutMap: Map<String, FormattedPhrase.Single> = emptyMap()

    fun isDelimiter(char: Char) = char.isWhitespace()

    /** True when the text is the one this service wrote last. */
    fun isAlreadyMatched(query: String) = lastText.value == completedText + query
}
