/*
 * Shows quick filters as check boxes and tracks which are selected, allowing either many at once
 * or only one. setFilters picks the mode and, for single-select, the position already selected,
 * then submitItems diffs the new list against the current one. A tap flips isSelected on the
 * shared QuikFilter objects, redraws the affected rows, and tells the QuikFilterListener what was
 * selected and unselected. setPendingFilter marks one filter to be forced unselected on every bind
 * until the user taps it again.
 */
package com.seltafen.zenvovio.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.diffutil.QuikFilterDiffCallback
import com.seltafen.zenvovio.listeners.QuikFilterListener
import com.seltafen.zenvovio.model.QuikFilter
import com.seltafen.zenvovio.util.AppLog
import com.renlato.R
import com.renlato.databinding.CheckBoxItemBinding

class SmartFilterAdapter : RecyclerView.Adapter<SmartFilterAdapter.SmartFilterViewHolder>() {

    private val items = ArrayList<QuikFilter>()
    /**
     * Position of the last tapped row, and -1 until the first tap.
     */
    private var selectedPosition = -1
    /**
     * Position of the row selected in single-select mode, where -2 or any other negative value
     * means none. Outside this class, only setFilters in single-select mode sets it.
     */
    private var previousPosition = -2
    private var listener: QuikFilterListener? = null
    private var singleSelect = false
    private var pendingFilter: QuikFilter? = null
    /**
     * When true, payload updates remove the tick drawable even from selected rows. Full binds
     * ignore this flag.
     */
    private var hideTick = false


    fun setHideTick(hideTick: Boolean) {
        this.hideTick = hideTick
    }

    inner class SmartFilterViewHolder(private val binding: CheckBoxItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.checkBox.setOnClickListener {
                if (singleSelect) {
                    selectedPosition = adapterPosition
                    // adapterPosition is negative when the row has no position, such as during
                    // removal, and such taps do nothing.
                    if (selectedPosition < 0) return@setOnClickListener
                    val filter = items[selectedPosition]
                    // Tapping the pending filter's row ends its forced unselection.
                    if (filter.code == pendingFilter?.code) pendingFilter = null
                    // In single-select mode the previously selected filter gets toggled off
                    if (previousPosition != selectedPosition && previousPosition >= 0) {
                        // For example, with previousPosition 1 and a tap on row 3, row 3 flips and
                        // row 1 flips, and both redraw. previousPosition then becomes 3, and the
                        // listener gets (filter 3, filter 1).
                        filter.isSelected = !filter.isSelected
                        val unSelectedFilter = items[previousPosition]
                        unSelectedFilter.isSelected = !unSelectedFilter.isSelected
                        notifyItemChanged(previousPosition)
                        previousPosition = selectedPosition
                        listener?.let {
                            it.onFilterChanged(filter, unSelectedFilter)
                        }
                        AppLog.logInfo("SmartFilterApplied", "selected : " + filter.name + "  unselected : " + unSelectedFilter.name)
                    } else if (previousPosition == selectedPosition) {
                        // Tapping the already selected row keeps it selected and calls no
                        // listener, so a single-select choice cannot be unticked by tapping it
                        // again.
                        filter.isSelected = true
                    } else {
                        // With no earlier selection (previousPosition negative), the tapped row
                        // just flips and becomes previousPosition.
                        filter.isSelected = !filter.isSelected
                        previousPosition = selectedPosition
                        listener?.let {
                            it.onFilterChanged(filter, null)
                        }
                        AppLog.logInfo("SmartFilterApplied", "selected : " + filter.name + "  unselected : ")
                    }

                    // Redraws the tapped row after every single-select branch, so the check box,
                    // which the click itself toggled, shows isSelected again.
                    notifyItemChanged(selectedPosition)

                } else {
                    selectedPosition = adapterPosition
                    // Multi-select mode also checks the position against itemCount. It reports a
                    // newly selected filter as (filter, null) and a deselected one as (null,
                    // filter).
                    if (selectedPosition >= 0 && selectedPosition < itemCount) {
                        val filter = items[selectedPosition]
                        if (filter.code == pendingFilter?.code) pendingFilter = null
                        filter.isSelected = !filter.isSelected
                        notifyItemChanged(selectedPosition)
                        if (filter.isSelected) {
                            listener?.let {
                                it.onFilterChanged(filter, null)
                            }
                        } else {
                            listener?.let {
                                it.onFilterChanged(null, filter) //unselect
                            }
                        }
                    }
                }
            }
        }


        fun bindName(name: String) {
            binding.checkBox.text = name
        }

        fun getBinding(): CheckBoxItemBinding {
            return binding
        }

    }

    override fun onBindViewHolder(holder: SmartFilterViewHolder, position: Int) {
        //Check if any pending selected filter is present. This would remove any pending selection
        if (pendingFilter != null) {
            // Every bind of the pending filter's row forces it unselected, until a tap on that row
            // clears pendingFilter.
            if (items[position].code == pendingFilter!!.code)
                items[position].isSelected = false
        }

        holder.bindName(items[position].name)
        // The check state and the tick drawable both follow isSelected, and hideTick is not
        // applied on this full bind.
        holder.getBinding().checkBox.isChecked = items[position].isSelected
        if (items[position].isSelected) {
            holder.getBinding().checkBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick, 0, 0, 0)
        } else {
            holder.getBinding().checkBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    override fun onBindViewHolder(holder: SmartFilterViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload, this falls through to the full bind above.
        if (payloads.size < 1)
            super.onBindViewHolder(holder, position, payloads)
        else {
            // Only the first payload is read, and it is cast to Bundle. A "selected" key updates
            // the check state and tick without rebinding the name.
            val bundle = payloads[0] as Bundle
            if (bundle.containsKey("selected")) {
                holder.getBinding().checkBox.isChecked = bundle.getBoolean("selected")
                // The tick is set only when "selected" is true, and hideTick then removes it.
                holder.getBinding().checkBox.setCompoundDrawablesWithIntrinsicBounds(if (bundle.getBoolean("selected")) R.drawable.ic_tick else 0, 0, 0, 0)
                if (hideTick)
                    holder.getBinding().checkBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartFilterViewHolder {
        val binding =
                DataBindingUtil.inflate<CheckBoxItemBinding>(LayoutInflater.from(parent.context), R.layout.item_smart_filter, parent,
                        false)
        return SmartFilterViewHolder(binding)
    }

    fun submitItems(newData: ArrayList<QuikFilter>) {
        // The diff is worked out between newData and the current items and dispatched first. Only
        // then does items take newData's elements, which are the same QuikFilter objects, not
        // copies.
        val diffResult = DiffUtil.calculateDiff(QuikFilterDiffCallback(newData, items))
        diffResult.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(newData)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setPendingFilter(filter: QuikFilter) {
        filter.isSelected = false
        this.pendingFilter = filter
        // Rebinds every row, so onBindViewHolder clears the pending filter's selection wherever
        // that filter appears.
        notifyDataSetChanged()
    }

    fun setFilters(newList: ArrayList<QuikFilter>, previousPosition: Int, singleSelect: Boolean) {
        this.singleSelect = singleSelect
        if (this.singleSelect) {
            // previousPosition is taken only in single-select mode, and in multi-select mode the
            // old value stays.
            this.previousPosition = previousPosition
        }
        submitItems(newList)
    }

    fun setListener(listener: QuikFilterListener?) {
        this.listener = listener
    }
}
