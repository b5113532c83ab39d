/*
 * Lists filter categories and drives a second RecyclerView that shows the values of the chosen
 * category. Clicking a row marks it selected, builds a FilterAdapter3 from its data, installs that
 * on the given recyclerView and registers this adapter for value clicks. onFilterSelected then
 * updates the row's count badge and selectedFilters, and it reports to the FilterListener. The
 * dialog calls onDefaultsRestored to clear selections that are not defaults and to reset all
 * counts. setFilterListener must be called before any row is clicked, and context must be non-null
 * whenever rows bind.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.bottomdialogs.FiltersListingBottomDialog
import com.seltafen.zenvovio.model.FilterModelList
import com.seltafen.zenvovio.model.SelectableFilter
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.util.RestaurantSearch
import com.renlato.R
import com.renlato.databinding.NewListFilterItemsBinding

class FilterAdapter2(val filters: ArrayList<FilterModelList>, val recyclerView: RecyclerView, val context: Context?, private val dialog: FiltersListingBottomDialog) : RecyclerView.Adapter<FilterAdapter2.FilterViewHolder>(), FilterAdapter3.FilterItemClickListener, FiltersListingBottomDialog.DefaultFiltersListener {

    private var valuesAdapter: FilterAdapter3? = null
    /**
     * -1 means no category has been chosen yet. It lets bind auto-select row 0 once, and
     * onDefaultsRestored sets it to 0.
     */
    private var selectedIndex = -1
    private val selectedFilters = ArrayList<SelectableFilter>()
    private var listener : FilterListener? = null


    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = NewListFilterItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Runs each time a row view is created, so the dialog can reach onDefaultsRestored once
        // any row exists.
        dialog.setDefaultFiltersListener(this)
        return FilterViewHolder(binding)
    }

    inner class FilterViewHolder(private val binding: NewListFilterItemsBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun autoSelectFirst(holder: FilterViewHolder, adapter: FilterAdapter2) {
            // Fires only for row 0 while nothing is selected and simulates a tap so the values
            // list is filled on first display. Later binds see an index other than -1 and skip it.
            if (holder.bindingAdapterPosition == 0 && adapter.selectedIndex == -1){
                holder.binding.rootLayout.performClick()
            }

        }

        private fun onItemClick(adapter: FilterAdapter2, holder: FilterViewHolder, view: View) {
            // The previous index is kept so that row can be rebound in the unselected style at the
            // end. The clicked row is styled here directly instead of waiting for a rebind.
            val tempSelected = adapter.selectedIndex
            holder.binding.titleText.setTextColor(adapter.context!!.resources.getColor(R.color.black))
            holder.binding.titleText.typeface = FontUtils.getTypeface(FontUtils.Style.BOLD)
            holder.binding.rootLayout.setBackgroundColor(Color.WHITE)
            adapter.selectedIndex = holder.bindingAdapterPosition
            adapter.listener!!.onIndexSelected(holder.bindingAdapterPosition)

            val currentFilter = adapter.getFilterModel(holder.bindingAdapterPosition)
            // valuesAdapter is replaced on every click, so filterValues always works on the
            // current category's values.
            adapter.valuesAdapter = currentFilter.data?.let {
                    FilterAdapter3(holder.binding.root.context, it, adapter.selectedIndex, currentFilter.layoutType)
                }


            adapter.recyclerView.adapter = adapter.valuesAdapter
            adapter.valuesAdapter!!.setItemClickListener(adapter)

            // With no earlier selection (-1) there is no old row to refresh. Clicking the same row
            // again just rebinds it, still in the selected style.
            if (tempSelected >= 0) {
                adapter.notifyItemChanged(tempSelected)
            }

        }


        fun bind() {
            val adapter = this@FilterAdapter2
            val holder = this

            binding.rootLayout.setOnClickListener { view -> onItemClick(adapter, holder, view) }


            if (adapter.selectedIndex == bindingAdapterPosition) {
                binding.titleText.setTextColor(context!!.resources.getColor(R.color.black))
                binding.titleText.typeface = FontUtils.getTypeface(FontUtils.Style.BOLD)
                binding.rootLayout.setBackgroundColor(Color.WHITE)
            } else {
                binding.titleText.typeface = FontUtils.getTypeface(FontUtils.Style.REGULAR)
                binding.titleText.setTextColor(context!!.resources.getColor(R.color.text_regular_light))
                binding.rootLayout.setBackgroundColor(Color.TRANSPARENT)
            }
            // The badge shows the number of chosen values, for example 3 for count 3, and stays
            // blank when the count is 0.
            if (filters[bindingAdapterPosition].count > 0) {
                binding.filterText.text = filters[bindingAdapterPosition].count.toString()
            } else {
                binding.filterText.text = ""
            }
            binding.titleText.text = filters[bindingAdapterPosition].title

            // Posted to the view's message queue, so the simulated click happens after bind
            // returns rather than inside onBindViewHolder.
            binding.rootLayout.post { autoSelectFirst(holder, adapter) }
        }
    }

    fun getFilterModel(position: Int): FilterModelList {
        return filters[position]
    }

    fun setFilterListener(filterListener: FilterListener?) {
        listener = filterListener
    }

    /**
     * keyType is set in both branches. A selected filter is appended without checking for an
     * earlier entry, and a deselected one is removed by equality, one occurrence per call.
     */
    fun updateSelection(selectableFilter: SelectableFilter, layoutType: RestaurantSearch) {
        if (!selectableFilter.isSelected) {
            selectableFilter.keyType = layoutType
            selectedFilters.remove(selectableFilter)
        } else {
            selectedFilters.add(selectableFilter)
            selectableFilter.keyType = layoutType
        }
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    /**
     * position indexes filters, so it must be a category row, and fCount must be non-null. That
     * row is rebound to show its new count.
     */
    override fun onFilterSelected(filter: SelectableFilter, fCount: Int?, position: Int, layoutType: RestaurantSearch) {
        val filterModelList = filters[position]
        filterModelList.count = fCount!!
        updateSelection(filter, layoutType)
        listener!!.onFilterUpdated(filter)
        notifyItemChanged(position)
    }

    fun filterValues(text: String) {
        // Does nothing until a category has been clicked, because valuesAdapter is null before
        // then.
        valuesAdapter?.filter?.filter(text)
    }



    override fun onDefaultsRestored(defaultFilters: ArrayList<SelectableFilter>) {
        val temp: MutableList<SelectableFilter> = ArrayList()
        // Non-default selections are collected here and removed after the loop, because removing
        // from selectedFilters while iterating it would throw ConcurrentModificationException.
        // Selections that appear in defaultFilters stay selected.
        for (filter in selectedFilters) {
            if (!defaultFilters.contains(filter)) {
                filter.isSelected = false
                temp.add(filter)
            }
        }



        // seenFilters starts empty, so every distinct model has its count reset to 0.
        val seenFilters: MutableList<FilterModelList> = ArrayList()
        for (filterModel in filters) {
            if (!seenFilters.contains(filterModel)) {
                filterModel.count = 0
                seenFilters.add(filterModel)
            }
        }



        selectedFilters.removeAll(temp)
        // Selection moves to row 0 and every row is rebound without a count badge. The values
        // recyclerView keeps its current adapter.
        selectedIndex = 0
        listener!!.onReset()
        notifyDataSetChanged()
    }


    interface FilterListener {
        fun onReset()
        fun onIndexSelected(index: Int)
        fun onFilterUpdated(filter: SelectableFilter)
    }

}
