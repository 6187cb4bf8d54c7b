/*
 * Builds blacklist data from PackageManager and the Room blacklist table, keyed by package name.
 * loadInstalledApplications reads the stored ids once and marks matching launchable apps; it runs
 * through invokeFlow, so the work happens on Dispatchers.IO and a thrown Exception comes back as
 * Result.Error. getBlacklistItems instead follows the table live, and add and remove write
 * entities built from the item's id and name.
 */
package app.blacklist.repository

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import app.base.FlowHelper
import app.data.BlacklistDao
import app.data.phrases.BlacklistEntity
import app.phrase.ApplicationItem
import app.repository.BlacklistRepository
import com.prirolio.new_base.utils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BlacklistRepositoryImpl(
    private val context: Context,
    private val blacklistDao: BlacklistDao,
) : FlowHelper(), BlacklistRepository {

    /**
     * The launchable apps other than this one, by name; isEnable marks those already blacklisted.
     */
    override suspend fun loadInstalledApplications(): Result<List<ApplicationItem>> = invokeFlow {
        val packageManager = context.packageManager
        // A set makes each app's blacklist check a hash lookup.
        val blocked = blacklistDao.getAll().map { it.id }.toSet()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Several launcher activities of one app share its package, hence distinctBy; sorting by
        // lowercased name puts apple before Banana.
        packageManager.queryIntentActivities(launcher, 0)
            .map { it.activityInfo.applicationInfo }
            .distinctBy { it.packageName }
            .filter { it.packageName != context.packageName }
            .map {
                ApplicationItem(
                    it.packageName,
                    packageManager.getApplicationLabel(it).toString(),
                    packageManager.getApplicationIcon(it),
                    it.packageName in blocked
                )
            }
            .sortedBy { it.name.lowercase() }
    }

    /**
     * Icons are looked up again for every row on each emission of the table.
     */
    override fun getBlacklistItems(): Flow<List<ApplicationItem>> = blacklistDao.observeAll().map { list ->
        list.map { ApplicationItem(it.id, it.name, iconOf(it.id), true) }
    }

    override suspend fun addToBlacklist(item: ApplicationItem) {
        // The DAO inserts with REPLACE, so adding a package already stored overwrites its name.
        blacklistDao.insert(BlacklistEntity(item.id, item.name))
    }

    override suspend fun removeFromBlacklist(item: ApplicationItem) {
        blacklistDao.delete(BlacklistEntity(item.id, item.name))
    }

    // An app removed since it was blacklisted shows the default icon.
    private fun iconOf(packageName: String): Drawable = try {
        context.packageManager.getApplicationIcon(packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        context.packageManager.defaultActivityIcon
    }
}
