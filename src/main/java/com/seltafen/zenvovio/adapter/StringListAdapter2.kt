package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlato.databinding.ReviewAutocompleteItemBinding

/**
 * Shows plain strings and reports the tapped string through listener.
 */
class StringListAdapter2(
    @JvmField var items: ArrayList<String>?
) : RecyclerView.Adapter<StringListAdapter2.StringViewHolder>() {

    // Add a listener to handle item click events
    var listener: OnItemClickListener? = null



    interface OnItemClickListener {
        fun onItemClick(item: String)
    }

    inner class StringViewHolder(val binding: ReviewAutocompleteItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            with(binding) {
                text.text = item

                // listener is read at tap time, so one set after binding still gets the tap. While
                // it is null, taps do nothing.
                text.setOnClickListener {
                    listener?.let { listener ->
                        listener.onItemClick(item)
                    }
                }
            }
        }
    }

    fun setItems(list: ArrayList<String>) {
        // A null list is replaced with a new one. Otherwise the existing list, unless it is the
        // same instance, is cleared and refilled in place, so the list passed to the constructor changes too.
        if (items == null) items = ArrayList()
        if (this.items !== list) {
            this.items?.clear()
            this.items?.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items?.size ?: 0

    private fun bindItem(holder: StringViewHolder, position: Int) {
        // items is non-null whenever rows exist, because getItemCount reports 0 for null.
        val item = items!![position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ReviewAutocompleteItemBinding.inflate(inflater, parent, false)
        return StringViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        bindItem(holder, position)
    }


}
