/*
 * Shows leaderboard entries as cards in one of two layouts, picked by sourceType (1 for the
 * restaurant card, 2 for the compact card), with an optional footer row that drives paging. The
 * host feeds pages through replaceItems and appendItems, sets the next page URL with setNextUrl,
 * and calls showLoading while a request runs. While nextUrl is non-empty the last row is the
 * footer, and binding that footer asks the listener to fetch the URL. Both card holders share
 * expandedPosition, so tapping one card collapses the card that was open before. Card clicks send
 * tracking events and open review, web or restaurant detail screens through the fragment.
 */
package com.seltafen.zenvovio.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.LeaderboardListingData
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.TypefacedTextView
import com.seltafen.zenvovio.view.itemdecoraters.LinearDividerDecoration
import com.renlato.R
import com.renlato.databinding.LeaderboardRestaurantItemBinding
import com.renlato.databinding.LeaderboardServerItemBinding
import com.renlato.databinding.PagingFooterBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * sourceType doubles as the view type of every item row. The items list is cleared and appended in
 * place, so the caller's list object changes along with the adapter.
 */
class LeaderboardAdapter(
    val items: ArrayList<LeaderboardListingData>,
    private var sourceType: Int,
    val fragment: BaseFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once in the first onCreateViewHolder call and shared by every nested chip list. The
     * binds dereference it with !!, which works because RecyclerView always creates a holder
     * before it binds one.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * A non-empty value adds the footer row and is the key handed to OnFooterClickListener.
     */
    private var nextUrl: String? = null
    /**
     * Set to 0 so it never collides with the item types 1 and 2, which sends the footer to the
     * else branch of onCreateViewHolder.
     */
    private var footerViewType = 0
    /**
     * Set by showLoading and cleared by replaceItems and appendItems; FooterViewHolder.bind reads
     * it to choose what the footer shows.
     */
    private var loading = false
    private var listener: OnFooterClickListener? = null

    // Adapter position of the currently expanded item
    private var expandedPosition: Int = 0

    /**
     * Builds an ordered map of Type, an optional restaurant name, Rank and a Source label chosen
     * by sourceType, and sends it as a basic tracking event. A null or empty name leaves its key
     * out.
     */
    private fun dispatchExpandCollapse(isExpanded: Boolean, name: String?, rank: Int) {
        val data: LinkedHashMap<String, Any?> = LinkedHashMap()
        data["Type"] = if (isExpanded) "Expand" else "Collapse"
        if (!StringUtils.isNullOrEmpty(name)) data["Restaurant Name"] = name
        data["Rank"] = rank
        data["Source"] = if (sourceType == 1)
            fragment.getString(R.string.source_leaderboard_restaurant)
        else
            fragment.getString(R.string.source_leaderboard_server)
        TrackingUtils.Builder()
            .setContext(fragment.context)
            .trackBasic(data, fragment.getString(R.string.event_expand_collapse))
    }

    fun showLoading() {
        loading = true
        // The last row is the footer when nextUrl is set, so this rebinds it to show the
        // loading state.
        notifyItemChanged(itemCount - 1)
    }

    /**
     * notifyDataSetChanged rebinds visible rows on the next layout pass, after loading is already
     * false. A visible footer therefore rebinds in its non-loading state and, while nextUrl is
     * set, calls the listener again.
     */
    fun replaceItems(data: ArrayList<LeaderboardListingData>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
        loading = false
    }

    fun setListener(listener: OnFooterClickListener) {
        this.listener = listener
    }

    /**
     * Sends no change notification, so the footer appears or disappears only when a later notify
     * call or layout picks up the new row count.
     */
    fun setNextUrl(url: String?) {
        this.nextUrl = url
    }

    /**
     * The insert range starts at the old size. With 20 items and 10 appended, rows 20 to 29 are
     * inserted and a footer moves from position 20 to 30 without being rebound.
     */
    fun appendItems(data: ArrayList<LeaderboardListingData>) {
        items.addAll(data)
        notifyItemRangeInserted(items.size - data.size, data.size)
        loading = false
    }

    /**
     * An empty list shows nothing, not even a footer. Otherwise the footer adds one row after the
     * items when nextUrl is non-empty.
     */
    override fun getItemCount(): Int {
        if (this.items.size == 0) {
            return 0
        }
        // With 20 items and a non-empty nextUrl this returns 21, and position 20 is the footer.
        if (!StringUtils.isNullOrEmpty(nextUrl)) {
            return this.items.size + 1
        }
        return this.items.size
    }

    /**
     * Only the last row with a non-empty nextUrl is the footer; every other row gets sourceType,
     * so all cards in one adapter share a layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1 && !StringUtils.isNullOrEmpty(nextUrl)) {
            footerViewType
        } else sourceType
    }

    /**
     * Types 1 and 2 cast the holder to the matching card class. The footer's type 0 reaches the
     * final branch, which checks the holder's class before binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            val restaurantHolder = holder as LeaderboardViewHolder
            restaurantHolder.bind()
        } else if (getItemViewType(position) == 2) {
            val serverHolder = holder as CompactViewHolder
            serverHolder.bind()
        } else if (holder is FooterViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (itemDecoration == null) {
            itemDecoration = LinearDividerDecoration(
                parent.context,
                R.drawable.recycler_divider_trans_shape,
                false,
                false
            )
        }
        when (viewType) {
            1 -> {
                return LeaderboardViewHolder(
                    LeaderboardRestaurantItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
            2 -> {
                return CompactViewHolder(
                    LeaderboardServerItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
            else -> {
                val footerBinding = PagingFooterBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                // A new footer starts with rootLayout shown and loadingText hidden until bind sets
                // the state.
                footerBinding.rootLayout.visibility = View.VISIBLE
                footerBinding.loadingText.visibility = View.GONE
                return FooterViewHolder(footerBinding)
            }
        }
    }

    /**
     * Copies the caller's attributes, then adds Area, City ID and a Source label chosen by
     * sourceType. These three keys overwrite any same-named keys in props. The result goes to
     * enrichAndTrack under the restaurant-clicked event.
     */
    private fun trackRestaurantClick(props: HashMap<String, Any?>) {
        val trackingAttribs: HashMap<String, Any?> = HashMap()
        trackingAttribs.putAll(props)
        trackingAttribs["Area"] = SharedPref.getLocationName()
        trackingAttribs["City ID"] = SharedPref.getCityCode()
        trackingAttribs["Source"] =
            if (sourceType == 1) fragment.getString(R.string.source_leaderboard_restaurant) else fragment.getString(
                R.string.source_leaderboard_server
            )
        TrackingUtils.Builder().setContext(fragment.context)
            .enrichAndTrack(
                trackingAttribs,
                fragment.getString(R.string.event_restaurant_clicked),
                true
            )
    }

    /**
     * Holder for view type 1, the restaurant card.
     */
    inner class LeaderboardViewHolder(// provide a direct reference to each of the views within a data item
        private val binding: LeaderboardRestaurantItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Hides the details group, shows divider2 and cuts textView4 and tvText to one line with
         * an end ellipsis.
         */
        private fun collapseDetails() {
            binding.group.visibility = View.GONE
            binding.divider2.visibility = View.VISIBLE
            binding.textView4.apply {
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
            }
            binding.tvText.apply {
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
            }
        }

        private fun expandDetails() {
            binding.group.visibility = View.VISIBLE
            // divider2 shows only when both the chip list and textView are hidden; otherwise it is
            // hidden.
            if (binding.list.visibility == View.GONE
                && binding.textView.visibility == View.GONE
            ) {
                binding.divider2.visibility = View.VISIBLE
            } else {
                binding.divider2.visibility = View.GONE
            }
            binding.textView4.apply {
                isSingleLine = false
                ellipsize = null
            }
            binding.tvText.apply {
                isSingleLine = false
                ellipsize = null
            }
        }

        /**
         * A tap on the open card sets expandedPosition to NO_POSITION and collapses it in place. A
         * tap on any other card stores its position, rebinds the card that was open so it
         * collapses, then expands this one directly. For example, with card 2 open, tapping card 5
         * sets expandedPosition to 5, rebinds card 2 and expands card 5 without rebinding it.
         */
        private fun bindExpandToggle(data: LeaderboardListingData) {
            binding.cardView.setOnClickListener {
                if (bindingAdapterPosition == expandedPosition) {
                    expandedPosition = RecyclerView.NO_POSITION
                    collapseDetails()
                    dispatchExpandCollapse(false, data.restaurant_name, data.city_rank)
                } else {
                    val previous = expandedPosition
                    expandedPosition = bindingAdapterPosition
                    // The check skips NO_POSITION (-1), which has no row to rebind.
                    if (previous >= 0) notifyItemChanged(previous)
                    expandDetails()
                    dispatchExpandCollapse(true, data.restaurant_name, data.city_rank)
                }
            }
            // Sets the state on every bind, so a recycled view never keeps another card's
            // expansion.
            if (layoutPosition == expandedPosition) expandDetails() else collapseDetails()
        }

        /**
         * Ranks above 99 get horizontal centering with font padding, and lower ranks get full
         * centering without it. For example, rank 100 takes the first branch and rank 99 the
         * second.
         */
        private fun bindRank(data: LeaderboardListingData) {
            if (data.city_rank > 99) {
                binding.tvSubtitle.gravity = Gravity.CENTER_HORIZONTAL
                binding.tvSubtitle.includeFontPadding = true
            } else {
                binding.tvSubtitle.gravity = Gravity.CENTER
                binding.tvSubtitle.includeFontPadding = false
            }
        }

        fun bind() {
            // bindingAdapterPosition is valid while onBindViewHolder runs. Every listener below is
            // registered again on each bind, so each one captures the current item.
            val data = items[bindingAdapterPosition]
            binding.setPosition(bindingAdapterPosition)
            binding.setListingData(data)
            bindRank(data)
            bindExpandToggle(data)
            // Sends a write-review tracking event, then opens the review pager with the item's
            // restaurant_id as a string.
            binding.tvType.setOnClickListener {
                trackWriteReviewClick()
                val bundle = Bundle()
                bundle.putString("set", "thankyou_openreview")
                bundle.putString("restaurant_id", data.restaurant_id.toString())
                fragment.openGenericFragment(
                    bundle,
                    GenericActivity.AttachFragment.REVIEW_PAGER_FRAGMENT
                )
            }
            // Only a tap on the right drawable opens the web screen, with the URL taken from
            // SharedPref.
            binding.textView.setDrawableClickListener { target ->
                if (target == TypefacedTextView.DrawableClickListener.DrawablePosition.RIGHT) {
                    val url = SharedPref.getLeaderboardLanding()
                    val bundle = Bundle()
                    bundle.putString("title", "Thank The Stars")
                    bundle.putString("url", url)
                    fragment.openGenericFragment(
                        bundle,
                        GenericActivity.AttachFragment.WEB_FRAGMENT
                    )
                }
            }
            // Optional attributes are added only when non-empty. The "Restaurant ID" key and the
            // detail screen's "id" both take restaurant_action.
            binding.tvName.setOnClickListener {
                val trackingAttribs: HashMap<String, Any?> = HashMap()
                trackingAttribs["Rank"] = data.city_rank
                trackingAttribs["Ratings"] = data.rating
                trackingAttribs["Button"] = "Book Now"
                if (!StringUtils.isNullOrEmpty(data.server_name)) trackingAttribs["Server Name"] =
                    data.server_name
                if (!StringUtils.isNullOrEmpty(data.badge?.type)) trackingAttribs["Badge"] =
                    data.badge?.type!!
                if (!StringUtils.isNullOrEmpty(data.restaurant_action)) trackingAttribs["Restaurant ID"] =
                    data.restaurant_action!!
                if (!StringUtils.isNullOrEmpty(data.restaurant_name)) trackingAttribs["Restaurant Name"] =
                    data.restaurant_name!!
                trackRestaurantClick(trackingAttribs)
                val bundle = Bundle()
                bundle.putString("id", data.restaurant_action)
                bundle.putString("title", data.restaurant_name)
                fragment.openGenericFragment(
                    bundle,
                    GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT
                )
            }
            // A null or empty famous_for hides both the chip list and its label.
            if (data.famous_for == null || data.famous_for.size == 0) {
                binding.list.visibility = View.GONE
                binding.textView13.visibility = View.GONE
            } else {
                binding.list.visibility = View.VISIBLE
                binding.textView13.visibility = View.VISIBLE
                // Removing before adding keeps a recycled view from stacking the shared decoration
                // twice.
                binding.list.removeItemDecoration(itemDecoration!!)
                binding.list.addItemDecoration(itemDecoration!!)
                // A new Flexbox manager on each bind lays the chips out left to right and wraps
                // them onto new rows.
                val layoutManager = FlexboxLayoutManager(binding.root.context)
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.justifyContent = JustifyContent.FLEX_START
                layoutManager.flexWrap = FlexWrap.WRAP
                binding.list.layoutManager = layoutManager
                val adapter = StringChipAdapter(data.famous_for, true)
                binding.list.adapter = adapter
                // A frozen RecyclerView drops touch events and scroll calls, so the nested chip
                // list cannot scroll or take taps on its own.
                binding.list.setLayoutFrozen(true)
            }
        }
    }

    /**
     * Always sends the restaurant source label, whatever sourceType is.
     */
    fun trackWriteReviewClick() {
        val trackingAttribs: HashMap<String, Any?> = HashMap()
        trackingAttribs["Source"] = fragment.getString(R.string.source_leaderboard_restaurant)
        TrackingUtils.Builder().setContext(fragment.context)
            .trackBasic(trackingAttribs, fragment.getString(R.string.event_write_a_review_clicked))
    }

    inner class FooterViewHolder(
        // provide a direct reference to each of the views within a data item
        private val binding: PagingFooterBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * While loading, loadingText is shown and rootLayout hidden. Otherwise, when both nextUrl
         * and a listener are set, rootLayout is shown and the listener is called at once, so the
         * next page is requested as soon as the footer binds. If neither case holds, the
         * visibilities stay as they were.
         */
        fun bind() {
            if (loading) {
                binding.rootLayout.visibility = View.GONE
                binding.loadingText.visibility = View.VISIBLE
            } else if (nextUrl != null && listener != null) {
                binding.loadingText.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
                listener?.onFooterClick(nextUrl!!)
            }
            // A tap on loadingText switches back to rootLayout and asks the listener for nextUrl
            // again.
            binding.loadingText.setOnClickListener { // click to load more...
                binding.loadingText.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
                if (nextUrl != null && listener != null) listener?.onFooterClick(nextUrl!!)
            }
        }

    }

    /**
     * key is the current nextUrl.
     */
    interface OnFooterClickListener {
        fun onFooterClick(key: String)
    }

    /**
     * Holder for view type 2, the compact card. It follows the same expand, rank and chip rules as
     * LeaderboardViewHolder, applied to its own views.
     */
    inner class CompactViewHolder(private val binding: LeaderboardServerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun collapseDetails() {
            binding.detailsGroup.visibility = View.GONE
            binding.divider.visibility = View.VISIBLE
            binding.scoreText.apply {
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
            }
            binding.streakText.apply {
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
            }
            binding.countText.apply {
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
            }
        }

        /**
         * divider shows only when both badgesRecycler and pointsText are hidden; the three text
         * views lose their one-line limit.
         */
        private fun expandDetails() {
            binding.detailsGroup.visibility = View.VISIBLE
            if (binding.badgesRecycler.visibility == View.GONE && binding.pointsText.visibility == View.GONE) {
                binding.divider.visibility = View.VISIBLE
            } else {
                binding.divider.visibility = View.GONE
            }
            binding.scoreText.apply {
                isSingleLine = false
                ellipsize = null
            }
            binding.streakText.apply {
                isSingleLine = false
                ellipsize = null
            }
            binding.countText.apply {
                isSingleLine = false
                ellipsize = null
            }
        }

        /**
         * Uses the same shared expandedPosition and toggle rule as the restaurant card.
         */
        private fun bindExpandToggle(data: LeaderboardListingData) {
            binding.cardView.setOnClickListener {
                if (bindingAdapterPosition == expandedPosition) {
                    expandedPosition = RecyclerView.NO_POSITION
                    collapseDetails()
                    dispatchExpandCollapse(false, data.restaurant_name, data.city_rank)
                } else {
                    val previous = expandedPosition
                    expandedPosition = bindingAdapterPosition
                    if (previous >= 0) notifyItemChanged(previous)
                    expandDetails()
                    dispatchExpandCollapse(true, data.restaurant_name, data.city_rank)
                }
            }
            // Compares bindingAdapterPosition here, where the restaurant card compares
            // layoutPosition.
            if (bindingAdapterPosition == expandedPosition) expandDetails() else collapseDetails()
        }

        /**
         * levelText gets horizontal centering with font padding for ranks above 99, and full
         * centering without it for lower ranks.
         */
        private fun bindRank(data: LeaderboardListingData) {
            if (data.city_rank > 99) {
                binding.levelText.gravity = Gravity.CENTER_HORIZONTAL
                binding.levelText.includeFontPadding = true
            } else {
                binding.levelText.gravity = Gravity.CENTER
                binding.levelText.includeFontPadding = false
            }
        }

        fun bind() {
            val data = items[bindingAdapterPosition]
            binding.setLeaderboardData(data)
            bindRank(data)
            bindExpandToggle(data)
            // Sends the same tracking attributes as the restaurant card's name tap, with the
            // Button value "View Restaurant", then opens the restaurant detail screen.
            binding.totalText.setOnClickListener {
                val trackingAttribs: HashMap<String, Any?> = HashMap()
                trackingAttribs["Rank"] = data.city_rank
                trackingAttribs["Ratings"] = data.rating
                trackingAttribs["Button"] = "View Restaurant"
                if (!StringUtils.isNullOrEmpty(data.server_name)) trackingAttribs["Server Name"] =
                    data.server_name
                if (!StringUtils.isNullOrEmpty(data.badge?.type)) trackingAttribs["Badge"] =
                    data.badge?.type!!
                if (!StringUtils.isNullOrEmpty(data.restaurant_action)) trackingAttribs["Restaurant ID"] =
                    data.restaurant_action!!
                if (!StringUtils.isNullOrEmpty(data.restaurant_name)) trackingAttribs["Restaurant Name"] =
                    data.restaurant_name!!
                trackRestaurantClick(trackingAttribs)
                val bundle = Bundle()
                bundle.putString("id", data.restaurant_action)
                bundle.putString("title", data.restaurant_name)
                fragment.openGenericFragment(
                    bundle,
                    GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT
                )
            }
            binding.pointsText.setDrawableClickListener { target ->
                if (target == TypefacedTextView.DrawableClickListener.DrawablePosition.RIGHT) {
                    val url = SharedPref.getLeaderboardLanding()
                    val bundle = Bundle()
                    bundle.putString("title", "Thank The Stars")
                    bundle.putString("url", url)
                    fragment.openGenericFragment(
                        bundle,
                        GenericActivity.AttachFragment.WEB_FRAGMENT
                    )
                }
            }
            if (data.famous_for == null || data.famous_for.size == 0) {
                binding.badgesRecycler.visibility = View.GONE
                binding.nameText.visibility = View.GONE
            } else {
                binding.badgesRecycler.visibility = View.VISIBLE
                binding.nameText.visibility = View.VISIBLE
                // Removing before adding keeps a rebound view from holding the shared decoration
                // twice.
                binding.badgesRecycler.removeItemDecoration(itemDecoration!!)
                binding.badgesRecycler.addItemDecoration(itemDecoration!!)
                val layoutManager = FlexboxLayoutManager(binding.root.context)
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.justifyContent = JustifyContent.FLEX_START
                layoutManager.flexWrap = FlexWrap.WRAP
                binding.badgesRecycler.layoutManager = layoutManager
                val adapter = StringChipAdapter(data.famous_for, true)
                binding.badgesRecycler.adapter = adapter
                binding.badgesRecycler.setLayoutFrozen(true)
            }
        }
    }

    companion object
}
