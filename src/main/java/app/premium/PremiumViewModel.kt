package app.premium

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.prefs.PreferenceStore

/**
 * The premium state the splash, home, editor and premium screens read and set.
 */
class PremiumViewModel(preferenceStore: PreferenceStore) : BaseViewModel() {
    @JvmField
    val premiumPreferences = PremiumPreferences(preferenceStore)

    /** Set after a purchase; the same stored flag as premiumPreferences. */
    @JvmField
    val premium = premiumPreferences

    /** The stored premium flag, again whenever it changes. */
    val state: LiveData<Boolean> = preferenceStore.premiumFlow.asLiveData()

    class PremiumPreferences(private val preferenceStore: PreferenceStore) {
        fun isPremium(): Boolean = preferenceStore.isPremiumUser()

        fun setPremium(isPremium: Boolean) = preferenceStore.setPremiumUser(isPremium)

        fun set(isPremium: Boolean) = setPremium(isPremium)
    }
}
