/*
 * Serves as one click listener for several screens. Each constructor stores a receiver, an
 * argument and a type code from 0 to 6, and onClick casts them back according to that code. The
 * actions pass content text, a phrase's formatted content, a category, an item or an id to a
 * callback. Other codes open the help slider for a HelpType or step a ViewPager2 forward.
 */
package suggestion

import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.phrase.ListItem
import app.phrase.FormattedPhrase
import app.phrase.ItemGroup
import app.phrase.MultipleContentItem
import app.phrase.ShortcutItem
import category.CategoryViewHolder
import com.prirolio.new_base.ui.help.HelpActivity
import com.prirolio.new_base.ui.help.HelpSliderActivity
import types.HelpType
import app.marker.MarkerItemViewHolder
import multiplecontents.MultipleContentViewHolder

@Suppress("UNCHECKED_CAST")
internal class ClickHandler : View.OnClickListener {

  /**
   * Ties each constructor to its branch in onClick. A new constructor needs its own code and
   * branch, because else catches 6 and any other code.
   */
  private val viewType: Int
  private val receiver: Any?
  private val arg: Any?

  constructor(listener: ((String) -> Unit)?, content: String) {
    this.viewType = 0
    this.receiver = listener
    this.arg = content
  }

  constructor(holder: SingleContentViewHolder, phrase: FormattedPhrase.Single) {
    this.viewType = 1
    this.receiver = holder
    this.arg = phrase
  }

  constructor(holder: CategoryViewHolder, group: ShortcutItem.Group) {
    this.viewType = 2
    this.receiver = holder
    this.arg = group
  }

  constructor(context: HelpActivity, item: HelpType) {
    this.viewType = 3
    this.receiver = context
    this.arg = item
  }

  constructor(viewPager: ViewPager2, sliderActivity: HelpSliderActivity) {
    this.viewType = 4
    this.receiver = viewPager
    this.arg = sliderActivity
  }

  constructor(holder: MarkerItemViewHolder, data: ItemGroup.ItemWrapper) {
    this.viewType = 5
    this.receiver = holder
    this.arg = data
  }

  constructor(holder: MultipleContentViewHolder, data: MultipleContentItem) {
    this.viewType = 6
    this.receiver = holder
    this.arg = data
  }

  override fun onClick(v: View) {
    when (viewType) {
      // With a null listener, the click does nothing.
      0 -> (receiver as ((String) -> Unit)?)?.invoke(arg as String)
      1 -> (receiver as SingleContentViewHolder).onContentClick?.invoke((arg as FormattedPhrase.Single).formattedContent)
      2 -> (receiver as CategoryViewHolder).onCategoryClick?.invoke((arg as ShortcutItem.Group).category as ListItem.Normal)
      3 -> (receiver as HelpActivity).startActivity(
        Intent(
          receiver, HelpSliderActivity::class.java
        ).apply {
          // Sends the HelpType to HelpSliderActivity under this extra key.
          putExtra(
            "com.prirolio.new_base.ui.help.TYPE_ARG", (arg as HelpType)
          )
        })
      4 -> with(receiver as ViewPager2) {
        // With 4 slide images, a click on index 3 leaves through onBackPressed. On index 0 to 2,
        // it moves to the next page.
        if (currentItem == (arg as HelpSliderActivity).slideType.slideDrawableImages.size - 1) {
          (arg as HelpSliderActivity).onBackPressed()
        } else {
          setCurrentItem(currentItem + 1)
        }
      }
      5 -> (receiver as MarkerItemViewHolder).onItemClick.invoke((arg as ItemGroup.ItemWrapper).item)
      else -> (receiver as MultipleContentViewHolder).onIdClick.invoke((arg as MultipleContentItem).id)
    }
  }
}
