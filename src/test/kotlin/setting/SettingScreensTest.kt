/*
 * Checks the settings screens. Each row of the main screen starts its target or reports that it
 * cannot. The appearance and expansion switches and the minimum-character field store into
 * AppSettingRepository and send a SettingDataChangeEvent broadcast with the changed value as an
 * extra. The language test picks Spanish in the language dialog, then follows the restart intent
 * into a new screen and checks its locale, its label and the application's own configuration.
 */
package setting

import android.content.Intent
import android.content.res.Configuration
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.setting.LanguageDialogFragment
import appsetting.AppSettingRepository
import testing.idleUntil
import com.prirolio.new_base.ui.backup.BackupActivity
import com.prirolio.new_base.ui.help.HelpActivity
import com.prirolio.new_base.ui.setting.AppearanceSettingActivity
import com.prirolio.new_base.ui.setting.ExpansionSettingActivity
import com.prirolio.new_base.ui.setting.HintPopupActivity
import com.prirolio.new_base.ui.setting.SettingActivity
import com.prirolio.new_base.utils.RuntimeLocaleChanger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingScreensTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Collects every broadcast the application has sent with that action and extra key; callers
     * take last() to read the newest value.
     */
    private fun broadcasts(extra: String) = shadowOf(RuntimeEnvironment.getApplication())
        .broadcastIntents.filter { it.action == "SettingDataChangeEvent" && it.hasExtra(extra) }

    @Test
    fun eachRowOpensItsTarget() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val binding = activity.binding
        val shadow = shadowOf(activity)
        // Each click's started intent is taken off the queue before the next row is clicked, so
        // one row's intent cannot be counted for another row.
        for ((row, target) in listOf(
            binding.appearanceLayout to AppearanceSettingActivity::class.java,
            binding.expansionLayout to ExpansionSettingActivity::class.java,
            binding.backupAndRestoreLayout to BackupActivity::class.java,
            binding.hintPopUpLayout to HintPopupActivity::class.java,
            binding.helpLayout to HelpActivity::class.java
        )) {
            row.performClick()
            assertEquals(target.name, shadow.nextStartedActivity.component!!.className)
        }
        binding.shareButton.performClick()
        val share = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // Share goes through a chooser whose wrapped intent is plain text.
        assertEquals("text/plain", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        // No mail app here: the contact row tells so.
        binding.contactLayout.performClick()
        val mail = shadow.nextStartedActivity
        // With a mail app, the started intent may be a chooser wrapping the mail intent or the
        // mail intent itself, so the wrapped intent is read when present.
        if (mail == null) assertEquals("There is no email client installed.", ShadowToast.getTextOfLatestToast())
        else assertEquals("message/rfc822", (mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: mail).type)
        binding.languageLayout.performClick()
        // The language dialog arrives through a fragment transaction, so the check waits for its
        // tag.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("SelectLanguage") is LanguageDialogFragment }
    }

    @Test
    fun switchesAndMinimumCharactersAreStoredAndBroadcast() {
        val repository = GlobalContext.get().get<AppSettingRepository>()
        val appearance = Robolectric.buildActivity(AppearanceSettingActivity::class.java).setup().get()
        // The current value is flipped, so setting the switch changes the setting whatever its
        // starting state.
        val popup = !repository.isPopupEnabled()
        appearance.viewBinding.swEnablePopup.isChecked = popup
        assertEquals(popup, repository.isPopupEnabled())
        // The default is the opposite of the expected value, so a broadcast without the extra
        // would fail.
        assertEquals(popup, broadcasts("is_enable_popup").last().getBooleanExtra("is_enable_popup", !popup))
        // "7" lies inside the 1..20 range, so it is stored and broadcast at once.
        appearance.viewBinding.edtMinCharacters.setText("7")
        assertEquals(7, repository.getMinCharacters())
        assertEquals(7, broadcasts("min_characters_to_show_popup").last().getIntExtra("min_characters_to_show_popup", 0))
        // Typing past the 1..20 range: the filter refuses the key, the stored value stays.
        appearance.viewBinding.edtMinCharacters.text!!.append("5")
        assertEquals(7, repository.getMinCharacters())
        // A key typed in front of the text is checked where it lands: 1 before 7 gives 17.
        appearance.viewBinding.edtMinCharacters.text!!.insert(0, "1")
        assertEquals(17, repository.getMinCharacters())

        val expansion = Robolectric.buildActivity(ExpansionSettingActivity::class.java).setup().get()
        // The same flip as for the popup switch.
        val undo = !repository.isBackspaceToUndoEnabled()
        expansion.viewBinding.swBackspaceToUndo.isChecked = undo
        assertEquals(undo, repository.isBackspaceToUndoEnabled())
        assertEquals(undo, broadcasts("backspace_to_undo").last().getBooleanExtra("backspace_to_undo", !undo))
    }

    @Test
    fun choosingALanguageStoresItAndRecreatesTheScreenInIt() {
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val activity = controller.get()
        activity.binding.languageLayout.performClick()
        var dialog: LanguageDialogFragment? = null
        // Keeps reading the fragment until its view exists, since the language list lives in that
        // view.
        idleUntil {
            dialog = activity.supportFragmentManager.findFragmentByTag("SelectLanguage") as LanguageDialogFragment?
            dialog?.view != null
        }
        val list: RecyclerView = dialog!!.binding.list
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        // Reads the radio buttons of the laid-out rows and picks the one whose label starts with
        // "Spanish"; first() fails the test if no such row is shown.
        val spanish = (0 until list.childCount).map { list.getChildAt(it).findViewById<RadioButton>(com.prirolio.new_base.R.id.radio_selection) }
            .first { it.text.startsWith("Spanish") }
        spanish.performClick()
        // Choosing a language finishes this screen and starts a restart intent for the same
        // screen.
        idleUntil { activity.isFinishing }
        // The choice is stored as the code "es" in the locale changer's preferences.
        assertEquals("es", RuntimeLocaleChanger.sharedPreferences.getString("LANGUAGE_CODE", null))
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, restart.component!!.className)
        // The restarted screen must come up in Spanish, both in its resource configuration and in
        // the name it shows for the language.
        val again = Robolectric.buildActivity(SettingActivity::class.java, restart).setup().get()
        assertEquals("es", again.resources.configuration.locales[0].language)
        assertEquals("Spanish (Español)", again.binding.languageNameView.text.toString())
        // The restart asks for no animation.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_NO_ANIMATION != 0)
        // The app's own resources follow the stored language on a configuration change.
        val app = RuntimeEnvironment.getApplication()
        app.onConfigurationChanged(Configuration(app.resources.configuration))
        assertEquals("es", app.resources.configuration.locales[0].language)
    }
}
