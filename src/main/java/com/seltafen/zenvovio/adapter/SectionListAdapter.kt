/*
 * Shows titled sections, each with its own nested vertical list of strings. In each pair, the
 * first value must be the title text and the second an ArrayList of strings. bind casts both, so
 * other types throw. A null section list shows nothing.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.MultiQsrTncItemBinding

class SectionListAdapter(private var sections: ArrayList<Pair<Any, Any>>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class SectionViewHolder(private val binding: MultiQsrTncItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Pair<Any, Any>) {
            binding.titleText.text = item.first as CharSequence?
            if (binding.recyclerView.itemDecorationCount == 0) {
                val margin = DimensionUtils.dpToPx(10f, binding.root.context)
                binding.recyclerView.addItemDecoration(SpacingItemDecoration(
                    0, margin, 0, 0))

            }
            // A new layout manager and CommonListAdapter are attached on every bind, so the nested
            // list always shows this section's rows in black text.
            binding.recyclerView.layoutManager =
                LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            binding.recyclerView.adapter =
                CommonListAdapter(item.second as ArrayList<String>?, R.color.black)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SectionViewHolder {
        return SectionViewHolder(
            MultiQsrTncItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    fun bindSection(holder: SectionViewHolder, position: Int) {
        if (sections != null) {
            holder.bind(sections!![position])
        }
    }

    override fun getItemCount(): Int {
        return sections?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindSection(holder as SectionViewHolder, position)
    }
}
