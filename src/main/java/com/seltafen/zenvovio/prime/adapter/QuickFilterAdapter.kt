/*
 * Shows a row of filter checkboxes whose selection lives in one map from filter key to selected
 * codes, shared by every holder. Tapping a checkbox toggles its code under its key, rebinds that
 * row and passes the adapter's own map to the listener, so the listener also sees later changes.
 * setFilters replaces the list contents but never touches the selection map, so selections carry
 * over to a new filter list.
 */
package com.seltafen.zenvovio.prime.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.prime.model.QuickFilter
import com.seltafen.zenvovio.util.FontUtils
import com.renlato.databinding.SmartFilterItemBinding

class QuickFilterAdapter(private var filters: ArrayList<QuickFilter>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: FilterChangeListener? = null
    /**
     * Keys and codes are added only when non-null, and a key is removed once its last code is
     * deselected. A filter with a key but a null code stores an empty list under that key.
     */
    private val selectedFilters = HashMap<String?, ArrayList<String?>>()

    /**
     * A null argument is ignored. Otherwise the current list is cleared in place, which also
     * empties a list passed to the constructor, and the new items are added to it.
     */
    fun setFilters(filters: ArrayList<QuickFilter>?) {
        if (filters == null) return
        if (this.filters == null) this.filters = ArrayList()
        else this.filters?.clear()
        this.filters?.addAll(filters)
        notifyDataSetChanged()
    }
    fun setOnFilterChangeListener(filterChangeListener: FilterChangeListener) {
        listener = filterChangeListener
    }

    override fun getItemCount(): Int {
        return filters?.size ?: 0
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = filters?.get(position)
        item?.let {
            // The cast holds because onCreateViewHolder creates only FilterViewHolder.
            val filterHolder = holder as FilterViewHolder
            filterHolder.bind(item, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = SmartFilterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FilterViewHolder(binding)
    }

    inner class FilterViewHolder constructor(private val binding: SmartFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: QuickFilter, position: Int) {
            // Both branches below set the divider, the border and the typeface, so a recycled row
            // never keeps the previous filter's styling.
            binding.filterCheckBox.text = item.name
            // If current filter is selected
            if (selectedFilters.containsKey(item.key) &&
                (selectedFilters[item.key]?.contains(item.code) == true)
            ) {
                binding.divider.visibility = View.VISIBLE
                binding.borderView.visibility = View.GONE
                binding.filterCheckBox.setMyTypeface(FontUtils.getTypeface(FontUtils.Style.BOLD))
            } else {
                binding.divider.visibility = View.GONE
                binding.borderView.visibility = View.VISIBLE
                binding.filterCheckBox.setMyTypeface(FontUtils.getTypeface(FontUtils.Style.REGULAR))
            }
            // on click toggle selection
            binding.filterCheckBox.setOnClickListener {
                // Example with key "type": tapping code A gives {type=[A]}; tapping B gives [A,
                // B]; tapping A again gives [B]; tapping B again removes the key and leaves {}.
                if (selectedFilters.containsKey(item.key)) {
                    val isInList = selectedFilters[item.key]?.filter { x -> x == item.code }
                    if (isInList.isNullOrEmpty()) item.code?.let {
                        selectedFilters[item.key]?.add(
                            it
                        )
                    } // add code if not in list
                    else { // remove from list
                        if (isInList.contains(item.code) && selectedFilters[item.key]?.size == 1) {
                            selectedFilters.remove(item.key)
                        } else selectedFilters[item.key]?.remove(item.code)
                    }
                } else {
                    val list = ArrayList<String?>()
                    item.code?.let { list.add(it) }
                    item.key?.let { selectedFilters[it] = list }
                }
                // Uses the position captured when this row was bound, and rebinds only this row.
                notifyItemChanged(position)
                listener?.onFiltersChanged(selectedFilters)
            }
        }
    }

    interface FilterChangeListener {
        fun onFiltersChanged(filters: HashMap<String?, ArrayList<String?>>?)
    }
}
