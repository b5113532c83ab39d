/*
 * Reads a UPI ID from a text field and, if the ID passes a format check, starts a payu UPI payment
 * through the activity-scoped BookNowViewModel's payment handler. Otherwise it shows an "Invalid
 * UPI id" toast. onCreateView fetches the shared view model, and onViewCreated focuses the input,
 * opens the keyboard and sends taps on the title text to the pay check.
 */
package com.seltafen.zenvovio.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.PaymentOptionsModel
import com.seltafen.zenvovio.summary.viewmodel.BookNowViewModel
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.renlato.R
import com.renlato.databinding.FragmentPaymentUpiBinding
import java.util.regex.Matcher
import java.util.regex.Pattern

class PaymentUPIFragment : BaseFragment() {
    lateinit var mBinding: FragmentPaymentUpiBinding
    private var viewModel: BookNowViewModel? = null
    private var subtitle: String? = null

    override fun initUi() {}
    override fun initViewModel() {}

    override fun initToolbar() {}

    override fun initListeners() {}

    override fun retry() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentPaymentUpiBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(requireActivity()).get(BookNowViewModel::class.java)
        return mBinding.root
    }

    override fun getContentView(): View {
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus is requested first, so the keyboard that opens next types into the UPI field.
        mBinding.upiInput.requestFocus()
        AppUtils.showKeyboard(context, mBinding.upiInput)
        mBinding.titleText.setOnClickListener {
            onPayButtonClick(it)
        }
    }

    private fun onPayButtonClick(view: View) {
        val upiId = mBinding.upiInput.text
        // Letters, digits and dots, then '@' and an alphanumeric handle
        val pattern: Pattern = Pattern.compile("^([A-Za-z0-9\\.])+\\@[A-Za-z0-9]+$")
        val matcher: Matcher = pattern.matcher(upiId)
        if ((upiId.toString().length != 0) && upiId!!.contains("@") && matcher.matches()) {
            context?.let { AppUtils.hideKeyboard(it, mBinding.upiInput) }
            val upiId = mBinding.upiInput.text.toString()
            // The option carries the entered ID as upiID, the UPI icon and title, and type payu.
            // The handler supplies the payment type.
            val model = PaymentOptionsModel(
                1,
                R.drawable.upi,
                "UPI",
                subtitle,
                type = "payu",
                upiID = upiId,
            )
            viewModel?.paymentHandler?.startPayment(
                model,
                viewModel?.paymentHandler?.getPaymentType()
            )
        } else
            MessageUtils.showToast(context, "Invalid UPI id")
    }

    companion object
}
