/*
 * Shows a bottom sheet in which the user picks a reason to cancel a booking, then sends the
 * cancellation and reacts to the result. Picking a reason enables the confirm text. Confirming
 * either opens a second panel ("restaurant declined booking" or "others") or cancels at once. The
 * fragment is itself the observer for two LiveData results, the cancellation response and a
 * restaurant-info response, and onChanged tells them apart by type. dismissOnSuccess links the two
 * steps: when it is false, a successful cancellation loads nearby restaurants to show instead of
 * closing the sheet.
 */
package com.seltafen.zenvovio.home.bottomsheet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.home.adapter.CancelReasonAdapter
import com.seltafen.zenvovio.home.adapter.ExploreAdapter2
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.model.BookingDetail
import com.seltafen.zenvovio.model.ExploreSubItems
import com.seltafen.zenvovio.response.BookingDetailResponse
import com.seltafen.zenvovio.restaurantdetail.response.ExploreSubItemsResponse2
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.task.BookingCancelTask
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.CancelReasonSheetBinding
import com.renlato.databinding.ItemListBindingBase
import com.renlato.databinding.SearchBarBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Implements Observer<Any> so that one onChanged can receive both BookingDetailResponse and
 * ExploreSubItemsResponse2.
 */
class CancelBookingReasonBottomSheet : BottomSheetDialogFragment(), Observer<Any> {


    /**
     * Set through setListener and called once per successful cancellation response, before
     * tracking runs.
     */
    private var listener: OnCancelledListener? = null
    private lateinit var binding: CancelReasonSheetBinding

    /**
     * Read from the arguments in setupViews; null when the bundle lacks a Serializable Booking
     * under "bookingDetails".
     */
    private var booking: Booking? = null


    /**
     * Stays null until the adapter reports a pick, and every cancel path checks its value before
     * doing anything.
     */
    private var selectedReason: Booking.CancelReason? = null
    /**
     * True means close the sheet once cancellation succeeds. Only the immediate-cancel branch of
     * onReasonConfirmClick sets it false, and a failed response sets it back to true.
     */
    private var dismissOnSuccess: Boolean = true

    /**
     * Scoped to the activity, so it is the same instance that other fragments of that activity
     * get.
     */
    private val restaurantViewModel: NewRestaurantDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(NewRestaurantDetailViewModel::class.java)
    }

    companion object {

        /**
         * The bundle should carry the Booking under "bookingDetails". A null bundle leaves the
         * texts and reason list empty.
         */
        fun newInstance(bundle: Bundle?): CancelBookingReasonBottomSheet {
            val bottomSheet = CancelBookingReasonBottomSheet()
            bottomSheet.arguments = bundle
            return bottomSheet
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CalculateDiscountBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CancelReasonSheetBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.let {
            // Opens the sheet fully expanded so the reason list is not first shown half collapsed.
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        setupViews()
    }

    private fun setupViews() {
        booking = arguments?.getSerializable("bookingDetails") as? Booking

        binding.cancelText.text = booking?.cancel_booking_data?.text
        binding.confirmText.text = booking?.cancel_booking_data?.subText

        // Reasons come straight from the booking's cancel data. A null list is passed on to the
        // adapter unchanged.
        val adapter = CancelReasonAdapter(booking?.cancel_booking_data?.cancelReasons)
        adapter.setListener(object : CancelReasonAdapter.OnReasonSelectedListener {
            override fun onReasonSelected(reason: Booking.CancelReason?) {
                selectedReason = reason
                // The confirm view becomes usable only after a reason has been chosen, so
                // onReasonConfirmClick normally runs with a reason set.
                binding.titleText.isEnabled = true
            }
        })

        binding.reasonsList.layoutManager = LinearLayoutManager(context)
        binding.reasonsList.adapter = adapter

        binding.titleText.setOnClickListener { onReasonConfirmClick(it) }
        binding.includedButtonBar.image.setOnClickListener { onDeclinedDismissClick(it) }
        binding.includedButtonBar.subtitleView.setOnClickListener { onSubmitReasonClick(it) }
        binding.includedButtonBar.titleView.setOnClickListener { onCallRestaurantClick(it) }
        binding.includedHeader.backIcon.setOnClickListener { onClearOtherReasonClick(it) }
        binding.includedHeader.resultText.setOnClickListener { onOtherReasonSubmitClick(it) }
        binding.includedHeader.clearIcon.setOnClickListener { onNotNowClick(it) }
        binding.includedFooter.image.setOnClickListener { onBackClick(it) }
        binding.includedFooter.title.setOnClickListener { onNearMeClick(it) }
        binding.subtitleText.setOnClickListener { onCloseClick(it) }
    }


    /**
     * Submits the free-text reason typed in the "others" panel, sending the selected reason's
     * value plus the trimmed text as the dispute reason.
     */
    private fun onOtherReasonSubmitClick(v: View) {
        // Posted to the input's message queue so the keyboard is hidden after the current click
        // has been handled.
        binding.includedHeader.searchInput.post {
            this@CancelBookingReasonBottomSheet.hideKeyboardAfterSubmit()
        }

        val message = binding.includedHeader.searchInput.text.toString().trim()
        selectedReason?.value?.let {
            cancelBooking(booking?.id.toString(), it, message)
        }
    }


    private fun hideKeyboardAfterSubmit() {
        binding.includedHeader.searchInput.clearFocus()
        AppUtils.hideKeyboard(binding.includedHeader.searchInput.context, binding.includedHeader.searchInput)
    }


    private fun onNotNowClick(v: View) {
        dismiss()
    }

    private fun onBackClick(v: View) {
        dismiss()
    }

    private fun onNearMeClick(v: View) {
        // Opens this fixed link through the deeplink handler with an empty bundle, then dismisses.
        // The sheet closes even when no activity is attached.
        val url = "https://www.dining-app.example/restaurants?" + "near-me"
        activity?.let {
            val handler = DeeplinkHandler(it)
            handler.handleDeeplink(Uri.parse(url), Bundle())
        }

        dismiss()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onReasonConfirmClick(v: View) {

        // Matching ignores case, so "Others" and "OTHERS" both open the text panel. Any value that
        // matches neither string, including null, goes to the else branch.
        when (selectedReason?.value?.lowercase(Locale.ROOT)) {
            "restaurant declined booking" -> {
                // Hides the reason group so the declined-booking panel takes its place.
                setProgressVisible(false)
                showRestaurantDeclined(selectedReason)
            }

            "others" -> {
                setProgressVisible(false)
                showOtherReasonInput(selectedReason)
            }

            else -> {
                // Cleared so that a successful cancellation leads to nearby-restaurant suggestions
                // rather than an immediate dismiss.
                dismissOnSuccess = false
                selectedReason?.value?.let {
                    cancelBooking(booking?.id.toString(), it, null)
                }


            }
        }
    }

    /**
     * Closes the declined-booking panel and shows the reason group again without cancelling
     * anything.
     */
    private fun onDeclinedDismissClick(v: View) {
        binding.includedButtonBar.root.visibility = View.GONE
        setProgressVisible(true)
    }


    /**
     * Cancels from the declined-booking panel with no extra text. dismissOnSuccess keeps its
     * current value, which starts as true.
     */
    private fun onSubmitReasonClick(v: View) {
        selectedReason?.value?.let {
            cancelBooking(booking?.id.toString(), it, null)
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. When the stored number is
     * empty, nothing happens and the sheet stays open.
     */
    private fun onCallRestaurantClick(v: View) {
        val callNumber = SharedPref.getPrimeCall()
        if (StringUtils.isNotEmpty(callNumber)) {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", callNumber, null)))
            dismiss()
        }
    }

    /**
     * Clears the typed text before hiding the "others" panel, so reopening it starts empty, and
     * shows the reason list again.
     */
    private fun onClearOtherReasonClick(v: View) {
        binding.includedHeader.searchInput.post {
            this@CancelBookingReasonBottomSheet.hideKeyboardAfterClear()
        }

        binding.includedHeader.searchInput.text?.clear()

        binding.includedHeader.root.visibility = View.GONE
        setProgressVisible(true)
    }

    private fun hideKeyboardAfterClear() {
        AppUtils.hideKeyboard(binding.includedHeader.searchInput.context, binding.includedHeader.searchInput)
    }

    /**
     * Shows the loading container and observes the task's LiveData with the view lifecycle owner,
     * so no result is delivered after the view is destroyed. The result arrives in onChanged as a
     * BookingDetailResponse.
     */
    private fun cancelBooking(bookingId: String, cancelReason: String, redeemDisputeReason: String?) {
        setLoadingVisible(true)
        BookingCancelTask("bookings/" + bookingId, cancelReason, redeemDisputeReason, true)
            .call().observe(viewLifecycleOwner, this)
    }

    /**
     * Observes with the fragment itself as lifecycle owner, not the view lifecycle. The response
     * arrives in onChanged as an ExploreSubItemsResponse2.
     */
    private fun loadRestaurantDetail(code: String?) {
        setLoadingVisible(true)
        restaurantViewModel.api.fetchRestaurantInfo(code)?.observe(this, this)
    }


    private fun trackCancellation(bookingDetail: BookingDetail?) {
        // Skips tracking when there is no detail or the fragment is no longer attached, because
        // getString and the tracker need a context.
        if(bookingDetail == null || activity == null || !isAdded)
            return
        val eventParams = HashMap<String, Any?>()
        eventParams["Booking ID"] = bookingDetail.id.toString()
        eventParams["Booking Amount"] = bookingDetail.transaction?.bookingAmount.toString()
        eventParams["City ID"] = SharedPref.getCityCode()
        eventParams["Location Name"] = SharedPref.getLocationName()


        val deals = bookingDetail.deals
        if (deals != null) {
            eventParams["Deal ID"] = deals.id.toString()
            eventParams["Deal Name"] = deals.title
            val isPrepaid = deals.prepaid == true
            eventParams["Booking Type"] = if (isPrepaid) "Prepaid" else "General"
            // Checked in order: a prepaid coupon gives "Qsr", otherwise a prepaid deal gives
            // "EazySave", otherwise the cover charge type is used, or "Normal". For example,
            // prepaid=true with no coupon gives "EazySave".
            val dealTag: String =
                if (bookingDetail.prepaidCoupon != null) "Qsr" else if (deals.prepaid != null && deals.prepaid == true) {
                    "EazySave"
                } else if (deals.coverCharge != null) {
                    if (deals.coverCharge?.type != null) (deals.coverCharge)?.type ?: "Normal" else "Normal"
                } else "Normal"
            eventParams["Deal Tag"] = dealTag

            // A prime deal wins over prepaid. So prepaid=true with no primeDeal gives "Prepaid",
            // and neither gives "Normal".
            val dealType: String =
                if (deals.primeDeal != null) "Prime" else if (deals.prepaid == true) "Prepaid" else "Normal"
            eventParams["Deal Type"] = dealType
        }

        // A dateEpoch that does not match the pattern is only logged, and the event is sent
        // without the dining date key.
        try {
            bookingDetail.dateEpoch?.let {
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                val date: Date? = formatter.parse(it)
                eventParams["Dining Date|Time"] = date
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        eventParams["Restaurant Name"] = bookingDetail.restaurant?.name
        eventParams["Restaurant ID"] = bookingDetail.restaurant?.action_url
        eventParams["Cancelled By"] = "User"

        bookingDetail.restaurant?.let {
            // The subtype key is added only when the value is non-empty, so empty subtypes are
            // left out of the event.
            it.restaurant_subtype?.let { subtype ->
                if (StringUtils.isNotEmpty(subtype)) {
                    eventParams["Restaurant Subtype"] = subtype
                }
            }
        }

        eventParams["Source"] = "Home BottomSheet"
        activity?.let {
            TrackingUtils.Builder()
                .setContext(it)
                .enrichAndTrack(
                    eventParams,
                    getString(R.string.event_booking_cancelled),
                    true
                )
        }
    }


    private fun showOtherReasonInput(reason: Booking.CancelReason?) {
        val otherReasonBinding = binding.includedHeader
        otherReasonBinding.root.visibility = View.VISIBLE
        otherReasonBinding.emptyText.text = reason?.text
        otherReasonBinding.hintText.text = reason?.subText

        // Posted so that focus and the keyboard are requested after the panel has been made
        // visible and laid out.
        otherReasonBinding.searchInput.post {
            this@CancelBookingReasonBottomSheet.focusOtherReasonInput(otherReasonBinding)
        }
    }

    private fun focusOtherReasonInput(otherReasonBinding: SearchBarBinding) {
        otherReasonBinding.searchInput.requestFocus()
        AppUtils.showKeyboard(
            otherReasonBinding.searchInput.context,
            otherReasonBinding.searchInput
        )
    }

    private fun showRestaurantDeclined(reason: Booking.CancelReason?) {
        val summaryItemBinding = binding.includedButtonBar
        summaryItemBinding.root.visibility = View.VISIBLE
        summaryItemBinding.valueView.text = reason?.text
        summaryItemBinding.extraView.text = reason?.subText
    }

    /**
     * Shown in place of the reason list after a successful cancellation that did not dismiss. The
     * header uses the selected reason's text, and the price line appears only when its subText is
     * non-empty.
     */
    private fun showPopularRestaurants(items: ArrayList<ExploreSubItems>) {
        val itemListBindingBase: ItemListBindingBase = binding.includedFooter
        itemListBindingBase.root.visibility = View.VISIBLE

        itemListBindingBase.actionText.text = selectedReason?.text
        if (StringUtils.isNotEmpty(selectedReason?.subText)) {
            itemListBindingBase.price.text = selectedReason?.subText
            itemListBindingBase.price.visibility = View.VISIBLE
        } else {
            itemListBindingBase.price.visibility = View.GONE
        }

        itemListBindingBase.subtitle.text = getString(R.string.popular_restaurant_nearby)

        val margin = DimensionUtils.dpToPx(16f, context)
        val itemDecoration =
            SpacingItemDecoration(margin, 0, true, true)
        val adapter = ExploreAdapter2(items)
        itemListBindingBase.itemList.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The guard stops spacing from stacking when this method runs more than once on the same
        // list.
        if (itemListBindingBase.itemList.itemDecorationCount == 0) {
            itemListBindingBase.itemList.addItemDecoration(itemDecoration)
        }
        itemListBindingBase.itemList.adapter = adapter
        adapter.setListener(object : ExploreAdapter2.OnExploreItemClickListener {
            override fun onItemClick(item: ExploreSubItems?) {
                // The item code is appended to the base link. The handler gets a null bundle, and
                // the sheet closes after any item tap.
                val url = "https://www.dining-app.example/" + item?.code
                activity?.let {
                    val handler = DeeplinkHandler(it)
                    handler.handleDeeplink(Uri.parse(url), null)
                }
                dismiss()
            }
        })
    }

    /**
     * Toggles the group that holds the reason list and its confirm control.
     */
    private fun setProgressVisible(visible: Boolean) {
        binding.reasonsGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Toggles the container shown while a request is in progress.
     */
    private fun setLoadingVisible(visible: Boolean) {
        binding.buttonContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setListener(l: OnCancelledListener?) {
        listener = l
    }

    override fun onChanged(t: Any) {
        // The suggestion list is shown only for a successful response with at least one item. An
        // empty list, a null list or a failure all dismiss the sheet.
        if (t is ExploreSubItemsResponse2) {
           setLoadingVisible(false)
            val subItems = t.exploreSubItems
            if (t.isSuccess && subItems != null) {
                if (subItems.size > 0) {
                    setProgressVisible(false)
                    showPopularRestaurants(subItems)
                    return
                }
            }

            dismiss()

        } else if (t is BookingDetailResponse) {
            // On success the listener and tracking run in both branches. Only the UI differs:
            // close now, or keep loading on and fetch suggestions.
            if (t.isSuccess) {
                if (dismissOnSuccess) {
                    setLoadingVisible(false)
                    dismiss()
                } else {
                    // Loads nearby restaurants to suggest after the cancellation
                    loadRestaurantDetail(booking?.restaurant_action_url)

                }
                listener?.onCancelled()

                trackCancellation(t.bookingDetail)
            } else {
                // Reset so that a later retry through the panels closes the sheet on success. The
                // reason list stays as it was so the user can pick again.
                dismissOnSuccess = true
                setLoadingVisible(false)
                MessageUtils.showToast(context, t.errorMessage)
            }
        }
    }


    interface OnCancelledListener {
        fun onCancelled()
    }


}
