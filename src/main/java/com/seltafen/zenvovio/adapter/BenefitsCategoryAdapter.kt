/*
 * Shows one titled block per section key, each holding a two-column grid of names drawn from the
 * values list. getItemViewType maps a key to a number from 1 to 4, or -1 for an unknown key, and
 * onBindViewHolder turns that number back into a display title. Every section is bound with the
 * whole values list, which BrandNameAdapter then shows.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlato.databinding.CreditCardItemsBinding2

class BenefitsCategoryAdapter(
    keys: List<String>,
    values: List<String>,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val sectionKeys: List<String> = keys
    private val sectionValues: List<String> = values
    private var titles: List<String> = keys
    private var sectionLists: List<String> = values

    private companion object {}
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BenefitSectionViewHolder {
        val binding = CreditCardItemsBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return BenefitSectionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // One row per key; the size of the values list does not affect the count.
        return sectionKeys.size
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Keys must match exactly, including the ampersand in fee&charges; any other key, such as
        // "cashback", yields -1 and the fallback title.
        return when (sectionKeys[position]) {
            "top_benefits" -> 1
            "unlimited_rewards" -> 2
            "other_benefits" -> 3
            "fee&charges" -> 4
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BenefitSectionViewHolder) {
            val viewType = getItemViewType(position)
            when (viewType) {
                1 -> holder.bindSection("Top Benefits",sectionValues,context)
                2 -> holder.bindSection("Unlimited Rewared",sectionValues,context)
                3 -> holder.bindSection("Other Benefits",sectionValues,context)
                4 -> holder.bindSection("Fee & Charges",sectionValues,context)
                else -> holder.bindSection("N",sectionValues,context)
            }
        }
    }

    class BenefitSectionViewHolder(private val binding: CreditCardItemsBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindSection(title: String, list: List<String>,context: Context) {
            // A new inner adapter and layout manager are created on each bind, replacing the ones
            // from the holder's previous use.
            val brandAdapter = BrandNameAdapter(list)
            binding.titleView.text = title
            binding.recyclerView.adapter = brandAdapter
            binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
            // Recycled holders keep their decorations, so the divider is added only when none
            // exists yet; 0 is the horizontal orientation of DividerItemDecoration.
            if (binding.recyclerView.itemDecorationCount == 0) {
                binding.recyclerView.addItemDecoration(DividerItemDecoration(context, 0))
            }
        }
    }
}
