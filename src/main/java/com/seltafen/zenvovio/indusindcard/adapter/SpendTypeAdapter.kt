/*
 * Shows SpendType entries as cards sized from the display width, each with a title and an icon
 * loaded by Glide.
 */
package com.seltafen.zenvovio.indusindcard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.indusindcard.model.SpendType
import com.seltafen.zenvovio.util.AppUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.TierBenefitListItemBinding

class SpendTypeAdapter(private val spendTypes: List<SpendType>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun bindItem(holder: SpendTypeViewHolder, position: Int) {
        // Not reached with a null list, because getItemCount is then 0.
        holder.bind(spendTypes?.get(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = SpendTypeViewHolder(
        TierBenefitListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun getItemCount(): Int {
        return spendTypes?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SpendTypeAdapter.SpendTypeViewHolder
        bindItem(viewHolder, position)
    }

    inner class SpendTypeViewHolder(private val binding: TierBenefitListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SpendType?) {
            // The card is 27% of the screen width and 1.03 times as tall, both truncated. For
            // example, 1080 px gives a width of 291 and a height of 299.
            val width = (AppUtils.getDisplayMetrics().widthPixels * 0.27).toInt()
            binding.cardLayout.layoutParams.width = width
            binding.cardLayout.layoutParams.height = (width * 1.03).toInt()
            binding.titleText.text = item?.text
            // Glide shows the placeholder drawable until the icon finishes loading.
            Glide.with(binding.iconImage.context)
                .load(item?.icon)
                .placeholder(R.drawable.placeholder)
                .into(binding.iconImage)
        }
    }
}
