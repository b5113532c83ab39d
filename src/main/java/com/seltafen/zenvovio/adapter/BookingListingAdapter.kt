/*
 * Shows booking sections as rows of a RecyclerView. Each row holds its own nested list of bookings
 * built by BookingListAdapter, and an empty-state card appears when the data is a single section
 * with no bookings. getItemCount, getItemViewType and onBindViewHolder agree on a one-slot shift:
 * the empty card takes position 0 and that section follows at position 1. A tap on a row either
 * opens a generic fragment with a query string rebuilt from the section's button_action, or, for a
 * single booking, opens the event status fragment or the booking detail activity.
 * mButtonActionListener, when set before rows are bound, is handed on to each nested adapter.
 */
package com.seltafen.zenvovio.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.fragment.BookingSectionsFragment
import com.seltafen.zenvovio.fragment.NewBookingDetailFragment
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.model.BookingListingData
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.itemdecoraters.LinearDividerDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renlato.R
import com.renlato.databinding.BaseEmptyStateBinding
import com.renlato.databinding.BookingSectionRowBinding

/**
 * noBookingsFlag true switches to event bookings: item taps open the event status fragment and the
 * empty state hides its action button.
 */
class BookingListingAdapter(
    frag: BookingSectionsFragment,
    bookings: ArrayList<BookingListingData>?,
    listingType: String?,
    noBookingsFlag: Boolean?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var bookings: ArrayList<BookingListingData>? = bookings
        private set
    var listingType: String? = listingType
        private set
    var noBookingsFlag: Boolean? = noBookingsFlag
        private set
    /**
     * requireContext runs at construction, so the fragment must already be attached; this same
     * context is later cast to Activity for inflating views and starting activities.
     */
    val context: Context = frag.requireContext()
    val fragment: BaseFragment = frag
    private val VIEW_TYPE_EMPTY: Int = 1
    private val VIEW_TYPE_ITEM: Int = 2
    /**
     * Optional: bind checks isInitialized before handing it to nested adapters, so rows bound
     * before setButtonActionListener is called get no listener.
     */
    lateinit var mButtonActionListener: ButtonActionListener
    /**
     * Shared by every empty-state holder of this adapter; it is false only until the first
     * bindEmptyState, which then uses the larger footer allowance.
     */
    private var hasLoaded: Boolean = false

    /**
     * Swaps in the caller's list instance and redraws every row.
     */
    fun updateBookings(list: java.util.ArrayList<BookingListingData>, noBookingsFlag: Boolean?) {
        this.noBookingsFlag = noBookingsFlag
        this.bookings = list
        notifyDataSetChanged()
    }

    fun setButtonActionListener(buttonActionListener: ButtonActionListener) {
        this.mButtonActionListener = buttonActionListener
    }

    /**
     * Adds one slot only when the data is a single section whose item list exists and is empty.
     * One empty section gives 2: the empty card at 0 and the section row at 1. Any other shape
     * maps positions one-to-one, and a null list gives 0.
     */
    override fun getItemCount(): Int {
        val data = bookings ?: return 0

        return if (data.size == 1 && data[0].item != null && data[0].item?.size == 0) {
            data.size + 1
        } else {
            data.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // bookings is non-null here because a null list yields a count of 0, so no position is
        // ever requested. A null item list makes item?.size == 0 false, so such a section never
        // counts as empty here.
        return if (bookings!!.size == 1 && position == 0 && bookings!![0].item?.size == 0) VIEW_TYPE_EMPTY else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = bookings ?: return

        if (getItemViewType(position) == VIEW_TYPE_EMPTY) {
            (holder as EmptyStateViewHolder).bindEmptyState()
        } else {
            val vHolder = holder as BookingSectionViewHolder
            // When the empty card holds slot 0, data.size is one less than itemCount and the index
            // shifts back, so position 1 binds data[0].
            vHolder.bind(data[if (data.size == itemCount) position else position - 1])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {

        return if (viewType == VIEW_TYPE_EMPTY) {
            val binding = BaseEmptyStateBinding.inflate(
                (context as Activity).layoutInflater,
                parent,
                false
            )
            EmptyStateViewHolder(binding)
        } else {
            val binding = BookingSectionRowBinding.inflate(
                (context as Activity).layoutInflater,
                parent,
                false
            )
            BookingSectionViewHolder(binding)
        }
    }

    /**
     * Callbacks for the per-booking buttons; this adapter never calls them itself and only
     * forwards the instance to each nested BookingListAdapter.
     */
    interface ButtonActionListener {
        fun onUploadBillClicked(booking: Booking)
        fun onPayBillClicked(booking: Booking)
        fun onWriteReviewClicked(booking: Booking)
    }

    inner class BookingSectionViewHolder(val binding: BookingSectionRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The Glide target of the icon load this holder currently owns, kept so that a recycled
         * holder can cancel it before showing another section.
         */
        private var iconTarget: CustomTarget<Bitmap>? = null

        /**
         * Prepending "?" lets UrlQuerySanitizer parse the raw button_action as a query string. The
         * parsed pairs go through Utils.parseFilters and Utils.buildQueryString, and the result,
         * together with the listing type, section title and event flag, opens the past-booking
         * fragment. listPosition indexes bookings directly, so it must already be corrected for
         * the empty-card slot.
         */
        private fun onPastButtonClick(listPosition: Int, view: View) {
            val actionUrl = StringBuilder()

            actionUrl.append("?").append(bookings?.get(listPosition)?.button_action)

            val sanitizer = UrlQuerySanitizer(actionUrl.toString())

            val parameterList = sanitizer.parameterList

            val mFilters = Utils.parseFilters(parameterList)

            val actionUrlBuilder = Utils.buildQueryString(parameterList, mFilters)

            val args = Bundle()
            args.putString("url", actionUrlBuilder)
            args.putString("type", listingType)
            args.putString("title", bookings?.get(listPosition)?.title)
            args.putBoolean("is_event_list", noBookingsFlag == true)

            fragment.openGenericFragment(
                args,
                GenericActivity.AttachFragment.PAST_BOOKING_FRAGMENT
            )
        }

        /**
         * Builds the same arguments and opens the same fragment as onPastButtonClick, but it is
         * wired to the subtitle of a section without bookings rather than to the title button.
         */
        private fun onDetailButtonClick(listPosition: Int, view: View) {
            val actionUrl = StringBuilder()

            actionUrl.append("?").append(bookings?.get(listPosition)?.button_action)

            val sanitizer = UrlQuerySanitizer(actionUrl.toString())

            val parameterList = sanitizer.parameterList

            val mFilters = Utils.parseFilters(parameterList)

            val actionUrlBuilder = Utils.buildQueryString(parameterList, mFilters)

            val args = Bundle()
            args.putString("url", actionUrlBuilder)
            args.putString("type", listingType)
            args.putString("title", bookings?.get(listPosition)?.title)
            args.putBoolean("is_event_list", noBookingsFlag == true)

            fragment.openGenericFragment(
                args,
                GenericActivity.AttachFragment.PAST_BOOKING_FRAGMENT
            )
        }

        /**
         * Event bookings open the status fragment keyed by refID, or by "0" when that is null.
         * Other bookings start BookingDetailActivity, whose extras name NewBookingDetailFragment
         * as the fragment to host, with type 2. The festive flag is false for a null booking.
         */
        private fun onBookingItemClick(booking: Booking?, view: View) {
            AppLog.logInfo("AllBookingFragment", booking?.id.toString() + "")
            if (noBookingsFlag == true) {
                val args = Bundle()
                args.putString("transaction_details", booking?.refID ?: "0")
                fragment.openGenericFragment(
                    args,
                    GenericActivity.AttachFragment.EVENT_BOOKING_STATUS_FRAGMENT
                )
            } else {
                val args = Bundle()
                args.putString("restaurantName", booking?.restaurant_name)
                args.putString("actionUrl", booking?.action_url)
                args.putString("id", booking?.id.toString() + "")
                args.putInt("type", 2)
                args.putBoolean("OVERRIDE_BACK", false)
                args.putBoolean("MAIN_ACTIVITY_CALL", true)
                args.putBoolean("is_festive_mode", booking?.festiveMode == true)
                args.putString(
                    "fragment",
                    NewBookingDetailFragment::class.java.name
                )
                val intent = Intent(
                    context,
                    BookingDetailActivity::class.java
                )
                intent.putExtras(args)

                context.startActivity(intent)
            }
        }

        fun bind(obj: BookingListingData) {
            // Applies the same one-slot correction as onBindViewHolder, using the holder's current
            // adapter position; the click lambdas below capture this value.
            val dataPos =
                if (bookings != null && bookings!!.size == itemCount) bindingAdapterPosition else bindingAdapterPosition - 1

            // A section with bookings shows the nested list and, when button_action is set, a
            // title button. A section with a null or empty list instead makes the subtitle itself
            // clickable.
            if (obj.item != null && obj.item?.size!! > 0) {

                binding.bottomDivider.visibility = View.VISIBLE
                binding.recyclerList.visibility = View.VISIBLE

                // Drops any subtitle listener left from an earlier bind of this recycled holder to
                // an empty section.
                binding.subtitleText.setOnClickListener(null)

                if (StringUtils.isEmpty(obj.button_action)) {
                    binding.titleText.visibility = View.GONE
                    binding.divider.visibility = View.GONE

                } else {
                    binding.divider.visibility = View.VISIBLE
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = obj.button_text

                    binding.titleText.setOnClickListener {

                        onPastButtonClick(dataPos, it)

                    }
                }

                binding.recyclerList.layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                // Holders are reused, so the divider is added only on the first bind; otherwise
                // one decoration would stack up per bind.
                if (binding.recyclerList.itemDecorationCount == 0) {
                    binding.recyclerList.addItemDecoration(
                        LinearDividerDecoration(
                            context,
                            R.drawable.booking_item_divider,
                            false, true
                        )

                    )

                }
                // A new nested adapter is built on every bind, and its item taps are routed back
                // to onBookingItemClick.
                binding.recyclerList.adapter = BookingListAdapter(obj.item, context,
                    { bookingData, view ->
                        onBookingItemClick(
                            bookingData,
                            view
                        )
                    }, null, noBookingsFlag).apply {
                    if (this@BookingListingAdapter::mButtonActionListener.isInitialized) {
                        this.setButtonActionListener(this@BookingListingAdapter.mButtonActionListener)
                    }
                }


            } else {

                binding.subtitleText.setOnClickListener {
                    onDetailButtonClick(dataPos, it)
                }


                binding.bottomDivider.visibility = View.GONE
                binding.recyclerList.visibility = View.GONE
                binding.divider.visibility = View.GONE
                binding.titleText.visibility = View.GONE
            }

            binding.subtitleText.text = obj.title
            // Cancels the icon load started for the previous section and removes its drawables, so
            // a late result cannot land on this row.
            iconTarget?.let { Glide.with(context).clear(it) }
            iconTarget = null
            binding.subtitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

            if (!StringUtils.isEmpty(obj.title_icon)) {

                iconTarget = Glide.with(context)
                    .asBitmap()
                    .load(obj.title_icon)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .dontAnimate()
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {

                            // The icon is scaled to the text height and keeps its aspect ratio. A
                            // text size of 42 px and a 200x100 bitmap give a ratio of 2.0 and an
                            // 84x42 drawable.
                            val size = binding.subtitleText.textSize.toInt()
                            val aspectRatio = resource.width.toFloat() / resource.height
                            val d = BitmapDrawable(
                                context.resources,
                                Bitmap.createScaledBitmap(
                                    resource,
                                    (size * aspectRatio).toInt(),
                                    size,
                                    true
                                )
                            )
                            // Only sections without bookings, the ones whose subtitle is
                            // clickable, get the trailing arrow.
                            if (obj.item != null && obj.item?.size != 0) {
                                binding.subtitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    d,
                                    null,
                                    null,
                                    null
                                )
                            } else {
                                binding.subtitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    d,
                                    null,
                                    context.getDrawable(R.drawable.arrow),
                                    null
                                )

                            }
                        }

                        // Left empty: bind resets the compound drawables itself before starting
                        // each new load.
                        override fun onLoadCleared(placeholder: Drawable?) {}

                    })
            }

        }


    }

    inner class EmptyStateViewHolder(private val binding: BaseEmptyStateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Stretches the empty content to fill the fragment: root height minus the footer allowance
         * in px minus the footer's measured height. For example, 1800 - 135 (45 dp at density 3) -
         * 200 gives 1465 px. It is skipped when the fragment has no context or its activity is
         * finishing. The cast holds because the constructor only accepts a
         * BookingSectionsFragment.
         */
        private fun adjustEmptyHeight(footerHeightDp: Float) {
            if (null != this@BookingListingAdapter.fragment.context) {
                val activity = this@BookingListingAdapter.fragment.context as Activity
                if (!activity.isFinishing) {
                    val layoutParams = binding.contentView.layoutParams
                    layoutParams.height = ((this@BookingListingAdapter.fragment as BookingSectionsFragment).binding.root.height
                            - DimensionUtils.dpToPx(footerHeightDp, activity)
                            - binding.footerView.measuredHeight)
                    binding.contentView.layoutParams = layoutParams
                }
            }
        }

        /**
         * Forwards the tap to the fragment's toolbar action button, so both buttons start the same
         * action.
         */
        private fun onEmptyClick(view: View) {
            if (this@BookingListingAdapter.fragment is BookingSectionsFragment) {
                this@BookingListingAdapter.fragment.binding.toolbarInclude.actionButton.callOnClick()
            }
        }

        fun bindEmptyState() {
            // Uses 100 dp on the first empty bind and 45 dp on later ones, because hasLoaded is
            // set below and never reset.
            val footerHeightDp = if (this@BookingListingAdapter.hasLoaded) 45f else 100f
            if ("coupon_listing" == this@BookingListingAdapter.listingType) {
                binding.setEmptyState(true)
            }
            binding.footerView.visibility = View.VISIBLE
            binding.placeholderView.visibility = View.VISIBLE
            val params = binding.emptyParentLayout.layoutParams as LinearLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            binding.emptyParentLayout.layoutParams = params
            // Posted so it runs after layout, when footerView has a measured height.
            binding.footerView.post { adjustEmptyHeight(footerHeightDp) }
            this@BookingListingAdapter.hasLoaded = true
            binding.actionButton.setOnClickListener { view: View -> onEmptyClick(view) }
            // Event listings show no action button; otherwise the message depends on whether the
            // listing holds coupons.
            if (noBookingsFlag == true) {
                binding.actionButton.visibility = View.GONE
                binding.messageText.text = "No bookings found."
            } else {
                binding.actionButton.visibility = View.VISIBLE
                binding.messageText.text =
                    if ("coupon_listing" == this@BookingListingAdapter.listingType) "No active coupon available." else "No upcoming booking or order available."
            }
        }
    }
}
