/*
 * Backs a list of restaurant cards that can be narrowed by a location substring and grown page by
 * page. Two lists work together: allItems holds every loaded restaurant and displayedItems holds
 * what the RecyclerView shows. setItems and appendItems write to both, while the filter rebuilds
 * only displayedItems from allItems. A non-empty searchQuery adds one trailing footer row after
 * the cards. A tap on a card either opens the payment fragment and stores a recent entry on a
 * background executor, or records an analytics event and opens the restaurant detail fragment,
 * depending on the "source" entry in args.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.database.entity.RecentRestPayeazyTable
import com.seltafen.zenvovio.database.entity.RecentRestaurantTable
import com.seltafen.zenvovio.model.RestaurantList
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.DealCardListBinding
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects

class RestaurantListAdapter(datas: ArrayList<RestaurantList>?, private val args: Bundle?) :
    RecyclerView.Adapter<RestaurantListAdapter.RestaurantViewHolder>(), Filterable {

    /**
     * Source list the filter reads from. After init it is the same ArrayList object passed as
     * datas, not a copy.
     */
    private var allItems = ArrayList<RestaurantList>()
    /**
     * Rows currently bound, by position. A position equal to its size belongs to the footer row.
     */
    private var displayedItems = ArrayList<RestaurantList>()
    var itemClickListener: ItemClickListener? = null

    /**
     * Each assignment rebinds every row so the distance labels in bind are recomputed against the
     * new location.
     */
    var userLocation: Location? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Set by showLoadingFooter and reset by setItems and appendItems.
     */
    private var isLoadingMore = false

    var searchQuery: String? = null

    init {
        datas?.let {
            // Kotlin assignment keeps the reference, so later clear and addAll calls in setItems
            // and appendItems act on the list passed in here.
            allItems = datas
            displayedItems.addAll(datas)
        }
    }

    /**
     * Returns the value of AppUtils.distanceKm between userLocation and the item. It returns -1.0
     * when the item is null, userLocation is unset or either coordinate is zero or negative. For
     * example, lat 12.97 and lng 77.59 qualify, while lat 0.0 yields -1.0.
     */
    private fun computeDistance(item: RestaurantList?): Double {
        if (item != null && item.lat > 0 && item.lng > 0 && userLocation != null) {
            val location = Location(item.restaurantCode).apply {
                latitude = item.lat
                longitude = item.lng
            }
            return AppUtils.distanceKm(userLocation!!, location)
        }
        return -1.0
    }

    /**
     * Builds an ordered attribute map for one restaurant click and hands it to TrackingUtils with
     * the restaurant-clicked event name; a null item sends nothing. Deal Name, Cost for 2,
     * Restaurant Subtype and Critic Rating are added only when their source data is present.
     */
    private fun trackClick(item: RestaurantList?, context: Context) {
        if (item == null) return
        val eventAttributes: MutableMap<String, Any?> = LinkedHashMap()
        eventAttributes["Restaurant ID"] = item.restaurantCode
        eventAttributes["Restaurant Name"] = item.name
        eventAttributes["Area"] = SharedPref.getLocationName()
        eventAttributes["City"] = SharedPref.getCityCode()
        eventAttributes["Collection Name"] = "Chains"
        eventAttributes["Source"] = ContextCompat.getString(context, R.string.source_chains)
        eventAttributes["Bookable"] = if (item.isBookable) "Yes" else "No"
        if (item.deal != null) {
            eventAttributes["Deal Name"] = item.deal.title
        }
        // Splits on spaces and keeps the second token only if it is all digits. "INR 1500" gives
        // 1500.0, while "1500" (one token) or "INR 1,500" (comma) leaves Cost for 2 out.
        item.costForTwo.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            .also { result ->
                if (result.size > 1 && result[1].matches("[0-9]+".toRegex())) {
                    eventAttributes["Cost for 2"] = result[1].toDouble()
                }
            }
        eventAttributes["Currency"] = item.currency
        eventAttributes["Chain"] = true
        // Carries -1.0 when the distance cannot be computed; see computeDistance.
        eventAttributes["Distance"] = computeDistance(item)
        eventAttributes["Cuisine"] = item.cuisines
        if (!StringUtils.isEmpty(item.restaurant_subtype))
            eventAttributes["Restaurant Subtype"] = item.restaurant_subtype
        if (item.criticReview != null)
            eventAttributes["Critic Rating"] = item.criticReview.rating

        val builder = TrackingUtils.Builder().setContext(context)
        builder.enrichAndTrack(
            eventAttributes,
            context.getString(R.string.event_restaurant_clicked),
            true
        )
    }

    /**
     * Builds a recent-restaurant row from the item with the first image, the critic rating as text
     * and the current time in milliseconds as text. The database write is handed to the diskIO
     * executor so the DAO calls run off the calling thread.
     */
    private fun saveRecent(item: RestaurantList, cityCode: String?, context: Context) {
        val image =
            if (item.image != null && item.image.isNotEmpty()) item.image[0].toString() else ""
        val rating = if (item.criticReview != null) item.criticReview.rating.toString() else ""
        val recentRestaurantTable = RecentRestaurantTable(
            item.name,
            item.restaurantCode,
            image,
            item.location,
            rating,
            item.acceptsEazypay,
            false,
            null,
            cityCode,
            System.currentTimeMillis().toString()
        )
        // Stored as "lat,lng", e.g. "12.97,77.59".
        val latlong = item.lat.toString() + "," + item.lng.toString()
        // The cast requires the application object to be ZenvoVio; otherwise it throws
        // ClassCastException.
        val zenvoVio = context.applicationContext as ZenvoVio

        zenvoVio.appExecuters.diskIO().execute { savePayeazyRecent(recentRestaurantTable, zenvoVio, latlong) }

    }

    private fun savePayeazyRecent(
        recentRestaurantTable: RecentRestaurantTable,
        zenvoVio: ZenvoVio,
        latlong: String
    ) {
        // Only rows with is_payeazy set are stored. clear runs after each insert to trim the
        // recent list.
        if (recentRestaurantTable.is_payeazy) {
            val recentRestPayeazyTable = RecentRestPayeazyTable(recentRestaurantTable, latlong)
            zenvoVio.database.recentRestPayeazyDao.insert(recentRestPayeazyTable)
            zenvoVio.database.recentRestPayeazyDao.clear()
        }
    }

    /**
     * Only the visible list changes. allItems stays intact so a later empty query can restore
     * every item.
     */
    private fun replaceDisplayed(datas: List<RestaurantList>) {
        displayedItems.clear()
        displayedItems.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * Marks loading and rebinds the last row, which is the footer only while searchQuery is
     * non-empty.
     */
    fun showLoadingFooter() {
        isLoadingMore = true
        notifyItemChanged(itemCount - 1)
    }

    /**
     * A null list is ignored. Otherwise both lists are replaced wholesale and any active filter
     * result is discarded.
     */
    fun setItems(datas: List<RestaurantList>?) {
        if (datas == null) return

        isLoadingMore = false
        allItems.clear()
        allItems.addAll(datas)
        displayedItems.clear()
        displayedItems.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * Adds the page to both lists unfiltered and announces only the new range, starting at the old
     * displayed size. With 20 shown and 10 appended, rows 20 to 29 are inserted.
     */
    fun appendItems(datas: ArrayList<RestaurantList>?) {
        if (datas == null) return

        isLoadingMore = false
        val insertionPoint = displayedItems.size
        allItems.addAll(datas)
        displayedItems.addAll(datas)
        notifyItemRangeInserted(insertionPoint, datas.size)
        // The footer row moved down by the inserted count, so it is rebound at its new last
        // position.
        if (searchQuery != null) notifyItemChanged(itemCount - 1)
    }

    /**
     * Each call returns a new Filter. Android runs performFiltering on a worker thread and
     * publishResults on the UI thread, so only publishResults touches displayedItems.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Example: "  Bandra " becomes "bandra" and keeps an item whose location is "Bandra
             * West".
             */
            override fun performFiltering(text: CharSequence): FilterResults {
                // Locations and the query are lowercased before matching, and the query is trimmed
                // of characters up to space. An empty query restores all items. Items with a null
                // location never match a non-empty query.
                val query = text.toString().trim { it <= ' ' }.lowercase(Locale.US)
                val filteredList = java.util.ArrayList<RestaurantList>()
                if (StringUtils.isEmpty(query)) {
                    filteredList.addAll(allItems)
                } else {
                    for (item in allItems) {
                        item.location?.lowercase(Locale.US)?.let {
                            if (it.contains(query)) {
                                filteredList.add(item)
                            }
                        }
                    }
                }
                val results = FilterResults()
                results.values = filteredList
                return results
            }

            override fun publishResults(text: CharSequence, filterResults: FilterResults) {
                // The unchecked cast holds because performFiltering always stores an ArrayList of
                // RestaurantList.
                val items =
                    filterResults.values as List<RestaurantList>
                replaceDisplayed(items)
            }
        }
    }

    // While a search query is set, one extra row is shown as the loading footer
    override fun getItemCount(): Int {
        // An empty list returns 0 even with a query, so a footer is never shown on its own.
        return if (displayedItems.isEmpty()) 0 else if (StringUtils.isNotEmpty(searchQuery)) displayedItems.size + 1 else displayedItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the index just past the cards is the footer. With 5 cards, position 5 is the footer
        // and positions 0 to 4 are cards.
        return if (position == displayedItems.size) VIEW_TYPE_FOOTER_LOADER else VIEW_TYPE_CARD
    }

    /**
     * viewType is not consulted, so the footer row is inflated from the same card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantViewHolder {
        val binding = DataBindingUtil.inflate<DealCardListBinding>(
            LayoutInflater.from(parent.context),
            R.layout.new_chain_outlet_items,
            parent,
            false
        )
        return RestaurantViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RestaurantViewHolder, position: Int) {
        bindItem(holder,position)
    }

    /**
     * Footer positions are left unbound, so that row keeps whatever the inflated or recycled view
     * already held.
     */
    fun bindItem(holder: RestaurantViewHolder, position: Int){
        if (getItemViewType(position)==VIEW_TYPE_CARD) {
            holder.bind(displayedItems[position])
        }
    }

    interface ItemClickListener {

    }

    companion object {
        /**
         * Matches position == displayedItems.size in getItemViewType; every other position uses
         * the card type.
         */
        private const val VIEW_TYPE_FOOTER_LOADER = 1
        private const val VIEW_TYPE_CARD = 2
    }

    inner class RestaurantViewHolder(private var binding: DealCardListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Most fields set visibility in both branches because holders are recycled and would
         * otherwise show the previous restaurant's views.
         */
        fun bind(item: RestaurantList?) {
            val context = binding.root.context
            if (!StringUtils.isEmpty(item?.location)) {
                binding.primaryText.visibility = View.VISIBLE
                binding.primaryText.text = item?.location
            } else {
                binding.primaryText.visibility = View.GONE
            }
            if (item?.deal != null && StringUtils.isNotEmpty(item.deal.title)) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = item.deal.title
            } else {
                binding.titleText.visibility = View.GONE
            }

            if (item != null && item.lat > 0 && item.lng > 0 && userLocation != null) {
                binding.topDivider.visibility = View.VISIBLE
                binding.actionText.visibility = View.VISIBLE
                // toInt truncates, so 3.8 km shows as " 3 km" and 0.6 km as " 0 km".
                binding.actionText.text = " ${computeDistance(item).toInt()} km"
            } else {
                binding.topDivider.visibility = View.GONE
                binding.actionText.visibility = View.GONE
            }

            if (item?.userReviews != null && item.userReviews.avg_rating > 0) {
                binding.footerText.text = item.userReviews.avg_rating.toString() + ""
                binding.footerText.visibility = View.VISIBLE
            } else {
                binding.footerText.visibility = View.GONE
            }
            if (item?.promotionals != null && item.promotionals.size > 0) {
                val adapter = PromotionalAdapter(item.promotionals)
                // Removing the earlier decoration keeps spacing from stacking when a recycled
                // holder is bound again.
                if (binding.itemsList.itemDecorationCount > 0) {
                    binding.itemsList.removeItemDecorationAt(0)
                }
                // Sets a 10 dp gap between promotion items, converted to pixels for the screen
                // density.
                val padding =
                    DimensionUtils.dpToPx(
                        10f,
                        Objects.requireNonNull(binding.root.context) as Context
                    )
                binding.itemsList.addItemDecoration(
                    SpacingItemDecoration(
                        padding,
                        0,
                        false,
                        false
                    )
                )
                binding.itemsList.isNestedScrollingEnabled = false
                binding.itemsList.layoutManager =
                    LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
                binding.itemsList.adapter = adapter
            }

            // Color and text are applied only when present; otherwise secondaryText keeps its
            // current value.
            if (item?.bookable_info != null && item.bookable_info.color != null) {
                binding.secondaryText.setTextColor(Utils.parseColor(item.bookable_info.color))
            }
            if (item?.bookable_info != null && item.bookable_info.text != null) {
                binding.secondaryText.text = item.bookable_info.text
            }
            binding.root.setOnClickListener {
                openRestaurant(context, item,it)
            }
        }
        /**
         * Disables the tapped view for 2000 ms to absorb repeated taps, then routes by the
         * "source" entry in args. The item!! and the GenericActivity cast throw if the item is
         * null or the context is not that activity.
         */
        private fun openRestaurant(context: Context, item: RestaurantList?, view:View) {
            view.isEnabled = false
            view.postDelayed({
                view.isEnabled = true
            }, 2000)
            // On the payment-landing path, the payment fragment opens with the restaurant code and
            // a search-chain source, and the restaurant is then saved as recent. No click event is
            // tracked on this path.
            if (context.getString(R.string.source_payeazy_landing) == args?.getString("source")) {
                val bundle = Bundle()
                bundle.putString("Restaurant ID", item!!.restaurantCode)
                bundle.putString("source", context.getString(R.string.event_payeazy_landing_search_chain))
                (context as GenericActivity).showAttachFragment(bundle,
                    GenericActivity.AttachFragment.PAYEAZY_FRAGMENT)
                saveRecent(item, SharedPref.getCityCode(), context)
            } else {

                trackClick(item, context)
                val bundle = Bundle()
                bundle.putString("id", item!!.restaurantCode)
                bundle.putString("title", item.name)
                // Calendar and meal_period are forwarded together, and only when the caller's args
                // carry a "calendar" entry.
                if (args != null && args.containsKey("calendar")) {
                    bundle.putSerializable(
                        "calendar",
                        args.getSerializable("calendar")
                    )
                    bundle.putString("meal_period", args.getString("meal_period"))
                }
                (context as GenericActivity).showAttachFragment(
                    bundle,
                    GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT
                )
            }
        }
    }

}
