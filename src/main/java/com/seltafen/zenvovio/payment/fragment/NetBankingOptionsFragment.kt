/*
 * Shows net banking options as a vertical list in a sheet and starts a payment through the
 * activity-scoped BookNowViewModel's payment handler when one is picked. onCreateView inflates the
 * binding and fetches the shared view model, and onViewCreated then sets the list's layout
 * manager, divider and adapter. The adapter reports the tapped option through
 * OptionSelectedListener. Its handler marks the chosen PaymentOptionsModel as a payu net banking
 * option and then passes it on to start the payment.
 */
package com.seltafen.zenvovio.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.PaymentOptionsModel
import com.seltafen.zenvovio.payment.adapter.NetBankingOptionsAdapter
import com.seltafen.zenvovio.summary.viewmodel.BookNowViewModel
import com.seltafen.zenvovio.view.itemdecoraters.OrientedDividerDecoration
import com.renlato.R
import com.renlato.databinding.PaymentOptionSheetBinding

class NetBankingOptionsFragment : BaseFragment() {

    private var paymentOptions: List<PaymentOptionsModel>? = null
    private var paymentType: String? = null
    private var viewModel: BookNowViewModel? = null
    private lateinit var mBinding: PaymentOptionSheetBinding

    override fun initUi() {}

    override fun initViewModel() {}

    override fun initToolbar() {}

    override fun initListeners() {
        // Sets the screen name for the bank picker and passes an empty HTML message.
        setScreenName("Select a Bank")
        showHtmlMessage("")
    }

    override fun retry() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            PaymentOptionSheetBinding.inflate(inflater, container, false)
        // The view model is requested from the activity, so this fragment shares the same
        // BookNowViewModel and paymentHandler with other fragments of that activity.
        viewModel = ViewModelProvider(requireActivity()).get(BookNowViewModel::class.java)
        return mBinding.root
    }

    override fun getContentView(): View {
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.optionsList.layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )
        mBinding.optionsList.addItemDecoration(
            OrientedDividerDecoration(
                mBinding.root.context,
                1,
                R.drawable.decorator_payment_modes
            )
        )
        // Builds the adapter with paymentOptions; a null list gives an empty adapter.
        mBinding.optionsList.adapter = NetBankingOptionsAdapter(
            paymentOptions.orEmpty(),
            object : OptionSelectedListener {
                // Changes the selected model in place before paying. It sets the net banking icon,
                // type payu and payuPaymentType 0, and sets paymentMode to the trimmed bank name,
                // so "  ABC Bank " becomes "ABC Bank" and a null bank name gives "".
                override fun onOptionSelected(model: PaymentOptionsModel?) {
                    model?.imageResource = R.drawable.net_banking
                    model?.type = "payu"
                    model?.payuPaymentType = 0
                    // When the fragment's paymentType is null, the model keeps its own
                    // paymentType.
                    model?.paymentType = paymentType ?: model?.paymentType
                    model?.paymentMode = model?.bankName?.trim() ?: ""
                    // The payment type passed here is read from the handler, not from the model. A
                    // null model skips every assignment above and reaches startPayment as null.
                    viewModel?.paymentHandler?.startPayment(
                        model,
                        viewModel?.paymentHandler?.getPaymentType()
                    )
                }
            })
    }
    /**
     * Callback the adapter uses to hand back the option the user tapped.
     */
    interface OptionSelectedListener {
        fun onOptionSelected(model: PaymentOptionsModel?)
    }

    companion object
}
