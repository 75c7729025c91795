/*
 * Keeps its own copy of the wallpaper list and binds each cell by loading its imageUrl through
 * Glide, center-cropped to fill the cell. Taps report positions rather than items. getImageUrls
 * builds a new list in the same order, so a reported position indexes the matching address; for
 * example, position 2 pairs with getImageUrls()[2].
 */
package com.dravitro.manchestercity.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravitro.manchestercity.R
import com.dravitro.manchestercity.data.wallpaper.Wallpaper

/**
 * Grid cells of wallpaper images; a tap reports the position of the wallpaper in the list.
 */
class WallpaperAdapter : RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder>() {

    private var items: List<Wallpaper> = emptyList()
    private var onItemClickListener: ((Int) -> Unit)? = null

    fun setItems(list: List<Wallpaper>) {
        items = list.toList()
        // Every cell is rebound after a replacement, since no diff is computed.
        notifyDataSetChanged()
    }

    /**
     * Every image address, in the order the cells show them.
     */
    fun getImageUrls(): ArrayList<String> = items.mapTo(ArrayList()) { it.imageUrl }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper, parent, false)
        return WallpaperViewHolder(view)
    }

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        // A new load into the same ImageView replaces the request an earlier bind left on it, so a
        // recycled cell does not end up with the previous wallpaper.
        Glide.with(holder.image)
            .load(items[position].imageUrl)
            .centerCrop()
            .into(holder.image)
        holder.itemView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            // Only the index is sent, read at tap time so it follows moved cells; NO_POSITION taps
            // are dropped.
            if (index != RecyclerView.NO_POSITION) onItemClickListener?.invoke(index)
        }
    }

    class WallpaperViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = ViewCompat.requireViewById(view, R.id.wallpaper_image)
    }
}
