/*
 * Blocks the chosen application in three steps. It logs a block_apps analytics event with the app
 * name under both item_name and app_name. It then suspends until the repository adds the item to
 * the blacklist, and only after that finishes the activity.
 */
package app.ui.filter

import app.phrase.ApplicationItem
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.prirolio.new_base.ui.blacklist.SelectBlacklistActivity
import com.prirolio.new_base.utils.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope

class BlockAppAndFinish(
    private val activity: SelectBlacklistActivity,
    private val item: ApplicationItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        val name = item.name
        val builder = ParametersBuilder()
        builder.param("item_name", name)
        builder.param("app_name", name)
        AnalyticsLogger.analytics.logEvent("block_apps", builder.bundle)
        viewModel.repository.addToBlacklist(item)
        activity.finish()
    }
}
