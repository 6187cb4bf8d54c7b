/*
 * Connects SharedPreferences changes to a coroutine producer. When the "is_premium_user" key
 * changes, it reads the current premium flag through the settings object and offers that value to
 * the channel. Changes to any other key are ignored.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final ProducerScope<Boolean> premiumState;
    public final AppSharedPrefImplement settings;

    public PremiumPreferenceListener(ProducerScope<Boolean> premiumState, AppSharedPrefImplement settings) {
        this.premiumState = premiumState;
        this.settings = settings;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        SendChannel<Boolean> state = premiumState;
        AppSharedPrefImplement store = settings;
        if (Intrinsics.areEqual(key, "is_premium_user")) {
            // offer does not suspend. If the channel cannot take the value right away, offer
            // returns false and the value is dropped. The value is read through
            // store.isPremiumUser rather than from prefs.
            state.offer(store.isPremiumUser());
        }
    }
}
