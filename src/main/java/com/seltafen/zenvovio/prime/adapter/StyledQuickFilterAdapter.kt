/*
 * Shows filter checkboxes whose selection is kept in a map from filter key to selected codes. A
 * selected item is marked by swapping the checkbox background drawable and using a bold typeface.
 * The map is shared by every holder, and after each tap it is passed itself, not a copy, to the
 * listener, while only the tapped row is rebound. setFilters changes only the item list, so
 * existing selections persist across new filter lists.
 */
package com.seltafen.zenvovio.prime.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.prime.model.QuickFilter
import com.seltafen.zenvovio.util.FontUtils
import com.renlato.R
import com.renlato.databinding.SmartFilterItemBinding

class StyledQuickFilterAdapter(private var filters: ArrayList<QuickFilter>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: StyledFilterChangeListener? = null
    /**
     * Maps each filter key to its selected codes. Only non-null keys are inserted, and a key is
     * dropped when its last code is deselected.
     */
    private val selectedFilters = HashMap<String?, ArrayList<String?>>()

    /**
     * Null leaves the current list as it is. Otherwise the list, including one passed to the
     * constructor, is cleared in place and refilled with the new items.
     */
    fun setFilters(filters: ArrayList<QuickFilter>?) {
        if (filters == null) return
        if (this.filters == null) this.filters = ArrayList()
        else this.filters?.clear()
        this.filters?.addAll(filters)
        notifyDataSetChanged()
    }

    fun setOnFilterChangeListener(filterChangeListener: StyledFilterChangeListener) {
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
            // The cast holds because onCreateViewHolder creates only StyledFilterViewHolder.
            val filterHolder = holder as StyledFilterViewHolder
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
        return StyledFilterViewHolder(binding)
    }

    inner class StyledFilterViewHolder constructor(private val binding: SmartFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: QuickFilter, position: Int) {
            // An item counts as selected when its code is in the list under its key. Both branches
            // set the background and the typeface, so a recycled row is always restyled.
            binding.filterCheckBox.text = item.name
            // If current filter is selected
            if (selectedFilters.containsKey(item.key) &&
                (selectedFilters[item.key]?.contains(item.code) == true)
            ) {
                binding.filterCheckBox.background = ContextCompat.getDrawable(binding.root.context,R.drawable.new_filter_selected_bg)
                binding.filterCheckBox.setMyTypeface(FontUtils.getTypeface(FontUtils.Style.BOLD))
            } else {
                binding.filterCheckBox.background = ContextCompat.getDrawable(binding.root.context,R.drawable.new_filter_unselected_bg)
                binding.filterCheckBox.setMyTypeface(FontUtils.getTypeface(FontUtils.Style.REGULAR))
            }
            // on click toggle selection
            binding.filterCheckBox.setOnClickListener {
                // Trace for key "k" with codes X and Y: tapping X gives {k=[X]}; tapping Y gives
                // [X, Y]; tapping Y again gives [X]; tapping X removes k. If the code is null on a
                // first tap, an empty list is stored under the key.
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
                // Uses the position captured when this row was bound, so only this row is redrawn.
                notifyItemChanged(position)
                listener?.onFiltersChanged(selectedFilters)
            }
        }
    }

    interface StyledFilterChangeListener {
        fun onFiltersChanged(filters: HashMap<String?, ArrayList<String?>>?)
    }
}
