package appsetting

import kotlinx.coroutines.flow.Flow

/**
 * The settings screens' and the home screen's view of the stored settings.
 */
interface AppSettingRepository {
    fun getMinCharacters(): Int
    fun setMinCharacters(minCharacters: Int)
    fun isPopupEnabled(): Boolean
    fun setPopupEnabled(isEnabled: Boolean)
    fun isBackspaceToUndoEnabled(): Boolean
    fun setBackspaceToUndoEnabled(isEnabled: Boolean)
    fun observeIsPremium(): Flow<Boolean>
}
