/*
 * Shows a full-height bottom sheet after a Payeazy payment fails, built from the failure data and
 * amounts in its argument bundle plus the PaymentArguments handed to newInstance. onViewCreated
 * first adjusts the bundle amount for the convenience fee. It then fills the subtitle template and
 * labels the single action either "Update Offer & Pay" (when the failure carries an offer coupon)
 * or "Proceed Without Offer". Tapping the action calls the RetryListener and then dismisses, so
 * setRetryListener has to be called before the user taps for the retry to be seen.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltafen.zenvovio.model.PaymentArguments
import com.seltafen.zenvovio.model.PaymentFailureData
import com.seltafen.zenvovio.payment.PaymentHandler
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.PayeazyFailedDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PayeazyFailedDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set only through newInstance and kept outside the bundle; it supplies payeazyData for the
     * fee adjustment and the currency prefix for the action label, and when null the fee step is
     * skipped.
     */
    private var paymentArguments: PaymentArguments? = null
    /**
     * Assigned in onViewCreated only when the bundle holds "failure-data"; as a lateinit it throws
     * if read before then.
     */
    lateinit var failureData: PaymentFailureData

    /**
     * Nullable: if no listener was set, tapping the action only dismisses the sheet.
     */
    private var retryListener: RetryListener? = null

    /**
     * Told when the sheet's action is taken: the lead is made again with the offer that fits.
     */
    interface RetryListener {
        fun onRetry()
    }

    fun setRetryListener(listener: RetryListener) {
        retryListener = listener
    }

    companion object {
        /**
         * The bundle is read for "failure-data", "Amount", "Card Amount", "Coupon Amount" and
         * "Currency".
         */
        fun newInstance(bundle: Bundle, arguments: PaymentArguments?) = PayeazyFailedDialogFragment().apply {
            this.arguments = bundle
            paymentArguments = arguments
        }
    }

    private lateinit var binding: PayeazyFailedDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the bottom-sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PayeazyFailedDialogBinding.inflate(inflater)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        //Expand the bottom sheet to full height on start
        dialog?.let {
            // Runs in onStart because by then the dialog has been created and has a window whose
            // size can be set.
            it.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without failure data there is nothing to show, so the sheet dismisses itself.
        if (arguments != null && requireArguments().containsKey("failure-data")) {
            failureData = requireArguments().getSerializable("failure-data") as PaymentFailureData
            // Each missing numeric key falls back to 0.0, so the totals below can still be
            // computed.
            val tipsTotal = when {
                requireArguments().containsKey("Card Amount") -> requireArguments().getDouble("Card Amount")
                else -> 0.0
            }

            var amount = if (requireArguments().containsKey(
                    "Amount"
                )
            ) requireArguments().getDouble("Amount") else 0.0
            val currency = requireArguments().getString("Currency") ?: ""
            val couponDiscount =
                if (requireArguments().containsKey("Coupon Amount")) requireArguments().getDouble(
                    "Coupon Amount"
                ) else 0.0
            val payeazyData = paymentArguments?.payeazyData

            payeazyData?.let {
                // With no offer coupon this defaults to false, meaning the fee is kept in the
                // amount.
                val removeConvenienceFee = failureData.offer_coupon?.remove_convenience_fee ?: false
                //is convenience fee already applied
                val isConvenienceFeeApplied = payeazyData.isConvenienceFeeApplied
                // The amount should include the fee exactly when the coupon does not remove it.
                // With amount 500 and fee 20: remove and already applied gives 480; keep and not
                // applied gives 520; the other two cases leave 500.
                amount = if (removeConvenienceFee) {
                    if (isConvenienceFeeApplied) {
                        amount - payeazyData.convenienceFee
                    } else {
                        amount
                    }
                } else {
                    //add convenience fee to amount
                    if (isConvenienceFeeApplied) {
                        amount
                    } else {
                        amount + payeazyData.convenienceFee
                    }
                }
            }


            binding.iconImage.setOnClickListener { dismiss() }
            binding.messageText.setOnClickListener { dismiss() }
            // The listener is notified before the sheet is dismissed.
            binding.actionText.setOnClickListener { retryListener?.onRetry(); dismiss() }
            binding.iconImage.setOnClickListener { dismiss() }

            binding.buttonText.text = failureData.failure_msg ?: ""
            val template = failureData.saving_text
            // The placeholders <coupon_code>, {{coupon_discount}} and {{amount}} are replaced in
            // the template before it is rendered.
            if (StringUtils.isNotEmpty(template)) {
                var text = template!!
                if (failureData.offer_coupon != null) {
                    text =
                        text.replace("<coupon_code>", failureData.offer_coupon!!.code ?: "")

                    // This needs the coupon's currency to be non-null whenever offer_coupon is
                    // present.
                    text = text.replace(
                        "{{coupon_discount}}", failureData.offer_coupon!!.currency!! + StringUtils.formatAmount(
                            failureData.offer_coupon!!.amount
                        )
                    )
                    val couponCurrency = failureData.offer_coupon!!.currency!!
                    // The bundle components are added back and the coupon amount is taken off. For
                    // example, 480 + 50 + 30 = 560, and a coupon amount of 100 leaves 460 shown as
                    // the amount.
                    val totalWithNoOffers = amount + couponDiscount + tipsTotal
                    val saving = totalWithNoOffers - failureData.offer_coupon!!.amount.toDouble()
                    text =
                        text.replace("{{amount}}", couponCurrency + StringUtils.formatAmount(saving))
                    // The label uses PaymentHandler's currency prefix, while the subtitle uses the
                    // coupon's currency.
                    binding.actionText.setText(
                        Html.fromHtml(
                            "Update Offer & Pay<br/><small>(" + PaymentHandler.getCurrencyPrefix(
                                paymentArguments
                            ) + StringUtils.formatAmount(
                                saving
                            ) + ")</small>"
                        )
                    )
                } else {
                    // Without a coupon, the full total is shown with the bundle's "Currency"
                    // string.
                    val totalWithNoOffers = amount + couponDiscount + tipsTotal
                    text =
                        text.replace("{{amount}}", currency + StringUtils.formatAmount(totalWithNoOffers))
                    binding.actionText.setText(
                        Html.fromHtml(
                            "Proceed Without Offer<br/><small>(" + PaymentHandler.getCurrencyPrefix(
                                paymentArguments
                            ) + StringUtils.formatAmount(
                                totalWithNoOffers
                            ) + ")</small>"
                        )
                    )
                }

                // The template goes through Html.fromHtml, so it may carry markup.
                binding.subtitleText.setText(Html.fromHtml(text))
            } else {
                // Without a template the subtitle is hidden and the action still offers to pay the
                // full total.
                binding.subtitleText.visibility = View.GONE
                val totalWithNoOffers = amount + couponDiscount + tipsTotal
                binding.actionText.setText(
                    Html.fromHtml(
                        "Proceed Without Offer<br/><small>(" + PaymentHandler.getCurrencyPrefix(
                            paymentArguments
                        ) + StringUtils.formatAmount(
                            totalWithNoOffers
                        ) + ")</small>"
                    )
                )
            }
        } else {
            dismiss()
        }

    }
}
