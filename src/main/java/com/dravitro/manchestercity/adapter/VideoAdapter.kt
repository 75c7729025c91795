/*
 * Stores its own copy of the video list, writes each row's videoName on bind, and on a tap looks
 * the video up by the holder's current position before passing it to the registered listener. With
 * no listener set, taps do nothing.
 */
package com.dravitro.manchestercity.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravitro.manchestercity.R
import com.dravitro.manchestercity.data.video.Video

/**
 * Rows of videos by name; a tap reports the video.
 */
class VideoAdapter : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {

    private var items: List<Video> = emptyList()
    private var onItemClickListener: ((Video) -> Unit)? = null

    fun setItems(list: List<Video>) {
        // toList copies, so the caller's later edits do not alter rows until setItems runs again;
        // all rows are then rebound, since no diff is made.
        items = list.toList()
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (Video) -> Unit) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.name.text = items[position].videoName
        holder.itemView.setOnClickListener {
            // The position is read at tap time, so a row that moved still maps to the right video;
            // NO_POSITION, for a row removed or awaiting rebinding, drops the tap.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) onItemClickListener?.invoke(items[index])
        }
    }

    class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = ViewCompat.requireViewById(view, R.id.video_name)
    }
}
