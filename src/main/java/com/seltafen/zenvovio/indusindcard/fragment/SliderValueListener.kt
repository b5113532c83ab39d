/*
 * Writes a yearly amount into the landing fragment's footer when nullable slider values change,
 * based only on the last entry.
 */
package com.seltafen.zenvovio.indusindcard.fragment

import com.seltafen.zenvovio.indusindcard.adapter.CalculatorAdapter2
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R

internal class SliderValueListener(
    private val currency: String?,
    private val fragment: CardLandingFragment
) : CalculatorAdapter2.TextChangeListener {
    override fun onValuesChanged(sliderValues: List<Float?>) {

        // A null last entry counts as 0, so the footer shows a formatted zero amount.
        val savings = StringUtils.formatAmount(((sliderValues.last()?.toInt() ?: 0) * 12).toString(), currency)
        fragment.binding.errorInclude.footerText.text =
            fragment.getString(R.string.currency_amount, currency, savings)
    }
}
