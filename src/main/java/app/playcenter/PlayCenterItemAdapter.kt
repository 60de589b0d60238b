/*
 * Shows play items as a grid of cells, each forced to itemWidth, with the cell count padded up to
 * whole rows of columnCount. Padding cells bind a null item. An empty list still lays out one row
 * of invisible cells. A throttled click on a cell's container sends the bound item to onItemClick.
 */
package app.playcenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.animation2.ObservableAdapter
import app.ui.binding.PlayItemBinding
import shared.helper.android.data.format.common.util.FormatUtils
import com.galtedor.bora.api.client.model.PlayItemInfo
import com.obbetra.bora.R

class PlayCenterItemAdapter(val columnCount: Int, val itemWidth: Int, val onItemClick: (PlayItemInfo) -> Unit) : ObservableAdapter<PlayCenterItemAdapter.ViewHolder>() {
    val items: MutableList<PlayItemInfo> = ArrayList()

    // Rounds the count up to whole rows; an empty list still takes one row
    override fun getItemCount(): Int = when {
        items.size == 0 -> columnCount
        // Example with columnCount 3: six items give 6 cells, while seven items fall to the else
        // branch, (7 / 3 + 1) * 3 = 9 cells.
        items.size % columnCount == 0 -> items.size
        else -> (items.size / columnCount + 1) * columnCount
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // When the list is empty, the placeholder row keeps its space but shows nothing.
        holder.binding.root.visibility = if (items.isEmpty()) View.INVISIBLE else View.VISIBLE
        // getOrNull returns null at padding positions beyond items.size, so those cells bind no
        // item.
        holder.binding.setPlayItem(items.getOrNull(position))
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<PlayItemBinding>(inflater, R.layout.item_play_center_item, parent, false)
        val root = binding.root
        val layoutParams = root.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = itemWidth
        root.layoutParams = layoutParams
        FormatUtils.setOnThrottleClickListener(binding.container) {
            // Padding cells hold a null playItem, so clicks on them do nothing.
            binding.playItem?.let { onItemClick(it) }
        }
        binding.container.clipToOutline = true
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: PlayItemBinding) : RecyclerView.ViewHolder(binding.root)
}
