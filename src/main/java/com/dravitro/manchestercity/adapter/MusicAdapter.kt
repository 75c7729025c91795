/*
 * Keeps its own copy of the song list and rebinds all rows when setMusicList runs. Each bind
 * writes the song name and installs new listeners. They look the song up by the holder's position
 * at tap time and then call one of the two callbacks. A callback that was never registered is
 * skipped through the safe call, so the tap does nothing.
 */
package com.dravitro.manchestercity.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravitro.manchestercity.R
import com.dravitro.manchestercity.data.music.Music

/**
 * Rows of songs: tapping the row or its play control reports the song and its position; the
 * second control (details) reports the song to open its detail screen.
 */
class MusicAdapter : RecyclerView.Adapter<MusicAdapter.MusicViewHolder>() {

    private var musicList: List<Music> = emptyList()
    private var onPlayerChangeListener: ((Music) -> Unit)? = null
    private var onSongClickListener: ((Music, Int) -> Unit)? = null

    /**
     * Keeps a copy, so a caller that goes on changing its own list does not change the rows.
     */
    fun setMusicList(list: List<Music>) {
        musicList = list.toList()
        // No diff is computed, so every row is rebound even if only one song changed.
        notifyDataSetChanged()
    }

    fun setOnPlayerChangeListener(listener: (Music) -> Unit) {
        onPlayerChangeListener = listener
    }

    fun setOnSongClickListener(listener: (Music, Int) -> Unit) {
        onSongClickListener = listener
    }

    override fun getItemCount(): Int = musicList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_music, parent, false)
        return MusicViewHolder(view)
    }

    override fun onBindViewHolder(holder: MusicViewHolder, position: Int) {
        val music = musicList[position]
        holder.name.text = music.musicName
        // One listener serves both the row and its play icon, so either tap reports the same pair;
        // for example, a tap on the third row sends (musicList[2], 2).
        val playSong = View.OnClickListener {
            val index = holder.bindingAdapterPosition
            // The index comes from bindingAdapterPosition when tapped, so it follows moves since
            // binding; NO_POSITION means the row is leaving or the data was just reset, and the
            // tap is ignored.
            if (index != RecyclerView.NO_POSITION) onSongClickListener?.invoke(musicList[index], index)
        }
        holder.itemView.setOnClickListener(playSong)
        holder.play.setOnClickListener(playSong)
        // The details icon passes only the song, without its index, to the other callback, and it
        // skips NO_POSITION taps in the same way.
        holder.detail.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) onPlayerChangeListener?.invoke(musicList[index])
        }
    }

    class MusicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = ViewCompat.requireViewById(view, R.id.music_name)
        val play: ImageView = ViewCompat.requireViewById(view, R.id.music_play)
        val detail: ImageView = ViewCompat.requireViewById(view, R.id.music_detail)
    }
}
