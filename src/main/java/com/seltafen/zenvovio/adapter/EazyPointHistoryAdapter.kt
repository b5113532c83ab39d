/*
 * Shows a paged list of point-history entries, each of which can expand into a nested list of its
 * bookings, with a footer row that asks for the next page. The fragment feeds pages through
 * replaceItems and appendItems and sets the next page token. The footer row exists only while that
 * token is non-empty. Binding the footer while not loading calls the listener's onLoadMore with
 * the token, so the footer scrolling into view requests the next page. startLoadMore switches the
 * footer to its loading text, and the next replace or append clears that flag. selectedPosition
 * records the expanded row, and each item rebind compares it with the row's layout position.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.EazyPointHistoryData
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.EazyPointHistoryItemsBinding
import com.renlato.databinding.PagingFooterBinding

/**
 * items may be null; the count treats null as empty, and replaceItems or appendItems create the
 * list on first use.
 */
class EazyPointHistoryAdapter(
    private val context: Context,
    private var items: ArrayList<EazyPointHistoryData>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null or empty token means there are no more pages, so no footer row is counted.
     */
    private var nextPageToken: String? = null
    /**
     * Set by startLoadMore and cleared by replaceItems and appendItems; bindFooter reads it to
     * choose between showing the loading text and requesting the next page.
     */
    private var loading: Boolean = false
    private var listingListener: OnListingActionListener? = null
    /**
     * Adapter position of the expanded row, or -1 when no row is expanded.
     */
    private var selectedPosition = -1

    /** The history's total row count from the page info, set by the fragment. */
    var totalCount = 0

    // One extra footer row is shown while a next page is available.
    override fun getItemCount() =
        if ((items == null) || (items!!.size == 0)) 0 else if (StringUtils.isEmpty(
                nextPageToken
            )
        ) items!!.size else items!!.size + 1

    /**
     * Only the last position can be the footer, and only while a token exists; with 10 items and a
     * token the count is 11, so position 10 is the footer.
     */
    override fun getItemViewType(position: Int) =
        if (position == itemCount - 1 && !StringUtils.isEmpty(nextPageToken)) {
            TYPE_FOOTER
        } else {
            TYPE_ITEM
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            bind(holder, position)
        } else if (holder is FooterViewHolder) {
            holder.bindFooter()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM) {
            val binding: EazyPointHistoryItemsBinding =
                EazyPointHistoryItemsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ItemViewHolder(binding)
        } else {
            val binding: PagingFooterBinding =
                PagingFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            // A new footer starts with rootLayout shown and loadingText hidden; bindFooter swaps
            // them while loading.
            binding.rootLayout.visibility = View.VISIBLE
            binding.loadingText.visibility = View.GONE
            FooterViewHolder(binding)
        }
    }

    private fun bind(holder: ItemViewHolder, position: Int) {
        // The footer position goes to FooterViewHolder, so position here always indexes a real
        // item.
        holder.bindItem(context, (items!![position]))
    }

    fun startLoadMore() {
        loading = true
        // The last row is the footer when a token exists, so rebinding it shows the loading state.
        notifyItemChanged(itemCount - 1)
    }

    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2
    }

    /**
     * The list is cleared and refilled in place, followed by a full refresh.
     */
    fun replaceItems(data: List<EazyPointHistoryData>) {
        if (items == null) {
            items = arrayListOf()
        }
        items?.clear()
        items?.addAll(data)
        notifyDataSetChanged()
        loading = false
    }

    fun setListingListener(listingListener: OnListingActionListener) {
        this.listingListener = listingListener
    }

    fun setNextPageToken(token: String?) {
        nextPageToken = token
    }

    fun notifyLoadingAt(position: Int) {
        if (items != null && !items!!.isEmpty()) {
            // Only the footer position, which equals the item count, reports loading to the
            // listener.
            if (items!!.size == position) {
                listingListener?.onLoadingChanged(true)
            }
        }
    }

    fun appendItems(data: List<EazyPointHistoryData>) {
        if (items == null) {
            items = arrayListOf()
        }
        items?.addAll(data)
        // The inserted range starts at the old size; with 20 existing and 10 new items, 10 rows
        // are inserted from position 20.
        notifyItemRangeInserted(items!!.size - data.size, data.size)
        loading = false
    }

    inner class ItemViewHolder(private val binding: EazyPointHistoryItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun collapseBookings(mBinding: EazyPointHistoryItemsBinding, context: Context) {
            mBinding.detailsGroup.visibility = View.GONE
            mBinding.icon.isSelected = false
            mBinding.icon.setImageResource(R.drawable.ic_close)
        }

        /**
         * Each expand builds a fresh nested adapter over the current bookings list.
         */
        private fun expandBookings(
            mBinding: EazyPointHistoryItemsBinding,
            context: Context,
            bookings: ArrayList<EazyPointHistoryData.EazyBooking>
        ) {
            val adapter = EazyPointHistoryAdapter2(context, bookings)
            binding.historyList.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.historyList.adapter = adapter
            mBinding.detailsGroup.visibility = View.VISIBLE
            mBinding.icon.isSelected = true
            mBinding.icon.setImageResource(R.drawable.ic_open)
        }

        fun bindItem(context: Context, data: EazyPointHistoryData) {
            // Each text is rendered through Html.fromHtml and hidden when empty, so a recycled row
            // does not keep the previous entry's text.
            if (!StringUtils.isEmpty(data.title)) {
                binding.statusText.visibility = View.VISIBLE
                binding.statusText.text = Html.fromHtml(data.title)
            } else {
                binding.statusText.visibility = View.GONE
            }

            if (!StringUtils.isEmpty(data.subTitle)) {
                binding.pointsText.visibility = View.VISIBLE
                binding.pointsText.text = Html.fromHtml(data.subTitle)
            } else {
                binding.pointsText.visibility = View.GONE
            }

            if (!StringUtils.isEmpty(data.date)) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = Html.fromHtml(data.date)
            } else {
                binding.titleText.visibility = View.GONE
            }

            if (!StringUtils.isEmpty(data.type)) {
                // The type is compared ignoring case; for a redeem entry with 50 points the text
                // reads "-50", and for earn it reads "50".
                if (data.type.equals("earn", true)) {
                    binding.dateText.text = "" + data.points
                    binding.dateText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_eazy_points_earned,
                        0
                    )
                } else if (data.type.equals("redeem", true)) {
                    binding.dateText.text = "-" + data.points
                    binding.dateText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_eazy_points_lost,
                        0
                    )
                }
            }

            // With no bookings and no redemption type the row cannot expand, so its click handler
            // is removed and the icon and divider are hidden.
            if ((data.booking?.size
                    ?: 0) <= 0 && !StringUtils.isNotEmpty(data.type_redemption)
            ) {
                binding.rootLayout.setOnClickListener(null)
                binding.icon.visibility = View.GONE
                binding.divider.visibility = View.GONE
            } else {
                binding.icon.visibility = View.VISIBLE
                // A redemption is shown as one more booking entry, labelled like "(50 Card
                // Points)", with a type such as "redeem_card". A rebind does not add it again.
                if (StringUtils.isNotEmpty(data.type_redemption)) {
                    if (data.booking == null) {
                        data.booking = arrayListOf()
                    }
                    val redemption = EazyPointHistoryData.EazyBooking(
                        data.type_redemption,
                        "(${data.points} Card Points)",
                        data.type + "_card",
                        null,
                        null,
                        null
                    )
                    if (!data.booking!!.contains(redemption)) {
                        data.booking!!.add(redemption)
                    }
                }

                // Only the row whose layout position equals selectedPosition binds expanded; every
                // other expandable row binds collapsed.
                if (selectedPosition >= 0) {
                    if (layoutPosition == selectedPosition) {
                        expandBookings(binding, context, data.booking!!)
                    } else {
                        collapseBookings(binding, context)
                    }
                } else {
                    collapseBookings(binding, context)
                }
                // Expanding stores this row's position and rebinds the previously selected row so
                // that it collapses; collapsing resets the selection to -1.
                binding.rootLayout.setOnClickListener {
                    if (binding.icon.isSelected) {
                        collapseBookings(binding, context)
                        selectedPosition = -1
                    } else {
                        expandBookings(binding, context, data.booking!!)
                        val previousPosition = selectedPosition
                        selectedPosition = adapterPosition
                        notifyItemChanged(previousPosition)
                    }
                }
            }
        }
    }

    interface OnListingActionListener {
        /**
         * Receives the adapter's nextPageToken.
         */
        fun onLoadMore(nextUrl: String)
        fun onLoadingChanged(loading: Boolean)
    }

    inner class FooterViewHolder(private val binding: PagingFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * While loading, the footer shows only its loading text; otherwise binding it requests the
         * next page directly. Tapping the loading text restores the footer layout and requests the
         * page again.
         */
        fun bindFooter() {
            if (loading) {
                binding.rootLayout.visibility = View.GONE
                binding.loadingText.visibility = View.VISIBLE
            } else {
                if (nextPageToken != null) {
                    listingListener?.onLoadingChanged(false)
                    listingListener?.onLoadMore(nextPageToken!!)
                }
            }

            binding.loadingText.setOnClickListener {
                binding.loadingText.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
                if (nextPageToken != null) {
                    listingListener?.onLoadingChanged(false)
                    listingListener?.onLoadMore(nextPageToken!!)
                }
            }
        }
    }

}
