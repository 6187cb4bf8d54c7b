/*
 * Each setter writes the value through PreferenceStore first, then broadcasts a
 * SettingDataChangeEvent intent whose extra uses the same key as the stored preference, so a
 * receiver gets the new value without rereading. Getters and observeIsPremium pass straight
 * through to the store.
 */
package appsetting

import android.content.Context
import android.content.Intent
import app.prefs.PreferenceStore
import kotlinx.coroutines.flow.Flow

/**
 * Stores each setting and tells the running accessibility service through the
 * "SettingDataChangeEvent" broadcast it listens for.
 */
class AppSettingRepositoryImpl(
    private val context: Context,
    private val appSharedPref: PreferenceStore,
) : AppSettingRepository {

    override fun getMinCharacters(): Int = appSharedPref.minCharacters

    override fun setMinCharacters(minCharacters: Int) {
        // Storing before sending means a receiver in this process that rereads the store already
        // sees the new value.
        appSharedPref.minCharacters = minCharacters
        notifyService(Intent("SettingDataChangeEvent").putExtra("min_characters_to_show_popup", minCharacters))
    }

    override fun isPopupEnabled(): Boolean = appSharedPref.isEnablePopup

    override fun setPopupEnabled(isEnabled: Boolean) {
        appSharedPref.isEnablePopup = isEnabled
        notifyService(Intent("SettingDataChangeEvent").putExtra("is_enable_popup", isEnabled))
    }

    override fun isBackspaceToUndoEnabled(): Boolean = appSharedPref.isBackspaceToUndoEnabled

    override fun setBackspaceToUndoEnabled(isEnabled: Boolean) {
        appSharedPref.isBackspaceToUndoEnabled = isEnabled
        notifyService(Intent("SettingDataChangeEvent").putExtra("backspace_to_undo", isEnabled))
    }

    override fun observeIsPremium(): Flow<Boolean> = appSharedPref.premiumFlow

    private fun notifyService(intent: Intent) {
        // setPackage restricts delivery to receivers in this app's own package.
        context.sendBroadcast(intent.setPackage(context.packageName))
    }
}
