/*
 * Shows a bottom sheet where the user types a bill amount and sees the discounts from restaurant
 * and payment offers in a DiscountCalculatorModel argument. onViewCreated reads the model and
 * currency from the arguments, preselects the first offer of each kind and wires up the input and
 * buttons. Each change to the bill re-picks a payment offer that fits the amount left after the
 * restaurant discount. The chosen offers live in restaurantOffer and paymentOffer, which
 * RestaurantPaymentOffersBottomSheet callbacks can replace. calculateDiscount reads them, opens
 * ShowCalculatedDiscountSheet with the amounts and sends a tracking event.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.content.Context
import android.content.DialogInterface
import com.seltafen.zenvovio.activity.InfoTooltip
import com.seltafen.zenvovio.model.Calculation
import com.seltafen.zenvovio.model.DiscountCalculatorModel
import com.seltafen.zenvovio.model.PaymentOffersItem
import com.seltafen.zenvovio.model.RestaurantOffersItem
import com.seltafen.zenvovio.util.TextUtils
import com.seltafen.zenvovio.util.ToastMaker
import com.seltafen.zenvovio.util.TrackingUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.FragmentCalculateDiscountBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt

class CalculateDiscountBottomSheet : BottomSheetDialogFragment(),
    RestaurantPaymentOffersBottomSheet.OnOfferClickListener,
    ShowCalculatedDiscountSheet.CalculatedDiscountListener, TextWatcher {

    /**
     * Lets a host learn when this sheet closes; onDismiss calls it before the fragment's own
     * dismissal runs.
     */
    fun interface DismissListener {
        fun onDismissed()
    }


    /**
     * The restaurant offer in use. It starts as the model's first restaurant offer, is replaced
     * from the offer picker, and feeds every discount calculation. Null means no restaurant
     * discount.
     */
    private var restaurantOffer: RestaurantOffersItem? = null

    /**
     * The payment offer in use. It is null when the current bill is too low for any payment offer,
     * and calculateDiscount then adds no payment discount.
     */
    private var paymentOffer: PaymentOffersItem? = null

    private lateinit var binding: FragmentCalculateDiscountBinding

    private var infoTooltip: InfoTooltip? = null


    private var dismissListener: DismissListener? = null

    /**
     * A copy of the model's payment offers, sorted by ascending min_transaction_amt (missing
     * counts as 0). afterTextChanged shows its first entry, the lowest threshold, when no offer
     * fits the bill.
     */
    private val sortedPaymentOffers = ArrayList<PaymentOffersItem>()

    private var discountModel: DiscountCalculatorModel? = null
    private var currency: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CalculateDiscountBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalculateDiscountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.onDismissed()
        super.onDismiss(dialog)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (dialog as? BottomSheetDialog)?.behavior?.Y0(BottomSheetBehavior.STATE_EXPANDED)
        // The currency is read before the model so that bindDiscountModel can use it in the
        // currency and cost-for-two labels.
        currency = requireArguments().getString("Currency")
        if (requireArguments().containsKey("bottom_sheet_data") ||
            requireArguments().getSerializable("bottom_sheet_data") != null) {
            // The cast throws if the stored value is some other Serializable type. A null value
            // leaves discountModel null, and the later null-safe calls then show no offers.
            discountModel =
                requireArguments().getSerializable("bottom_sheet_data") as DiscountCalculatorModel?
            bindDiscountModel(discountModel)
            sortedPaymentOffers.addAll(discountModel?.payment_offers ?: listOf())
            // The list is sorted once here. Later keystrokes only read it.
            sortedPaymentOffers.sortBy { item -> item.calculation?.min_transaction_amt ?: 0 }
            binding.billInput.addTextChangedListener(this)
            binding.billInput.setOnFocusChangeListener { v, hasFocus ->
                onBillFocusChanged(hasFocus)
            }
            // Focus triggers onBillFocusChanged, which asks the window to keep the soft keyboard
            // visible while the sheet opens.
            binding.billInput.requestFocus()

            if (!discountModel?.payment_offers.isNullOrEmpty()) {
                binding.paymentOffersGroup.visibility = View.VISIBLE
                binding.paymentOfferSelector.setOnClickListener {
                    onPaymentSectionClicked()
                }
            }
            if (!discountModel?.restaurant_offers.isNullOrEmpty()) {
                binding.restaurantOffersGroup.visibility = View.VISIBLE
                binding.restaurantOfferSelector.setOnClickListener {
                    onRestaurantSectionClicked()
                }
            }
            binding.howToAvail.setOnClickListener { v -> onInfoIconClicked(v) }
            binding.howToPayment.setOnClickListener { v -> onInfoIconClicked(v) }
            binding.infoIconRestaurant.setOnClickListener { v -> onInfoIconClicked(v) }
            binding.infoIconPayment.setOnClickListener { v -> onInfoIconClicked(v) }
            binding.calculateButton.setOnClickListener {
                onCalculateSectionClicked()
            }
        } else dismiss()
    }

    private fun onCalculateSectionClicked() {
        // Clearing focus first takes the cursor out of the bill field before another sheet or
        // result screen opens. The same is done before opening either offer picker.
        binding.billInput.clearFocus()
        calculateDiscount()
    }

    /**
     * Each offer type has a heading link and an info icon that show the same text. The tooltip is
     * always anchored to that type's info icon, whichever of the two was tapped.
     */
    private fun onInfoIconClicked(v: View?) {
        when (v?.id) {
            R.id.how_to_avail, R.id.info_icon_restaurant -> showInfoTooltip(getString(R.string.restaurant_offer_text), binding.infoIconRestaurant)
            R.id.how_to_payment, R.id.info_icon_payment -> showInfoTooltip(getString(R.string.payment_offer_text), binding.infoIconPayment)
        }
    }

    private fun onPaymentSectionClicked() {
        binding.billInput.clearFocus()
        openPaymentOffers()
    }

    private fun onRestaurantSectionClicked() {
        binding.billInput.clearFocus()
        openRestaurantOffers()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Runs after every edit. It marks the calculate button as selected once the bill reaches
     * min_transaction_value (1 if missing), then picks the first payment offer, in the model's
     * order, whose minimum fits the bill minus the restaurant discount. Example: bill 500 with a
     * 20% restaurant offer capped at 100 gives 400 left, so an offer needing 300 is chosen. If
     * none fits, the lowest-threshold offer is shown unselected, which clears paymentOffer.
     */
    override fun afterTextChanged(s: Editable?) {
        if (TextUtils.hasValue(s.toString())) {
            // The text is parsed with toInt, so only whole numbers fit the calculation.
            val billValue = s.toString().toInt()
            val minTransactionValue = discountModel?.min_transaction_value ?: 1
            binding.calculateButton.isSelected = billValue >= minTransactionValue
            val restaurantDiscount = computeDiscount(billValue, restaurantOffer?.calculation)
            var paymentSelected = false
            discountModel?.payment_offers?.forEach {
                if (!paymentSelected) {
                    val remainingAmount = (billValue - restaurantDiscount)
                    if (remainingAmount >= (it.calculation?.min_transaction_amt
                            ?: 0)
                    ) {
                        selectPaymentOffer(it, true)
                        paymentSelected = true
                    }
                }
            }
            if (!paymentSelected) {
                if (sortedPaymentOffers.isNotEmpty()) {
                    selectPaymentOffer(sortedPaymentOffers[0], false)
                }
            }
        } else {
            // An empty field can't reach the minimum, so calculateDiscount will show the
            // minimum-bill toast.
            binding.calculateButton.isSelected = false
        }
    }

    override fun onCloseRequested() {
        dismiss()
    }

    /**
     * The 100 ms delay posts the keyboard hiding to the main thread after this callback returns.
     * hideKeyboard ignores the failure if the fragment has no activity or view by then.
     */
    override fun onDismissed() {
        Handler(Looper.getMainLooper()).postDelayed({
            hideKeyboard()
        }, 100L)
    }

    /**
     * The calculate button's selected state is the gate: afterTextChanged sets it only when the
     * bill reaches the minimum. Otherwise a toast states the required minimum.
     */
    private fun calculateDiscount() {
        if (binding.calculateButton.isSelected) {
            // Disabling the button for 2 seconds keeps repeated taps from stacking several result
            // sheets. The same pattern guards both offer pickers.
            binding.calculateButton.isEnabled = false
            binding.calculateContainer.postDelayed({
                enableCalculateButton()
            }, 2000L)
            val billValue = binding.billInput.text.toString().toInt()
            val bundle = Bundle()
            bundle.putInt("amount", billValue)
            val restaurantDiscount = if (restaurantOffer?.calculation != null) {
                computeDiscount(billValue, restaurantOffer!!.calculation!!)
            } else 0
            var paymentDiscount = 0
            // The payment discount is taken on the bill after the restaurant discount. Example:
            // bill 1000, restaurant 10% gives 100, and payment 10% on the remaining 900 gives 90.
            // When the restaurant discount is 0, both branches work on the full bill.
            if (paymentOffer != null) {
                paymentDiscount = if (restaurantDiscount > 0) {
                    computeDiscount(billValue - restaurantDiscount, paymentOffer!!.calculation)
                } else {
                    computeDiscount(billValue, paymentOffer!!.calculation)
                }
            }
            bundle.putInt("Payment Offer", paymentDiscount)
            bundle.putInt("Restaurant Offer", restaurantDiscount)
            bundle.putString("Currency", requireArguments().getString("Currency"))
            val showCalculatedDiscountSheet = ShowCalculatedDiscountSheet.newInstance(bundle)
            showCalculatedDiscountSheet.setListener(this)
            // The result sheet is added through the activity's fragment manager, not this
            // fragment's child manager.
            showCalculatedDiscountSheet.show(requireActivity().supportFragmentManager, null)
            trackCalculation(bundle)
        } else ToastMaker.show(context, "Enter minimum bill value of $currency ${discountModel?.min_transaction_value}")
    }

    private fun enableCalculateButton() {
        binding.calculateButton.isEnabled = true
    }

    /**
     * Gives a discount in whole currency units, with 0 for a missing calculation or an unknown
     * type. A percentage discount is rounded: 10% of 333 is 33.3, which becomes 33. Either type is
     * capped by upto when present.
     */
    private fun computeDiscount(billValue: Int, calculation: Calculation?): Int {
        var paymentDiscount1 = 0
        val value = calculation?.value
        val upTo = calculation?.upto
        if (calculation?.type == "flat") {
            if (value != null && billValue > value) {
                paymentDiscount1 = value
                if (upTo != null) {
                    if (paymentDiscount1 > upTo) {
                        paymentDiscount1 = upTo
                    }
                }
            } else {
                // Reached when the bill does not exceed the flat value, or the value is missing.
                // The discount is then the whole bill minus 1, so a flat 200 on a bill of 150
                // gives 149.
                paymentDiscount1 = billValue - 1
            }
        } else if (value != null && calculation?.type == "percentage") {
            paymentDiscount1 =
                ((billValue * value) / 100f).roundToInt()
            if (upTo != null) {
                if (paymentDiscount1 > upTo) {
                    paymentDiscount1 = upTo
                }
            }
        }
        return paymentDiscount1
    }

    private fun hideKeyboard() {
        try {
            val inputMethodManager =
                (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
        } catch (e: Exception) {

        }
    }

    /**
     * Gives the amount still payable: the bill minus both discounts read back from the calculation
     * bundle. trackCalculation sends this under its final-amount key.
     */
    private fun remainingAmount(bundle: Bundle): Int {
        return bundle.getInt("amount") - (bundle.getInt("Restaurant Offer") + bundle.getInt("Payment Offer"))
    }

    /**
     * Only gaining focus changes the soft input mode. Losing focus leaves the window setting as it
     * was.
     */
    private fun onBillFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    private fun openPaymentOffers() {
        // The selector is selected only after selectPaymentOffer accepted an offer. Otherwise the
        // toast repeats the title, which then holds the minimum-bill message.
        if(binding.paymentOfferSelector.isSelected) {
            binding.paymentOfferSelector.isEnabled = false
            binding.paymentOfferSelector.postDelayed({
                enablePaymentOffers()
            }, 2000L)
            val bundle = Bundle()
            bundle.putString("Payment Offer", "")
            bundle.putSerializable(
                "offer_list",
                discountModel?.payment_offers as ArrayList<PaymentOffersItem>
            )
            if (paymentOffer != null) bundle.putSerializable(
                "selected_payment_offer",
                paymentOffer
            )
            if (TextUtils.hasValue(binding.billInput.text.toString())) {
                val billValue = binding.billInput.text.toString().toInt()
                // The picker gets the bill after the restaurant discount, the same base
                // afterTextChanged uses to test payment offer minimums. It gets no amount when the
                // field is empty.
                bundle.putInt(
                    "amount",
                    billValue - computeDiscount(
                        billValue,
                        restaurantOffer?.calculation
                    )
                )
            }
            bundle.putString("Currency", currency)
            val restaurantPaymentOffersBottomSheet =
                RestaurantPaymentOffersBottomSheet.newInstance(bundle)
            restaurantPaymentOffersBottomSheet.setListener(this)
            // Shown through the child fragment manager, with this fragment as the listener for the
            // chosen offer.
            restaurantPaymentOffersBottomSheet.show(childFragmentManager, null)}
        else
            ToastMaker.show(context,binding.paymentOfferTitle.text.toString())
    }

    private fun enablePaymentOffers() {
        binding.paymentOfferSelector.isEnabled = true
    }

    /**
     * Unlike the payment picker, this one has no selected-state check and passes no bill amount;
     * it gets only the offer list and the current choice.
     */
    private fun openRestaurantOffers() {
        binding.restaurantOfferSelector.isEnabled = false
        binding.restaurantOfferSelector.postDelayed({
            enableRestaurantOffers()
        }, 2000L)
        val bundle = Bundle()
        if (restaurantOffer != null) bundle.putSerializable(
            "selected_restaurant_offer",
            restaurantOffer
        )
        bundle.putString("Restaurant Offer", "")
        bundle.putSerializable(
            "offer_list",
            discountModel?.restaurant_offers as ArrayList<RestaurantOffersItem>
        )
        val restaurantPaymentOffersBottomSheet =
            RestaurantPaymentOffersBottomSheet.newInstance(bundle)
        restaurantPaymentOffersBottomSheet.setListener(this)
        restaurantPaymentOffersBottomSheet.show(childFragmentManager, null)
    }

    private fun enableRestaurantOffers() {
        binding.restaurantOfferSelector.isEnabled = true
    }

    override fun onPaymentOfferClicked(offer: PaymentOffersItem) {
        selectPaymentOffer(offer, true)
    }

    /**
     * Only the offer and its label change here. The payment offer is re-picked against the new
     * restaurant discount on the next edit of the bill.
     */
    override fun onRestaurantOfferSelected(offer: RestaurantOffersItem) {
        restaurantOffer = offer
        binding.restaurantOfferSelector.text = offer.title
    }

    /**
     * With isSelected true, the offer becomes paymentOffer and its title, description, logo and
     * selected state are shown. With false, paymentOffer is cleared and the title is replaced by
     * the offer's minimum bill. That keeps the selector unselected, so openPaymentOffers shows
     * that text as a toast instead of opening the picker.
     */
    private fun selectPaymentOffer(item: PaymentOffersItem, isSelected: Boolean) {
        binding.paymentOfferTitle.text = item.title
        if(isSelected) {
            paymentOffer = item
            binding.paymentOfferDescription.text = item.description
            binding.paymentOfferDescription.visibility = View.VISIBLE
            binding.paymentOfferSelector.isSelected = true
            Glide.with(binding.offerLogo.context)
                .load(item.logo)
                .l(R.drawable.placeholder)
                .e0(R.drawable.placeholder)
                .j()
                .into(binding.offerLogo)
        }else{
            paymentOffer=null
            Glide.with(binding.offerLogo.context)
                .load(R.color.gray_shade_24)
                .l(R.color.gray_shade_24)
                .e0(R.color.gray_shade_24)
                .into(binding.offerLogo)
            binding.paymentOfferSelector.isSelected=false
            binding.paymentOfferTitle.text="Offer only available on a minimum bill value of  ${ item.calculation?.min_transaction_amt ?: 0}"
            binding.paymentOfferDescription.visibility=View.GONE
        }
    }

    /**
     * Fills the header and preselects the first restaurant and payment offers when their lists are
     * non-empty. This runs before any bill is typed, so the first payment offer is selected
     * whatever its minimum until afterTextChanged checks it.
     */
    private fun bindDiscountModel(discountModel: DiscountCalculatorModel?) {
        binding.headingText.setOnClickListener { dismiss()  }
        binding.currencyText.text = currency
        binding.headingText.text = discountModel?.heading
        if (discountModel?.cost_for_two != null) {
            // Only shown when the model has a cost value, which leaves the label's layout text in
            // place otherwise.
            val costForTwoString =
                "(Cost for two approx $currency ${discountModel.cost_for_two})"
            binding.costForTwoText.text = costForTwoString
        }
        if (!discountModel?.restaurant_offers.isNullOrEmpty()) {
            restaurantOffer = discountModel?.restaurant_offers?.get(0)
            onRestaurantOfferSelected(restaurantOffer!!)
        }
        if (!discountModel?.payment_offers.isNullOrEmpty()) {
            paymentOffer = discountModel?.payment_offers?.get(0)
            selectPaymentOffer(paymentOffer!!, true)
        }
    }

    /**
     * Toggles: a tap while any tooltip is showing only dismisses it, even when a different icon
     * was tapped, and the next tap opens a new one.
     */
    private fun showInfoTooltip(info: String?, view: View?) {
        if (infoTooltip != null && infoTooltip?.isShowing == true) {
            infoTooltip?.dismiss()
        } else {
            infoTooltip = InfoTooltip(requireContext())
            infoTooltip?.show(view, info)
        }
    }


    fun setDismissListener(listener: DismissListener) {
        this.dismissListener = listener
    }

    private fun trackCalculation(bundle: Bundle) {
        val attribs = HashMap<String, String>()
        // Both values come from the bundle sent to the result sheet, so the event matches what the
        // user saw.
        attribs["Bill Value"] = bundle.getInt("amount").toString()
        attribs["Final Discount Amount"] = remainingAmount(bundle).toString()
        TrackingUtils.Builder()
            .setActivity(activity).track(
                getString(R.string.event_calculate_your_discounts),
                attribs
            )
    }

    companion object {

        /**
         * A null bundle leaves the arguments unset, and onViewCreated then fails in
         * requireArguments. Callers must supply "Currency" and "bottom_sheet_data".
         */
        fun newInstance(bundle: Bundle?): CalculateDiscountBottomSheet {
            val fragment = CalculateDiscountBottomSheet()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
