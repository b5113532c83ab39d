/*
 * Renders search suggestions in a RecyclerView through the RecyclerViewAdapter hooks getDataCount,
 * bindItem and createItemViewHolder. setSuggestions replaces the list and stores source, and
 * source later decides whether deal offers and the price button appear. Each bind resets shared
 * views, loads images with Glide, and picks one show*Row helper by suggestion type. It then
 * applies dark-mode colours and finally rewires constraints from the visibilities the helpers
 * left, so applyConstraints must stay last. Clicks reach an optional SuggestionClickListener: row
 * taps call onItemClick with isListing false, the chain links call it with true, and the price
 * button calls onSecondaryClick.
 */
package com.seltafen.zenvovio.adapter

import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.NewSuggestion
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.TypefacedTextView
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.SearchItemViewBinding
import java.util.Locale

class SuggestionListAdapter(private var suggestions: ArrayList<NewSuggestion?>?,private val darkMode: Boolean) : RecyclerViewAdapter<RecyclerView.ViewHolder>() {
    /**
     * While this is null, every click handler returns without doing anything.
     */
    private var listener: SuggestionClickListener? = null
    /**
     * Compared against the source_payeazy_landing string in showBookNowRow, to hide deal offers
     * and the price button. A null source counts as "not the landing screen".
     */
    private var source: String? = null
    override fun getDataCount(): Int {
        return suggestions?.size ?: 0
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        bindSuggestion(holder as SuggestionViewHolder,position)
    }
    fun bindSuggestion(holder:SuggestionViewHolder,position: Int){
        // The bind expects both the list and the entry at this position to be non-null.
        val suggestion: NewSuggestion = suggestions!![position]!!
        holder.bind(suggestion,position)
        // The click handler captures the position at bind time. dispatchClick re-checks it against
        // the current size before using it.
        holder.binding.rootLayout.setOnClickListener {
            dispatchClick(holder,position,it)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): SuggestionViewHolder {
        val binding = SearchItemViewBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return SuggestionViewHolder(binding)
    }

    private fun dispatchClick(holder:SuggestionViewHolder,position: Int,view: View){
        // A stale position at or past the current size is dropped. Row taps always report
        // isListing as false.
        if (listener != null && position < suggestions!!.size) {
            listener?.onItemClick(holder.binding.rootLayout,suggestions!![position],position,false)
        }
    }

    /**
     * A null argument is ignored and leaves both the list and source unchanged. Otherwise the
     * existing list object is cleared and refilled. If that object came from the constructor, the
     * caller's list is emptied too, because it is the same reference.
     */
    fun setSuggestions(suggestions: List<NewSuggestion?>?, source: String?) {
        if (suggestions == null) return
        if (this.suggestions == null) {
            this.suggestions = ArrayList()
        } else {
            this.suggestions!!.clear()
        }
        this.suggestions!!.addAll(suggestions)
        this.source = source
        // Every row is rebound, because a new source can change the offer and price visibility of
        // every row.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: SuggestionClickListener) {
        listener = onItemClickListener
    }

    interface SuggestionClickListener {
        /**
         * Called when a suggestion row is clicked.
         *
         * @param position
         * @param isListing true when the click came from the chain header or the "view all outlets" link
         */
        fun onItemClick(view: View?, suggestion: NewSuggestion?, position: Int, isListing: Boolean?)

        /**
         * Called when the PayEazy button of a suggestion is clicked.
         *
         * @param position
         */
        fun onSecondaryClick(view: View?, suggestion: NewSuggestion?, position: Int)
    }


    /**
     * Reads the adapter's suggestions, source, listener and darkMode directly, so a bind always
     * sees the current list and flags.
     */
    inner class SuggestionViewHolder(val binding: SearchItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(suggestion: NewSuggestion, position: Int) {
            val context = binding.root.context
            // The logo is square, at 17% of screen width. For example, 1080 px gives 183.6, which
            // toInt truncates to 183 px.
            val imageSize = (AppUtils.getDisplayMetrics().widthPixels * 0.17).toInt()

            binding.logoImage.layoutParams.width = imageSize
            binding.logoImage.layoutParams.height = imageSize

            // These resets undo what a recycled row may have left. The badge loses its click
            // handler; showBookNowRow can attach a new one, and setOnClickListener makes the view
            // clickable again.
            binding.priceText.visibility = View.GONE
            binding.contentGroup.visibility = View.GONE
            binding.badgeText.setOnClickListener(null)
            binding.badgeText.isClickable = false

            val suggestionList = suggestions
            // The chain header can only sit at position 0 or 1: it is the first of the first two
            // entries that is chain-associated. For example, [plain, chain, chain] gives 1. No
            // match gives -1, and no row is then the header.
            var chainIndex = -1
            if (!suggestionList.isNullOrEmpty() && suggestionList.size >= 2) {
                if (suggestionList[0]?.is_chain_associated == true) {
                    chainIndex = 0
                } else if (suggestionList[1]?.is_chain_associated == true) {
                    chainIndex = 1
                }
            } else if (!suggestionList.isNullOrEmpty()) {
                // If there's only one item, check if it's a chain
                if (suggestionList.size == 1 && suggestionList[0]?.is_chain_associated == true) {
                    chainIndex = 0
                }
            }

            when {
                "Restaurant".equals(suggestion.type, false) -> {
                    // Restaurant-type
                    Glide.with(context)
                        .load(suggestion.image)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.res_search_result_error_placeholder)
                        .into(binding.logoImage)
                    // Only the row at chainIndex, and only if that row is itself chain-associated,
                    // shows the chain group with chainImage as its thumbnail.
                    if (position == chainIndex && suggestion.is_chain_associated) {
                        binding.contentGroup.visibility = View.VISIBLE
                        Glide.with(context)
                            .load(suggestion.chainImage)
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .into(binding.thumbnailImage)
                    } else {
                        binding.contentGroup.visibility = View.GONE
                    }
                }

                "Chain".equals(suggestion.type, false) -> {
                    Glide.with(context)
                        .load(suggestion.image)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.chain_search_result_error_placeholder)
                        .into(binding.logoImage)
                }

                else -> {
                    Glide.with(context)
                        .load(suggestion.image)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(binding.logoImage)
                }
            }

            // Highlighted text is preferred when it has content, and the plain name is the
            // fallback. Both are parsed as HTML with flags 0.
            binding.addressText.text = HtmlCompat.fromHtml(
                if (StringUtils.hasText(suggestion.highlight_text)) {
                    suggestion.highlight_text
                } else {
                    suggestion.name
                }, 0
            )

            // Type names are matched case-sensitively. Events pass -1 so they can never be the
            // chain header, and any unlisted type calls no helper.
            when (suggestion.type) {
                "Cuisine" -> showViewRestaurantsRow()
                "Dish" -> showViewRestaurantsRow()
                "Chain" -> showAllOutletsRow()
                "Event" -> showBookNowRow(suggestion, position, -1)
                "Category" -> showViewRestaurantsRow()
                "Restaurant" -> showBookNowRow(suggestion, position, chainIndex)
                "Location" -> showDistanceRow(suggestion)
            }

            // The dark theme recolours the background, the title, and the price text and its
            // border.
            if (darkMode) {
                binding.rootLayout.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.gray_shade_111111)
                )
                binding.addressText.setTextColor(
                    ContextCompat.getColor(context, R.color.white)
                )
                binding.priceText.setTextColor(
                    ContextCompat.getColor(context, R.color.orange_shade_ff663b)
                )

                val bg = binding.priceText.background
                if (bg is RippleDrawable) {
                    // The stroke is changed only when the price background is a RippleDrawable
                    // whose layer with id 0 is a GradientDrawable. Any other background keeps its
                    // border.
                    val shape = bg.findDrawableByLayerId(0)
                    if (shape is GradientDrawable) {
                        shape.setStroke(
                            binding.priceText.resources.getDimensionPixelSize(R.dimen.dp_1),
                            ContextCompat.getColor(context, R.color.red_shade_fa5628)
                        )
                    }
                }
            }

            // Must come after the row helpers, because it reads the visibility of txtType,
            // distanceTxt and txtName2 that they set.
            applyConstraints()
        }

        /**
         * Used for Location suggestions. It shows the location line, an optional distance, and a
         * "view restaurants" badge with a tinted arrow, and hides the deal label, chain group and
         * avatar.
         */
        private fun showDistanceRow(suggestion: NewSuggestion) {
            val context = binding.root.context
            val grayColor = ContextCompat.getColor(
                context,
                if (darkMode) R.color.gray_shade_3 else R.color.gray_shade_666666
            )
            val whiteColor = ContextCompat.getColor(
                context,
                if (darkMode) R.color.white else R.color.gray_shade_555555
            )
            if (StringUtils.hasText(suggestion.location)) {
                binding.txtName2.visibility = View.VISIBLE
                binding.txtName2.text = suggestion.location
                binding.txtName2.setTextColor(grayColor)
            } else {
                binding.txtName2.visibility = View.GONE
            }



            // A distance appears only if the user has not set a location by hand, the suggestion
            // has a coordinate other than (0,0), and the location line is showing. A suggestion at
            // exactly 0.0, 0.0 counts as having no coordinates.
            if (!SharedPref.isLocationUpdatedManually() && (suggestion.lat != 0.0 || suggestion.lng != 0.0) && binding.txtName2.visibility == View.VISIBLE) {
                val locationA = Location("User Location")
                locationA.latitude = SharedPref.getLocationLat()
                locationA.longitude = SharedPref.getLocationLng()
                val locationB = Location("Restaurant Listing")
                locationB.latitude = suggestion.lat
                locationB.longitude = suggestion.lng
                val distanceText = formatDistance(locationA, locationB)
                if (distanceText == null) {
                    binding.distanceTxt.visibility = View.GONE
                    binding.topDivider.visibility = View.GONE
                } else {
                    binding.distanceTxt.visibility = View.VISIBLE
                    binding.topDivider.visibility = View.VISIBLE
                    binding.distanceTxt.text = distanceText
                    binding.distanceTxt.setTextColor(grayColor)
                }
            } else {
                binding.distanceTxt.visibility = View.GONE
                binding.topDivider.visibility = View.GONE
            }


            binding.badgeText.text = context.getString(R.string.view_restaurants)
            binding.badgeText.setTextColor(whiteColor)
            binding.arrowImage.setColorFilter(whiteColor, PorterDuff.Mode.SRC_IN)
            binding.badgeText.visibility = View.VISIBLE
            binding.arrowImage.visibility = View.VISIBLE
            binding.txtType.visibility = View.GONE
            binding.contentGroup.visibility = View.GONE
            binding.avatarImage.visibility = View.GONE
        }

        /**
         * Returns null when either point is null or the distance is over 50 km; exactly 50.0 still
         * shows. One km or more is formatted with one decimal in Locale.US, so 12.34 becomes "12.3
         * km" with a dot. Below one km the metres are truncated, so 0.4567 becomes "456 m".
         */
        private fun formatDistance(a: Location?, b: Location?): String? {
            if (a == null || b == null) return null

            val km = AppUtils.distanceKm(a, b)
            if (km > 50.0) return null

            return when {
                km >= 1 -> "%.1f".format(Locale.US, km) + " km"
                else -> {
                    val meters = (km * 1000).toInt()
                    "$meters m"
                }
            }
        }

        /**
         * Used for Cuisine, Dish and Category rows. Only the "view restaurants" badge and its
         * arrow remain, tinted white in dark mode.
         */
        private fun showViewRestaurantsRow() {
            val context = binding.root.context
            val color = ContextCompat.getColor(context, if (darkMode) R.color.white else R.color.gray_shade_555555)
            binding.badgeText.text = context.getString(R.string.view_restaurants)
            binding.badgeText.setTextColor(color)
            binding.arrowImage.setColorFilter(color, PorterDuff.Mode.SRC_IN)

            binding.badgeText.visibility = View.VISIBLE
            binding.arrowImage.visibility = View.VISIBLE
            binding.txtName2.visibility = View.GONE
            binding.topDivider.visibility = View.GONE
            binding.distanceTxt.visibility = View.GONE
            binding.txtType.visibility = View.GONE
            binding.contentGroup.visibility = View.GONE
            binding.avatarImage.visibility = View.GONE
        }

        /**
         * Like showViewRestaurantsRow, but with the "view all outlets" text and the avatar image
         * tinted and shown in place of the arrow.
         */
        private fun showAllOutletsRow() {
            val context = binding.root.context
            val color = ContextCompat.getColor(context,   if (darkMode) R.color.white else R.color.gray_shade_555555)

            binding.badgeText.text = context.getString(R.string.view_all_outlets)
            binding.badgeText.setTextColor(color)
            binding.avatarImage.setColorFilter(color, PorterDuff.Mode.SRC_IN)

            binding.badgeText.visibility = View.VISIBLE
            binding.avatarImage.visibility = View.VISIBLE
            binding.txtName2.visibility = View.GONE
            binding.topDivider.visibility = View.GONE
            binding.distanceTxt.visibility = View.GONE
            binding.txtType.visibility = View.GONE
            binding.contentGroup.visibility = View.GONE
            binding.arrowImage.visibility = View.GONE

        }


        /**
         * Used for Restaurant and Event rows. It sets the location line, an optional distance, the
         * deal label, and the price button. It then picks one of three chain layouts: the chain
         * header, a "view all outlets" link, or neither.
         */
        private fun showBookNowRow(suggestion: NewSuggestion, position: Int, chainIndex: Int) {
            val context = binding.root.context
            val grayColor = ContextCompat.getColor(context,  if (darkMode) R.color.gray_shade_3 else R.color.gray_shade_666666)
            val orangeColor =
                ContextCompat.getColor(context,  if (darkMode)  R.color.orange_shade_ff663b else R.color.orange_shade_ff4815)
            if (StringUtils.hasText(suggestion.location)) {
                binding.txtName2.visibility = View.VISIBLE
                binding.txtName2.setTextColor(grayColor)
                binding.txtName2.text = suggestion.location
            } else {
                binding.txtName2.visibility = View.GONE
            }

            // Unlike showDistanceRow, a distance can show here even when the location line is
            // hidden.
            if (!SharedPref.isLocationUpdatedManually() && (suggestion.lat != 0.0 || suggestion.lng != 0.0)) {
                // Distance between the user and the suggestion
                val locationA = Location("User Location")
                locationA.latitude = SharedPref.getLocationLat()
                locationA.longitude = SharedPref.getLocationLng()

                val locationB = Location("Restaurant Listing")
                locationB.latitude = suggestion.lat
                locationB.longitude = suggestion.lng
                // Format and display the distance
                val distanceText = formatDistance(locationA, locationB)
                if (distanceText == null) {
                    binding.distanceTxt.visibility = View.GONE
                    binding.topDivider.visibility = View.GONE
                } else {
                    binding.distanceTxt.text = distanceText
                    binding.distanceTxt.visibility = View.VISIBLE
                    binding.topDivider.visibility = View.VISIBLE
                    binding.distanceTxt.setTextColor(grayColor)
                }
            } else {
                binding.distanceTxt.visibility = View.GONE
                binding.topDivider.visibility = View.GONE
            }




            // True for every source except the PayEazy landing string, including a null source.
            val isDealEvent = context.resources.getString(R.string.source_payeazy_landing) != source

            // Show the deal offer unless opened from the PayEazy landing
            if (isDealEvent && StringUtils.hasText(suggestion.deal_offer)) {
                binding.txtType.visibility = View.VISIBLE
                binding.txtType.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.offer_fill_icon, 0, 0, 0
                )
                TypefacedTextView.setDrawableHeight(binding.txtType,0)
                binding.txtType.setTextColor(orangeColor)
                binding.txtType.text = suggestion.deal_offer
                // The offer label gets 6 dp padding left and right and 5 dp top and bottom.
                val dp6 = DimensionUtils.dpToPx(6f, context)
                val dp5 = DimensionUtils.dpToPx(5f, context)
                binding.txtType.setPadding(dp6, dp5, dp6, dp5)
                binding.txtType.background = ContextCompat.getDrawable(context, R.drawable.offer_text_bg)
            } else {
                binding.txtType.visibility = View.GONE
            }


            // Show price row if payeazy is true, regardless of deal_offer
            // Hide price row when on PayEazy landing screen
            val showPrice = suggestion.payeazy == true && context.resources.getString(R.string.source_payeazy_landing) != source
            binding.priceText.visibility =
                if (showPrice) View.VISIBLE else View.GONE
            // The handler is attached even while the button is hidden. It reports
            // bindingAdapterPosition at click time, which can be -1 if the row is no longer bound.
            binding.priceText.setOnClickListener {
                notifyDealClick(suggestion,this@SuggestionViewHolder,it)
            }

            when {
                // Chain restaurant at the chain header position
                suggestion.is_chain_associated && StringUtils.hasText(suggestion.chain_code) && position == chainIndex -> {
                    binding.badgeText.visibility = View.GONE
                    binding.avatarImage.visibility = View.GONE
                    binding.arrowImage.visibility = View.GONE
                    binding.separator.visibility = View.VISIBLE
                    binding.contentGroup.visibility = View.VISIBLE
                    binding.ratingText.text = suggestion.chainName
                    binding.separator.setOnClickListener {
                        notifyChainClick(position,this@SuggestionViewHolder,it)
                    }
                }
                // Other chain restaurants link to all outlets
                suggestion.is_chain_associated && StringUtils.hasText(suggestion.chain_code) && position > 0 -> {
                    binding.contentGroup.visibility = View.GONE
                    binding.arrowImage.visibility = View.GONE

                    binding.badgeText.visibility = View.VISIBLE
                    binding.avatarImage.visibility = View.VISIBLE
                    binding.badgeText.text = context.getString(R.string.view_all_outlets)
                    binding.badgeText.setOnClickListener {
                        notifyViewAllClick(this@SuggestionViewHolder,position,it)
                    }
                }
                else -> {
                    binding.contentGroup.visibility = View.GONE
                    binding.badgeText.visibility = View.GONE
                    binding.avatarImage.visibility = View.GONE
                    binding.arrowImage.visibility = View.GONE
                }
            }
        }



        /**
         * If both the deal label and a distance or location line are visible, view_all_outlets_txt
         * hangs below viewAllBarrier with an 8 dp margin. Otherwise it is chained under txt_type
         * with half that margin, in integer pixels, so 21 px gives 10.
         */
        private fun applyConstraints() {
            val set = ConstraintSet()
            // The set is cloned from the live layout, which carries the last bind's changes. The
            // first branch therefore clears the bottom link that the second branch adds.
            set.clone(binding.rootLayout)
            val margin = DimensionUtils.dpToPx(8f, binding.root.context)
            val isCountVisible = binding.txtType.visibility != View.GONE
            val isCuisineVisible = binding.distanceTxt.visibility != View.GONE || binding.txtName2.visibility != View.GONE

            // Set constraints based on which texts are visible
            if (isCountVisible && isCuisineVisible) {
                set.clear(R.id.view_all_outlets_txt, ConstraintSet.BOTTOM)
                set.connect(R.id.view_all_outlets_txt, ConstraintSet.TOP, R.id.viewAllBarrier, ConstraintSet.BOTTOM)
                set.connect(R.id.txt_type, ConstraintSet.BOTTOM, R.id.search_image, ConstraintSet.BOTTOM)
                set.setMargin(R.id.view_all_outlets_txt, ConstraintSet.TOP, margin)
            } else {
                set.connect(R.id.txt_type, ConstraintSet.BOTTOM, R.id.view_all_outlets_txt, ConstraintSet.TOP)
                set.connect(R.id.view_all_outlets_txt, ConstraintSet.TOP, R.id.txt_type, ConstraintSet.BOTTOM)
                set.connect(R.id.view_all_outlets_txt, ConstraintSet.BOTTOM, R.id.search_image, ConstraintSet.BOTTOM)
                set.setMargin(R.id.view_all_outlets_txt, ConstraintSet.TOP, margin / 2)
            }

            // The constraints take effect only here. Skipping applyTo would leave the row laid out
            // as it was for its previous suggestion.
            set.applyTo(binding.rootLayout)
        }


        /**
         * The position comes from the holder at click time, not from the bind.
         */
        private fun notifyDealClick(suggestion: NewSuggestion,holder:SuggestionViewHolder,view: View){
            if (listener != null) {
                listener?.onSecondaryClick(view,suggestion, holder.bindingAdapterPosition)
            }
        }

        /**
         * The separator click on the chain header reports isListing true after the same bounds
         * check as a row tap.
         */
        private fun notifyChainClick(position: Int,holder:SuggestionViewHolder,view: View){
            if (listener != null && position < (suggestions?.size ?: 0)) {
                listener?.onItemClick(holder.binding.rootLayout, suggestions!![position], position, true)
            }
        }


        /**
         * The "view all outlets" badge click reports isListing true, exactly as the chain header
         * does, so the listener cannot tell the two apart.
         */
        private fun notifyViewAllClick(holder:SuggestionViewHolder,position: Int,view: View){
            if (listener != null && position < (suggestions?.size ?: 0)) {
                listener?.onItemClick(holder.binding.rootLayout, suggestions!![position], position, true)
            }
        }

    }

}
