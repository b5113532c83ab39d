/*
 * Prices a booking and writes the results back into BookNowViewModel, which both supplies the
 * inputs and receives every intermediate and final figure. calculateSummary drives the pass:
 * calculateDealAmount gives the base amount, calculateCharges rebuilds selectedList with the
 * tiered charges, then savings and points are deducted in that order. Each deduction adds a
 * discount-based fee into the additionalCharges field, which applyConvenienceCharge later clamps
 * and rounds, so those steps must run before it. The flag read from SharedPref decides whether
 * charges are added before the deductions or after them.
 */
package com.seltafen.zenvovio.summary.model

import com.seltafen.zenvovio.model.OtherCharges
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.summary.viewmodel.BookNowViewModel
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.truncate

class BookingSummaryCalculator(
    private val viewModel: BookNowViewModel
) {

    // Convenience fee accumulated from the funded payment and point discounts
    private var additionalCharges = 0.0
    /**
     * Copy of the SharedPref rule flag, refreshed at the start of each calculateSummary so every
     * helper in one pass sees the same value.
     */
    private var isFollowNewConvFeeRule = false

    fun calculateSummary() {
        val selectedData = viewModel.bookingSelectedData ?: return
        val selectedDeal = selectedData.selectedDealNew ?: return

        // Reset because the discount helpers add to this field with +=; without it a second call
        // would build on the previous pass's fee.
        additionalCharges = 0.0
        isFollowNewConvFeeRule = SharedPref.getFollowNewConvFeeRule()

        // Deals that are neither prepaid nor carry tiered charges are left untouched, so the view
        // model keeps whatever totals it already had.
        if (!selectedDeal.prepaid && selectedDeal.checkout_charges_tiered.isNullOrEmpty()) return

        val totalServiceCharge = calculateDealAmount(selectedDeal, viewModel.walletAmount)
        // Under the old rule the tiered charges are computed once on the full deal amount and
        // folded in before any discount; under the new rule they wait until savings and points
        // have been deducted.
        val updatedServiceCharge = if (isFollowNewConvFeeRule) {
            viewModel.serviceCharge = totalServiceCharge
            totalServiceCharge
        } else {
            totalServiceCharge + calculateCharges(totalServiceCharge, totalServiceCharge, viewModel.payeazyAmount)
                .also { viewModel.serviceCharge = totalServiceCharge + it }
        }

        // Savings are capped to the charge, or to one below it under the old rule; a 500 charge
        // with 600 savings gives 500 or 499.
        if (viewModel.savingsAmount >= updatedServiceCharge) {
            viewModel.savingsAmount = if (isFollowNewConvFeeRule)
                updatedServiceCharge - 0
            else
                updatedServiceCharge - 1
        }

        val discountAmount = applyFundingDiscount(updatedServiceCharge)
        val amountAfterEdMoney = updatedServiceCharge - discountAmount

        // Points are redeemed on what remains after savings, so the points cap in
        // applyPointsRedemption uses the already reduced amount.
        val pointAdjustment = applyPointsRedemption(amountAfterEdMoney)
        var finalAmount = amountAfterEdMoney.minus(pointAdjustment)

        if (isFollowNewConvFeeRule) {
            // Percentage service charges still scale with totalServiceCharge here, while
            // percentage taxes use the reduced finalAmount. calculateCharges clears selectedList,
            // so it must run before applyConvenienceCharge appends the fee to that list.
            val amountWithCharges =
                finalAmount + calculateCharges(finalAmount, totalServiceCharge, viewModel.payeazyAmount)
            applyConvenienceCharge()
            viewModel.couponSaving = additionalCharges
            finalAmount = amountWithCharges + viewModel.couponSaving
        }

        // Math.rint rounds to the nearest whole number with ties going to the even one, so 1234.5
        // becomes 1234 and 1235.5 becomes 1236.
        viewModel.cashbackAmount = Math.rint(finalAmount)
    }

    /**
     * Returns the base amount before charges and, as a side effect, sets payeazyAmount to the
     * package count: pax divided by the multiplier, rounded up.
     */
    private fun calculateDealAmount(
        newDealData: NewDealInfo,
        walletAmount: Double
    ): Double {
        val price = newDealData.restaurant_offer?.price
        // The multiplier only applies to a "pax_per_package" price with a positive pax_multiplier;
        // otherwise each person counts as one package.
        val paxMultiplier =
            if (price != null && "pax_per_package".equals(price.type, ignoreCase = true)
                && price.pax_multiplier!! > 0
            ) price.pax_multiplier!! else 1
        val prepaid = newDealData.prepaid
        val updatedAmount = walletAmount

        // Example: 5 guests with a multiplier of 2 give ceil(2.5) = 3 packages.
        viewModel.payeazyAmount =
            ceil(viewModel.bookingSelectedData?.pax!!.toDouble() / paxMultiplier)

        return (
                if (newDealData.isQsr) {
                    var amount = 0.0
                    var pax = 0.0
                    if (!viewModel.bookingSelectedData!!.coupons_array.isNullOrEmpty()) {
                        for (coupon in viewModel.bookingSelectedData!!.coupons_array!!) {
                            coupon.component2().also {
                                val quantity = coupon.component10()!!
                                pax += quantity.toDouble()
                                amount += it!!.price!!.price!! * quantity
                            }
                        }
                    }

                    viewModel.bookingSelectedData!!.pax = pax.toInt()
                    viewModel.payeazyAmount = ceil(pax.toInt().toDouble() / paxMultiplier)
                    viewModel.walletAmount = amount
                    amount
                } else if (prepaid) {
                    // Prepaid deals charge the wallet amount per package, so 3 packages at 400
                    // give 1200.
                    updatedAmount * viewModel.payeazyAmount
                } else {
                    updatedAmount
                }
                )
    }

    /**
     * Rebuilds selectedList from the deal's charge definitions and returns the sum of the charges
     * kept. Multi-cart QSR deals use the booking's multiCartCheckoutCharges, all others the deal's
     * checkout_charges_tiered. The parameter additionalCharges shadows the field of the same name;
     * both calls here omit it.
     */
    private fun calculateCharges(
        amount: Double,
        totalServiceCharges: Double,
        payEazyAmount: Double,
        additionalCharges: ArrayList<OtherCharges>? = null
    ): Double {
        var payableAmount = amount
        if (payableAmount < 0) {
            payableAmount = 0.0
        }

        // totalAmount only records a positive payable amount; a zero or negative amount leaves the
        // previous value in place.
        if (payableAmount > 0) {
            viewModel.totalAmount = payableAmount
        }
        var serviceCharge = 0.0

        val services = ArrayList<OtherCharges>()
        run {
            val currentSelectedData = viewModel.bookingSelectedData?.selectedDealNew
            if (currentSelectedData?.isQsr == true
                && currentSelectedData.restaurant_offer?.is_multi_cart == true
            ) {
                if (viewModel.bookingSelectedData?.multiCartCheckoutCharges?.isNotEmpty() == true) {
                    services.addAll(viewModel.bookingSelectedData?.multiCartCheckoutCharges!!)
                }
            } else {
                if (currentSelectedData?.checkout_charges_tiered?.isNotEmpty() == true) {
                    services.addAll(currentSelectedData.checkout_charges_tiered!!)
                }
            }
        }

        if (services.isEmpty()) {
            viewModel.selectedList.clear()
        } else {
            // These are indices into selectedList. They are removed from selectedList in reverse order
            // so that each removal does not shift the indices still waiting.
            val indexToRemove = ArrayList<Int>()
            viewModel.selectedList.clear()
            services.forEach { item ->
                if (!(isFollowNewConvFeeRule && item.code.equals("convenience_fee", ignoreCase = true))) {
                    // The index is taken before the add below, so it is the item's position in
                    // selectedList; unknown charge types are still listed and contribute zero.
                    val index = viewModel.selectedList.size
                    serviceCharge += if ("flat".equals(item.type, ignoreCase = true)) {
                        item.payableAmount = item.value.toDouble()
                        if (isWithinPayableRange(item, totalServiceCharges)) {
                            item.value.toDouble()
                        } else {
                            indexToRemove.add(index)
                            0.0
                        }
                    } else if ("percentage".equals(item.type, ignoreCase = true)) {
                        if (item.isTax) {
                            if (StringUtils.hasValue(item.applied_on)) {
                                // Taxes apply to the amount passed in, so under the new rule they
                                // follow the discounted total; a value of 18 on 1000 gives 180.
                                val taxAmount = amount * (item.value / 100F)
                                item.payableAmount = taxAmount
                                taxAmount
                            } else {
                                indexToRemove.add(index)
                                0.0
                            }
                        } else {
                            if (StringUtils.hasValue(item.applied_on)) {
                                val value = item.value/100F
                                // Example: 5 percent of 1000 is 50; with upto 40 it is capped to
                                // 40, while an upto of zero means no cap.
                                var servicesCharges = value * totalServiceCharges
                                if (servicesCharges > item.upto && item.upto > 0) servicesCharges =
                                    item.upto
                                item.payableAmount = servicesCharges
                                if (isWithinPayableRange(item, totalServiceCharges)) {
                                    servicesCharges
                                } else {
                                    indexToRemove.add(index)
                                    0.0
                                }
                            } else {
                                indexToRemove.add(index)
                                0.0
                            }
                        }
                    } else if ("per_item".equals(item.type, ignoreCase = true)) {
                        // Per-item charges multiply by the package count, so 20 per item over 3
                        // packages gives 60.
                        item.payableAmount = item.value * payEazyAmount
                        if (isWithinPayableRange(item, totalServiceCharges)) {
                            item.value * payEazyAmount
                        } else {
                            indexToRemove.add(index)
                            0.0
                        }
                    } else {
                        0.0
                    }
                    viewModel.selectedList.add(item)
                }
            }

            // Extra charges are appended after the tiered ones, so the recorded indices, which all
            // point earlier in the list, still match.
            if (additionalCharges?.isNotEmpty() == true) {
                viewModel.selectedList.addAll(additionalCharges)
                serviceCharge = serviceCharge + additionalCharges.sumOf {
                    it.payableAmount
                }
            }

            if (indexToRemove.isNotEmpty()) {
                for (i in indexToRemove.size - 1 downTo 0) {
                    viewModel.selectedList.removeAt(indexToRemove[i])
                }
            }
        }

        return serviceCharge
    }

    /**
     * Limits are checked against the total service charge, not the charge itself. Zero or null on
     * both sides means no limit, and a zero maximum means only the minimum applies; with a minimum
     * of 100, a total of 80 drops the item.
     */
    private fun isWithinPayableRange(item: OtherCharges, payableAmount: Double): Boolean {
        val maxPayable = item.maxPayableAmount ?: 0.0
        val minPayable = item.minPayableAmount ?: 0.0

        return if (maxPayable == 0.0 && minPayable == 0.0) {
            true
        } else if (maxPayable == 0.0) {
            minPayable <= payableAmount
        } else {
            maxPayable >= payableAmount && minPayable <= payableAmount
        }
    }

    // Fits the accumulated convenience fee into the region's min/max limits and rounds it
    private fun applyConvenienceCharge() {
        // Without charges_info the function returns early, so the accumulated fee is neither
        // truncated nor clamped and reaches couponSaving as it is.
        val discountConvFeeCharges =
            viewModel.bookingSelectedData?.discountBasedConvFee?.charges_info ?: return
        var resultAmount = 0.0
        // A country_id other than 1 reads the "uae" limits and 1 reads the "india" ones; a missing
        // entry makes max zero, so any positive fee becomes zero.
        val convenienceCharges =
            if (viewModel.bookingSelectedData?.restaurantDetail?.location?.country_id != 1) {
                SharedPref.getConvFeeConfig().optJSONObject("uae")
            } else {
                SharedPref.getConvFeeConfig().optJSONObject("india")
            }

        additionalCharges =
            truncate(additionalCharges)

        if (additionalCharges <= 0) {
            resultAmount = 0.0
        } else if (additionalCharges > (convenienceCharges?.optDouble("max") ?: 0.0)) {
            resultAmount = convenienceCharges?.optDouble("max") ?: 0.0
        } else if (additionalCharges < (convenienceCharges?.optDouble("min") ?: 0.0)) {
            resultAmount = convenienceCharges!!.optDouble("min")
        } else if (viewModel.bookingSelectedData?.restaurantDetail?.location?.country_id != 1) {
            resultAmount = floor(additionalCharges)
        } else {
            // For country_id 1 a fee within the limits is rounded down to a multiple of 5, so 23
            // becomes 20 while 25 stays.
            if (additionalCharges % 5 != 0.0) {
                resultAmount = truncate(additionalCharges) - additionalCharges % 5
            } else {
                resultAmount = additionalCharges
            }
        }
        additionalCharges = resultAmount
        discountConvFeeCharges.payableAmount = additionalCharges
        // The fee item is only listed when positive, but its payableAmount is set either way.
        if (additionalCharges > 0) viewModel.selectedList.add(discountConvFeeCharges)
    }

    /**
     * Caps savings the same way calculateSummary does, then adds savings times the funded payment
     * discount rate to the fee. The self-funded rate applies when the deal coupon is ed_funded,
     * the partner-funded rate otherwise; 200 savings at 0.02 adds 4. Returns the possibly capped
     * savings as the discount.
     */
    private fun applyFundingDiscount(amount: Double): Double {
        val savingAmount = viewModel.savingsAmount

        if (savingAmount >= amount) {
            viewModel.savingsAmount = if (isFollowNewConvFeeRule)
                amount - 0
            else
                amount - 1
        }

        if (viewModel.bookingSelectedData?.discountBasedConvFee != null) {
            val convFeeCharges =
                viewModel.bookingSelectedData?.discountBasedConvFee
            val discountAmount = (viewModel.savingsAmount * (if (viewModel.bookingSelectedData?.dealCoupon?.ed_funded == true) {
                convFeeCharges?.self_funded_payment_discount?.toDouble() ?: 0.0
            } else {
                convFeeCharges?.partner_funded_payment_discount?.toDouble() ?: 0.0
            }))
            additionalCharges += discountAmount
        }
        return viewModel.savingsAmount
    }

    /**
     * Works out the money value of the selected points, capped to amount, and adds the point-based
     * fee; returns that value.
     */
    private fun applyPointsRedemption(
        amount: Double
    ): Double {
        viewModel.searchRadius = amount.toFloat()
        val userData = viewModel.bookingSelectedData ?: return 0.0
        val isPaymentReady = viewModel.paymentReady
        val checkoutPointsData = userData.checkoutPointsData

        if (isPaymentReady) {
            if (checkoutPointsData != null) {
                // The indusind multiplier wins when both are positive; with neither, the
                // multiplier is zero and the points are worth nothing.
                val multiplier = when {
                    checkoutPointsData.indusind_points_multiplier > 0 -> checkoutPointsData.indusind_points_multiplier
                    checkoutPointsData.eazypoint_multiplier > 0 -> checkoutPointsData.eazypoint_multiplier
                    else -> 0F
                }

                checkoutPointsData.eligiblePointsAmount =
                    checkoutPointsData.selectedPoints * multiplier
                // Example: 1000 points at 0.5 are worth 500; against an amount of 300 under the
                // old rule that is cut to 299 and selectedPoints recomputed as 598, truncated to a
                // whole number.
                if (checkoutPointsData.eligiblePointsAmount > amount) {
                    checkoutPointsData.eligiblePointsAmount =
                        amount.toFloat() - (if (!isFollowNewConvFeeRule && amount > 0) 1 else 0)
                    checkoutPointsData.selectedPoints =
                        (checkoutPointsData.eligiblePointsAmount * (1 / (if (multiplier == 0F) 1F else multiplier))).toInt()
                    checkoutPointsData.calculatedApplicablePoints =
                        checkoutPointsData.selectedPoints
                } else if (checkoutPointsData.calculatedApplicablePoints == 0) {
                    // Reached when nothing was capped and no applicable points are recorded yet;
                    // they become what the amount can buy, limited by the combined indusind and
                    // eazy balances.
                    val amountPoint = (amount / multiplier).toInt()
                    checkoutPointsData.calculatedApplicablePoints = min(
                        amountPoint, checkoutPointsData.indusindpoints_applicable +
                                checkoutPointsData.eazypoints_applicable
                    )
                }
            }
        } else {
            // When payment is not ready the selected points are kept but count for nothing.
            if (checkoutPointsData != null) {
                checkoutPointsData.eligiblePointsAmount = 0F
            }
        }

        val eligiblePointsAmount = checkoutPointsData?.eligiblePointsAmount ?: 0F
        if (userData.discountBasedConvFee != null) {
            // The partner-funded point rate goes with indusind points and the self-funded rate
            // with eazy points.
            val pointsDiscount = if ((checkoutPointsData?.indusind_points_multiplier ?: 0F) > 0F) {
                (userData.discountBasedConvFee?.partner_funded_point_discount
                    ?: 0.0).toDouble()
            } else if ((checkoutPointsData?.eazypoint_multiplier ?: 0F) > 0F) {
                (userData.discountBasedConvFee?.self_funded_point_discount
                    ?: 0.0).toDouble()
            } else {
                0.0
            }
            additionalCharges += eligiblePointsAmount * pointsDiscount
        }
        return eligiblePointsAmount.toDouble()
    }

}
