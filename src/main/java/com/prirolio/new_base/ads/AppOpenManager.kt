package com.prirolio.new_base.ads

import ads.AdManager
import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.prefs.PreferenceStore
import com.prirolio.new_base.R

/**
 * App-open ad for users who are not premium: each time the app comes back to the foreground, the
 * ad loaded at the previous return is shown and the next one is loaded. The premium flag is read
 * at every return, so a purchase stops the ads at once.
 */
class AppOpenManager(private val application: Application, private val preferences: PreferenceStore) :
    Application.ActivityLifecycleCallbacks {
    private var startedActivities = 0
    private var adManager: AdManager? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0 && !preferences.isPremiumUser()) {
            adManager?.showInterstitial(null, null)
            adManager = AdManager(application, R.string.admob_app_open_id).also { it.loadInterstitial() }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
