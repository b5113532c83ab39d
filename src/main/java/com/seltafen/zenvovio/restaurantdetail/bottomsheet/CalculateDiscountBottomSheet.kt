/*
 * A bottom sheet takes a bill amount typed by the user, applies a restaurant offer and a payment
 * offer to it, and shows the resulting discounts. Its arguments carry a currency string and a
 * serialized DiscountCalculatorModel. onViewCreated binds that model, preselects the first offer
 * of each list and wires the buttons. Each edit of the amount field runs afterTextChanged, which
 * enables calculation and re-picks the payment offer. The offer pickers and the result sheet
 * report back through the listener methods this class implements. The restaurant discount is
 * always applied first, and the payment discount is computed on what remains.
 */
package com.seltafen.zenvovio.restaurantdetail.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.bottomdialogs.ShowCalculatedDiscountSheet
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.Calculation
import com.seltafen.zenvovio.restaurantdetail.model.DiscountCalculatorModel
import com.seltafen.zenvovio.restaurantdetail.model.PaymentOffersItem
import com.seltafen.zenvovio.restaurantdetail.model.RestaurantOffersItem
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.BillCalculatorSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt

/**
 * Serves as the listener for both child sheets and as the TextWatcher of its own amount field, so
 * picks, typing and results all update the same selection fields.
 */
class CalculateDiscountBottomSheet : BottomSheetDialogFragment(), RestaurantPaymentOffersBottomSheet.OnOfferClickListener,
    ShowCalculatedDiscountSheet.ShowCalculatedDiscountListener, TextWatcher {

    /**
     * Filled from the "bottom_sheet_data" argument in onViewCreated and stays null until then.
     */
    private var discountModel: DiscountCalculatorModel? = null
    /**
     * Set by selectPaymentOffer with selected true and cleared by it with selected false. Its
     * calculation feeds both the payment-sheet amount and the final result.
     */
    private var selectedPaymentOffer: PaymentOffersItem? = null
    /**
     * Starts as the first restaurant offer from bindDiscountModel and is replaced on each pick.
     * Nothing in this class sets it back to null.
     */
    private var selectedRestaurantOffer: RestaurantOffersItem? = null
    private var currency: String? = null
    private var dismissListener: DismissListener? = null
    /**
     * A copy of payment_offers sorted by minimum amount, filled once in onViewCreated.
     * payment_offers itself keeps its order for the first-match scan in afterTextChanged.
     */
    private val sortedPaymentOffers = ArrayList<PaymentOffersItem>()
    /**
     * Assigned in onCreateView, so any use before the view exists throws.
     */
    private lateinit var binding: BillCalculatorSheetBinding

    /**
     * Notified from onDismiss, before the fragment's own dismissal handling runs.
     */
    interface DismissListener {
        fun onDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CalculateDiscountBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BillCalculatorSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.onDismissed()
        super.onDismiss(dialog)
    }

    /**
     * Picks from the child sheet are always marked selected, whatever amount has been typed.
     */
    override fun onPaymentOfferClicked(offer: PaymentOffersItem) {
        selectPaymentOffer(offer, true)
    }

    /**
     * Order matters here. currency must be read before bindDiscountModel, which writes it into
     * subtotalText and the cost-for-two text.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        currency = requireArguments().getString("Currency")

        if (!requireArguments().containsKey("bottom_sheet_data") && requireArguments().getSerializable(
                "bottom_sheet_data"
            ) == null
        ) {
            dismiss()
            return
        }

        discountModel =
            requireArguments().getSerializable("bottom_sheet_data") as DiscountCalculatorModel?

        bindDiscountModel(discountModel)

        // The list is copied and the copy is sorted, so the model's payment_offers order is left
        // unchanged.
        discountModel?.payment_offers?.let { sortedPaymentOffers.addAll(it) }

        // Lowest minimum transaction amount first; used as the fallback offer hint
        sortedPaymentOffers.sortBy {
            it.calculation?.min_transaction_amt ?: 0
        }

        // Attached only after the model and offers are set up, because afterTextChanged reads
        // discountModel and sortedPaymentOffers.
        binding.searchInput.addTextChangedListener(this)

        // Posted so that focus and the keyboard request run once the view has been attached.
        binding.searchInput.post {
            focusAmountInput()
        }

        // The payment-offer control gets a click listener only when there are payment offers;
        // otherwise taps on it do nothing.
        if (!discountModel?.payment_offers.isNullOrEmpty()) {
            binding.infoGroup.visibility = View.VISIBLE
            binding.middleDivider.setOnClickListener {
                onPaymentOffersButtonClick(it)
            }
        }
        if (!discountModel?.restaurant_offers.isNullOrEmpty()) {
            binding.summaryGroup.visibility = View.VISIBLE
            binding.discountText.setOnClickListener { onRestaurantOffersButtonClick(it) }
        }
        // Always wired. Its isSelected state, set in afterTextChanged, decides whether a tap
        // calculates or shows the minimum-bill toast.
        binding.dividerView.setOnClickListener { onCalculateButtonClick(it) }
    }

    override fun onSheetDismissed() {
        // Waits 100 ms on the main looper after the result sheet closes before hiding the
        // keyboard.
        Handler(Looper.getMainLooper()).postDelayed({
            hideKeyboard()
        }, 100)
    }

    private fun focusAmountInput() {
        binding.searchInput.requestFocus()
        AppUtils.showKeyboard(context, binding.searchInput)
    }

    private fun onPaymentOffersButtonClick(view: View) {
        binding.searchInput.clearFocus()
        showPaymentOffers()
    }

    private fun onRestaurantOffersButtonClick(view: View) {
        binding.searchInput.clearFocus()
        showRestaurantOffers()
    }

    private fun onCalculateButtonClick(view: View) {
        binding.searchInput.clearFocus()
        calculateDiscount()
    }

    private fun showPaymentOffers() {
        // isSelected reflects whether a payment offer is currently selected. When none is, tipText
        // holds the minimum-bill hint, which is shown as a toast instead.
        if (binding.middleDivider.isSelected) {
            // The button is disabled for 2000 ms so that repeated taps cannot open several offer
            // sheets.
            binding.middleDivider.isEnabled = false
            binding.middleDivider.postDelayed({
                enablePaymentButton()
            }, 2000)
            val arg = Bundle()
            arg.putString("Payment Offer", "")
            arg.putSerializable("offer_list", discountModel?.payment_offers as ArrayList<PaymentOffersItem>)
            selectedPaymentOffer?.let {
                arg.putSerializable("selected_payment_offer", it)
            }
            if (StringUtils.isNotNullOrEmpty(binding.searchInput.text.toString())) {
                // The child sheet receives the bill after the restaurant discount. For example,
                // 1000 with a 10% restaurant offer passes 900. With no restaurant offer,
                // computeDiscount returns 0 and the full amount is passed.
                val amount = binding.searchInput.text.toString().toInt()
                val discount = computeDiscount(
                    amount,
                    selectedRestaurantOffer?.calculation
                )
                arg.putInt("amount", amount - discount)
            }
            arg.putString("Currency", currency)
            val sheet = RestaurantPaymentOffersBottomSheet.newInstance(arg)
            sheet.setOnOfferClickListener(this)
            sheet.show(childFragmentManager, null)
        } else {
            MessageUtils.showToast(context, binding.tipText.text.toString())
        }
    }

    private fun enablePaymentButton() {
        binding.middleDivider.isEnabled = true
    }

    private fun showRestaurantOffers() {
        // Unlike the payment picker, this sheet opens with no selection check, behind the same
        // 2-second lockout.
        binding.discountText.isEnabled = false
        binding.discountText.postDelayed({
            enableRestaurantButton()
        }, 2000)
        val arg = Bundle()
        selectedRestaurantOffer?.let {
            arg.putSerializable("selected_restaurant_offer", it)
        }
        arg.putString("Restaurant Offer", "")
        arg.putSerializable("offer_list", discountModel?.restaurant_offers as ArrayList<RestaurantOffersItem>)
        val sheet = RestaurantPaymentOffersBottomSheet.newInstance(arg)
        sheet.setOnOfferClickListener(this)
        sheet.show(childFragmentManager, null)
    }

    private fun enableRestaurantButton() {
        binding.discountText.isEnabled = true
    }

    private fun calculateDiscount() {
        // isSelected is true only when afterTextChanged saw an amount at or above
        // min_transaction_value, which defaults to 1.
        if (binding.dividerView.isSelected) {
            val dialog = childFragmentManager.findFragmentByTag("calculated_discount")
            // Looks up the tag used below, so a second tap while the result sheet is visible does
            // not stack another one.
            if (dialog != null && dialog.isVisible) return
            val amount = binding.searchInput.text.toString().toInt()
            val arg = Bundle()
            arg.putInt("amount", amount)
            val discount = if (selectedRestaurantOffer?.calculation != null) {
                computeDiscount(amount, selectedRestaurantOffer?.calculation)
            } else {
                0
            }
            // Worked case: bill 1000, restaurant flat 200 with no cap gives 200. A payment offer
            // of 10% capped at 50 is applied to 800, giving 80, capped to 50.
            var paymentDiscount = 0
            selectedPaymentOffer?.calculation?.let {
                paymentDiscount = computeDiscount(
                    if (discount > 0) {
                        amount - discount
                    } else {
                        amount
                    }, it
                )
            }

            // Both discounts travel as Ints under the same keys that finalDiscount reads back.
            arg.putInt("Payment Offer", paymentDiscount)
            arg.putInt("Restaurant Offer", discount)
            arg.putString("Currency", requireArguments().getString("Currency"))

            val sheet = ShowCalculatedDiscountSheet.newInstance(arg)
            sheet.setListener(this)
            sheet.show(childFragmentManager, "calculated_discount")
            trackCalculation(arg)
        } else {
            MessageUtils.showToast(
                context,
                "Enter minimum bill value of " + currency + " " + discountModel?.min_transaction_value
            )
        }
    }

    // Flat offers above the bill amount give amount - 1; percentage offers are capped at "upto"
    private fun computeDiscount(amount: Int, calculation: Calculation?): Int {
        // Examples: flat 100 capped at 80 on a bill of 500 gives 80. Flat 100 on a bill of 60
        // gives 59. A 15% offer on 333 gives 49.95, rounded to 50. Any other type, or a null
        // calculation, gives 0.
        val discountValue = calculation?.value
        val discount: Int = if (calculation?.type == "flat") {
            if (discountValue != null && amount > discountValue) {
                val range = calculation.upto
                if (range != null && discountValue > range) {
                    range
                } else {
                    discountValue
                }
            } else {
                amount - 1
            }
        } else {
            if (calculation != null && discountValue != null && calculation.type == "percentage") {
                val percentDiscount = ((amount * discountValue).toFloat() / 100).roundToInt()
                val range = calculation.upto
                if (range != null && percentDiscount > range) {
                    range
                } else {
                    percentDiscount
                }
            } else {
                0
            }
        }
        return discount
    }

    private fun hideKeyboard() {
        // Any exception is ignored, so the delayed call from onSheetDismissed does nothing if the
        // fragment has no activity or view by then.
        try {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * Confirming in the result sheet also dismisses this sheet, which notifies dismissListener.
     */
    override fun onDiscountConfirmed() {
        dismiss()
    }

    /**
     * Returns the bill minus both discounts, that is, the amount left to pay. For example, 1000 -
     * (200 + 50) = 750.
     */
    private fun finalDiscount(arguments: Bundle): Int {
        return arguments.getInt("amount") - (arguments.getInt("Restaurant Offer") + arguments.getInt(
            "Payment Offer"
        ))
    }

    /**
     * Shows detailsGroup only when the offer has a prime_additional_benefit and hides it
     * otherwise. The benefit text is parsed as legacy-mode HTML.
     */
    private fun bindPrimeBenefit(restaurantOffersItem: RestaurantOffersItem) {

        restaurantOffersItem.prime_additional_benefit?.let {
            binding.detailsGroup.visibility = View.VISIBLE
            binding.taxText.text =
                HtmlCompat.fromHtml(restaurantOffersItem.prime_additional_benefit?.text.orEmpty(),
                    HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.totalText.text =
                restaurantOffersItem.prime_additional_benefit?.action_data?.text
            // When the benefit has no icon, the image is hidden rather than left showing an
            // earlier offer's icon.
            if (StringUtils.isNotNullOrEmpty(restaurantOffersItem.prime_additional_benefit?.icon)) {
                binding.arrowImage.visibility = View.VISIBLE
                Glide.with(binding.arrowImage.context)
                    .load(restaurantOffersItem.prime_additional_benefit?.icon)
                    .placeholder(R.drawable.prime_user_badge).into(binding.arrowImage)
            } else {
                binding.arrowImage.visibility = View.GONE
            }

            binding.totalText.setOnClickListener {
                onPrimeBenefitClicked(restaurantOffersItem,it)
            }
        } ?: run { binding.detailsGroup.visibility = View.GONE }


    }

    private fun onPrimeBenefitClicked(
        restaurantOffersItem: RestaurantOffersItem,
        it: View?,
    ) {
        // The action string is opened as a deeplink URI when action_data.type matches
        // R.string.deeplink, ignoring case. Otherwise it is shown as a message. Both paths need
        // the host activity to be a BaseActivity, and nothing happens when the action is empty.
        val deeplink=restaurantOffersItem.prime_additional_benefit?.action_data?.action
        if (StringUtils.isNotNullOrEmpty(deeplink)) {
            if (getString(R.string.deeplink).equals(restaurantOffersItem.prime_additional_benefit?.action_data?.type,true)){
                if (activity is BaseActivity) {
                    DeeplinkHandler(activity as BaseActivity)
                        .handleDeeplink(Uri.parse(deeplink.orEmpty()), Bundle())
                }
            }else{
                if(activity is BaseActivity){
                    (activity as BaseActivity).showMessage(deeplink.orEmpty())
                }
            }
        }
    }

    /**
     * Preselects the first restaurant offer and the first payment offer. The payment offer is
     * marked selected even before any amount has been typed.
     */
    private fun bindDiscountModel(discountModel: DiscountCalculatorModel?) {
        binding.closeImage.setOnClickListener {
            onCloseClicked(it)
        }
        binding.subtotalText.text = currency

        binding.serviceText.text = discountModel?.heading
        if (discountModel?.cost_for_two != null) {
            // The cost for two is formatted with the currency and filled into a string resource
            // that also takes the currency.
            binding.costForTwoText.text = getString(
                R.string.cost_for_two_approx,
                currency,
                StringUtils.formatAmount(discountModel.cost_for_two.toString(), currency)
            )
        }

        if(discountModel !=null && !discountModel.restaurant_offers.isNullOrEmpty()){
            discountModel.restaurant_offers[0].let {
                selectedRestaurantOffer = it
                onRestaurantOfferClicked(it)
            }
        }
        if(discountModel !=null && !discountModel.payment_offers.isNullOrEmpty()){
            discountModel.payment_offers[0].let {
                selectedPaymentOffer = it
                selectPaymentOffer(it, true)
            }
        }
    }

    private fun onCloseClicked(it: View?) {
        dismiss()
    }

    /**
     * With selected false, tipText first receives the title and then is overwritten below with the
     * minimum-bill hint that showPaymentOffers later shows as a toast.
     */
    private fun selectPaymentOffer(it: PaymentOffersItem, selected: Boolean) {
        binding.tipText.text = it.title
        if (selected) {
            selectedPaymentOffer = it
            binding.helperText.setText(it.description)
            binding.helperText.visibility = View.VISIBLE
            binding.middleDivider.isSelected = true
            Glide.with(binding.backImage.context)
                .load(it.logo)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .into(binding.backImage)
        } else {
            selectedPaymentOffer = null
            // A gray color resource replaces the logo, so the deselected state shows no offer
            // image.
            Glide.with(binding.backImage.context)
                .load(R.color.gray_shade_24)
                .placeholder(R.color.gray_shade_24)
                .error(R.color.gray_shade_24)
                .into(binding.backImage)
            binding.middleDivider.isSelected = false
            // When called from afterTextChanged, the minimum shown comes from the lowest-minimum
            // offer in sortedPaymentOffers.
            binding.tipText.text = "Offer only available on a minimum bill value of  ${it.calculation?.min_transaction_amt ?: 0}"
            binding.helperText.visibility = View.GONE
        }
    }

    /**
     * The payment choice is not re-checked here. It is re-evaluated only on the next edit of the
     * amount field.
     */
    override fun onRestaurantOfferClicked(offer: RestaurantOffersItem) {
        selectedRestaurantOffer = offer
        binding.discountText.text = offer.title
        bindPrimeBenefit(offer)
    }

    private fun trackCalculation(arguments: Bundle) {
        val map = HashMap<String, String>()
        // Only the bill and the amount left to pay are tracked, not the individual discounts.
        map["Bill Value"] = arguments.getInt("amount").toString()
        map["Final Discount Amount"] = finalDiscount(arguments).toString()
        TrackingUtils.Builder()
            .setContext(activity)
            .track(getString(R.string.event_calculate_your_discounts), map)
    }

    override fun afterTextChanged(s: Editable?) {
        // Example: the model minimum is 500 and 600 is typed with a flat 100 restaurant offer,
        // leaving 500. With payment offers in model order whose minimums are 1000 and 400, the one
        // at 400 is selected.
        if (StringUtils.isNotNullOrEmpty(s.toString())) {
            val amount = s.toString().toInt()
            binding.dividerView.isSelected = amount >= (discountModel?.min_transaction_value ?: 1)

            val discount = computeDiscount(
                amount,
                selectedRestaurantOffer?.calculation
            )
            var isSelected = false
            discountModel?.payment_offers?.forEach {
                if (!isSelected) {
                    // Elvis binds tighter than >=, so an offer with no calculation counts as
                    // minimum 0 and always matches.
                    if (amount - discount >= it.calculation?.min_transaction_amt ?: 0) {
                        isSelected = true
                        selectPaymentOffer(it, true)
                    }
                }
            }

            // When no offer qualifies, the offer with the lowest minimum is shown in its
            // deselected state as a hint.
            if (!isSelected && sortedPaymentOffers.isNotEmpty()) {
                selectPaymentOffer(sortedPaymentOffers[0], false)
            }
        } else {
            // An empty field disables calculation but leaves the current offer selection as it
            // was.
            binding.dividerView.isSelected = false
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    fun setDismissListener(dismissListener: DismissListener) {
        this.dismissListener = dismissListener
    }

    companion object {
        /**
         * The extras must contain "Currency" and "bottom_sheet_data", because onViewCreated reads
         * them through requireArguments. When extras is null, arguments stay unset.
         */
        fun newInstance(extras: Bundle?): CalculateDiscountBottomSheet {
            val fragment = CalculateDiscountBottomSheet()
            if (extras != null) {
                fragment.arguments = extras
            }
            return fragment
        }
    }
}
