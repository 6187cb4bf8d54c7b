/*
 * When invoked, runs backupData on the view model's repository and returns that Result unchanged.
 */
package app.backup

import com.prirolio.new_base.utils.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BackupCoroutine(private val viewModel: BackupViewModel, c: Continuation<*>?) : suspend (CoroutineScope) -> Result<Boolean> {
    override suspend fun invoke(scope: CoroutineScope): Result<Boolean> {
    return viewModel.repository.backupData()
}
}
