/*
 * Shows a list of suggestion records in a RecyclerView, using one of five row layouts: a text
 * chip, an image card, an icon card, a banner or a booking card. The layout comes only from the
 * adapter-wide type and category strings, so every row in one adapter uses the same holder. Each
 * holder fills its views from one NewSuggestion. Most holders also show a distance from the saved
 * user location through formatDistance and apply darkMode colours. Clicks go to the listener set
 * by setOnItemClickListener, and the list-wide flags computed at construction decide which views
 * are hidden or kept as blank space.
 */
package com.seltafen.zenvovio.adapter

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.NewSuggestion
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.TypefacedTextView
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ExploreBannerBinding
import com.renlato.databinding.ItemRestPayeazyBinding
import com.renlato.databinding.SearchRestaurantItemVariant1Binding
import com.renlato.databinding.SearchRestaurantItemVariant2Binding
import com.renlato.databinding.TopRecentItemSearchBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The constructor values type, category and darkMode apply to the whole list and are never changed
 * after construction.
 */
class SuggestionAdapter3(
    val data: ArrayList<NewSuggestion>,
    private val type: String,
    val category: String,
    val darkMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Computed once when the adapter is built, so later changes to data do not update it. Any
     * non-zero lat or lng counts here, as in each row's own check.
     */
    val coordinatesPresent = data.any { it.lat != 0.0 || it.lng != 0.0 }
    /**
     * Like coordinatesPresent, this is a list-wide flag. When it is true, a grid row keeps its
     * deal-text view visible even if its own deal_text is empty.
     */
    val dealTextPresent = data.any { StringUtils.isNotEmpty(it.deal_text) }
    /**
     * Stays null until setOnItemClickListener is called. Each click handler reads this field when
     * the click happens, so clicks before registration are dropped by the safe call, and a
     * listener set after binding still receives later clicks.
     */
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, suggestion: NewSuggestion)
    }

    override fun getItemCount() = data.size

    /**
     * The position is never used, so every row gets the same view type. For example, type "GRID"
     * with a category containing "popular_restaurants" gives 3. The type check ignores case, but
     * the category check with contains is case-sensitive. An unrecognised type gives 0, which
     * onCreateViewHolder turns into a ListViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (type.equals("banner", true)) 4
        else if (type.equals("booking_grid", true)) 5
        else if (type.equals("list", true)) 1
        else if (type.equals("grid", true)) {
            if (category.contains("popular_restaurants")) 3
            else 2
        } else 0
    }

    /**
     * Picks the bind call by the holder's runtime class, which matches the layout chosen in
     * onCreateViewHolder for the same view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ListViewHolder -> holder.bind(data[position], type)
            is GridViewHolder -> holder.bind(data[position])
            is IconViewHolder -> holder.bind(data[position])
            is BannerViewHolder -> holder.bind(data[position])
            is BookingViewHolder -> holder.bind(data[position])
        }
    }

    /**
     * Each view type maps to its own generated binding, inflated without attaching to the parent.
     * The RecyclerView attaches it later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ListViewHolder(TopRecentItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            2 -> GridViewHolder(SearchRestaurantItemVariant1Binding.inflate(LayoutInflater.from(parent.context), parent, false))
            3 -> IconViewHolder(SearchRestaurantItemVariant2Binding.inflate(LayoutInflater.from(parent.context), parent, false))
            4 -> BannerViewHolder(ExploreBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            5 -> BookingViewHolder(ItemRestPayeazyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> ListViewHolder(TopRecentItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * A single text chip showing the suggestion name, with a leading icon and a rounded outlined
     * background.
     */
    inner class ListViewHolder(private val binding: TopRecentItemSearchBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(suggestion: NewSuggestion?, type: String) {
            suggestion ?: return
            // For favourites the icon is always ic_fav. Otherwise the clock icon appears when the
            // row is recent or has a non-empty link_action_url, and the up-arrow icon appears in
            // every other case.
            if (category.equals("favourites_restaurants", true)) {
                binding.recentRestaurantName.text = suggestion.name
                binding.recentRestaurantName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fav, 0, 0, 0)
                TypefacedTextView.setDrawableHeightWithTextColor(binding.recentRestaurantName, 0)
            } else {
                binding.recentRestaurantName.text = suggestion.name
                binding.recentRestaurantName.setCompoundDrawablesWithIntrinsicBounds(
                    if (suggestion.isRecent || StringUtils.isNotEmpty(suggestion.link_action_url)) R.drawable.ic_wall_clock else R.drawable.ic_recent_up_arrow,
                    0, 0, 0
                )
            }
            // If the resource is not a GradientDrawable, the safe cast gives null. The fill and
            // stroke calls are then skipped and the view's background is set to null.
            val bgDrawable = ContextCompat.getDrawable(
                binding.recentRestaurantName.context,
                R.drawable.light_grey_round_rect_gray46
            ) as? GradientDrawable

            bgDrawable?.setColor(
                ContextCompat.getColor(
                    binding.recentRestaurantName.context,
                    R.color.white
                )
            )


            val strokeColor = ContextCompat.getColor(
                binding.recentRestaurantName.context, R.color.gray_shade_46
            )
            val strokeWidth = binding.recentRestaurantName.context.resources.getDimensionPixelSize(
                R.dimen.dp_1
            )
            bgDrawable?.setStroke(strokeWidth, strokeColor)
            binding.recentRestaurantName.background = bgDrawable
            // darkMode is the same for every row, so this branch either runs for all rows or for
            // none. No light-mode colours need restoring on recycled holders. It replaces the
            // light background with a dark fill whose stroke uses the same colour, so the outline
            // merges into the fill.
            if (darkMode) {
                val bgDrawable = ContextCompat.getDrawable(
                    binding.recentRestaurantName.context,
                    R.drawable.light_grey_round_rect_gray46
                ) as? GradientDrawable

                bgDrawable?.setColor(
                    ContextCompat.getColor(
                        binding.recentRestaurantName.context,
                        R.color.gray_shade_222222
                    )
                )
                val strokeColor = ContextCompat.getColor(
                    binding.recentRestaurantName.context, R.color.gray_shade_222222
                )
                val strokeWidth = binding.recentRestaurantName.context.resources.getDimensionPixelSize(
                    R.dimen.dp_1
                )
                bgDrawable?.setStroke(strokeWidth, strokeColor)
                binding.recentRestaurantName.background = bgDrawable
                binding.recentRestaurantName.setTextColor(
                    ContextCompat.getColor(
                        binding.recentRestaurantName.context, R.color.white
                    )
                )
                // compoundDrawablesRelative is ordered start, top, end, bottom, so index 0 is the
                // icon set above and the other three are passed back unchanged.
                val drawables = binding.recentRestaurantName.compoundDrawablesRelative
                val startDrawable = drawables[0] // Start drawable
                if (startDrawable != null) {
                    // Wrapping and mutating gives this view its own drawable state, so the tint is
                    // applied to that copy rather than to the drawable as loaded from resources.
                    val wrappedDrawable = DrawableCompat.wrap(startDrawable).mutate()
                    DrawableCompat.setTint(
                        wrappedDrawable, ContextCompat.getColor(
                            binding.recentRestaurantName.context, R.color.gray_shade_3
                        )
                    )
                    binding.recentRestaurantName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        wrappedDrawable, drawables[1], drawables[2], drawables[3]
                    )
                }
            }
            binding.recentRestaurantName.setOnClickListener {
                // The row is looked up by bindingAdapterPosition at click time, not by the
                // suggestion captured during bind.
                onItemClickListener?.onItemClick(it, data[bindingAdapterPosition])
            }
        }
    }

    /**
     * An image card showing name, location, deal text, critic rating and distance.
     */
    inner class GridViewHolder(private val binding: SearchRestaurantItemVariant1Binding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(suggestion: NewSuggestion?) {
            suggestion ?: return
            // The card width is 36% of the display width, truncated. For example, 1080 px gives
            // 388.8, which becomes 388 px.
            binding.restaurantCard.layoutParams.width = (AppUtils.getDisplayMetrics().widthPixels * .36).toInt()
            Glide.with(binding.root.context)
                .load(suggestion.image)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .into(binding.ratingImage)
            binding.priceText.text = suggestion.name
            binding.offerText.text = suggestion.location

            binding.nameText.text = suggestion.deal_text
            // The critic rating view is removed from layout (GONE) when the rating is empty, so it
            // takes no space.
            if (StringUtils.isNotEmpty(suggestion.critic_rating)) {
                binding.distanceText.visibility = View.VISIBLE
                binding.distanceText.text = suggestion.critic_rating
            } else {
                binding.distanceText.visibility = View.GONE
            }

            // Recent restaurants never show deal text. The location text instead gets bottom
            // padding of twice its own top margin, so a top margin of 8 px gives 16 px of bottom
            // padding. The else branch resets the padding to 0 because holders are reused across
            // rows.
            if ("recent_restaurant".equals(
                    category, true
                )
            ) {
                binding.nameText.visibility = View.GONE

                val params = binding.offerText.layoutParams as? ViewGroup.MarginLayoutParams
                val topMargin = params?.topMargin ?: 0
                binding.offerText.setPadding(0, 0, 0, topMargin * 2)
            } else {
                binding.nameText.visibility = if (dealTextPresent) View.VISIBLE else View.GONE
                binding.offerText.setPadding(0, 0, 0, 0)
            }

            // There are three outcomes. If no row in the list has coordinates, the view is GONE.
            // If the location was set manually, this row's lat and lng are both 0.0, or
            // formatDistance returns null, the view is INVISIBLE and keeps its space. Otherwise it
            // shows the formatted distance.
            if (coordinatesPresent) {
                if (!SharedPref.isLocationUpdatedManually() && (suggestion.lat != 0.0 || suggestion.lng != 0.0)) {
                    // The strings passed to Location are only provider labels. The distance is
                    // computed from the latitude and longitude set below.
                    val userLocation = Location("User Location")
                    userLocation.latitude = SharedPref.getLocationLat()
                    userLocation.longitude = SharedPref.getLocationLng()
                    val restaurantListingLocation = Location("Restaurant Listing")
                    restaurantListingLocation.latitude = suggestion.lat
                    restaurantListingLocation.longitude = suggestion.lng

                    val distance = formatDistance(userLocation, restaurantListingLocation)
                    if (distance == null) {
                        binding.addressText.visibility = View.INVISIBLE
                    } else {
                        binding.addressText.text = distance
                        binding.addressText.visibility = View.VISIBLE
                    }
                } else {
                    binding.addressText.visibility = View.INVISIBLE
                }
            } else binding.addressText.visibility = View.GONE

            // Recolours the card, the image border, the texts and the deal icon for a dark
            // background. The border stroke is 1 dp in the card colour.
            if (darkMode) {
                val cardBackgroundColor = ContextCompat.getColor(binding.restaurantCard.context, R.color.gray_shade_222222)
                binding.restaurantCard.setCardBackgroundColor(cardBackgroundColor)
                var gradientDrawable =
                    ContextCompat.getDrawable(
                        binding.overlayView.context,
                        R.drawable.search_restaurant_image_border
                    ) as? GradientDrawable
                gradientDrawable?.setStroke(
                    DimensionUtils.dpToPx(1f, binding.overlayView.context),
                    ContextCompat.getColor(
                        binding.overlayView.context,
                        R.color.gray_shade_222222
                    )
                )
                binding.overlayView.background = gradientDrawable
                binding.priceText.setTextColor(
                    ContextCompat.getColor(
                        binding.priceText.context,
                        R.color.white
                    )
                )
                binding.offerText.setTextColor(
                    ContextCompat.getColor(
                        binding.offerText.context,
                        R.color.gray_shade_3
                    )
                )
                binding.addressText.setTextColor(
                    ContextCompat.getColor(
                        binding.offerText.context,
                        R.color.gray_shade_3
                    )
                )
                // mutate() gives this view its own copy of the deal icon, so the red tint is
                // applied to that copy.
                val bagDrawable = ContextCompat.getDrawable(
                    binding.nameText.context, R.drawable.deal_icon
                )?.mutate()
                val bagTintColor = ContextCompat.getColor(binding.nameText.context, R.color.red_shade_fa5628)
                bagDrawable?.setTint(bagTintColor)

                binding.nameText.setCompoundDrawablesWithIntrinsicBounds(
                    bagDrawable, null, null, null
                )
                binding.nameText.setTextColor(
                    ContextCompat.getColor(
                        binding.nameText.context,
                        R.color.red_shade_fa5628
                    )
                )
            }

            binding.restaurantCard.setOnClickListener {
                onItemClickListener?.onItemClick(
                    it, data[bindingAdapterPosition]
                )
            }
        }
    }

    /**
     * A fixed-width card with a decorative icon, the name, the location and the distance. The
     * distance follows the same three-way visibility rule as the grid card.
     */
    inner class IconViewHolder(private val binding: SearchRestaurantItemVariant2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(suggestion: NewSuggestion?) {
            suggestion ?: return
            // Uses the same 36%-of-display-width rule as GridViewHolder.
            binding.cardView.layoutParams.width =
                (AppUtils.getDisplayMetrics().widthPixels * .36).toInt()
            // The icon cycles through five drawables by bindingAdapterPosition modulo 5. For example, 7 gives
            // search_spoon.
            when (bindingAdapterPosition % 5) {
                0 -> binding.iconView.setImageResource(R.drawable.search_wine)
                1 -> binding.iconView.setImageResource(R.drawable.search_donut)
                2 -> binding.iconView.setImageResource(R.drawable.search_spoon)
                3 -> binding.iconView.setImageResource(R.drawable.search_dinner)
                else -> binding.iconView.setImageResource(R.drawable.search_bowl)
            }
            binding.priceText.text = suggestion.name
            binding.subtitleText.text = suggestion.location

            // The row is GONE when no row has coordinates. It is INVISIBLE when the location was
            // set manually, the row has no coordinates or the row is out of range. Otherwise it
            // shows the distance.
            if (coordinatesPresent) {
                if (!SharedPref.isLocationUpdatedManually() && (suggestion.lat != 0.0 || suggestion.lng != 0.0)) {
                    val userLocation = Location("User Location")
                    userLocation.latitude = SharedPref.getLocationLat()
                    userLocation.longitude = SharedPref.getLocationLng()
                    val restaurantListingLocation = Location("Restaurant Listing")
                    restaurantListingLocation.latitude = suggestion.lat
                    restaurantListingLocation.longitude = suggestion.lng

                    val distance = formatDistance(userLocation, restaurantListingLocation)
                    if (distance == null) {
                        binding.titleText.visibility = View.INVISIBLE
                    } else {
                        binding.titleText.text = distance
                        binding.titleText.visibility = View.VISIBLE
                    }
                } else {
                    binding.titleText.visibility = View.INVISIBLE
                }
            } else binding.titleText.visibility = View.GONE

            binding.cardView.setOnClickListener {
                onItemClickListener?.onItemClick(
                    it, data[bindingAdapterPosition]
                )
            }
        }
    }

    companion object {
        const val DEFAULT_LIMIT = 8
    }

    /**
     * Shows only a full-bleed banner image. The title, subtitle and overlay are hidden, and the
     * content padding is zeroed.
     */
    inner class BannerViewHolder(private val binding: ExploreBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(suggestion: NewSuggestion?) {
            suggestion ?: return
            binding.titleText.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
            binding.overlayView.visibility = View.GONE
            binding.contentLayout.setPadding(0, 0, 0, 0)
            // File extension of the banner image, used to pick the GIF loader
            val imageUrl = suggestion.image?.let { val dot = it.lastIndexOf("."); if (dot >= 0) it.substring(dot) else "" } ?: ""
            // The comparison is exact and case-sensitive. An extension of ".GIF", or a URL ending
            // in a query string such as ".gif?x=1", takes the static branch instead. A null image
            // gives "" and also takes that branch.
            if (imageUrl == ".gif") {
                // The animated path applies no centre crop, unlike the static path below.
                Glide.with(binding.root.context).asGif().load(suggestion.image)
                    .into(binding.bannerImage)

            } else {
                Glide.with(binding.root.context).load(suggestion.image).centerCrop()
                    .into(binding.bannerImage)
            }
            binding.bannerImage.setOnClickListener {
                onItemClickListener?.onItemClick(it, data[bindingAdapterPosition])
            }
        }
    }

    /**
     * A booking card showing the restaurant name, the locality, the date, time and guest count, an
     * image and a distance.
     */
    inner class BookingViewHolder(private val binding: ItemRestPayeazyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bookingDetail: NewSuggestion) {
            // The width is narrowed to 86% of the display width only when the list has more than
            // one item. A single booking keeps the width from its layout.
            if (data.size > 1) {
                val params = binding.cardView.layoutParams
                params.width = (AppUtils.getDisplayMetrics().widthPixels * .86f).toInt()
            }
            binding.offerText.text = bookingDetail.restaurant?.name ?: ""
            binding.cuisineText.text = bookingDetail.restaurant?.location?.name ?: ""
            // One SimpleDateFormat is reused. It must parse with the input pattern before
            // applyPattern switches it to the output date and time patterns. A null booking_date
            // is parsed as "", which throws a ParseException and leaves date null.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd hh:mm aaa", Locale.US)
            var date: Date? = try {
                inputFormat.parse(bookingDetail.booking_date ?: "")
            } catch (e: ParseException) {
                null
            }
            var dateStr: String? = null
            var timeStr: String? = null
            if (date != null) {
                // The day's ordinal suffix is quoted as literal text. The two single quotes print
                // one apostrophe before the two-digit year.
                inputFormat.applyPattern("dd'${DateTextFormatter.getOrdinalSuffix(date.date)}' MMM''yy")
                dateStr = inputFormat.format(date)
            }

            if (date != null) {
                inputFormat.applyPattern("hh:mm aaa")
                timeStr = inputFormat.format(date)
            }
            // Only a count above 1 takes the plural, so 2 gives "2 Guests" while 1 and 0 give "1
            // Guest" and "0 Guest".
            val paxStr = (if (bookingDetail.pax > 1) "${bookingDetail.pax} Guests"
            else "${bookingDetail.pax} Guest")
            // The combined string goes through HtmlCompat.fromHtml in legacy mode, so the markup
            // in it is interpreted rather than shown as text.
            binding.nameText.text =
                HtmlCompat.fromHtml(
                    "$dateStr | $timeStr |</br> $paxStr",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

            Glide.with(binding.root.context).load(bookingDetail.restaurant?.image ?: "").placeholder(
                R.drawable.placeholder
            ).error(
                R.drawable.placeholder
            ).centerCrop()
                .into(binding.restaurantImage)

            // Unlike the other holders, this handler passes the suggestion captured at bind time
            // and is attached to the address text rather than to the card.
            binding.addressText.setOnClickListener {
                onItemClickListener?.onItemClick(it, bookingDetail)
            }

            // The distance is shown when the location was not set manually and either restaurant
            // coordinate differs from 0.0. The elvis fallbacks below supply 0.0 for a missing
            // restaurant or location.
            if (!SharedPref.isLocationUpdatedManually() && (bookingDetail.restaurant?.location?.latitude != 0.0 || bookingDetail.restaurant?.location?.longitude != 0.0)) {
                val userLocation = Location("User Location")
                userLocation.latitude = SharedPref.getLocationLat()
                userLocation.longitude = SharedPref.getLocationLng()
                val restaurantListingLocation = Location("Restaurant Listing")
                restaurantListingLocation.latitude =
                    bookingDetail.restaurant?.location?.latitude ?: 0.0
                restaurantListingLocation.longitude =
                    bookingDetail.restaurant?.location?.longitude ?: 0.0

                val distance = formatDistance(userLocation, restaurantListingLocation)
                if (distance == null) {
                    binding.ratingText.visibility = View.INVISIBLE
                } else {
                    binding.ratingText.text = distance
                    binding.ratingText.visibility = View.VISIBLE
                }
            } else {
                binding.ratingText.visibility = View.INVISIBLE
            }


        }


    }

    /**
     * The three holders share this method to turn two points into a label. It returns null for a
     * missing point or for anything over 50 km, and callers hide the view when they get null. A
     * distance of 0.5 km or more is rounded to one decimal: 3.46 gives "3.5 km". A shorter
     * distance is truncated to whole metres: 0.4271 gives 427.1, shown as "427 m".
     */
    fun formatDistance(userLocation: Location?, restaurantLocation: Location?): String? {
        if (userLocation == null || restaurantLocation == null) {
            return null
        }
        val distanceKm = AppUtils.distanceKm(userLocation, restaurantLocation)
        if (distanceKm > 50) {
            return null
        } else {
            if (distanceKm >= 0.5) {
                // Locale.US fixes the decimal separator to a dot whatever the device locale is.
                val formattedDistance = String.format(Locale.US, "%.1f", distanceKm)
                return "$formattedDistance km"
            } else {
                val distanceInMeters = (distanceKm * 1000).toInt()
                return "$distanceInMeters m"
            }
        }
    }

    /**
     * Replaces any earlier listener. Only one can be registered at a time.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
