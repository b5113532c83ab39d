/*
 * Renders a list of restaurant cards from the list given at construction. getItemCount and bind
 * read that list directly. Each bind fills the text fields and loads the main image with Glide. It
 * also shows or hides an optional logo, badge and deal line depending on whether each value is
 * empty. A card click opens the restaurant's action link through DeeplinkHandler, but only when a
 * link exists and the view's context is a BaseActivity.
 */
package com.seltafen.zenvovio.festiveregistration.adapter

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.festiveregistration.model.AxisFestiveModel
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ExploreRestaurantItemBinding

class RestaurantAdapter(
    private val restaurants: ArrayList<AxisFestiveModel.Restaurant>
) : RecyclerView.Adapter<RestaurantAdapter.RestaurantViewHolder>() {

    override fun getItemCount() = restaurants.size

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RestaurantViewHolder {
        val binding = ExploreRestaurantItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        (binding.contentLayout.layoutParams as RecyclerView.LayoutParams).apply {
            // Zeroes the side margins of the content layout right after inflation. The cast
            // requires its layout params to be RecyclerView.LayoutParams; any other type throws
            // ClassCastException.
            marginStart = 0
            marginEnd = 0
        }.also {
            binding.contentLayout.layoutParams = it
        }

        return RestaurantViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RestaurantViewHolder, position: Int) {
        holder.bind(restaurants[position])
    }

    inner class RestaurantViewHolder(
        private val binding: ExploreRestaurantItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(restaurant: AxisFestiveModel.Restaurant) {
            with(binding) {
                // A null name or location shows an empty string rather than "null". The location
                // text is parsed as HTML.
                tagText.text = restaurant.name ?: ""
                nameText.setTextColor(ContextCompat.getColor(root.context, R.color.filter_grey))
                nameText.text =
                    HtmlCompat.fromHtml(restaurant.location ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

                val priceView = priceText
                // The deal line appears, rendered as HTML, only when the deal is non-empty. The
                // else branch hides it again on a reused holder.
                if (StringUtils.isNotEmpty(restaurant.deal)) {
                    priceView.visibility = View.VISIBLE
                    priceView.text = restaurant.deal?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                } else priceView.visibility = View.GONE


                val imageView = thumbImage
                // Both a pending load and a failed load show the placeholder drawable. The image
                // is center-cropped into the view.
                Glide.with(root.context).load(restaurant.image)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .centerCrop().into(imageView)

                val logoImageView = logoImage
                // The tag field is loaded as the logo image source. An empty tag hides the logo
                // view.
                if (!StringUtils.isEmpty(restaurant.tag)) {
                    logoImageView.visibility = View.VISIBLE
                    logoImageView.adjustViewBounds = true
                    Glide.with(root.context).load(restaurant.tag).dontAnimate()
                        .centerCrop().into(logoImageView)
                } else logoImageView.visibility = View.GONE

                val badgeImageView = badgeIcon
                if (!StringUtils.isEmpty(restaurant.badge)) {
                    // badgeImage is hidden in both branches, and only badgeIcon ever shows the
                    // badge image.
                    setVisibilities(
                        badgeImage to View.GONE,
                        badgeImageView to View.VISIBLE
                    )
                    Glide.with(root.context).load(restaurant.badge)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .centerCrop().into(badgeImageView)
                } else {
                    setVisibilities(
                        badgeImage to View.GONE,
                        badgeImageView to View.GONE
                    )
                }

                contentLayout.setOnClickListener {
                    // The click does nothing unless the action link is non-empty and the context
                    // is a BaseActivity. A context wrapped around the activity fails the is-check.
                    if (!StringUtils.isEmpty(restaurant.action?.link) && root.context is BaseActivity) {
                        val activity = (root.context) as BaseActivity
                        val handler = DeeplinkHandler(activity)
                        // Each click creates a new DeeplinkHandler and passes it an empty Bundle
                        // of extras.
                        handler.handleDeeplink(
                            Uri.parse(restaurant.action!!.link),
                            Bundle()
                        )
                    }
                }
            }
        }
    }

    /**
     * Applies each view and visibility pair in the order given. If the same view is listed twice,
     * the last pair wins.
     */
    fun setVisibilities(vararg viewVisibilityPairs: Pair<View, Int>) {
        viewVisibilityPairs.forEach { (view, visibility) ->
            view.visibility = visibility
        }
    }
}
