/*
 * Fetches exported text from the backup repository, copies it to the system clipboard as plain
 * text on success, then reports only the outcome: success as an Event of Unit, errors with their
 * exception, anything else as Loading.
 */
package app.backup

import android.content.ClipData
import android.content.ClipboardManager
import androidx.core.content.ContextCompat
import app.event.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.prirolio.new_base.utils.Result

class ExportTextCoroutine(private val viewModel: BackupViewModel, c: Continuation<*>?) : suspend (CoroutineScope) -> Result<@JvmSuppressWildcards Event<Unit>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Result<Event<Unit>> {
    val result = viewModel.repository.getTextDataExported()
    if (result is Result.Success) {
        val textData = result.data
        val clipboard = ContextCompat.getSystemService(viewModel.context, ClipboardManager::class.java)
        val clip = ClipData.newPlainText("AutoText", textData)
        // If the clipboard service is unavailable, nothing is copied yet Success is still
        // returned.
        clipboard?.setPrimaryClip(clip)
    }
    return when (result){
        is Result.Success -> Result.Success(Event(Unit))
        is Result.Error -> Result.Error(result.exception)
        else -> Result.Loading.INSTANCE
    } as Result<Event<Unit>>
}
}
