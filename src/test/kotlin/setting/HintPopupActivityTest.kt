/*
 * Clicks each button of the hint popup screen and checks the intent or toast it produces. Then it
 * checks that back, on a screen that is its task's root, starts the home screen in a fresh task.
 */
package setting

import android.content.Intent
import android.provider.Settings
import com.prirolio.new_base.R
import com.prirolio.new_base.ui.home.HomeActivity
import com.prirolio.new_base.ui.setting.HintPopupActivity
import dev.doubledot.doki.ui.DokiActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HintPopupActivityTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun buttonsOpenTheirScreensAndBackGoesHomeWhenAlone() {
        val activity = Robolectric.buildActivity(HintPopupActivity::class.java).setup().get()
        val binding = activity.viewBinding
        val shadow = shadowOf(activity)
        // Each nextStartedActivity call takes the intent off the queue, so every assertion sees
        // only the intent of the click just before it.
        binding.btnAdvancedSetting.performClick()
        assertEquals(DokiActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        // No device maker here has an auto-start screen.
        binding.btnAllow.performClick()
        assertEquals(activity.getString(R.string.device_not_support_auto_restart_permission), ShadowToast.getTextOfLatestToast())
        binding.btnTurnOff.performClick()
        assertEquals(Settings.ACTION_BATTERY_SAVER_SETTINGS, shadow.nextStartedActivity.action)
        binding.btnReEnable.performClick()
        // Accessibility settings are started for a result, so their intent is read from the
        // for-result queue.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadow.nextStartedActivityForResult.intent.action)

        // Marks the screen as the only one in its task, which is the case where back starts home.
        shadow.setIsTaskRoot(true)
        activity.onBackPressed()
        val home = shadow.nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // Compared with equality, so the home intent must carry exactly these two flags and no
        // others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags)
    }
}
