/*
 * Shows a user's bookings in a RecyclerView, with a paging footer row added only when the host is
 * a PastBookingFragment whose view model reports more pages. getItemCount and getItemViewType both
 * read the view model's currentpage and lastPage to decide whether a footer row of type 1 follows
 * the booking rows of type 3. Binding that footer asks the view model for the next page. The
 * results come back through setBookings or addBookings, which clear the error flag set by
 * showFooterError. Booking rows fill the data-binding layout, then set coupon, ID, status colour,
 * date and up to two action buttons that route through performButtonAction to actionListener.
 */
package com.seltafen.zenvovio.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.seltafen.zenvovio.adapter.BookingListingAdapter.ButtonActionListener
import com.seltafen.zenvovio.fragment.PastBookingFragment
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.TypefacedSpan
import com.renlato.R
import com.renlato.databinding.BookingInfoBinding
import com.renlato.databinding.PagingFooterBinding

/**
 * isPastBookings is passed both to each row's binding flag and to every next-page request.
 * fragment decides whether paging can happen at all.
 */
class BookingListAdapter(
    bookings: MutableList<Booking>?, private val context: Context,
    private var buttonClickListener: OnButtonClickListener?,
    private val fragment: Fragment?, private val isPastBookings: Boolean?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the upload, pay and review button actions. While it is null, button taps do
     * nothing.
     */
    var actionListener: ButtonActionListener? = null
    private var bookings: MutableList<Booking>? = null

    /**
     * Row-tap callback, fired from BookingViewHolder.onClick with the booking at the tapped
     * position.
     */
    fun interface OnButtonClickListener {
        fun onButtonClick(booking: Booking?, view: View)
    }

    fun setButtonClickListener(buttonClickListener: OnButtonClickListener?) {
        this.buttonClickListener = buttonClickListener
    }

    fun setButtonActionListener(listener: ButtonActionListener?) {
        actionListener = listener
    }

    /**
     * which is the button index (0 or 1). Actions map as: upload_bill to onUploadBillClicked,
     * pay_bill to onPayBillClicked, write_a_review to onWriteReviewClicked. Any other action, or
     * null buttons, does nothing.
     */
    private fun performButtonAction(booking: Booking, which: Int) {
        // which is 0 or 1 only. Each button handler is attached only after bind has seen at least
        // that many buttons.
        val action = booking.buttons?.get(which)?.button_action
        if ("upload_bill".equals(action, ignoreCase = true)) {
            actionListener?.onUploadBillClicked(booking)
        } else if ("pay_bill".equals(action, ignoreCase = true)) {
            actionListener?.onPayBillClicked(booking)
        } else if ("write_a_review".equals(action, ignoreCase = true)) {
            actionListener?.onWriteReviewClicked(booking)
        }
    }

    /**
     * True after showFooterError. The footer then shows a tappable retry text instead of starting
     * another load when it is bound. setBookings and addBookings clear it.
     */
    private var isLoading = false
    fun showFooterError() {
        isLoading = true
        // The footer is always the last row, so rebinding that row switches it into the retry
        // state.
        notifyItemChanged(itemCount - 1)
    }

    fun setBookings(bookings: MutableList<Booking>?) {
        isLoading = false
        this.bookings = bookings
        notifyDataSetChanged()
    }

    fun addBookings(bookings: List<Booking>) {
        isLoading = false
        // A list must already be set through the constructor or setBookings. New items are
        // appended to that same list object.
        this.bookings!!.addAll(bookings)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null or empty list shows no rows at all, not even a footer.
        if (bookings == null || bookings!!.size == 0) {
            return 0
        }
        if (fragment != null && fragment is PastBookingFragment) {
            // One extra row is added for the footer while pages remain. For example, 10 bookings
            // with currentpage 1 and lastPage 3 give 11 rows. A missing view model counts as page
            // 0 of 0, so no footer is added.
            if (fragment.viewModel?.currentpage ?: 0 < (fragment.viewModel?.lastPage ?: 0)) {
                return bookings!!.size + 1
            }
        }
        return bookings!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last row can be a footer. In the example above, position 10 is type 1 and
        // positions 0 to 9 are type 3.
        if (position == itemCount - 1) {
            if (fragment is PastBookingFragment) {
                val currentpage = fragment.viewModel?.currentpage ?: 0
                val lastPage = fragment.viewModel?.lastPage ?: 0
                if (currentpage < lastPage) {
                    return 1
                }
                if (bookings == null) {
                    return 1
                } else if (bookings!!.size == 0) {
                    return 1
                }
            }
        }
        // Type 3 is a booking row. With no bookings the default type is returned, but itemCount is
        // then 0 anyway.
        return if (bookings != null && bookings!!.size > 0) 3 else super.getItemViewType(position)
    }

    inner class LoadMoreViewHolder(var binding: PagingFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The loading text acts as the retry button shown after a failed page load.
            binding.loadingText.setOnClickListener({view ->
                this.loadNextPage(view)
            })
        }

        /**
         * Switches the footer from retry text back to the loading layout, then requests the next
         * page again, but only while currentpage is below lastPage.
         */
        private fun loadNextPage(view: View) {
            binding.loadingText.visibility = View.GONE
            binding.rootLayout.visibility = View.VISIBLE

            val fragment = fragment
            if (fragment is PastBookingFragment) {
                val currentpage = fragment.viewModel?.currentpage ?: 0
                val lastPage = fragment.viewModel?.lastPage ?: 0
                if (currentpage < lastPage) {
                    fragment.viewModel?.getIndividualBookings(
                        fragment.requireArguments(),
                        isPastBookings
                    )
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 3) {
            // The footer only ever follows the bookings, so a booking row's position is its index
            // in the list.
            val booking = bookings!![position]
            (holder as BookingViewHolder).bind(booking)
        } else if (getItemViewType(position) == 1) {
            // Binding the footer is what starts the next page load. After a failure, the user has
            // to tap the retry text instead, which stops a bind-triggered request loop.
            if (isLoading) {
                val binding = (holder as LoadMoreViewHolder).binding
                binding.rootLayout.visibility = View.GONE
                binding.loadingText.visibility = View.VISIBLE
            } else {
                // Type 1 is only returned when fragment is a PastBookingFragment, so this cast
                // holds.
                val fragment = fragment as PastBookingFragment
                (holder as LoadMoreViewHolder).binding.loadingText.visibility = View.GONE
                holder.binding.rootLayout.visibility = View.VISIBLE
                fragment.viewModel?.getIndividualBookings(fragment.requireArguments(), isPastBookings)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 3 gets the paging footer, which starts in its loading state.
        return if (viewType == 3) {
            val binding = DataBindingUtil.inflate<BookingInfoBinding>(
                LayoutInflater.from(parent.context), R.layout.booking_history_view, parent, false
            )
            BookingViewHolder(binding!!)
        } else {
            val binding = PagingFooterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            binding.rootLayout.visibility = View.VISIBLE
            binding.loadingText.visibility = View.GONE
            LoadMoreViewHolder(binding)
        }
    }

    inner class BookingViewHolder(private var binding: BookingInfoBinding) :
        RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {
        @SuppressLint("SetTextI18n")
        fun bind(booking: Booking) {
            binding.setBooking(booking)
            binding.setFlag(isPastBookings)
            binding.executePendingBindings()
            // Only the first code is shown in full. For example, codes A, B and C give "Coupon
            // code: A +2 more".
            if (booking.code != null && booking.code.size > 0) {
                var couponCodes = booking.code[0]
                if (booking.code.size > 1) {
                    val extraCouponsCount = booking.code.size - 1
                    couponCodes = "$couponCodes +$extraCouponsCount more"
                }
                val couponCodeText = "Coupon code: $couponCodes"
                binding.guestCountText.text = couponCodeText
            }
            // if refIds is available booking heading will be reference id otherwise ordinal id
            var bookingIdText: SpannableString
            // Uses refID when present and falls back to the numeric id.
            if (StringUtils.isNotNullOrEmpty(booking.refID)) {
                bookingIdText = SpannableString("Booking ID: " + booking.refID)
            } else {
                bookingIdText = SpannableString("Booking ID: " + booking.id)
            }
            // "Booking ID: " is 12 characters long, so the bold font covers only the ID itself.
            bookingIdText.setSpan(
                TypefacedSpan(
                    ResourcesCompat.getFont(
                        binding.root.context,
                        R.font.roboto_bold
                    )
                ), 12, bookingIdText.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.titleText.text = bookingIdText

            // setting booking status color
            if (!StringUtils.isNullOrEmpty(booking.state)) {
                // in state we get status of booking confirmed, not showed
                if ("confirmed".equals(booking.state, ignoreCase = true)
                    || "complete".equals(booking.state, ignoreCase = true)
                ) {
                    // The match ignores case. confirmed and complete are green, pending and
                    // waitlist yellow, WALKIN and WAITLISTED blue, cancelled and order-cancelled
                    // red, and no_show gray. Any other non-empty state is also green. When the
                    // state is empty, the colour is not set here.
                    binding.dateText.setTextColor(context.resources.getColor(R.color.green_bg))
                } else if ("pending".equals(booking.state, ignoreCase = true)
                    || "waitlist".equals(booking.state, ignoreCase = true)
                ) {
                    binding.dateText.setTextColor(context.resources.getColor(R.color.yellow_shade_3))
                } else if ("WALKIN".equals(booking.state, ignoreCase = true) || "WAITLISTED".equals(
                        booking.state,
                        ignoreCase = true
                    )
                ) {
                    binding.dateText.setTextColor(context.resources.getColor(R.color.blue_shade_10))
                } else if ("cancelled".equals(booking.state, ignoreCase = true)
                    || "order-cancelled".equals(booking.state, ignoreCase = true)
                ) {
                    binding.dateText.setTextColor(context.resources.getColor(R.color.red_shade_db0011))
                } else if ("no_show".equals(booking.state, ignoreCase = true)) {
                    binding.dateText.setTextColor(context.resources.getColor(R.color.gray_shade_10))
                } else {
                    binding.dateText.setTextColor(context.resources.getColor(R.color.green_bg))
                }
            }
            // The created date row is hidden when there is no date.
            if (StringUtils.isNullOrEmpty(booking.created_date)) {
                binding.footerText.visibility = View.GONE
            } else {
                binding.footerText.visibility = View.VISIBLE
                binding.footerText.text = booking.created_date
            }
            val buttons = booking.buttons
            // At most the first two buttons are shown. Each button's tap resolves its action by
            // index through performButtonAction.
            if (buttons != null && buttons.size > 0) {
                binding.buttonsLayout.visibility = View.VISIBLE
                binding.firstButton.visibility = View.VISIBLE
                binding.firstButton.text = buttons[0].button_text
                binding.firstButton.setOnClickListener({view-> onFirstButtonClick(booking, view)})
                if (buttons.size > 1) {
                    binding.secondButton.text = buttons[1].button_text
                    binding.secondButton.visibility = View.VISIBLE
                    binding.secondButton.setOnClickListener({view-> onSecondButtonClick(booking, view)})
                } else {
                    // INVISIBLE rather than GONE keeps the second slot's space, so the first
                    // button does not move.
                    binding.secondButton.visibility = View.INVISIBLE
                }
            } else {
                // With no buttons, the whole button area collapses.
                binding.firstButton.visibility = View.GONE
                binding.secondButton.visibility = View.GONE
                binding.buttonsLayout.visibility = View.GONE
            }
        }

        private fun onFirstButtonClick(booking: Booking, view: View) {
            performButtonAction(booking, 0)
        }

        private fun onSecondButtonClick(booking: Booking, view: View) {
            performButtonAction(booking, 1)
        }

        override fun onClick(view: View) {
            if (buttonClickListener != null) {
                // adapterPosition indexes bookings directly because the footer can only be the
                // last row.
                buttonClickListener!!.onButtonClick(bookings!![adapterPosition], view)
            }
        }

        init {
            // A tap on the whole row goes to buttonClickListener through onClick.
            binding.root.setOnClickListener(this)
        }
    }

    /**
     * The constructor's list is stored by reference, so addBookings appends into the caller's
     * list.
     */
    init {
        this.bookings = bookings
    }

    companion object {
        const val MAX_ITEMS = 8
    }
}
