package app.backup

import android.content.ClipData
import android.content.ClipboardManager
import androidx.core.content.ContextCompat
import app.event.Event
import com.prirolio.new_base.utils.Result

suspend fun ExportTextCoroutine(viewModel: BackupViewModel): Result<Event<Unit>> {
    val result = viewModel.repository.exportTextData()
    if (result is Result.Success) {
        val textData = result.data
        // If this returns null, the copy is skipped, yet Success is still returned.
        val clipboard = ContextCompat.getSystemService(viewModel.context, ClipboardManager::class.java)
        val clip = ClipData.newPlainText("AutoText", textData)
        clipboard?.setPrimaryClip(clip)
    }
    // The exported text is not passed on; callers only get a completion Event.
    return when (result){
        is Result.Success -> Result.Success(Event(Unit))
        is Result.Error -> Result.Error(result.exception)
        is Result.Loading -> Result.Loading
    }
}
