/*
 * Applies a language code stored in SharedPreferences to Android contexts and publishes preference
 * changes as a Flow. Until sharedPreferences is assigned, getLanguage returns null and applyLocale
 * returns the context unchanged.
 */
package com.prirolio.new_base.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import java.util.Locale

object RuntimeLocaleChanger {
    lateinit var sharedPreferences: SharedPreferences

    fun getLanguage(): Language? {
        if (!::sharedPreferences.isInitialized) return null
        // Null when nothing is stored under LANGUAGE_CODE or Language.byCode has no entry for the
        // stored code.
        return Language.byCode[sharedPreferences.getString("LANGUAGE_CODE", null)]
    }

    @Suppress("DEPRECATION")
    fun applyLocale(context: Context?): Context? {
        if (context == null) return null
        if (!::sharedPreferences.isInitialized) return context
        if (getLanguage() == null) return context

        val locale = Locale(getLanguage()!!.code)
        // Changes the process-wide default locale, so formatting outside this context is affected
        // too.
        Locale.setDefault(locale)
        val resources = context.resources
        var newContext = context
        // From API 24 a copied Configuration yields a new context. Older versions change the
        // shared resources configuration in place and return the original context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            newContext = context.createConfigurationContext(configuration)
        } else {
            val configuration: Configuration = resources.configuration
            configuration.locale = locale
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return newContext
    }

    /**
     * Each collector registers its own listener. Collecting before sharedPreferences is assigned
     * throws.
     */
    val appLanguageObservable: Flow<Language> = callbackFlow {
        val listener = LanguageChangeListener(this)
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        // The listener is removed once the collector stops collecting.
        awaitClose {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
