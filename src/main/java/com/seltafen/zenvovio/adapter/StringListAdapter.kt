/*
 * Shows each string of the given list as the label of one inflated tag item view. The row count
 * always equals the list size, and the adapter has no way to change the list after it is built.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlato.databinding.TagItemViewBinding

class StringListAdapter(private val items : ArrayList<String>) : RecyclerView.Adapter<StringListAdapter.TextViewHolder>() {

    inner class TextViewHolder(private val binding: TagItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindText(data: String) {
            binding.label.text = data
        }
    }

    // Inflates the cell layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        return TextViewHolder(TagItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        // The position indexes the list directly, because each row maps to exactly one string.
        holder.bindText(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
