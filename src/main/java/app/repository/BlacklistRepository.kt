package app.repository

import app.phrase.ApplicationItem
import com.prirolio.new_base.utils.Result
import kotlinx.coroutines.flow.Flow

/**
 * The apps in which the service offers no phrases.
 */
interface BlacklistRepository {
    suspend fun loadInstalledApplications(): Result<List<ApplicationItem>>
    fun getBlacklistItems(): Flow<List<ApplicationItem>>
    suspend fun addToBlacklist(item: ApplicationItem)
    suspend fun removeFromBlacklist(item: ApplicationItem)
}
