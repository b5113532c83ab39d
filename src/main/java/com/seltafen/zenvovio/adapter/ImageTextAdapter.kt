/*
 * Shows a list of PermissionItem rows, each with an icon, a title and a subtitle. The holder only
 * exposes its three views, and onBindViewHolder fills them by position. setItems replaces the
 * contents in place, then redraws everything.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.PermissionItem
import com.seltafen.zenvovio.view.CustomImageView
import com.seltafen.zenvovio.view.TypefacedTextView
import com.renlato.databinding.PermissionItemBinding

class ImageTextAdapter(private var items: ArrayList<PermissionItem>?) : RecyclerView.Adapter<ImageTextAdapter.ImageTextViewHolder>() {
    inner class ImageTextViewHolder(private val binding: PermissionItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        val icon: CustomImageView = binding.iconIV
        val title: TypefacedTextView = binding.mainTV
        val subtitle: TypefacedTextView = binding.subTV
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageTextViewHolder {
        val binding = PermissionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageTextViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageTextViewHolder, position: Int) {
        // This only runs when getItemCount is above zero, so items is non-null here.
        val item = items!![position]
        holder.icon.setImageResource(item.icon)
        holder.title.text = item.title
        holder.subtitle.text = item.subTitle
    }

    override fun getItemCount(): Int {
        return items?.size?:0
    }

    /**
     * A null argument is ignored and the current rows stay. The argument is copied before
     * clearing, so passing the list the adapter already holds does not empty it. A null backing
     * list is replaced by a new one.
     */
    fun setItems(items: ArrayList<PermissionItem>?) {
        if (items == null) return
        val newItems = java.util.ArrayList(items)
        var tempItems = this.items
        if (tempItems == null) {
            tempItems = java.util.ArrayList()
            this.items = tempItems
        } else {
            this.items!!.clear()
        }
        this.items!!.addAll(newItems)
        notifyDataSetChanged()
    }
}
