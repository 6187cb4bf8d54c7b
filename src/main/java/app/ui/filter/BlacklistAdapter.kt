/*
 * Provides two RecyclerView list adapters for the filter screens. BlacklistAdapter inflates one
 * row layout, shows an app's name and icon, and wires clicks according to the holder's FilterMode.
 * Each click passes the holder, the item and an action code to ItemClickListener.
 * MarkerListAdapter mixes header rows with clickable item rows. getItemViewType maps each
 * ItemGroup subtype to a view type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts the item back to the subtype that holder expects.
 */
package app.ui.filter

import android.util.AndroidRuntimeException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.marker.ItemDiffCallback
import app.marker.MarkerGroupViewHolder
import app.marker.MarkerItemViewHolder
import app.phrase.ApplicationItem
import app.phrase.ApplicationItemDiffs
import app.phrase.ItemGroup
import app.ui.binding.ChoiceRowBinding
import app.ui.binding.ImageRowBinding
import app.ui.binding.TextPairBinding
import com.google.android.material.imageview.ShapeableImageView
import com.prirolio.new_base.R
import suggestion.ClickHandler
import java.util.Objects

class BlacklistAdapter(
    private val listener: FilterMode
) : ListAdapter<ApplicationItem, ApplicationViewHolder>(ApplicationItemDiffs.APP_ITEM_DIFF) {
    /**
     * Looks up the three child views in a fixed order and stops at the first one that is absent.
     * The layout root must be a LinearLayout, or the cast below throws ClassCastException.
     */
    override fun onCreateViewHolder(group: ViewGroup, type: Int): ApplicationViewHolder {
        val view = LayoutInflater.from(group.context).inflate(R.layout.item_blacklist, group, false)
        // Id of the first child view that could not be found
        var missingId = R.id.ib_remove
        val ibRemove = ViewBindings.findChildViewById<ImageButton>(view, R.id.ib_remove)
        if (ibRemove != null) {
            missingId = R.id.iv_app_icon
            val ivAppIcon = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.iv_app_icon)
            if (ivAppIcon != null) {
                missingId = R.id.tv_app_name
                val tvAppName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_app_name)
                if (tvAppName != null) {
                    val binding = ImageRowBinding(view as LinearLayout, ibRemove, ivAppIcon, tvAppName)
                    return ApplicationViewHolder(binding, listener)
                }
            }
        }
        // Reached only when a lookup returned null, and missingId names the first absent view. For
        // example, with ib_remove present and iv_app_icon absent, the message names iv_app_icon.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ApplicationViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.tvAppName.text = item.name
        binding.ivAppIcon.setImageDrawable(item.icon)
        // The mode is read from the holder, not the adapter. A mode that is neither Selecting nor
        // Removing leaves the listeners and the button visibility as they were on the recycled
        // view.
        val mode = holder.mode
        // Select mode reacts to the whole row, remove mode only to the remove button
        if (mode is FilterMode.Selecting) {
            // Action code 0 goes with selecting and 1 with removing.
            binding.root.setOnClickListener(ItemClickListener(holder, item, 0))
            binding.ibRemove.visibility = View.GONE
        } else if (mode is FilterMode.Removing) {
            binding.ibRemove.setOnClickListener(ItemClickListener(holder, item, 1))
            binding.ibRemove.visibility = View.VISIBLE
        }
    }
}

class MarkerListAdapter(
    private val listener: (Any) -> Unit
) : ListAdapter<ItemGroup, RecyclerView.ViewHolder>(ItemDiffCallback(0)) {
    override fun onCreateViewHolder(group: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(group.context)
        // These view types must match getItemViewType: 1 is a NamedGroup header and 2 is a
        // clickable item row.
        return when (type) {
            1 -> {
                val view = inflater.inflate(R.layout.item_maker_group, group, false)
                Objects.requireNonNull(view, "rootView")
                val tvName = view as TextView
                // The same TextView serves as both the root and the name view.
                MarkerGroupViewHolder(TextPairBinding(tvName, tvName, 1))
            }
            2 -> {
                val view = inflater.inflate(R.layout.item_maker, group, false)
                val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_name)
                    )
                MarkerItemViewHolder(ChoiceRowBinding(view as LinearLayout, tvName), listener)
            }
            else -> throw AndroidRuntimeException("The view type of `$type` doesn't support.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts hold only because getItemViewType gives NamedGroup type 1 and ItemWrapper type
        // 2. Changing one mapping without the other throws ClassCastException here.
        when (holder) {
            is MarkerGroupViewHolder -> {
                val namedGroup = item as ItemGroup.NamedGroup
                holder.binding.tvName.text = namedGroup.name
            }
            is MarkerItemViewHolder -> {
                val wrapper = item as ItemGroup.ItemWrapper
                holder.binding.tvName.text = wrapper.item.text
                // The listener is set again on every bind, so a recycled row never keeps the
                // previous item's wrapper.
                holder.binding.root.setOnClickListener(ClickHandler(holder, wrapper))
            }
        }
    }

    /**
     * Any ItemGroup subtype other than NamedGroup and ItemWrapper fails here, before a holder is
     * created.
     */
    override fun getItemViewType(position: Int) = when (val item = getItem(position)) {
        is ItemGroup.NamedGroup -> 1
        is ItemGroup.ItemWrapper -> 2
        else -> throw AndroidRuntimeException("The view type of $item doesn't support.")
    }
}
