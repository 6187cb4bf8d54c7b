package app.prefs;

import android.content.SharedPreferences;

import c6.p_2;
import c6.u_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pushes the stored premium value into premiumState whenever shared preferences report a change.
 */
public final class PremiumPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final p_2 premiumState;
    public final AppSharedPrefImplement settings;

    public PremiumPreferenceListener(p_2 premiumState, AppSharedPrefImplement settings) {
        this.premiumState = premiumState;
        this.settings = settings;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        u_2 state = premiumState;
        AppSharedPrefImplement store = settings;
        // Only the premium key matters, and the value is re-read through the settings store rather
        // than taken from the prefs argument.
        if (Intrinsics.areEqual(key, "is_premium_user")) {
            state.o(store.isPremiumUser());
        }
    }
}
