/*
 * Applies a home booking response to the explore screen. BookingResultCalculator sorts and
 * classifies the bookings on the IO dispatcher, then the results are written into the fragment's
 * view model and the activity's explore view model on the caller's context. process must run in a
 * main-thread coroutine, because LiveData.setValue is called directly once withContext returns.
 */
package com.seltafen.zenvovio.fragment

import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.home.statehandler.BookingStateHandler
import com.seltafen.zenvovio.model.HomeBookingData
import com.seltafen.zenvovio.model.RecentCompletedTransaction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookingResponseProcessor(
    private val response: HomeBookingData,
    private val fragment: ExplorePagerFragment
) {

    suspend fun process() {
        val result = withContext(Dispatchers.IO) {
            BookingResultCalculator(response).compute()
        }

        val (listOfCompletedTransactions, mListOfUpcomingBookings, containsUpcomingBooking) = result

        if (!response.upcomingEvents.isNullOrEmpty()) {
            val bookings = BookingStateHandler().sortBookingsByCreation(response.upcomingEvents)
            (fragment.activity as? MainActivity)
                ?.exploreViewModel
                ?.upcomingEventLiveData
                ?.setValue(bookings)
        }

        listOfCompletedTransactions?.let { list ->
            @Suppress("UNCHECKED_CAST")
            fragment.mViewModel.ratingList = list as ArrayList<RecentCompletedTransaction>
        }
        fragment.mViewModel.isBookingFullView = containsUpcomingBooking

        mListOfUpcomingBookings?.let { bookingList ->
            fragment.mViewModel.setBookingLivedata(bookingList, response.mainTitle ?: "")
        }

        // The fetched flag is set before the hub data is posted, so observers of
        // hubRestaurantLiveData already see the booking call as finished.
        fragment.mViewModel.isBookingApiFetched = true
        fragment.mViewModel.hubRestaurantLiveData?.postValue(
            Pair(true, fragment.mViewModel.nearByRestaurantHubData))
    }
}
