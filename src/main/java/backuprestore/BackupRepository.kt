/*
 * Declares the backup screen's data operations. Most of them suspend and report their outcome as a
 * Result, while setTextData and setFileUri take input without suspending and observeLastBackupTime
 * streams a nullable text.
 */
package backuprestore

import android.net.Uri
import app.backup.BackupType
import app.phrase.Phrase
import com.prirolio.new_base.utils.Result
import kotlinx.coroutines.flow.Flow

interface BackupRepository {
    suspend fun importDataFromFile(): Result<Unit>

    suspend fun importDataFromClipboard(): Result<Unit>

    suspend fun getTextDataExported(): Result<String>

    suspend fun exportToFile(): Result<String>

    suspend fun backupData(): Result<Boolean>

    suspend fun restore()

    fun setTextData(textData: String)

    fun setFileUri(fileUri: Uri)

    fun observeLastBackupTime(): Flow<String?>

    suspend fun getBackupPreview(type: BackupType): Result<List<Phrase>>
}
