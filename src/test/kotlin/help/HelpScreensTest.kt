/*
 * Walks the help flow. The help list builds rows for its topics, and a click on a row starts the
 * slider screen with that topic in the intent. The slider's single button pages forward, changes
 * its label on the last slide and closes the screen on the next press.
 */
package help

import android.widget.LinearLayout
import com.prirolio.new_base.R
import com.prirolio.new_base.ui.help.HelpActivity
import com.prirolio.new_base.ui.help.HelpSliderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import types.HelpType

@RunWith(RobolectricTestRunner::class)
class HelpScreensTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun helpRowOpensTheSliderWhichPagesThroughItsSlidesAndFinishesOnTheLast() {
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val rows = help.viewBinding.layoutHelpItems
        // One row and one divider for the one help topic, PHRASE.
        assertEquals(2, rows.childCount)
        (rows.getChildAt(0) as LinearLayout).performClick()
        // The click starts the slider screen, and its intent is taken off the queue here.
        val intent = shadowOf(help).nextStartedActivity
        assertEquals(HelpSliderActivity::class.java.name, intent.component!!.className)

        // Building the slider from the captured intent carries the help type across.
        val slider = Robolectric.buildActivity(HelpSliderActivity::class.java, intent).setup().get()
        assertEquals(HelpType.PHRASE, slider.slideType)
        val pager = slider.viewBinding.vpSlider
        // Three slides are pages 0 to 2. Two clicks reach page 2, where the label turns to finish,
        // and a third click finishes the screen.
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(slider.getString(R.string.help_next), slider.viewBinding.btnNext.text.toString())
        slider.viewBinding.btnNext.performClick()
        assertEquals(1, pager.currentItem)
        slider.viewBinding.btnNext.performClick()
        assertEquals(slider.getString(R.string.help_finish), slider.viewBinding.btnNext.text.toString())
        assertFalse(slider.isFinishing)
        slider.viewBinding.btnNext.performClick()
        assertTrue(slider.isFinishing)
    }
}
