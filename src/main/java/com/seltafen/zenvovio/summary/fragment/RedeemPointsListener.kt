/*
 * Reacts to a points choice from a bottom-sheet index list. It ticks the footer checkbox and
 * stores the chosen count on the checkout pay_withpoints data. It then shows a negative currency
 * amount and refreshes the payment summary.
 */
package com.seltafen.zenvovio.summary.fragment

import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.renlato.R

class RedeemPointsListener(
    private val fragment: PayEazySummaryFragment,
    private val currencySymbol: String
) : CommonDialogBottomSheet.IndexListener {

    override fun onIndexSelected(selectedIndex: Int) {
        with(fragment) {
            // Choosing any index ticks the checkbox, even if the user had cleared it.
            if (!binding.footerView.checkBox.isChecked) binding.footerView.checkBox.isChecked =
                true
            val payWithPoints = bookNowModel.payEazyData?.checkoutData?.pay_withpoints

            payWithPoints?.let { points ->
                points.selectedPoints = selectedIndex

                binding.footerView.checkBox.text =
                    getString(R.string.redeem_reward_points, points.selectedPoints)

                // indusind_points_multiplier wins over eazypoint_multiplier when both are
                // positive, and with neither the cost is 0; e.g. 200 points at 0.25 shows 50.
                val multiplier = when {
                    points.indusind_points_multiplier > 0f -> points.indusind_points_multiplier
                    points.eazypoint_multiplier > 0f -> points.eazypoint_multiplier
                    else -> 0f
                }

                val cost = points.selectedPoints * multiplier

                val costText =
                    "- $currencySymbol" + StringUtils.formatWithSymbol(
                        StringUtils.formatAmount(cost), currencySymbol
                    )

                binding.footerView.pointsDiscountText.setHTMLText(costText)
            }
            // Runs even when pay_withpoints is null, so every selection refreshes the summary.
            refreshPaymentSummary()
        }

    }
}
