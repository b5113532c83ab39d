/*
 * Shows bank filters as selectable chips and keeps the selected ones at the front of the list. A
 * tap on a row toggles its Filter.isSelected flag and updates selectedList (tap order) and
 * selectedSet (membership) to match. It then rebuilds items as the selected filters in tap order
 * followed by the unselected ones in originalPosition order. Finally it reports the filter, the
 * set and an index to the listener. The darkTheme flag only changes text, background and icon
 * colours.
 */
package com.seltafen.zenvovio.coupon.adapter

import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.coupon.model.Filter
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.BankFilterItemBinding

/**
 * items is cleared and refilled in place by reorderList, so whoever passed this list sees the new
 * order.
 */
class BankFilterAdapter(
    private val items: ArrayList<Filter>,
    private val darkTheme: Boolean,
) : RecyclerView.Adapter<BankFilterAdapter.BankFilterViewHolder>() {

    private var listener: FilterSelectionListener? = null
    /**
     * The same set object is passed to the listener on every callback, so a listener that keeps it
     * will see later taps change it.
     */
    private val selectedSet = mutableSetOf<Filter>()

    /**
     * Keeps selection in tap order; reorderList uses this order for the front of the list.
     */
    private val selectedList = mutableListOf<Filter>()

    interface FilterSelectionListener {
        fun onFilterSelected(filter: Filter?, originalPositions: Set<Filter>, selectedIndex: Int)
    }

    fun isDarkTheme(): Boolean {
        return darkTheme
    }

    fun setListener(listener: FilterSelectionListener?) {
        this.listener = listener
    }

    /**
     * For example, with originalPosition A=0, B=1, C=2, D=3, a tap on C and then on A gives
     * selectedList [C, A] and unselected [B, D], so items becomes [C, A, B, D]. The unselected
     * part is read from isSelected, so flags and selectedList must be updated before this runs.
     * reordered is a new list built before items is cleared, so clearing does not lose rows. Every
     * row may move, which is why the whole list is redrawn.
     */
    private fun reorderList() {
        val unselectedItems =
            items.filterNot { it.isSelected }.sortedBy { it.originalPosition }
        val reordered = selectedList + unselectedItems
        items.clear()
        items.addAll(reordered)
        notifyDataSetChanged()
    }

    /**
     * Resets every flag, restores originalPosition order and reports a null filter with index 0
     * and the now empty set.
     */
    fun clearSelection() {
        selectedSet.clear()
        items.forEach {
            if (it.isSelected) {
                it.isSelected = false
            }
        }
        selectedList.clear()
        reorderList()

        listener?.onFilterSelected(null, selectedSet, 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankFilterViewHolder {
        return BankFilterViewHolder(
            BankFilterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BankFilterViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class BankFilterViewHolder(private val binding: BankFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * item may be null, so every read of it is null-safe.
         */
        fun bind(item: Filter?) {
            binding.labelView.text = item?.name
            if (StringUtils.isNotEmpty(item?.pgFilterLogo)) {
                binding.imageView.visibility = View.VISIBLE
                Glide.with(binding.root.context).load(item?.pgFilterLogo).centerCrop()
                    .into(binding.imageView)
            } else {
                // Clearing the Glide request stops a recycled row from showing the logo of the
                // filter it displayed before.
                Glide.with(binding.root.context).clear(binding.imageView)
                binding.imageView.visibility = View.GONE
            }
            if (item?.isSelected == true) {
                binding.iconView.visibility = View.VISIBLE
                // The background drawable is set again on each bind. mutate() gives this view its
                // own drawable state, so the recolouring below does not change other views that
                // use the same resource.
                binding.divider.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.black_outline_30dp)
                if (isDarkTheme()) {
                    binding.labelView.setTextColor(
                        ContextCompat.getColor(
                            binding.labelView.context,
                            R.color.white
                        )
                    )
                    (binding.divider.background.mutate() as GradientDrawable).apply {
                        setColor(
                            ContextCompat.getColor(
                                binding.divider.context,
                                R.color.gray_shade_111111
                            )
                        )
                        setStroke(
                            AppUtils.scaleForDensity(1, binding.divider.context),
                            ContextCompat.getColor(
                                binding.divider.context,
                                R.color.gray_shade_cccccc
                            )
                        )
                    }
                    binding.iconView.apply {
                        setColorFilter(
                            ContextCompat.getColor(
                                binding.iconView.context,
                                R.color.white
                            ), PorterDuff.Mode.SRC_IN
                        )
                    }
                }
            } else {
                binding.iconView.visibility = View.GONE
                binding.divider.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.grey_outline_50dp)
                if (isDarkTheme()) {
                    binding.labelView.setTextColor(
                        ContextCompat.getColor(
                            binding.labelView.context,
                            R.color.gray_shade_cccccc
                        )
                    )
                    (binding.divider.background.mutate() as GradientDrawable).apply {
                        setColor(
                            ContextCompat.getColor(
                                binding.divider.context,
                                R.color.gray_shade_111111
                            )
                        )
                        setStroke(
                            AppUtils.scaleForDensity(1, binding.divider.context),
                            ContextCompat.getColor(
                                binding.divider.context,
                                R.color.gray_shade_444444
                            )
                        )
                    }
                }

            }

            binding.container.setOnClickListener {
                // A filter whose flag is null-safe-read as absent counts as unselected.
                val wasSelected = item?.isSelected ?: false
                val selectedIndex: Int

                if (wasSelected) {
                    // Deselect
                    selectedIndex = selectedList.indexOf(item)
                    selectedList.remove(item)
                    selectedSet.remove(item)
                    item?.isSelected = false
                } else {
                    // Select
                    item?.isSelected = true
                    if (item != null) selectedList.add(item)
                    if (item != null) selectedSet.add(item)
                    // The index is read after add, so it is the last index of selectedList.
                    selectedIndex = selectedList.indexOf(item)
                }

                // This must come after the flag change because reorderList splits items by
                // isSelected.
                this@BankFilterAdapter.reorderList()

                item?.let {
                    val originalPos = it.originalPosition
                    listener?.onFilterSelected(item, selectedSet, selectedIndex)
                }
            }

            // The icon is visible only on selected rows. A tap on it always deselects, and the
            // index is read before removal.
            binding.iconView.setOnClickListener {
                val selectedIndex = selectedList.indexOf(item)
                item?.let { selectedList.remove(it) }
                item?.let { selectedSet.remove(it) }
                item?.isSelected = false
                this@BankFilterAdapter.reorderList()
                item?.let {
                    listener?.onFilterSelected(item, selectedSet, selectedIndex)
                }
            }

        }
    }
}
