/*
 * Drives a RecyclerView that shows a restaurant menu: one restaurant header at adapter position 0,
 * then category rows and orderable item rows taken from menuItems with a one-position offset. The
 * displayed list is rebuilt by a Filter from menuListingData.modifiedItems, combining the current
 * search text with the veg-only switch in the header. Item rows change quantities through add,
 * plus and minus buttons, an info dialog and add-on dialogs, and record them in selectedItemsMap
 * keyed by item id. Each change is reported through ItemChangedListener, and other rows showing
 * the same item are refreshed. The adapter also answers SectionHeaderDecoration with the category
 * title for the sticky header.
 */
package com.seltafen.zenvovio.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.bottomdialogs.MenuAddonFragment
import com.seltafen.zenvovio.bottomdialogs.MenuItemInfoBottomDialog
import com.seltafen.zenvovio.fragment.ChainLocationBottomSheet
import com.seltafen.zenvovio.fragment.MenuListingFragment
import com.seltafen.zenvovio.fragment.OfferBottomSheet
import com.seltafen.zenvovio.model.MenuListingData
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.util.DescriptionRenderer
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.seltafen.zenvovio.view.itemdecoraters.SectionHeaderDecoration
import com.seltafen.zenvovio.viewmodel.Event
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.CategoryBinding
import com.renlato.databinding.MenuItemRowBinding
import com.renlato.databinding.RestaurantHeaderBinding

/**
 * Adapter positions map to menuItems as position - 1, because position 0 is always the restaurant
 * header; every lookup below keeps that offset. isDeliveryMode is only forwarded to the
 * chain-location and item-info sheets.
 */
class MenuListingAdapter(
    val menuListingData: MenuListingData,
    val fragment: MenuListingFragment,
    val itemChangedListener: ItemChangedListener,
    val isDeliveryMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionHeaderDecoration.SectionCallback, Filterable {
    /**
     * Adapter position of the section header last found by findSectionPosition, or -1 when no
     * category row lies at or above the position asked about.
     */
    private var stickyHeaderPosition = 0
    /**
     * Page of the eazysafe pager to restore on rebind; -1 until the header is first bound with
     * restaurant data, then 0 or the last selected page.
     */
    var eazysafePosition = -1
    /**
     * Set only by the header's veg switch and read by the filter, so toggling it takes effect only
     * after the filter runs again.
     */
    private var vegOnly = false
    /**
     * Holds only the renderer built by the most recent item bind with a description; each such
     * bind replaces it.
     */
    var descriptionRenderer: DescriptionRenderer? = null

    /**
     * Read once, when the adapter is built, and later passed to the add-on sheet as "Height". A
     * View reports a measured height of 0 until it has been measured, so the adapter should be
     * created after layout.
     */
    private val measuredHeight: Int? = fragment.binding.contentLayout.measuredHeight
    /**
     * Last constraint given to the filter, kept so the veg switch can re-run the same search.
     */
    var searchQuery: CharSequence? = ""


    /**
     * The list actually displayed; it starts as the full modifiedItems list and is replaced
     * wholesale by each filter result.
     */
    val menuItems = ArrayList<MenuListingData.MenuItems>()


    init {
        // modifiedItems must be non-null when the adapter is created, otherwise construction
        // throws.
        menuItems.addAll(menuListingData.modifiedItems!!)

    }

    /**
     * Maps an item id to its selected entries. A plain item has a single entry holding its
     * quantity; an item with add-ons gets one entry per add-on combination, each with its own
     * selectedQuantity, so the row total is the sum of the entries.
     */
    private val selectedItemsMap by lazy { LinkedHashMap<String, ArrayList<MenuListingData.MenuItems>>() }

    /**
     * Replaces the whole selection from outside and redraws every row, since any row's quantity
     * display may change.
     */
    fun updateSelectedItems(items: LinkedHashMap<String, ArrayList<MenuListingData.MenuItems>>) {
        this.selectedItemsMap.clear()
        this.selectedItemsMap.putAll(items)
        notifyDataSetChanged()
    }


    /**
     * Android runs performFiltering on a worker thread and publishResults on the main thread, so
     * menuItems is only swapped on the main thread.
     */
    private val filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Storing the constraint here lets onVegSwitchChanged re-apply the same search text
            // later.
            searchQuery = constraint
            val modelList = ArrayList<MenuListingData.MenuItems?>()
            // An empty query keeps category rows; a non-empty one drops them, since only rows with
            // a non-empty id pass the check below.
            if (StringUtils.isEmpty(constraint.toString())) {
                modelList.addAll(buildMenuItems(vegOnly))
            } else {
                // Matching is a case-insensitive substring test on the trimmed text, e.g. "pan"
                // matches "Paneer Tikka".
                val filterText = constraint.toString().trim()
                for (item in buildMenuItems(vegOnly)) {
                    if (!StringUtils.isEmpty(item.title) && item.title!!.contains(
                            filterText, true
                        )
                    ) {
                        if (!StringUtils.isEmpty(item.id)) {
                            modelList.add(item)
                        }
                    }
                }
            }
            // The result list is built fresh from buildMenuItems on every run, so earlier filters
            // never narrow later ones.
            val result = FilterResults()
            result.values = modelList
            return result
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Clearing and refilling the same list keeps the reference held by the adapter; the
            // full redraw follows because positions may shift anywhere.
            menuItems.clear()
            menuItems.addAll((results!!.values as Collection<MenuListingData.MenuItems>))
            notifyDataSetChanged()
        }
    }

    /**
     * Opens the eazysafe target: "deeplink" fires an ACTION_VIEW intent for the parsed URI, and
     * "webview" asks the hosting BaseActivity to open its web fragment with the link under "url".
     * Any other action type does nothing.
     */
    private fun handleEazysafeAction(
        binding: RestaurantHeaderBinding,
        restaurant_data: RestaurantData
    ) {
        // Both the action type and the action value must be non-empty; restaurant_data.eazysafe
        // itself must be non-null or the !! throws.
        if (StringUtils.isEmpty(restaurant_data.eazysafe!!.action_type)) {
            return
        }
        if (StringUtils.isEmpty(restaurant_data.eazysafe!!.eazysafe_action)) {
            return
        }
        if ("deeplink".equals(restaurant_data.eazysafe!!.action_type, ignoreCase = true)) {
            val uri = Uri.parse(restaurant_data.eazysafe!!.eazysafe_action)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            binding.root.context.startActivity(intent)
        } else if ("webview".equals(restaurant_data.eazysafe!!.action_type, ignoreCase = true)) {
            val action = restaurant_data.eazysafe!!.eazysafe_action ?: ""
            val bundle = Bundle()
            bundle.putString("url", action)
            (binding.root.context as BaseActivity).openFragment(
                bundle,
                GenericActivity.AttachFragment.WEB_FRAGMENT
            )
        }
    }

    /**
     * Builds the unfiltered display list. Without veg-only it is modifiedItems as is. With
     * veg-only, an item with an empty type counts as a category and is kept, as a copy, only when
     * its vegCount is positive; items typed "veg" are kept and all other items are dropped.
     */
    private fun buildMenuItems(vegOnly: Boolean): ArrayList<MenuListingData.MenuItems> {

        val modelList = ArrayList<MenuListingData.MenuItems>()
        val categoryCopies = ArrayList<MenuListingData.MenuItems>()
        if (!vegOnly) {
            modelList.addAll(menuListingData.modifiedItems!!)
            // A null argument tells the listener that no veg-only category list is in effect.
            itemChangedListener.onVegListUpdated(null)
        } else {

            // Example: [Starters vegCount 1, Paneer veg, Chicken non-veg, Meat vegCount 0, Mutton
            // non-veg] gives [Starters copy with clonedCount 0, Paneer].
            for (item in menuListingData.modifiedItems!!) {

                if (StringUtils.isEmpty(item.type)) {
                    if (item.vegCount > 0) {
                        // The copy's clonedCount is set to the index the copy takes in the new
                        // list, e.g. 0 for the first kept category; modifiedItems itself is left
                        // unchanged.
                        val copy = item.copy(clonedCount = modelList.size)
                        modelList.add(copy)
                        categoryCopies.add(copy)
                    }
                }
                if ("veg".equals(item.type, ignoreCase = true)) {
                    modelList.add(item)
                }
            }
            // Only the category copies are reported, in list order.
            itemChangedListener.onVegListUpdated(categoryCopies)
        }
        return modelList
    }

    /**
     * Converts the stored adapter position to a list index. When no header was found (-1) the
     * first list entry is used.
     */
    fun getStickyHeaderItem(): MenuListingData.MenuItems {
        return if (stickyHeaderPosition == -1) {
            menuItems[0]
        } else menuItems[stickyHeaderPosition - 1]
    }

    /**
     * Only category rows (view type 0) count as sections; the restaurant header at position 0 does
     * not.
     */
    override fun isSectionHeader(position: Int): Boolean {
        return getItemViewType(position) == 0
    }

    override fun getSectionLayout(position: Int): Int {
        return R.layout.take_away_header
    }

    /**
     * headerPosition is an adapter position, so the title comes from index headerPosition - 1; a
     * negative value means there is no section to show.
     */
    override fun bindSectionHeader(view: View?, headerPosition: Int) {
        if (headerPosition < 0) return
        val txHeader = view?.findViewById<TextView>(R.id.title)
        txHeader?.text = menuItems[headerPosition - 1].title
    }

    override fun getFilter(): Filter = filter

    /**
     * The extra row is the restaurant header.
     */
    override fun getItemCount(): Int = menuItems.size + 1

    /**
     * The parameter is an adapter position: 0 gives 1 (restaurant header); otherwise an item with
     * an empty id gives 0 (category) and any other item gives 2 (menu item).
     */
    override fun getItemViewType(holder: Int): Int {
        return if (holder == 0) {
            1
        } else {
            if (StringUtils.isEmpty(menuItems[holder - 1].id)) 0 else 2
        }
    }

    /**
     * Walks backwards from position to the nearest category row and records it for
     * getStickyHeaderItem. Example: with a category at position 1 and items at 2 and 3, asking for
     * 3 returns 1. When the walk passes position 0 without finding one, it returns -1.
     */
    override fun findSectionPosition(position: Int): Int {
        var start = position
        while (!isSectionHeader(start)) {
            start--
            if (start < 0) {
                start = -1
                break
            }
        }
        return start.also { stickyHeaderPosition = it }
    }

    /**
     * Item and category rows read menuItems at position - 1; the header binds from menuListingData
     * instead.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MenuItemViewHolder) {
            val menuItem = menuItems[position - 1]
            holder.bind(menuItem)
        } else if (holder is CategoryViewHolder) {
            val menuItem = menuItems[position - 1]
            holder.bind(menuItem)
        } else if (holder is RestaurantHeaderViewHolder) {
            holder.bind()
        }
    }

    /**
     * View type numbers match getItemViewType: 1 header, 0 category, anything else a menu item
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                RestaurantHeaderViewHolder(
                    RestaurantHeaderBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
            0 -> CategoryViewHolder(
                CategoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            else -> MenuItemViewHolder(
                MenuItemRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    /**
     * Shows only the category title.
     */
    inner class CategoryViewHolder(private val binding: CategoryBinding) : RecyclerView.ViewHolder(
        binding.getRoot()
    ) {
        fun bind(data: MenuListingData.MenuItems) {
            binding.titleText.setText(data.title)
        }
    }

    /**
     * Binds the restaurant summary at the top of the list and owns the veg-only switch that
     * re-runs the filter.
     */
    inner class RestaurantHeaderViewHolder(val binding: RestaurantHeaderBinding) :
        RecyclerView.ViewHolder(
            binding.getRoot()
        ) {

        /**
         * Opens the chain-location sheet with this restaurant, the chain list, and the delivery
         * flag. It is only wired up when the chain list is non-empty, and the !! relies on that.
         */
        private fun onChainClick(
            restaurant: RestaurantData,
            adapter: MenuListingAdapter,
            view: View
        ) {
            val chainRestaurantsBundle = Bundle()
            chainRestaurantsBundle.putSerializable(
                "restaurant", restaurant
            )
            chainRestaurantsBundle.putSerializable(
                "Chain", adapter.menuListingData.chain_restaurant_listing?.restaurants!!
            )
            chainRestaurantsBundle.putBoolean("Is Delivery", adapter.isDeliveryMode)
            ChainLocationBottomSheet.newInstance(
                chainRestaurantsBundle
            ).show(adapter.fragment.childFragmentManager, null)
        }

        /**
         * Item taps on the eazysafe pager and taps on the eazysafe button both end in
         * handleEazysafeAction, so the two behave the same.
         */
        private fun onEazysafeClick(
            adapter: MenuListingAdapter,
            holder: RestaurantHeaderViewHolder,
            restaurant: RestaurantData,
            it: View
        ) {
            adapter.handleEazysafeAction(holder.binding, restaurant)
        }

        private fun onEazysafeButtonClick(
            adapter: MenuListingAdapter,
            holder: RestaurantHeaderViewHolder,
            restaurant: RestaurantData,
            it: View
        ) {
            adapter.handleEazysafeAction(holder.binding, restaurant)
        }

        /**
         * Restores the page saved in eazysafePosition without animation.
         */
        private fun scrollEazysafePager(
            holder: RestaurantHeaderViewHolder,
            adapter: MenuListingAdapter
        ) {
            holder.binding.eazysafePager.setCurrentItem(adapter.eazysafePosition, false)
        }

        /**
         * Rating and review-count taps both request restaurant details with forReviews set to
         * true.
         */
        private fun onRatingClick(adapter: MenuListingAdapter, it: View?) {
            adapter.itemChangedListener.onRestaurantDetailRequested(true)
        }

        private fun onReviewCountClick(adapter: MenuListingAdapter, it: View?) {
            adapter.itemChangedListener.onRestaurantDetailRequested(true)
        }

        /**
         * Combines the new veg state with the last search text by filtering again, so the list
         * keeps matching the query.
         */
        private fun onVegSwitchChanged(
            adapter: MenuListingAdapter,
            button: CompoundButton?,
            b: Boolean
        ) {
            adapter.vegOnly = b
            adapter.filter.filter(adapter.searchQuery)
        }


        /**
         * Everything except the veg switch listener depends on menuListingData.restaurant; with no
         * restaurant the views keep whatever state they already have.
         */
        fun bind() {
            if (menuListingData.restaurant != null) {
                // The first bind with restaurant data moves the saved pager page from the unset -1
                // to page 0.
                if (eazysafePosition == -1) {
                    eazysafePosition = 0
                }
                val restaurant = menuListingData.restaurant!!

                // A negative rating hides the chip; exactly 0 shows "-"; anything else shows the
                // value on a background tinted by Utils.getRatingColor.
                if (restaurant.userReviewRating >= 0) {

                    binding.ratingText.text =
                        if (restaurant.userReviewRating == 0f) "-" else restaurant.userReviewRating.toString()
                    binding.ratingText.backgroundTintList = ColorStateList.valueOf(
                        Utils.getRatingColor(
                            restaurant.userReviewRating, binding.root.context
                        )
                    )

                    binding.ratingText.visibility = View.VISIBLE
                } else {
                    binding.ratingText.visibility = View.GONE
                }

                if (restaurant.userReviewCount > 0) {
                    // Plural only above one, e.g. 1 gives "1 Review" and 5 gives "5 Reviews".
                    binding.reviewCountText.text = restaurant.userReviewCount.toString() + ((if (restaurant.userReviewCount > 1) " Reviews" else " Review"))
                    binding.reviewCountText.visibility = View.VISIBLE
                } else {
                    binding.reviewCountText.visibility = View.GONE
                }

                // An empty or missing location name leaves the previous text in place.
                if (StringUtils.isNotEmpty(restaurant.location?.name ?: "")) {
                    binding.locationText.text = restaurant.location!!.name
                }

                // Only a non-empty chain list makes the location tappable; otherwise the
                // location's compound drawables are removed.
                if (menuListingData.chain_restaurant_listing?.restaurants != null && (menuListingData.chain_restaurant_listing?.restaurants?.size
                        ?: 0) > 0) {
                    binding.locationText.setOnClickListener { view: View ->
                        onChainClick(
                            restaurant, this@MenuListingAdapter, view
                        )
                    }
                } else {
                    binding.locationText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }

                // Builds an HTML string: the booking count inside a font colour tag, then " | "
                // and the timing. Example: count "12 booked" and timing "9am-11pm" give the
                // coloured count followed by " | 9am-11pm". With no booking count the text begins
                // with " | ".
                var valueToSet = ""

                if (!StringUtils.isEmpty(restaurant.booking_count)) {
                    valueToSet = valueToSet + "<font color='" + "#43a047" + "'>" + restaurant.booking_count + "</font>"
                }

                if (!StringUtils.isEmpty(restaurant.timing)) {
                    valueToSet = "$valueToSet | ${restaurant.timing}"
                }

                if (!StringUtils.isEmpty(valueToSet)) {
                    binding.bookingInfoText.text = Html.fromHtml(valueToSet)
                    binding.bookingInfoText.visibility = View.VISIBLE
                } else {
                    binding.bookingInfoText.visibility = View.GONE
                }

                // The alert block shows when text or subText is non-empty; with both, both lines
                // show, and with only one, that line is constrained to the bottom divider and the
                // other is hidden.
                if (restaurant.festive_alert != null) {
                    if (StringUtils.isNotEmpty(restaurant.festive_alert?.text ?: "") || StringUtils.isNotEmpty(
                            restaurant.festive_alert?.subText ?: ""
                        )
                    ) {
                        binding.festiveAlertContainer.visibility = View.VISIBLE
                        if (StringUtils.isNotEmpty(restaurant.festive_alert?.text ?: "") && StringUtils.isNotEmpty(
                                restaurant.festive_alert?.subText ?: ""
                            )
                        ) {
                            binding.noDealSubText.text = restaurant.festive_alert?.subText ?: ""
                            binding.noDealText.text = restaurant.festive_alert?.text ?: ""
                            binding.noDealText.visibility = View.VISIBLE
                            binding.noDealSubText.visibility = View.VISIBLE
                        } else if (StringUtils.isNotEmpty(restaurant.festive_alert?.text ?: "")) {
                            binding.noDealText.text = restaurant.festive_alert?.text ?: ""
                            // With no sub text, the main line drops its top margin and is tied to
                            // the divider so the block closes up under it.
                            val restaurantNameParams = binding.noDealText.layoutParams
                            val p = restaurantNameParams as ConstraintLayout.LayoutParams
                            p.setMargins(p.leftMargin, 0, p.rightMargin, p.bottomMargin)
                            val cs = ConstraintSet()
                            cs.clone(binding.noDealLayout)
                            cs.connect(R.id.noDealText, ConstraintSet.BOTTOM, R.id.noDealBottomDivider, ConstraintSet.TOP)
                            cs.applyTo(binding.noDealLayout)
                            binding.noDealText.visibility = View.VISIBLE
                            binding.noDealSubText.visibility = View.GONE
                        } else if (StringUtils.isNotEmpty(restaurant.festive_alert?.subText ?: "")) {
                            binding.noDealSubText.text = (restaurant.festive_alert?.subText ?: "")
                            val cs = ConstraintSet()
                            cs.clone(binding.noDealLayout)
                            cs.connect(R.id.noDealSubText, ConstraintSet.BOTTOM, R.id.noDealBottomDivider, ConstraintSet.TOP)
                            cs.applyTo(binding.noDealLayout)
                            binding.noDealSubText.visibility = View.VISIBLE
                            binding.noDealText.visibility = View.GONE
                        }

                        // The image is requested whenever the alert block shows, falling back to
                        // the placeholder on error.
                        binding.festiveAlertImage.adjustViewBounds = true
                        Glide.with(binding.root.context)
                            .load(restaurant.festive_alert!!.image)
                            .error(R.drawable.placeholder)
                            .placeholder(R.drawable.placeholder)
                            .dontAnimate()
                            .centerCrop()
                            .into(binding.festiveAlertImage)
                    } else {
                        binding.festiveAlertContainer.visibility = View.GONE
                        binding.noDealText.visibility = View.GONE
                        binding.noDealSubText.visibility = View.GONE
                    }
                } else {
                    binding.festiveAlertContainer.visibility = View.GONE
                    binding.noDealText.visibility = View.GONE
                    binding.noDealSubText.visibility = View.GONE
                }

                // Deals show in a horizontal list; tapping one opens the offer sheet for that deal
                // on the activity's fragment manager.
                if (!restaurant.dealDiscount.isNullOrEmpty()) {

                    val spacing = Dimension.dipToPx(10f, binding.root.context)
                    val topMargin = Dimension.dipToPx(15f, binding.root.context)
                    // Removing the earlier decoration first keeps rebinds from stacking extra
                    // spacing.
                    if (binding.dealDiscountRecycler.itemDecorationCount > 0) binding.dealDiscountRecycler.removeItemDecorationAt(0)
                    binding.dealDiscountRecycler.layoutManager = LinearLayoutManager(
                        binding.root.context, LinearLayoutManager.HORIZONTAL, false
                    )

                    binding.dealDiscountRecycler.addItemDecoration(
                        SpacingItemDecoration(
                            spacing, 0, true, true, topMargin, topMargin
                        )
                    )

                    binding.dealDiscountRecycler.adapter =
                        DealDiscountAdapter(restaurant.dealDiscount, object : DealDiscountAdapter.OnItemClickListener {
                            override fun onItemClick(data: RestaurantData.DealDiscount) {
                                val offerBottomSheetBundle = Bundle()
                                offerBottomSheetBundle.putSerializable(
                                    "deal_discount", data
                                )
                                // The header's context must be an AppCompatActivity for the
                                // fragment manager lookup.
                                OfferBottomSheet.newInstance(
                                    offerBottomSheetBundle
                                ).show(
                                    (binding.root.context as AppCompatActivity).supportFragmentManager,
                                    null
                                )
                            }
                        })


                    binding.dealDiscountContainer.visibility = View.VISIBLE
                } else {

                    binding.dealDiscountContainer.visibility = View.GONE
                }

                // Clearing first keeps each rebind from adding another listener to the same pager.
                binding.eazysafePager.clearOnPageChangeListeners()
                binding.eazysafePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int, positionOffset: Float, positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageScrollStateChanged(value: Int) {

                    }

                    // The page index passed to onPageSelected is stored so a rebind can restore the same page.
                    override fun onPageSelected(value: Int) {
                        eazysafePosition = value
                    }
                })


                // The pager, icon, button and the rating and review click handlers are only set up
                // when the eazysafe list is non-empty; otherwise the whole eazysafe container is
                // hidden.
                if (restaurant.eazysafe?.list != null) {
                    if (restaurant.eazysafe?.list!!.size > 0) {
                        val eazysafePagerAdapter = EazysafePagerAdapter(
                            restaurant.eazysafe?.list!!
                        )
                        binding.eazysafePager.adapter = eazysafePagerAdapter
                        // Keeping as many off-screen pages as there are items keeps all pages
                        // alive.
                        binding.eazysafePager.offscreenPageLimit = restaurant.eazysafe?.list!!.size
                        binding.eazysafeContainer.visibility = View.VISIBLE

                        eazysafePagerAdapter.setOnItemClickListener { view: View ->
                            onEazysafeClick(
                                this@MenuListingAdapter, this, restaurant, view
                            )
                        }
                        Glide.with(binding.root.context)
                            .load(restaurant.eazysafe!!.icon).centerCrop().into(binding.eazysafeIcon)

                        binding.eazysafeButton.text = restaurant.eazysafe!!.eazysafe_btn_text


                        binding.eazysafeButton.setOnClickListener { it: View? ->
                            onEazysafeButtonClick(
                                this@MenuListingAdapter, this, restaurant, it!!
                            )
                        }

                        // The restore is posted so it runs after the adapter just set has been
                        // attached; page 0 needs no scroll.
                        if (eazysafePosition != 0) {
                            binding.eazysafePager.post { scrollEazysafePager(this, this@MenuListingAdapter) }
                        }

                        // The indicator is bound after the adapter is set, so it reflects the
                        // current page count.
                        binding.eazysafeIndicator.setViewPager(binding.eazysafePager)

                        // The rating and review handlers are registered only in this branch, so
                        // they respond only when an eazysafe list is present.
                        binding.reviewCountText.setOnClickListener { view: View? ->
                            onReviewCountClick(
                                this@MenuListingAdapter, view
                            )
                        }
                        binding.ratingText.setOnClickListener { view: View? ->
                            onRatingClick(
                                this@MenuListingAdapter, view
                            )
                        }
                    } else {
                        binding.eazysafeContainer.visibility = View.GONE

                    }
                } else {
                    binding.eazysafeContainer.visibility = View.GONE
                }
            }

            // Registered on every bind, even without restaurant data, so the switch always drives
            // the filter.
            binding.vegOnlySwitch.setOnCheckedChangeListener { button: CompoundButton?, b: Boolean ->
                onVegSwitchChanged(
                    this@MenuListingAdapter, button, b
                )
            }

        }

    }

    /**
     * Binds one orderable item and handles its quantity controls. The displayed quantityText is
     * the count each control reads and updates, alongside selectedItemsMap.
     */
    inner class MenuItemViewHolder(val binding: MenuItemRowBinding) :
        RecyclerView.ViewHolder(
            binding.getRoot()
        ) {

        /**
         * Opens the add-on sheet and waits for its result on the view model's addOnAddedLiveData.
         * On a result it adds a new customised entry to the item's selection list with quantity 1.
         */
        private fun openAddonDialog(menuItems: MenuListingData.MenuItems) {
            val adapter = this@MenuListingAdapter
            val holder = this
            // Earlier observers for this lifecycle owner are dropped first so a result is handled
            // by this row's observer only.
            if (fragment.viewModel.addOnAddedLiveData.hasObservers()) fragment.viewModel.addOnAddedLiveData.removeObservers(
                fragment.viewLifecycleOwner
            )
            fragment.viewModel.addOnAddedLiveData.observe(
                fragment.viewLifecycleOwner,
                object : Observer<Event<LinkedHashMap<String, MenuListingData.SelectedAddon>>> {
                    @SuppressLint("SetTextI18n")
                    override fun onChanged(t: Event<LinkedHashMap<String, MenuListingData.SelectedAddon>>) {
                        // getContentIfNotHandled yields the selection once; a repeated delivery
                        // returns null and is ignored.
                        val addons =
                            t.getContentIfNotHandled() as LinkedHashMap<String, MenuListingData.SelectedAddon>?
                        addons?.let { selectedAddons ->
                            adapter.fragment.viewModel.addOnAddedLiveData.removeObserver(this)
                            // The entry is a new MenuItems built from the original, so trimming
                            // its add-ons and price below leaves the listed item unchanged.
                            val menuItem = MenuListingData.MenuItems(menuItems)
                            val selectedAddonList =
                                ArrayList<MenuListingData.SelectedAddon>()
                            val updatedAddons = java.util.ArrayList<MenuListingData.Addons>()

                            // The entry price is the base price plus the price of each selected
                            // add-on group, e.g. 100 with groups of 20 and 15 gives 135.
                            var additionalPrice = menuItem.price
                            // Add-on groups that were not selected are left out of the entry
                            // entirely.
                            for (addon in menuItem.addons!!) {
                                val cloned = MenuListingData.Addons(addon)
                                if (selectedAddons.containsKey(cloned.id)) {
                                    val selectedAddon = selectedAddons[cloned.id]
                                    selectedAddonList.add(selectedAddon!!)
                                    val updatedAddonList =
                                        java.util.ArrayList<MenuListingData.AddonItem>()
                                    additionalPrice += selectedAddon.price

                                    // Within a selected group only the chosen options are kept; if
                                    // no option id matches, the group keeps its full option list.
                                    for (item in cloned.addonList!!) {
                                        if (selectedAddon.addonList!!.contains(item.id)) {
                                            updatedAddonList.add(item)
                                        }
                                    }
                                    if (updatedAddonList.size > 0) {
                                        cloned.addonList = updatedAddonList
                                    }
                                    updatedAddons.add(cloned)
                                }
                            }
                            menuItem.addons = updatedAddons
                            menuItem.selectedAddons = (selectedAddonList)
                            menuItem.selectedQuantity = 1
                            menuItem.price = additionalPrice
                            binding.addButton.visibility = View.INVISIBLE
                            binding.quantityLayout.visibility = View.VISIBLE

                            // New customisations are appended to the item's existing list, so one
                            // item can hold several entries with different add-ons.
                            val selectedMenuItems =
                                if (adapter.selectedItemsMap.containsKey(menuItems.id!!) && adapter.selectedItemsMap[menuItems.id!!]!!.size > 0) adapter.selectedItemsMap[menuItems.id!!] else ArrayList()
                            selectedMenuItems!!.add(menuItem)
                            adapter.selectedItemsMap[menuItems.id!!] = selectedMenuItems
                            // The row shows the sum over all entries, e.g. existing quantities 2
                            // and 1 plus this new entry give 4.
                            var totalSelectedQuantity = 0
                            for (item in selectedMenuItems) {
                                totalSelectedQuantity += item.selectedQuantity
                            }
                            binding.quantityText.text = totalSelectedQuantity.toString()
                            itemChangedListener.onSelectionUpdatedWithAddOns(
                                adapter.selectedItemsMap,
                                selectedAddonList
                            )
                            holder.notifyClones(menuItems)
                        }

                    }
                })

            val args = Bundle()
            // Throws if measuredHeight is null; otherwise it passes the height read when the
            // adapter was built.
            args.putInt("Height", measuredHeight!!)
            args.putSerializable("selected_menu_item_data", menuItems)
            args.putString("Currency", fragment.viewModel.menuListingData!!.currency)
            val addonFragment = MenuAddonFragment.newInstance(args)
            addonFragment.show(
                fragment.childFragmentManager, addonFragment.javaClass.simpleName
            )
        }

        /**
         * Opens the item info sheet with the current selection; the sheet reports changes back
         * through two callbacks that update this row and the listener.
         */
        private fun onInfoClick(
            adapter: MenuListingAdapter,
            data: MenuListingData.MenuItems,
            holder: MenuItemViewHolder,
            v: View
        ) {
            val bundle = Bundle()
            bundle.putBoolean("Is Delivery", adapter.isDeliveryMode)
            bundle.putSerializable(
                "selected_menu_item_data", data
            )
            bundle.putString("Currency", adapter.fragment.viewModel.menuListingData!!.currency)
            bundle.putSerializable(
                "selected_items", adapter.selectedItemsMap
            )
            val menuItemInfoBottomDialog = MenuItemInfoBottomDialog.newInstance(bundle)
            menuItemInfoBottomDialog.listener = (object : MenuItemInfoBottomDialog.SelectionListener {
                @SuppressLint("SetTextI18n")
                override fun onSelectionChanged(
                    selectedItem: LinkedHashMap<String, ArrayList<MenuListingData.MenuItems>>,
                    item: MenuListingData.MenuItems
                ) {
                    // The row counts as selected only when the first entry's quantity is positive;
                    // otherwise it goes back to the add button and the item's map entry is
                    // removed.
                    if (selectedItem.containsKey(item.id) && selectedItem[item.id]!![0].selectedQuantity > 0) {
                        holder.binding.addButton.visibility = View.INVISIBLE
                        holder.binding.quantityLayout.visibility = View.VISIBLE
                        // Items with add-ons show the sum over all their entries; plain items show
                        // the item's own selectedQuantity.
                        if (item.addons != null) {
                            var totalQuantity = 0
                            for (selectedItemOfItem in selectedItem[item.id]!!) {
                                totalQuantity += selectedItemOfItem.selectedQuantity
                            }
                            holder.binding.quantityText.text = totalQuantity.toString()
                        } else {
                            holder.binding.quantityText.text = item.selectedQuantity.toString()
                        }
                    } else {
                        holder.binding.quantityLayout.visibility = View.GONE
                        holder.binding.addButton.visibility = View.VISIBLE
                        adapter.selectedItemsMap.remove(item.id!!)
                    }

                    // The plus button is re-enabled below max_inventory and disabled at exactly
                    // max_inventory; above it the current state is left as is.
                    if (item.selectedQuantity < item.max_inventory) {
                        holder.binding.plusButton.isEnabled = true
                    } else if (item.selectedQuantity == item.max_inventory) {
                        holder.binding.plusButton.isEnabled = false
                    }
                    // The listener receives the sheet's map, not selectedItemsMap, which here only
                    // loses the item's entry when it drops to zero.
                    adapter.itemChangedListener.onSelectionUpdated(selectedItem)
                    holder.notifyClones(item)

                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onAddonSelectionChanged(
                    selectedItem: LinkedHashMap<String, ArrayList<MenuListingData.MenuItems>>,
                    selectedAddOnItems: ArrayList<MenuListingData.SelectedAddon>,
                    item: MenuListingData.MenuItems,
                ) {

                    // Same row logic as onSelectionChanged, but the sum is taken only with more
                    // than one entry, and the sheet's map is merged into selectedItemsMap.
                    if (!selectedItem.containsKey(item.id) || selectedItem[item.id]!![0].selectedQuantity <= 0) {
                        holder.binding.quantityLayout.visibility = View.GONE
                        holder.binding.addButton.visibility = View.VISIBLE
                    } else {
                        holder.binding.addButton.visibility = View.INVISIBLE
                        holder.binding.quantityLayout.visibility = View.VISIBLE

                        if (item.addons != null && selectedItem[item.id]!!.size > 1) {
                            var totalQuantity = 0
                            for (selectedItemOfItem in selectedItem[item.id]!!) {
                                totalQuantity += selectedItemOfItem.selectedQuantity
                            }
                            holder.binding.quantityText.text = totalQuantity.toString()
                        } else {
                            holder.binding.quantityText.text =
                                selectedItem[item.id]!![0].selectedQuantity.toString()
                        }
                    }

                    adapter.selectedItemsMap.putAll(selectedItem)
                    // A missing or empty entry counts as quantity 0, so the plus button ends up
                    // enabled unless max_inventory is 0.
                    val firstQuantity = selectedItem[item.id]?.firstOrNull()?.selectedQuantity ?: 0
                    if (firstQuantity < item.max_inventory) {
                        holder.binding.plusButton.isEnabled = true
                    } else if (firstQuantity == item.max_inventory) {
                        holder.binding.plusButton.isEnabled = false
                    }
                    adapter.itemChangedListener.onSelectionUpdated(selectedItem)
                    holder.notifyClones(item)


                }
            })
            menuItemInfoBottomDialog.show(
                adapter.fragment.childFragmentManager,
                MenuItemInfoBottomDialog::class.java.simpleName
            )
        }

        /**
         * Handles plus and minus taps, starting from the number currently displayed. Items with
         * add-ons go through a sheet that works on the item's entry list; plain items change the
         * count directly and keep one entry.
         */
        @SuppressLint("NotifyDataSetChanged")
        private fun onQuantityClick(
            holder: MenuItemViewHolder,
            data: MenuListingData.MenuItems,
            adapter: MenuListingAdapter,
            v: View
        ) {
            var quantity = holder.binding.quantityText.text.toString().toInt()
            // The limit check applies only to plus, so minus still works at max_inventory.
            if (quantity >= data.max_inventory && v == holder.binding.plusButton) {
                MessageUtils.showToast(holder.binding.root.context, "Maximum limit reached")
                return
            }

            // The early return after this branch keeps the plain-item logic below from replacing
            // the multi-entry list with a single entry.
            if (data.addons != null && data.addons!!.size > 0) {

                // Plus opens a sheet of type 5 with the current entries; it can repeat the last
                // customisation or open the add-on sheet for a new one.
                if (v == holder.binding.plusButton) {
                    val listFromMap: ArrayList<MenuListingData.MenuItems>? =
                        adapter.selectedItemsMap[data.id]
                    val args =
                        Bundle()
                    args.putInt(
                        "type",
                        5
                    )
                    args.putSerializable(
                        "selected_menu_item_data",
                        listFromMap
                    )
                    val addonRepeatDialog: CommonDialogBottomSheet =
                        CommonDialogBottomSheet.newInstance(
                            args
                        )
                    addonRepeatDialog.setAddonRepeatListener(object : CommonDialogBottomSheet.AddonRepeatListener {


                        override fun onIncrement() {
                            // Repeat adds one to the most recently added entry, and the displayed
                            // total rises by one.
                            val lastItem: MenuListingData.MenuItems =
                                listFromMap!![listFromMap.size - 1]
                            holder.binding.quantityText.text = (++quantity).toString()
                            lastItem.selectedQuantity = lastItem.selectedQuantity + 1
                            lastItem.selectedQuantity = lastItem.selectedQuantity
                            if (quantity == data.max_inventory) {
                                holder.binding.plusButton.isEnabled = false
                            }
                            adapter.itemChangedListener.onSelectionUpdated(adapter.selectedItemsMap)
                            holder.notifyClones(data)
                        }

                        override fun onEdit() {
                            holder.openAddonDialog(data)
                        }
                    })
                    addonRepeatDialog.show(
                        adapter.fragment.requireActivity().supportFragmentManager,
                        "AddOn Repeat"
                    )
                } else if (v == holder.binding.minusButton) {
                    val listFromMap: ArrayList<MenuListingData.MenuItems>? =
                        adapter.selectedItemsMap[data.id]
                    val args =
                        Bundle()
                    args.putInt(
                        "type",
                        6
                    )
                    args.putSerializable(
                        "selected_menu_item_data",
                        listFromMap
                    )
                    val addonQuantityDialog: CommonDialogBottomSheet =
                        CommonDialogBottomSheet.newInstance(
                            args
                        )
                    addonQuantityDialog.setAddonQuantityListener(object :
                        CommonDialogBottomSheet.AddonQuantityListener {
                        @SuppressLint("NotifyDataSetChanged")
                        override fun onQuantityChanged(
                            increased: Boolean,
                            modelList: ArrayList<MenuListingData.MenuItems>
                        ) {
                            val lastItem: MenuListingData.MenuItems =
                                listFromMap!![listFromMap.size - 1]
                            holder.binding.quantityText.text =
                                (if (increased) ++quantity else --quantity).toString()

                            // At zero or below the row reverts to the add button and the item's
                            // map entry is dropped.
                            if (quantity <= 0) {
                                holder.binding.quantityLayout.visibility = View.GONE
                                holder.binding.addButton.visibility = View.VISIBLE
                                adapter.selectedItemsMap.remove(data.id!!)
                            }

                            if (!increased && quantity < data.max_inventory) {
                                holder.binding.plusButton.isEnabled = true
                            } else if (quantity == data.max_inventory) {
                                holder.binding.plusButton.isEnabled = false
                            }

                            // A non-empty list from the sheet replaces the item's entries; an
                            // empty one leaves the map as it is after the removal above.
                            if (modelList.size > 0) adapter.selectedItemsMap[data.id!!] = modelList
                            adapter.itemChangedListener.onSelectionUpdated(adapter.selectedItemsMap)
                            holder.notifyClones(data)
                        }
                    })
                    addonQuantityDialog.show(
                        adapter.fragment.requireActivity().supportFragmentManager,
                        "AddOn Repeat"
                    )
                }
                return
            } else if (v == holder.binding.plusButton) {
                // For a plain item, plus disables itself on reaching max_inventory, and minus
                // re-enables it below that.
                holder.binding.quantityText.text = (++quantity).toString()
                if (quantity == data.max_inventory) {
                    holder.binding.plusButton.isEnabled = false
                }
            } else if (v == holder.binding.minusButton) {
                holder.binding.quantityText.text = (--quantity).toString()
                if (quantity < data.max_inventory) {
                    holder.binding.plusButton.isEnabled = true
                }
            }

            // Zero or less removes the selection. selectedQuantity is reset only at exactly 0; any
            // positive count is stored as a single-entry list, e.g. 2 then minus gives [data] with
            // quantity 1.
            if (quantity <= 0) {
                holder.binding.quantityLayout.visibility = View.GONE
                holder.binding.addButton.visibility = View.VISIBLE
                adapter.selectedItemsMap.remove(data.id!!)

                if (quantity == 0) {
                    data.selectedQuantity = quantity
                }
            } else {
                data.selectedQuantity = quantity
                val modelList = ArrayList<MenuListingData.MenuItems>()
                modelList.add(data)
                adapter.selectedItemsMap[data.id!!] = modelList
            }
            adapter.itemChangedListener.onSelectionUpdated(adapter.selectedItemsMap)
            holder.notifyClones(data)
        }

        /**
         * A first tap on an item with add-ons opens the add-on sheet instead of selecting it; a
         * plain item is selected at quantity 1 as a single entry.
         */
        @SuppressLint("NotifyDataSetChanged")
        private fun onAddClick(
            data: MenuListingData.MenuItems,
            holder: MenuItemViewHolder,
            adapter: MenuListingAdapter,
            v: View
        ) {
            if (data.addons != null && data.addons!!.size > 0) {
                holder.openAddonDialog(data)
                return
            }
            holder.binding.addButton.visibility = View.INVISIBLE
            holder.binding.quantityLayout.visibility = View.VISIBLE
            data.selectedQuantity = 1
            val list = java.util.ArrayList<MenuListingData.MenuItems>()
            list.add(data)
            adapter.selectedItemsMap[data.id!!] = list
            holder.binding.quantityText.text = 1.toString()
            adapter.itemChangedListener.onSelectionUpdated(adapter.selectedItemsMap)
            holder.notifyClones(data)
        }

        // Refreshes the other rows that show a copy of the same menu item.
        @SuppressLint("NotifyDataSetChanged")
        private fun notifyClones(item: MenuListingData.MenuItems) {
            // Adapter positions of matches are list index + 1.
            var selectedPos: Int
            var pos: Int = -1
            // With clonedCount 2, the match found first is notified unless it is this row, in
            // which case the last match is notified instead.
            if (item.clonedCount > 1) {
                if (item.clonedCount == 2) {
                    selectedPos = menuItems.indexOfFirst {
                        it == item
                    }
                    pos = selectedPos + 1

                    if (pos == this@MenuItemViewHolder.adapterPosition) {
                        pos = menuItems.indexOfLast {
                            it == item
                        } + 1
                    }
                    notifyItemChanged(pos)
                } else {
                    // For larger counts, each later search starts just after the previous match,
                    // up to clonedCount times, and every match is notified, this row included.
                    // Example: matches at indexes 3, 7 and 12 with clonedCount 3 notify positions
                    // 4, 8 and 13.
                    for (i in 0 until item.clonedCount) {
                        selectedPos = if (pos == -1) {
                            menuItems.indexOfFirst {
                                it == item
                            }
                        } else {
                            menuItems.subList(pos + 1, menuItems.size).indexOfFirst {
                                it == item
                            }.let { if (it == -1) -1 else it + pos + 1 }
                        }
                        if (selectedPos == -1) break
                        if (selectedPos != pos) {
                            notifyItemChanged(selectedPos + 1)
                            pos = selectedPos
                        }
                    }
                }
            }
        }

        @SuppressLint("NewApi", "SetTextI18n")
        fun bind(data: MenuListingData.MenuItems) {
            // Reset first so a recycled row never shows an old count, and the plus-button check
            // below always parses a number.
            binding.quantityText.text = "0"
            binding.titleText.text = data.title

            if (data.addons != null && data.addons!!.size > 0) {
                binding.customizableText.visibility = View.VISIBLE
            } else {
                binding.customizableText.visibility = View.GONE
            }
            // When the menu is closed, adding and opening the item image are both disabled.
            binding.addButton.isEnabled = !(fragment.viewModel.menuListingData?.isClosed ?: false)
            binding.itemImage.isEnabled = !(fragment.viewModel.menuListingData?.isClosed ?: false)
            if (data.has24HRPreparationTime) {
                // Converts advance_preparation_minutes to hours by dividing by 60, e.g. 1440 gives
                // 24.
                binding.preparationTimeText.text =
                    "Delivery after " + menuListingData.advance_preparation_minutes / 60 + " hours"
                binding.preparationTimeText.visibility = View.VISIBLE
            } else {
                binding.preparationTimeText.visibility = View.GONE
            }
            if ("veg".equals(data.type, ignoreCase = true)) {
                binding.vegIcon.setImageResource(R.drawable.veg_icon)
            } else if ("non-veg".equals(data.type, ignoreCase = true)) {
                binding.vegIcon.setImageResource(R.drawable.non_veg_icon)
            } else {
                binding.vegIcon.setImageDrawable(null)
            }

            val mPadding = Dimension.dipToPx(12f, binding.root.context)


            // The last adapter position equals menuItems.size. That row's bottom padding is the
            // larger of twice the bottom bar's height plus its margin, and 80dp, so it can scroll
            // clear of the bar. Example: a 56px bar with an 8px margin gives 128px unless 80dp is
            // more.
            if (adapterPosition == menuItems.size) {
                val lastItemPadding = Dimension.dipToPx(80f, binding.root.context)
                binding.itemContainer.setPadding(
                    mPadding,
                    mPadding,
                    mPadding,
                    Math.max((fragment.binding.bottomBar.measuredHeight + (fragment.binding.bottomBar.layoutParams as ConstraintLayout.LayoutParams).bottomMargin) * 2, lastItemPadding)
                )
            } else {
                binding.itemContainer.setPadding(mPadding, mPadding, mPadding, mPadding)
            }

            // A max_inventory of 0 or less marks the item out of stock: no quantity controls, and
            // the add button is kept invisible.
            if (data.max_inventory > 0) {
                binding.outOfStockText.visibility = View.GONE

                if (StringUtils.isNotEmpty(data.image)) {
                    binding.itemImage.visibility = View.VISIBLE
                    // Sizes scale with screen width: on a 1080px screen the image is 308 by 223 px
                    // and the add button 207 by 87 px.
                    binding.itemImage.layoutParams.width =
                        (DeviceUtils.getDisplayMetrics().widthPixels * 0.286f).toInt()
                    binding.itemImage.layoutParams.height = (DeviceUtils.getDisplayMetrics().widthPixels *
                            0.286f * 0.723f).toInt()
                    binding.addButton.layoutParams.width =
                        (DeviceUtils.getDisplayMetrics().widthPixels * 0.192f).toInt()
                    binding.addButton.layoutParams.height =
                        (DeviceUtils.getDisplayMetrics().widthPixels * 0.192f * 0.42f).toInt()
                    binding.customizableText.layoutParams.width =
                        (DeviceUtils.getDisplayMetrics().widthPixels * 0.192f).toInt()
                    binding.customizableText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    binding.addButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    Glide.with(binding.root.context)
                        .load(data.image)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .centerCrop()
                        .dontAnimate()
                        .into(binding.itemImage)
                    // The image tap is only registered when an image exists; it opens the item
                    // info sheet.
                    binding.itemImage.setOnClickListener { v: View? ->
                        onInfoClick(
                            this@MenuListingAdapter, data, this, v!!
                        )
                    }
                } else {
                    binding.itemImage.visibility = View.GONE
                }

                // The displayed count comes from selectedItemsMap; with add-ons and several
                // entries it is their sum, otherwise the first entry's quantity.
                if (selectedItemsMap.containsKey(data.id) && selectedItemsMap[data.id]!![0].selectedQuantity > 0) {
                    binding.addButton.visibility = View.INVISIBLE
                    binding.quantityLayout.visibility = View.VISIBLE
                    if (data.addons != null && selectedItemsMap[data.id]!!.size > 1) {
                        var totalQuantity = 0
                        for (selectedItem in selectedItemsMap[data.id]!!) {
                            totalQuantity += selectedItem.selectedQuantity
                        }
                        binding.quantityText.text = totalQuantity.toString()
                    } else {
                        binding.quantityText.text = selectedItemsMap[data.id]!![0].selectedQuantity.toString()
                    }
                } else {
                    binding.quantityLayout.visibility = View.GONE
                    binding.addButton.visibility = View.VISIBLE
                }


            } else {
                binding.outOfStockText.visibility = View.VISIBLE
                binding.quantityLayout.visibility = View.GONE
                binding.addButton.visibility = View.INVISIBLE
            }

            if (StringUtils.isEmpty(data.description)) {
                binding.descriptionText.visibility = View.GONE
            } else {
                // A new renderer is built for every row with a description.
                descriptionRenderer =
                    DescriptionRenderer.Builder(binding.root.context).build()
                descriptionRenderer!!.render(binding.descriptionText, data.description)
                binding.descriptionText.visibility = View.VISIBLE
            }

            // The result depends on the displayed count, so out-of-stock rows with quantity "0"
            // and max_inventory 0 or less get a disabled plus button.
            binding.plusButton.isEnabled = binding.quantityText.text.toString().toInt() < data.max_inventory

            // Shows the original price struck through before the current one. Example: currency
            // "Rs", actual_price 250 and price 200 give roughly "Rs 250 Rs200", with the part
            // before the space struck. With no actual price, nothing is struck and the text starts
            // with a space.
            val normal =
                if (data.actual_price > 0) (menuListingData.currency ?: "") + " " + StringUtils.formatPrice(
                    data.actual_price
                ) else ""
            val discounted = (menuListingData.currency ?: "") + StringUtils.formatPrice(data.price)

            val mPlanTypeStrikeThroughText = SpannableString(Html.fromHtml("$normal $discounted"))
            // The strike covers normal.length characters, which assumes Html.fromHtml keeps that
            // prefix the same length.
            mPlanTypeStrikeThroughText.setSpan(
                StrikethroughSpan(), 0, normal.length, 0
            )
            binding.priceText.text = mPlanTypeStrikeThroughText

            // Items with add-ons and no base price keep the price space but hide it.
            if (data.addons != null && data.addons!!.size > 0 && data.price <= 0) {
                binding.priceText.visibility = View.INVISIBLE
            } else {
                binding.priceText.visibility = View.VISIBLE
            }

            // Listeners are rebuilt on every bind so they capture the item now bound to this
            // recycled row.
            val listener = View.OnClickListener { v: View ->
                onQuantityClick(this@MenuItemViewHolder, data, this@MenuListingAdapter, v)
            }
            binding.minusButton.setOnClickListener(listener)
            binding.plusButton.setOnClickListener(listener)
            binding.addButton.setOnClickListener { v: View ->
                onAddClick(
                    data, this@MenuItemViewHolder, this@MenuListingAdapter, v
                )
            }


        }

    }

    /**
     * Callbacks to the hosting screen for selection and header events.
     */
    interface ItemChangedListener {
        /**
         * Receives the full selection map after each quantity change made on a row, the info
         * sheet, or the add-on quantity sheets.
         */
        fun onSelectionUpdated(selectedItems: LinkedHashMap<String, java.util.ArrayList<MenuListingData.MenuItems>>)

        /**
         * Receives the map together with the add-ons chosen for the entry just added by the add-on
         * sheet.
         */
        fun onSelectionUpdatedWithAddOns(
            selectedItems: LinkedHashMap<String, java.util.ArrayList<MenuListingData.MenuItems>>,
            selectedAddOns: java.util.ArrayList<MenuListingData.SelectedAddon>
        )

        /**
         * Sent with true when the rating or review count in the header is tapped.
         */
        fun onRestaurantDetailRequested(forReviews: Boolean)
        /**
         * Receives the category copies kept for the veg-only list, or null when veg-only is off.
         */
        fun onVegListUpdated(vegItems: ArrayList<MenuListingData.MenuItems>?)
    }

    companion object {

    }
}
