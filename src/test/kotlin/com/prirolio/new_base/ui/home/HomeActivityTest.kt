/*
 * Starts HomeActivity over the seeded phrases and checks the rows, the category filter, the
 * screens its buttons and menu open, the close dialog, the accessibility prompt and the launcher's
 * refused check. `idleUntil` polls up to 500 times with 10 ms sleeps and returns silently on
 * timeout. `startedComponent` pops one intent off the started queue, so calls must follow the
 * order of the clicks.
 */
package com.prirolio.new_base.ui.home

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.PhraseType
import com.prirolio.new_base.R
import com.prirolio.new_base.ui.splash.SplashActivity
import dialog.closeapp.CloseAppDialog
import dialog.closeapp.CreatePhraseDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @After
    fun tearDown() = stopKoin()

    private fun idleUntil(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    private fun startHome(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Four is the number of seeded shortcuts the first test looks for.
        idleUntil { home.adapter.currentList.size >= 4 }
        return home
    }

    private fun shortcuts(home: HomeActivity) = home.adapter.currentList.map { it.shortCut }

    /** The row views the list shows, laid out so they can be clicked. */
    private fun rows(home: HomeActivity): List<View> {
        val list = home.findViewById<RecyclerView>(R.id.rcvPhraseList)
        // EXACTLY specs of 1080x4000 make the list tall enough to lay out every row. `childCount`
        // only counts rows that have been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The return type is non-null, so this throws when nothing was started since the last call.
     */
    private fun startedComponent(home: HomeActivity): Intent = shadowOf(home).nextStartedActivity

    @Test
    fun showsTheSeededPhrasesInTheirRows() {
        val home = startHome()
        assertTrue(shortcuts(home).containsAll(listOf("address", "name", "gmail", "website")))
        val texts = rows(home).map { it.findViewById<TextView>(R.id.tv_shortcut).text.toString() }
        assertTrue(texts.containsAll(listOf("address", "website")))
        val website = rows(home).first { it.findViewById<TextView>(R.id.tv_shortcut).text.toString() == "website" }
        // The website phrase shows three content views in its row.
        assertEquals(3, website.findViewById<android.view.ViewGroup>(R.id.layout_contents).childCount)
    }

    @Test
    fun tappingACategoryTagFiltersAndTheBackArrowReturnsToAll() {
        val home = startHome()
        val all = shortcuts(home).size
        val address = rows(home).first { it.findViewById<TextView>(R.id.tv_shortcut).text.toString() == "address" }
        // Tapping the tag on the "address" row narrows the list to its category, and the bar title
        // becomes "#location".
        address.findViewById<View>(R.id.tv_category).performClick()
        idleUntil { home.adapter.currentList.size < all }
        assertEquals(listOf("address"), shortcuts(home))
        assertEquals("#location", home.supportActionBar!!.title.toString())
        // The premium button is hidden while a filter is on.
        assertEquals(View.GONE, home.findViewById<View>(R.id.btn_go_premium).visibility)

        // The bar's home item, the back arrow, clears the filter and restores the title.
        shadowOf(home).clickMenuItem(android.R.id.home)
        idleUntil { home.adapter.currentList.size == all }
        assertEquals(all, shortcuts(home).size)
        assertEquals(home.getString(R.string.home), home.supportActionBar!!.title.toString())
    }

    @Test
    fun createButtonAndMenuItemsOpenTheirScreens() {
        val home = startHome()
        // Each button of the create dialog is paired with the phrase type its screen must receive.
        for ((button, type) in listOf(R.id.btn_phrase to PhraseType.SINGLE_CONTENT, R.id.btn_phrase_list to PhraseType.MULTIPLE_CONTENT)) {
            home.findViewById<View>(R.id.btn_create_phrase).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // `single()` fails if the dialog is missing or shown twice. The dialog from the
            // previous round must therefore have closed.
            val dialog = home.supportFragmentManager.fragments.filterIsInstance<CreatePhraseDialog>().single()
            dialog.requireView().findViewById<View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val intent = startedComponent(home)
            assertEquals("com.prirolio.new_base.ui.phrase.PhraseDetailActivity", intent.component!!.className)
            assertEquals(type, intent.getSerializableExtra("com.prirolio.new_base.ui.add_phrase.PHRASE_TYPE"))
            // Having no phrase id extra marks a new phrase. The row click below does carry one.
            assertTrue(!intent.hasExtra("com.prirolio.new_base.ui.add_phrase.PHRASE_ID_ARG"))
        }

        rows(home).first().performClick()
        assertTrue(startedComponent(home).hasExtra("com.prirolio.new_base.ui.add_phrase.PHRASE_ID_ARG"))

        shadowOf(home).clickMenuItem(R.id.action_search)
        assertEquals("com.prirolio.new_base.ui.search.SearchActivity", startedComponent(home).component!!.className)
        shadowOf(home).clickMenuItem(R.id.action_setting)
        assertEquals("com.prirolio.new_base.ui.setting.SettingActivity", startedComponent(home).component!!.className)
        home.findViewById<View>(R.id.btn_category).performClick()
        assertEquals("com.prirolio.new_base.ui.category.CategoryListActivity", startedComponent(home).component!!.className)
        home.findViewById<View>(R.id.btn_go_premium).performClick()
        assertEquals("com.prirolio.new_base.ui.premium.PremiumActivity", startedComponent(home).component!!.className)
    }

    @Test
    fun backShowsTheCloseDialogStayKeepsHomeAndExitFinishes() {
        val home = startHome()
        // Back shows the close dialog instead of finishing.
        home.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        var dialog = home.supportFragmentManager.fragments.filterIsInstance<CloseAppDialog>().single()
        dialog.requireView().findViewById<View>(R.id.btn_stay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.fragments.none { it is CloseAppDialog })
        assertTrue(!home.isFinishing)

        home.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        dialog = home.supportFragmentManager.fragments.filterIsInstance<CloseAppDialog>().single()
        dialog.requireView().findViewById<View>(R.id.btn_exit).performClick()
        // Exit finishes at once, with no idle needed.
        assertTrue(home.isFinishing)
    }

    @Test
    fun enableButtonOpensAccessibilitySettingsAndTheWarningHidesOnReturnWhenTheServiceIsOn() {
        val home = startHome()
        val warning = home.findViewById<View>(R.id.layout_enable_accessibility)
        // The warning shows at start because the app's service is not in the enabled list.
        assertEquals(View.VISIBLE, warning.visibility)
        home.findViewById<View>(R.id.btn_enable_accessibility).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A confirmation dialog comes before the settings screen opens.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(home).nextStartedActivityForResult
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, settings.intent.action)

        // Another app's service being on does not count.
        Settings.Secure.putString(home.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "other.app/.Service")
        // The result code does not matter. On return the screen reads the enabled-services setting
        // again.
        shadowOf(home).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, warning.visibility)

        home.findViewById<View>(R.id.btn_enable_accessibility).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val again = shadowOf(home).nextStartedActivityForResult
        // The setting is a colon-separated list of service components. This app's service is now
        // in it, so the warning hides.
        Settings.Secure.putString(home.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "other.app/.Service:com.prirolio.new_base/com.prirolio.new_base.services.TextChangedAccessibilityService")
        shadowOf(home).receiveResult(again.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, warning.visibility)
    }

    @Test
    fun launcherActivityEndsAtTheRefusedCheck() {
        // Only `create` runs, so the state can be read before any further lifecycle step.
        val controller: ActivityController<SplashActivity> = Robolectric.buildActivity(SplashActivity::class.java).create()
        val splash = controller.get()
        assertTrue(splash.isFinishing)
        // A finished activity is destroyed by the system right after onCreate.
        controller.destroy()
        // Ten seconds of looper time let any delayed start fire. None is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
