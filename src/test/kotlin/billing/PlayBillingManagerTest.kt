/*
 * Runs PlayBillingManager against the billing library under Robolectric with a plain Application,
 * where no store service exists. The first test walks through setup, the purchase check, the
 * product load, the buy flow and clean-up without a store. The second injects a purchase through
 * the client and polls the main looper until the success listener has run.
 */
package billing

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClientImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayBillingManagerTest {

    /** No store service: setup ends unavailable, nothing is bought or loaded, the buy shows the unavailable toast; once cleaned up the client reports closed. */
    @Test
    fun withoutStoreTheUserStaysUnpaid() = runBlocking {
        val manager = PlayBillingManager(RuntimeEnvironment.getApplication())
        // 3 is the billing library's BILLING_UNAVAILABLE response code.
        assertEquals(3, manager.startConnection().responseCode)
        assertFalse(manager.hasBoughtPremiumPackage())
        manager.loadPremiumProduct()
        assertNull(manager.premiumSkuDetails)

        // launchFlow takes an activity, so a real one is built. The toast text is read from
        // Robolectric's shadow.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        manager.launchFlow(activity)
        assertEquals("Billing API is unavailable!!", ShadowToast.getTextOfLatestToast())

        manager.cleanUp()
        // -1 is the library's SERVICE_DISCONNECTED response code.
        assertEquals(-1, manager.startConnection().responseCode)
    }

    /** Only the test's own call reports a purchase: the listener acknowledges it, then runs the success callback. */
    @Test
    fun reportedPurchaseIsAcknowledgedThenSucceeds() {
        val manager = PlayBillingManager(RuntimeEnvironment.getApplication())
        var succeeded = false
        manager.onPurchaseSuccessListener = { succeeded = true }
        // Called on the client cast to BillingClientImpl, and it returns the purchase it reported
        // for this product id.
        val purchase = (manager.billingClient as BillingClientImpl).reportPurchaseForTest("id_auto_text_premium")
        // Acknowledgement and the callback arrive asynchronously, so the main looper is idled
        // every 10 ms for up to 5 s.
        val deadline = System.currentTimeMillis() + 5000
        while (!succeeded && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(purchase.isAcknowledged)
        assertTrue(succeeded)
    }
}
