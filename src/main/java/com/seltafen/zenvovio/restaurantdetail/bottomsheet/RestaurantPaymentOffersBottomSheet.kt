/*
 * Shows one bottom sheet that lists either payment offers or restaurant offers, chosen by which
 * keys are in its arguments. onViewCreated picks the mode; an init method reads the offer list and
 * any earlier choice from the arguments, then a setup method builds the adapter and RecyclerView.
 * In payment mode, the search box filters the full paymentOffers list through afterTextChanged,
 * and expandOnFocus controls when the sheet grows to full height. A click on an offer is passed to
 * the registered OnOfferClickListener and then the sheet is dismissed, so a host should call
 * setOnOfferClickListener before the sheet is shown.
 */
package com.seltafen.zenvovio.restaurantdetail.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.restaurantdetail.adapter.PaymentOffersAdapter
import com.seltafen.zenvovio.restaurantdetail.adapter.RestaurantOfferAdapter
import com.seltafen.zenvovio.restaurantdetail.model.PaymentOffersItem
import com.seltafen.zenvovio.bottomdialogs.RestaurantOfferBottomSheet
import com.seltafen.zenvovio.restaurantdetail.model.RestaurantOffersItem
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.RestaurantPaymentBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RestaurantPaymentOffersBottomSheet : BottomSheetDialogFragment(),
    RestaurantOfferAdapter.OnOfferSelectedListener,
    PaymentOffersAdapter.OnOfferClickListener,
    TextWatcher {

    companion object {
        /**
         * The bundle decides everything later: which mode runs, the offer list, any earlier
         * selection, the currency and the entry-point flags.
         */
        fun newInstance(bundle: Bundle): RestaurantPaymentOffersBottomSheet {
            return RestaurantPaymentOffersBottomSheet().apply {
                arguments = bundle
            }
        }
    }

    private lateinit var binding: RestaurantPaymentBottomSheetBinding
    private lateinit var restaurantOfferAdapter: RestaurantOfferAdapter
    private lateinit var paymentOfferAdapter: PaymentOffersAdapter
    /**
     * This stays null until setOnOfferClickListener is called; until then, clicks only dismiss the
     * sheet.
     */
    private var listener: OnOfferClickListener? = null
    private var selectedRestaurantOffer: RestaurantOffersItem? = null
    private var selectedPaymentOffer: PaymentOffersItem? = null
    /**
     * When true, gaining focus in the search box expands the sheet. setupPaymentOffers sets it to
     * false after prefilling the search text, so the next typed change expands the sheet once and
     * then sets it back to true.
     */
    private var expandOnFocus: Boolean = true
    /**
     * This is the full, unfiltered payment list. Search results are always built from it, never
     * from what the adapter currently shows.
     */
    private var paymentOffers = arrayListOf<PaymentOffersItem>()
    private var restaurantOffers = arrayListOf<RestaurantOffersItem>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RestaurantPaymentBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when {
            // "Payment Offer" is checked first, so arguments that hold both keys open in payment
            // mode. Arguments with neither key close the sheet at once.
            arguments != null && requireArguments().containsKey("Payment Offer") -> {
                initPaymentOffers()
            }
            arguments != null && requireArguments().containsKey("Restaurant Offer") -> {
                initRestaurantOffers()
            }
            else -> {
                dialog?.dismiss()
            }
        }

        // This listener is attached only after the init methods run, so the requestFocus call
        // during setup does not expand the sheet.
        binding.searchInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && expandOnFocus) {
                expandSheet()
            }
        }

        binding.payButton.setOnClickListener {
            dialog?.dismiss()
        }
    }

    private fun setupPaymentOffers(list: ArrayList<PaymentOffersItem>?) {
        paymentOfferAdapter = PaymentOffersAdapter()
        binding.searchInput.visibility = View.VISIBLE

        // Only the decoration at index 0 is removed before one is added, so running setup again
        // does not stack the spacing.
        if (binding.methodsList.itemDecorationCount > 0) {
            binding.methodsList.removeItemDecorationAt(0)
        }

        val spacing = DimensionUtils.dpToPx(
            10f, binding.root.context
        )
        binding.methodsList.addItemDecoration(
            SpacingItemDecoration(
                spacing,
                10,
                false,
                true
            )
        )

        binding.methodsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.methodsList.adapter = paymentOfferAdapter

        // Offers are marked selected only when both description and title match the earlier
        // choice. This skips the case where the isOpenFromRdv key exists at all, even if its value
        // is false.
        if (selectedPaymentOffer != null && !requireArguments().containsKey("isOpenFromRdv")) {
            list?.map {
                it.selected =
                    it.description == selectedPaymentOffer?.description && it.title == selectedPaymentOffer?.title
            }
        }

        requireArguments().getString("Currency")?.let {
            paymentOfferAdapter.setCurrency(it)
        }

        // This reads the flag's value, while other checks only test whether the key exists. A key
        // stored as false therefore takes the else branch here, but it still blocks preselection
        // above.
        if (requireArguments().getBoolean("isOpenFromRdv")) {
            paymentOfferAdapter.setOffers(list, true)
            binding.payButton.text = "View offer details"

            val layoutParams =
                binding.methodsList.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                layoutParams.leftMargin,
                10,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
            binding.methodsList.layoutParams = layoutParams

            // The title is hidden only when "Payment Offer" holds a non-null string. If it is
            // absent or null, the title shows and acts as a button.
            if (requireArguments().containsKey("Payment Offer") && requireArguments().getString("Payment Offer") != null) {
                binding.titleText.visibility = View.GONE
            } else
                binding.titleText.visibility = View.VISIBLE

            binding.titleText.setOnClickListener {
                // Tapping the title opens the restaurant-offer sheet only when "source" equals the
                // view_all string; otherwise it just dismisses this sheet.
                if (requireArguments().getString("source") == getString(R.string.view_all)) {
                    openRestaurantOffers()
                } else {
                    dialog?.dismiss()
                }

            }
        } else {
            paymentOfferAdapter.setOffers(list, false)
        }

        paymentOfferAdapter.setOfferClickListener(this)
        // The text watcher is added before the prefill below, so setText runs afterTextChanged at
        // once. expandOnFocus is still true at that point, so the list is filtered to the selected
        // title without expanding the sheet.
        binding.searchInput.addTextChangedListener(this)

        binding.backIcon.setOnClickListener {
            binding.searchInput.text?.clear()
        }

        if (requireArguments().containsKey("isOpenFromRdv") && selectedPaymentOffer != null) {
            binding.searchInput.setText(selectedPaymentOffer?.title)
            binding.searchInput.requestFocus()
            expandOnFocus = false
        }
    }

    private fun setupRestaurantOffers(list: ArrayList<RestaurantOffersItem>?) {
        restaurantOfferAdapter = RestaurantOfferAdapter()
        restaurantOfferAdapter.setOnOfferSelectedListener(this)

        if (selectedRestaurantOffer != null) {
            // Restaurant offers are matched by title alone.
            list?.map {
                it.selected = it.title == selectedRestaurantOffer?.title
            }
        }

        list?.let {
            restaurantOfferAdapter.updateItems(it)
        }
        binding.searchInput.visibility = View.GONE

        if (binding.methodsList.itemDecorationCount > 0) {
            binding.methodsList.removeItemDecorationAt(0)
        }

        val spacing = DimensionUtils.dpToPx(
            10f, binding.root.context
        )
        binding.methodsList.addItemDecoration(
            SpacingItemDecoration(
                spacing,
                10,
                true,
                true
            )
        )

        binding.methodsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.methodsList.adapter = restaurantOfferAdapter
    }

    private fun openRestaurantOffers() {
        // This copies the offers, the selection and the source into a new bundle and shows the new
        // sheet on top. This sheet is not dismissed here.
        val bundle = Bundle()
        bundle.putSerializable(
            "Restaurant Offer",
            requireArguments().getSerializable("Restaurant Offer")
        )

        bundle.putSerializable(
            "Payment Offer",
            requireArguments().getSerializable("Payment Offer")
        )

        bundle.putSerializable(
            "offer_list",
            requireArguments().getSerializable("offer_list")
        )
        bundle.putString("Selected", "PaymentDealOffer")
        bundle.putString("source", requireArguments().getString("source"))
        val restaurantOfferBottomSheet = RestaurantOfferBottomSheet.newInstance(bundle)
        restaurantOfferBottomSheet.show(requireActivity().supportFragmentManager, null)

    }


    private fun initPaymentOffers() {
        binding.payButton.text = getString(R.string.select_bank_offer)

        if (requireArguments().containsKey("offer_list"))
            paymentOffers =
                (requireArguments().getSerializable("offer_list")) as ArrayList<PaymentOffersItem>

        if (requireArguments().containsKey("selected_payment_offer"))
            selectedPaymentOffer =
                requireArguments().getSerializable("selected_payment_offer") as? PaymentOffersItem

        // Enabling by amount only happens outside the isOpenFromRdv flow. For example, with amount
        // 500, an offer with min_transaction_amt 600 is disabled, and one with no calculation
        // counts as 0 and stays enabled.
        if (requireArguments().containsKey("amount") && !requireArguments().containsKey("isOpenFromRdv")) {
            binding.setAmount("discountPayment")

            val amount: Int = requireArguments().getInt("amount")
           // sortWith is stable, so offers keep their given order within the enabled group and
           // within the disabled group.
           paymentOffers.map {
                val minTransactionAmount: Int = it.calculation?.min_transaction_amt ?: 0
                it.enabled = minTransactionAmount <= amount
            }

            // Enabled offers come first
            paymentOffers.sortWith(Comparator { p1, p2 -> p2.enabled.compareTo(p1.enabled) })
        }

        setupPaymentOffers(paymentOffers)
    }

    private fun initRestaurantOffers() {
        binding.setAmount("discountRestaurant")

        binding.payButton.text = getString(R.string.select_restaurant_offer)

        if (requireArguments().containsKey("selected_restaurant_offer"))
            selectedRestaurantOffer =
                requireArguments().getSerializable("selected_restaurant_offer") as? RestaurantOffersItem

        if (requireArguments().containsKey("offer_list"))
            restaurantOffers =
                (requireArguments().getSerializable("offer_list")) as ArrayList<RestaurantOffersItem>
        setupRestaurantOffers(restaurantOffers)
    }

    private fun expandSheet() {
        (dialog as? BottomSheetDialog)?.let {
            // The sheet is set to expanded, and the root layout is given the full display height
            // so the sheet fills the screen while results change.
            it.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        val height = AppUtils.getDisplayMetrics().heightPixels
        binding.rootLayout.layoutParams.height = height
    }

    fun setOnOfferClickListener(mListener: OnOfferClickListener) {
        listener = mListener
    }

    override fun onOfferSelected(offer: RestaurantOffersItem) {
        listener?.onRestaurantOfferClicked(offer)
        dialog?.dismiss()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // The subtitle is hidden on every change and shown again below only when a non-empty query
        // matches nothing.
        binding.subtitleText.visibility = View.INVISIBLE
        val query: String = s.toString()
        if (StringUtils.hasText(query)) {
            if (!expandOnFocus) {
                expandSheet()
            }
            expandOnFocus = true
            binding.backIcon.visibility = View.VISIBLE
            val filteredOffers = arrayListOf<PaymentOffersItem>()
            // The match ignores case and tests the title first, then the description.
            // return@forEach works like continue, so each offer is added at most once. A null
            // title falls through to the description check. For example, the query "card" keeps an
            // offer titled "Card cashback".
            paymentOffers.forEach { offer ->
                val containsTitle =
                    offer.title?.contains(query, true)
                containsTitle?.let {
                    if (it) {
                        filteredOffers += offer
                        return@forEach
                    }
                }

                val containsDescription =
                    offer.description?.contains(query, true)
                containsDescription?.let {
                    if (it) {
                        filteredOffers += offer
                        return@forEach
                    }
                }
            }
            paymentOfferAdapter.setOffers(filteredOffers, true)
            if (filteredOffers.isEmpty()) {
                binding.subtitleText.visibility = View.VISIBLE
            }
        } else {
            binding.backIcon.visibility = View.GONE
           // When the query is cleared, the full list is restored only if the adapter shows fewer
           // items than paymentOffers, which is the case after a narrowing search.
           if (paymentOfferAdapter.itemCount < paymentOffers.size) {
                paymentOfferAdapter.setOffers(paymentOffers, requireArguments().getBoolean("isOpenFromRdv"))
            }
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        // When isOpenFromRdv is present, the keyboard is hidden and the listener is not told.
        // Otherwise onSheetDismissed runs, including after an offer click, so the host receives
        // the click callback first and then the dismissal.
        if (requireArguments().containsKey("isOpenFromRdv")) {
            AppUtils.hideKeyboardWithToken(requireContext(), requireView().windowToken)
        } else
            listener?.onSheetDismissed()
        super.onDismiss(dialog)
    }

    override fun onPaymentOfferItemClicked(offer: PaymentOffersItem) {
        listener?.onPaymentOfferClicked(offer)
        dialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set in onCreate, before the dialog is built, so it applies to the sheet.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    interface OnOfferClickListener {
        fun onSheetDismissed()
        fun onRestaurantOfferClicked(offer: RestaurantOffersItem)
        /**
         * The empty default body lets implementers skip the payment callback when they only handle
         * restaurant offers.
         */
        fun onPaymentOfferClicked(offer: PaymentOffersItem) {}
    }
}
