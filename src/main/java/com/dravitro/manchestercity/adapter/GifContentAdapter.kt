package com.dravitro.manchestercity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravitro.manchestercity.R
import com.dravitro.manchestercity.data.gif.GifSubContent

/**
 * Shows each paged GIF or sticker result as its preview image; a tap hands the result to onClick.
 */
class GifContentAdapter(
    private val context: Context,
    private val onClick: (GifSubContent) -> Unit
) : PagingDataAdapter<GifSubContent, GifContentAdapter.GifViewHolder>(GifDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_gif, parent, false)
        return GifViewHolder(view)
    }

    override fun onBindViewHolder(holder: GifViewHolder, position: Int) {
        // A null item is a placeholder for a page that is not loaded yet: the old image is cleared.
        val item = getItem(position)
        if (item == null) {
            Glide.with(context).clear(holder.image)
            // The listener is removed too, so a recycled placeholder does not report the item it
            // showed before.
            holder.itemView.setOnClickListener(null)
            return
        }
        Glide.with(context)
            .load(item.images.preview_gif.url)
            .into(holder.image)
        // The item bound here is captured; when its page arrives the row is rebound and gets a new
        // listener.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    class GifViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = ViewCompat.requireViewById(view, R.id.image_gif)
    }

    // Results carry a unique id, so two rows are the same result when their ids match.
    private object GifDiffCallback : DiffUtil.ItemCallback<GifSubContent>() {
        override fun areItemsTheSame(oldItem: GifSubContent, newItem: GifSubContent): Boolean =
            oldItem.id == newItem.id

        /**
         * Uses equals, so any difference rebinds the row even when the id matches.
         */
        override fun areContentsTheSame(oldItem: GifSubContent, newItem: GifSubContent): Boolean =
            oldItem == newItem
    }
}
