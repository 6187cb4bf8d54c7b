/*
 * Relabels the host activity's next button each time the pager settles on a page: the finish text
 * on the last page, the next text on every other page.
 */
package slider

import androidx.viewpager2.widget.ViewPager2
import com.prirolio.new_base.R
import com.prirolio.new_base.ui.help.HelpSliderActivity

/** Labels the button Next, or Finish on the last slide. */
class SliderPageCallback(private val viewPager: ViewPager2, private val activity: HelpSliderActivity) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // With no adapter the count counts as 0, so no real position matches. With 3 slides, only
        // position 2 is last.
        val last = position == (viewPager.adapter?.itemCount ?: 0) - 1
        activity.viewBinding.btnNext.setText(if (last) R.string.help_finish else R.string.help_next)
    }
}
