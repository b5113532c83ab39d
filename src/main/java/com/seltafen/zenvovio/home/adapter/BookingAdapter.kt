/*
 * Binds booking records to cards in a RecyclerView: the adapter holds the list and one listener,
 * and each holder lays out one card. setBookings refills the list in place and rebinds every row,
 * while removeBooking drops a single row. On bind, the holder sizes the card from the total
 * booking count and picks one of three layouts: a booking with a reference, a booking to resume,
 * or a booking with a status. It then loads the image and wires two tap targets to the listener.
 * The listener is handed over at bind time, so rows bound before setOnItemClickListener keep a
 * null listener until they are rebound.
 */
package com.seltafen.zenvovio.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.HomeBookingDetailsSnackbarBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The list given to the constructor is kept by reference, and setBookings and removeBooking change
 * it in place.
 */
class BookingAdapter(private var bookings: ArrayList<Booking>?) :
    RecyclerView.Adapter<BookingAdapter.BookingViewHolder>() {

    private var selectedPosition = -1
    private var onItemClickListener: BookingAdapterListener? = null

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun setOnItemClickListener(mOnItemClickListener: BookingAdapterListener) {
        this.onItemClickListener = mOnItemClickListener
    }

    /**
     * The elements of data are copied into the adapter's own list, so later changes to data do not
     * reach the adapter until this is called again.
     */
    fun setBookings(data: ArrayList<Booking>) {
        if (bookings == null) {
            bookings = ArrayList()
        }
        bookings?.clear()
        bookings?.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Drops the row at position from this adapter's own list and announces the removal.
     */
    fun removeBooking(position: Int) {
        // position must lie in 0 until itemCount. Taps read bindingAdapterPosition when they
        // happen, so rows that shift after a removal still report their new index.
        bookings?.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int {
        return bookings?.size ?: 0
    }

    override fun onBindViewHolder(holder: BookingViewHolder, position: Int) {
        // The full count goes to the holder so that card width can depend on whether more than one
        // booking is shown.
        val item = bookings?.get(position)
        item?.let {
            holder.bind(
                it,
                onItemClickListener,
                bookings?.size
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = HomeBookingDetailsSnackbarBinding.inflate(inflater, parent, false)
        return BookingViewHolder(binding)
    }

    class BookingViewHolder(private val binding: HomeBookingDetailsSnackbarBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            booking: Booking,
            onItemClickListener: BookingAdapterListener?,
            size: Int?,
        ) {
            // Cards are narrower when several bookings are shown side by side
            val lp: ViewGroup.LayoutParams = binding.root.layoutParams
            // For example, on a 1080 px wide screen with two or more bookings, 1080 × 0.87 =
            // 939.6, which truncates to 939 px; with one booking the card fills its parent.
            lp.width = if ((size ?: 0) > 1) (AppUtils.getDisplayMetrics().widthPixels * 0.87).toInt() else ViewGroup.LayoutParams.MATCH_PARENT
            binding.root.layoutParams = lp

            val params = binding.cardView.layoutParams as ConstraintLayout.LayoutParams
            // The card view's share of the constraint width also changes with the count: 18% with
            // several bookings, 17% with one or none.
            params.matchConstraintPercentWidth = if ((size ?: 0) > 1) 0.18f else 0.17f
            binding.cardView.layoutParams = params

            // Branch order matters: a non-empty refID takes the reference layout even when type is
            // "Resume". Anything else falls to the status layout.
            when {
                StringUtils.isNotNullOrEmpty(booking.refID) -> {
                    bindDateText(booking)
                    // Only a pax of exactly 1 gives the singular form; 0 and larger counts read
                    // "Tickets".
                    binding.titleText.text = if (booking.pax == 1) "${booking.pax} Ticket " else "${booking.pax} Tickets "
                    binding.titleText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray_shade_666666))
                    binding.actionText.text = "Booking for ${booking.restaurant_name}"
                    binding.actionText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.caret_right_outline_bold,
                        0
                    )
                    binding.dateText.visibility = View.GONE
                    binding.timeText.visibility = View.GONE
                    binding.messageText.visibility = View.VISIBLE
                    binding.titleText.visibility = View.VISIBLE
                }
                // The resume card shows a fixed label and removes the trailing caret, so no date
                // parsing or status colour is applied.
                booking.type != null && booking.type == "Resume" -> {
                    binding.dateText.visibility = View.VISIBLE
                    binding.titleText.visibility = View.INVISIBLE
                    binding.messageText.visibility = View.INVISIBLE
                    binding.timeText.visibility = View.VISIBLE
                    binding.timeText.text = "Resume your booking"
                    binding.actionText.text = booking.restaurant_name
                    binding.actionText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
                else -> {
                    // In the status layout, setStatusColor supplies the title text and its colour.
                    bindDateText(booking)
                    setStatusColor(booking)
                    binding.messageText.visibility = View.VISIBLE
                    binding.dateText.visibility = View.GONE
                    binding.titleText.visibility = View.VISIBLE
                    binding.timeText.visibility = View.GONE
                    binding.actionText.text = "Booking at ${booking.restaurant_name}"
                    binding.actionText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.caret_right_outline_bold,
                        0
                    )
                }
            }

            // If the image fails to load, the placeholder drawable is shown instead.
            Glide.with(binding.root.context)
                .load(booking.image)
                .centerCrop()
                .error(R.drawable.placeholder)
                .into(binding.rightIcon)

            // The two callbacks take the same values in opposite order: booking then position for
            // onBookingAction, position then booking for onBookingClicked.
            binding.root.setOnClickListener {
                onItemClickListener?.onBookingAction(booking, bindingAdapterPosition)
            }
            binding.leftIcon.setOnClickListener {
                onItemClickListener?.onBookingClicked(bindingAdapterPosition, booking)
            }
        }

        private fun setStatusColor(booking: Booking) {
            val context = binding.root.context
            // With a null state, the title's text and colour are left as they were from the
            // previous bind of this recycled view.
            val state = booking.state ?: return
            binding.titleText.text = booking.text + " "
            // Matching ignores case because of lowercase(), so "Pending" and "PENDING" both map to
            // the yellow shade. Any unlisted state gets color_07b373.
            val colorResId = when (state.lowercase()) {
                "walkin", "pending", "waitlisted", "waitlist" -> R.color.yellow_shade_bf6900
                "order-cancelled", "cancelled" -> R.color.red_shade4
                "no_show" -> R.color.gray_shade_10
                else -> R.color.color_07b373
            }
            // The colour is applied only when the root view has a context.
            if (context != null) {
                binding.titleText.setTextColor(ContextCompat.getColor(context, colorResId))
            }
        }

        private fun bindDateText(booking: Booking) {
            val localeUS = Locale.US
            // The input is read as a 12-hour clock with an AM/PM marker. A null dining_date
            // becomes "", which fails to parse and lands in the catch.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm aaa", localeUS)
            try {
                val date = dateFormat.parse(booking.dining_date ?: "")
                val timestamp = date?.time ?: 0L
                // The same formatter is reused with a new pattern for output, so a parsed 19:30
                // prints as "7:30 PM".
                dateFormat.applyPattern("h:mm aaa")
                val time = date?.let { dateFormat.format(it) }
                val sdf = SimpleDateFormat("dd MMM", localeUS)
                val calendar1 = Calendar.getInstance()
                val calendar2 = Calendar.getInstance()
                date?.let { calendar2.time = it }


                // The difference compares only the day-of-year of now and the booking. For
                // example, booking day 45 against today's day 44 gives 1, and the text becomes " •
                // Tomorrow, 7:30 PM".
                val diff = calendar2.get(Calendar.DAY_OF_YEAR) - calendar1.get(Calendar.DAY_OF_YEAR)
                when {
                    diff == -1 -> binding.messageText.text = HtmlCompat.fromHtml(" &#8226 Yesterday, $time", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    diff == 0 -> binding.messageText.text = HtmlCompat.fromHtml(" &#8226 Today, $time", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    diff == 1 -> binding.messageText.text = HtmlCompat.fromHtml(" &#8226 Tomorrow, $time",  HtmlCompat.FROM_HTML_MODE_LEGACY)
                    else -> binding.messageText.text =HtmlCompat.fromHtml( " &#8226 ${sdf.format(Date(timestamp))}, $time",
                     HtmlCompat.FROM_HTML_MODE_LEGACY )
                }

            } catch (e: Exception) {
                // On a parse failure only a debug line is logged, and messageText keeps whatever
                // text it had before.
                AppLog.logDebug(
                    BookingViewHolder::class.java.simpleName,
                    e.message
                )
            }
        }
    }
}
