/*
 * Lists FAQ titles from a nullable list and reports title taps through an optional listener with a
 * 1-based position. updateItems copies incoming items into the adapter's own list, and each update
 * redraws the whole list.
 */
package com.seltafen.zenvovio.prime.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.prime.model.FAQItem
import com.renlato.databinding.FaqPrimeItemBinding

class FaqAdapter(private var items: ArrayList<FAQItem>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: OnFaqClickListener? = null

    /**
     * A null list is ignored. When the caller passes the adapter's own list instance, it only
     * refreshes, because clearing first would empty the source before it is copied.
     */
    fun updateItems(list: ArrayList<FAQItem>?) {
        if (list == null) return
        if (list === items) { notifyDataSetChanged(); return }
        // Otherwise the contents are copied, so later changes to the caller's list are not seen
        // until the next update.
        if (items == null) items = ArrayList<FAQItem>() else items!!.clear()
        items!!.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item =
            if (items != null) items!![position] else null
        if (item != null) (holder as FaqViewHolder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FaqPrimeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FaqViewHolder(binding)
    }

    inner class FaqViewHolder(private val binding: FaqPrimeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FAQItem) {
            binding.titleText.text = item.title
            // Adding 1 makes the reported position 1-based, so the first row reports 1.
            binding.titleText.setOnClickListener { listener?.onItemClick(item, bindingAdapterPosition + 1) }
        }
    }

    fun setOnItemClickListener(mOnItemClickListener: OnFaqClickListener) {
        listener = mOnItemClickListener
    }

    interface OnFaqClickListener {
        fun onItemClick(item: FAQItem?, position: Int)
    }

}
