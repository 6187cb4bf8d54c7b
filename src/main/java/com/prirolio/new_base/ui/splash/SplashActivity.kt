/*
 * Shows the splash layout with a running loading indicator and decides whether to load a splash
 * interstitial based on premium status. After a fixed delay it starts HomeActivity in a fresh task
 * and shows the interstitial if one was created. The coroutine runs in this activity's
 * lifecycleScope, so the show call comes from the splash after navigation has started. viewBinding
 * is assigned in onCreate and read in onStop, so onStop depends on a successful bind.
 */
package com.prirolio.new_base.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.android.core.tasks.auth.MainListSpinner
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import ads.AdManager
import app.base.LanguageActivity
import app.premium.PremiumViewModel
import app.ui.binding.ActivitySplashBinding
import billing.PlayBillingManager
import com.prirolio.new_base.R
import com.prirolio.new_base.ui.home.HomeActivity
import com.prirolio.new_base.ui.widget.LoadingIndicatorView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : LanguageActivity() {
    private val viewModel: PremiumViewModel by viewModel()
    private var interstitialAd: AdManager? = null
    private lateinit var viewBinding: ActivitySplashBinding

    /**
     * Premium counts when either the stored flag is set or billing reports a purchase. In both
     * cases the flag is written and interstitialAd stays null, so the later show call does
     * nothing. Otherwise an interstitial for the splash ad unit is built and loading starts.
     */
    private suspend fun prepareAds() {
        if (viewModel.premiumPreferences.isPremium()) {
            viewModel.premiumPreferences.setPremium(true)
            interstitialAd = null
        } else if (PlayBillingManager(this).hasBoughtPremiumPackage()) {
            viewModel.premiumPreferences.setPremium(true)
            interstitialAd = null
        } else {
            interstitialAd =
                AdManager(
                    this,
                    R.string.admob_interstitial_id_for_splash,
                )
            interstitialAd?.loadInterstitial()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MainListSpinner.onCreate(
            this,
            "QUY6MUY6MkY6MDI6OTM6QUI6RTk6MUQ6M0U6RUM6NjQ6QkI6RDk6MUU6Q0E6NzA6NjQ6M0M6RjM6MTE="
        )
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Bind the splash layout; a missing child view aborts with its resource name
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // id tracks the lookup in progress, so the exception at the end names the first missing
        // view. For example, if imageView is absent, id holds R.id.imageView when the throw runs.
        var id = R.id.guideline2
        val guideline2 = ViewBindings.findChildViewById<Guideline>(view, id)
        if (guideline2 != null) {
            id = R.id.guideline3
            val guideline3 = ViewBindings.findChildViewById<Guideline>(view, id)
            if (guideline3 != null) {
                id = R.id.imageView
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                if (imageView != null) {
                    id = R.id.loading_indicator
                    val loadingIndicator =
                        ViewBindings.findChildViewById<LoadingIndicatorView>(view, id)
                    if (loadingIndicator != null) {
                        viewBinding = ActivitySplashBinding(
                            view as ConstraintLayout,
                            guideline2,
                            guideline3,
                            imageView,
                            loadingIndicator
                        )
                        setContentView(viewBinding.root)

                        // Starts the indicator with tickTask set to invalidate it. onStop reverses
                        // each of these settings.
                        with(viewBinding.loadingIndicator) {
                            alpha = 1f
                            running = true
                            tickTask = Runnable { invalidate() }
                            animateStep()
                        }
                        lifecycleScope.launch {
                            prepareAds()

                            // The 5000 ms wait begins only after prepareAds returns, so the splash
                            // lasts that long plus the premium check. The interstitial started in
                            // prepareAds may still be loading when the wait ends.
                            delay(5000L)

                            val intent = Intent(this@SplashActivity, HomeActivity::class.java)
                            // NEW_TASK with CLEAR_TASK replaces the whole task, so back from home
                            // cannot return to the splash.
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                            startActivity(intent)

                            // The interstitial shows from SplashActivity's lifecycleScope, after navigation
                            interstitialAd?.showInterstitial(LogSplashScreenAction, null)
                        }
                        // Returning here skips the throw. The throw is reached only when a
                        // findChildViewById call returned null.
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStop() {
        with(viewBinding.loadingIndicator) {
            running = false
            alpha = 0f
            invalidate()
            tickTask = null
        }
        super.onStop()
    }
}
