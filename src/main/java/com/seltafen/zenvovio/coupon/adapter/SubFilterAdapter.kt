/*
 * Shows a list of sub-filters in which at most one row is selected, tracked by its index in
 * selectedPosition. A tap on an unselected row selects it and reports the item. A tap on the
 * selected row clears the selection and reports null. Only the previously selected row and the
 * tapped row are redrawn. updateSubFilters swaps in a copy of new data and drops the selection,
 * because the stored index would no longer refer to the same item.
 */
package com.seltafen.zenvovio.coupon.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.coupon.model.SubFilter
import com.seltafen.zenvovio.util.AppUtils
import com.renlato.R
import com.renlato.databinding.BankSubFilterItemBinding

/**
 * A null list is shown as zero rows.
 */
class SubFilterAdapter(
    private var subFilters: ArrayList<SubFilter>?,
    private val darkTheme: Boolean
) : RecyclerView.Adapter<SubFilterAdapter.SubFilterViewHolder>() {

    /**
     * Null means nothing is selected. Otherwise it is a row index, not an item identity.
     */
    private var selectedPosition: Int? = null
    private var listener: SubFilterSelectionListener? = null

    interface SubFilterSelectionListener {
        fun onSubFilterSelected(filter: SubFilter?, selectedPosition: Int)
    }

    fun isDarkTheme(): Boolean {
        return darkTheme
    }

    fun setListener(listener: SubFilterSelectionListener?) {
        this.listener = listener
    }

    /**
     * Only the row that was selected is redrawn, and the listener gets a null sub-filter with
     * position 0.
     */
    fun clearSelection() {
        val previousPosition = selectedPosition
        selectedPosition = null
        previousPosition?.let {
            notifyItemChanged(it)
        }
        listener?.onSubFilterSelected(null, 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubFilterViewHolder {
        return SubFilterViewHolder(
            BankSubFilterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = subFilters?.size ?: 0

    /**
     * A null argument is ignored, leaving the current list and selection as they are. The shallow
     * copy means later changes to the caller's list do not reach the adapter.
     */
    fun updateSubFilters(newSubFilters: ArrayList<SubFilter>?) {
        if (newSubFilters == null) return
        subFilters = ArrayList(newSubFilters)
        selectedPosition = null
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: SubFilterViewHolder, position: Int) {
        holder.bind(subFilters?.get(position), position)
    }

    inner class SubFilterViewHolder(private val binding: BankSubFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SubFilter?, position: Int) {
            binding.labelText.text = item?.name

            // Selection is decided by the index bound here, so a row reused for another position
            // gets the look of that position.
            if (selectedPosition != null && selectedPosition == position) {
                // The drawable is replaced and then mutated, so recolouring it in dark theme does
                // not affect other views that use the same resource.
                binding.rootView.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.black_outline_30dp)
                if (isDarkTheme()) {
                    binding.labelText.setTextColor(
                        ContextCompat.getColor(
                            binding.labelText.context,
                            R.color.white
                        )
                    )
                    (binding.rootView.background.mutate() as GradientDrawable).apply {
                        setColor(
                            ContextCompat.getColor(
                                binding.rootView.context,
                                R.color.gray_shade_111111
                            )
                        )
                        setStroke(
                            AppUtils.scaleForDensity(1, binding.rootView.context),
                            ContextCompat.getColor(
                                binding.rootView.context,
                                R.color.gray_shade_cccccc
                            )
                        )
                    }
                }
            } else {
                binding.rootView.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.grey_outline_50dp)
                if (isDarkTheme()) {
                    binding.labelText.setTextColor(
                        ContextCompat.getColor(
                            binding.labelText.context,
                            R.color.gray_shade_cccccc
                        )
                    )
                    (binding.rootView.background.mutate() as GradientDrawable).apply {
                        setColor(
                            ContextCompat.getColor(
                                binding.rootView.context,
                                R.color.gray_shade_111111
                            )
                        )
                        setStroke(
                            AppUtils.scaleForDensity(1, binding.rootView.context),
                            ContextCompat.getColor(
                                binding.rootView.context,
                                R.color.gray_shade_444444
                            )
                        )
                    }
                }
            }

            // For example, with row 2 selected, a tap on row 5 sets selectedPosition to 5 and
            // redraws rows 2 and 5. A second tap on row 5 sets it to null and redraws row 5.
            binding.rootLayout.setOnClickListener {
                val previousPosition = selectedPosition

                // Handle selection/deselection
                if (selectedPosition != position) {
                    selectedPosition = position
                    // The listener receives adapterPosition, while selectedPosition stores the
                    // position captured when this row was bound.
                    listener?.onSubFilterSelected(item, adapterPosition)
                } else {
                    selectedPosition = null
                    listener?.onSubFilterSelected(null, adapterPosition)
                }

                // Notify only changed items
                previousPosition?.let { notifyItemChanged(it) }
                notifyItemChanged(position)
            }

        }
    }
}
