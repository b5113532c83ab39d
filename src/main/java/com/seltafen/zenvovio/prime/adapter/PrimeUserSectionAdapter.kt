/*
 * Shows benefit cards with a fixed share of the screen width. Each card has a gradient title, HTML
 * section text, an icon and an optional condition line. There is one view type and no click
 * handling. Every bind resets width, text sizes and gradient, so recycled views show no leftover
 * state from earlier items.
 */
package com.seltafen.zenvovio.prime.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.prime.model.PrimeUserSectionItem
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.KeyBenefitsItemsBinding

class PrimeUserSectionAdapter(private val items: List<PrimeUserSectionItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is PrimeUserSectionViewHolder) {
            holder.bind(item, items, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = KeyBenefitsItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PrimeUserSectionViewHolder(binding)
    }

    class PrimeUserSectionViewHolder(private val binding: KeyBenefitsItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PrimeUserSectionItem, items: List<PrimeUserSectionItem>, position: Int) {
            // The card takes 41% of the screen width, for example 442 px on a 1080 px screen.
            binding.containerLayout.layoutParams.width = (AppUtils.getDisplayMetrics().widthPixels * 0.41f).toInt()
            binding.titleTv.text = item.title
            // A null sectionText is shown as an empty string.
            binding.titleText.setHTMLText(item.sectionText ?: "")

            Glide.with(binding.root.context)
                .load(item.icon)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .dontAnimate()
                .into(binding.iconImage)

            // getDimension returns pixels, and dividing by scaledDensity turns them back into sp
            // for COMPLEX_UNIT_SP. For example, 18sp at scaledDensity 3 is 54 px, and 54 / 3 gives
            // 18sp.
            binding.titleTv.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                binding.root.context.resources.getDimension(R.dimen.sp_18) / binding.root.context.resources.displayMetrics.scaledDensity
            )
            binding.titleText.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                binding.root.context.resources.getDimension(R.dimen.sp_13) / binding.root.context.resources.displayMetrics.scaledDensity
            )

            // The gradient runs from color_fa6400 to red_shade29 and is applied after the text
            // size is set.
            StringUtils.applyTextGradient(
                binding.titleTv,
                ContextCompat.getColor(binding.root.context, R.color.color_fa6400),
                ContextCompat.getColor(binding.root.context, R.color.red_shade29)
            )

            // Only null hides the condition; an empty string still shows the group. INVISIBLE
            // keeps the group's space.
            if (item.condition != null) {
                binding.conditionText.text = item.condition
                binding.contentGroup.visibility = View.VISIBLE
            } else {
                binding.contentGroup.visibility = View.INVISIBLE
            }
        }
    }
}
