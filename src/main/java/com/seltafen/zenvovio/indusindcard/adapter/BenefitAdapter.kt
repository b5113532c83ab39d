/*
 * Binds a fixed list of benefit items into cards whose width and height are recomputed from the
 * screen width on every bind. Each card shows HTML-rendered text and an icon loaded through Glide.
 * The adapter never changes the list after construction, and heightOffset adds the same extra
 * height to every card.
 */
package com.seltafen.zenvovio.indusindcard.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.PrimeResponseData
import com.seltafen.zenvovio.util.AppUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.CardUserWelcomeSheetItemBinding

class BenefitAdapter(
    private val items: ArrayList<PrimeResponseData.BenefitItem>,
    val heightOffset: Int,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BenefitViewHolder
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            CardUserWelcomeSheetItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return BenefitViewHolder(binding)
    }

    inner class BenefitViewHolder(private val binding: CardUserWelcomeSheetItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(benefit: PrimeResponseData.BenefitItem) {

            // Each card is 51.4% of the display width; for example, a 1080 px screen gives (1080 *
            // 0.514).toInt() = 555 px.
            val newWidth = (AppUtils.getDisplayMetrics().widthPixels * 0.514f).toInt()
            binding.rootLayout.layoutParams.width = newWidth

            // Height is 22% of the width, plus four times the image's top margin, plus
            // heightOffset. With width 555, a 10 px margin and offset 0, that is 122 + 40 + 0 =
            // 162 px. Without margin params, the margin counts as 0.
            binding.rootLayout.layoutParams.height = (newWidth * 0.22f).toInt() +
                    ((binding.image.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) * 4 + heightOffset
            // subtitleText receives the title and its line limit, and titleText receives the
            // subtitle and its line limit.
            binding.subtitleText.maxLines = benefit.titleNumberOfLines
            binding.titleText.maxLines = benefit.subTitleNumberOfLines
            // A null title or subtitle renders as empty text.
            binding.subtitleText.text = Html.fromHtml(benefit.title ?: "")

            binding.titleText.text = Html.fromHtml(benefit.subtitle ?: "")
            // The placeholder shows while the icon loads and stays if the load fails. centerCrop
            // fills the image view and may trim its edges.
            Glide.with(binding.root.context)
                .load(benefit.icon)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .into(binding.image)
        }
    }
}
