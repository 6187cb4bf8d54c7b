package data.firebase

import backuprestore.model.BackupData
import kotlinx.coroutines.flow.Flow

/**
 * Where cloud backups are kept: one backup per device id.
 */
interface DataSource {
    suspend fun uploadBackupData(deviceId: String, backupData: BackupData): Boolean

    fun loadBackupData(deviceId: String): Flow<BackupData?>
}
