/*
 * Shows a bottom sheet that itemizes a bill from the arguments: a currency, a total amount and two
 * optional offers. It shows each offer that is present, their sum as the discount, and the amount
 * left to pay. Every figure passes through StringUtils.formatAmount and then getDisplayAmount,
 * with true for the offer lines and false for the totals. titleText closes the sheet, and
 * subtitleText reports onDiscountConfirmed to the listener from setListener and then closes.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.CalculatedDiscountSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShowCalculatedDiscountSheet : BottomSheetDialogFragment() {

    interface ShowCalculatedDiscountListener {
        fun onDiscountConfirmed()
    }

    private lateinit var binding: CalculatedDiscountSheetBinding
    /**
     * Set only through setListener and not saved with the fragment, so a recreated sheet confirms
     * without telling anyone.
     */
    private var listener: ShowCalculatedDiscountListener? = null

    companion object ShowCalculatedDiscountSheetFactory {
        fun newInstance(args: Bundle?): ShowCalculatedDiscountSheet {
            val frag = ShowCalculatedDiscountSheet()
            if (args != null) {
                frag.arguments = args
            }
            return frag
        }
    }

    fun setListener(listener: ShowCalculatedDiscountListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CalculatedDiscountSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sheet = dialog as? BottomSheetDialog
        // Runs only when the dialog is a BottomSheetDialog. Otherwise the as? cast gives null and
        // this step is skipped.
        sheet?.behavior?.let {
            it.state = 3
        }

        bindDiscountDetails()
    }

    /**
     * requireArguments throws when the sheet was made with null args, because newInstance then
     * leaves arguments unset.
     */
    private fun bindDiscountDetails() {
        val currency = requireArguments().getString("Currency")
        val amount = requireArguments().getInt("amount")
        // The offers are read with getSerializable, so a missing key gives null and that offer's
        // line stays hidden. The amount comes from getInt, which gives 0 for a missing key.
        val paymentOffer: Int? = requireArguments().getSerializable("Payment Offer") as Int?
        val restaurantOffer: Int? = requireArguments().getSerializable("Restaurant Offer") as Int?

        if (paymentOffer != null) {
            binding.itemView.dateText.visibility = View.VISIBLE
            binding.itemView.timeText.visibility = View.VISIBLE

            val paymentDiscount = StringUtils.formatAmount(paymentOffer.toString(), currency)
            binding.itemView.timeText.text = StringUtils.getDisplayAmount(paymentDiscount, currency, true)
        }
        if (restaurantOffer != null) {
            binding.itemView.ratingText.visibility = View.VISIBLE
            binding.itemView.timeText.visibility = View.VISIBLE

            val restaurantDiscount = StringUtils.formatAmount(restaurantOffer.toString(), currency)
            binding.itemView.ratingText.text = StringUtils.getDisplayAmount(restaurantDiscount, currency, true)
        }

        // Missing offers count as 0. For example, amount 1000 with offers 100 and 50 gives a
        // discount of 150 and a payable amount of 850. With neither offer the discount is 0 and
        // the payable amount equals the amount.
        val calculatedDiscount =
            (paymentOffer ?: 0) + (restaurantOffer ?: 0)
        val payableAmount = amount - calculatedDiscount

        binding.itemView.actionText.visibility = View.VISIBLE
        binding.itemView.extraText.visibility = View.VISIBLE
        binding.itemView.subtitleText.visibility = View.VISIBLE
        binding.itemView.detailText.visibility = View.VISIBLE
        binding.itemView.icon.visibility = View.VISIBLE

        binding.itemView.valueText.text =
            StringUtils.getDisplayAmount(StringUtils.formatAmount(amount.toString(), currency), currency, false)
        binding.itemView.totalText.text = StringUtils.getDisplayAmount(StringUtils.formatAmount(calculatedDiscount.toString(), currency), currency, false)
        binding.itemView.extraText.text = StringUtils.getDisplayAmount(StringUtils.formatAmount(payableAmount.toString(), currency), currency, false)

        // The payable amount appears twice, in extraText above and in detailText here.
        binding.itemView.detailText.text = StringUtils.getDisplayAmount(StringUtils.formatAmount(payableAmount.toString(), currency), currency, false)

        binding.titleText.setOnClickListener {
            dismiss()
        }

        // The listener is told before dismiss, and dismiss runs whether or not a listener is set.
        binding.subtitleText.setOnClickListener {
            listener?.onDiscountConfirmed()
            dismiss()
        }
    }
}
