/*
 * Shows a searchable list of checkable filter entries and reports taps to a listener. filterModels
 * is the full list and visibleFilters the shown subset; the Filter rebuilds the subset from
 * filterModels by a case-insensitive substring match and swaps it in on publish. Checking a box
 * writes isSelected straight into the shared SelectableFilter object, so selections survive
 * searches. The click then passes that object with the recounted selection total, the mode and the
 * search type; the listener must be set through setItemClickListener, or clicks are dropped.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.SelectableFilter
import com.seltafen.zenvovio.util.RestaurantSearch
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.databinding.NewListFilterValueItemsBinding

class FilterAdapter3(
    private val context: Context,
    filterModelList: ArrayList<SelectableFilter>,
    private val selectionMode: Int,
    private val mLayoutType: RestaurantSearch,
) : RecyclerView.Adapter<FilterAdapter3.FilterViewHolder>(), Filterable {
    /**
     * The number of selected entries in filterModels, counted again on each check change, so
     * the deferred programmatic checks in bind cannot make it drift.
     */
    private var selectedCount = 0
    /**
     * Holds the caller's list object itself, so selection changes made here are seen by the
     * caller.
     */
    val filterModels: ArrayList<SelectableFilter>

    private val visibleFilters = ArrayList<SelectableFilter>()

    private var itemClickListener: FilterItemClickListener? = null

    fun setItemClickListener(onItemClickListener: FilterItemClickListener) {
        itemClickListener = onItemClickListener
    }

    init {
        this.filterModels = filterModelList
        // Every entry is visible until a search result is published.
        this.visibleFilters.addAll(this.filterModels)
    }

    private val searchFilter = object : Filter() {
        override fun performFiltering(
            constraint: CharSequence?
        ): FilterResults {
            // Surrounding spaces are trimmed, so " piz " matches an entry named "Pizza" regardless
            // of case.
            val searchText: String = constraint.toString().trim()
            val tempFilterList = ArrayList<SelectableFilter>()
            if (StringUtils.isEmpty(searchText)) {
                tempFilterList.addAll(filterModels)
            } else {
                for (result: SelectableFilter in filterModels) {
                    val name = result.name
                    // Entries with a null name never match a non-empty search.
                    if (name?.contains(searchText, ignoreCase = true) == true) {
                        tempFilterList.add(result)
                    }
                }
            }
            val filterResults = FilterResults()
            filterResults.values = tempFilterList
            return filterResults
        }

        override fun publishResults(
            constraint: CharSequence?, results: FilterResults?
        ) {
            visibleFilters.clear()
            visibleFilters.addAll(results!!.values as Collection<SelectableFilter>)
            // A full refresh is used because the visible subset may change at any position.
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return searchFilter
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): FilterViewHolder {
        val binding = NewListFilterValueItemsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: FilterViewHolder, position: Int
    ) {
        bindFilter(holder, position)
    }


    fun bindFilter(holder: FilterViewHolder, position: Int) {
        // Here position indexes the visible subset, not filterModels.
        holder.bind(visibleFilters[position])
    }

    override fun getItemCount(): Int {
        return visibleFilters.size
    }


    inner class FilterViewHolder(private val mBinding: NewListFilterValueItemsBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(filterModelList: SelectableFilter) {
            mBinding.checkBox.text = filterModelList.name
            // The listener set below is already in place when the posted check runs, so a change
            // there also fires it and writes back the same value.
            setCheckedDeferred(mBinding.checkBox, filterModelList.isSelected)

            mBinding.checkBox.setOnCheckedChangeListener { _, isSelected ->
                filterModelList.isSelected = isSelected
                // Counted over the full list, not the visible one, so selected entries hidden by a
                // search still count.
                selectedCount = filterModels.count { it.isSelected }
            }

            // A tap toggles the box before the click listener runs, so selectedCount already
            // includes this change when it is passed on.
            mBinding.checkBox.setOnClickListener {
                // The position indexes filterModels: the adapter position is -1 between a
                // search publishing its results and the next layout.
                dispatchItemClick(filterModels.indexOfFirst { it === filterModelList })
            }
        }
    }

    /**
     * Clicks are dropped when no listener is set or the position is past the full list.
     */
    private fun dispatchItemClick(position: Int) {
        val listener = itemClickListener ?: return
        if (position >= filterModels.size) return
        listener.onFilterSelected(
            filterModels[position],
            selectedCount,
            selectionMode,
            mLayoutType
        )
    }

    private fun adjustSelectedCount(isSelected: Boolean) {
        if (isSelected) selectedCount++ else {
            if (selectedCount > 0) selectedCount--
        }
    }

    // Applies the checked state after the current layout pass.
    private fun setCheckedDeferred(checkBox: CheckBox, checked: Boolean) {
        checkBox.post { checkBox.isChecked = checked }
    }

    interface FilterItemClickListener {
        fun onFilterSelected(
            filter: SelectableFilter,
            selectedCount: Int?,
            selectionMode: Int,
            searchType: RestaurantSearch
        )
    }

}
