package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces list rows: itemOffset between rows, edgeOffset at the sides and the list ends. */
class ItemOffsetDecoration(private val itemOffset: Int, private val edgeOffset: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = edgeOffset
        outRect.right = edgeOffset
        outRect.top = if (position == 0) edgeOffset else itemOffset
        outRect.bottom = if (position == state.itemCount - 1) edgeOffset else 0
    }
}
