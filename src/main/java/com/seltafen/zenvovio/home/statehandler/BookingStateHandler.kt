/*
 * Decides how each booking is shown relative to its dining time, and orders booking lists for
 * display. Dining times travel as "yyyy-MM-dd hh:mm a" text: formatSlotTime builds that text, and
 * bookingStateAt and parseDiningDateMillis read it back as millis. filterAndOrderBookings
 * classifies each booking with bookingStateAt and puts the active ones first, sorted by distance
 * and then creation time. prependResumeBooking adds a resume booking saved in SharedPref until its
 * dining time has passed. The class keeps no state, and each call creates fresh formatters.
 */
package com.seltafen.zenvovio.home.statehandler

import android.location.Location
import android.net.Uri
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.util.SharedPref
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.comparisons.compareBy

class BookingStateHandler {

    /**
     * Location.distanceBetween writes metres into result[0]; dividing by 1000 gives kilometres, so
     * the 0.5 threshold used below means 500 m.
     */
    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val result = FloatArray(1)
        Location.distanceBetween(lat1, lon1, lat2, lon2, result)
        return result[0] / 1000.0
    }

    /**
     * Keeps only the hour and minute of timeText on the given day and zeroes the seconds; for
     * example "19:30:45" gives that day at "07:30 PM". Any parse failure returns "".
     */
    private fun combineDateAndTime(date: Date, timeText: String): String {
        return try {
            val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
            val parsedTime = timeFormat.parse(timeText) ?: return ""
            val timeCal = Calendar.getInstance().apply { setTime(parsedTime) }
            val combined = Calendar.getInstance().apply {
                setTime(date)
                set(Calendar.HOUR_OF_DAY, timeCal.get(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE))
                set(Calendar.SECOND, 0)
            }
            SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US).format(combined.time)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Reads creation timestamps in 24-hour "yyyy-MM-dd HH:mm:ss" form; a null parse result or an
     * exception gives 0, so such bookings sort as the oldest.
     */
    private fun parseDateTimeMillis(dateTimeString: String): Long {
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateTimeString)?.time ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * Bookings without parseable lat and long are dropped here. Those within 0.5 km come first,
     * then the rest. Inside each group the newest creation time leads, and a null creation time
     * sorts last, because descending order puts null keys after all values.
     */
    private fun sortByDistanceAndTime(
        bookings: List<Booking>,
        fromLat: Double,
        fromLng: Double
    ): List<Booking> {
        val bookingsWithDistance = bookings.mapNotNull { booking ->
            val bLat = booking.lat?.toDoubleOrNull()
            val bLng = booking.`long`?.toDoubleOrNull()
            if (bLat != null && bLng != null) {
                Pair(booking, distanceKm(fromLat, fromLng, bLat, bLng))
            } else null
        }
        val nearby = bookingsWithDistance.filter { it.second <= 0.5 }
        val faraway = bookingsWithDistance.filter { it.second > 0.5 }
        val sortedNearby = nearby.sortedByDescending { pair ->
            pair.first.bookingCreatedAt?.let { parseDateTimeMillis(it) }
        }
        val sortedFaraway = faraway.sortedByDescending { pair ->
            pair.first.bookingCreatedAt?.let { parseDateTimeMillis(it) }
        }
        return (sortedNearby + sortedFaraway).map { it.first }
    }

    /**
     * Windows are measured from the parsed dining time T and the end E = T + diffHours. With T at
     * 19:00 and diffHours 2: before 17:00 gives the snack-bar state, 17:00 to 18:30 inactive CTA,
     * 18:30 to 20:50 active CTA, 20:50 to 21:00 active CTA with timer, and after that expired.
     * Branch order matters: from 17:00 on, a booking without isPayeazy gets
     * FULL_VIEW_NOT_A_PAYEAZY at any time. A null or unparseable dining_date returns NO_BOOKING.
     */
    fun bookingStateAt(booking: Booking, atMillis: Long = System.currentTimeMillis()): BookingState {
        val formatter = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US)
        formatter.timeZone = TimeZone.getDefault()
        val bookingTimeMillis = try {
            booking.dining_date?.let { formatter.parse(it)?.time }
        } catch (e: Exception) {
            null
        } ?: return BookingState.NO_BOOKING

        val bookingEndMillis = bookingTimeMillis + booking.diffHours * 60 * 60 * 1000L
        val fullViewStart = bookingTimeMillis - 2 * 60 * 60 * 1000L
        val timerStart = bookingEndMillis - 10 * 60 * 1000L
        val ctaEnd = bookingTimeMillis - 30 * 60 * 1000L

        return when {
            atMillis < fullViewStart -> BookingState.BOOKING_SNACK_BAR_VIEW
            !booking.isPayeazy -> BookingState.FULL_VIEW_NOT_A_PAYEAZY
            atMillis >= fullViewStart && atMillis < ctaEnd -> BookingState.FULL_VIEW_INACTIVE_CTA
            atMillis >= ctaEnd && atMillis < timerStart -> BookingState.FULL_VIEW_ACTIVE_CTA
            atMillis >= timerStart && atMillis < bookingEndMillis -> BookingState.FULL_VIEW_ACTIVE_CTA_AND_TIMER
            atMillis > bookingTimeMillis -> BookingState.EXPIRED
            else -> BookingState.NO_BOOKING
        }
    }

    /**
     * dateText must have the "EEE MMM dd HH:mm:ss z yyyy" shape that java.util.Date.toString
     * produces. The day is taken from it, and the hour and minute from selectedSlot.
     */
    fun formatSlotTime(dateText: String?, selectedSlot: String): String {
        if (dateText.isNullOrEmpty()) return ""
        return try {
            val dateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US)
            val parsedDate = dateFormat.parse(dateText) ?: return ""
            combineDateAndTime(parsedDate, selectedSlot)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Parses in the default time zone, as bookingStateAt does. Null, unparseable or failing input
     * returns 0, so callers treat such dates as long past.
     */
    fun parseDiningDateMillis(diningDate: String?): Long {
        return try {
            val formatter = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US)
            diningDate?.let { formatter.parse(it)?.time } ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * Always returns a new list and leaves existing untouched. A saved resume booking whose dining
     * time is before now, or can't be parsed, is deleted from SharedPref; otherwise it is inserted
     * at index 0.
     */
    fun prependResumeBooking(existing: ArrayList<Booking>?): ArrayList<Booking> {
        val result = ArrayList<Booking>()
        if (!existing.isNullOrEmpty()) result.addAll(existing)

        val resumeBooking = SharedPref.getResumeBookingData() ?: return result

        val currentTimeMillis = System.currentTimeMillis()
        if (parseDiningDateMillis(resumeBooking.dining_date) < currentTimeMillis) {
            SharedPref.removeKey("RESUME_BOOKING_DATA")
        } else {
            result.add(0, resumeBooking)
        }
        return result
    }

    /**
     * A booking is active when its state at atMillis is FULL_VIEW_ACTIVE_CTA or
     * FULL_VIEW_ACTIVE_CTA_AND_TIMER. sortByDistanceAndTime drops active bookings that lack
     * coordinates, so their ids are missing from activeIds and they land in remaining instead of
     * being lost.
     */
    fun filterAndOrderBookings(
        allBookings: ArrayList<Booking>,
        fromLat: Double,
        fromLng: Double,
        atMillis: Long = System.currentTimeMillis()
    ): ArrayList<Booking> {
        val activeBookings = allBookings.filter { booking ->
            val state = bookingStateAt(booking, atMillis)
            state == BookingState.FULL_VIEW_ACTIVE_CTA || state == BookingState.FULL_VIEW_ACTIVE_CTA_AND_TIMER
        }
        val sortedActive = sortByDistanceAndTime(activeBookings, fromLat, fromLng)

        // Matching is by id: any booking that shares an id with a sorted active one is left out of
        // remaining, so duplicate ids can shorten the result.
        val activeIds = sortedActive.map { it.id }.toSet()
        val remaining = allBookings.filter { it.id !in activeIds }
        // Remaining bookings, newest first by creation time
        val sortedRemaining = ArrayList(remaining.sortedByDescending { b ->
            b.bookingCreatedAt?.let { parseDateTimeMillis(it) }
        })

        return ArrayList(sortedActive + sortedRemaining)
    }

    /**
     * Orders by dining time ascending, and uses creation time ascending only to break ties.
     * Unparseable values become 0 and come first, and a null creation time sorts before any value.
     */
    fun sortBookingsByCreation(bookings: ArrayList<Booking>): ArrayList<Booking> {
        return ArrayList(bookings.sortedWith(compareBy<Booking>(
            { b -> parseDiningDateMillis(b.dining_date) },
            { b -> b.bookingCreatedAt?.let { parseDateTimeMillis(it) } }
        )))
    }

    /**
     * Existing query parameters are removed and replaced by date, time and pax. The date is
     * re-derived from dining-date text. If that text won't parse, the millis are 0, and the date
     * becomes the epoch day in the default zone rather than "".
     */
    fun buildBookingUrl(originalUrl: String, dateString: String, pax: Int, time: String): String {
        val dateMillis = parseDiningDateMillis(dateString)
        val formattedDate = try {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateMillis)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        return Uri.parse(originalUrl).buildUpon()
            .clearQuery()
            .appendQueryParameter("date", formattedDate)
            .appendQueryParameter("time", time)
            .appendQueryParameter("pax", pax.toString())
            .build()
            .toString()
    }

    /**
     * This keeps the existing query and appends rating, unlike buildBookingUrl, so a URL that
     * already has a rating ends up with two rating parameters.
     */
    fun buildRatingUrl(originalUrl: String, rating: Int): String {
        return Uri.parse(originalUrl).buildUpon()
            .appendQueryParameter("rating", rating.toString())
            .build()
            .toString()
    }
}
