/*
 * Holds the state and helpers behind a coupon screen. It computes each coupon's discount for a
 * bill amount, checks each coupon against its minimum transaction, sorts the coupons, and splits
 * them into applied, recommended, applicable and inapplicable sections with header rows. It also
 * filters and searches coupon lists, builds analytics maps, and sends apply requests through
 * ApplyCouponTask as LiveData. The sorts read savingAmount, so the discount amounts set beforehand
 * by applyDiscountAmounts or applyCouponDiscount decide the order. payEazyData,
 * bookingSelectedData and primeSelectedData choose which coupon counts as applied, and
 * primeSelectedData also changes the flat-discount result. prepareCouponListForRecyclerView writes
 * appliedCoupon, categoryCouponMap and the applicable list for later reads.
 */
package com.seltafen.zenvovio.coupon.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.seltafen.zenvovio.coupon.model.Coupon
import com.seltafen.zenvovio.coupon.model.CouponResponseData
import com.seltafen.zenvovio.coupon.model.Discount
import com.seltafen.zenvovio.events.checkout.model.EventCheckoutData
import com.seltafen.zenvovio.model.BookingSelectedData
import com.seltafen.zenvovio.model.PayEazyData
import com.seltafen.zenvovio.model.PrimeSelectedData
import com.seltafen.zenvovio.task.ApplyCouponTask
import java.util.Locale
import kotlin.math.floor

class ApplyCouponViewModel : ViewModel() {

    /**
     * Passed to the ApplyCouponTask built by each of the four request methods.
     */
    private var sourceId = 0
    var eventCheckoutData: EventCheckoutData? = null

    /**
     * Written by prepareCouponListForRecyclerView as the first sorted coupon whose isApplied was
     * set. It is null when no coupon code matches the selected deal.
     */
    var appliedCoupon: Coupon? = null
        private set

    var isAutoApplyEnabled = false
    /**
     * Rebuilt on each prepareCouponListForRecyclerView call. It holds at most three coupons under
     * "Recommended" and three under "Applicable".
     */
    val categoryCouponMap = HashMap<String, List<Coupon>>()
    /**
     * Cached result of countEligibleCoupons. Zero means no cached value.
     */
    private var couponCount = 0
    /**
     * The retyped applicable section from the last prepareCouponListForRecyclerView call, returned
     * by getCouponListing. It stays null until that method runs.
     */
    private var applicableCoupons: ArrayList<Coupon>? = null
    fun getCouponListing(): ArrayList<Coupon>? = applicableCoupons
    var eventFilterList: ArrayList<Coupon>? = null
    /**
     * Checked in the order payEazyData, bookingSelectedData, primeSelectedData to find the applied
     * coupon code. The first non-null one wins even if a later one is also set.
     */
    var payEazyData: PayEazyData? = null
    var primeSelectedData: PrimeSelectedData? = null
    var bookingSelectedData: BookingSelectedData? = null

    /**
     * Call this when the coupon list or total changes so that countEligibleCoupons recomputes
     * instead of returning the old count.
     */
    fun resetCouponCount() {
        couponCount = 0
    }

    // Filters coupons to the "recommended" set based on suggestion flag, min-transaction, visibility and priority.
    fun prepareRecommendedCoupons(
        coupons: List<Coupon>,
        limit: Int,
        total: Double?
    ): List<Coupon> {
        // Ordered by savingAmount, highest first. Ties go to the lower couponPriority, and a null
        // priority sorts last.
        val recommendedComparator = compareByDescending<Coupon> { it.savingAmount }
        val comparator = RecommendedPriorityComparator(recommendedComparator)

        // The take is applied after sorting, so a limit of 2 keeps the two largest savings. A
        // limit of 0 gives an empty list, and a negative limit makes take throw
        // IllegalArgumentException.
        return coupons
            .asSequence()
            .filter { coupon -> isSuggestedEligible(total, coupon) }
            .sortedWith(comparator)
            .take(limit)
            .mapIndexed { index, coupon -> markAsRecommended(index, coupon) }
            .toList()
    }

    // Rebuilds discounts for every coupon against the updated bill amount and returns a copy of CouponResponseData.
    fun applyDiscountAmounts(
        couponResponseData: CouponResponseData?,
        billAmount: Double
    ): CouponResponseData? {
        // A null response stays null so that callers can keep their own "no data" handling.
        if (couponResponseData == null) return null

        // Returns new Coupon copies and leaves the input objects untouched, unlike
        // applyCouponDiscount, which mutates its coupon. A null data list becomes an empty list.
        val applicable = couponResponseData.data
            ?.map { coupon ->
                val amount = coupon.discount?.let { calculateDiscountAmount(billAmount, it) }
                when {
                    // Any type containing "cashback" (cashback_upto, cashback_flat,
                    // cashback_percentage) fills cashbackAmount. Every other type, including a
                    // coupon with no discount, fills savingAmount with the floored amount. A
                    // missing discount yields 0. For example, 49.9 becomes 49.
                    coupon.discount?.type?.lowercase()
                        ?.contains("cashback") == true ->
                        coupon.copy(
                            cashbackAmount = floor(amount ?: 0.0).toInt(),
                            remove_convenience_fee = true
                        )
                    else ->
                        coupon.copy(
                            savingAmount = floor(amount ?: 0.0).toInt(),
                            remove_convenience_fee = false
                        )
                }
            } ?: emptyList()

        // Only data is replaced; every other field of the response is copied as is.
        return couponResponseData.copy(data = applicable)
    }

    // Builds the list shown as "Applicable" coupons using suggestion flag and minimum-transaction eligibility.
    fun prepareApplicableCoupons(
        coupons: List<Coupon>,
        total: Double?
    ): List<Coupon> {
        // A coupon passes when its minimum is 0 or null, or when the total reaches the minimum.
        // For example, a minimum of 500 passes with a total of 500 and fails with 499.99. A null
        // total counts as 0, so only coupons without a minimum pass. blockVisibility is not
        // checked here.
        return coupons.filter { coupon ->
            val isEligibleAmount = (coupon.discount?.minimumTransaction ?: 0.0) == 0.0 ||
                    (total ?: 0.0) >= (coupon.discount?.minimumTransaction ?: Double.MAX_VALUE)
            !coupon.isSuggested && isEligibleAmount
        }.mapIndexed { index, coupon ->
            coupon.copy(
                couponType = "Applicable",
                sectionHeaderTitle = if (index == 0) "Applicable Coupons" else ""
            )
        }
    }

    // Builds the apply-coupon analytics payload.
    fun buildCouponAppliedAnalytics(
        mScreen: String,
        orderAmount: Double?,
        restaurantDiscount: Double,
        billAmount: Double,
        appliedCoupon: Coupon?,
        mSheetMap: LinkedHashMap<String, Any>
    ): LinkedHashMap<String, Any> {
        // This appliedCoupon is the parameter, not the view model's property.
        val params = LinkedHashMap<String, Any>()
        if (mScreen.isNotEmpty()) {
            params["screen"] = mScreen
        }
        params["amount_entered"] = billAmount
        params["restaurant_discount"] = restaurantDiscount
        orderAmount?.let { params["amount_eligible_for_coupon_discount"] = it }
        params["coupon_code_applied"] = appliedCoupon?.couponCode.orEmpty()
        if (appliedCoupon != null) {
            params["discount"] = appliedCoupon.savingAmount
        }
        // Added last, so a key in mSheetMap such as "screen" overrides the value set above.
        params.putAll(mSheetMap)
        return params
    }

    // Builds payload for a coupon apply attempt.
    fun buildApplyCouponParams(
        orderAmount: Double?,
        restaurantDiscount: Double,
        billAmount: Double,
        status: String,
        couponCode: String,
        pax: Int?
    ): LinkedHashMap<String, Any> {
        // amount_eligible_for_coupon_discount is present only when orderAmount is non-null.
        val map = LinkedHashMap<String, Any>()
        map["amount_entered"] = billAmount
        map["restaurant_discount"] = restaurantDiscount
        orderAmount?.let { map["amount_eligible_for_coupon_discount"] = it }
        map["CTA_title"] = "Apply Coupon"
        map["status"] = status
        map["coupon_code"] = couponCode
        // pax, when given, is stored under the "discount" key.
        pax?.let { map["discount"] = it }
        return map
    }

    // Builds payload for removing an applied coupon.
    fun buildCouponRemovedParams(
        orderAmount: Double?,
        restaurantDiscount: Double,
        billAmount: Double,
        couponCode: String,
        pax: Int?
    ): LinkedHashMap<String, Any> {
        // Same shape as buildApplyCouponParams, without CTA_title or status and with
        // coupon_code_removed instead of coupon_code.
        val map = LinkedHashMap<String, Any>()
        map["amount_entered"] = billAmount
        map["restaurant_discount"] = restaurantDiscount
        orderAmount?.let { map["amount_eligible_for_coupon_discount"] = it }
        map["coupon_code_removed"] = couponCode
        pax?.let { map["discount"] = it }
        return map
    }

    // Applies order-specific discount to one coupon: sets savingAmount or cashbackAmount.
    fun applyCouponDiscount(coupon: Coupon, total: Double): Boolean {
        // Needs a total strictly above the minimum, unlike the >= used by the list builders. A
        // total equal to the minimum returns false and leaves the coupon unchanged. A null minimum
        // counts as 0, so any positive total passes, and a coupon with no discount passes unchanged.
        if (!(total > (coupon.discount?.minimumTransaction ?: 0.0))) return false
        // A coupon without a discount counts as applicable but keeps its current amounts.
        val discount = coupon.discount ?: return true
        // Uses the same calculation as the list path, so primeSelectedData also affects flat
        // coupons here.
        val discountAmount = calculateDiscountAmount(total, discount)
        val shouldRemoveConvenienceFee =
            discount.type.lowercase().contains("cashback")

        // Writes into the passed coupon object in place. For a cashback_flat coupon of 100 on a
        // total of 400, cashbackAmount becomes 100 and savingAmount keeps its old value.
        if (shouldRemoveConvenienceFee) {
            coupon.cashbackAmount = floor(discountAmount).toInt()
            coupon.remove_convenience_fee = true
        } else {
            coupon.savingAmount = floor(discountAmount).toInt()
            coupon.remove_convenience_fee = false
        }
        return true
    }

    // Counts currently eligible coupons based on minimum-transaction threshold and returns cached count when available.
    fun countEligibleCoupons(coupons: List<Coupon>, total: Double?): Int {
        // The cache ignores the arguments, so a later call with a different list or total returns
        // the first count until resetCouponCount runs. A count of 0 is never cached and is
        // recomputed on each call.
        if (couponCount > 0) return couponCount
        // Only the minimum-transaction rule is applied here. Suggested, blocked and auto-apply
        // flags do not matter.
        couponCount = ArrayList(coupons.filter { coupon ->
            val isEligibleAmount = (coupon.discount?.minimumTransaction ?: 0.0) == 0.0 ||
                    (total ?: 0.0) >= (coupon.discount?.minimumTransaction ?: Double.MAX_VALUE)
            isEligibleAmount
        }).size

        return couponCount
    }

    // Computes coupon savings for one coupon given the current bill amount.
    fun calculateDiscountAmount(total: Double, discount: Discount): Double {
        val item = total
        val discountValue = discount.value
        val maxDiscount = discount.maximumDiscount

        // The type is matched case-insensitively, so "FLAT" and "flat" behave alike. Unknown types
        // give 0.0.
        return when (discount.type.lowercase(Locale.ROOT)) {
            "cashback_upto" -> discount.maximumDiscount

            "percentage",
            "cashback_percentage" -> {
                // value is a percent. For a total of 1000 at 10 with a maximum of 50, the result
                // is min(100, 50) = 50. A maximum of 0 or less leaves it uncapped at 100.
                val amount = item * (discountValue / 100)
                if (maxDiscount > 0) amount.coerceAtMost(maxDiscount) else amount
            }

            "flat",
            "cashback_flat" ->
                when {
                    // A total below the minimum gives 0 here even if the caller did not check the
                    // minimum first.
                    item < discount.minimumTransaction -> 0.0
                    // When the flat value covers the whole total, the discount is the total minus
                    // 1 if primeSelectedData is null, otherwise the whole total. For example, a
                    // value of 250 on a total of 200 gives 199 without a prime selection and 200
                    // with one.
                    discountValue >= item -> item - if (primeSelectedData == null) 1 else 0
                    else -> discountValue
                }

            else -> 0.0
        }
    }

    // Converts coupon API payment-method codes into UI filter labels with counts.
    fun buildPaymentFilterLabels(coupons: ArrayList<Coupon>?): List<String> {
        // All counts are nullable and are printed into the labels as they are.
        val allCount = coupons?.size
        // paymentMethod holds method codes. The card counts test list membership of exactly "cc"
        // or "dc", so a coupon listing both codes counts in both card labels.
        val creditCardCount = coupons?.count { it.paymentMethod?.contains("cc") == true }
        val debitCardCount = coupons?.count { it.paymentMethod?.contains("dc") == true }
        // This count tests each code for a "cc" or "dc" substring. A coupon with a null
        // paymentMethod is counted only in All.
        val upiAndOthersCount = coupons?.count { coupon ->
            coupon.paymentMethod?.none { method ->
                method.contains("cc") || method.contains("dc")
            } == true
        }

        return listOf(
            "All ($allCount)",
            "Credit Card ($creditCardCount)",
            "Debit Card ($debitCardCount)",
            "UPI & Other ($upiAndOthersCount)"
        )
    }

    // Applies the payment-method filter to the displayed coupon list.
    fun filterByPaymentMethod(
        coupons: ArrayList<Coupon>?,
        filter: String
    ): ArrayList<Coupon> {
        val filtered = when {
            // Labels are matched by substring, so "Credit Card (3)" from buildPaymentFilterLabels
            // selects the credit branch. "All" is tested first, and the All and unknown labels
            // return the input list itself rather than a copy.
            filter.contains("All") -> coupons
            filter.contains("Credit Card") ->
                coupons?.filterTo(ArrayList()) { it.paymentMethod?.contains("cc") == true }
            filter.contains("Debit Card") ->
                coupons?.filterTo(ArrayList()) { it.paymentMethod?.contains("dc") == true }
            // A coupon whose paymentMethod is null passes this branch.
            filter.contains("UPI & Other") ->
                coupons?.filterTo(ArrayList()) { coupon ->
                    coupon.paymentMethod?.contains("cc") != true &&
                            coupon.paymentMethod?.contains("dc") != true
                }
            else -> coupons
        }
        // A null input gives a new empty list, so callers never receive null.
        return filtered ?: ArrayList()
    }

    // Filters coupons to only ed-funded coupons.
    fun filterEdFunded(coupons: ArrayList<Coupon>): List<Coupon> {
        return coupons.filter { it.ed_funded }
    }

    // Filters coupons by selected bank codes, applying optional subfilter membership check.
    fun filterCouponsByBanks(
        selectedBanks: List<String?>,
        coupons: List<Coupon>,
        hasBankSubFilters: Boolean,
        banksWithSubFilters: Set<String?>
    ): List<Coupon> {
        // With sub-filters, a coupon must have its bankCode in both sets. A null bankCode matches
        // only if null is present in the lists.
        return if (hasBankSubFilters) {
            ArrayList<Coupon>().apply {
                coupons.forEach { coupon ->
                    if (coupon.bankCode in selectedBanks && coupon.bankCode in banksWithSubFilters) add(coupon)
                }
            }
        } else {
            ArrayList<Coupon>().apply {
                coupons.forEach { coupon ->
                    if (coupon.bankCode in selectedBanks) add(coupon)
                }
            }
        }
    }

    // Keeps coupons whose name, code, cards, bank, aliases or sub-filters contain a query word,
    // or whose BINs prefix an 8-digit card number query.
    fun searchCoupons(query: String, coupons: ArrayList<Coupon>): ArrayList<Coupon> {
        // Splits on single spaces and drops empty pieces, so "  visa  card " gives ["visa",
        // "card"]. An empty query gives no words and can match only through the BIN check, which
        // it fails, so nothing is returned.
        val queryWords = query.lowercase(Locale.ROOT)
            .split(" ")
            .map { it.trim() }
            .filter { it.isNotEmpty() }

        return ArrayList(coupons.filter { coupon ->
            val searchableFields = listOfNotNull(
                coupon.name,
                coupon.couponCode,
                coupon.applicableCards,
                coupon.bankCode,
                coupon.bankNetwork
            ).map { it.lowercase(Locale.ROOT) } +
                    (coupon.alias?.map { it.lowercase(Locale.ROOT) } ?: emptyList()) +
                    (coupon.filter?.map { it.code.lowercase(Locale.ROOT) } ?: emptyList())
            // Spaces are removed before splitting on commas, so "411111, 5500" becomes {"411111",
            // "5500"}.
            val bins = coupon.bins?.replace(" ", "")?.split(",")?.toSet() ?: emptySet()
            // Only a raw query of exactly 8 digits is tried against the BINs. "41111122" matches
            // the BIN "411111" because it starts with it, while a 6-digit query never does.
            val matchesBin = query.length == 8 && query.all { it.isDigit() } &&
                    bins.any { it.trim().isNotEmpty() && query.startsWith(it) }
            // A coupon is kept when any single word is a substring of any field, so a query of
            // "gold xyz" keeps coupons that mention only "gold".
            queryWords.any { word -> searchableFields.any { it.contains(word) } } || matchesBin
        })
    }

    // Checks whether an auto-apply coupon meets its minimum transaction.
    private fun isAutoApplyEligible(total: Double?, coupon: Coupon): Boolean {
        val minimum = coupon.discount?.minimumTransaction ?: 0.0
        // Coupons without the autoApply flag are rejected before the minimum is checked. The
        // minimum rule is the same as in the list builders.
        if (!coupon.autoApply) return false
        if (minimum == 0.0) return true
        return (total ?: 0.0) >= (coupon.discount?.minimumTransaction ?: Double.MAX_VALUE)
    }

    // Prepares sectioned coupon list for the UI, separating applied/recommended/applicable/non-applicable groups
    // and exposing category-wise coupon maps.
    fun prepareCouponListForRecyclerView(
        coupons: ArrayList<Coupon>,
        total: Double?,
        autoAppliedEnabled: Boolean
    ): ArrayList<Coupon> {
        val listToDisplay: ArrayList<Coupon> = ArrayList()
        // The map is cleared on every call, so it reflects only the latest list and total.
        if (categoryCouponMap.isNotEmpty()) categoryCouponMap.clear()

        // 1. Sort the coupons by savingAmount, then priority, then original position
        val comparator = compareByDescending<Coupon> { it.savingAmount }

        // Saving is ordered highest first, then the lower couponPriority (null last), then the
        // original input position for full ties.
        val sortedCoupons = coupons.withIndex()
            .sortedWith(IndexedSavingTieComparator(IndexedPriorityComparator(comparator)))
            .map { it.value }

        // 2. Mark the applied coupon and collect the eligible suggested coupons
        val suggestedCoupons = sortedCoupons.filter { coupon ->
            coupon.isApplied = when {
                // This filter also sets isApplied on every coupon object in place, so the flag
                // persists on the caller's coupons. Only the first non-null deal source is
                // compared.
                payEazyData != null -> coupon.couponCode == payEazyData?.dealCoupon?.couponCode
                bookingSelectedData != null -> coupon.couponCode == bookingSelectedData?.dealCoupon?.couponCode
                primeSelectedData != null -> coupon.couponCode == primeSelectedData?.dealCoupon?.couponCode
                else -> false
            }

            // The applied coupon stays in this list if it is suggested-eligible. It is removed by
            // code when the recommended section is built.
            isSuggestedEligible(total, coupon)
        }

        // 3. Separate eligible non-suggested coupons excluding the applied coupon
        val applicableCoupons = sortedCoupons.filter { coupon ->
            val isEligibleBasicCoupon = (coupon.discount?.minimumTransaction ?: 0.0) == 0.0 ||
                    (total ?: 0.0) >= (coupon.discount?.minimumTransaction ?: Double.MAX_VALUE)
            // Excludes suggested and applied coupons. Unlike isSuggestedEligible, it does not
            // check blockVisibility. A suggested coupon with blockVisibility that meets its
            // minimum therefore lands in no section.
            !coupon.isSuggested && !coupon.isApplied && isEligibleBasicCoupon
        }.mapIndexedTo(ArrayList()) { index, coupon ->
            coupon.copy(
                couponType = "Applicable",
                sectionHeaderTitle = if (index == 0) "Applicable Coupons" else ""
            )
        }

        // Stores the original coupon objects, not the retyped Recommended copies built below.
        categoryCouponMap["Recommended"] =
            suggestedCoupons.take(3)

        // These are the retyped copies, the first of which carries the "Applicable Coupons"
        // header.
        categoryCouponMap["Applicable"] =
            applicableCoupons.take(3)

        // 4. Separate the applied coupon
        val appliedCoupon: Coupon? = sortedCoupons.firstOrNull { coupon -> coupon.isApplied }

        // Assigned even when null, which clears an earlier applied coupon.
        this.appliedCoupon = appliedCoupon

        // 5. Recommended section, with the applied coupon first if it exists
        val recommendedCoupons = if (appliedCoupon != null) {
            // The applied coupon goes first with no header, and indexing restarts for the rest.
            // The "Recommended for you" header therefore sits on the second row. The applied
            // coupon is placed here even if its minimum is not met.
            listOf(
                appliedCoupon.copy(
                    couponType = "Recommended",
                    sectionHeaderTitle = ""
                )
            ) + suggestedCoupons
                .filter { it.couponCode != appliedCoupon.couponCode }
                .mapIndexed { index, coupon -> markAsRecommended(index, coupon) }
        } else {
            suggestedCoupons.mapIndexed { index, coupon -> markAsRecommended(index, coupon) }
        }

        // 6. Separate coupons below their minimum transaction amount
        val nonApplicableCoupons = sortedCoupons.filter { coupon ->
            (coupon.discount?.minimumTransaction ?: 0.0) != 0.0 &&
                    (total ?: 0.0) < (coupon.discount?.minimumTransaction ?: Double.MAX_VALUE)
        }.mapIndexed { index, coupon ->
            coupon.copy(
                couponType = "Non-Applicable",
                sectionHeaderTitle = if (index == 0) "Inapplicable Coupons" else ""
            )
        }

        // 7. With auto-apply, recommended and applicable coupons are listed without section headers
        if (autoAppliedEnabled) {
            // The headers are blanked only for the recommended and applicable rows. The
            // inapplicable rows added later keep their "Inapplicable Coupons" header.
            val applicableList = (recommendedCoupons + applicableCoupons).map { coupon ->
                coupon.copy(sectionHeaderTitle = "")
            }
            listToDisplay.addAll(applicableList)
        } else {
            listToDisplay.addAll(recommendedCoupons)
            listToDisplay.addAll(applicableCoupons)
        }

        // Saved before the inapplicable rows are appended, so getCouponListing returns only the
        // applicable section.
        this.applicableCoupons = applicableCoupons

        // The inapplicable rows are coupons with a non-zero minimum above the total, where a null
        // total counts as 0. They always come last.
        listToDisplay.addAll(nonApplicableCoupons)

        return listToDisplay
    }

    // Orders coupons by priority, putting suggested coupons first and the rest after them.
    fun prepareCouponList(coupons: ArrayList<Coupon>): ArrayList<Coupon> {
        val listToDisplay: ArrayList<Coupon> = ArrayList()
        // Higher couponPriority comes first here, and a null priority sorts last as Int.MIN_VALUE.
        // This is the reverse of the other comparators in this class, where a lower value wins.
        // savingAmount is not used.
        val comparator = compareByDescending<Coupon> { it.couponPriority ?: Int.MIN_VALUE }
        // Equal priorities keep their input order through the index tie-break.
        val sortedCoupons = coupons.withIndex()
            .sortedWith(IndexedSavingComparator(comparator))
            .map { it.value }

        // 1. Separate suggested coupons
        val suggestedCoupons = sortedCoupons.filter { coupon ->
            coupon.isSuggested
        }.mapIndexed { index, coupon ->
            coupon.copy(couponType = "Non-Applicable", sectionHeaderTitle = if (index == 0) "Recommended for you" else "")
        }

        // 2. Separate non-suggested coupons
        val nonSuggestedCoupons = sortedCoupons.filter { coupon ->
            !coupon.isSuggested
        }.mapIndexed { index, coupon ->
            coupon.copy(couponType = "Non-Applicable", sectionHeaderTitle = if (index == 0) "Available Coupons" else "")
        }

        // 3. Suggested coupons first, then the rest
        listToDisplay.addAll(suggestedCoupons)
        listToDisplay.addAll(nonSuggestedCoupons)

        return listToDisplay
    }

    fun getApplyDiscountCouponResponse(
        couponCode: Array<String>, selectedPlanId: String
    ): MediatorLiveData<Any> {
        // A new task is built per request. Only exceptions thrown synchronously by applyPlanCoupon
        // are caught. They yield an empty MediatorLiveData with no sources.
        val couponTask = ApplyCouponTask(sourceId)
        return try {
            couponTask.applyPlanCoupon(couponCode, selectedPlanId)
        } catch (e: Exception) {
            e.printStackTrace()
            MediatorLiveData()
        }
    }

    fun getApplyDiscountCouponResponse(
        couponCode: Array<String>, selectedDealId: String, pax: String, bookingData: BookingSelectedData
    ): MediatorLiveData<Any> {
        // Same pattern as the plan overload, but for a booking deal with pax.
        val couponTask = ApplyCouponTask(sourceId)
        return try {
            couponTask.applyBookingCoupon(couponCode, selectedDealId, pax, bookingData)
        } catch (e: Exception) {
            e.printStackTrace()
            MediatorLiveData()
        }
    }

    fun getPayEazyCouponResponse(
        couponCode: Array<String>, payEazyData: PayEazyData
    ): LiveData<Any> {
        // The caught case returns an empty MediatorLiveData through the LiveData return type.
        val couponTask = ApplyCouponTask(sourceId)
        return try {
            couponTask.applyPayEazyCoupon(couponCode, payEazyData)
        } catch (e: Exception) {
            e.printStackTrace()
            MediatorLiveData()
        }
    }

    fun getEventCouponResponse(
        couponCode: Array<String>, eventCheckoutData: EventCheckoutData
    ): LiveData<Any> {
        // Same fallback as the other request methods for event checkouts.
        val couponTask = ApplyCouponTask(sourceId)
        return try {
            couponTask.applyEventCoupon(couponCode, eventCheckoutData)
        } catch (e: Exception) {
            e.printStackTrace()
            MediatorLiveData()
        }
    }

    // Finds the single best auto-apply coupon using saving-amount first and priority as tie-breaker.
    fun getAutoAppliedCouponCode(coupons: List<Coupon>, total: Double?): Coupon? {
        // Returns the coupon object, not only its code.
        val comparator = compareByDescending<Coupon> { it.savingAmount }

        // Picks the highest savingAmount, then the lower couponPriority, with null last. The
        // result is null when no coupon has autoApply set and meets its minimum.
        return coupons
            .asSequence()
            .filter { coupon -> isAutoApplyEligible(total, coupon) }
            .sortedWith(CouponPriorityComparator(comparator))
            .take(1)
            .toList()
            .firstOrNull()
    }

    // Builds a user-facing display name for the coupon card, including card suffix logic based on payment methods.
    fun buildCouponDisplayName(coupon: Coupon): String {
        // These checks test list membership of exactly "cc" or "dc".
        val isCreditCard = coupon.paymentMethod?.contains("cc") == true
        val isDebitCard = coupon.paymentMethod?.contains("dc") == true

        return when {
            // A null name gives an empty string, and the later branches can use name as non-null.
            coupon.name == null -> ""
            // A name already containing "bank" in any case gets "card" appended, so "Star Bank"
            // with a card method becomes "Star Bank card". Other names get "Bank card", or
            // "payment option" without cc or dc.
            coupon.name.lowercase(Locale.getDefault()).contains("bank") ->
                "${coupon.name} ${if (isDebitCard || isCreditCard) "card" else "payment option"}"
            else ->
                "${coupon.name} ${if (isDebitCard || isCreditCard) "Bank card" else "payment option"}"
        }
    }

    // Resolves the section heading that should be used for the provided coupon type.
    fun getCouponSectionTitle(coupon: Coupon?): String {
        // "Non-Applicable", other types and a null coupon all give an empty title.
        return when (coupon?.couponType) {
            "Applicable" -> "Available coupons"
            "Recommended" -> "Recommended for you"
            else -> ""
        }
    }

    // Builds the tab analytics payload.
    fun buildTabParams(
        mTabName: String,
        mEventFilterList: ArrayList<String>,
        cardName: String?
    ): LinkedHashMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        if (mTabName.isNotEmpty()) {
            // The tab name is lowercased. The filter list is stored as the same ArrayList object.
            map["tab_name"] = mTabName.lowercase()
        }
        if (mEventFilterList.isNotEmpty()) {
            map["filter_name"] = mEventFilterList
        }
        cardName?.let { map["card_name"] = it }
        return map
    }

    // Builds the card-BIN analytics payload.
    fun buildBinParams(mBinEntered: String, title: String?, mCtaTitle: String): LinkedHashMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        if (mBinEntered.isNotEmpty()) {
            // toInt throws NumberFormatException for non-digit input or values above
            // 2,147,483,647. An 8-digit BIN, at most 99,999,999, fits.
            map["card_bin_entered"] = mBinEntered.toInt()
        }
        title?.takeIf { it.isNotEmpty() }?.let { map["coupon_category_heading"] = it }
        if (mCtaTitle.isNotEmpty()) {
            map["CTA_title"] = mCtaTitle
        }
        return map
    }

    /**
     * Checks if the coupon meets the minimum transaction and eligibility criteria.
     */
    private fun isSuggestedEligible(
        total: Double?,
        coupon: Coupon
    ): Boolean {
        // The coupon must be suggested and not blocked. A null total counts as 0, so only coupons
        // without a minimum pass in that case.
        return coupon.isSuggested &&
                !coupon.blockVisibility &&
                ((coupon.discount?.minimumTransaction ?: 0.0) == 0.0 ||
                        (total ?: 0.0) >= (coupon.discount?.minimumTransaction
                    ?: Double.MAX_VALUE))
    }

    /**
     * Marks the coupon as recommended; the first one gets the "Recommended for you" header.
     */
    private fun markAsRecommended(index: Int, coupon: Coupon): Coupon {
        // Only index 0 gets the header, so callers must pass indexes that restart at 0 for each
        // section.
        return coupon.copy(
            couponType = "Recommended",
            sectionHeaderTitle = if (index == 0) "Recommended for you" else ""
        )
    }

    /**
     * Orders by the base comparator, then by couponPriority ascending, with null treated as
     * Int.MAX_VALUE so it sorts last. With equal savings, priorities 2, null and 1 come out as 1,
     * 2, null.
     */
    private class CouponPriorityComparator(
        private val baseComparator: Comparator<Coupon>
    ) : Comparator<Coupon> {
        override fun compare(first: Coupon, second: Coupon): Int {
            val base = baseComparator.compare(first, second)
            return if (base != 0) base else compareValues(
                first.couponPriority ?: Int.MAX_VALUE,
                second.couponPriority ?: Int.MAX_VALUE
            )
        }
    }

    /**
     * Uses the same ordering rule as CouponPriorityComparator, applied in
     * prepareRecommendedCoupons.
     */
    private class RecommendedPriorityComparator(
        private val baseComparator: Comparator<Coupon>
    ) : Comparator<Coupon> {
        override fun compare(first: Coupon, second: Coupon): Int {
            val base = baseComparator.compare(first, second)
            return if (base != 0) base else compareValues(
                first.couponPriority ?: Int.MAX_VALUE,
                second.couponPriority ?: Int.MAX_VALUE
            )
        }
    }

    /**
     * Falls back to the original list index when the base comparison ties, so equal coupons keep
     * their input order.
     */
    private class IndexedSavingComparator(
        private val baseComparator: Comparator<Coupon>
    ) : Comparator<IndexedValue<Coupon>> {
        override fun compare(first: IndexedValue<Coupon>, second: IndexedValue<Coupon>): Int {
            val cmp = baseComparator.compare(first.value, second.value)
            return if (cmp != 0) cmp else compareValues(first.index, second.index)
        }
    }

    /**
     * Applies the base comparison to the wrapped coupons, then the lower couponPriority, with null
     * last. Full ties return 0 here.
     */
    private class IndexedPriorityComparator(
        private val baseComparator: Comparator<Coupon>
    ) : Comparator<IndexedValue<Coupon>> {
        override fun compare(first: IndexedValue<Coupon>, second: IndexedValue<Coupon>): Int {
            val base = baseComparator.compare(first.value, second.value)
            return if (base != 0) base else compareValues(
                first.value.couponPriority ?: Int.MAX_VALUE,
                second.value.couponPriority ?: Int.MAX_VALUE
            )
        }
    }

    /**
     * Wraps an indexed comparator and breaks its remaining ties by original index. In
     * prepareCouponListForRecyclerView this gives the order saving, then priority, then position.
     */
    private class IndexedSavingTieComparator(
        private val baseComparator: Comparator<IndexedValue<Coupon>>
    ) : Comparator<IndexedValue<Coupon>> {
        override fun compare(first: IndexedValue<Coupon>, second: IndexedValue<Coupon>): Int {
            val cmp = baseComparator.compare(first, second)
            return if (cmp != 0) cmp else compareValues(first.index, second.index)
        }
    }
}
