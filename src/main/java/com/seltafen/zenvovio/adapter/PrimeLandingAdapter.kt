/*
 * Shows one section of a membership landing screen as a RecyclerView list: benefit cards,
 * restaurant listings, past-booking cards, partner subscriptions or FAQ entries. The payload's
 * layout string picks the section. It sets both the row count and a single view type shared by
 * every row, so one adapter instance only ever holds one kind of row. onCreateViewHolder turns
 * that view type into a holder with its binding, and onBindViewHolder dispatches on the holder
 * class to the matching list. Restaurant, booking and FAQ rows open deep links through
 * DeeplinkHandler when the context is a BaseActivity. Restaurant and FAQ clicks also send event
 * maps through TrackingUtils. FAQ rows share selectedPosition, so at most one of them is expanded
 * at a time.
 */
package com.seltafen.zenvovio.adapter

import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.PrimeData
import com.seltafen.zenvovio.model.PrimeParsedData
import com.seltafen.zenvovio.model.PrimeResponseData
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ExploreRestaurantItemBinding
import com.renlato.databinding.PrimeBenefitsItemBinding
import com.renlato.databinding.PrimeFaqItemBinding2
import com.renlato.databinding.PrimePartnersItemBinding

/**
 * Every list read below is reached through the payload with non-null assertions, so the list
 * matching the chosen layout must be present or binding throws NullPointerException.
 */
class PrimeLandingAdapter(data: PrimeParsedData) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Nothing here reassigns the payload, so the layout and therefore the row type stay fixed for
     * the adapter's lifetime.
     */
    private var data = data
    /**
     * Adapter position of the one expanded FAQ row, or NO_POSITION (-1) when every row is
     * collapsed; read in FaqViewHolder.bind and changed only in toggleExpanded.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun getItemCount(): Int {
        // Any layout other than the four named strings, including null, falls through to the FAQ
        // list; "card" counts the bookings nested under primeInfo.saving_text.
        return when (data.layout) {
            "listing" -> data.primeRestaurants!!.resturants!!.size
            "partners" -> data.partners!!.items!!.size
            "benefits" -> data.primeBenefits!!.items!!.size
            "card" -> data.primeInfo!!.saving_text!!.bookings!!.size
            else -> data.faq!!.items!!.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The position is ignored, so every row gets the same type; these numbers must match the
        // branches in onCreateViewHolder, for example "card" gives 3, which builds a
        // BookingViewHolder.
        return when (data.layout) {
            "listing" -> 1
            "benefits" -> 2
            "card" -> 3
            "partners" -> 4
            else -> 5
        }
    }

    /**
     * The position indexes the same list that getItemCount measured, so it stays in range; listing
     * rows also receive the listing title and FAQ rows the FAQ title, both used only for tracking.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BenefitViewHolder) {
            holder.bind(data.primeBenefits!!.items!!.get(position))
        } else if (holder is RestaurantViewHolder) {
            holder.bind(data.primeRestaurants!!.resturants!!.get(position),data.primeRestaurants!!.title)
        } else if (holder is BookingViewHolder) {
            holder.bind(data.primeInfo!!.saving_text!!.bookings!!.get(position))
        }else if (holder is PartnerViewHolder) {
            holder.bind(data.partners!!.items!!.get(position))
        } else if (holder is FaqViewHolder) {
            holder.bind(data.faq!!.items!!.get(position), data.faq?.title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Types 1 and 3 inflate the same restaurant item layout but wrap it in different holders
        // that set margins, text and visibility differently; type 5 and anything unexpected build
        // an FAQ row.
        return when (viewType) {
            1 -> RestaurantViewHolder(
                ExploreRestaurantItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            2 -> BenefitViewHolder(PrimeBenefitsItemBinding.inflate(inflater, parent, false))
            3 -> BookingViewHolder(ExploreRestaurantItemBinding.inflate(inflater, parent, false))
            4 -> PartnerViewHolder(PrimePartnersItemBinding.inflate(inflater, parent, false))
            else -> FaqViewHolder(PrimeFaqItemBinding2.inflate(inflater, parent, false))
        }
    }

    /**
     * Benefit card whose size is derived from the screen width rather than from the layout file.
     */
    inner class BenefitViewHolder(private val binding: PrimeBenefitsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(benefit: PrimeResponseData.BenefitItem) {
            // Width is 38.33% of the screen width and height is 1.07 times that, truncated to
            // whole pixels; on a 1080 px wide screen that gives 413 px by 442 px.
            binding.cardLayout.layoutParams.width =
                (AppUtils.getDisplayMetrics().widthPixels * 0.3833f).toInt()
            binding.cardLayout.layoutParams.height =
                (AppUtils.getDisplayMetrics().widthPixels * 0.3833f * 1.07f).toInt()
            // Null title or subtitle becomes empty text instead of leaving a recycled card's old
            // text in place.
            binding.subtitleText.text = Html.fromHtml(benefit.title ?: "")
            binding.titleText.text = Html.fromHtml(benefit.subtitle ?: "")

            Glide.with(binding.root.context).load(benefit.icon)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .into(binding.icon)
        }

    }

    /**
     * Listing row that shows a restaurant and, on click, opens its deep link and records a click
     * event.
     */
    inner class RestaurantViewHolder(private val binding: ExploreRestaurantItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(restaurant: PrimeResponseData.Restaurant, title: String?) {

            // Remove the horizontal margins from the contentLayout
            val layoutParams = binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = 0
            layoutParams.marginEnd = 0

            binding.tagText.text = restaurant.name ?: ""
            binding.nameText.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.filter_grey
                )
            )
            binding.nameText.text = Html.fromHtml(restaurant.location ?: "")

            // The price line is hidden when there is no deal, so a recycled row never keeps a
            // previous restaurant's deal text.
            if (StringUtils.isNotEmpty(restaurant?.deal)) {
                binding.priceText.visibility = View.VISIBLE
                binding.priceText.text = Html.fromHtml(restaurant?.deal)
            } else {
                binding.priceText.visibility = View.GONE
            }

            // Load restaurant image
            Glide.with(binding.root.context)
                .load(restaurant.image)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .into(binding.thumbImage)

            // The tag field is loaded as an image into logoImage with no placeholder; an empty tag
            // hides the logo entirely.
            if (!StringUtils.isEmpty(restaurant.tag)) {
                binding.logoImage.visibility = View.VISIBLE
                binding.logoImage.adjustViewBounds = true
                Glide.with(binding.root.context)
                    .load(restaurant.tag)
                    .dontAnimate()
                    .centerCrop()
                    .into(binding.logoImage)
            } else {
                binding.logoImage.visibility = View.GONE
            }

            if (!StringUtils.isEmpty(restaurant.badge)) {
                binding.badgeImage.visibility = View.VISIBLE
                binding.badgeImage.adjustViewBounds = true
                Glide.with(binding.root.context)
                    .load(restaurant.badge)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .centerCrop()
                    .into(binding.badgeImage)
            } else {
                binding.badgeImage.visibility = View.GONE
            }



            // Handle click event for the entire item
            binding.contentLayout.setOnClickListener {
                // The listing title travels with the click so tracking can report which listing
                // the restaurant came from.
                handleRestaurantClick(restaurant,title, it)
            }
        }

        /**
         * Nothing happens unless the action has a non-empty link. The deep link opens only for a
         * BaseActivity context, but tracking fires whenever the link exists. The reported position
         * is 1-based, so the third row sends 3.
         */
        private fun handleRestaurantClick(
            restaurant: PrimeResponseData.Restaurant,
            title: String?,
            v: View
        ) {
            if (restaurant.action != null && !StringUtils.isEmpty(restaurant.action?.link)) {
                // Handle the deep link
                if (binding.root.context is BaseActivity) {
                    val activity =
                        (binding.root.context as BaseActivity)
                    DeeplinkHandler(activity)
                        .handleDeeplink(Uri.parse(restaurant.action!!.link), Bundle())
                }
                trackRestaurantClick(restaurant, title, bindingAdapterPosition + 1)
            }
        }

        /**
         * Collects the click event into an insertion-ordered map, so keys reach TrackingUtils in
         * the order they are added below.
         */
        private fun trackRestaurantClick(
            restaurant: PrimeResponseData.Restaurant,
            title: String?,
            position: Int
        ) {
            val map: MutableMap<String, Any> = LinkedHashMap()
            // Cuisines are split on comma plus space, so "Italian, Chinese" becomes two entries; a
            // null string gives an empty array and the cuisine key is skipped.
            val arrCuisine = restaurant?.cuisines?.split(", ")?.toTypedArray() ?: arrayOf()

            // The user's position is rebuilt from the coordinates stored in SharedPref on every
            // click.
            var location = Location("User Location").apply {
                latitude = SharedPref.getLocationLat()
                longitude = SharedPref.getLocationLng()
            }
            if (restaurant?.latitude!=null && restaurant?.longitude !=null) {
                var restaurantLocation = Location("ZenvoVio")
                // Distance is added only when the user location was not set by hand and neither
                // restaurant coordinate is 0.0, which is treated as unknown.
                if (!SharedPref.isLocationUpdatedManually() && restaurant?.latitude!= 0.0 && restaurant?.longitude != 0.0) {
                    restaurantLocation.apply {
                        latitude = restaurant?.latitude!!
                        longitude = restaurant?.longitude!!
                    }
                    // The user location is never null here, so the let block always runs and
                    // stores the AppUtils.distanceKm result as a Float.
                    var distanceValue = location?.let { AppUtils.distanceKm(it, restaurantLocation).toFloat() }
                    if (distanceValue != null) {
                        map["distance"] = distanceValue
                    }
                }
            }
            map["screen_name"] = binding.root.context.getString(R.string.source_prime_landing)
            map["position_of_restaurant"] = position
            // is_prime must be non-null, or the assertion throws before any event is sent.
            map["restaurant_prime"] = restaurant.is_prime!!
            if (StringUtils.isNotEmpty(title)) {
                map["listing_heading"] = title.toString()
            }
            if (restaurant?.bookable != null) {
                map["bookable"] = restaurant.bookable!!
            }
            if (StringUtils.isNotEmpty(restaurant?.deal)) {
                map["offer_title"] =restaurant.deal.toString()
            }
            if (StringUtils.isNotEmpty(restaurant?.name)) {
                map["restaurant_name"] = restaurant.name.toString()
            }
            if (arrCuisine.isNotEmpty()) {
                map["cuisine"] = arrCuisine.asList()
            }
            if (restaurant.cost_for_two != null) {
                map["cost_for_two"] =restaurant.cost_for_two!!
            }
            if (StringUtils.isNotEmpty(restaurant?.critic_rating)) {
                // critic_rating must parse as a number; a non-numeric string makes toFloat throw
                // NumberFormatException.
                map["star_rating"] =restaurant.critic_rating!!.toFloat()
            }
            if (restaurant.id != null) {
                map["restaurant_id"] =restaurant.id!!
            }
            if (StringUtils.isNotEmpty(restaurant.action_url)) {
                map["action_url"] = restaurant.action_url.toString()
            }
            if (restaurant.city_id != null) {
                // Location ids are stored as their string form, not as numbers.
                map["restaurant_city"] = restaurant.city_id.toString()
            }
            if (restaurant.region_id != null) {
                map["restaurant_region"] = restaurant.region_id.toString()
            }
            if (restaurant.area_id != null) {
                map["restaurant_area"] = restaurant.area_id.toString()
            }
            if (restaurant.subarea_id != null) {
                map["restaurant_subarea"] = restaurant.subarea_id.toString()
            }
            if (restaurant.group_id != null) {
                map["restaurant_group"] = restaurant.group_id.toString()
            }
            if (StringUtils.isNotEmpty(restaurant.action_url)) {
                // These title-case keys repeat values already added: "Restaurant ID" carries
                // action_url, and name and deal are repeated under their own keys.
                map["Restaurant ID"] = restaurant.action_url.toString()
            }
            if (StringUtils.isNotEmpty(restaurant.name)) {
                map["Restaurant Name"] = restaurant.name.toString()
            }
            if (StringUtils.isNotEmpty(restaurant.deal)) {
                map["Deal Name"] = restaurant.deal.toString()
            }
            map["Source"] = binding.root.context.getString(R.string.source_prime_landing)
            // The event name comes from a string resource, and the whole map is handed to
            // enrichAndTrack in one call.
            TrackingUtils.Builder()
                .setContext(binding.root.context)
                .enrichAndTrack(
                    map,
                    binding.root.context.resources.getString(R.string.event_restaurant_clicked),
                    true
                )
        }
    }


    /**
     * Partner subscription card sized to 87% of the screen width, so a 1080 px screen gives 939
     * px.
     */
    inner class PartnerViewHolder(private val binding: PrimePartnersItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(partner: PrimeData.Subscriptions) {
            binding.rootLayout.layoutParams.width =
                (AppUtils.getDisplayMetrics().widthPixels * 0.87f).toInt()
            binding.detailText.text = Html.fromHtml(partner.title ?: "")
            // An empty date clears its line so recycled rows keep no stale date; otherwise the
            // value is shown in bold after its label.
            if (StringUtils.isEmpty(partner.start_date)) {
                binding.subtitleText.text = ""
            } else {
                binding.subtitleText.text =
                    Html.fromHtml("Start Date: <b>" + partner.start_date + "</b>")
            }
            if (StringUtils.isEmpty(partner.end_date)) {
                binding.titleText.text = ""
            } else {
                binding.titleText.text = Html.fromHtml("End Date: <b>" + partner.end_date + "</b>")
            }

            Glide.with(binding.root.context).load(partner.icon)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .into(binding.iconImage)


        }

    }

    /**
     * Past-booking card that reuses the restaurant item layout and repurposes its text views for
     * savings, location, dining date and button text.
     */
    inner class BookingViewHolder(private val binding: ExploreRestaurantItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(booking: PrimeResponseData.Booking) {

            val layoutParams = binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Inset by 15 dp on each side, unlike listing rows, which use zero margins.
            layoutParams.marginStart = DimensionUtils.dpToPx(15F, binding.root.context)
            layoutParams.marginEnd = DimensionUtils.dpToPx(15F, binding.root.context)

            binding.tagText.text = booking.restaurant_name

            // Bookings carry no deal, so the price line is always hidden.
            binding.priceText.visibility = View.GONE


            binding.footerText.visibility = View.VISIBLE
            binding.footerText.text = Html.fromHtml(booking.savings)

            binding.addressText.visibility = View.VISIBLE
            binding.addressText.text = Html.fromHtml(booking.location)
            binding.nameText.text = Html.fromHtml(booking.dining_date)

            // Plain-float textSize is in scaled pixels, so both lines render at 12 sp regardless
            // of the layout's own size.
            binding.addressText.textSize = 12f
            binding.addressText.setPadding(0, DimensionUtils.dpToPx(5F, binding.root.context), 0, 0)
            binding.nameText.textSize = 12f
            binding.nameText.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.gray_shade_7
                )
            )

            binding.cuisineText.visibility = View.VISIBLE
            binding.cuisineText.text =
                Html.fromHtml(booking.button_text)


            // Load restaurant image
            Glide.with(binding.root.context)
                .load(booking.image)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .into(binding.thumbImage)


            // Handle click event for the entire item
            binding.contentLayout.setOnClickListener {
                // Handle the deep link
                if (binding.root.context is BaseActivity) {
                    // The click opens button_action without an emptiness check and sends no
                    // tracking event, unlike listing rows.
                    val activity =
                        (binding.root.context as BaseActivity)
                    DeeplinkHandler(activity)
                        .handleDeeplink(Uri.parse(booking.button_action), Bundle())
                }
            }
            // An empty badge hides the badge view, so a recycled card never shows another
            // booking's badge.
            if (!StringUtils.isEmpty(booking.badge)) {
                binding.badgeImage.visibility = View.VISIBLE
                binding.badgeImage.adjustViewBounds = true
                Glide.with(binding.root.context)
                    .load(booking.badge)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .centerCrop()
                    .into(binding.badgeImage)
            } else {
                binding.badgeImage.visibility = View.GONE
            }
        }
    }

    /**
     * FAQ row that expands its body on tap, collapses any previously open row, and can open a deep
     * link from its link label.
     */
    inner class FaqViewHolder(private val binding: PrimeFaqItemBinding2) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: PrimeResponseData.ItemFaq, source: String?) {
            // The question is written into answerFooter and the answer body into questionText,
            // which is the view that expands; answerText holds only the link label.
            val isLink = !StringUtils.isEmpty(data.link_text)
            binding.answerFooter.text = Html.fromHtml(data.question ?:"")
            binding.questionText.text = Html.fromHtml(data.answer?:"")
            // Without a link label, answerText stays hidden for good, because the expand and
            // collapse steps below touch it only when isLink is true.
            if(isLink) {
                binding.answerText.text = Html.fromHtml(data.link_text)
            }else {
                binding.answerText.visibility = View.GONE
            }

            // Toggle the answer when the item is clicked
            binding.itemRoot.setOnClickListener {
                toggleExpanded(isLink,data,source,it)
            }

            // Apply expanded/collapsed state
            if (absoluteAdapterPosition == selectedPosition) {
                binding.questionText.visibility = View.VISIBLE
                if(isLink) {
                    binding.answerText.visibility = View.VISIBLE
                }
                binding.faqIcon.isSelected = true
            } else {
                binding.questionText.visibility = View.GONE
                if(isLink) {
                    binding.answerText.visibility = View.GONE
                }
                binding.faqIcon.isSelected = false
            }

            // Tapping the link label is handled apart from the row click, so it opens the link
            // without toggling the row.
            binding.answerText.setOnClickListener {
                openLink(data,it)
            }
        }

        /**
         * Tapping the open row collapses it and resets the selection. Tapping another row moves
         * the selection and rebinds the old row, which then renders collapsed. For example, with
         * row 2 open, tapping row 4 sets selectedPosition to 4, rebinds row 2 collapsed, expands
         * row 4 directly and tracks position 5. Only expanding is tracked.
         */
        private fun toggleExpanded(isLink: Boolean, data: PrimeResponseData.ItemFaq, source: String?, view: View) {
            // Check if the current position is already selected
            if (absoluteAdapterPosition == selectedPosition) {
                // If the same item is clicked again, collapse it
                selectedPosition = RecyclerView.NO_POSITION
                binding.questionText.visibility = View.GONE
                if(isLink) {
                    binding.answerText.visibility = View.GONE
                }
                binding.faqIcon.isSelected = false
            } else {
                // Otherwise, expand the item
                val previousPosition = selectedPosition
                selectedPosition = absoluteAdapterPosition
                // NO_POSITION is -1, so this skips the rebind when nothing was open before.
                if (previousPosition >= 0) {
                    // Collapse the previously expanded item
                    notifyItemChanged(previousPosition)
                }
                binding.questionText.visibility = View.VISIBLE
                if(isLink) {
                    binding.answerText.visibility = View.VISIBLE
                }
                binding.faqIcon.isSelected = true
                trackFaqClick(
                    data,
                    source,
                    bindingAdapterPosition+1
                )
            }
        }

        /**
         * Does nothing when link_action is empty or the context is not a BaseActivity.
         */
        private fun openLink(data: PrimeResponseData.ItemFaq, view: View) {
            if(!StringUtils.isEmpty(data.link_action)) { // Handle the deep link
                if (binding.root.context is BaseActivity) {
                    val activity = (binding.root.context as BaseActivity)
                    DeeplinkHandler(activity)
                        .handleDeeplink(Uri.parse(data.link_action), Bundle())
                }
            }
        }

        private fun trackFaqClick(
            data: PrimeResponseData.ItemFaq,
            source: String?, position: Int
        ) {
            val map: MutableMap<String, Any> = LinkedHashMap()
                // The answer HTML becomes plain text, is split on runs of whitespace, and its
                // first 1000 words are rejoined with single spaces, so "a\n  b" is sent as "a b".
                val answer = Html.fromHtml(data.answer ?: "")
                val words = answer.split("\\s+".toRegex()).take(1000)
                val resultText = words.joinToString(" ")
                // The source is the FAQ section title. Any title containing "Random", in any
                // letter case, reports the credit-card screen name; every other title reports the
                // landing screen.
                if (StringUtils.isNotEmpty(source) && source?.contains(
                        "Random",
                        ignoreCase = true
                    ) == true
                ) {
                    map["screen_name"] = binding.root.context.getString(R.string.source_credit_card)
                } else {
                    map["screen_name"] = binding.root.context.getString(R.string.source_prime_landing)
                }
                map["position_of_question"] = position
                // The question is stored as the Spanned value returned by fromHtml, not as a
                // String.
                map["question"] =
                    Html.fromHtml(data.question)
                map["answer"] = resultText
                TrackingUtils.Builder()
                    .setContext(binding.root.context)
                    .enrichAndTrack(
                        map,
                        binding.root.context.getString(R.string.event_faq_click),
                        true
                    )
        }
    }

}
