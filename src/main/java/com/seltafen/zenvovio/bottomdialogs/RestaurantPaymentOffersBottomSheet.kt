/*
 * Shows a bottom sheet listing either payment offers or restaurant offers, chosen by which key is
 * present in the fragment arguments, and reports the chosen offer back to a registered listener.
 * onViewCreated picks one setup path, which reads the offer list and the current selection from
 * the arguments, marks the matching item as selected and binds a fresh adapter to the shared
 * RecyclerView. For payment offers, an optional amount disables offers whose minimum transaction
 * amount is higher, and the search field filters the full paymentOffers list by title or
 * description. The expandOnFocus flag is shared by the focus listener and afterTextChanged to
 * decide when the sheet expands to full height.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.adapter.PaymentOffersAdapter
import com.seltafen.zenvovio.adapter.RestaurantOfferAdapter
import com.seltafen.zenvovio.model.PaymentOffersItem
import com.seltafen.zenvovio.model.RestaurantOffersItem
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.util.TextUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.BottomSheetPaymentOffersBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Acts as the click listener for both adapters and as the TextWatcher for the search field, so
 * every selection and search edit comes back through this fragment.
 */
class RestaurantPaymentOffersBottomSheet : BottomSheetDialogFragment(), RestaurantOfferAdapter.OfferSelectListener, PaymentOffersAdapter.OnOfferClickListener,
        TextWatcher {

    private lateinit var binding: BottomSheetPaymentOffersBinding
    private lateinit var restaurantOfferAdapter: RestaurantOfferAdapter
    private lateinit var paymentOfferAdapter: PaymentOffersAdapter
    /**
     * Receives selection and dismiss callbacks; while it is null, a selection only dismisses the
     * sheet.
     */
    private var listener: OnOfferClickListener? = null
    private var selectedRestaurantOffer: RestaurantOffersItem? = null
    private var selectedPaymentOffer: PaymentOffersItem? = null
    /**
     * The focus listener expands the sheet only while this is true; it is cleared after the search
     * is pre-filled in Rdv mode, and afterTextChanged expands on the next non-empty text and sets
     * it back to true.
     */
    private var expandOnFocus = true
    /**
     * Full unfiltered payment list, kept so that search results can be filtered from it and
     * restored when the query is cleared.
     */
    private var paymentOffers = arrayListOf<PaymentOffersItem>()
    private var restaurantOffers = arrayListOf<RestaurantOffersItem>()

    companion object {
        // The passed bundle object itself becomes the arguments, so it must carry the "Payment
        // Offer" or "Restaurant Offer" key or the sheet dismisses itself.
        fun newInstance(bundle: Bundle): RestaurantPaymentOffersBottomSheet {
            val paymentOfferBottomSheet = RestaurantPaymentOffersBottomSheet()
            val args = bundle
            paymentOfferBottomSheet.arguments = args
            return paymentOfferBottomSheet
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = BottomSheetPaymentOffersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The payment key is checked first, so if both keys are present the payment sheet is
        // shown; with neither key the dialog is dismissed, but the listeners below are still
        // attached.
        if (arguments != null && requireArguments().containsKey("Payment Offer"))
            setupPaymentOfferSheet()
        else if (arguments != null && requireArguments().containsKey("Restaurant Offer"))
            setupRestaurantOfferSheet()
        else
            dialog?.dismiss()

        // Registered after the setup call, so the requestFocus made during setup does not trigger
        // an expansion.
        binding.searchEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && expandOnFocus) {
                expandSheet()
            }
        }

        binding.titleText.setOnClickListener {
            dialog?.dismiss()
        }
    }

    private fun setupPaymentOffers(list: ArrayList<PaymentOffersItem>?) {
        paymentOfferAdapter = PaymentOffersAdapter()
        binding.searchEditText.visibility = View.VISIBLE
        // Removes the earlier decoration first so that spacing does not stack when the
        // RecyclerView is set up again.
        if (binding.recyclerView.itemDecorationCount > 0)
            binding.recyclerView.removeItemDecorationAt(0)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(Dimension.dipToPx(10f, binding.root.context), 10, false, true))
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = paymentOfferAdapter

        // Preselection needs both description and title to match, and it is skipped whenever the
        // "isOpenFromRdv" key exists, even if its value is false.
        if (selectedPaymentOffer != null && !requireArguments().containsKey("isOpenFromRdv")) {
            list?.forEach { item ->
                item.selected = item.description == selectedPaymentOffer?.description && item.title == selectedPaymentOffer?.title
            }
        }

        requireArguments().getString("Currency")?.let { paymentOfferAdapter.setCurrency(it) }
        // Unlike the containsKey checks, this branch needs the flag to be true; a stored false
        // falls through to the normal list.
        if (requireArguments().getBoolean("isOpenFromRdv")) {
            paymentOfferAdapter.updateOffers(list, true)
            binding.titleText.text = "View offer details"
            val params = binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
            // The top margin of 10 is applied in raw pixels, since setMargins takes pixel values.
            params.setMargins(params.leftMargin, 10, params.rightMargin, params.bottomMargin)
            binding.recyclerView.layoutParams = params

            // The button is shown when "Payment Offer" has no String value, because getString
            // returns null for a missing key or a non-String value.
            if (requireArguments().containsKey("Payment Offer") && requireArguments().getString("Payment Offer") != null) {
                binding.actionButton.visibility = View.GONE
            } else {
                binding.actionButton.visibility = View.VISIBLE
            }

            binding.actionButton.setOnClickListener {
                // When the source is the "view all" string, this opens the restaurant offer sheet
                // on top without dismissing this one; otherwise it only dismisses.
                if(requireArguments().getString("source")==getString(R.string.view_all)){
                    showRestaurantOfferSheet()
                }
                else {
                    dialog?.dismiss()
                }
            }

        } else {
            paymentOfferAdapter.updateOffers(list, false)
        }
        paymentOfferAdapter.setOfferClickListener(this)
        // The watcher is added before the pre-fill below, so that setText already filters the list
        // to the selected title while expandOnFocus is still true, and no expansion happens.
        binding.searchEditText.addTextChangedListener(this)
        binding.clearSearchButton.setOnClickListener {
            binding.searchEditText.text?.clear()
        }

        if (requireArguments().containsKey("isOpenFromRdv") && selectedPaymentOffer != null) {
            binding.searchEditText.setText(selectedPaymentOffer?.title)
            binding.searchEditText.requestFocus()
            expandOnFocus = false
        }
    }

    private fun setupRestaurantOffers(list: ArrayList<RestaurantOffersItem>?) {
        restaurantOfferAdapter = RestaurantOfferAdapter()
        restaurantOfferAdapter.setOnOfferSelectListener(this)

        // Restaurant offers match on title only; a null list leaves the new adapter empty.
        if (selectedRestaurantOffer != null) {
            list?.forEach {
                it.selected = it.title == selectedRestaurantOffer?.title
            }
        }
        if (list != null) {
            restaurantOfferAdapter.replaceOffers(list)
        }

        // Search is hidden here, so afterTextChanged, which uses the payment adapter, is not
        // reached from this sheet.
        binding.searchEditText.visibility = View.GONE
        if (binding.recyclerView.itemDecorationCount > 0)
            binding.recyclerView.removeItemDecorationAt(0)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(Dimension.dipToPx(10f, binding.root.context), 10, true, true))
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = restaurantOfferAdapter
    }

    private fun showRestaurantOfferSheet() {
        val bundle = Bundle().apply {
            // Copies the offer keys and source into a new bundle and adds "Selected" =
            // "PaymentDealOffer" for the next sheet.
            putSerializable("Restaurant Offer", requireArguments().getSerializable("Restaurant Offer"))
            putSerializable("Payment Offer", requireArguments().getSerializable("Payment Offer"))
            putSerializable("offer_list", requireArguments().getSerializable("offer_list"))
            putString("Selected", "PaymentDealOffer")
            putString("source",requireArguments().getString("source"))
        }
        RestaurantOfferBottomSheet.newInstance(bundle).show(requireActivity().supportFragmentManager, null)
    }

    private fun setupPaymentOfferSheet() {
        binding.titleText.text = getString(R.string.select_payment_offer)

        if (requireArguments().containsKey("offer_list")) {
            // Replaces the default empty list; without "offer_list", the sheet shows no payment
            // offers.
            paymentOffers = requireArguments().getSerializable("offer_list") as ArrayList<PaymentOffersItem>
        }

        if (requireArguments().containsKey("selected_payment_offer")) {
            selectedPaymentOffer = requireArguments().getSerializable("selected_payment_offer") as? PaymentOffersItem
        }

        // Example: with amount 300, an offer with min_transaction_amt 500 is disabled, and an
        // offer without calculation counts as 0 and stays enabled.
        if (requireArguments().containsKey("amount") && !requireArguments().containsKey("isOpenFromRdv")) {
            binding.discountType = "discountPayment"
            requireArguments().let {
                val amount = it.getInt("amount")
                paymentOffers.forEach { item ->
                    val offerAmount = item.calculation?.min_transaction_amt ?: 0
                    item.enabled = offerAmount <= amount
                }
                // Enabled offers first
                paymentOffers.sortWith(Comparator { item1, item2 -> item2.enabled.compareTo(item1.enabled) })
            }
        }

        setupPaymentOffers(paymentOffers)
    }

    private fun setupRestaurantOfferSheet() {
        binding.discountType = "discountRestaurant"
        binding.titleText.text = getString(R.string.select_restaurant_offer)

        if (requireArguments().containsKey("selected_restaurant_offer")) {
            selectedRestaurantOffer = requireArguments().getSerializable("selected_restaurant_offer") as? RestaurantOffersItem
        }

        if (requireArguments().containsKey("offer_list")) {
            restaurantOffers = requireArguments().getSerializable("offer_list") as ArrayList<RestaurantOffersItem>
        }

        setupRestaurantOffers(restaurantOffers)
    }

    private fun expandSheet() {
        val sheetDialog = dialog as? BottomSheetDialog
        val bottomSheetBehavior = sheetDialog?.behavior
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Sets the container to the full display height so that the expanded sheet has room for
        // the list while the keyboard is open.
        binding.containerLayout.layoutParams.height = DeviceUtils.getDisplayMetrics().heightPixels
    }

    fun setListener(bottomSheetListener: OnOfferClickListener) {
        listener = bottomSheetListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        // In Rdv mode only the keyboard is hidden and onDismissed is not called; in other modes
        // the listener is told about every dismissal.
        if (requireArguments().containsKey("isOpenFromRdv")) {
            DeviceUtils.hideKeyboard(requireContext(), requireView().windowToken)
        } else
            listener?.onDismissed()

        super.onDismiss(dialog)
    }

    override fun onOfferSelected(offerItem: RestaurantOffersItem) {
        // The listener first receives the offer, and then, through the dismissal, also receives
        // onDismissed unless the sheet is in Rdv mode.
        listener?.onRestaurantOfferSelected(offerItem)
        dialog?.dismiss()
    }

    override fun onPaymentOfferItemClicked(offerItem: PaymentOffersItem) {
        listener?.onPaymentOfferClicked(offerItem)
        dialog?.dismiss()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // The empty-state text is hidden on each edit and shown again only when a non-empty query
        // matches nothing.
        binding.emptyText.visibility = View.INVISIBLE
        val hasValue = TextUtils.hasValue(s.toString())
        if (hasValue) {
            // Expands only when focus did not already do so, that is, after the Rdv pre-fill had
            // cleared the flag.
            if (!expandOnFocus)
                expandSheet()
            expandOnFocus = true
            binding.clearSearchButton.visibility = View.VISIBLE
            // Match the query against title or description, ignoring case
            val filtered = paymentOffers.filterTo(ArrayList()) { item ->
                item.title?.contains(s.toString(), true) == true || item.description?.contains(s.toString(), true) == true
            }
            paymentOfferAdapter.updateOffers(filtered, requireArguments().getBoolean("isOpenFromRdv"))
            if (filtered.isEmpty())
                binding.emptyText.visibility = View.VISIBLE
        } else {
            // The full list is restored only if the adapter currently shows fewer items, which
            // avoids a redundant update when no filter was active.
            if (paymentOfferAdapter.itemCount < paymentOffers.size) {
                binding.clearSearchButton.visibility = View.GONE
                paymentOfferAdapter.updateOffers(paymentOffers, if (requireArguments().containsKey("isOpenFromRdv")) requireArguments().getBoolean("isOpenFromRdv") else false)
            } else binding.clearSearchButton.visibility = View.GONE
        }
    }


    /**
     * onPaymentOfferClicked has an empty default body, so an implementer that handles only
     * restaurant offers can leave it out.
     */
    interface OnOfferClickListener {
        fun onRestaurantOfferSelected(offerItem: RestaurantOffersItem)
        fun onDismissed()
        fun onPaymentOfferClicked(offerItem: PaymentOffersItem) {
        }
    }

}
