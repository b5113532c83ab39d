/*
 * Renders a strip of explore cards from ExploreSubItems and turns each tap into a click event for
 * an ExposureListener. Each card is bound from the item at its current adapter position: an image,
 * an optional top-tag image, text fields and an optional critic rating, all with fixed sizing. A
 * tap builds an ordered map of ClickParams that describes the item and the collection title. For
 * adapters built with the "ads" type, the tap also passes the item's url and id, then hands both
 * maps to clickListener. Set clickListener before cards are tapped; while it is null, taps do
 * nothing.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.adapter.ExploreAdapter.ClickParams
import com.seltafen.zenvovio.adapter.ExploreAdapter.ExposureListener
import com.seltafen.zenvovio.model.ExploreSubItems
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.SearchRestaurantItemVariant1Binding

/**
 * The first constructor sets isCompact and leaves type empty. The second forces isCompact to false
 * and sets type, which decides whether clicks carry ad data.
 */
class ExploreItemsAdapter : RecyclerView.Adapter<ExploreItemsAdapter.ExploreItemViewHolder> {
    private var context: Context
    private var items: ArrayList<ExploreSubItems>
    private var layout: String
    private var collectionTitle: String
    private var isCompact: Boolean
    /**
     * Empty unless the second constructor set it; only "ads", in any case, changes how clicks are
     * handled.
     */
    private var type: String = ""
    /**
     * Receives every card tap; while it is null, taps are ignored.
     */
    var clickListener: ExposureListener? = null

    constructor(
        context: Context,
        items: ArrayList<ExploreSubItems>,
        layout: String,
        collectionTitle: String,
        isCompact: Boolean
    ) {
        this.context = context
        this.items = items
        this.layout = layout
        this.collectionTitle = collectionTitle
        this.isCompact = isCompact
    }

    constructor(
        context: Context,
        items: ArrayList<ExploreSubItems>,
        layout: String,
        collectionTitle: String,
        type: String
    ) {
        this.context = context
        this.items = items
        this.layout = layout
        this.collectionTitle = collectionTitle
        isCompact = false
        this.type = type
    }

    inner class ExploreItemViewHolder(private val binding: SearchRestaurantItemVariant1Binding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val item = items[bindingAdapterPosition]
            val params = binding.restaurantCard.layoutParams as RecyclerView.LayoutParams
            // Margins are reset to zero on every bind, so each card starts from the same margins
            // whatever view it reuses.
            params.setMargins(0, 0, 0, 0)
            binding.addressText.visibility = View.GONE

            // The card is 41% of the screen width, so 1080 px gives 442 px.
            binding.restaurantCard.layoutParams.width =
                (AppUtils.getDisplayMetrics().widthPixels * 0.41).toInt()
            val layoutParams = binding.offerCard.layoutParams as ConstraintLayout.LayoutParams
            // "h, 1:.66" derives the height from the width, making the offer area 0.66 times as
            // tall as it is wide.
            layoutParams.dimensionRatio = "h, 1:.66"
            Glide.with(binding.root.context)
                .load(item.image)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .into(binding.ratingImage)
            // The top tag is loaded as an image URL; when it is missing, the thumbnail is hidden
            // so a reused card does not show an earlier item's image.
            if (StringUtils.isNotNullOrEmpty(item.top_tag)) {
                binding.thumbnailImage.visibility = View.VISIBLE
                Glide.with(binding.root.context)
                    .load(item.top_tag)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .centerCrop()
                    .into(binding.thumbnailImage)
            } else {
                binding.thumbnailImage.visibility = View.GONE
            }
            binding.priceText.text = item.name
            binding.offerText.text = item.location
            binding.nameText.text = item.deal
            // The critic rating follows the same show-or-hide pattern, so an empty rating takes no
            // space.
            if (StringUtils.isNotNullOrEmpty(item.criticRating)) {
                binding.distanceText.visibility = View.VISIBLE
                binding.distanceText.text = item.criticRating
            } else {
                binding.distanceText.visibility = View.GONE
            }
            // The click handler captures the item bound here, so a tap reports that item.
            binding.restaurantCard.setOnClickListener {
                onClick(
                    item,
                    this@ExploreItemsAdapter,
                    it
                )
            }
        }

        private fun onClick(
            item: ExploreSubItems,
            adapter: ExploreItemsAdapter,
            it: View
        ) {
            // LinkedHashMap keeps the click fields in the order they are inserted.
            val action: LinkedHashMap<ClickParams, Any?> = LinkedHashMap()
            action[ClickParams.TYPE] = item.type
            action[ClickParams.CODE] = item.code
            // The title falls back to item.title when name is null or empty.
            action[ClickParams.TITLE] = if (StringUtils.isNullOrEmpty(item.name)) item.title else item.name
            action[ClickParams.DEAL_NAME] = item.deal
            action[ClickParams.COLLECTION_TITLE] = adapter.collectionTitle
            // Bookable is sent as the string "Yes" or "No", not as a Boolean.
            action[ClickParams.BOOKABLE] = if (item.isBookable) "Yes" else "No"
            // The subtype key is added only when it has a value, so receivers must treat it as
            // optional.
            if (StringUtils.isNotNullOrEmpty(item.restaurant_subtype)) {
                action[ClickParams.RESTAURANT_SUBTYPE] = item.restaurant_subtype
            }
            // Ad cards send url and id in a second map, and other cards send null there; the final
            // false is the same in both cases.
            if (adapter.type.equals("ads", ignoreCase = true)) {
                val inner: LinkedHashMap<String, Any?> = LinkedHashMap()
                inner["url"] = item.url
                inner["id"] = item.id
                adapter.clickListener?.onExposed(it, action, inner, false)
            } else {
                adapter.clickListener?.onExposed(it, action, null, false)
            }
        }
    }

    /**
     * The position is not used, because the holder reads its own bindingAdapterPosition.
     */
    fun bindItem(holder: ExploreItemViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreItemViewHolder {
        val binding = SearchRestaurantItemVariant1Binding.inflate(
                LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ExploreItemViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ExploreItemViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
