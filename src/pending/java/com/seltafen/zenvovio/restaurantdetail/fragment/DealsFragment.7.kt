package com.seltafen.zenvovio.restaurantdetail.fragment

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.BookingInfo
import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.model.PrimeDialogModel
import com.seltafen.zenvovio.model.PrimeMeta
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.RestaurantDetailBePrimeBottomSheet
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.viewmodel.PayEazyVModel
import com.renlato.R
import com.renlato.databinding.PrimeSuccessDialogBinding
import com.renlato.databinding.RestaurantDetailBinding3
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.SimpleDateFormat
import java.util.Locale

class DealsFragment : BaseFragment(), Observer<Any?>, View.OnClickListener {

    private lateinit var mBinding: RestaurantDetailBinding3
    private var restaurantData: RestaurantData? = null

    // Action codes for the deal error state
    private val defaultAction: Int
    private val callAction: Int
    private val notifyAction: Int
    private val dateChangeAction: Int
    private val noAction: Int
    private val deepLinkAction: Int
    private val dealAction: Int
    private var currentCode = 0

    /**
     * Maps the error payload's action string to one of the action codes and hands the payload to
     * showDealError.
     */
    private fun bindErrorResponse() {
        var action = defaultAction
        if (restaurantDetailViewModel.paramModel.errorResponse != null) {
            with(mBinding) {
                includeFooter.icon.loadFromUrl(
                        restaurantDetailViewModel.paramModel.errorResponse?.icon, false
                )
                includeFooter.heading.text =
                        restaurantDetailViewModel.paramModel.errorResponse?.heading
                includeFooter.message.text =
                        restaurantDetailViewModel.paramModel.errorResponse?.message

                // Matching ignores case. A null action matches no branch and falls to
                // defaultAction.
                action = if (restaurantDetailViewModel.paramModel.errorResponse?.action.equals("call", true)) {
                    callAction
                } else if (restaurantDetailViewModel.paramModel.errorResponse?.action.equals("datechange", true)) {
                    currentCode = dateChangeAction
                    dateChangeAction
                } else if (restaurantDetailViewModel.paramModel.errorResponse?.action.equals("Notify", true)) {
                    notifyAction
                } else if (restaurantDetailViewModel.paramModel.errorResponse?.action.equals("No Action", true)) {
                    noAction
                } else if (restaurantDetailViewModel.paramModel.errorResponse?.action.equals("deeplink", true)) {
                    deepLinkAction
                } else if (restaurantDetailViewModel.paramModel.errorResponse?.action.equals("deal", true)) {
                    dealAction
                } else {
                    defaultAction
                }

                showDealError(action,
                        restaurantDetailViewModel.paramModel.errorResponse?.icon,
                        restaurantDetailViewModel.paramModel.errorResponse?.heading,
                        restaurantDetailViewModel.paramModel.errorResponse?.message,
                        restaurantDetailViewModel.paramModel.errorResponse?.actionButtonText,
                        restaurantDetailViewModel.paramModel.errorResponse?.actionUrl,
                        restaurantDetailViewModel.paramModel.errorResponse?.otherDealModel)

            }

        } else {
            // With no error payload, the generic "Stay Tuned" state is shown with defaultAction,
            // an empty icon and no button text, URL or other deals.
            showDealError(
                    action,
                    "",
                    "Stay Tuned",
                    "Want us to notify you once it will be bookable with us?",
                    null,
                    null,
                    null)

        }

    }

    private fun animateTopMargin(
        params: ConstraintLayout.LayoutParams,
        animator: ValueAnimator
    ) {
        // The animator must produce Int values, as ValueAnimator.ofInt does; any other type fails
        // this cast.
        val currentMargin = animator.animatedValue as Int
        params.topMargin = currentMargin
        // Setting the params back on the view is what applies the new margin on each animation
        // frame.
        mBinding.detailsLayout.layoutParams = params
    }

    private fun showPrimeDialog(primeDialogData: PrimeDialogModel, bundle: Bundle) {
        val eventMap = mutableMapOf<String, Any?>().apply {
            put("Restaurant Name", restaurantDetailViewModel.restaurantDetailModel?.selectedData?.restaurantDetail?.name)
            put("Restaurant ID", restaurantDetailViewModel.restaurantDetailModel?.selectedData?.restaurantDetail?.code)
            put("Area", SharedPref.getLocationName())
            put("City", SharedPref.getCityCode())
            put("Deal Name", restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDealNew?.restaurant_offer?.title)
            // If the deal or its id is null, toString() sends the text "null" rather than a null
            // value.
            put("Deal ID", restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDealNew?.id.toString())
            put("Source", if (restaurantDetailViewModel.restaurantDetailModel?.isOtherDealsListing == true) getString(R.string.source_restaurant_details1) else getString(R.string.source_restaurant_details))
        }
        TrackingUtils.Builder().setContext(activity).trackBasic(eventMap, getString(R.string.event_prime_popup_shown))

        // The callback is attached before showNow, which adds the dialog synchronously.
        val sheet = PrimePlanDialog.newInstance(primeDialogData,bundle)
        sheet.setCallback(PrimeCallback(eventMap,this, bundle))
        sheet.showNow(childFragmentManager, "DialogFragment")
    }

    /**
     * Each access looks the model up through the activity's ViewModelProvider, so it shares one
     * instance with the activity's other fragments and throws if the fragment is not attached.
     */
    private val restaurantDetailViewModel: NewRestaurantDetailViewModel
        get() = ViewModelProvider(requireActivity())[NewRestaurantDetailViewModel::class.java]

    private fun getPayEazyViewModel(): PayEazyVModel {
        return ViewModelProvider(requireActivity())[PayEazyVModel::class.java]
    }

    private fun showPrimePopup(data: PrimeMeta.PrimePopupData?) {

        val binding = PrimeSuccessDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle("")

        builder.setBackground(ColorDrawable(Color.TRANSPARENT))
        builder.setView(binding.root)

        val alertDialog = builder.create()

        // The dialog is 95% of the screen width; a 1080 px screen gives 1026 px.
        val widthFactor = 0.95
        val screenWidth = (DimensionUtils.getScreenWidth() * widthFactor)


        alertDialog.window!!.setLayout(
            screenWidth.toInt(), WindowManager.LayoutParams.WRAP_CONTENT
        )
        binding.apply {
            // Null fields render as empty text instead of failing in fromHtml.
            subText.text = HtmlCompat.fromHtml(
                (data?.heading ?: ""),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            titleText.text = HtmlCompat.fromHtml(
                (data?.prime_title ?: ""),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            actionText.text = HtmlCompat.fromHtml(
                (data?.prime_subtitle ?: ""),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            messageText.setOnClickListener {
                dismissDialog(alertDialog)
            }
        }

        alertDialog.show()
    }

    private fun dismissDialog(alertDialog: AlertDialog) {
        alertDialog.dismiss()
    }

    private fun submitBooking() {
        mBinding.rightColumn.isVisible = true

        val bookingInfo = BookingInfo()
        bookingInfo.bookingDate = restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDate?.time?.let {
            // Locale.US keeps the date digits ASCII whatever the device locale is. A null selected
            // date leaves bookingDate null.
            SimpleDateFormat(
                "yyyy-MM-dd", Locale.US
            ).format(it)
        }
        bookingInfo.bookingTime = restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedSlot
        // String concatenation turns a null pax into the text "null".
        bookingInfo.pax =
            "" + restaurantDetailViewModel.restaurantDetailModel?.selectedData?.pax

        val callback = restaurantDetailViewModel.api.updateBooking(
            bookingInfo,
            "" + restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDealNew?.id,
            requireArguments().getString("Booking ID") ?: "")

        // The result is delivered to this fragment's onChanged and stops when the fragment's
        // lifecycle ends. A null callback means nothing is observed.
        callback?.observe(this, this)
    }

    private fun showBePrimeBottomSheet(bottomSheetData: BottomSheetData?, btn: View?) {
        // Without sheet data, nothing is shown.
        if(bottomSheetData == null) return
        // The deal's bottom-sheet text overwrites any offer_text already in the data and is empty
        // when the deal has none.
        bottomSheetData.offer_text =
            restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDealNew?.offer_text_for_bottom_sheet
                ?: ""
        val bundle = Bundle()
        bundle.putSerializable("bottom_sheet_data", bottomSheetData)
        // utm values are forwarded only when the argument exists and is non-empty.
        if (arguments != null && requireArguments().containsKey("utm")) {
            val utm = requireArguments().getStringArray("utm")
            if (utm != null && utm.isNotEmpty()) {
                bundle.putStringArray("utm", utm)
            }
        }
        if (arguments != null && requireArguments().containsKey("utm")) {
            val utm = requireArguments().getStringArray("utm")
            if (utm != null && utm.isNotEmpty()) {
                bundle.putStringArray("utm", utm)
            }
        }

        // Confirming in the sheet repeats the booking click on the same button, with the second
        // argument true.
        RestaurantDetailBePrimeBottomSheet.newInstance(bundle) { view: View? ->
            handleBookClick(
                btn, true
            )
        }.show(childFragmentManager, RestaurantDetailBePrimeBottomSheet::class.java.simpleName)
    }

    private fun trackRestaurantDetailView() {

        TrackingUtils.Builder().setContext(activity).enrichAndTrack(
            restaurantDetailViewModel.restaurantDetailModel?.restaurantDetailOpened,
            getString(R.string.event_restaurant_detail_view), true
        )
    }

    private fun trackOfferChanged(dealEntity: NewDealInfo?) {
        // Any exception while building or sending the event is caught and dropped, so tracking
        // never propagates an error to the caller.
        try {
            val eventMap = HashMap<String, Any?>()

            eventMap["Source"] =
                if (restaurantDetailViewModel.restaurantDetailModel?.isOtherDealsListing == true) getString(R.string.source_restaurant_details1) else getString(R.string.source_restaurant_details)

            eventMap["Restaurant Name"] = restaurantData?.name
            eventMap["Restaurant ID"] = restaurantData?.code
            eventMap["Rest ID"] = restaurantData?.id

            // When a slot model exists, the date comes from parseSelectedDateTime; otherwise it is
            // the raw epoch millis of the selected date.
            if (restaurantDetailViewModel.paramModel.slotModel != null) {
                eventMap["Date"] = parseSelectedDateTime()
            } else {
                eventMap["Date"] =
                    restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDate?.time
            }

            eventMap["deal_id"] = dealEntity?.id
            eventMap["Deal Type"] = dealEntity?.restaurant_offer?.deal_type
            eventMap["City ID"] = SharedPref.getCityCode()
            eventMap["Location ID"] = SharedPref.getLocationId()
            eventMap["Dining Slot"] = restaurantDetailViewModel.paramModel.slotModel?.value
            eventMap["Deal Name"] =
                dealEntity?.restaurant_offer?.title
            eventMap["Offer Type"] =
                if (dealEntity?.restaurant_offer?.layout_type == "postpaid") "Postpaid" else "Prepaid"
            eventMap["Prime"] = SharedPref.isPrime()

            TrackingUtils.Builder().setContext(activity).enrichAndTrack(
                eventMap,
                getString(R.string.event_offers_changed), true
            )
        } catch (e: Exception) {
        }
    }

}
