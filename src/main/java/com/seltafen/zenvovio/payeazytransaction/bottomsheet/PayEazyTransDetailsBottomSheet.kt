/*
 * Shows a bottom sheet with a saving summary read from the fragment arguments, which newInstance
 * sets from the given Bundle. Once the view exists, the serialized BottomSheet under
 * "bottom_sheet_data" and the "currency" string decide what is shown: either a saving multiple
 * with the amount beneath it, or the amount alone. HTML description text and an action label that
 * closes the sheet follow.
 */
package com.seltafen.zenvovio.payeazytransaction.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.seltafen.zenvovio.payeazytransaction.model.PayEazyTransactionDetails
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.PayeazyTransactionDetailsPopupBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PayEazyTransDetailsBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: PayeazyTransactionDetailsPopupBinding

    companion object {
        const val MAX_LINES = 8
        fun newInstance(bundle: Bundle): PayEazyTransDetailsBottomSheet = PayEazyTransDetailsBottomSheet().apply {
                arguments = bundle
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent theme is applied in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL,R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PayeazyTransactionDetailsPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var currencySymbol: String?
        var bottomSheetData: PayEazyTransactionDetails.BottomSheet?

        if (requireArguments().containsKey("bottom_sheet_data")) {
            bottomSheetData =
                requireArguments().getSerializable("bottom_sheet_data")as PayEazyTransactionDetails.BottomSheet
            currencySymbol = requireArguments().getString("currency")

            // A saving_factor that is present must be an integer string. "3" passes the check and
            // shows "3x" with the amount below it, while "1" or an empty value falls through to
            // the amount-only layout.
            if (StringUtils.isNotNullOrEmpty(bottomSheetData.saving_factor) && bottomSheetData.saving_factor!!.toInt() >= 2) {
                binding.amountText.text = "${bottomSheetData.saving_factor}x"
                binding.titleText.visibility = View.VISIBLE
                binding.dividerView.visibility = View.VISIBLE
                binding.titleText.text = "${currencySymbol}${bottomSheetData.amount}"
            } else {
                binding.titleText.visibility = View.GONE
                binding.dividerView.visibility = View.GONE
                // Amounts of one lakh and above are shown in lakhs with an "L" suffix
                if (bottomSheetData.amount >= 100000)
                    // Integer division drops the remainder, so 250000 shows as "2L" after the
                    // symbol and 150000 as "1L".
                    binding.amountText.text = "${currencySymbol}${StringUtils.intToString(bottomSheetData.amount/100000)}L"
                else
                binding.amountText.text = "${currencySymbol}${StringUtils.formatAmount(bottomSheetData.amount)}"
            }

            // The description is parsed as HTML in legacy mode, and a null description gives empty
            // text.
            binding.valueText.text = HtmlCompat.fromHtml(
                bottomSheetData.description_text ?: "",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            binding.labelText.text = bottomSheetData.action_text


        }
        binding.labelText.setOnClickListener { dismiss() }

    }

}
