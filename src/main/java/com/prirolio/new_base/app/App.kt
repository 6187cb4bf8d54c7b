/*
 * Applies a saved app language to resources and, in every process except the one named
 * "<package>:background", starts Koin, sets up Mobile Ads and creates an AppOpenManager for users
 * who are not premium. The framework calls attachBaseContext before onCreate, so the locale
 * wrapping happens first. onCreate then gives RuntimeLocaleChanger its SharedPreferences, and
 * onConfigurationChanged reapplies the stored language after each system configuration change.
 */
package com.prirolio.new_base.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.prirolio.new_base.ads.AppOpenManager
import com.prirolio.new_base.utils.RuntimeLocaleChanger
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.core.context.startKoin
import app.prefs.PreferenceStore
import app.startup.AdsInitListener
import app.startup.KoinStarter

class App : Application() {

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A missing language or code returns right after the super call and leaves the system
        // configuration unchanged.
        val code = RuntimeLocaleChanger.getLanguage()?.code ?: return

        // This locale also becomes the JVM default, so Locale-dependent formatting matches the
        // resources.
        val locale = Locale(code)
        Locale.setDefault(locale)

        val configuration = Configuration()
        configuration.setLocale(locale)

        // From N on, the configuration is first resolved through a configuration context and then
        // pushed into these resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.updateConfiguration(createConfigurationContext(configuration).resources.configuration, resources.displayMetrics)
        } else {
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }

        val application = applicationContext
        // The application's own resources are updated as well, but only when applicationContext is
        // a different object.
        if (this != application) {
            val applicationResources = application.resources
            applicationResources.updateConfiguration(configuration, applicationResources.displayMetrics)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // This is set in every process, including the background one, because it comes before the
        // early return below.
        RuntimeLocaleChanger.sharedPreferences = getSharedPreferences("shared_preference_local", Context.MODE_PRIVATE)

        // Finds this process's name by matching its pid. With no match the name stays empty, and
        // the full setup runs.
        val pid: Int = android.os.Process.myPid()
        val manager: ActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var backgroundRunningProcess = ""
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == pid) {
                backgroundRunningProcess = processInfo.processName
                break
            }
        }
        // That process stops here, so Koin is never started in it and nothing running there may
        // inject.
        if (backgroundRunningProcess == "${packageName}:background")
            return

        // Koin must be running before the inject call below resolves PreferenceStore.
        startKoin(KoinStarter(this))
        val testDeviceIds = listOf(
            "77A5316854850B1465D534C229070D4A",
            "20BE787B41D5551BE44BD119EBE9781E",
            "67DC764CB112C6214F178056347DE8D7"
        )
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)
        MobileAds.initialize(this, AdsInitListener.INSTANCE)
        val prefs = inject<PreferenceStore>().value
        if (!prefs.isPremiumUser()) {
            // The instance is not kept here, so all of its effect comes from its constructor.
            AppOpenManager(this@App, prefs)
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(RuntimeLocaleChanger.applyLocale(base))
    }
}
