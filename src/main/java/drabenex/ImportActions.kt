package drabenex

import app.event.Event
import com.prirolio.new_base.R
import com.prirolio.new_base.utils.Result
import drabenex.ui.BackupPreviewViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Applies the pasted backup text to the database; success carries the message to show. */
class ImportTextAction(private val viewModel: BackupPreviewViewModel, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<@JvmSuppressWildcards Event<Int>> {
    override suspend fun invoke(scope: CoroutineScope): Result<Event<Int>> =
        imported(viewModel.repository.importDataFromClipboard())
}

/** Applies the picked backup file to the database; success carries the message to show. */
class ImportFileAction(private val viewModel: BackupPreviewViewModel, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<@JvmSuppressWildcards Event<Int>> {
    override suspend fun invoke(scope: CoroutineScope): Result<Event<Int>> =
        imported(viewModel.repository.importDataFromFile())
}

/** Applies the cloud backup to the database and gives the message to show. */
class ImportFromCloudAction(private val viewModel: BackupPreviewViewModel, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Event<Int> {
    override suspend fun invoke(scope: CoroutineScope): Event<Int> {
        viewModel.repository.restore()
        return Event(R.string.data_import_completed)
    }
}

@Suppress("UNCHECKED_CAST")
private fun imported(result: Result<Unit>): Result<Event<Int>> =
    if (result is Result.Success) Result.Success(Event(R.string.data_import_completed)) else result as Result<Event<Int>>
