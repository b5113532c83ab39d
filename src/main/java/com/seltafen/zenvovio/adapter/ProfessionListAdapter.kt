/*
 * Shows each profession string as a tag row, with the row's selected state marking the current
 * choice. A tap stores the tapped item as selectedType, redraws all rows so the old and new marks
 * update, then tells the listener. Selection compares string values.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlato.databinding.TagItemViewBinding

/**
 * The professions to pick from, one row each; the row of the selected one is marked selected. A
 * tap selects its row and reports it to the listener.
 */
class ProfessionListAdapter(private val items: ArrayList<String>, private var selectedType: String) :
    RecyclerView.Adapter<ProfessionListAdapter.ProfessionViewHolder>() {

    interface ProfessionItemListener {
        fun onItemClick(item: String)
    }

    private var listener: ProfessionItemListener? = null

    fun setItemListener(listener: ProfessionItemListener) {
        this.listener = listener
    }

    /**
     * The holder is inner so it can read and change selectedType and call notifyDataSetChanged on
     * its adapter.
     */
    inner class ProfessionViewHolder(private val binding: TagItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.label.text = item
            binding.label.isSelected = item == selectedType
            binding.root.setOnClickListener {
                selectedType = item
                notifyDataSetChanged()
                // The listener runs after the redraw is requested. With none set, the selection
                // still changes.
                listener?.onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfessionViewHolder {
        return ProfessionViewHolder(TagItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ProfessionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
