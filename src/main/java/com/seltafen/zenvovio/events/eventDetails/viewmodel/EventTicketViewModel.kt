/*
 * Keeps the state of the ticket-picking flow for one event: the loaded dates and slots, the chosen
 * date and slot, how many of each ticket are wanted, and a message that can be hidden. Date and
 * slot loads are forwarded to lazily built tasks, and the exposed flows are written outside this
 * class. Index, message and ticket-selection state use Compose state, so composables that read
 * them recompose on change, while slot and count data sit in StateFlows. When slot data arrives,
 * setSlotData fixes the currency and selectFirstAvailableSlot picks a default slot, only once
 * until resetSelection.
 */
package com.seltafen.zenvovio.events.eventDetails.viewmodel

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.events.eventDetails.model.EventDateData
import com.seltafen.zenvovio.events.eventDetails.model.EventSlotData
import com.seltafen.zenvovio.events.eventDetails.model.SlotData
import com.seltafen.zenvovio.events.eventDetails.model.Ticket
import com.seltafen.zenvovio.events.eventDetails.task.EventDateTask
import com.seltafen.zenvovio.events.eventDetails.task.EventSlotsTask
import com.seltafen.zenvovio.util.StringUtils
import kotlinx.coroutines.flow.MutableStateFlow

class EventTicketViewModel : ViewModel() {

    private val dateTaskLazy = lazy { newDateTask() }
    private fun dateTask(): EventDateTask = dateTaskLazy.value
    private fun newDateTask(): EventDateTask = EventDateTask()

    private val slotsTaskLazy = lazy { newSlotsTask() }
    private fun slotsTask(): EventSlotsTask = slotsTaskLazy.value
    private fun newSlotsTask(): EventSlotsTask = EventSlotsTask()

    /**
     * Both start as Loading and are never written in this class.
     */
    private var dateFlow = MutableStateFlow<DetailEvent>(DetailEvent.Loading)
    fun getDateFlow(): MutableStateFlow<DetailEvent> = dateFlow

    private var slotFlow = MutableStateFlow<DetailEvent>(DetailEvent.Loading)
    fun getSlotFlow(): MutableStateFlow<DetailEvent> = slotFlow

    private var eventTitle: String? = null
    fun setEventTitle(title: String?) {
        eventTitle = title
    }
    fun getEventTitle(): String? = eventTitle

    private var currency = ""
    fun getCurrency(): String = currency

    fun loadDates(eventId: String?) = dateTask().fetchDates(eventId)
    fun loadSlots(eventDateId: String?) = slotsTask().fetchSlots(eventDateId)

    /**
     * Compose state, so a composable that reads getDateIndex recomposes when setDateIndex changes
     * it. It starts at 0.
     */
    private val dateIndexState = mutableIntStateOf(0)
    fun getDateIndex(): Int = dateIndexState.intValue
    fun setDateIndex(index: Int) {
        dateIndexState.intValue = index
    }

    private val slotIndexState = mutableIntStateOf(0)
    fun getSlotIndex(): Int = slotIndexState.intValue
    fun setSlotIndex(index: Int) {
        slotIndexState.intValue = index
    }

    private val selectedSlotFlow = MutableStateFlow<EventSlotData?>(null)
    fun getSelectedSlotFlow(): MutableStateFlow<EventSlotData?> = selectedSlotFlow

    /**
     * The chosen slot. It is null until a slot is picked or auto-selected, and resetSelection sets
     * it back to null.
     */
    private var selectedSlot = MutableStateFlow<SlotData?>(null)
    fun getSelectedSlot(): MutableStateFlow<SlotData?> = selectedSlot

    private var ticketCounts = MutableStateFlow<Map<Ticket, Int>>(emptyMap())
    fun getTicketCounts(): MutableStateFlow<Map<Ticket, Int>> = ticketCounts

    /**
     * A plain field, not observable state, so changing it does not by itself trigger a
     * recomposition.
     */
    private var slotSelected = false
    fun getSlotSelected(): Boolean = slotSelected
    fun setSlotSelected(selected: Boolean) {
        slotSelected = selected
    }

    private val messageState = mutableStateOf("")
    fun getMessage(): String = messageState.value
    private fun setMessage(msg: String) {
        messageState.value = msg
    }

    private val messageVisibleState = mutableStateOf(false)
    fun isMessageVisible(): Boolean = messageVisibleState.value
    private fun setMessageVisible(visible: Boolean) {
        messageVisibleState.value = visible
    }

    fun hideMessage() {
        setMessageVisible(false)
    }

    fun showMessage(message: String) {
        setMessage(message)
        setMessageVisible(true)
    }

    private val ticketSelections = mutableStateMapOf<String, Boolean>()
    fun getTicketSelections(): SnapshotStateMap<String, Boolean> = ticketSelections

    /**
     * An id that was never toggled counts as not selected.
     */
    fun isTicketSelected(ticketId: String): Boolean = ticketSelections[ticketId] ?: false

    /**
     * The first toggle of an unknown id stores true. Toggling "A" twice leaves it false but still
     * present in the map.
     */
    fun toggleTicketSelection(ticketId: String) {
        val selected = ticketSelections[ticketId] ?: false
        ticketSelections[ticketId] = !selected
    }

    fun selectFirstAvailableSlot(slotData: EventSlotData?) {
        // Runs once per selection cycle. mAutoSelected blocks later calls until resetSelection
        // clears it, so a slot the user chose is not overwritten when slot data is delivered
        // again. The flag is set even when no slot was available.
        if (!mAutoSelected && slotData != null) {
            // The check soldOut == false skips both null and true. For slots [sold out, available,
            // available] the index is 1. A null list, or no available slot, leaves index null, so
            // the current index and slot stay unchanged.
            val index = slotData.slotList?.indexOfFirst { it.soldOut == false }
                ?.takeIf { it != -1 }

            index?.let {
                setSlotIndex(it)
                selectedSlot.value = slotData.slotList?.get(it)
            }

            mAutoSelected = true
        }
    }

    fun hasAvailableDate(eventDateData: EventDateData?): Boolean {
        // Only an explicit soldOut of false counts. Null data, a null list and an empty list all
        // give false.
        return eventDateData?.dateList?.any { it.soldOut == false } ?: false
    }

    fun hasAvailableSlot(eventSlotData: EventSlotData?): Boolean {
        return eventSlotData?.slotList?.any { it.soldOut == false } ?: false
    }

    /**
     * Also allows auto-selection again. The date index, the message and slotSelected are left as
     * they are.
     */
    fun resetSelection() {
        mAutoSelected = false
        setSlotIndex(0)
        ticketCounts.value = emptyMap()
        ticketSelections.clear()
        selectedSlot.value = null
    }

    /** Stores the slot data and takes the currency from the first ticket of the first available slot. */
    fun setSlotData(slotData: EventSlotData?) {
        selectedSlotFlow.value = slotData
        val firstAvailableSlot = slotData?.slotList?.firstOrNull { it.soldOut == false }
        // Falls back to an empty currency when no slot is available, or when the first ticket of
        // that slot has no price or currency.
        currency = firstAvailableSlot?.tickets?.firstOrNull()?.price?.currency ?: ""
    }

    fun formatPrice(amount: Double, currency: String): String {
        // The currency is written before the formatted amount and is also passed to formatAmount.
        return currency + StringUtils.formatAmount(amount.toString(), currency)
    }

    /** Returns the totals of the selected tickets as (original price total, price total). */
    fun calculateTotals(ticketCounts: Map<Ticket, Int>?): Pair<Double, Double> {
        // A null price field counts as 0.0. For example, A (price 100, original 120, count 2) and
        // B (price 50, no original, count 1) give (240.0, 250.0). A null map gives (0.0, 0.0).
        val originalTotal = ticketCounts?.entries?.sumOf { (ticket, count) ->
            (ticket.price?.originalPrice ?: 0.0) * count
        }
        val total = ticketCounts?.entries?.sumOf { (ticket, count) ->
            (ticket.price?.price ?: 0.0) * count
        }
        return Pair(originalTotal ?: 0.0, total ?: 0.0)
    }

    /**
     * Guards selectFirstAvailableSlot. It is set by that method and cleared only by
     * resetSelection.
     */
    private var mAutoSelected: Boolean = false
}
