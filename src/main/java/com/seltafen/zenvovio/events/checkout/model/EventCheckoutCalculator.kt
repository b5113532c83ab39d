/*
 * Computes the amount payable at event checkout from the view model's checkout data, and writes
 * intermediate totals back onto that data. calculatePayable runs the steps in a fixed order:
 * ticket total, coupon deduction, points deduction, then fee rounding. The coupon and points steps
 * each add a share of their discount to the convenienceFee accumulator. That fee is then rounded
 * and clamped by regional config before it is added to the payable amount.
 */
package com.seltafen.zenvovio.events.checkout.model

import com.seltafen.zenvovio.events.checkout.viewmodel.EventCheckoutViewModel
import com.seltafen.zenvovio.util.SharedPref
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.roundToInt

class EventCheckoutCalculator(private val viewModel: EventCheckoutViewModel) {

    /**
     * Reset at the start of each calculatePayable run; both discount steps add to it.
     */
    private var convenienceFee = 0.0

    /**
     * Returns early, leaving earlier results untouched, when there is no checkout data or no
     * selected tickets.
     */
    fun calculatePayable() {
        val checkoutData = viewModel.checkoutData ?: return
        val tickets = checkoutData.selectedTickets

        if (tickets.isNullOrEmpty()) {
            return
        }

        // Without this reset, a repeated call would stack fees from earlier runs.
        convenienceFee = 0.0

        val ticketTotal = computeTicketTotal(checkoutData)
        checkoutData.amountForCouponCalc = ticketTotal
        // Caps the coupon at the ticket total; for example, a coupon of 500 on a total of 300
        // becomes 300.
        if (checkoutData.couponPrice >= ticketTotal) {
            checkoutData.couponPrice = ticketTotal
        }

        val afterCoupon = ticketTotal - applyCouponDiscount(ticketTotal, checkoutData)
        val appliedPoints = applyPoints(afterCoupon, checkoutData)
        val afterPoints = afterCoupon - appliedPoints

        // Must follow both discount steps, because it rounds the fee shares they added.
        roundConvenienceFee(checkoutData)
        checkoutData.convenienceFee = convenienceFee
        checkoutData.payableAmount = Math.rint(afterPoints + checkoutData.convenienceFee)
    }

    /**
     * Sums price times quantity over the ticket map, and a ticket without a price counts as 0.
     */
    private fun computeTicketTotal(checkoutData: EventCheckoutData): Double {
        val tickets = checkoutData.selectedTickets

        var totalTickets = 0
        var totalPrice = 0.0
        if (!tickets.isNullOrEmpty()) {
            tickets.forEach { entry ->
                totalTickets += entry.value
                val price = entry.key.price?.price ?: 0.0
                totalPrice += price * entry.value
            }
        }

        viewModel.checkoutData?.let {
            it.totalTicketCount = totalTickets
            it.totalTicketPrice = totalPrice
        }
        return totalPrice
    }

    private fun applyCouponDiscount(amount: Double, checkoutData: EventCheckoutData): Double {
        if (checkoutData.couponPrice >= amount) {
            checkoutData.couponPrice = amount
        }
        val couponDiscVal = checkoutData.couponPrice

        // With no event detail or fee config, the coupon adds nothing to the fee.
        val eventDetail = checkoutData.eventDetail ?: return couponDiscVal
        val convFee = eventDetail.discountBasedConvFee ?: return couponDiscVal
        // Uses the self-funded payment rate for ed_funded deal coupons and the partner-funded rate
        // otherwise; for example, a coupon of 200 at rate 0.02 adds 4 to the fee.
        val convDiscPerc: Double = if (checkoutData.dealCoupon?.ed_funded == true) {
            convFee.self_funded_payment_discount?.toDouble() ?: 0.0
        } else {
            convFee.partner_funded_payment_discount?.toDouble() ?: 0.0
        }
        convenienceFee += couponDiscVal * convDiscPerc
        return couponDiscVal
    }

    private fun applyPoints(amountForPoints: Double, checkoutData: EventCheckoutData): Float {
        checkoutData.amountForPoints = amountForPoints
        var eligiblePointsAmount = 0.00f

        if (checkoutData.isPointsApplied) {
            checkoutData.checkoutPointsData?.let { pointsData ->
                val multiplier = when {
                    pointsData.indusind_points_multiplier > 0 -> pointsData.indusind_points_multiplier
                    pointsData.eazypoint_multiplier > 0 -> pointsData.eazypoint_multiplier
                    else -> 0.00f
                }

                pointsData.eligiblePointsAmount = pointsData.selectedPoints * multiplier

                // Points worth more than the remaining amount are capped, and the selected points
                // shrink to match; for example, 1000 points at 0.25 are worth 250, so with 200
                // left they become 200 and 800 points.
                if (pointsData.eligiblePointsAmount > amountForPoints) {
                    pointsData.eligiblePointsAmount = amountForPoints.toFloat()
                    pointsData.selectedPoints = (pointsData.eligiblePointsAmount * (1 / if (multiplier == 0f) 1f else multiplier)).toInt()
                    pointsData.calculatedApplicablePoints = pointsData.selectedPoints
                } else if (pointsData.calculatedApplicablePoints == 0) {
                    // Only on first computation, this takes the lesser of what the remaining
                    // amount can absorb and the combined points balance.
                    pointsData.calculatedApplicablePoints = min((amountForPoints / multiplier).toInt().toDouble(), (pointsData.indusindpoints_applicable + pointsData.eazypoints_applicable).toDouble()).toInt()
                }
            }
        } else {
            checkoutData.checkoutPointsData?.eligiblePointsAmount = 0f
        }

        checkoutData.checkoutPointsData?.let { pointsData ->
            eligiblePointsAmount = pointsData.eligiblePointsAmount
        }

        val pointsEligible = eligiblePointsAmount
        val eventDetail = checkoutData.eventDetail ?: return eligiblePointsAmount
        val convFee = eventDetail.discountBasedConvFee ?: return eligiblePointsAmount

        // Calculate conv fee based on percentage
        val convDiscPerc: Double = if (checkoutData.checkoutPointsData != null && checkoutData.checkoutPointsData!!.indusind_points_multiplier > 0) {
            convFee.partner_funded_point_discount?.toDouble() ?: 0.0
        } else if (checkoutData.checkoutPointsData != null && checkoutData.checkoutPointsData!!.eazypoint_multiplier > 0) {
            convFee.self_funded_point_discount?.toDouble() ?: 0.0
        } else {
            0.0 //no discount
        }
        convenienceFee += pointsEligible * convDiscPerc
        return pointsEligible
    }

    /**
     * Rounds to a whole number, then clamps to the region's max and min; a missing region object
     * makes max 0, so any positive fee becomes 0. Non-AED fees drop to a multiple of 5, so 23
     * becomes 20.
     */
    private fun roundConvenienceFee(checkoutData: EventCheckoutData) {
        // Skip rounding for eazypoints currency
        if (checkoutData.currencyCode == "eazypoints") return

        val convFeeObj = if (checkoutData.currencyCode == "AED") {
            SharedPref.getConvFeeConfig().optJSONObject("uae")
        } else {
            SharedPref.getConvFeeConfig().optJSONObject("india")
        }
        convenienceFee = convenienceFee.roundToInt().toDouble()
        convenienceFee = when {
            convenienceFee <= 0 -> 0.0
            convenienceFee > (convFeeObj?.optDouble("max") ?: 0.0) -> convFeeObj?.optDouble("max") ?: 0.0
            convenienceFee < (convFeeObj?.optDouble("min") ?: 0.0) -> convFeeObj?.optDouble("min") ?: 0.0
            checkoutData.currencyCode == "AED" -> floor(convenienceFee)
            else -> if (convenienceFee % 5.0 == 0.00) {
                convenienceFee
            } else {
                convenienceFee.roundToInt() - convenienceFee % 5.0
            }
        }
    }
}
