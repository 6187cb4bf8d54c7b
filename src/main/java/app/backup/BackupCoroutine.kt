package app.backup

import com.prirolio.new_base.utils.Result

/**
 * Returns the repository's backup result unchanged; sets no loading state itself.
 */
suspend fun BackupCoroutine(viewModel: BackupViewModel): Result<Unit> {
    return viewModel.repository.backup()
}
