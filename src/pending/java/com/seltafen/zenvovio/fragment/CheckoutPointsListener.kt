/*
 * Handles a choice from the points bottom sheet. It stores the chosen number as selectedPoints on
 * the fragment's payEazyData, makes sure the redeem checkbox is ticked and labelled with that
 * number, shows the matching discount, and then asks the fragment to refresh its summary.
 */
package com.seltafen.zenvovio.fragment

import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.renlato.R

class CheckoutPointsListener(private val fragment: PayEazySummaryFragment) :
    CommonDialogBottomSheet.OptionSelectedListener {
    override fun onOptionSelected(option: Int) {
        fragment.payEazyData!!.checkoutPointsData.selectedPoints = option

        if (!fragment.binding.pointsLayout.redeemPointsCheckbox.isChecked) {
            fragment.binding.pointsLayout.redeemPointsCheckbox.isChecked = true
        }

        fragment.binding.pointsLayout.redeemPointsCheckbox.text =
            fragment.getString(
                R.string.redeem_reward_points,
                fragment.payEazyData!!.checkoutPointsData.selectedPoints
            )

        // The IndusInd multiplier wins when it is positive, otherwise the eazypoint one, otherwise
        // 0; for example, with 0 and 0.25 and 400 points chosen, the discount is 100.
        val pointMultiplier =
            if (fragment.payEazyData!!.checkoutPointsData.indusind_points_multiplier > 0)
                fragment.payEazyData!!.checkoutPointsData.indusind_points_multiplier
            else if (fragment.payEazyData!!.checkoutPointsData.eazypoint_multiplier > 0)
                fragment.payEazyData!!.checkoutPointsData.eazypoint_multiplier
            else 0f

        val t =
            pointMultiplier.times(fragment.payEazyData!!.checkoutPointsData.selectedPoints)
        val currency =
            if (StringUtils.isNonEmpty(fragment.payEazyData!!.currency)) fragment.payEazyData!!.currency
            else ""
        // The string is set as HTML, with the currency both placed in front and passed to
        // formatPrice.
        fragment.binding.pointsLayout.pointsDiscountText.setHTMLText("- $currency${StringUtils.formatPrice(StringUtils.formatNumber(t), currency)}")
        // Runs last so that the summary reads the selection stored above.
        fragment.updateSummary(false)
    }
}
