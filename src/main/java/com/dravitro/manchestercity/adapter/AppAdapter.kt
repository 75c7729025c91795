/*
 * Holds its own copy of the app list and rebinds every row when setItems replaces it. Each bind
 * writes the name, starts a Glide load of the icon into the row's ImageView, and attaches a click
 * listener. The listener reads the row's position only when tapped and passes the app at that
 * index to the registered callback; with no callback set, taps do nothing.
 */
package com.dravitro.manchestercity.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravitro.manchestercity.R
import com.dravitro.manchestercity.model.AppInfo

/**
 * Rows of other apps: the name, and the icon loaded from its address (the app icon stands in while
 * it loads and when it cannot be loaded); a tap reports the app.
 */
class AppAdapter : RecyclerView.Adapter<AppAdapter.AppViewHolder>() {

    private var items: List<AppInfo> = emptyList()
    private var onItemClickListener: ((AppInfo) -> Unit)? = null

    fun setItems(list: List<AppInfo>) {
        // toList copies, so later edits to the caller's list reach no row until setItems runs
        // again; with no diff computed, notifyDataSetChanged rebinds every row.
        items = list.toList()
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (AppInfo) -> Unit) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false)
        return AppViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = items[position]
        holder.name.text = app.name
        // Glide.with(view) ties the request to that view's host, and a new load into the same
        // ImageView cancels the one an earlier bind left there, so a recycled row does not end up
        // with the previous app's icon.
        Glide.with(holder.icon)
            .load(app.icon)
            .placeholder(android.R.drawable.sym_def_app_icon)
            .error(android.R.drawable.sym_def_app_icon)
            .into(holder.icon)
        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than captured from position, so a row that
            // moved after binding still reports its current app; NO_POSITION, for a row being
            // removed or pending after a reset, drops the tap.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) onItemClickListener?.invoke(items[index])
        }
    }

    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = ViewCompat.requireViewById(view, R.id.app_icon)
        val name: TextView = ViewCompat.requireViewById(view, R.id.app_name)
    }
}
