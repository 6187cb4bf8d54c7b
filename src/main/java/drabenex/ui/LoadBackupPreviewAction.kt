package drabenex.ui

import app.backup.BackupType
import app.phrase.Phrase
import com.prirolio.new_base.utils.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads what the backup of the given type holds, for the preview list.
 */
class LoadBackupPreviewAction(
    private val viewModel: BackupPreviewViewModel,
    private val type: BackupType,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Result<@JvmSuppressWildcards List<Phrase>> {
    override suspend fun invoke(scope: CoroutineScope): Result<List<Phrase>> =
        viewModel.repository.getBackupPreview(type)
}
