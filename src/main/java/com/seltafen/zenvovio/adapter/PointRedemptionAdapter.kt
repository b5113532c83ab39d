/*
 * Drives a list of up to two section rows, "unlock" and "lock", plus an optional paging footer.
 * The caller fills each section's list and total through the set and append methods, and each of
 * those calls clears the loading flag and refreshes the whole list. Each section row builds a
 * nested two-column grid from its whole list. The footer, when bound while not loading, asks the
 * item listener to fetch the page for the stored token. markLoading then switches the footer to
 * its loading text until the next set or append call clears the flag.
 */
package com.seltafen.zenvovio.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.fragment.EazyPointsOffersFragment
import com.seltafen.zenvovio.model.EazyPointRedemptionModel
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.databinding.CommonClaimedItemsBinding
import com.renlato.databinding.PagingFooterBinding

@SuppressLint("NotifyDataSetChanged")
class PointRedemptionAdapter(
    private var items: ArrayList<String>?,
    private val context: Context,
    private val claimedOfferFragment: EazyPointsOffersFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A non-empty value adds the footer row and is handed to the item listener when the footer
     * binds.
     */
    private var nextPageToken: String? = null
    /**
     * True between markLoading and the next set or append call; it decides what the footer shows.
     */
    private var isLoading = false
    /**
     * Each list must be set through setLockedItems or setUnlockedItems before a row of that
     * section binds, or the lateinit access throws.
     */
    private lateinit var pointRedemptionModelLockedList: ArrayList<EazyPointRedemptionModel.Locked>
    private lateinit var pointRedemptionModelUnlockedList: ArrayList<EazyPointRedemptionModel.Unlocked>
    private lateinit var listener: OnStringActionListener
    private lateinit var reloadListener: OnReloadListener
    /**
     * Section totals shown in the subtitles. They are force-unwrapped at bind, so a null count
     * passed in throws then.
     */
    private var unlockedCount: Int? = 0
    private var lockedCount: Int? = 0
    /**
     * Only flips the flag and rebinds the last row, which is the footer while a token is set.
     */
    fun markLoading() {
        isLoading = true
        // refreshes the footer row
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Replaces any row list with the unlocked section first and the locked second. These strings
     * are the keys getItemViewType matches.
     */
    fun showLockTabs() {
        items = ArrayList()
        items!!.add("unlock")
        items!!.add("lock")
    }

    /**
     * count is the section total shown in the subtitle and can differ from the list size. The list
     * is replaced with a fresh copy.
     */
    fun setLockedItems(unlocked: List<EazyPointRedemptionModel.Locked>, count: Int) {
        isLoading = false
        this.lockedCount = count
        pointRedemptionModelLockedList = ArrayList()
        pointRedemptionModelLockedList.clear()
        pointRedemptionModelLockedList.addAll(unlocked)
        notifyDataSetChanged()
    }

    /**
     * Adds to the list set earlier; unlike appendUnlockedItems, the locked total is left
     * unchanged.
     */
    fun appendLockedItems(unlocked: List<EazyPointRedemptionModel.Locked>) {
        isLoading = false
        pointRedemptionModelLockedList.addAll(unlocked)
        notifyDataSetChanged()
    }

    fun setReloadListener(lis: OnReloadListener) {
        reloadListener = lis
    }

    fun setItemListener(lis: OnStringActionListener) {
        listener = lis
    }

    fun setNextPageToken(nextPageToken: String?) {
        this.nextPageToken = nextPageToken
    }

    fun setUnlockedItems(unlocked: List<EazyPointRedemptionModel.Unlocked>, count: Int?) {
        isLoading = false
        pointRedemptionModelUnlockedList = ArrayList()
        pointRedemptionModelUnlockedList.clear()
        pointRedemptionModelUnlockedList.addAll(unlocked)
        this.unlockedCount = count
        notifyDataSetChanged()
    }

    fun appendUnlockedItems(unlocked: List<EazyPointRedemptionModel.Unlocked>, count: Int?) {
        isLoading = false
        pointRedemptionModelUnlockedList.addAll(unlocked)
        this.unlockedCount = count
        notifyDataSetChanged()
    }

    /**
     * Rows plus one footer when a non-empty token is set. For example, two sections with token "t"
     * give 3, with a null or "" token give 2, and a null row list gives 0.
     */
    override fun getItemCount(): Int {
        return if (items == null) 0 else (if (StringUtils.isNullOrEmpty(nextPageToken)) items!!.size else items!!.size + 1)
    }

    /**
     * The last position is the footer (3) whenever the token is non-empty. Other rows map "unlock"
     * to 1, "lock" to 2 and anything else to -1, which onCreateViewHolder also turns into a
     * footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1 && !StringUtils.isNullOrEmpty(
                nextPageToken
            )
        ) {
            3
        } else when (items!![position]) {
            "unlock" -> 1
            "lock" -> 2
            else -> -1
        }
    }

    /**
     * Section holders receive their whole section list and total, not a single item; the footer
     * holder reads adapter state itself.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UnlockedViewHolder) {
            holder.bind(pointRedemptionModelUnlockedList, context, claimedOfferFragment, unlockedCount!!, reloadListener)
        } else if (holder is LockedViewHolder) {
            holder.bind(pointRedemptionModelLockedList, context, claimedOfferFragment, lockedCount!!)
        } else if (holder is FooterViewHolder) {
            holder.bindFooter()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> UnlockedViewHolder(
                CommonClaimedItemsBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            2 -> LockedViewHolder(
                CommonClaimedItemsBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> FooterViewHolder(
                PagingFooterBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }

    interface OnStringActionListener {
        fun onAction(data: String?)
    }

    interface OnReloadListener {
        fun onReload()
    }

    /**
     * Inner so it can read isLoading, nextPageToken and the item listener directly.
     */
    inner class FooterViewHolder(private val binding: PagingFooterBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bindFooter() {
            // While loading, only the loading text shows. With a token and no load running,
            // binding itself fires the next-page request, so bringing the footer into view starts
            // the fetch; setItemListener must have been called first.
            if (isLoading) {
                binding.rootLayout.visibility = View.GONE
                binding.loadingText.visibility = View.VISIBLE
            } else if (nextPageToken != null) {
                binding.loadingText.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
                listener.onAction(nextPageToken!!)
            }
            // Tapping the loading text switches back to the other layout and requests the token's
            // page again if a token is set.
            binding.loadingText.setOnClickListener {
                binding.loadingText.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
                if (nextPageToken != null) {
                    listener.onAction(nextPageToken!!)
                }
            }
        }

    }

    class LockedViewHolder(private val binding: CommonClaimedItemsBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(
            pointRedemptionModelLocked: ArrayList<EazyPointRedemptionModel.Locked>,
            context: Context,
            claimedOfferFragment: EazyPointsOffersFragment,
            i: Int
        ) {
            // The section shows only when its total is positive and its list has items. Otherwise
            // the title and grid are hidden, so a recycled row shows nothing stale.
            if (i > 0 && pointRedemptionModelLocked.isNotEmpty()) {
                binding.itemsList.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = "Locked ($i)"
                // A new adapter and two-column grid are created on every bind.
                val lockedPointsAdapter = LockedPointsAdapter(
                    pointRedemptionModelLocked,
                    context,
                    claimedOfferFragment
                )
                val gridLayoutManager = GridLayoutManager(context, 2)

                binding.itemsList.addItemDecoration(
                    SpacingItemDecoration(
                        DimensionUtils.dpToPx(
                            0f,
                            context
                        ), 0, DimensionUtils.dpToPx(
                            0f,
                            context
                        ), 0
                    )
                )
                binding.itemsList.layoutManager = gridLayoutManager
                binding.itemsList.adapter = lockedPointsAdapter
            } else {
                binding.itemsList.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
            }
        }

    }

    class UnlockedViewHolder(private val binding: CommonClaimedItemsBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(
            unlocked: ArrayList<EazyPointRedemptionModel.Unlocked>,
            context: Context,
            claimedOfferFragment: EazyPointsOffersFragment,
            i: Int,
            listener: OnReloadListener
        ) {
            // Same visibility rule as the locked section; here the reload listener is also passed
            // to RestaurantPointsAdapter.
            if (i > 0 && unlocked.isNotEmpty()) {
                binding.itemsList.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = "Unlocked for you ($i)"
                val restaurantPointsAdapter = RestaurantPointsAdapter(
                    unlocked,
                    context,
                    claimedOfferFragment,
                    listener
                )
                val gridLayoutManager = GridLayoutManager(context, 2)
                binding.itemsList.addItemDecoration(
                    SpacingItemDecoration(
                        DimensionUtils.dpToPx(
                            0f,
                            context
                        ), 0, DimensionUtils.dpToPx(
                            0f,
                            context
                        ), 0
                    )
                )
                binding.itemsList.layoutManager = gridLayoutManager
                binding.itemsList.adapter = restaurantPointsAdapter
            } else {
                binding.itemsList.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
            }
        }

    }

    companion object {
        const val MAX_VISIBLE_ITEMS = 8
    }
}
