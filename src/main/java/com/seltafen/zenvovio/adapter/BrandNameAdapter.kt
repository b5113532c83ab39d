/*
 * Fills a grid of text cells with names; onBindViewHolder delegates to bindBrand, which looks up
 * the doubled list by position and hands that name to the holder.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlato.databinding.CreditCardItemBinding

class BrandNameAdapter(list: List<String>) :
    RecyclerView.Adapter<BrandNameAdapter.BrandNameViewHolder>() {
    // The given names are listed twice in a row.
    private val brandNames: List<String> = list + list

    fun bindBrand(holder: BrandNameViewHolder, position: Int) {
        val brandName: String = brandNames[position]
        holder.bindBrandName(brandName)
    }

    inner class BrandNameViewHolder(private val binding: CreditCardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindBrandName(brandName: String) {
            binding.cardNumber.text = brandName

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BrandNameViewHolder {
        // Inflated without a parent, so the root's layout params come from the layout manager
        // rather than from the XML.
        val binding = CreditCardItemBinding.inflate(LayoutInflater.from(parent.context))
        return BrandNameViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Twice the input size: three names give six items, with indexes 3 to 5 repeating 0 to 2.
        return brandNames.size
    }

    override fun onBindViewHolder(holder: BrandNameViewHolder, position: Int) {
        bindBrand(holder, position)
    }

}
