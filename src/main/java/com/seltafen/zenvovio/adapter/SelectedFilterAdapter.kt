/*
 * Shows the chosen quick filters as a row of tappable items backed by the adapter's own list.
 * addFilter and removeFilter change that list and redraw all rows. A tap on an item flips that
 * filter's isSelected flag, redraws the row, and reports the filter to the listener given through
 * setFilterListener.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.QuikFilter
import com.renlato.databinding.SelectedFilterItemsBinding

class SelectedFilterAdapter : RecyclerView.Adapter<SelectedFilterAdapter.FilterViewHolder>() {

    /**
     * Position of the most recently tapped row, and -1 until the first tap.
     */
    private var selectedPosition = -1
    private var filters:ArrayList<QuikFilter> = ArrayList()
    private var filterListener:OnFilterChangeListener?=null

    interface OnFilterChangeListener{
        fun onFilterSelected(filter: QuikFilter)
        fun onFilterCleared()
    }

    fun clearFilters(){
        if(filters.size > 0){
            filters.clear()
        }
    }
    fun addFilter(filter: QuikFilter){
        filters.add(filter)
        notifyDataSetChanged()
    }
   fun  removeFilter(unselectedFilter: QuikFilter){
       // When the list holds exactly one filter, onFilterCleared fires before the removal, so the
       // listener hears that the list is about to empty.
       if(filters.size==1 && filterListener!=null){
           filterListener?.let {
               it.onFilterCleared()
           }
       }
       filters.remove(unselectedFilter)
       notifyDataSetChanged()
    }

    inner class FilterViewHolder(private val binding: SelectedFilterItemsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: QuikFilter) {
            binding.titleText.text = data.name
            binding.filterContainer.setOnClickListener {
                // Taps that come while the row has no adapter position, such as during its
                // removal, are ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedPosition = adapterPosition
                val filter=filters[selectedPosition]
                // The QuikFilter object itself is flipped, so any other holder of the same object
                // sees the new state.
                filter.isSelected = !filter.isSelected
                notifyItemChanged(selectedPosition)
                filterListener?.let {
                    it.onFilterSelected(filter)
                }
            }
        }

    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(filters[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = SelectedFilterItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding)
    }

    fun setFilterListener(filter: OnFilterChangeListener){
        this.filterListener=filter
    }

    override fun getItemCount(): Int {
        return filters.size
    }
}
