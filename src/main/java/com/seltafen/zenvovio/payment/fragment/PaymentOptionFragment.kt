/*
 * Shows the payment options for a booking, a plan or a payeazy lead, and starts payment with the
 * option the user picks. newInstance stores the PaymentArguments under "local_args". onCreate
 * wraps them in a PaymentHandler and shares that handler through the activity-scoped
 * BookNowViewModel. onCreateView renders any "array" of sections passed in. Picking the type at
 * position 4 calls loadPaymentDetails, which observes a lead request with this fragment as
 * Observer. onChanged then builds fresh PaymentArguments and either hands the options to
 * PaymentFlowHelper or redraws the list. Gateway activity results go back to the handler by
 * request code, and payeazy screens adjust the window and toolbar.
 */
package com.seltafen.zenvovio.payment.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.BookingSelectedData
import com.seltafen.zenvovio.model.PaymentAdapterTypeModel
import com.seltafen.zenvovio.model.PaymentArguments
import com.seltafen.zenvovio.model.PaymentOptionsModel
import com.seltafen.zenvovio.payment.PaymentFlowHelper
import com.seltafen.zenvovio.payment.PaymentHandler
import com.seltafen.zenvovio.payment.adapter.PaymentSectionAdapter
import com.seltafen.zenvovio.response.BookingPaymentResponse
import com.seltafen.zenvovio.response.DortaRixPaymentResponse
import com.seltafen.zenvovio.response.PrimePaymentResponse
import com.seltafen.zenvovio.summary.viewmodel.BookNowViewModel
import com.seltafen.zenvovio.task.UserDetailInternalTask
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.itemdecoraters.OrientedDividerDecoration
import com.renlato.R
import com.renlato.databinding.PaymentOptionsFragmentBinding

/**
 * Implementing Observer<Any> lets the fragment pass itself straight to each LiveData returned by
 * the view model calls, so every lead response type arrives in the single onChanged method.
 */
class PaymentOptionFragment : BaseFragment(), Observer<Any> {

    companion object {

        /**
         * The given bundle, or a new empty one, becomes the fragment's arguments, and the
         * PaymentArguments are added to it under "local_args", the key onCreate reads them back
         * from.
         */
        fun newInstance(bundle: Bundle?, args: PaymentArguments): PaymentOptionFragment {
            val instance = PaymentOptionFragment()
            instance.arguments = bundle ?: Bundle()
            instance.arguments?.putSerializable("local_args", args)
            return instance
        }

        /**
         * Only runs through the lazy paymentManager property, so the helper is built the first
         * time a response needs to show or parse options.
         */
        private fun createPaymentManager(fragment: PaymentOptionFragment) =
            PaymentFlowHelper(fragment)

        // Handles the option chosen on a child screen and starts the payment with it
        private fun handlePaymentResult(
            fragment: PaymentOptionFragment,
            requestKey: String,
            bundle: Bundle,
        ) {
            // The key is compared ignoring case. The bundle must hold a PaymentOptionsModel under
            // "data", because the non-null cast throws otherwise.
            if ("payment".equals(requestKey, true)) {
                val option = bundle.getSerializable("data") as PaymentOptionsModel
                // Reuses the handler's current payload, so a choice made on a child screen runs
                // against the same payload as a choice made in this list.
                fragment.paymentHandler!!.selectOption(
                    option,
                    fragment.paymentHandler!!.payload
                )
            }
        }

        // Toolbar click is ignored in this fragment
        private fun onViewClick(view: View) {
        }

        /**
         * ORs the bits in when on is true and masks them out with inv() otherwise. Example: flags
         * 0b1010 with bits 0b0010 and on false gives 0b1000. The attributes are written back
         * because changing the params alone does not apply them. A null window is left alone.
         */
        private fun setWindowFlag(bits: Int, on: Boolean, win: Window?) {
            if (win != null) {
                val layoutParams = win.attributes
                if (on) layoutParams.flags = layoutParams.flags or bits
                else layoutParams.flags = layoutParams.flags and bits.inv()
                win.attributes = layoutParams
            }
        }

        // Tints the toolbar back arrow white
        private fun tintNavigationIcon(toolbar: Toolbar) {
            // SRC_ATOP keeps the icon's alpha shape and replaces its colour, so only the drawn
            // pixels turn white.
            toolbar.navigationIcon?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Set in onCreateView. getContentView and the list setup methods must not run before it.
     */
    lateinit var mBinding: PaymentOptionsFragmentBinding
    /**
     * Scoped to the activity, so other fragments of the same activity see the paymentHandler
     * assigned here.
     */
    lateinit var leadViewModel: BookNowViewModel
    val paymentManager by lazy { createPaymentManager(this) }
    /**
     * Assigned only in onCreate. Several later calls use !!, so they rely on onCreate having run
     * first.
     */
    var paymentHandler: PaymentHandler? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentHandler = PaymentHandler.create(this)
        // If "local_args" is missing, the handler's arguments stay null, and most branches in this
        // class then do nothing.
        paymentHandler?.arguments = arguments?.getSerializable("local_args") as PaymentArguments?
        leadViewModel = ViewModelProvider(requireActivity()).get(BookNowViewModel::class.java)
        leadViewModel.paymentHandler = paymentHandler
        // Registered before any view exists, so a result sent by a child screen under "payment"
        // reaches handlePaymentResult once this fragment is started.
        setFragmentResultListener("payment") { requestKey, bundle ->
            handlePaymentResult(this, requestKey, bundle)
        }
    }

    /**
     * The options list is the content view that BaseFragment works with.
     */
    override fun getContentView(): View = mBinding.paymentOptionsList

    override fun isLoginRequired(): Boolean {
        // For payeazy flows the window is changed as a side effect of this check.
        // FLAG_TRANSLUCENT_STATUS is set by setFlags and then cleared again by setWindowFlag, so
        // it ends up cleared, with a fullscreen stable layout and a transparent status bar.
        if (paymentHandler?.arguments?.payeazyData != null) {
            val window = activity?.window
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false, window)
            window?.statusBarColor = Color.TRANSPARENT

            (activity as GenericActivity?)?.let {
                // The host toolbar is hidden for payeazy screens; onCreateView makes it visible
                // again.
                it.toolbar?.visibility = View.GONE
            }
        }
        return super.isLoginRequired()
    }

    override fun initViewModel() {
    }

    override fun initListeners() {
        // Both conditions must hold. A null coupon amount counts as 0.0, so a coupon code with no
        // positive amount falls to the plain "Choose Payment Method" title.
        if (StringUtils.isNotEmpty(paymentHandler?.arguments?.couponCode) &&
            (paymentHandler?.arguments?.couponAmount ?: 0.0) > 0.0
        ) {
            // Example: with coupon "X" and couponAmount 50, the title shows the currency prefix
            // and the formatted payable amount, and the banner below names X and the formatted 50.
            setToolbarTitle(
                "To Pay " + PaymentHandler.currencyPrefix(paymentHandler?.arguments) + StringUtils.formatAmount(
                    paymentHandler?.arguments?.payableAmount
                )
            )
            showSpannedMessage(
                Html.fromHtml(
                    "<font color=" + resources.getColor(R.color.white) + ">You are saving extra " + PaymentHandler.currencyPrefix(
                        paymentHandler?.arguments
                    ) + "<b>" + StringUtils.formatAmount(
                        paymentHandler?.arguments?.couponAmount
                    ) + "</b> with <b>" + paymentHandler?.arguments?.couponCode + "</b></font>"
                )
            )
        } else {
            setToolbarTitle("Choose Payment Method")
            showHtmlMessage(
                "To Pay " + PaymentHandler.currencyPrefix(paymentHandler?.arguments) + StringUtils.formatAmount(
                    paymentHandler?.arguments?.payableAmount
                )
            )
        }
    }

    /**
     * The non-null cast means the host must be a GenericActivity.
     */
    override fun initToolbar() {
        (activity as GenericActivity).also { activity ->
            activity.toolbar?.setOnClickListener { onViewClick(it) }
        }
    }

    override fun retry() {
    }

    /**
     * Hands the back press to the payment SDK of the payment in progress; true when the screen may
     * go back.
     */
    fun handleBack(): Boolean = paymentHandler?.onBackPressed() ?: true

    /**
     * The window and toolbar are set up for payeazy before the list is built. The loader overlay
     * is switched on and stays on until a list is rendered, so with no "array" argument it remains
     * until a response is handled.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = PaymentOptionsFragmentBinding.inflate(inflater)
        if (paymentHandler?.arguments?.payeazyData != null) {
            val window = (activity)?.window
            if (window != null) {
                // The payeazy layout here keeps only LAYOUT_STABLE and a black status bar, the
                // opposite of what isLoginRequired and onDestroyView apply.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.black)
            // VANILLA_ICE_CREAM is API 35; edge-to-edge defaults with the black colour are applied
            // only from that level on and only with a window.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM && window != null) {
                AppUtility.applyEdgeToEdgeDefaults(
                    window,
                    ContextCompat.getColor(requireContext(), R.color.black),
                    true
                )
            }

            // Get toolbar and set back arrow color to white
            (activity as GenericActivity?)?.let { genericActivity ->
                genericActivity.toolbar?.let { toolbar ->
                    toolbar.post { tintNavigationIcon(toolbar) }
                    // post defers the tint to a later turn of the main thread queue, after the
                    // current setup, while the toolbar is made visible at once.
                    toolbar.visibility = View.VISIBLE
                }
            }
        }
        (activity as GenericActivity?)?.let { genericActivity ->
                genericActivity.mainBinding?.root?.let { rootView ->
                    AppUtility.setInsetsListener(
                        view = rootView,
                        top = true,
                left = false,
                    )
                }
        }

        // newInstance always sets arguments, so requireArguments succeeds for fragments built
        // there. The "array" entry itself may be absent, which gives null.
        val array = requireArguments().getSerializable("array") as ArrayList<*>?

        setLoaderOverlay(true)

        array?.let {
            // Renders the sections passed in at once, without a network call.
            setupRecyclerView(array)
        }

        return mBinding.root
    }

    private fun setupPaymentOptions(array: ArrayList<*>) {
        // Only the coupon code string is handed to the adapter.
        val couponJson = paymentHandler?.arguments?.couponCode

        val listener = object : OptionSelectListener {
            override fun onOptionSelected(option: PaymentOptionsModel?) {
                // Rebinds the handler, and the one held by the view model, to this fragment
                // instance before any payment starts from it.
                paymentHandler?.fragment = this@PaymentOptionFragment
                leadViewModel.paymentHandler?.fragment = this@PaymentOptionFragment

                if (paymentHandler?.arguments != null) {
                    // option.text wins. Otherwise paymentType maps to a label, then option.type is
                    // used, then "". Example: text null and paymentType "upi" gives "PayU UPI".
                    // Text null, paymentType "wallet" and type "w" gives "w".
                    paymentHandler?.arguments?.paymentMode = option?.text ?: when(option?.paymentType){
                        "upi" -> "PayU UPI"
                        "net_banking" -> "PayU NetBanking"
                        "cards" -> "PayU Cards"
                        else -> null
                    } ?: option?.type ?: ""
                }

                // A card option that holds no saved card asks for a new card first
                if ("cards".equals(option?.paymentType, true) && option?.cardToken == null) {
                    // The return keeps selectOption from running; the card screen sends its choice
                    // back through the "payment" fragment result.
                    attachFragment(AddNewCardFragment.newInstance(option?.type), R.id.fragment_container, true, true)
                    return
                }
                paymentHandler!!.selectOption(
                    option, paymentHandler!!.payload
                )
            }

            override fun onTypeSelected(type: PaymentAdapterTypeModel?, position: Int) {
                paymentHandler?.fragment = this@PaymentOptionFragment
                leadViewModel.paymentHandler?.fragment = this@PaymentOptionFragment

                // Only the type at position 4 triggers a reload; any other type only rebinds the
                // handlers.
                if (position == 4) {
                    // reload the payment details for this type
                    loadPaymentDetails()
                }
            }
        }

        // The array is cast to ArrayList<PaymentAdapterTypeModel> without a check. The last
        // argument is the payable amount label with its currency prefix.
        val paymentSectionAdapter =
            PaymentSectionAdapter(
                couponJson,
                array as ArrayList<PaymentAdapterTypeModel>, listener,
                PaymentHandler.currencyPrefix(paymentHandler?.arguments) + StringUtils.formatAmount(
                    paymentHandler?.arguments?.payableAmount
                )
            )

        mBinding.paymentOptionsList.adapter = paymentSectionAdapter
        // Clears the overlay set in onCreateView or loadPaymentDetails once the adapter is
        // attached.
        setLoaderOverlay(false)
    }

    /**
     * Only the first non-null source counts: payeazyData, then selectedData, then
     * primeSelectedData. The fragment is both lifecycle owner and observer, so results land in
     * onChanged. With none set, the overlay stays on.
     */
    private fun loadPaymentDetails() {
        setLoaderOverlay(true)

        if (paymentHandler?.arguments?.payeazyData != null) {
            leadViewModel.payeazyLead(paymentHandler!!.arguments!!.payeazyData!!, true)
                ?.observe(this, this)
        } else if (paymentHandler?.arguments?.selectedData != null) {
            val selectedData = paymentHandler!!.arguments!!.selectedData
            leadViewModel.bookNowWithFlag(
                selectedData.bookingInfo,
                (selectedData.selectedDealNew?.id ?: "").toString(), true
            )?.observe(this, this)
        } else if (paymentHandler?.arguments?.primeSelectedData != null) {
            leadViewModel.planLead(
                paymentHandler?.arguments?.primeSelectedData, false, "", true
            )?.observe(this, this)
        }
    }

    override fun initUi() = Unit

    private fun showPaymentError() {
        // Processing is cleared before the dialog, so the handler is no longer busy while the
        // error shows.
        paymentHandler?.setProcessing(false, true)
        DialogUtils.showErrorDialog(
            context,
            R.drawable.failure_emoji,
            "Oh snap!",
            getString(R.string.default_payment_error_msg),
            true
        )
    }

    /**
     * Handles each response type in the same way. A pending payment first shows the error dialog.
     * On success with payment needed, fresh PaymentArguments are built. Either the full amount is
     * restored and the options go to PaymentFlowHelper, or the coupon and restrictions are carried
     * over and the list is redrawn. Any other response shows a toast and goes back.
     */
    override fun onChanged(response: Any) {
        // reset processing state whenever callback arrives
        paymentHandler?.setProcessing(false, true)

        if (response is DortaRixPaymentResponse) {
            if (paymentHandler?.paymentPending == true) {
                showPaymentError()
            }
            val dortaRixPaymentResponseResponse = response as DortaRixPaymentResponse
            if (dortaRixPaymentResponseResponse.isSuccess) {
                val payeazyData = paymentHandler?.arguments?.payeazyData
                // The loader is cleared only inside this block, so a successful response that
                // needs no payment changes nothing here.
                if (payeazyData != null && dortaRixPaymentResponseResponse.isPaymentNeeded) {
                    val paymentPayload = PaymentArguments().apply {
                        payeazyId = dortaRixPaymentResponseResponse.bookingId
                        this.payeazyData = payeazyData
                        paymentType = KeyConstants.PaymentType.PAYEAZY
                    }

                    // This path sets isOtherPaymentOptionFlow to true on the new payload, and the
                    // check reads the current arguments' flag. So once those arguments are in
                    // place, later responses take the else branch.
                    if (dortaRixPaymentResponseResponse.isEnabled() && !paymentHandler!!.arguments!!.isOtherPaymentOptionFlow) {
                        paymentPayload.couponCode = null
                        // The coupon discount is added back. Example: payable 450 and coupon 50
                        // give 500, with no coupon code.
                        paymentPayload.payableAmount =
                            (paymentHandler?.arguments?.payableAmount
                                ?: 0.0) + (paymentHandler?.arguments?.couponAmount ?: 0.0)
                        paymentPayload.isBankCouponRestriction = false
                        paymentPayload.restrictedPaymentType = ""
                        paymentPayload.isOtherPaymentOptionFlow = true
                        // With no options JSON, nothing is shown.
                        dortaRixPaymentResponseResponse.paymentOptionsJson?.let { options ->
                            paymentManager.showPaymentOptions(
                                paymentPayload, options
                            )
                        }
                    } else {
                        // The deal coupon code is kept only when a deal coupon object is present.
                        paymentPayload.couponCode =
                            if (payeazyData.dealCoupon != null) payeazyData.dealCouponCode else null
                        paymentPayload.payableAmount =
                            paymentHandler?.arguments?.payableAmount ?: 0.0
                        paymentPayload.couponAmount =
                            paymentHandler?.arguments?.couponAmount ?: 0.0
                        paymentPayload.isBankCouponRestriction =
                            paymentHandler?.arguments?.isBankCouponRestriction ?: false
                        paymentPayload.restrictedPaymentType =
                            paymentHandler?.arguments?.restrictedPaymentType ?: ""
                        paymentPayload.restrictedPaymentBank =
                            paymentHandler?.arguments?.restrictedPaymentBank ?: ""
                        paymentPayload.isOtherPaymentOptionFlow =
                            paymentHandler!!.arguments!!.isOtherPaymentOptionFlow

                        openPaymentOptions(
                            dortaRixPaymentResponseResponse.paymentOptionsJson, paymentPayload
                        )
                    }
                    setLoaderOverlay(false)
                }
            } else {
                setLoaderOverlay(false)
                MessageUtils.showToastWithDuration(
                    activity, dortaRixPaymentResponseResponse.message,
                    Toast.LENGTH_LONG
                )
                // Failure shows the server message and submits UserDetailInternalTask on the
                // shared executor.
                AppExecutors.getExecutor()
                    .submit(UserDetailInternalTask(-1L))
            }
        } else if (response is BookingPaymentResponse) {
            if (paymentHandler?.paymentPending == true) {
                showPaymentError()
            }
            val bookingPaymentResponse = response as BookingPaymentResponse
            if (bookingPaymentResponse.isSuccess) {
                val selectedData = paymentHandler?.arguments?.selectedData
                val mDeal = selectedData?.selectedDealNew
                // Stops without clearing the loader when there is no selection or deal, or when
                // the deal is not prepaid and has no tiered checkout charges.
                if (selectedData == null || mDeal == null || (!mDeal.prepaid && mDeal.checkout_charges_tiered.isNullOrEmpty())) return

                if (bookingPaymentResponse.paymentNeeded) {
                    val paymentPayload = PaymentArguments().apply {
                        leadId = bookingPaymentResponse.bookingId
                        // The coupon fields are cleared on the object that cloneLocal returns,
                        // cast to BookingSelectedData, so the new payload carries no coupon.
                        this.selectedData = (selectedData.cloneLocal() as BookingSelectedData).apply {
                            couponUsed = false
                            dealCoupon = null
                            dealCouponCode = null
                        }
                        // A QSR deal picks the QSR payment type; every other deal picks PREPAID.
                        if (selectedData.selectedDealNew?.isQsr == true) {
                            paymentType = KeyConstants.PaymentType.QSR
                        } else {
                            paymentType = KeyConstants.PaymentType.PREPAID
                        }
                    }

                    // Same full-amount path as the payeazy branch, except that
                    // isOtherPaymentOptionFlow is not set here.
                    if (bookingPaymentResponse.isPendingFlag) {
                        paymentPayload.couponCode = null
                        paymentPayload.payableAmount =
                            (paymentHandler?.arguments?.payableAmount
                                ?: 0.0) + (paymentHandler?.arguments?.couponAmount ?: 0.0)
                        paymentPayload.isBankCouponRestriction = false
                        paymentPayload.restrictedPaymentType = ""

                        bookingPaymentResponse.paymentOptionsJson?.let { options ->
                            paymentManager.showPaymentOptions(
                                paymentPayload, options
                            )
                        }
                    } else {
                        // Unlike the payeazy branch, restrictedPaymentBank and
                        // isOtherPaymentOptionFlow keep their PaymentArguments defaults.
                        paymentPayload.couponCode =
                            if (selectedData.dealCoupon != null) selectedData.dealCouponCode else null
                        paymentPayload.payableAmount = paymentHandler?.arguments?.payableAmount
                            ?: 0.0
                        paymentPayload.couponAmount =
                            paymentHandler?.arguments?.couponAmount ?: 0.0
                        paymentPayload.isBankCouponRestriction =
                            paymentHandler?.arguments?.isBankCouponRestriction ?: false
                        paymentPayload.restrictedPaymentType =
                            paymentHandler?.arguments?.restrictedPaymentType ?: ""

                        openPaymentOptions(bookingPaymentResponse.paymentOptionsJson, paymentPayload)
                    }
                    setLoaderOverlay(false)
                }
            } else {
                setLoaderOverlay(false)
                MessageUtils.showToastWithDuration(
                    activity,
                    bookingPaymentResponse.message,
                    Toast.LENGTH_LONG
                )
                AppExecutors.getExecutor()
                    .submit(UserDetailInternalTask(-1L))
            }
        } else if (response is PrimePaymentResponse) {
            if (paymentHandler?.paymentPending == true) {
                showPaymentError()
            }
            val selectedData = paymentHandler?.arguments?.primeSelectedData
            val primePaymentResponse = response as PrimePaymentResponse

            // A success without primeSelectedData is treated like a failure and shows the message.
            // Unlike the other branches, no UserDetailInternalTask is submitted.
            if (primePaymentResponse.success && selectedData != null) {
                val primeMeta = primePaymentResponse.primeMeta
                if (primeMeta != null && primeMeta.payment_needed) {
                    val paymentPayload = PaymentArguments().apply {
                        leadId = primePaymentResponse.primeId
                        this.primeSelectedData = selectedData
                        paymentType = KeyConstants.PaymentType.PRIME
                        // Plan duration, tag, amount and id are copied only when a plan model is
                        // present.
                        selectedData.primePlanModel?.let {
                            planDuration = it.plan_days
                            planTag = it.title
                            planAmount = it.new_price
                            planId = it.plan_id
                        }
                    }

                    if (primePaymentResponse.isFlagEnabled) {
                        paymentPayload.couponCode = null
                        paymentPayload.payableAmount =
                            (paymentHandler?.arguments?.payableAmount
                                ?: 0.0) + (paymentHandler?.arguments?.couponAmount ?: 0.0)
                        paymentPayload.isBankCouponRestriction = false
                        paymentPayload.restrictedPaymentType = ""

                        // The options are passed as the toString of payment_options, which is null
                        // when primeMeta or payment_options is null.
                        paymentManager.showPaymentOptions(
                            paymentPayload, primePaymentResponse.primeMeta?.payment_options?.toString()
                        )
                    } else {
                        paymentPayload.couponCode =
                            if (selectedData.dealCoupon != null) selectedData.dealCouponCode else null
                        paymentPayload.payableAmount =
                            paymentHandler?.arguments?.payableAmount ?: 0.0
                        paymentPayload.couponAmount =
                            paymentHandler?.arguments?.couponAmount ?: 0.0
                        paymentPayload.isBankCouponRestriction =
                            paymentHandler?.arguments?.isBankCouponRestriction ?: false
                        paymentPayload.restrictedPaymentType =
                            paymentHandler?.arguments?.restrictedPaymentType ?: ""

                        openPaymentOptions(
                            primePaymentResponse.primeMeta?.payment_options?.toString(),
                            paymentPayload
                        )
                    }
                }
            } else {
                MessageUtils.showToastWithDuration(
                    activity,
                    primePaymentResponse.message,
                    Toast.LENGTH_LONG
                )
            }
            // The loader is cleared for every prime outcome, including the no-payment case.
            setLoaderOverlay(false)
        } else {
            // Any other response type, error objects included, shows the default error and goes
            // back.
            if (activity != null) {
                MessageUtils.showToast(activity, getString(R.string.default_error_msg))
            }
            activity?.onBackPressed()
        }
    }

    /**
     * Null options return at once and leave the loader as it is. Unparsable options show a toast
     * and go back. Otherwise the handler's arguments are replaced with args, the handler is shared
     * again with the view model and the list is redrawn.
     */
    private fun openPaymentOptions(options: String?, args: PaymentArguments?) {
        if (options == null) return
        val paymentOptionsModel = paymentManager.parseOptions(options)
        if (paymentOptionsModel != null) {
            paymentHandler?.apply {
                arguments = args
            }
            leadViewModel.paymentHandler = paymentHandler
            setupRecyclerView(paymentOptionsModel)
        } else {
            MessageUtils.showToastWithDuration(
                activity, "No payment options available", Toast.LENGTH_LONG
            )
            activity?.onBackPressed()
        }
    }

    private fun setupRecyclerView(array: ArrayList<*>) {
        // A detached fragment has no context, so nothing is rendered.
        if (context == null) return
        // A new layout manager is set on every redraw.
        mBinding.paymentOptionsList.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The count check adds the divider only once, so redraws do not stack dividers.
        if (mBinding.paymentOptionsList.itemDecorationCount == 0) {
            mBinding.paymentOptionsList.addItemDecoration(
                OrientedDividerDecoration(
                    mBinding.root.context, LinearLayoutManager.VERTICAL, R.drawable.decorator_payment_modes
                )
            )
        }

        setupPaymentOptions(array)
    }

    override fun onDestroyView() {
        // Applies the same window sequence as isLoginRequired and hides the toolbar before the
        // view is torn down.
        if (paymentHandler?.arguments?.payeazyData != null) {
            val window = activity?.window
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            setWindowFlag(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                false,
                window,
            )
            window?.statusBarColor = Color.TRANSPARENT

            // Reset toolbar visibility
            (activity as GenericActivity?)?.let {
                it.toolbar?.visibility = View.GONE
            }
        }
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first. Each known request code goes to onGatewayResult with a gateway name;
        // 148 and 149 both go as "gpay". Other codes are ignored, and the !! calls require a
        // handler from onCreate.
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            145 -> paymentHandler!!.onGatewayResult(
                "amazonpay", data, resultCode, requestCode
            )
            148, 149 -> paymentHandler!!.onGatewayResult(
                "gpay", data, resultCode, requestCode
            )
            1111 -> paymentHandler!!.onGatewayResult(
                "mobikwik", data, resultCode, requestCode
            )
            1112 -> paymentHandler!!.onGatewayResult(
                "telr", data, resultCode, requestCode
            )
            1113 -> paymentHandler!!.onGatewayResult(
                "paytm_subscription", data, resultCode, requestCode
            )
            1114 -> paymentHandler!!.onGatewayResult(
                "paypal", data, resultCode, requestCode
            )
            1115 -> paymentHandler!!.onGatewayResult(
                "amexpg", data, resultCode, requestCode
            )
        }
    }

    /**
     * Callbacks that PaymentSectionAdapter receives from setupPaymentOptions: one for a single
     * option and one for a section type with its adapter position.
     */
    interface OptionSelectListener {
        fun onOptionSelected(option: PaymentOptionsModel?)

        fun onTypeSelected(type: PaymentAdapterTypeModel?, position: Int)
    }
}
