package suggestion

import androidx.recyclerview.widget.RecyclerView
import com.prirolio.new_base.services.TextChangedAccessibilityService

/** Keeps the bubble while the user scrolls it; the countdown restarts when the list stops. */
class SuggestionScrollListener(private val service: TextChangedAccessibilityService) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) service.removeBubbleJob?.cancel()
        else if (newState == RecyclerView.SCROLL_STATE_IDLE) service.startWaitToRemoveBubbleView()
    }
}
