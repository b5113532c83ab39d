/*
 * Holds screen state for deal lists, along with the price arithmetic and date grouping those
 * screens use. Loading is tracked with Compose state. Deals, grouped quantities, the coupon header
 * and offer lists live in public MutableStateFlows that callers write directly. Network fetching
 * goes to a fresh CNYDealsTask on every call. The grouping helper runs on Dispatchers.Default,
 * buckets deals by formatted date, orders the buckets by time and moves sold-out deals to the end
 * of each bucket.
 */
package com.seltafen.zenvovio.restaurantdetail.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.task.CNYDealsTask
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import com.seltafen.zenvovio.restaurantdetail.model.CustomerRecommendedOffers
import com.seltafen.zenvovio.restaurantdetail.model.HeaderAssetsData

class CNYViewModel : ViewModel() {

    var selectedDate: String = ""

    /**
     * Because this is Compose state, composables that read isLoading recompose when setLoading
     * changes it.
     */
    private val loadingState = mutableStateOf(false)

    val isLoading: Boolean
        get() = loadingState.value

    // Function to set loading state
    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    var dealsFlow = MutableStateFlow<DetailEvent>(DetailEvent.Loading)
    /**
     * Maps each selected deal to its quantity, the same shape calculateTotals takes.
     */
    var groupedDealsFlow = MutableStateFlow<Map<NewDealInfo, Int>>(emptyMap())
    var couponFlow = MutableStateFlow<HeaderAssetsData?>(null)
    var offerList = MutableStateFlow<ArrayList<CustomerRecommendedOffers>?>(null)

    fun fetchCnyDeals(
        dealTypes: String, date: String, time: String, pax: String, requestScreen: String,
        isCnyWidgets: Boolean,
        resCode: String
    ): MutableLiveData<*> {
        // A new CNYDealsTask is built for every call, and its LiveData is returned unchanged.
        return CNYDealsTask().fetchCnyDeals(
            dealTypes,
            date,
            time,
            pax,
            requestScreen,
            isCnyWidgets,
            resCode
        )

    }

    fun formatPrice(price: Double, currency: String): String {
        return currency + StringUtils.formatAmount(price.toString(), currency)
    }

    fun calculateTotals(
        itemList: Map<NewDealInfo, Int>?
    ): Pair<Double, Double> {
        // Sums price times quantity over the entries. A deal with no offer or price counts as 0.0,
        // and a null map yields (0.0, 0.0). For example, A (actual 20, price 15, qty 2) and B
        // (actual 10, price 8, qty 1) give (50.0, 38.0).
        var totalActualPrice = itemList?.entries?.sumOf { (offer, quantity) ->
            val actualPrice = (offer.restaurant_offer?.price?.actual_price ?: 0.0)
            actualPrice * quantity
        }

        var totalPrice = itemList?.entries?.sumOf { (offer, quantity) ->
            val price = (offer.restaurant_offer?.price?.price ?: 0.0)
            price * quantity
        }
        return Pair(totalActualPrice ?: 0.0, totalPrice ?: 0.0)

    }


    suspend fun groupDealsBySmartDateAsync(dealList: List<NewDealInfo>): Map<String, List<NewDealInfo>> =
        withContext(Dispatchers.Default) {
            // Step 1: Group deals using parsed dates
            val groupedMap = mutableMapOf<String, MutableSet<NewDealInfo>>()
            val dateToTimestampMap = mutableMapOf<String, Long>()

            // Slots with a null start are skipped. A deal with slots on several dates joins each
            // date's group, and the set keeps it once per date. When two slots share a formatted
            // date, the later slot's timestamp replaces the earlier one.
            dealList.forEach { deal ->
                deal.date_slot_epoch?.forEach { epochDate ->
                    epochDate.start?.let { dateString ->
                        val (formattedDate, timestamp) = DateTextFormatter.formatDateAndMillis(dateString)
                        groupedMap.getOrPut(formattedDate) { mutableSetOf() }
                            .add(deal)
                        dateToTimestampMap[formattedDate] = timestamp
                    }
                }
            }

            // Step 2: Order the dates by their timestamps
            val sortedKeys =
                dateToTimestampMap.entries
                    .sortedBy { it.value }
                    .map { it.key }

            // The sorted keys are exactly groupedMap's keys, and the result keeps their time
            // order. isSoldOut is true only when the coupon max is exactly 0, and a missing max
            // counts as available. The stable sort puts sold-out deals last. Because the flag is
            // written on shared deal objects, a deal that appears under several dates gets the
            // same flag in each.
            return@withContext sortedKeys.associateWith { groupedMap[it]?.toList().orEmpty() }
                .mapValues { entry ->
                    // Step 3: Flag deals and sort them
                    entry.value
                        .onEach { deal ->
                            deal.isSoldOut = (deal.restaurant_offer?.coupon_availability?.max ?: -1) == 0
                        }
                        .sortedBy { it.isSoldOut }
                }
        }

    fun resetGroupedDeals(){
        // Collectors see this only if the previous map was not already empty, since StateFlow
        // skips equal values.
        groupedDealsFlow.value = hashMapOf()
    }
}
