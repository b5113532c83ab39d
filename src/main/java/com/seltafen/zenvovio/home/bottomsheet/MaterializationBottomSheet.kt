/*
 * Shows a booking's confirmation details in a bottom sheet and lets the user switch to a
 * cancel-reason picker and submit a cancellation. Its input is a serialized BottomSheetData stored
 * under the "data" argument key, and setupView binds it once the view exists. Picking a reason
 * enables the submit view, which runs BookingCancelTask and observes its result with the fragment
 * itself as the Observer. A successful response dismisses the sheet and sends a cancellation
 * tracking event, while a failed one shows a toast. The host hears about confirm and dismiss only
 * through the Callback passed to setCallback.
 */
package com.seltafen.zenvovio.home.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.seltafen.zenvovio.home.adapter.CancelReasonAdapter2
import com.seltafen.zenvovio.home.statehandler.BookingStateHandler
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.model.BookingDetail
import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.response.BookingDetailResponse
import com.seltafen.zenvovio.task.BookingCancelTask
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.MaterializationBottomSheetBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

/**
 * Implements Observer<Any> so that cancelBooking can pass this fragment straight to
 * LiveData.observe.
 */
class MaterializationBottomSheet : BottomSheetDialogFragment(), Observer<Any> {

    private lateinit var binding: MaterializationBottomSheetBinding

    /**
     * An empty string means no reason is chosen; the adapter listener sets it and clears it.
     */
    private var selectedReason: String = ""
    private var bookingId: String = ""

    private var callback: Callback? = null

    /**
     * Arguments are read once, on first access; a missing key, or a value that is not a
     * BottomSheetData, gives null through the safe cast.
     */
    private val args: BottomSheetData? by lazy {
        if (arguments?.containsKey("data") == true)
            arguments?.getSerializable("data") as? BottomSheetData
        else
            null
    }

    private fun setupView() {
        // Falls back to an empty id when there are no arguments.
        bookingId = args?.booking_id ?: ""
        bindContent(args)
        bindCancelReasons(args?.cancel_booking_data)
        // Dismisses, then calls onConfirm and then onDismissed, so the host gets both callbacks on
        // confirm.
        binding.thirdTv.setOnClickListener { dismiss(); callback?.onConfirm(); callback?.onDismissed() }
        // Swap the confirmation content for the cancel-reason picker
        binding.firstTv.setOnClickListener {
            // The reason picker is the header layout; hiding contentGroup swaps the confirmation
            // view for the picker inside the same sheet.
            binding.contentGroup.visibility = View.GONE
            binding.headerBinding.root.visibility = View.VISIBLE
        }
    }

    /**
     * A null dt leaves both texts null and gives the adapter a null list.
     */
    private fun bindCancelReasons(dt: Booking.CancelBooking?) {
        with(binding.headerBinding) {
            errorText.text = dt?.text
            emptyText.text = dt?.subText

            val list = dt?.cancelReasons
            val adapter = CancelReasonAdapter2(list).apply {
                setListener(object : CancelReasonAdapter2.OnReasonSelectedListener {
                    override fun onReasonSelected(reason: String?) {
                        selectedReason = reason.orEmpty()
                        // titleText's enabled state is the gate that lets cancelBooking run in the
                        // click listener below.
                        titleText.setEnabled(true)
                    }

                    override fun onReasonDeselected() {
                        selectedReason = ""
                        titleText.isEnabled = false
                    }
                })
            }

            itemsList.adapter = adapter
            itemsList.layoutManager = FlexboxLayoutManager(binding.root.context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }

            val spacingPx = DimensionUtils.dpToPx(16f, binding.root.context)
            // The count check stops a second spacing decoration from stacking up if this method
            // runs again on the same list.
            if (itemsList.itemDecorationCount == 0)
                itemsList.addItemDecoration(
                    SpacingItemDecoration(spacingPx, 4, false, false, 0, 0)
                )

            iconImage.setOnClickListener { callback?.onDismissed(); dismiss() }
            // onDismissed is sent before the enabled check, so the host is told even when no
            // reason is selected and nothing is submitted.
            titleText.setOnClickListener {
                callback?.onDismissed()
                if (titleText.isEnabled) cancelBooking(bookingId, selectedReason)
            }
        }
    }

    private fun bindContent(dt: BottomSheetData?) {
        with(binding) {
            fourthTv.text = dt?.title
            // The restaurant name is placed into a format string resource and may be null.
            secondTv.text = getString(R.string.restaurant_name, dt?.restaurant_name)

            bindDiningInfo(dt)

            // The animation is only requested for a non-empty URL; load failures are logged, not
            // shown.
            if (!dt?.lottie.isNullOrEmpty()) {
                loadingAnimation.setFailureListener { error ->
                    AppLog.logDebug(this@MaterializationBottomSheet.javaClass.simpleName, "Lottie Error: ${error?.message}")
                }
                loadingAnimation.setAnimationFromUrl(dt?.lottie)
            }

            thirdTv.text = dt?.primary_button?.text
            firstTv.text = dt?.secondary_button?.text
        }
    }

    /**
     * Builds a "date • time • guests" line from the epoch millis returned by
     * parseDiningDateMillis, using a US-locale day-month-year pattern and a 12-hour time pattern.
     * For example, pax 2 gives "2 Guests", while pax 1 or 0 gives "Guest", because only values
     * above 1 take the plural.
     */
    private fun bindDiningInfo(dt: BottomSheetData?) {
        // Any parse or format exception hides the line, the same as a missing date.
        try {
            val formatIn = SimpleDateFormat("dd MMM, yy", Locale.US)
            val formatOut = SimpleDateFormat("h:mm a", Locale.US)

            val src = dt?.dining_date
            if (dt == null || src.isNullOrEmpty()) {
                binding.titleTv.visibility = View.GONE
                return
            }

            val parsedDate = BookingStateHandler().parseDiningDateMillis(src)
            val datePart = formatIn.format(parsedDate)
            val timePart = formatOut.format(parsedDate)
            val guestText = if (dt.pax > 1) "Guests" else "Guest"

            // &#8226; is the HTML bullet entity, which Html.fromHtml turns into "•".
            val html = "$datePart &#8226; $timePart &#8226; ${dt.pax} $guestText"
            binding.titleTv.text = Html.fromHtml(html)
            binding.titleTv.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
            binding.titleTv.visibility = View.GONE
        }
    }

    private fun cancelBooking(bookingId: String?, reason: String?) {
        // The progress layout stays visible until onChanged receives a BookingDetailResponse.
        showProgress(true)
        BookingCancelTask("bookings/$bookingId", reason, null, true).call()
            .observe(viewLifecycleOwner, this)
    }

    /**
     * Ignores anything that is not a BookingDetailResponse.
     */
    override fun onChanged(resource: Any) {
        if (resource is BookingDetailResponse) {
            showProgress(false)
            if (resource.isSuccess) {
                dismiss()
                trackCancellation(resource.bookingDetail)
            } else {
                MessageUtils.showToast(context, resource.errorMessage)
            }
        }
    }

    private fun trackCancellation(detail: BookingDetail?) {
        // Skips tracking when there is no detail or the fragment is detached, because the event
        // needs the activity as its context.
        if (detail == null || activity == null || !isAdded) return

        val props = HashMap<String, Any?>()
        props["Booking ID"] = detail.id.toString()
        props["Booking Amount"] = detail.transaction?.bookingAmount.toString()
        props["City ID"] = SharedPref.getCityCode()
        props["Location Name"] = SharedPref.getLocationName()

        detail.deals?.let { deals ->
            props["Deal ID"] = deals.id.toString()
            props["Deal Name"] = deals.title
            props["Booking Type"] =
                if (deals.prepaid == true) "Prepaid" else "General"

            // The order sets precedence: a prepaid coupon gives "Qsr" even when the deal is
            // prepaid, and a cover charge with a null type falls back to "Normal".
            val dealTag = when {
                detail.prepaidCoupon != null -> "Qsr"
                deals.prepaid == true -> "EazySave"
                deals.coverCharge != null -> deals.coverCharge?.type ?: "Normal"
                else -> "Normal"
            }
            props["Deal Tag"] = dealTag

            // A prime deal wins over prepaid; a deal that is neither gives "Normal".
            val dealType = when {
                deals.primeDeal != null -> "Prime"
                deals.prepaid == true -> "Prepaid"
                else -> "Normal"
            }
            props["Deal Type"] = dealType
        }

        try {
            val date = detail.dateEpoch
            if (date != null)
                // Stores the parsed Date object; a parse failure is caught and the key is simply
                // left out.
                props["Dining Date|Time"] =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        props["Restaurant Name"] = detail.restaurant?.name
        props["Restaurant ID"] = detail.restaurant?.action_url
        props["Cancelled By"] = "User"
        // The subtype is added only when it is non-empty.
        detail.restaurant?.let { restaurant ->
            restaurant.restaurant_subtype?.takeIf { StringUtils.isNotNullOrEmpty(it) }
                ?.let { props["Restaurant Subtype"] = it }
        }
        props["Source"] = "Home BottomSheet"

        // No event is sent if the activity has gone by this point.
        activity?.let {
            TrackingUtils.Builder()
                .setContext(it)
                .enrichAndTrack(props, getString(R.string.event_booking_cancelled), true)
        }
    }

    private fun showProgress(show: Boolean) {
        // emptyLayout serves as the progress indicator during the cancel request.
        binding.headerBinding.emptyLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MaterializationBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        setupView()
    }


    /**
     * Runs only on back-press or an outside tap; paths that call dismiss() themselves notify the
     * callback directly.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.onDismissed()
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    companion object {

        /**
         * A null bundle leaves arguments unset, so args is null and every bound view gets null
         * text.
         */
        fun newInstance(b: Bundle?): MaterializationBottomSheet =
            MaterializationBottomSheet().apply { if (b != null) arguments = b }
    }

    /**
     * onConfirm comes only from the primary button; onDismissed comes from every close path,
     * including the confirm path.
     */
    interface Callback {
        fun onConfirm()
        fun onDismissed()
    }
}
