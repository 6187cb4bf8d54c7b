/*
 * Declares the app's persisted settings as getter and setter pairs for boolean flags, a selected
 * index and a minimum character count. Whether category and content data have already been seeded
 * is tracked through two mark methods. Premium status alone also has a Flow, so callers can
 * observe changes instead of polling.
 */
package app.prefs;

import kotlinx.coroutines.flow.Flow;

public interface PreferenceStore {
    boolean isDarkMode();
    void setDarkMode(boolean isDarkMode);

    boolean isSoundEnabled();
    void setSoundEnabled(boolean isSoundEnabled);

    int getSelectedIndex();
    void setSelectedIndex(int index);

    boolean isAdsEnabled();
    void setAdsEnabled(boolean isAdsEnabled);

    boolean isNotificationsEnabled();
    void setNotificationsEnabled(boolean isNotificationsEnabled);

    boolean isPremiumUser();
    void setPremiumUser(boolean isPremiumUser);
    /**
     * The only setting here that is exposed as a stream; every other setting is read on demand.
     */
    Flow<Boolean> getPremiumFlow();

    int getMinCharacters();
    void setMinCharacters(int minCharacters);

    boolean isEnablePopup();
    void setEnablePopup(boolean isEnablePopup);

    boolean isBackspaceToUndoEnabled();
    void setBackspaceToUndoEnabled(boolean isBackspaceToUndoEnabled);

    boolean isCategorySeeded();
    void markCategorySeeded(boolean isSeeded);

    boolean isContentSeeded();
    void markContentSeeded(boolean isSeeded);
}
