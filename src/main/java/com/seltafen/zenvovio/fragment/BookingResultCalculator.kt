/*
 * Decides, off the main thread, what the home booking section shows and returns three values. The
 * first is the completed-transaction list, or null when it is empty. The second is the ordered
 * bookings to display. The third says whether any booking is within two hours, which selects
 * location-based ordering instead of creation order.
 */
package com.seltafen.zenvovio.fragment

import com.seltafen.zenvovio.home.statehandler.BookingStateHandler
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.model.HomeBookingData
import com.seltafen.zenvovio.util.SharedPref

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BookingResultCalculator(private val response: HomeBookingData) {

    fun compute(): Triple<Collection<*>?, ArrayList<Booking>?, Boolean> {
        var listOfCompletedTransaction: Collection<*>? = response.recentCompletedTransactions
        var mListOfUpcomingBookings: ArrayList<Booking>? = null

        if (listOfCompletedTransaction.isNullOrEmpty()) {
            listOfCompletedTransaction = null
        }

        val bookings = response.bookings ?: ArrayList()
        var fullView = false

        // With no bookings and no events there is nothing to order. If only events exist, any()
        // below is false and the else branch merges them in.
        if (bookings.isEmpty() && response.upcomingEvents.isNullOrEmpty()) {
            return Triple(listOfCompletedTransaction, null, false)
        }

        val currentMillis = Calendar.getInstance().timeInMillis
        val dateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US)

        // A booking counts as upcoming when its dining time is less than two hours away
        // (unparseable or missing dates count as now)
        val hasUpcoming = bookings.any {
            val diningDateMillis = it.dining_date?.let { d ->
                try {
                    dateFormat.parse(d)?.time
                } catch (e: Exception) {
                    null
                }
            } ?: currentMillis
            // Example: a dining time 90 minutes ahead gives 5,400,000 ms, which is under the
            // 7,200,000 ms limit, so it counts as upcoming. Past times give negative values and
            // count too.
            diningDateMillis - currentMillis < (2 * 60 * 60 * 1000L)
        }

        if (hasUpcoming) {
            fullView = true
            mListOfUpcomingBookings = BookingStateHandler().filterAndOrderBookings(
                bookings,
                SharedPref.getLocationLat(),
                SharedPref.getLocationLng()
            )
        } else {
            // When response.bookings is non-null, this adds the events to that same list, not to a
            // copy.
            bookings.addAll(response.upcomingEvents ?: listOf())
            mListOfUpcomingBookings = BookingStateHandler().sortBookingsByCreation(bookings)
        }

        return Triple(listOfCompletedTransaction, mListOfUpcomingBookings, fullView)
    }
}
