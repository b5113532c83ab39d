/*
 * Holds state for a booking status screen: a loading flag that starts false, a booking state that
 * starts at DetailEvent.Loading, and booking id and status strings that are only stored and read
 * back. loadBookingStatus creates a fresh EventBookingStatusTask on every call and returns that
 * task's LiveData, so each call yields a new holder that only receives its own request's result.
 */
package com.seltafen.zenvovio.events.bookingstatus.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seltafen.zenvovio.events.DetailEvent;
import com.seltafen.zenvovio.events.bookingstatus.task.EventBookingStatusTask;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BookingStatusViewModel extends ViewModel {
    private String bookingId;
    private EventBookingStatusTask statusTask;
    private final MutableStateFlow<Boolean> isLoading = StateFlowKt.MutableStateFlow(false);
    private final MutableStateFlow<DetailEvent> bookingState;
    private String bookingStatus;

    public BookingStatusViewModel() {
        this.bookingState = StateFlowKt.MutableStateFlow(DetailEvent.Loading.INSTANCE);
    }

    public final String getBookingId() {
        return this.bookingId;
    }

    public final MutableStateFlow<DetailEvent> getBookingState() {
        return this.bookingState;
    }

    public final String getBookingStatus() {
        return this.bookingStatus;
    }

    public final MutableStateFlow<Boolean> isLoading() {
        return this.isLoading;
    }

    public final void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public final void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    /**
     * The id argument goes straight to the request; it does not update the bookingId field, and
     * the previous task is replaced.
     */
    public final MutableLiveData loadBookingStatus(String bookingId) {
        this.statusTask = new EventBookingStatusTask();
        return this.statusTask.fetchBookingStatus(bookingId);
    }
}
