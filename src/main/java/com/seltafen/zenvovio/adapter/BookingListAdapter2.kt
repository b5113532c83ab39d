/*
 * Builds one card per booking in the bookings list, showing the restaurant name, location name,
 * formatted date and time, guest count, image and an optional distance. onBindViewHolder passes
 * each booking to BookingViewHolder.bind, which fills every view from that booking. Tapping
 * addressText sends the booking id and the restaurant action URL to clickListener. The distance
 * compares the coordinates saved in SharedPref with the restaurant's and goes through
 * distanceText, which hides results that are too far away or can't be computed.
 */
package com.seltafen.zenvovio.adapter

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.PayEazyResponseData
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ItemRestPayeazyBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class BookingListAdapter2(
    val bookings: ArrayList<PayEazyResponseData.BookingDetail>,
    val clickListener: BookingClickListener
) : RecyclerView.Adapter<BookingListAdapter2.BookingViewHolder>() {

    interface BookingClickListener {
        fun onBookingAction(bookingId: String?, actionUrl: String?)
    }

    inner class BookingViewHolder(private val binding: ItemRestPayeazyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bookingDetail: PayEazyResponseData.BookingDetail) {
            if (bookings.size > 1) {
                // Cards are narrowed only when there is more than one booking. For example, a 1080
                // px wide display gives 972 px.
                binding.cardView.layoutParams.width = (AppUtils.getDisplayMetrics().widthPixels * 0.9f).toInt()
            }
            binding.offerText.text = bookingDetail.restaurant?.name ?: ""
            binding.cuisineText.text = bookingDetail.restaurant?.location?.name ?: ""
            // This one formatter first parses the stored string, then applyPattern changes it into
            // the two display formats.
            val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm aaa", Locale.US)
            // booking_date must match "yyyy-MM-dd hh:mm aaa"; otherwise null, empty or other
            // input leaves the date and time blank.
            val date = try {
                sdf.parse(bookingDetail.booking_date ?: "")
            } catch (e: ParseException) {
                null
            }
            var displayDate = ""
            var displayTime = ""
            if (date != null) {
                // date.date is the day of the month, and its ordinal suffix is quoted as literal
                // text. The doubled quote prints an apostrophe before the two-digit year.
                sdf.applyPattern("dd'" + DateTextFormatter.getOrdinalSuffix(date.date) + "' MMM''yy")
                displayDate = sdf.format(date)
                sdf.applyPattern("hh:mm aaa")
                displayTime = sdf.format(date)
            }
            // A pax of 1 or less uses the singular, so 0 shows "0 Guest".
            val guest = if (bookingDetail.pax > 1) " Guests" else " Guest"
            val paxValue = "${bookingDetail.pax}$guest"
            // The text is parsed as HTML with flag 0. When the date failed to parse, the
            // separators still appear around blank date and time parts.
            binding.nameText.text = HtmlCompat.fromHtml("$displayDate | $displayTime |</br> $paxValue", 0)

            // Load image
            Glide.with(binding.root.context)
                .load(bookingDetail.restaurant?.image ?: "")
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .into(binding.restaurantImage)

            // Booking click
            binding.addressText.setOnClickListener {
                // Both values may be null and are passed on unchanged.
                clickListener.onBookingAction(bookingDetail.booking_id, bookingDetail.restaurant?.action_url)
            }

            // Distance calculation
            if (!SharedPref.isLocationUpdatedManually() && !(bookingDetail.restaurant?.location?.latitude == 0.0 && bookingDetail.restaurant?.location?.longitude == 0.0)) {
                val location = Location("User Location")
                location.latitude = SharedPref.getLocationLat()
                location.longitude = SharedPref.getLocationLng()
                val restaurantLocation = Location("Restaurant Listing")
                restaurantLocation.latitude = bookingDetail.restaurant?.location?.latitude ?: 0.0
                restaurantLocation.longitude = bookingDetail.restaurant?.location?.longitude ?: 0.0
                val distanceText = distanceText(location, restaurantLocation)
                if (distanceText == null) {
                    // INVISIBLE keeps the view's space in the layout, so the card's layout does
                    // not shift.
                    binding.ratingText.visibility = View.INVISIBLE
                } else {
                    binding.ratingText.text = distanceText
                    binding.ratingText.visibility = View.VISIBLE
                }
            } else {
                binding.ratingText.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingViewHolder {
        val binding = ItemRestPayeazyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BookingViewHolder, position: Int) {
        holder.bind(bookings[position])
    }

    override fun getItemCount(): Int = bookings.size

    /**
     * Returns null for a missing location or a distance over 50 km. Because the check is negated,
     * a NaN distance also returns null.
     */
    fun distanceText(location: Location?, restaurantLocation: Location?): String? {
        if (location == null || restaurantLocation == null) return null
        val distanceKm = AppUtils.distanceKm(location, restaurantLocation)
        if (!(distanceKm <= 50.0)) return null
        return when {
            // Locale.US keeps a dot as the decimal mark. For example, 12.34 shows as "12.3 km",
            // while 0.4567 is truncated to "456 m".
            distanceKm >= 1 -> String.format(Locale.US, "%.1f", distanceKm) + " km"
            else -> "${(distanceKm * 1000).toInt()} m"
        }
    }
}
