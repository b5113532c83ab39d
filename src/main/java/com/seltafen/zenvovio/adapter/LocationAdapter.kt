/*
 * Lists the outlets of one restaurant chain under a summary header row, and lets the user narrow
 * the list by outlet location name. restaurants is the full set and is only read. filteredList
 * holds what is shown and is refilled each time the filter publishes results. isSearching, also
 * set on publish, decides whether row 0 is the header and whether positions map to filteredList
 * with an offset of one. Outlet rows show deal, location name, timing, rating and distance from
 * userLocation, and open the outlet's url through DeeplinkHandler when tapped.
 */
package com.seltafen.zenvovio.adapter

import android.content.res.ColorStateList
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ChainLocationHeaderBinding
import com.renlato.databinding.ChainLocationItemBinding

/**
 * restaurant supplies the header's name, cuisines and image. isDelivery picks the word delivery or
 * takeaway in the header. userLocation may be null, which hides every distance.
 */
class LocationAdapter(
    val restaurants: ArrayList<RestaurantData>,
    val restaurant: RestaurantData,
    val isDelivery: Boolean,
    val userLocation: Location?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Starts as a copy of all outlets, so the header and rows show before any filtering.
     */
    val filteredList: ArrayList<RestaurantData> = arrayListOf()
    /**
     * Set when filter results are published. It decides whether the header row exists and
     * whether positions are shifted by one.
     */
    private var isSearching = false

    init {
        filteredList.addAll(restaurants)
    }

    override fun getFilter(): Filter {
        return filter
    }

    private val filter: Filter = object : Filter() {
        // Android's Filter calls this off the main thread. A non-empty query is trimmed and
        // matched, ignoring case, as a substring of each outlet's location name. Outlets without a
        // location name never match. An empty query returns every outlet.
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val temp: ArrayList<RestaurantData>
            if (StringUtils.isNullOrEmpty(charSequence.toString())) {
                temp = arrayListOf()
                temp.addAll(restaurants)
            } else {
                val query = charSequence.toString().trim()
                temp = arrayListOf()
                for (data in restaurants) {
                    if (!StringUtils.isNullOrEmpty(data.location?.name)) {
                        if (data.location!!.name!!.contains(query, true)) {
                            temp.add(data)
                        }
                    }
                }
            }
            val filterResults = FilterResults()
            filterResults.values = temp
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            // publishResults runs on the main thread, so the shown list is replaced there, never
            // during filtering.
            filteredList.clear()
            filteredList.addAll(filterResults!!.values as Collection<RestaurantData>)
            // Clearing the query ends search mode, which brings the header row back and restores
            // the position offset.
            isSearching = !StringUtils.isNullOrEmpty(charSequence.toString())
            notifyDataSetChanged()
        }
    }

    // The header row is only shown while not searching
    override fun getItemCount(): Int {
        // For example, 5 outlets with no search give 6 rows. A search matching 2 outlets gives
        // exactly 2 rows.
        return if (isSearching) {
            filteredList.size
        } else {
            filteredList.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && !isSearching) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bind()
        } else if (holder is RestaurantViewHolder) {
            // Outside search, row 0 is the header, so position 3 binds filteredList[2].
            holder.bind(filteredList[if (isSearching) position else position - 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val headerBinding = ChainLocationHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            holder = HeaderViewHolder(headerBinding)
        } else {
            val dataBinding = ChainLocationItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            holder = RestaurantViewHolder(dataBinding)
        }
        return holder
    }

    inner class HeaderViewHolder(private val binding: ChainLocationHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Builds text such as "5 'Name' delivery outlets in City". The count reads
            // filteredList, which holds every outlet whenever the header is visible.
            var headerText = filteredList.size.toString() + " '" + restaurant.name + "' "
            headerText += if (isDelivery) {
                "delivery"
            } else {
                "takeaway"
            }
            headerText += " outlets in " + SharedPref.getCityName()
            binding.subtitleText.text = headerText

            // Without cuisines, the title view is hidden instead of left blank.
            if (StringUtils.isNotNullOrEmpty(restaurant.cuisines))
                binding.titleText.text = restaurant.cuisines
            else binding.titleText.visibility = View.GONE

            // The placeholder shows both while the image loads and if loading fails.
            Glide.with(binding.root.context)
                    .load(restaurant.image).error(R.drawable.placeholder).placeholder(R.drawable.placeholder).dontAnimate()
                    .centerCrop().into(binding.iconImage)
        }
    }

    inner class RestaurantViewHolder(private val binding: ChainLocationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(restaurant: RestaurantData) {
            if (StringUtils.isNotNullOrEmpty(restaurant.deal)) {
                binding.titleText.text = Html.fromHtml(restaurant.deal)
                binding.titleText.visibility = View.VISIBLE
            } else {
                binding.titleText.visibility = View.GONE
            }
            if (StringUtils.isNotNullOrEmpty(restaurant.location?.name)) {
                binding.distanceText.text = restaurant.location!!.name
                binding.distanceText.visibility = View.VISIBLE
            } else {
                binding.distanceText.visibility = View.GONE
            }
            if (StringUtils.isNotNullOrEmpty(restaurant.timing)) {
                binding.addressText.text = Html.fromHtml(restaurant.timing)
                binding.addressText.visibility = View.VISIBLE
            } else {
                binding.addressText.visibility = View.GONE
            }
            val rating: Float = restaurant.userReviewRating
            // A negative rating hides the badge. Zero shows "-" and any positive value shows the
            // number, with a background tint from Utils.getRatingColor.
            if (rating >= 0) {
                binding.priceText.text = if (rating == 0F) "-" else rating.toString()
                binding.priceText.backgroundTintList = ColorStateList.valueOf(Utils.getRatingColor(rating, binding.root.context))
                binding.priceText.visibility = View.VISIBLE
            } else {
                binding.priceText.visibility = View.GONE
            }
            // Distance is shown only when both coordinates are above zero and a user location is
            // known. Otherwise the distance line is hidden.
            if (restaurant.location?.latitude ?: 0.0 > 0 && restaurant.location?.longitude ?: 0.0 > 0) {
                // restaurant.code is used only as the Location provider name. The coordinates
                // carry the position.
                val endLocation = Location(restaurant.code)
                endLocation.latitude = restaurant.location?.latitude!!
                endLocation.longitude = restaurant.location?.longitude!!
                if (userLocation != null) {
                    val distance = AppUtils.distanceKm(userLocation, endLocation)
                    val distanceText = StringUtils.formatDistance(distance) + " Km"
                    binding.subtitleText.text = distanceText
                    binding.subtitleText.visibility = View.VISIBLE
                } else {
                    binding.subtitleText.visibility = View.GONE
                }
            } else {
                binding.subtitleText.visibility = View.GONE
            }
            binding.rootLayout.setOnClickListener { view: View? -> openDealUrl(restaurant, this, view) }
        }

        private fun openDealUrl(data: RestaurantData, holder: RestaurantViewHolder, view: View?) {
            // A tap on an outlet without a url does nothing.
            if (StringUtils.isNullOrEmpty(data.url)) return

            // The deep link is handled only when the row's context is a BaseActivity. It is passed
            // an empty Bundle.
            if (holder.binding.root.context is BaseActivity) {
                val deeplinkHandler = DeeplinkHandler(holder.binding.root.context as BaseActivity)
                deeplinkHandler.handleDeeplink(Uri.parse(data.url), Bundle())
            }
        }
    }

    companion object {
        const val MAX_ITEMS = 8
    }
}
