/*
 * Shows a yearly amount in the landing fragment's footer whenever the calculator slider values
 * change, using only the last value.
 */
package com.seltafen.zenvovio.indusindcard.fragment

import com.seltafen.zenvovio.indusindcard.adapter.CalculatorAdapter
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R

internal class SliderChangeListener(
    private val currency: String?,
    private val fragment: CardLandingFragment
) : CalculatorAdapter.OnValuesChangedListener {
    override fun onValuesChanged(sliderValues: List<Float>) {
        // The value is truncated before multiplying, so 250.7 becomes 250 and then 3000.
        val savings = StringUtils.formatAmount(((sliderValues.last().toInt()) * 12).toString(), currency)
        fragment.binding.errorInclude.footerText.text = fragment.getString(R.string.currency_amount, currency,savings)
    }
}
