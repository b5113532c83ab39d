/*
 * Turns a list of trend entries into cards. Each bind loads the entry's image into the badge
 * through Glide, fills four texts, and switches between two view sets by isFoodieAward. Taps go
 * out through the optional TrendsClickListener along with the tapped card's root view. The adapter
 * keeps the list it was given and has no update method of its own.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.restaurantdetail.model.TrendsNAward
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.RestDetailFoodTrendsBinding

/**
 * Food trends and awards of the restaurant detail screen, one card each. An award card shows the
 * award badge in place of the trend's texts; a tap hands the trend to the listener.
 */
class TrendsAdapter(
    private val trends: ArrayList<TrendsNAward.RestDetailTrends>,
    private val listener: TrendsClickListener?
) : RecyclerView.Adapter<TrendsAdapter.TrendViewHolder>() {

    interface TrendsClickListener {
        fun onTrendClick(view: View?, trends: TrendsNAward.RestDetailTrends)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendViewHolder {
        return TrendViewHolder(
            RestDetailFoodTrendsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: TrendViewHolder, position: Int) {
        holder.bind(trends[position])
    }

    override fun getItemCount(): Int = trends.size

    inner class TrendViewHolder(private val binding: RestDetailFoodTrendsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(trend: TrendsNAward.RestDetailTrends) {
            Glide.with(binding.root.context)
                .load(trend.image)
                .placeholder(R.drawable.placeholder)
                .into(binding.badgeImage)
            // The empty-string fallbacks clear any text a recycled card kept from its previous
            // item.
            binding.titleText.text = trend.category ?: ""
            binding.footerText.text = trend.title ?: ""
            binding.subtitleText.text = trend.subtitle ?: ""
            binding.ratingText.text = trend.text ?: ""
            // Both visibilities are set on every bind, as opposites, because the same card can be
            // reused for award and non-award items.
            binding.imageView.visibility = if (trend.isFoodieAward) View.VISIBLE else View.GONE
            binding.group.visibility = if (trend.isFoodieAward) View.GONE else View.VISIBLE
            // The click listener is set again on each bind so the lambda captures the trend now at
            // this position.
            binding.root.setOnClickListener { listener?.onTrendClick(it, trend) }
        }
    }
}
