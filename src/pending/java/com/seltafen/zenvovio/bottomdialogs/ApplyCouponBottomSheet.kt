/*
 * Runs a coupon-entry bottom sheet that sends one or more codes to ApplyCouponViewModel for
 * whichever checkout's data arrived in the arguments: a booking, a prime plan or a PayEazy
 * payment. Codes come from the text field and Apply button, or from GiftCardAdapter, whose
 * callbacks either fill the field or apply one card at once. applyCoupon shows a progress dialog,
 * copies any opted-in redeemed points into the view model and observes the returned LiveData with
 * this fragment as observer. onChanged dismisses the progress dialog, shows failures inline or as
 * an error dialog, and sends tracking events.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.adapter.GiftCardAdapter
import com.seltafen.zenvovio.festiveregistration.model.AxisFestiveModel
import com.seltafen.zenvovio.model.BookingSelectedData
import com.seltafen.zenvovio.model.GiftCard
import com.seltafen.zenvovio.model.PayEazyData
import com.seltafen.zenvovio.model.PrimeSelectedData
import com.seltafen.zenvovio.response.ApiResponse
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.seltafen.zenvovio.viewmodel.ApplyCouponViewModel
import com.seltafen.zenvovio.viewmodel.BookNowViewModel
import com.renlato.R
import com.renlato.databinding.FragmentApplyCouponBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The fragment is its own adapter listener, text watcher and response observer, so all user input
 * and server replies come back to the methods of this class.
 */
class ApplyCouponBottomSheet : BottomSheetDialogFragment(),
    GiftCardAdapter.SelectionListener,
    TextWatcher, Observer<Any?> {

    private lateinit var binding: FragmentApplyCouponBinding


    private var adapter: GiftCardAdapter? = null
    private lateinit var viewModel: ApplyCouponViewModel

    /**
     * Set only when a gift card is applied straight from the list, and cleared by the Apply
     * button; trackCouponApplied checks it before reading a card category.
     */
    private var selectedGiftCard: GiftCard? = null
    private var progressDialog: Dialog? = null

    /**
     * True from the moment a list selection writes into the text field until the afterTextChanged
     * call that write triggers, so that call keeps the adapter's selection.
     */
    private var fromSelection: Boolean = false
    /**
     * Chooses how a failed response is shown: true closes the sheet and opens an error dialog,
     * false shows the message under the field.
     */
    private var appliedFromGiftCard: Boolean = false
    /**
     * Used both to join selected card codes into the field and to split the field back into codes,
     * so the two stay in step.
     */
    private val couponSeparator: String = ", "

    private var amount: Double = 0.0


    private var primeSelectedData: PrimeSelectedData? = null
    private var payEazyData: PayEazyData? = null
    private var bookingSelectedData: BookingSelectedData? = null
    private var lastCouponCode: String? = null
    private var festiveModel: AxisFestiveModel? = null
    private lateinit var activityBookNowViewModel: BookNowViewModel
    private lateinit var bookNowViewModel: BookNowViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.AppBottomSheetDialogThemeLargeCorners
        )

        // Scoped to the activity, so it is the same instance the checkout screen holds.
        activityBookNowViewModel = ViewModelProvider(requireActivity()).get(
            BookNowViewModel::class.java
        )
        // The checkout data comes in the arguments, under the keys the app's checkouts use.
        bookingSelectedData = arguments?.getSerializable("bookingDetails") as? BookingSelectedData
        primeSelectedData = arguments?.getSerializable("selected_prime_data") as? PrimeSelectedData
        payEazyData = arguments?.getSerializable("Payeazy Data") as? PayEazyData

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentApplyCouponBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet takes 92% of the screen height, e.g. 2000 px gives 1840 px, used both as peek
        // height and as the content height.
        val heightSheet = (DeviceUtils.getDisplayMetrics().heightPixels * 0.92).toInt()
        // BottomSheetDialogFragment builds a BottomSheetDialog, which is what makes this cast and
        // its behavior available.
        val dialog = dialog as BottomSheetDialog
        val bottomSheetBehavior = dialog.behavior
        // Peeking at the full content height makes the sheet open fully expanded instead of half
        // open.
        bottomSheetBehavior.peekHeight = heightSheet
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            heightSheet
        )
        binding.contentLayout.layoutParams = params

        setCouponClearVisible(true)

        binding.closeButton.setOnClickListener {
            this.dismiss()
        }

        // Scoped to this fragment, so coupon state lives only as long as the sheet.
        viewModel = ViewModelProvider(this)[ApplyCouponViewModel::class.java]
        bookNowViewModel = ViewModelProvider(requireActivity())[BookNowViewModel::class.java]

        val spacingTop = Dimension.dipToPx(10f, binding.root.context)
        val spacingItemDecoration = SpacingItemDecoration(spacingTop, 10, true, true)
        binding.couponList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.couponList.addItemDecoration(spacingItemDecoration)

        adapter = GiftCardAdapter(null, requireContext())
        adapter!!.setSelectionListener(this)
        binding.couponList.adapter = adapter
        binding.couponEditText.addTextChangedListener(this)

        binding.applyButton.setOnClickListener {
            val code = binding.couponEditText.text.toString().trim()
            // Typed codes are never tied to a list card, so a failure stays inline and tracking
            // reports no card category.
            appliedFromGiftCard = false
            selectedGiftCard = null
            applyCoupon(code)

        }


    }

    /**
     * Builds the prime checkout event: success status with category and discount when a card is
     * held, otherwise the invalid status; CTA title and code are added in both cases.
     */
    private fun trackCouponApplied(selectedGiftCard: GiftCard?, code: String, discount: Int) {
        val params = LinkedHashMap<String, Any>()

        if (this.selectedGiftCard != null) {
            params.apply {
                put("status", getString(R.string.event_prime_coupon_applied_success))
                put("coupon_category", selectedGiftCard!!.category)
                put("discount", discount.toFloat())
            }

        } else {
            params["status"] = getString(R.string.event_prime_coupon_applied_invalid)
        }
        params["CTA_title"] = getString(R.string.event_prime_coupon_apply)
        params["coupon_code"] = code

        TrackingUtils.Builder()
            .setContext(context)
            .trackEvent(params, getString(R.string.event_prime_checkout_coupon_code_applied), true)
    }

    /**
     * Only codes longer than two characters reach the server, e.g. "AB" shows the inline error
     * while "ABC" is sent.
     */
    private fun applyCoupon(code: String) {
        if (code.length > 2) {
            // The progress dialog is made once and reused, so repeated applies do not stack
            // dialogs.
            if (progressDialog == null) {
                progressDialog = DialogUtils.showProgressDialog(context, "Please wait...")
                progressDialog!!.show()
            } else if (!progressDialog!!.isShowing) {
                progressDialog!!.show()
            }

            // Only the first checkout with points data, a positive selection and redemption opted
            // in sets viewModel.points, checked in the order prime, PayEazy, booking; otherwise
            // points are left unchanged.
            checkPoints@ run {
                if (primeSelectedData != null && primeSelectedData!!.checkoutPointsData != null) {
                    if (primeSelectedData!!.checkoutPointsData!!.selectedPoints > 0) {
                        if (primeSelectedData!!.checkoutPointsData!!.isPointRedeemptionOpted) {
                            viewModel.points =
                                primeSelectedData!!.checkoutPointsData!!.selectedPoints
                            return@checkPoints
                        }
                    }
                }

                if (payEazyData != null && payEazyData!!.checkoutPointsData != null) {
                    if (payEazyData!!.checkoutPointsData!!.selectedPoints > 0) {
                        if (payEazyData!!.checkoutPointsData!!.isPointRedeemptionOpted) {
                            viewModel.points = payEazyData!!.checkoutPointsData!!.selectedPoints
                            return@checkPoints
                        }
                    }
                }

                if (bookingSelectedData == null || bookingSelectedData!!.checkoutPointsData == null) return@checkPoints

                if (bookingSelectedData!!.checkoutPointsData!!.selectedPoints <= 0) return@checkPoints

                if (bookingSelectedData!!.checkoutPointsData!!.isPointRedeemptionOpted) {
                    viewModel.points =
                        bookingSelectedData!!.checkoutPointsData!!.selectedPoints
                }
            }
            when {

                // Booking data wins when more than one checkout was passed, unlike the points
                // order above.
                bookingSelectedData != null -> {
                    // Splitting on comma plus space gives "A, B" as two codes, while "A,B" stays
                    // one code.
                    val codes = code.split(couponSeparator.toRegex()).toTypedArray()
                    viewModel.getApplyDiscountCouponResponse(
                        codes,
                        bookingSelectedData?.selectedDealNew?.id.toString() + "",
                        bookingSelectedData!!.pax.toString() + "",
                        bookingSelectedData!!
                    ).observe(viewLifecycleOwner, this)
                }

                primeSelectedData != null -> {
                    val codes = code.split(couponSeparator.toRegex()).toTypedArray()
                    viewModel.getApplyDiscountCouponResponse(codes, primeSelectedData!!.primePlanModel?.plan_id + "")
                        .observe(viewLifecycleOwner, this)
                }

                payEazyData != null -> {
                    viewModel.getApplyDiscountCouponResponse(
                        code.split(couponSeparator.toRegex()).toTypedArray(),
                        payEazyData!!
                    ).observe(viewLifecycleOwner, this)
                }


                else -> {
                    // With no checkout data no request is made, so nothing would reach onChanged
                    // to hide the dialog.
                    progressDialog!!.dismiss()
                }
            }
        } else {
            binding.errorText.visibility = View.VISIBLE
            binding.errorText.text = "Please enter a valid coupon code"
        }
    }


    private fun setCouponClearVisible(visible: Boolean) {
        binding.clearButton.visibility = if (visible) View.VISIBLE else View.GONE
    }


    /**
     * Joins the selected codes into the field, e.g. cards X and Y give "X, Y"; the list must not
     * be null.
     */
    override fun onGiftCardsSelected(arrayList: ArrayList<GiftCard>?) {
        fromSelection = true
        val strSelectedCards = StringBuffer()
        for (i in arrayList!!.indices) {
            val code = arrayList[i].code
            strSelectedCards.append(code)
            if (i < arrayList.size - 1) {
                strSelectedCards.append(couponSeparator)
            }
        }

        // setText fires afterTextChanged, which sees fromSelection and leaves the adapter's
        // selection alone.
        binding.couponEditText.setText(strSelectedCards)
        // Puts the cursor after the last code so the user can keep typing.
        binding.couponEditText.setSelection(binding.couponEditText.length())
    }

    /**
     * Tapping a single card applies it at once; a card without a code does nothing.
     */
    override fun onGiftCardSelected(giftCard: GiftCard?) {
        if (giftCard != null) {
            if (StringUtils.isNotNullOrEmpty(giftCard.code)) {
                appliedFromGiftCard = true
                selectedGiftCard = giftCard
                applyCoupon(giftCard.code)
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    /**
     * Clearing the field hides any old error; a manual edit also clears the adapter's selected
     * cards so the list no longer shows cards the text may not match.
     */
    override fun afterTextChanged(editable: Editable?) {
        val empty = StringUtils.isNullOrEmpty(editable.toString().trim())
        if (empty) {
            binding.errorText.visibility = View.GONE
        }
        if (fromSelection) {
            binding.couponEditText.isFocusable = true
            fromSelection = false
        } else {
            // The adapter is normally already set in onViewCreated, so a new one here is only a
            // fallback that is not attached to the list.
            if (adapter == null) {
                adapter = GiftCardAdapter(null, requireContext())
            }
            if (adapter != null) {
                val selectedItems = adapter!!.selectedItems
                selectedItems?.clear()
            }
            adapter?.notifyDataSetChanged()
        }
    }


    /**
     * Receives every coupon response; a reply that is not an ApiResponse only hides the progress
     * dialog.
     */
    override fun onChanged(t: Any?) {
        progressDialog?.dismiss()
        var discount = 0
        val map = HashMap<String, Any>()
        if (t is ApiResponse) {
            // A null json marks a failed apply; the map is filled only in this case, so on success
            // the promo event below is sent with an empty map.
            if (t.json == null) {
                map["Status"] = "Fail"
                map["Code"] = binding.couponEditText.text.toString()
                if (appliedFromGiftCard) {
                    dismiss()
                    DialogUtils.showErrorDialog(context, t.message)
                } else {
                    binding.errorText.visibility = View.VISIBLE
                    binding.errorText.text = t.message
                }
            }
            TrackingUtils.Builder().setContext(context)
                .trackEvent(map, requireContext().getString(R.string.event_promocode_applied))

            // Discount is read and the prime checkout event sent only when prime data was passed,
            // on success and failure alike.
            if (primeSelectedData != null) {
                discount = t.discount
                trackCouponApplied(selectedGiftCard, binding.couponEditText.text.toString(), discount)
            }
        }
    }

}
