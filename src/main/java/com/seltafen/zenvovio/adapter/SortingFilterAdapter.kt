/*
 * Shows sorting options and highlights the one whose code was passed in. The highlighted row gets
 * a check icon, a tinted background and bold text. The highlighted index is found once at
 * construction. A click reports the tapped SortingModel to the listener, and the adapter does not
 * change the highlight itself.
 */
package com.seltafen.zenvovio.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.SortingModel
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.TitledTextBinding

class SortingFilterAdapter(private val sortingList: ArrayList<SortingModel>,
                           private val selectedFilterCode: String) : RecyclerView.Adapter<SortingFilterAdapter.SortingViewHolder>() {
    private var sortingListener: OnSortingSelectedListener? = null
    /**
     * -1 means no row is highlighted. It is assigned only in init, so getSelectedIndex always
     * returns the starting choice.
     */
    private var selectedIndex = -1

    init {
        if (!StringUtils.isNullOrEmpty(selectedFilterCode)) {
            // indexOf compares with a probe that has an empty name. A match depends on
            // SortingModel's equals treating the probe as equal to a list entry; with no match the
            // result stays -1.
            selectedIndex = sortingList.indexOf(SortingModel(selectedFilterCode, ""))
        }
    }

    interface OnSortingSelectedListener {
        fun onSortingSelected(sortingModel: SortingModel?)
    }

    inner class SortingViewHolder(private val binding: TitledTextBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * setListener must be called before any click, because the !! throws on a null listener.
         * The view is disabled while the listener runs, to block a second click during the call.
         */
        override fun onClick(v: View) {
            v.isEnabled = false
            sortingListener!!.onSortingSelected(sortingList[bindingAdapterPosition])
            v.isEnabled = true
        }

        fun bind(sortingModel: SortingModel) {
            binding.valueText.text = sortingModel.name
            // Both branches set the drawable, background, text color and typeface, so recycled
            // rows lose an earlier highlight.
            if (selectedIndex == bindingAdapterPosition) {
                binding.valueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_orange, 0)
                binding.valueText.setBackgroundColor(binding.root.context.resources.getColor(R.color.light_orange_50))
                binding.valueText.setTextColor(binding.root.context.resources.getColor(R.color.gray_shade_16))
                binding.valueText.typeface = FontUtils.getTypeface(FontUtils.Style.BOLD)
            } else {
                binding.valueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.valueText.setBackgroundColor(Color.TRANSPARENT)
                binding.valueText.typeface = FontUtils.getTypeface(FontUtils.Style.REGULAR)
                binding.valueText.setTextColor(binding.root.context.resources.getColor(R.color.gray_shade_9))
            }
        }

        init {
            binding.valueText.setOnClickListener(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortingViewHolder {
        // The cast requires item_filter to generate TitledTextBinding, or it throws
        // ClassCastException.
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_filter, parent, false) as TitledTextBinding
        return SortingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SortingViewHolder, position: Int) {
        holder.bind(sortingList[position])
    }

    override fun getItemCount(): Int {
        return sortingList.size
    }

    /**
     * This returns the adapter's own list, not a copy, so changes made through it affect the rows
     * shown.
     */
    fun getSortingList(): java.util.ArrayList<SortingModel> {
        return sortingList
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun setListener(listener: OnSortingSelectedListener?) {
        sortingListener = listener
    }
}
