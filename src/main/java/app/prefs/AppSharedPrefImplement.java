/*
 * Reads and writes each setting as one key in the given SharedPreferences. Every getter supplies a
 * fixed default when the key is absent, and every setter writes through a fresh editor with
 * apply(). The premium flag is also exposed as a cold Flow: each collection offers the current
 * value, registers a PremiumPreferenceListener built with the producer scope and this store, and
 * unregisters it when the collection ends. No value is cached here, so two stores over the same
 * preferences always agree.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The app's settings and seed flags, kept in the "shared_preference_local" preferences.
 */
public final class AppSharedPrefImplement implements PreferenceStore {
    /**
     * Every key below lives in this one object, and the field is final, so all reads and writes go
     * to the preferences passed at construction.
     */
    public final SharedPreferences sharedPreferences;

    public AppSharedPrefImplement(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public boolean isDarkMode() {
        return sharedPreferences.getBoolean("is_dark_mode", false);
    }

    @Override
    public void setDarkMode(boolean isDarkMode) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        sharedPreferences.edit().putBoolean("is_dark_mode", isDarkMode).apply();
    }

    @Override
    public boolean isSoundEnabled() {
        // Sound, ads, notifications, popup and backspace-to-undo default to true when unset; dark
        // mode, premium and both seed flags default to false.
        return sharedPreferences.getBoolean("is_sound_enabled", true);
    }

    @Override
    public void setSoundEnabled(boolean isSoundEnabled) {
        sharedPreferences.edit().putBoolean("is_sound_enabled", isSoundEnabled).apply();
    }

    @Override
    public int getSelectedIndex() {
        return sharedPreferences.getInt("selected_index", 0);
    }

    @Override
    public void setSelectedIndex(int index) {
        sharedPreferences.edit().putInt("selected_index", index).apply();
    }

    @Override
    public boolean isAdsEnabled() {
        return sharedPreferences.getBoolean("is_ads_enabled", true);
    }

    @Override
    public void setAdsEnabled(boolean isAdsEnabled) {
        sharedPreferences.edit().putBoolean("is_ads_enabled", isAdsEnabled).apply();
    }

    @Override
    public boolean isNotificationsEnabled() {
        return sharedPreferences.getBoolean("is_notifications_enabled", true);
    }

    @Override
    public void setNotificationsEnabled(boolean isNotificationsEnabled) {
        sharedPreferences.edit().putBoolean("is_notifications_enabled", isNotificationsEnabled).apply();
    }

    @Override
    public boolean isPremiumUser() {
        return sharedPreferences.getBoolean("is_premium_user", false);
    }

    @Override
    public void setPremiumUser(boolean isPremiumUser) {
        sharedPreferences.edit().putBoolean("is_premium_user", isPremiumUser).apply();
    }

    /**
     * Emits the stored premium flag, then again each time it changes, until the collector stops.
     */
    @Override
    public Flow<Boolean> getPremiumFlow() {
        return FlowKt.<Boolean>callbackFlow((producer, continuation) -> {
            @SuppressWarnings("unchecked")
            ProducerScope<Boolean> scope = (ProducerScope<Boolean>) producer;
            // The current flag goes out first, so a collector gets a value even if the flag never
            // changes.
            scope.offer(isPremiumUser());
            PremiumPreferenceListener listener = new PremiumPreferenceListener(scope, this);
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
            // awaitClose suspends until the collector cancels or the channel closes, then
            // unregisters the listener. The lambda also keeps the listener referenced, which
            // matters because SharedPreferences holds its listeners weakly.
            return ProduceKt.awaitClose(scope, () -> {
                sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
                return Unit.INSTANCE;
            }, continuation);
        });
    }

    @Override
    public int getMinCharacters() {
        return sharedPreferences.getInt("min_characters_to_show_popup", 2);
    }

    @Override
    public void setMinCharacters(int minCharacters) {
        sharedPreferences.edit().putInt("min_characters_to_show_popup", minCharacters).apply();
    }

    @Override
    public boolean isEnablePopup() {
        return sharedPreferences.getBoolean("is_enable_popup", true);
    }

    @Override
    public void setEnablePopup(boolean isEnablePopup) {
        sharedPreferences.edit().putBoolean("is_enable_popup", isEnablePopup).apply();
    }

    @Override
    public boolean isBackspaceToUndoEnabled() {
        return sharedPreferences.getBoolean("backspace_to_undo", true);
    }

    @Override
    public void setBackspaceToUndoEnabled(boolean isBackspaceToUndoEnabled) {
        sharedPreferences.edit().putBoolean("backspace_to_undo", isBackspaceToUndoEnabled).apply();
    }

    @Override
    public boolean isCategorySeeded() {
        return sharedPreferences.getBoolean("is_category_seeded", false);
    }

    @Override
    public void markCategorySeeded(boolean isSeeded) {
        // Passing false clears the mark, so isCategorySeeded reports false again.
        sharedPreferences.edit().putBoolean("is_category_seeded", isSeeded).apply();
    }

    @Override
    public boolean isContentSeeded() {
        return sharedPreferences.getBoolean("is_content_seeded", false);
    }

    @Override
    public void markContentSeeded(boolean isSeeded) {
        sharedPreferences.edit().putBoolean("is_content_seeded", isSeeded).apply();
    }
}
