/*
 * Logs an interstitial analytics event tagged with the splash source whenever it is invoked.
 */
package com.prirolio.new_base.ui.splash

import com.prirolio.new_base.utils.AnalyticsLogger
import com.prirolio.new_base.utils.InterstitialSource

object LogSplashScreenAction : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.logInterstitialEvent(InterstitialSource.SPLASH)
    }
}
