/*
 * Shows section cards, each sized to a share of the screen width, with two text lines, an image
 * loaded through Glide and an optional condition line. Card taps are forwarded, with the item and
 * its position, to one click listener. The contents can be replaced through setItems, which
 * redraws every row.
 */
package com.seltafen.zenvovio.prime.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.prime.model.PrimeUserCompSectionItem
import com.seltafen.zenvovio.util.AppUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.PrimeHotelsBenefitsItemBinding

class PrimeUserCompSectionAdapter(private var items: ArrayList<PrimeUserCompSectionItem>?) :
    RecyclerView.Adapter<PrimeUserCompSectionAdapter.PrimeUserCompSectionViewHolder>() {

    private var listener: PrimeUserCompSectionClickListener? = null

    /**
     * A null argument is ignored and the current rows stay. Otherwise the held list is emptied and
     * refilled. Because the constructor's list is kept by reference, this also changes that list
     * for whoever passed it in.
     */
    fun setItems(_items: ArrayList<PrimeUserCompSectionItem>?) {
        _items?.let {
            if (items == null) {
                items = ArrayList()
            } else {
                items?.clear()
            }
            items?.addAll(it)
            notifyDataSetChanged()
        }
    }

    fun setOnItemClickListener(listener: PrimeUserCompSectionClickListener) {
        this.listener = listener
    }

    interface PrimeUserCompSectionClickListener {
        fun onItemClick(item: PrimeUserCompSectionItem?, position:Int)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: PrimeUserCompSectionViewHolder, position: Int) {
        // Null entries are skipped, so that holder is left unbound.
        items?.get(position)?.let {item ->
            holder.bind(item, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PrimeUserCompSectionViewHolder {
        val view = PrimeHotelsBenefitsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PrimeUserCompSectionViewHolder(view)
    }

    inner class PrimeUserCompSectionViewHolder(private val binding: PrimeHotelsBenefitsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item:PrimeUserCompSectionItem, position: Int) {
            // Each card is 42% of the display width: on a 1080 px wide screen that is 453.6,
            // truncated to 453 px.
            val width = AppUtils.getDisplayMetrics().widthPixels * 0.42f
            binding.container.layoutParams.width = width.toInt()
            binding.label.text = item.title
            binding.titleView.text = item.sectionText

            Glide.with(binding.root.context)
                    .load(item.image)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .centerCrop()
                    .dontAnimate()
                    .into(binding.image)

            // Without a condition the divider becomes INVISIBLE rather than GONE, so it still
            // takes up its space in the layout.
            if (item.condition != null) {
                binding.value.visibility = View.VISIBLE
                binding.value.text = item.condition
                binding.leftDivider.visibility = View.VISIBLE
            } else {
                binding.value.visibility = View.GONE
                binding.leftDivider.visibility = View.INVISIBLE
            }

            // The position is captured at bind time. Since setItems redraws all rows, it matches
            // the list after each replacement.
            binding.container.setOnClickListener {
                listener?.onItemClick(item, position)
            }
        }
    }


}
