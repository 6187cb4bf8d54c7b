/*
 * Preference listener that pushes a Language into a coroutine producer when the LANGUAGE_CODE key
 * changes.
 */
package com.prirolio.new_base.utils;

import android.content.SharedPreferences;

import kotlinx.coroutines.channels.ProducerScope;

import java.util.Objects;

/**
 * Forwards the current app language to the given target whenever the
 * stored language code changes.
 */
public final class LanguageChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final ProducerScope<Language> store;

    public LanguageChangeListener(ProducerScope<Language> store) {
        this.store = store;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Other keys are ignored, and a null language is never sent.
        if (Objects.equals(key, "LANGUAGE_CODE") &&
            RuntimeLocaleChanger.INSTANCE.getLanguage() != null) {
            // offer does not suspend, so this callback returns at once even when the channel
            // cannot take the element.
            store.offer(RuntimeLocaleChanger.INSTANCE.getLanguage());
        }
    }
}
