/*
 * Feeds a pager with one image view per drawable resource id. setImages swaps in a whole new list
 * and redraws every page. onCreateViewHolder builds a full-size, fit-centered ImageView in code,
 * with no layout file, and onBindViewHolder sets the resource at each position.
 */
package slider

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** One full-page image per slide. */
class SliderAdapter : RecyclerView.Adapter<SliderAdapter.SlideHolder>() {
    private var images: List<Int> = emptyList()

    /**
     * The list is replaced outright with no diff, so notifyDataSetChanged rebinds every page.
     */
    fun setImages(images: List<Int>) {
        this.images = images
        notifyDataSetChanged()
    }

    override fun getItemCount() = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideHolder {
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        return SlideHolder(image)
    }

    override fun onBindViewHolder(holder: SlideHolder, position: Int) = holder.image.setImageResource(images[position])

    class SlideHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
