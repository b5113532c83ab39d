/*
 * Collects a new card's number, CVV, expiry and name, validates them as they are typed, and then
 * either passes the card number to a gateway callback or asks the activity-scoped BookNowViewModel
 * to check a card offer before paying. The mode comes from paymentGateway: when it equals "Telr"
 * (ignoring case) only a valid card number is needed, otherwise card number, CVV and expiry are
 * all needed. The text watchers and the expiry picker write the cardNumberValid, cvvValid and
 * expiryValid flags, and refreshSubmitButton or updateSubmitButtonState combine them into the pay
 * button's enabled state. Every LiveData the fragment starts is observed by the fragment itself,
 * so all results arrive in onChanged. onChanged branches on the response type to submit the
 * payment, show an offer or failure dialog, or start a lead retry whose result comes back to
 * onChanged.
 */
package com.seltafen.zenvovio.payment.fragment

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.fragment.PayeazyFailedDialogFragment
import com.seltafen.zenvovio.model.CheckoutPointsData
import com.seltafen.zenvovio.model.PaymentOptionsModel
import com.seltafen.zenvovio.model.ValidateCardOfferModel
import com.seltafen.zenvovio.payment.PaymentHandler
import com.seltafen.zenvovio.payment.CardBrandIcons
import com.seltafen.zenvovio.payment.payment_handlers.GatewayCallbackHandler
import com.seltafen.zenvovio.response.PayeazyResponse
import com.seltafen.zenvovio.response.LeadResponse
import com.seltafen.zenvovio.response.CardOfferResponse
import com.seltafen.zenvovio.response.PrimeLeadResponse
import com.seltafen.zenvovio.task.UserDetailInternalTask
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.ImageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.summary.viewmodel.BookNowViewModel
import com.renlato.R
import com.renlato.databinding.AddNewCardBinding
import com.payu.india.Payu.PayuUtils
import com.payu.payuui.Widget.MonthYearPickerDialog

/**
 * Implements Observer<Any> so that card-offer and lead LiveData of different result types can all
 * be delivered to the single onChanged method.
 */
class AddNewCardFragment : BaseFragment(), Observer<Any>{

    /**
     * Assigned in onCreateView. Any method that touches it earlier throws, because the property is
     * lateinit.
     */
    private lateinit var binding: AddNewCardBinding
    /**
     * Set only by the factory methods. A null value or any value other than "Telr" selects the
     * card, CVV and expiry path.
     */
    private var paymentGateway: String? = null
    /**
     * Set only by newInstanceWithHandler. Only updateCardValidationState reads it, to get the
     * coupon bins. Every other method goes through viewModel.paymentHandler instead.
     */
    private var paymentHandler: PaymentHandler? = null
    /**
     * On the Telr path the pay button sends the stripped card digits to this handler. When the
     * fragment was built with newInstance it stays null, and the button then only navigates back.
     */
    private var gatewayHandler: GatewayCallbackHandler? = null
    /**
     * Fetched in onCreateView from the activity's ViewModelProvider, so it is shared with any
     * other fragment of the same activity that asks for BookNowViewModel.
     */
    private var viewModel: BookNowViewModel? = null

    private val payuUtils: PayuUtils by lazy { PayuUtils() }

    private var cardNumberValid = false
    private var cvvValid = false
    private var expiryValid = false
    /**
     * Issuer code from PayuUtils. It is looked up only while null, so it stays fixed as the number
     * grows and is cleared once the field drops to six characters or fewer.
     */
    private var cardType: String? = null

    companion object Factory {
        /**
         * Leaves paymentHandler and gatewayHandler null, so on this instance Telr BIN checks and
         * the Telr submit call are skipped.
         */
        fun newInstance(paymentGateway: String?): AddNewCardFragment {
            val fragment = AddNewCardFragment()
            fragment.paymentGateway = paymentGateway
            return fragment
        }

        /**
         * Takes the payment handler from the callback handler, so both fields come from one
         * object.
         */
        fun newInstanceWithHandler(paymentGateway: String?, handler: GatewayCallbackHandler?): AddNewCardFragment {
            val fragment = AddNewCardFragment()
            fragment.paymentGateway = paymentGateway
            fragment.paymentHandler = handler?.paymentHandler
            fragment.gatewayHandler = handler
            return fragment
        }
    }

    /**
     * setupPayButton reads binding and viewModel, so it relies on onCreateView having already run.
     */
    override fun initUi() = setupPayButton()

    override fun initListeners() = setupListeners()

    override fun initViewModel() {}

    override fun initToolbar() {}

    override fun retry() {}

    override fun getContentView(): View = getScrollContainer()

    private fun goBack() {
        activity?.onBackPressed()
    }

    /**
     * Only the non-Telr path attaches the CVV watcher and the expiry picker. On the Telr path
     * those fields have no listeners and their flags are never read.
     */
    private fun setupListeners() {
        setupCardNumberWatcher()

        if ("Telr".equals(paymentGateway, ignoreCase = true)) {

            // Telr: only a valid card number is required
            updateSubmitButtonState()

        } else {
            // Default: Require card + CVV + Expiry
            setupCvvWatcher()
            setupExpiryPicker()
            refreshSubmitButton()
        }

        // The skip button does nothing on this screen
        binding.skipButton.setOnClickListener { }
    }

    /**
     * Validation runs at two points: when the field loses focus, and when the formatted text
     * reaches the full length for the detected card type.
     */
    private fun setupCardNumberWatcher() {
        // Runs a full check on focus loss even when the number is short, so an incomplete number
        // shows "Invalid card number" as soon as the user leaves the field.
        binding.cardNumberET.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) updateCardValidationState()
            }

        binding.cardNumberET.addTextChangedListener(object : TextWatcher {
            // Maximum formatted length, spaces included, for the detected card type. The digit cap
            // used in afterTextChanged is maxLength - maxLength / 5. The value starts at 0 and is
            // not reset when cardType is cleared.
            private var maxLength = 0

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // s.length counts the grouping spaces. For example "1234 56" has 7 characters, so
            // issuer lookup starts with the sixth digit.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length > 6) {
                    if (cardType == null) cardType = payuUtils.getIssuer(s.toString().replace(" ", ""))
                    // Elvis binds tighter than the comparison, so this reads (length or 0) > 1. A
                    // missing or one-character issuer code leaves the icon, the filters and
                    // maxLength unchanged.
                    if (cardType?.length ?: 0 > 1) {
                        val brandIconRes = CardBrandIcons.iconRes(cardType!!)
                        binding.cardNumberLayout.isErrorEnabled = false
                        binding.cardNumberLayout.error = null
                        binding.cardNumberET.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null, null,
                            ImageUtils.resizeDrawable(binding.cardNumberET, resources.getDrawable(brandIconRes), 0.5f),
                            null
                        )
                        binding.cvvET.filters = if (cardType === "AMEX")
                            arrayOf(InputFilter.LengthFilter(4))
                        else
                            arrayOf(InputFilter.LengthFilter(3))

                        // Each branch pairs an input filter with a maxLength. The resulting digit
                        // caps are 23 → 19, 18 → 15, 17 → 14 and 20 → 16.
                        if (cardType === "MAES" || cardType === "SMAE") {
                            binding.cardNumberET.filters = arrayOf<InputFilter>(
                                InputFilter.LengthFilter(23)
                            )
                            maxLength = 23

                        } else if (cardType === "AMEX") {
                            binding.cardNumberET.filters = arrayOf<InputFilter>(
                                InputFilter.LengthFilter(18)
                            )
                            maxLength = 18

                        } else if (cardType === "DINR") {
                            binding.cardNumberET.filters = arrayOf<InputFilter>(
                                InputFilter.LengthFilter(17)
                            )
                            maxLength = 17

                        } else {
                            binding.cardNumberET.filters = arrayOf<InputFilter>(
                                InputFilter.LengthFilter(19)
                            )
                            // The filter allows 19 characters, which is 16 digits plus 3 spaces.
                            // maxLength 20 gives the same 16-digit cap (20 - 4).
                            maxLength = 20
                        }
                    }
                } else {
                    // Once the field is short again the brand is unknown, so the icon, the CVV
                    // text and its flag are cleared. The brand is detected again when the field
                    // grows.
                    cardType = null
                    binding.cardNumberET.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    binding.cvvET.text?.clear()
                    cvvValid = false
                }
            }

            // Editing s here fires this watcher again. Each pass leaves spaces only at indices 4,
            // 9, 14…, so the next pass finds nothing to remove or insert and stops.
            override fun afterTextChanged(s: Editable) {
                // Cut off digits beyond the length allowed for the card type
                if (s.toString().replace(" ", "").length > maxLength - maxLength / 5 && s
                        .toString().replace(" ", "").length >= 6
                ) {
                    // The cut index is applied to the text as it stands, spaces included.
                    s.delete(maxLength - maxLength / 5, s.length)
                }
                // Remove spacing char
                var i = 0
                while (i < s.length) {
                    // A space is kept only where (i + 1) % 5 == 0 and it is not the last
                    // character. For example "1234 " loses its trailing space, and "12 34" becomes
                    // "1234".
                    if (' ' == s[i] && ((i + 1) % 5 != 0 || i + 1 == s.length)) {
                        s.delete(i, i + 1)
                        continue
                    }
                    ++i
                }
                // Insert char where needed.
                var position = 4
                // Checks every fifth index starting at 4 and puts a space before any digit there.
                // For example "12345" becomes "1234 5" and "123456789" becomes "1234 5678 9".
                while (position < s.length) {
                    // Only if its a digit where there should be a space we insert a space
                    if ("0123456789".indexOf(s[position]) >= 0) {
                        s.insert(position, " ")
                    }
                    position += 5
                }
                // Prevent from not being able to remove a space.
                if (binding.cardNumberET.selectionStart > 0) {
                    // Moves the cursor left when it sits just after a space, so the next backspace
                    // hits a digit and not the separator.
                    if (s[binding.cardNumberET.selectionStart - 1] == ' ') {
                        binding.cardNumberET.setSelection(binding.cardNumberET.selectionStart - 1)
                    }
                }
                // The field is judged complete at maxLength - 1 characters. With 20 that is 19
                // characters (16 digits and 3 spaces). With 18 it is 17 characters (15 digits and
                // 2 spaces).
                if (s.length >= maxLength - 1) {
                    updateCardValidationState()
                } else {
                    // Clears the flag and disables the button directly, without going through the
                    // refresh methods, so a shortened number always blocks payment.
                    cardNumberValid = false
                    binding.payButton.isEnabled = false
                    binding.payButton.isSelected = false
                }
            }
        })

    }

    /**
     * Sets cardNumberValid and the field error, then resets the button label and enabled state for
     * the current gateway mode.
     */
    private fun updateCardValidationState() {
        val cardNumber = binding.cardNumberET.text.toString().replace(" ", "")
        if (payuUtils.validateCardNumber(cardNumber)) {

            // An empty field leaves cardNumberValid unchanged.
            if (binding.cardNumberET.length() > 0) {

                // Uses the handler passed to the factory, not viewModel.paymentHandler, so the
                // coupon bins come only from newInstanceWithHandler.
                val arguments =
                    if (paymentHandler != null) paymentHandler!!.arguments else null
                val payeazyData = arguments?.payeazyData

                if ("Telr".equals(paymentGateway, ignoreCase = true) && payeazyData != null
                    && payeazyData.dealCoupon != null
                ) {
                    // bins is a comma-separated prefix list, and empty pieces are dropped. Null
                    // bins give an empty list, which leads to no match, the card being marked
                    // invalid, and the coupon error.
                    val dubaiBinList = payeazyData.dealCoupon!!.bins.orEmpty().split(",").filter { it.isNotEmpty() }
                    // the card must match exactly one of the coupon's bins
                    val validBin: String? = dubaiBinList.singleOrNull { cardNumber.startsWith(it) }
                    // getting valid bin as per succesfull offer coupon
                    cardNumberValid = StringUtils.isValid(validBin)
                    if (!cardNumberValid) {
                        binding.cardNumberLayout.isErrorEnabled = true
                        binding.cardNumberLayout.error =
                            payeazyData.dealCoupon!!.couponCode + " is not applicable on your card"
                    }
                } else {
                    // A number that passes PayuUtils is accepted outright when the gateway is not
                    // Telr or when no deal coupon is attached.
                    cardNumberValid = true
                }
            }
        } else {

            // Clears the brand icon as well as marking the number invalid. An empty field is left
            // with no error.
            if (binding.cardNumberET.length() > 0) {
                binding.cardNumberET.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                binding.cardNumberLayout.isErrorEnabled = true
                binding.cardNumberLayout.error = "Invalid card number"
                cardNumberValid = false
            }
        }
        if ("Telr".equals(paymentGateway, ignoreCase = true)) {
            // Telr: Only card number matters
            binding.payButton.text = "Validate Card"
            updateSubmitButtonState()
        } else {
            // Rebuilt on every validation, e.g. "Pay " + symbol + formatted payableAmount, from
            // the view model's handler arguments.
            var string =
                "Pay " + PaymentHandler.currencySymbol(viewModel?.paymentHandler?.arguments)
            string += StringUtils.formatAmount(viewModel?.paymentHandler?.arguments?.payableAmount)
            binding.payButton.text = string
            refreshSubmitButton()
        }
    }

    /**
     * Re-checks the CVV on every keystroke against the digits currently in the card field. Edits
     * to the card number do not re-run this check, apart from the clear that happens when the
     * number gets short.
     */
    private fun setupCvvWatcher() {
        binding.cvvET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                s.toString()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val st = s.toString()

                val cardNumber = binding.cardNumberET.text.toString().replace(" ", "")

                // Both branches refresh the button, so a CVV that becomes invalid disables payment
                // immediately.
                if (payuUtils.validateCvv(cardNumber, st)) {
                    cvvValid = true
                    refreshSubmitButton()
                } else {
                    cvvValid = false
                    refreshSubmitButton()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Fills the expiry field as "MM/YY" from a month/year picker and sets expiryValid.
     */
    private fun setupExpiryPicker() {
        // The picker reports the month as the second and the year as the third value
        val pickerDateListener =
            DatePickerDialog.OnDateSetListener { _, _, monthOfYear, year ->
                var strDay = "$monthOfYear"
                // Pads the month to two digits, e.g. 3 → "03". substring(2) keeps the last two
                // digits of a four-digit year, e.g. 2027 → "27", which gives "03/27".
                if (monthOfYear < 10) strDay = "0$monthOfYear"
                val strYear = year.toString().substring(2)
                binding.expiryET.setText("$strDay/$strYear")
                if (binding.expiryET.text.toString() != "") expiryValid = true
                if (year == 1 && monthOfYear < 2) expiryValid = false
                refreshSubmitButton()
            }

        // Creates a new picker on every click and attaches the listener to it.
        binding.expiryET.setOnClickListener { view: View? ->
            val pickerDialog = MonthYearPickerDialog()
            pickerDialog.show(requireActivity().supportFragmentManager, "DatePicker")
            pickerDialog.setListener(pickerDateListener)
        }
    }

    /**
     * Used on the non-Telr path. Payment is enabled only when all three flags are true.
     */
    private fun refreshSubmitButton() {
        // SMAE cards need neither CVV nor expiry
        if (cardType === "SMAE") {
            // These flags stay true after the card type changes. cvvValid is cleared again only by
            // the card watcher's short-text branch.
            cvvValid = true
            expiryValid = true
        }

        // Require card number, CVV and expiry
        val isEnabled = cardNumberValid && cvvValid && expiryValid
        binding.payButton.isEnabled = isEnabled
        binding.payButton.isSelected = isEnabled
    }

    /**
     * Telr rule: only the card number flag counts, and CVV and expiry are ignored.
     */
    private fun updateSubmitButtonState() {
        val isEnabled = cardNumberValid
        binding.payButton.isEnabled = isEnabled
        binding.payButton.isSelected = isEnabled
    }

    /**
     * isAddCardFlow is true when called after a lead or payeazy id has been stored in onChanged,
     * and false when the card offer check passes directly.
     */
    private fun submitPayment(isAddCardFlow: Boolean) {
        // Expects expiryET as "MM/YY". For example, "03/27" gives month "03" and year "2027". Text
        // without a "/", such as an empty expiry on an SMAE card, gives an empty year.
        val dates =
            binding.expiryET.text.toString().split("/")

        val nameOnCard = binding.nameOnCardET.text.toString()
        // Adds the century to the two-digit year, e.g. "27" → "2027".
        val year = if (dates.size > 1) "20" + dates[1] else ""
        // Text without a "/" becomes the whole month, so an empty expiry gives month "".
        val month = dates[0]
        val card_number = binding.cardNumberET.text.toString().replace(" ", "")
        val cvv = binding.cvvET.text.toString()


        val option = PaymentOptionsModel(2,
            imageResource = R.drawable.icon_card,
            text = paymentGateway,
            cardType = cardType,
            type = "payu",
            nameOnCard = nameOnCard,
            expiryYear = year,
            expiryMonth = month,
            cardNumber = card_number,
            cvv = cvv,
            saveCard = binding.saveCardCheckBox.isChecked
        )

        // The failure branch of onChanged stores addCardCouponCode before offering a retry. The
        // direct path clears it so that a code from an earlier attempt is not sent with this
        // payment.
        if (!isAddCardFlow) {
            viewModel?.paymentHandler?.arguments?.addCardCouponCode = null
        }
        viewModel?.paymentHandler?.submit(
            option,
            viewModel?.paymentHandler?.paymentType(),
            isAddCardFlow
        )
    }

    /**
     * Both the offer dialog and the failure dialog funnel into retryLead with the offer coupon
     * code from the response.
     */
    private fun onOfferRetryClick(response: Any, view: View) {
        retryLead((response as CardOfferResponse).failureData()?.offer_coupon?.code)
    }

    /**
     * Starts a new lead with the given coupon code. It uses the first present data set in the
     * order payeazyData, selectedData, menuSelectedData, primeSelectedData. The result arrives in
     * onChanged and is then submitted as an add-card payment.
     */
    private fun retryLead(code: String?) {
        showLoading(true)
        val payeazyData = viewModel?.paymentHandler?.arguments?.payeazyData
        if (payeazyData != null) {
            // Observes with the fragment itself as lifecycle owner, unlike validateCardOffer,
            // which uses viewLifecycleOwner.
            viewModel?.generatePayeazyLead(viewModel?.paymentHandler?.arguments?.payeazyData, code)!!
                .observe(this, this)
        } else {
            val selectedData = viewModel?.paymentHandler?.arguments?.selectedData
            if (selectedData != null) {
                val selectedDealNew = selectedData.selectedDealNew
                viewModel?.bookNowOrGenerateLead(
                    selectedData.bookingInfo,
                    (if (selectedDealNew != null) selectedDealNew.id else "").toString(),
                    code
                )!!
                    .observe(this, this)
            } else {
                val menuSelectedData = viewModel?.paymentHandler?.arguments?.menuSelectedData
                if (menuSelectedData != null) {
                    viewModel?.generateDelTaLead(
                        viewModel?.paymentHandler?.arguments?.menuSelectedData?.bookingMenuInfo,
                        code
                    )!!
                        .observe(this, this)
                } else {
                    val pointsSelectedData =
                        viewModel?.paymentHandler?.arguments?.primeSelectedData
                    if (pointsSelectedData != null) {
                        viewModel?.generatePrimeLead(
                            viewModel?.paymentHandler?.arguments?.primeSelectedData,
                            false,
                            "",
                            code
                        )!!
                            .observe(this, this)
                    }
                }
            }
        }
    }


    /**
     * Starts the card-offer check. Its CardOfferResponse is handled in onChanged, which decides
     * between paying, offering a cheaper coupon, or showing a failure.
     */
    private fun validateCardOffer(
        request: ValidateCardOfferModel.Request,
        couponCode: String?, restaurantId: String?,
        timeSlot: String?, payeazyId: String?, leadId: String?
    ) {
        // Observes through viewLifecycleOwner, so the result is dropped once this fragment's view
        // is destroyed.
        viewModel?.validateCardLiveData(
            request, couponCode,
            restaurantId, timeSlot, payeazyId, leadId
        )?.observe(viewLifecycleOwner, this)
    }

    @SuppressLint("SetTextI18n")
    private fun setupPayButton() {

        // Telr shows the offer view and a "Validate Card" label. Other gateways show the amount to
        // pay.
        if ("Telr".equals(paymentGateway, ignoreCase = true)) {
            binding.payButton.text = "Validate Card"
            binding.offerView.visibility = View.VISIBLE
        } else {
            val string = "Pay " + PaymentHandler.currencySymbol(viewModel?.paymentHandler?.arguments) +
                    StringUtils.formatAmount(viewModel?.paymentHandler?.arguments?.payableAmount)
            binding.payButton.text = string
        }
        binding.payButton.setOnClickListener {
            if ("Telr".equals(paymentGateway, ignoreCase = true)) {
                // With a gateway handler, sends its reference and the stripped digits. The
                // fragment then goes back in either case.
                gatewayHandler?.let {
                    it.submitCardDetails(it.reference, binding.cardNumberET.text.toString().replace(" ", ""))
                }
                activity?.onBackPressed()
            } else {
                // Shows loading now. The matching hide happens in onChanged, except when none of
                // the four data sets is present and no request is made.
                showLoading(true)
                val card_number = binding.cardNumberET.text.toString().replace(" ", "")
                val nameOnCard = binding.nameOnCardET.text.toString()
                val request = ValidateCardOfferModel.Request(card_number, nameOnCard, "CC", "")
                val payeazyData = viewModel?.paymentHandler?.arguments?.payeazyData
                // The branches differ only in which id is passed and in which parameter slot:
                // payeazyId for payeazy data, leadId as the last argument for prime data, and
                // leadId in the third or fourth slot for QSR or other deals.
                if (payeazyData != null) {
                    // A null coupon becomes "". onChanged treats a blank coupon as "no coupon
                    // entered" and may then suggest a card offer.
                    val couponCode =
                        if (viewModel?.paymentHandler?.arguments?.couponCode != null) viewModel?.paymentHandler?.arguments?.couponCode else ""
                    validateCardOffer(
                        request, couponCode,
                        null, null, viewModel?.paymentHandler?.arguments?.payeazyId, null
                    )
                } else {
                    val primeSelectedData =
                        viewModel?.paymentHandler?.arguments?.primeSelectedData
                    if (primeSelectedData != null) {
                        val couponCode =
                            if (viewModel?.paymentHandler?.arguments?.couponCode != null) viewModel?.paymentHandler?.arguments?.couponCode else ""
                        validateCardOffer(
                            request, couponCode, null,
                            null, null, viewModel?.paymentHandler?.arguments?.leadId
                        )
                    } else {
                        val menuSelectedData =
                            viewModel?.paymentHandler?.arguments?.menuSelectedData
                        if (menuSelectedData != null || viewModel?.paymentHandler?.arguments?.selectedData != null) {
                            val resSelectedData =
                                viewModel?.paymentHandler?.arguments?.selectedData
                            val isQsrDeal =
                                resSelectedData != null && resSelectedData.selectedDealNew?.isQsr == true
                            if (isQsrDeal) {
                                val couponCode =
                                    if (viewModel?.paymentHandler?.arguments?.couponCode != null) viewModel?.paymentHandler?.arguments?.couponCode else ""
                                validateCardOffer(
                                    request, couponCode,
                                    viewModel?.paymentHandler?.arguments?.leadId,
                                    null, null, null
                                )
                            } else {
                                val couponCode =
                                    if (viewModel?.paymentHandler?.arguments?.couponCode != null) viewModel?.paymentHandler?.arguments?.couponCode else ""
                                validateCardOffer(
                                    request, couponCode,
                                    null, viewModel?.paymentHandler?.arguments?.leadId,
                                    null, null
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles every LiveData result this fragment observes. It dispatches on the runtime type, and
     * any unrecognised type shows an error and leaves.
     */
    @Suppress("MISSING_DEPENDENCY_CLASS_WHEN_CHECK_OF_TYPE")
    override fun onChanged(response: Any) {
        // Throws if the view model has no payment handler or arguments. Every branch below relies
        // on them.
        val arguments = viewModel?.paymentHandler?.arguments!!
        // Cleared before any branch runs, so the handler is marked idle whatever the outcome.
        viewModel?.paymentHandler?.isProcessing = false
        if (response is CardOfferResponse) {
            val payeazyData = arguments.payeazyData
            val isIndusRedeemtionOpted = payeazyData?.checkoutData?.pay_withpoints?.isPointRedeemptionOpted == true

            // Takes the first points data that has redemption opted in, in the order payeazy,
            // selected, prime, menu. The result is null when none is opted in.
            val checkoutPointsData: CheckoutPointsData? = if (isIndusRedeemtionOpted) {
                arguments.payeazyData?.checkoutData?.pay_withpoints
            } else {
                val isDelTaRedeemtionOpted = arguments.selectedData?.checkoutPointsData?.isPointRedeemptionOpted == true
                if (isDelTaRedeemtionOpted) {
                    arguments.selectedData?.checkoutPointsData
                } else {
                    val isEazyRedeemtionOpted = arguments.primeSelectedData?.checkoutPointsData?.isPointRedeemptionOpted == true
                    if (isEazyRedeemtionOpted) {
                        arguments.primeSelectedData?.checkoutPointsData
                    } else {
                        val isMenuRedeemtionOpted = arguments.menuSelectedData?.checkoutPointsData?.isPointRedeemptionOpted == true
                        if (isMenuRedeemtionOpted) {
                            arguments.menuSelectedData?.checkoutPointsData
                        } else {
                            null
                        }
                    }
                }
            }

            // With no coupon entered, a successful check that carries an offer coupon code shows
            // an offer dialog. Any other result, including a failed check, goes straight to a
            // direct payment.
            if (StringUtils.isBlank(viewModel?.paymentHandler?.arguments?.couponCode)) {
                if (response.isSuccess) {
                    if (StringUtils.isValid(response.failureData()?.offer_coupon?.code)) {
                        var multiplier = 0f
                        if (checkoutPointsData != null) {
                            // The multiplier is the first positive of indusind_points_multiplier
                            // and eazypoint_multiplier, and 0 when neither is positive, so points
                            // then add nothing.
                            if (checkoutPointsData.indusind_points_multiplier > 0) {
                                multiplier = checkoutPointsData.indusind_points_multiplier.toFloat()
                            } else if (checkoutPointsData.eazypoint_multiplier > 0) {
                                multiplier = checkoutPointsData.eazypoint_multiplier.toFloat()
                            }
                        }
                        var amount = 0.0
                        val payableAmount = viewModel?.paymentHandler?.arguments?.payableAmount ?: 0.0
                        val couponAmount = viewModel?.paymentHandler?.arguments?.couponAmount ?: 0.0
                        // Rebuilds the gross amount and then subtracts the offer. For example,
                        // payable 500, coupon 100, 200 points × 0.25 gives 650, and an offer
                        // amount of 150 brings it back to 500.
                        amount = payableAmount + couponAmount + (checkoutPointsData?.selectedPoints ?: 0) * multiplier
                        amount -= response.failureData()?.offer_coupon?.amount ?: 0.0

                        val payeazyDataForConv = viewModel?.paymentHandler?.arguments?.payeazyData
                        if (payeazyDataForConv != null) {
                            // Adjusts for the convenience fee on payeazy only. With fee 20 already
                            // applied and an offer that removes it, 500 becomes 480. With fee 20
                            // not applied and an offer that keeps it, 500 becomes 520.
                            val removeConv = response.failureData()?.offer_coupon?.remove_convenience_fee == true
                            if (removeConv) {
                                if (viewModel?.paymentHandler?.arguments?.payeazyData?.isConvenienceFeeApplied == true) {
                                    amount -= viewModel?.paymentHandler?.arguments?.payeazyData?.convenienceFee ?: 0.0
                                }
                            } else {
                                if (viewModel?.paymentHandler?.arguments?.payeazyData?.isConvenienceFeeApplied == false) {
                                    amount += viewModel?.paymentHandler?.arguments?.payeazyData?.convenienceFee ?: 0.0
                                }
                            }
                        }

                        val giftCard = response.failureData()?.offer_coupon
                        val payString = "Pay Now " + PaymentHandler.currencySymbol(viewModel?.paymentHandler?.arguments!!) +
                                StringUtils.formatAmount(amount)
                        // Accepting the dialog restarts the lead with the offer's coupon code
                        // through onOfferRetryClick.
                        DialogUtils.showOfferDialog(context, giftCard, payString) { view: View ->
                            onOfferRetryClick(response, view)
                        }
                        // Returns without submitting. Payment continues only through the retry
                        // started from the dialog.
                        return
                    }
                }
                submitPayment(false)
                showLoading(false)
            } else {
                if (response.isSuccess) {
                    // A coupon that is valid for this card pays at once along the direct path.
                    if ((response.offers()?.size ?: 0) > 0 &&
                        response.offers()!![0].is_offer_valid
                    ) {
                        submitPayment(false)
                        showLoading(false)
                        return
                    }
                    // The failure dialog gets only the amounts that are above zero. "Card Amount"
                    // is the selected points times the same multiplier rule as above.
                    if (response.failureData() != null) {
                        val bundle = Bundle()
                        bundle.putSerializable("failure-data", response.failureData())
                        val currency = PaymentHandler.currencySymbol(viewModel?.paymentHandler?.arguments!!)
                        bundle.putString("Currency", currency)

                        if ((viewModel?.paymentHandler?.arguments?.payableAmount ?: 0.0) > 0) {
                            bundle.putDouble("Amount", viewModel?.paymentHandler?.arguments?.payableAmount ?: 0.0)
                        }
                        if ((viewModel?.paymentHandler?.arguments?.couponAmount ?: 0.0) > 0) {
                            bundle.putDouble("Coupon Amount", viewModel?.paymentHandler?.arguments?.couponAmount ?: 0.0)
                        }
                        if (checkoutPointsData != null) {
                            var multiplier = 0f
                            if (checkoutPointsData.indusind_points_multiplier > 0) {
                                multiplier = checkoutPointsData.indusind_points_multiplier.toFloat()
                            } else if (checkoutPointsData.eazypoint_multiplier > 0) {
                                multiplier = checkoutPointsData.eazypoint_multiplier.toFloat()
                            }
                            bundle.putDouble("Card Amount", (checkoutPointsData.selectedPoints * multiplier).toDouble())
                        }
                        showLoading(false)
                        // Stored so that the add-card payment after a retry carries the offer's
                        // coupon code.
                        viewModel?.paymentHandler?.arguments?.addCardCouponCode = response.failureData()!!.offer_coupon?.code

                        PayeazyFailedDialogFragment.newInstance(
                            bundle,
                            viewModel?.paymentHandler?.arguments
                        ).apply {
                            // Retrying restarts the lead with the offer coupon, and the new lead
                            // result returns to onChanged.
                            setRetryListener(object : PayeazyFailedDialogFragment.RetryListener {
                                override fun onRetry() {
                                    retryLead(response.failureData()?.offer_coupon?.code)
                                }
                            })
                        }.show(requireActivity().supportFragmentManager, null)
                    } else {
                        showLoading(false)
                        MessageUtils.showToast(context,
                            "This card is not valid with selected offer. " +
                                    "Please enter other valid card or select other payment options"
                        )
                    }
                } else {
                    showLoading(false)
                    // Falls back to the default error string when the response message is null or
                    // not valid.
                    MessageUtils.showToast(context, if (StringUtils.isValid(response.message ?: "")) response.message else getString(R.string.default_error_msg))
                }
            }
        } else {
            // A successful payeazy result needs both payeazyData and an id. It stores the id as
            // addCardPayeazyId and pays as an add-card flow. Without them the fragment shows an
            // error and closes.
            if (response is PayeazyResponse) {
                if (response.isSuccess) {
                    val payeazyData = viewModel?.paymentHandler?.arguments?.payeazyData
                    if (payeazyData != null && response.hasPayeazyId()) {
                        arguments.addCardPayeazyId = (response.payeazyId())
                        submitPayment(true)
                    } else {
                        showLoading(false)
                        MessageUtils.showToastWithDuration(activity, getString(R.string.default_error_msg), 1)
                        goBack()
                    }
                } else {
                    showLoading(false)
                    MessageUtils.showToastWithDuration(activity, response.message(), 1)
                    // Same follow-up as the failed lead branch: the user-detail task is queued on
                    // the shared executor after the error toast.
                    AppExecutors.getExecutor().submit(UserDetailInternalTask(-1L))
                }
            } else if (response is LeadResponse) {
                if (response.isSuccess) {
                    val selectedData = viewModel?.paymentHandler?.arguments?.selectedData
                    val menuSelectedData = viewModel?.paymentHandler?.arguments?.menuSelectedData

                    if (selectedData != null) {
                        // Non-prepaid deals without tiered checkout charges need no payment
                        if (selectedData.selectedDealNew?.prepaid != true) {
                            val checkoutChargesTiered = selectedData.selectedDealNew?.checkout_charges_tiered
                            // Stops with loading hidden and makes no payment call when the deal is
                            // not prepaid and has no tiered checkout charges.
                            if (checkoutChargesTiered == null || checkoutChargesTiered.isEmpty()) {
                                showLoading(false)
                                return
                            }
                        }
                        if (response.hasLeadId()) {
                            // The lead id is stored before submitPayment(true) so that the
                            // add-card submission can read it from the arguments.
                            arguments.addCardLeadId = response.leadId()
                            submitPayment(true)
                        } else {
                            showLoading(false)
                            MessageUtils.showToastWithDuration(activity, getString(R.string.default_error_msg), 1)
                            goBack()
                        }
                    } else if (menuSelectedData != null && response.hasLeadId()) {
                        arguments.addCardLeadId = response.leadId()
                        submitPayment(true)
                        showLoading(false)
                    } else {
                        showLoading(false)
                        MessageUtils.showToastWithDuration(activity, getString(R.string.default_error_msg), 1)
                        goBack()
                    }
                } else {
                    showLoading(false)
                    MessageUtils.showToastWithDuration(activity, response.message(), 1)
                    AppExecutors.getExecutor().submit(UserDetailInternalTask(-1L))
                }
            } else if (response is PrimeLeadResponse) {
                val primeSelectedData = viewModel?.paymentHandler?.arguments?.primeSelectedData
                // Pays only when the prime lead reports payment_needed. Otherwise, including on
                // success, it shows the default error and goes back.
                if (response.isSuccess && primeSelectedData != null
                    && response.primeLead().payment_needed
                ) {
                    arguments.addCardLeadId = response.leadId()
                    submitPayment(true)
                } else {
                    MessageUtils.showToastWithDuration(activity, getString(R.string.default_error_msg), 1)
                    goBack()
                }
                showLoading(false)
            } else {
                if (activity != null) MessageUtils.showToast(activity, getString(R.string.default_error_msg))
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Every call also hides the keyboard, both when showing and when hiding the loading view.
     */
    private fun showLoading(show: Boolean) {
        hideKeyboard()
        binding.loadingView.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun getScrollContainer(): View {
        return binding.scrollContainer
    }

    /**
     * Creates the binding and the shared view model before the init methods that read them. Telr
     * hides fee, wallet, coupon and save-card views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddNewCardBinding.inflate(inflater, container, false)
        // Scoped to the activity, so the payment handler and its arguments are the ones set up by
        // the screens before this one.
        viewModel = ViewModelProvider(requireActivity()).get(
            BookNowViewModel::class.java
        )

        // TLR Telr specific views hide karo
        if ("Telr".equals(paymentGateway, ignoreCase = true)) {
            binding.convenienceFeeView.visibility = View.GONE
            binding.walletView.visibility = View.GONE
            binding.couponView.visibility = View.GONE
            binding.saveCardCheckBox.visibility = View.GONE
        } else {
            // On non-Telr gateways saving the card is on by default. Its state is sent as saveCard
            // in submitPayment.
            binding.saveCardCheckBox.isChecked=true
        }
        return binding.root
    }

    private fun onDetachHook() {

    }

    private fun onPreparedHook() {

    }

    private fun onReleaseHook() {

    }
}
