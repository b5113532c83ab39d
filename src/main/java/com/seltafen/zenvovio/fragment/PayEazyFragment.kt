/*
 * Shows a pay-at-restaurant screen where the user types an amount for one restaurant, optionally
 * tied to a booking, and then moves on to a checkout summary. onCreateView creates the view model
 * and binding, onViewCreated starts a location lookup when fine location is granted, and initUi
 * reads the restaurant code and ids from the arguments; the screen data request runs from initUi
 * or from the location callbacks. Both the screen data request and the checkout request deliver
 * into onChanged, which binds the views, picks which sheet or tooltip to show, or opens the
 * summary. Requests share their inputs and results through fields on the view model:
 * restaurantCode, bookingId, thirdPartyRefId, bookingDetail and payeazyResponse. A Timer advances
 * the coupon carousel every three seconds; it is started from bindCoupons, onStart and user drags,
 * and cancelled in onStop.
 */
package com.seltafen.zenvovio.fragment

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.ActionMode
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.CouponsAdapter
import com.seltafen.zenvovio.bottomdialogs.ErrorBottomSheet
import com.seltafen.zenvovio.bottomdialogs.LocationAlertBottomSheet
import com.seltafen.zenvovio.model.PayEazyData
import com.seltafen.zenvovio.model.PayEazyResponseData
import com.seltafen.zenvovio.response.PayEazyBookingResponse
import com.seltafen.zenvovio.response.PayEazyCheckoutResponse
import com.seltafen.zenvovio.uber.LocationFetcher
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.view.TypefacedSpan
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import com.seltafen.zenvovio.viewmodel.PayEazyVModel
import com.renlato.R
import com.renlato.databinding.NewPayeazyFragmentBinding
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * The fragment observes its own requests, so every LiveData result of either request type arrives
 * in the single onChanged. ErrorDialogCallback supplies onOkClicked, and
 * LocationFetcher.LocationCallback2 supplies onLocationFound and onError.
 */
class PayEazyFragment : BaseFragment(), Observer<Any?>, DialogUtils.ErrorDialogCallback, LocationFetcher.LocationCallback2 {
    /**
     * Timer and task behind the coupon auto scroll. They are always cancelled and nulled together,
     * and startCouponAutoScroll cancels any existing pair before it creates a new one.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Created in onCreateView and scoped to this fragment. Because it is nullable, every use goes
     * through safe calls.
     */
    private var viewModel: PayEazyVModel? = null

    private lateinit var binding: NewPayeazyFragmentBinding
    /**
     * Position of the first visible coupon. It stays -1 until the list is scrolled and is written
     * by scrollListener and CouponScrollListener.
     */
    private var currentPage = -1
    /**
     * Set in onViewCreated. When it is true, initUi skips its own fetch and leaves the request to
     * onLocationFound or onError.
     */
    private var isLocationPermissionGranted = false
    /**
     * Distance text such as "3.2 kms" or "100+ kms", or the server's alert message.
     * updateLocationStatus fills it, and openSummary forwards it as "location_alert_msg".
     */
    private var locationAlertMessage: String? = null
    /**
     * Kept so that bindCoupons can remove the previous instance before adding a new one each time
     * a response is bound.
     */
    private var couponScrollListener: RecyclerView.OnScrollListener? = null

    override fun getContentView(): View? {
        return binding.main
    }

    /**
     * Coupon sections auto scroll animation.
     */
    private fun startCouponAutoScroll(response: PayEazyResponseData) {
        // The count is captured once when the timer starts, so the modulo in the task uses the
        // coupon count at start time and not any later count.
        var itemCount: Int? = null

        response.coupons_listing?.let {
            itemCount=it.size
        }

        // The task casts the layout manager to LinearLayoutManager, so auto scroll is only set up
        // when that cast will hold.
        val nestedLayout = binding.couponSection.rv.layoutManager is LinearLayoutManager

        // Auto scroll needs at least one coupon. With a null or empty list, any timer that is
        // already running is left as it is.
        if (nestedLayout && itemCount != null && itemCount!=0){
            // Cancels any previous timer, so repeated calls from drags, rebinding or onStart never
            // leave two timers scrolling the same list.
            timer?.cancel()
            timer = null
            timerTask?.cancel()
            timerTask = null

            timer = Timer()
            timerTask =  object : TimerTask() {
                override fun run() {
                    // The task runs on the Timer's background thread. It stops itself once the
                    // fragment is detached or its activity is finishing, and `?: true` treats a
                    // missing activity as finishing.
                    if (!isAdded || activity == null || getActivity()?.isFinishing ?: true){

                        timer?.cancel()
                        timer = null

                        timerTask?.cancel()
                        timerTask = null

                        return
                    }

                    (activity?.application as ZenvoVio?)?.appExecuters?.mainThread()?.execute {
                        kotlin.run {
                            val total=itemCount?: 0
                            val layoutManager = binding.couponSection.rv.layoutManager as LinearLayoutManager
                            val nextPage = layoutManager.findFirstVisibleItemPosition() + 1

                            // For example, with 4 coupons and first visible item 1, the next
                            // target is 2 and it is smooth-scrolled. With first visible item 3,
                            // (3+1)%4 = 0, so the list jumps back to the start without animation
                            // and the indicator is reset.
                            val nextScrollPosition = nextPage % total
                            if (nextScrollPosition == 0){
                                binding.couponSection.rv.scrollToPosition(nextScrollPosition)
                                binding.couponSection.indicator.resetState()
                                binding.couponSection.indicator.requestLayout()
                            }

                            else{
                                val smoothScroller: RecyclerView.SmoothScroller =
                                    CouponSmoothScroller(context ?: return@run)
                                smoothScroller.targetPosition = nextScrollPosition
                                layoutManager.startSmoothScroll(smoothScroller)
                            }

                        }
                    }
                }
            }

            // The first advance comes 3 seconds after scheduling, then one every 3 seconds.
            timer?.schedule(timerTask, (DateUtils.SECOND_IN_MILLIS*3),(DateUtils.SECOND_IN_MILLIS*3) )
        }
    }

    /**
     * Held as a field so that bindCoupons can remove and re-add this same instance and never
     * attach it twice.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Restarting on drag moves the next automatic advance to 3 seconds after the user's
            // touch. The !! chain holds because onChanged stores payeazyResponse, with non-null
            // data, before bindCoupons attaches this listener.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // Restart the auto scroll timer whenever the user starts dragging the list
                startCouponAutoScroll(viewModel!!.payeazyResponse!!.data!!)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The position is updated only when there was horizontal movement; both directions
            // record the same thing.
            if (dx > 0) {
                currentPage = ((recyclerView.layoutManager) as LinearLayoutManager).findFirstVisibleItemPosition()
            } else if (dx < 0) {
                currentPage = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            }
        }
    }

    /**
     * setupToolbar must run first. It either stores the restaurant code or leaves the screen, and
     * fetchPayEazyData returns early without a code.
     */
    override fun initUi() {
        setupToolbar(arguments)
        arguments?.let {

            // A booking id or third-party ref id from the arguments is sent with the first screen
            // data request.
            if(it.containsKey("Booking ID")){
                viewModel?.bookingId = it.getString("Booking ID")
            }

            if(it.containsKey("ref_id")){
                viewModel?.thirdPartyRefId = it.getString("ref_id")
            }
        }


        binding.locationToolTip.setPositionOfTooltip(0.15f)
        // The tooltip starts hidden; updateLocationStatus decides later whether to show it.
        binding.locationToolTip.visibility = View.GONE
        // With permission granted, the location callbacks trigger the fetch, so fetching here as
        // well would send a duplicate request.
        if (!isLocationPermissionGranted)
            fetchPayEazyData()

    }

    override fun initListeners() {
    }

    override fun retry() {
        fetchPayEazyData()
    }

    /**
     * The overlay is visible while a request is running and is hidden by onChanged when any result
     * arrives.
     */
    override fun setLoadingVisible(visible: Boolean) {
        binding.progressLayout.visibility = if(visible) View.VISIBLE else View.GONE
    }

    /**
     * Called once the user's location has been fetched.
     *
     * @param location
     */
    override fun onLocationFound(location: Location?) {
        // A null location is stored as 0.0, 0.0, the same value onError writes, before the screen
        // data is requested.
        viewModel?.userLocation = location
        SharedPref.setLocationLat(location?.latitude ?: 0.0)
        SharedPref.setLocationLng(location?.longitude ?: 0.0)

        fetchPayEazyData()
    }

    override fun onChanged(t: Any?) {
        // Runs for every result type: the loader is hidden and the view model's running flag is
        // cleared first.
        setLoadingVisible(false)
        viewModel?.networkCallRunning = false
        if (t is PayEazyBookingResponse) {
            if (t.isSuccess) {
                binding.main.visibility = View.VISIBLE
                // Stored before binding, because bindBookingDetails, scrollListener, tracking and
                // later clicks all read the response from the view model.
                viewModel?.payeazyResponse = t
                trackLaunched(t)
                val data = t.data
                // A successful response without data is treated as a server error: a toast is
                // shown and the activity is closed.
                if (data == null) {
                    MessageUtils.showToastWithDuration(
                        context,
                        "Server error, please try later.",
                        Toast.LENGTH_SHORT
                    )
                    requireActivity().finish()
                    return
                }
                // bindBookingDetails sets bookingId and bookingDetail, which onContinueClicked and
                // fetchCheckoutData depend on.
                bindRestaurantInfo(data)
                bindBookingDetails(data)
                bindCoupons(data)
                bindCoverCharge(data)
                // Only one follow-up runs. The suggested-restaurant sheet needs both chain_code
                // and suggested_restaurant. Otherwise the server bottom sheet is shown unless
                // type_internal is "home_bottomsheet" (ignoring case). Otherwise the location
                // status and keyboard are shown right away. Each sheet path shows them after it
                // closes.
                if (data.chain_code != null && data.suggested_restaurant != null) {
                    showSuggestedRestaurantSheet(data)
                } else {
                    if (data.bottom_sheet != null && !"home_bottomsheet".equals(
                            arguments?.getString("type_internal"),
                            ignoreCase = true
                        )
                    ) {
                        showBottomSheet(data)
                    } else {
                        updateLocationStatus(data.location_alert)
                        showAmountKeyboard()
                    }
                }
            } else {
                // This error status with an error model still fills the restaurant header from
                // that model, but it hides the pay button, so the screen cannot proceed to
                // checkout.
                if (t.statusCode == 418 && t.errorResponse != null && t.errorResponse?.edErrorModel != null) {
                    binding.main.visibility = View.VISIBLE
                    val errorModel = t.errorResponse?.edErrorModel
                    binding.restaurantName.text = errorModel?.res_name
                    binding.restaurantLocation.text = errorModel?.res_location
                    binding.currencyText.text = errorModel?.currency
                    binding.payButton.visibility = View.GONE
                    val bundle = Bundle()
                    bundle.putSerializable("Error", errorModel)
                    ErrorBottomSheet.newInstance(bundle).show(childFragmentManager, null)
                } else {
                    // Authentication and server errors open a dialog whose OK button leaves the
                    // screen through onOkClicked; every other error type goes to showApiError.
                    if (t.errorType == Utils.ApiResponseErrors.AUTHENTICATION_ERROR || t.errorType == Utils.ApiResponseErrors.SERVER_ERROR) {
                        showErrorDialog(
                            if (StringUtils.isNotEmpty(t.message)) t.message else "Server Error"
                        )
                    } else {
                        showApiError(t.errorType, t.errorResponse)
                    }
                }
            }

        } else if (t is PayEazyCheckoutResponse) {
            if (t.isSuccess) {
                openSummary(t)
            } else {
                // A failed checkout keeps the user on the screen and shows the server message, or
                // a generic one when the message is empty.
                MessageUtils.showError(binding.parentLayout, if (StringUtils.isNotEmpty(t.message)) t.message!! else "Oops, Error !!!", "Error :")
            }
        }
    }


    /**
     * Focuses the amount field and opens the keyboard.
     */
    private fun showAmountKeyboard() {
        binding.amountInput.requestFocus()
        // The keyboard is requested 100 ms after the focus request, not in the same frame.
        binding.amountInput.postDelayed({
            AppUtils.showKeyboard(context, binding.amountInput)
        }, 100)
    }

    /**
     * Shown on the activity's fragment manager rather than childFragmentManager, with type 10 and
     * the server's bottom_sheet payload.
     */
    private fun showBottomSheet(data: PayEazyResponseData) {
        val bundle = Bundle()
        bundle.putSerializable("bottom_sheet_data", data.bottom_sheet)
        bundle.putInt("type", 10)

        val commonDialogBottomSheet = CommonDialogBottomSheet.newInstance(bundle)
        commonDialogBottomSheet.show(requireActivity().supportFragmentManager, null)

        // The dismiss callback continues the normal flow, showing the location status and then the
        // keyboard.
        commonDialogBottomSheet.setDismissCallback{
            updateLocationStatus(data.location_alert)
            showAmountKeyboard()
        }
    }

    /**
     * Show dialog on if other restaurant is closer to user then restaurant that user has selected.
     */
    private fun showSuggestedRestaurantSheet(responseData: PayEazyResponseData) {

        // Both coordinates are "lat,lng" strings. The suggested restaurant's latlong gives its
        // distance, and the response's own lat_long gives the selected restaurant's distance.
        val suggestedLatLong = responseData.suggested_restaurant?.latlong?.split(",")
        val userLatLong = responseData.lat_long?.split(",")

        val destinationLat = suggestedLatLong?.get(0)?.toDoubleOrNull()
        val destinationLon = suggestedLatLong?.get(1)?.toDoubleOrNull()

        val sourceLat = userLatLong?.get(0)?.toDoubleOrNull()
        val sourceLon = userLatLong?.get(1)?.toDoubleOrNull()

        val suggestedRestaurantDistance = viewModel?.getDistance(destinationLat, destinationLon)
        val selectedRestaurantDistance = viewModel?.getDistance(sourceLat, sourceLon)

        val bundle = Bundle().apply {
            putString("selected_restaurant_location", responseData.location)
            putDouble("selected_restaurant_distance", selectedRestaurantDistance!!)
            putDouble("suggested_restaurant_distance", suggestedRestaurantDistance!!)
            putSerializable("suggested_restaurant", responseData.suggested_restaurant)
        }

        // If onCancelled fires after onConfirmed, this flag stops the old restaurant's tooltip and
        // keyboard from appearing while the suggested restaurant loads.
        var proceedWithSuggestedRestaurant = false
        LocationAlertBottomSheet.newInstance(bundle).apply {
            setListener(object : LocationAlertBottomSheet.LocationAlertBottomSheetListener {
                override fun onConfirmed() {
                    // Switches the screen to the suggested restaurant. Booking and ref id are
                    // cleared, so the new request is made without the previous restaurant's
                    // booking.
                    viewModel?.restaurantCode = responseData.suggested_restaurant?.action_url
                    viewModel?.bookingId = null
                    viewModel?.thirdPartyRefId = null
                    proceedWithSuggestedRestaurant = true
                    fetchPayEazyData()
                }

                override fun onCancelled() {
                    if (!proceedWithSuggestedRestaurant){
                        updateLocationStatus(responseData.location_alert)
                        showAmountKeyboard()
                    }
                }
            })
        }.show(childFragmentManager, null)
    }

    /**
     * Limits the amount to two decimal places.
     */
    private fun trimDecimals(amount: String): String {
        // For example, "12.345" has 3 digits after the dot at index 2, so it becomes substring(0,
        // 5) = "12.34". "12.3", "12." and "7" are returned unchanged.
        var pos = amount.indexOf('.')
        if (pos == -1 || amount.length - pos - 1 <= 2) {
            return amount
        }
        pos++
        val trimmedAmount = amount.substring(0, pos + 2)
        return trimmedAmount
    }

    /**
     * Fetches the PayEazy data of the selected restaurant.
     */
    private fun fetchPayEazyData() {
        // Returns without a request when the fragment is detached or finishing, or when
        // setupToolbar left no restaurant code.
        if (!isAdded || context == null || activity?.isFinishing == true) return
        if (StringUtils.isEmpty(viewModel?.restaurantCode)) return
        setLoadingVisible(true)

        // Each call returns a LiveData observed with the view lifecycle owner, and its result is
        // handled by onChanged.
        val response = viewModel?.getPayEazyData(
            viewModel?.bookingId, viewModel?.restaurantCode,
            viewModel?.thirdPartyRefId, viewModel?.getLocation()
        )

        response?.observe(viewLifecycleOwner, this)
    }

    /**
     * API call for checkout data
     */
    private fun fetchCheckoutData(amount: String, role: String?) {
        setLoadingVisible(true)
        val response = viewModel?.getPayEazyCheckoutData(viewModel?.bookingId, viewModel?.restaurantCode, amount, role)
        response?.observe(viewLifecycleOwner, this)
    }

    /**
     * Amount arrives already prefixed with the currency text. The first booking's id is trimmed
     * and parsed to a Long.
     */
    private fun trackCtaClicked(bookingResponse: PayEazyBookingResponse, amount: String?) {
        val map = java.util.HashMap<String, Any?>()
        map["City ID"] = SharedPref.getCityCode()
        map["Location Name"] = SharedPref.getLocationName()
        map["Amount"] = amount
        bookingResponse.data?.let {
            map["Restaurant Name"] = it.restaurant_name
            val booking = it.booking
            if (booking != null && booking.size>0){
                map["Booking ID"] = booking[0].booking_id!!.trim().toLong()
            }
        }

        if (StringUtils.isNotEmpty(viewModel?.restaurantCode))
            map["Restaurant ID"] = viewModel?.restaurantCode

        TrackingUtils.Builder().setContext(activity)
            .enrichAndTrack(map, getString(R.string.event_payeazy_cta_clicked), true)
    }

    /**
     * Called through onDropOffExit. The amount is recorded only when the field is non-empty, as
     * currency text followed by the raw field text.
     */
    private fun trackDropOff() {
        val map = java.util.HashMap<String, Any?>()
        map["City ID"] = SharedPref.getCityCode()
        map["Location Name"] = SharedPref.getLocationName()
        map["Screen Name"] = "Enter Amount"
        if (StringUtils.isNotEmpty(binding.amountInput.text.toString())) {
            map["Amount"] = "${binding.currencyText.text}${binding.amountInput.text}"
        }

        viewModel?.run {
            viewModel?.payeazyResponse?.data?.let {
                map["Restaurant Name"] = it.restaurant_name
                map["Restaurant Location"] = it.location
                val booking = it.booking
                if (booking != null && booking.size>0){
                    map["Booking ID"] = booking[0].booking_id!!.trim().toLong()
                }
            }

        }

        if (StringUtils.isNotEmpty(viewModel?.restaurantCode))
            map["Restaurant ID"] = viewModel?.restaurantCode

        TrackingUtils.Builder().setContext(activity).trackBasic(map, getString(R.string.event_payeazy_dropoffs))
    }

    /**
     * Tracks the launch of the enter amount screen.
     */
    private fun trackLaunched(bookingResponse: PayEazyBookingResponse) {
        // Fired from onChanged for every successful screen data response, including reloads after
        // switching restaurant.
        val map = java.util.HashMap<String, Any?>()
        map["City ID"] = SharedPref.getCityCode()
        map["Location Name"] = SharedPref.getLocationName()
        map["Screen Name"] = "Enter Amount"

        if (arguments != null && requireArguments().containsKey("utm")) {
            val args = requireArguments().getStringArray("utm")
            if (args != null && args.isNotEmpty()) {
                // The utm string array is sent as a list, and only when it has entries.
                map["utm"] = listOf(*args)
            }
        }

        bookingResponse.data?.let {
            map["Restaurant Name"] = it.restaurant_name
            map["Restaurant Location"] = it.location
            val booking = it.booking
            if (booking != null && booking.size>0){
                map["Booking ID"] = booking[0].booking_id!!.trim().toLong()
            }
        }

        if (StringUtils.isNotEmpty(viewModel?.restaurantCode))
            map["Restaurant ID"] = viewModel?.restaurantCode

        // "Source" is checked before "source", so it wins when both keys are present; openSummary
        // uses the same order.
        if(requireArguments().containsKey("Source"))
            map["Source"] = requireArguments().getString("Source")
        else if(requireArguments().containsKey("source"))
            map["Source"] = requireArguments().getString("source")

        TrackingUtils.Builder().setContext(activity)
            .enrichAndTrack(map, getString(R.string.event_payeazy_launched), true)
    }

    /**
     * Only wires the amount field and click handlers; no view model work happens here.
     */
    override fun initViewModel() {
        setupAmountInput()
        setupClickListeners()
    }

    private fun setupAmountInput() {
        // The returned callback refuses action mode. Together with no long click and no text
        // selection, this keeps the caret at the end, where selectAmountEnd and the watcher also
        // put it.
        binding.amountInput.customSelectionActionModeCallback = SelectionCallback()
        binding.amountInput.setLongClickable(false)
        binding.amountInput.setTextIsSelectable(false)

        binding.amountInput.setOnClickListener { selectAmountEnd(it) }
        binding.amountInput.hint = "0"

        binding.amountInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // After every change the caret goes back to the end of the text.
                binding.amountInput.setSelection(binding.amountInput.text?.length ?: 0)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {
                val input = binding.amountInput.text.toString()
                if (input.isEmpty()) return
                // The listener is detached while the text is rewritten, otherwise setText would
                // call afterTextChanged again for its own edit. It is re-attached at the end.
                binding.amountInput.removeTextChangedListener(this)
                when {
                    // For example, "0" stays "0", "0.567" is cut to "0.56" by trimDecimals, and
                    // "12." is kept so the user can keep typing decimals.
                    input == "0" || input.startsWith("0.") || input.endsWith(".") -> {
                        val trimmedInput = trimDecimals(input)
                        binding.amountInput.setText(trimmedInput)
                        binding.amountInput.setSelection(trimmedInput.length)
                    }
                    // Leading zeros are removed: "007" becomes "7", and "000" trims to empty and
                    // falls back to "0".
                    input.length > 1 && input.startsWith("0") && !input.startsWith("0.") -> {
                        val amount = input.trimStart('0').takeIf { it.isNotEmpty() } ?: "0"
                        binding.amountInput.setText(amount)
                        binding.amountInput.text?.let { binding.amountInput.setSelection(minOf(amount.length, it.length)) }
                    }
                    else -> {
                        // Any other input is normalized and re-formatted with the stored currency.
                        val normalizedAmount = StringUtils.formatWithCurrency(
                            StringUtils.normalizeAmount(input),
                            SharedPref.getCurrency()
                        )
                        binding.amountInput.setText(normalizedAmount)
                        binding.amountInput.text?.let { binding.amountInput.setSelection(minOf(normalizedAmount.length, it.length)) }
                    }
                }
                binding.amountInput.addTextChangedListener(this)
            }
        })
    }

    /**
     * Beyond its name, this binds the error view, shows content and checks for a non-empty
     * "Restaurant ID" argument. Without one it shows a toast, goes back and returns before any
     * restaurant code is set.
     */
    private fun setupToolbar(args: Bundle?) {
        bindErrorView(binding.errorLayout.headerLayout)
        showContent()

        if (args == null || !args.containsKey("Restaurant ID") || StringUtils.isEmpty(args.getString("Restaurant ID"))) {
            context?.let { MessageUtils.showToast(it, getString(R.string.default_error_msg)) }
            requireActivity().onBackPressed()
            return
        }

        viewModel?.restaurantCode = args.getString("Restaurant ID")
    }

    /**
     * Binds coupons to recyclerview
     */
    private fun bindCoupons(data: PayEazyResponseData) {
        // Offer data decides the layout. With restaurant_offers present, the offer card is shown
        // and the adapter gets no default coupon. Without it, the offer card is hidden and the
        // coupon list is narrowed to 73% width.
        var addDefaultCoupon = true
        data.restaurant_offers?.let {
            addDefaultCoupon = false
            binding.couponSection.offerLayout.visibility = View.VISIBLE
            binding.couponSection.offerTitle.text = it.offer_heading_title

            binding.couponSection.offerCard.let { layout ->
                layout.titleText.text = it.offer_heading
                layout.descriptionText.text = it.sub_heading
                layout.offerImage.setImageDrawable(context?.let { ctx -> ContextCompat.getDrawable(ctx, R.drawable.coupon_icon_white_bg) })
            }
        } ?: run {
            binding.couponSection.offerLayout.visibility = View.GONE
        }

        // With no coupon list the section is hidden and auto scroll is not started.
        if (data.coupons_listing == null) {
            binding.couponSection.couponsLayout.visibility = View.GONE
            return
        }

        if (addDefaultCoupon) {
            (binding.couponSection.couponsLayout.layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintPercentWidth = 0.73f
        }

        binding.couponSection.couponsLayout.visibility = View.VISIBLE

        binding.couponSection.let { cell ->
            cell.rv.onFlingListener = null
            cell.indicator.resetState()

            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val coupons = CouponsAdapter(data.coupons_listing, addDefaultCoupon)
            cell.rv.layoutManager = layoutManager;
            cell.rv.adapter = coupons
            val helper = PagerSnapHelper()
            helper.attachToRecyclerView(cell.rv)
            // Remove before add keeps exactly one of each scroll listener, however many responses
            // are bound.
            couponScrollListener?.let { cell.rv.removeOnScrollListener(it) }
            couponScrollListener = CouponScrollListener(helper, layoutManager, this, coupons)
            couponScrollListener?.let { cell.rv.addOnScrollListener(it) }
            cell.rv.removeOnScrollListener(scrollListener)
            cell.rv.addOnScrollListener(scrollListener)
            cell.indicator.setViewPager(cell.rv, helper)
            // Starts, or restarts, the three-second carousel for the new list.
            startCouponAutoScroll(data)
        }
    }

    private fun bindRestaurantInfo(data: PayEazyResponseData) {
        // A server-requested amount is pre-filled and the field is locked, so the user pays
        // exactly that amount. The text watcher still formats it.
        if (StringUtils.isNotEmpty(data.requested_amount)) {
            binding.amountInput.setText(data.requested_amount)
            binding.amountInput.isEnabled = false
        }

        binding.payButton.text = data.payeazy_button_text
        binding.currencyText.setHTMLText(data.currency)
        binding.restaurantName.text = data.restaurant_name
        binding.restaurantLocation.text = data.location
    }

    private fun bindCoverCharge(data: PayEazyResponseData) {
        if (data.cover_charge_data != null) {
            // The amount is the currency followed by the formatted amount, or empty if no cover
            // charge data is present.
            val currencyAmount = data.cover_charge_data?.let { coverChargeData ->
                "${coverChargeData.currency}${StringUtils.formatAmount(coverChargeData.amount)}"
            } ?: ""
            val coverChargeText = getString(R.string.cover_charge_text, currencyAmount)
            val spannableString = SpannableString(coverChargeText)
            val bold = ResourcesCompat.getFont(binding.root.context, R.font.roboto_bold)
            // The bold span covers the first currencyAmount.length characters, so it bolds the
            // amount only when the string resource puts it at the start.
            spannableString.setSpan(TypefacedSpan(bold), 0, currencyAmount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.coverChargeText.text = spannableString
            binding.coverChargeText.visibility = View.VISIBLE
        } else {
            binding.coverChargeText.visibility = View.GONE
        }
    }

    private fun bindBookingDetails(data: PayEazyResponseData) {
        val booking = data.booking
        // Only the first booking is used. Its detail and id become the view model state that
        // checkout requires.
        if (booking != null && booking.size > 0) {

            val bookingDetail = booking[0]

            viewModel?.bookingDetail = bookingDetail

            viewModel?.bookingId = bookingDetail.booking_id

            var dateTime = ""
            var formattedTime = ""
            try {
                // The server time "yyyy-MM-dd hh:mm aaa" is parsed in the US locale, then
                // re-formatted as the day with its ordinal suffix as quoted text, a short month
                // and a two-digit year, and separately as "hh:mm aaa".
                val simpleFormatter = SimpleDateFormat("yyyy-MM-dd hh:mm aaa", Locale.US)
                val startTime = bookingDetail.booking_date?.let { simpleFormatter.parse(it) }!!

                simpleFormatter.applyPattern(
                    "dd'" + DateTextFormatter.getOrdinalSuffix(
                        startTime.date
                    ) + "' MMM''yy"
                )
                dateTime = simpleFormatter.format(startTime)

                simpleFormatter.applyPattern("hh:mm aaa")
                formattedTime = simpleFormatter.format(startTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 1 gives "1 Guest", 2 gives "2 Guests".
            val pax =
                "${bookingDetail.pax}${if (bookingDetail.pax > 1) " Guests" else " Guest"}"
            binding.bookingInfo.text =
                Html.fromHtml("$dateTime  &#8226; $formattedTime  &#8226; $pax")
            binding.bookingInfo.visibility = View.VISIBLE
        } else {
            // Without a booking in the data, the detail falls back to the response's own
            // bookingDetail and bookingId is cleared. onContinueClicked refuses to proceed while
            // bookingDetail stays null.
            viewModel?.bookingDetail = viewModel?.payeazyResponse?.bookingDetail
            viewModel?.bookingId = null
            binding.bookingInfo.visibility = View.GONE
        }
    }

    private fun showLocationTooltip() {
        // INVISIBLE rather than GONE, so the tooltip is laid out and has a height to measure in
        // the posted block.
        binding.locationToolTip.visibility = View.INVISIBLE
        binding.locationToolTip.post {
            val height = binding.locationToolTip.getHeight()
            // Slides the content down by the tooltip's height over 300 ms after a 200 ms delay;
            // the tooltip becomes visible when the slide starts.
            val transY =
                ObjectAnimator.ofFloat(binding.contentLayout, "translationY", height.toFloat())
            transY.duration = 300
            transY.startDelay = 200
            transY.start()
            transY.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    binding.locationToolTip.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
        }
    }

    private fun selectAmountEnd(view: View) {
        binding.amountInput.setSelection(binding.amountInput.text?.length ?: 0)
    }

    private fun setupClickListeners() {
        binding.payButton.setOnClickListener { view: View -> onContinueClicked(view) }
        binding.progressLayout.setOnClickListener { view: View -> onIgnoredClick(view) }
        binding.callButton.setOnClickListener { view: View -> onPhoneClicked(view) }
        binding.backButton.setOnClickListener { view: View -> onBackClicked(view) }

        // The keyboard's Done action behaves like tapping the pay button.
        binding.amountInput.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.payButton.performClick()
                true
            } else {
                false
            }
        }
    }

    private fun onContinueClicked(view: View) {
        // The click is tracked before validation, so rejected attempts are tracked too.
        val amount = StringUtils.normalizeAmount(binding.amountInput.text.toString())

        viewModel?.payeazyResponse?.let {
            trackCtaClicked(
                it,
                binding.currencyText.text.toString() + amount
            )
        }

        // An empty amount, or one that parses to 0.0, is rejected first. A missing booking detail
        // is checked second. Only then is checkout requested.
        if (amount.trim { it <= ' ' }.isEmpty() || amount.toDoubleOrNull() == 0.0) {
            MessageUtils.showToast(activity, getString(R.string.enter_amount))
            if (binding.amountInput.requestFocus()) {
                AppUtils.showKeyboard(activity, binding.amountInput)
            }
        } else if (viewModel?.bookingDetail == null) {
            MessageUtils.showToast(activity, getString(R.string.booking_to_continue))
        } else {
            AppUtils.hideKeyboard(activity, binding.amountInput)
            fetchCheckoutData(amount, viewModel?.payeazyResponse?.data?.ref_id)
        }
    }

    /**
     * Gives the loading overlay a click handler that does nothing, so taps on it are consumed
     * while a request runs.
     */
    private fun onIgnoredClick(view: View) {}

    private fun onPhoneClicked(view: View) {
        if (viewModel?.payeazyResponse?.data != null && !StringUtils.isEmpty(viewModel?.payeazyResponse?.data?.phone)) {
            // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", viewModel?.payeazyResponse?.data?.phone, null))
            startActivity(callIntent)
        }
    }

    private fun onBackClicked(view: View) {
        (activity as? ComponentActivity)?.onBackPressed()
    }

    private fun showErrorDialog(message: String?) {
        if (message == null) return
        val bundle = Bundle()
        bundle.putString("error_message", message)
        // This fragment is the callback, so the dialog's OK button reaches onOkClicked and leaves
        // the screen.
        DialogUtils.showErrorDialog(requireContext(), bundle, this)
    }

    private fun openSummary(v: PayEazyCheckoutResponse) {
        // Nothing happens when the checkout response has no data.
        val data = v.data ?: return

        val detail = Bundle()
        // The amount is read again from the field at this point; an unparseable value becomes 0.0.
        val amount =
            StringUtils.normalizeAmount(binding.amountInput.text.toString()).toDoubleOrNull() ?: 0.0

        val payEazyData = PayEazyData().apply {
            checkoutData = data
            restaurantCode = viewModel?.restaurantCode
            payableAmount = amount
            checkoutHeader = v.checkoutHeader
            bookingDetail = viewModel?.bookingDetail
            thirdPartyRefId = viewModel?.payeazyResponse?.data?.ref_id
        }

        arguments?.let {
            if (requireArguments().containsKey("Source")) {
                payEazyData.source = requireArguments().getString("Source")
            } else if (requireArguments().containsKey("source")) {
                payEazyData.source = requireArguments().getString("source")
            }

            if (requireArguments().containsKey("URL")) {
                payEazyData.url = requireArguments().getString("URL")
            }

            if (requireArguments().containsKey("Features")) {
                payEazyData.feature = requireArguments().getString("Features")
            }
        }

        detail.putSerializable("Payeazy Data", payEazyData)
        detail.putString("location_alert_msg", locationAlertMessage)
        detail.putSerializable("tip_data", data.tip)

        AppUtils.hideKeyboard(activity, binding.amountInput)

        if (arguments != null && requireArguments().containsKey("utm")) {
            val args = requireArguments().getStringArray("utm")
            if (args != null && args.isNotEmpty()) {
                detail.putStringArray("utm", args)
            }
        }

        (activity as BaseActivity).startGenericActivityAnimated(detail, GenericActivity.AttachFragment.PAYEAZY_EAZY_SUMMARY_FRAGMENT, true)
    }

    private fun updateLocationStatus(locationAlertMessage: String?) {
        // lat_long is split on commas and trailing empty parts are dropped; only exactly two parts
        // are parsed, and any missing or non-numeric part stays null.
        val storedLocation = viewModel?.payeazyResponse?.data?.lat_long?.split(Regex(","), 0)
            ?.dropLastWhile { it.isEmpty() }?.toTypedArray()

        var storedLat: Double? = null
        var storedLng: Double? = null

        try {
            if (storedLocation?.size == 2) {
                storedLat = storedLocation[0].trim().toDoubleOrNull()
                storedLng = storedLocation[1].trim().toDoubleOrNull()
            }
        } catch (exception: NumberFormatException) {
            storedLat = null
            storedLng = null
        }

        // Three outcomes follow. Above 1.5 the distance is shown, with 100 or more shown as
        // "100+". A negative distance shows the server's own alert without the icon. Anything else
        // hides the tooltip. For example, 3.2 stores "3.2 kms" and shows the verify_location text.
        val distance = viewModel?.getDistance(storedLat, storedLng)!!
        if (distance > 1.5) {
            val message = if (distance < 100) {
                // The parameter shadows the field, so `this.` is needed to store the message
                // passed to the summary.
                this.locationAlertMessage = "$distance kms"
                getString(R.string.verify_location, "$distance")
            } else {
                this.locationAlertMessage = "100+ kms"
                getString(R.string.msg, "100")
            }

            binding.locationAlertText.text = message
            showLocationTooltip()
        } else if (locationAlertMessage != null && locationAlertMessage.isNotEmpty() && distance < 0) {
            binding.locationAlertText.text = locationAlertMessage
            binding.locationAlertIcon.visibility = View.GONE
            this.locationAlertMessage = locationAlertMessage
            showLocationTooltip()
        } else {
            binding.locationToolTip.visibility = View.GONE
        }
    }

    /**
     * Public so the host can record a drop-off when the user leaves this screen.
     */
    fun onDropOffExit() {
        AppUtils.hideKeyboard(context, binding.amountInput)
        trackDropOff()
    }

    override fun onOkClicked() {
        requireActivity().onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?): View? {
        // The binding is lateinit and assigned here, so any access to it before onCreateView
        // throws.
        viewModel = ViewModelProvider(this).get(PayEazyVModel::class.java)
        actionBar.hide()
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.new_payeazy_fragment, container, false
        )
        return binding.root
    }

    override fun initToolbar() {}
    /**
     * Resumes the carousel when returning to the screen with data already loaded; onStop cancels
     * it.
     */
    override fun onStart() {
        super.onStart()
        val restaurantOffers = viewModel?.payeazyResponse?.data
        restaurantOffers?.let {
            startCouponAutoScroll(it)
        }
    }

    /**
     * Cancels the timer so the carousel does not tick while the screen is stopped.
     */
    override fun onStop() {
        super.onStop()
        timer?.cancel()
        timer = null

        timerTask?.cancel()
        timerTask = null
    }

    override fun onError(message: String?) {
        // A failed lookup stores the same 0.0, 0.0 as a null location, so the request is still
        // sent.
        SharedPref.setLocationLng(0.0)
        SharedPref.setLocationLat(0.0)

        // LiveData.observe must be called on the main thread, so the fetch is posted to the main
        // looper.
        Handler(Looper.getMainLooper()).post {
            fetchPayEazyData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            AppUtility.setLightStatusBarIcons(
                it.window!!,
                view,
                true
            )

                AppUtility.setSystemBarColors(
                    it.window!!,
                    ContextCompat.getColor(it, R.color.white),
                    true
                )
        }

        // With permission granted, the loader is shown and LocationFetcher runs on a background
        // executor; its callbacks fetch the screen data.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            isLocationPermissionGranted = true
            setLoadingVisible(true)
            AppExecutors.getExecutor().submit(LocationFetcher(activity, true, this))
        } else {
            isLocationPermissionGranted = false
        }

    }

    /**
     * Disables the copy / paste menu on the amount field.
     */
    private class SelectionCallback : ActionMode.Callback {
        /**
         * Returning false from onCreateActionMode stops the copy and paste menu from opening.
         */
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
        override fun onDestroyActionMode(mode: ActionMode?) {}
    }

    /**
     * Smooth scroller used by the coupon auto scroll.
     */
    private class CouponSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * SNAP_TO_START lines up the target coupon's leading edge with the list's start.
         */
        override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
    }

    /**
     * Keeps the current coupon page in sync with the snapped item.
     */
    private class CouponScrollListener(
        private val snapHelper: SnapHelper,
        private val layoutManager: LinearLayoutManager,
        private val fragment: PayEazyFragment,
        private val adapter: CouponsAdapter
    ) : RecyclerView.OnScrollListener() {
        /**
         * When scrolling settles, the position of the view the snap helper has centred becomes
         * currentPage; with no snap view nothing changes.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val snapView = snapHelper.findSnapView(layoutManager) ?: return
                val position = layoutManager.getPosition(snapView)
                if (position != fragment.currentPage) {
                    fragment.currentPage = position
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): PayEazyFragment {
            // With null args no arguments are set, so setupToolbar shows the error toast and goes
            // back.
            return PayEazyFragment().apply {
                if (args != null) {
                    arguments = args
                }
            }
        }
    }
}
