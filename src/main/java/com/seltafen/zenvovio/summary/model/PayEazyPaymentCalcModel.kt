/*
 * Computes the final checkout amount into a BookNowViewModel. calculatePayable takes the cover
 * charge out, subtracts the auto-applied discount, adds checkout charges, subtracts funded savings
 * and points, then adds cover charge and tip back. A SharedPref flag read each run picks the fee
 * rule. The old rule takes convenience fees from the charge list before discounts. The new one
 * skips them and instead prices one charges_info charge from totalDiscount, which each discount
 * step grows by its amount times a discount_based_conv_fee rate.
 */
package com.seltafen.zenvovio.summary.model

import com.seltafen.zenvovio.model.OtherCharges
import com.seltafen.zenvovio.model.PayEazyData
import com.seltafen.zenvovio.summary.viewmodel.BookNowViewModel
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.roundToInt

class PayEazyPaymentCalcModel {
    /**
     * Running sum of weighted discounts, reset at the start of calculatePayable and turned into
     * the fee by addDiscountBasedCharge.
     */
    private var totalDiscount: Double = 0.0
    /**
     * True selects the new fee rule in every helper for the current run.
     */
    private var roundAmounts: Boolean = false

    /**
     * Only convenience_fee charges count: flat ones add their value, percentage ones add value
     * percent of amount rounded, e.g. 2 on 1000 gives 20; each gets its share as payableAmount.
     */
    private fun calculateOtherCharges(amount: Double, data: PayEazyData): Double {
        var otherCharges = 0.0
        val list = ArrayList<OtherCharges>()
        if (data.checkoutData?.checkout_charges != null) list.addAll(
            data.checkoutData!!.checkout_charges!!
        )

        if (list.isNotEmpty()) {
            for (c in list) {
                if ("convenience_fee".equals(
                        c.code,
                        ignoreCase = true
                    )
                ) {
                    if ("flat".equals(
                            c.type,
                            true
                        )
                    ) {
                        otherCharges += c.value
                        c.payableAmount = c.value
                    } else if ("percentage".equals(
                            c.type,
                            true
                        )
                    ) {
                        val percentageAmount = (c.value / 100f * amount).roundToInt().toDouble()

                        otherCharges += percentageAmount
                        c.payableAmount = percentageAmount
                    }
                }
            }
        }
        return otherCharges
    }

    private fun applyAutoDiscount(amount: Double, data: PayEazyData): Double {
        val autoApplyDiscount = data.checkoutData?.auto_apply_discount
        val couponDiscount = if (autoApplyDiscount != null && autoApplyDiscount.amount > 0f) {
            autoApplyDiscount.amount.toDouble()
        } else 0.0
        // The auto-apply discount removes at most the whole amount, e.g. 300 off a 250 bill
        // applies 250.
        val applyAutoApply = if (couponDiscount > amount) amount else couponDiscount
        // A null rate counts as 0, so without discount_based_conv_fee nothing is added to
        // totalDiscount.
        totalDiscount += applyAutoApply * (data.checkoutData?.discount_based_conv_fee?.restaurant_discount ?: 0f)
        return applyAutoApply
    }

    private fun collectCharges(viewModel: BookNowViewModel, amount: Double): Double {
        var couponSaving = 0.0
        val list = ArrayList<OtherCharges>()
        if (viewModel.payEazyData?.checkoutData?.checkout_charges != null) list.addAll(
            viewModel.payEazyData!!.checkoutData!!.checkout_charges!!
        )

        if (list.isNotEmpty()) {
            val removeCharge = ArrayList<Number>()
            // selectedList is rebuilt on each call; addDiscountBasedCharge appends afterwards, so
            // it must run after this.
            viewModel.selectedList.clear()
            for (c in list) {
                //Remove C-Charges
                if ("convenience_fee".equals(
                        c.code,
                        ignoreCase = true
                    )
                ) {
                    // Under the new rule convenience fees never come from the list; otherwise a
                    // deal coupon's remove_convenience_fee decides, or
                    // remove_convenience_fee_without_coupon when there is no coupon.
                    if (roundAmounts) continue
                    if (viewModel.payEazyData!!.dealCoupon != null) {
                        if (viewModel.payEazyData!!.dealCoupon!!.remove_convenience_fee) {
                            continue
                        }
                    } else {
                        if (viewModel.payEazyData!!.checkoutData?.remove_convenience_fee_without_coupon == true) {
                            continue
                        }
                    }
                }

                if ("flat".equals(
                        c.type,
                        true
                    )
                ) {
                    couponSaving += c.value
                    c.payableAmount = c.value
                } else if ("percentage".equals(
                        c.type,
                        true
                    )
                ) {
                    var percentageAmount = (c.value / 100f * amount).roundToInt().toDouble()

                    // Non-tax percentage charges are capped at upto when it is positive, e.g. 10
                    // percent of 850 is 85, cut to 50 with upto 50.
                    if (!c.isTax) if (percentageAmount > c.upto && c.upto > 0) percentageAmount =
                        c.upto

                    c.payableAmount = percentageAmount
                    couponSaving += percentageAmount
                }

                if ("convenience_fee".equals(
                        c.code,
                        ignoreCase = true
                    )
                ) {
                    viewModel.payEazyData!!.isConvenienceFeeApplied = true
                }

                viewModel.selectedList.add(c)
            }

            for (i in removeCharge.indices.reversed()) viewModel.selectedList.removeAt(
                removeCharge[i].toInt()
            )
        } else {
            viewModel.selectedList.clear()
        }
        return couponSaving
    }

    private fun applyFundedDiscount(amount: Double, viewModel: BookNowViewModel): Double {
        // Savings at or above the amount are cut to one below it under the old rule, or to the
        // amount under the new one: 600 on 500 becomes 499 or 500.
        if (viewModel.savingsAmount >= amount) viewModel.savingsAmount =
            amount - if (!roundAmounts) 1 else 0
        viewModel.payEazyData?.checkoutData?.discount_based_conv_fee?.let {
            // The rate is self_funded_payment_discount when the deal coupon has ed_funded, else
            // partner_funded_payment_discount.
            totalDiscount += viewModel.savingsAmount * (
                    if (viewModel.payEazyData != null && viewModel.payEazyData?.dealCoupon != null && viewModel.payEazyData?.dealCoupon!!.ed_funded) it.self_funded_payment_discount?.toDouble() ?: 0.0 else it.partner_funded_payment_discount?.toDouble() ?: 0.0
                    )
        }
        return viewModel.savingsAmount
    }

    private fun applyPointsRedemption(amount: Double, viewModel: BookNowViewModel): Float {
        val checkoutData = viewModel.payEazyData
        // Points only count once paymentReady is true; before that the eligible amount is zeroed
        // and nothing is subtracted.
        if (viewModel.paymentReady) {
            checkoutData?.checkoutData?.pay_withpoints?.let {
                val multiplier = when {
                    it.indusind_points_multiplier > 0 -> it.indusind_points_multiplier
                    it.eazypoint_multiplier > 0 -> it.eazypoint_multiplier
                    else -> 0f
                }

                it.eligiblePointsAmount = (multiplier * it.selectedPoints)

                // Points worth more than the amount are cut to amount minus 1 (old rule) or the
                // amount, and the points recomputed: multiplier 0.5 with 1000 points gives 500; on
                // 300 it becomes 299 and 598 points.
                if (it.eligiblePointsAmount > amount) {
                    it.eligiblePointsAmount =
                        amount.toFloat() - if (!roundAmounts && amount > 0) 1 else 0

                    val poitsNeeded =
                        (it.eligiblePointsAmount * (1 / (if (multiplier == 0f) 1f else multiplier))).roundToInt()

                    it.selectedPoints = poitsNeeded

                    it.calculatedApplicablePoints = it.selectedPoints
                } else if (it.calculatedApplicablePoints == 0) {
                    // If not yet set, applicable points become those covering the amount, limited
                    // by both applicable balances combined.
                    val totalPoints = it.indusindpoints_applicable + it.eazypoints_applicable
                    it.calculatedApplicablePoints =
                        min(
                            (amount / multiplier).roundToInt().toDouble(),
                            totalPoints.toDouble()
                        ).roundToInt()
                }

            }


        } else checkoutData?.checkoutData?.pay_withpoints?.eligiblePointsAmount = 0f

        val payWithPoints = checkoutData?.checkoutData?.pay_withpoints
        val discountValue = payWithPoints?.eligiblePointsAmount ?: 0f

        viewModel.payEazyData?.checkoutData?.discount_based_conv_fee?.let {
            // The weight follows the multiplier priority: partner_funded_point_discount for
            // indusind points, self_funded_point_discount for eazy points.
            totalDiscount += discountValue * run {
                when {
                    (payWithPoints?.indusind_points_multiplier ?: 0f) > 0f -> {
                        it.partner_funded_point_discount?.toDouble() ?: 0.0
                    }

                    (payWithPoints?.eazypoint_multiplier ?: 0f) > 0f -> {
                        it.self_funded_point_discount?.toDouble() ?: 0.0
                    }

                    else -> 0.0
                }
            }


            return discountValue
        }
        return discountValue
    }

    private fun addDiscountBasedCharge(viewModel: BookNowViewModel) {
        viewModel.payEazyData?.checkoutData?.discount_based_conv_fee?.let {
            // country_id 1 reads the india limits from the fee config; any other value reads the
            // uae limits.
            it.charges_info?.let { charge ->
                val regionMax = if (viewModel.payEazyData?.checkoutData?.country_id != null && viewModel.payEazyData?.checkoutData?.country_id == 1) {
                    SharedPref.getConvFeeConfig().optJSONObject("india")
                } else
                    SharedPref.getConvFeeConfig().optJSONObject("uae")

                // Rounded, then clamped to the region's min and max; a missing region gives max 0,
                // so any positive total becomes 0 and no charge is listed.
                totalDiscount = totalDiscount.roundToInt().toDouble()
                totalDiscount = when {
                    totalDiscount <= 0 -> 0.0
                    totalDiscount > (regionMax?.optDouble("max") ?: 0.0) -> regionMax?.optDouble("max") ?: 0.0
                    totalDiscount < (regionMax?.optDouble("min") ?: 0.0) -> regionMax!!.optDouble("min")
                    // For country 1 the total is rounded down to a multiple of 5, e.g. 47 becomes
                    // 45.
                    viewModel.payEazyData?.checkoutData?.country_id == 1 -> if (totalDiscount % 5 == 0.0) totalDiscount else totalDiscount.roundToInt() - (totalDiscount % 5)
                    else -> floor(totalDiscount)
                }

                charge.payableAmount = totalDiscount
                if (totalDiscount > 0.0) viewModel.selectedList.add(charge)

            }

        }
    }

    fun calculatePayable(viewModel: BookNowViewModel) {
        // Without payEazyData the view model keeps its previous values.
        if (viewModel.payEazyData == null) return

        totalDiscount = 0.0
        roundAmounts = SharedPref.getFollowNewConvFeeRule()

        val checkoutData = viewModel.payEazyData!!
        val bill = viewModel.amountItem
        // calculating the subtotal
        var totalPrice = checkoutData.payableAmount

        checkoutData.checkoutData?.cover_charge_data?.let { coverData ->
            if (coverData.amount > 0) {
                totalPrice -= coverData.amount

                if (totalPrice < 0) totalPrice = 0.0
            }
        }
        // The cover charge stays out of every discount and fee base; e.g. payable 1200 with cover
        // 200 leaves 1000 to work on.
        val coverChargeAmount = checkoutData.payableAmount - totalPrice

        //calculate auto discount one time
        var priceAfterAutoApply = totalPrice - applyAutoDiscount(totalPrice, checkoutData)

        // Under the new rule serviceCharge omits fees, because charges are collected later on the
        // discounted price.
        if (roundAmounts) viewModel.serviceCharge = priceAfterAutoApply
        else {
            viewModel.serviceCharge =
                calculateOtherCharges(
                    priceAfterAutoApply,
                    checkoutData
                ) + priceAfterAutoApply

            viewModel.couponSaving =
                collectCharges(viewModel, priceAfterAutoApply)

            // Under the old rule charges are added before savings and points, so percentage
            // charges use the pre-discount price.
            priceAfterAutoApply += viewModel.couponSaving
        }

        //Self funded + IND
        priceAfterAutoApply -= applyFundedDiscount(priceAfterAutoApply, viewModel)

        //IND + Points
        priceAfterAutoApply -= applyPointsRedemption(priceAfterAutoApply, viewModel)

        //If new rule discount based calculation done here otherwise no changes in result
        if (roundAmounts) {
            // Under the new rule charges come after both discounts, so percentages use the reduced
            // price.
            priceAfterAutoApply += collectCharges(viewModel, priceAfterAutoApply)

            //Apply discount based conv fee
            addDiscountBasedCharge(viewModel)
            // couponSaving holds the clamped discount-based fee, which is then added to the price.
            viewModel.couponSaving = totalDiscount

            priceAfterAutoApply += viewModel.couponSaving
        }

        priceAfterAutoApply += coverChargeAmount

        //Tip Calculation section
        if ((bill?.tip ?: 0.0) > 0.0) priceAfterAutoApply += bill?.tip ?: 0.0

        //Final cost
        viewModel.tipAmount = if (priceAfterAutoApply < 0.0) 0.0 else priceAfterAutoApply
        viewModel.couponCode = StringUtils.formatForDisplay(viewModel.tipAmount)
    }
}
