/*
 * Checks the premium path. The stored premium flag changes what the home screen shows, and the
 * premium screen's buy flow either fails or acknowledges a purchase reported to its billing client
 * and records the user as premium. The premium screen and the preference store are built lazily,
 * so each test creates only what it reads.
 */
package com.prirolio.new_base.ui.premium

import android.os.Looper
import testing.idleUntil
import android.view.View
import android.widget.TextView
import app.prefs.PreferenceStore
import billing.PlayBillingManager
import com.android.billingclient.api.BillingClientImpl
import com.prirolio.new_base.R
import com.prirolio.new_base.ui.home.HomeActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /**
     * Built only when a test first reads it; the home-screen test never does.
     */
    private val activity by lazy { Robolectric.buildActivity(PremiumActivity::class.java).setup().get() }
    private val prefs by lazy { GlobalContext.get().get<PreferenceStore>() }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun thePremiumFlagHidesThePremiumButtonAndTheAdsOnHome() {
        // Set before HomeActivity is built, so the home screen sees the flag from its start.
        prefs.setPremiumUser(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleUntil("the premium state") { home.findViewById<View>(R.id.ad_view_container).visibility == View.GONE }
        assertEquals(View.GONE, home.findViewById<View>(R.id.btn_go_premium).visibility)
        // No ad manager is created at all for a premium user.
        assertNull(home.adManager)
    }

    /** No store answers here: the buy button ends on the failure message and the user stays unpaid. */
    @Test
    fun buyButtonEndsUnpaid() {
        activity.findViewById<TextView>(R.id.btn_go_premium).performClick()
        idleUntil("the failure message") { ShadowToast.getTextOfLatestToast() == "Billing API is unavailable!!" }
        assertFalse(prefs.isPremiumUser())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aCompletedPurchaseIsAcknowledgedAndMarksThePremiumUser() {
        // Reaches through the manager to the concrete client so the test can report a purchase to
        // it.
        val client = (activity.playBillingManagement as PlayBillingManager).billingClient as BillingClientImpl
        val purchase = client.reportPurchaseForTest("id_auto_text_premium")
        idleUntil("the acknowledgement") { purchase.isAcknowledged && prefs.isPremiumUser() }
        // Advances the main looper clock by 600 ms so that delayed work posted after the purchase
        // runs, including the finish checked next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(activity.isFinishing)
    }
}
