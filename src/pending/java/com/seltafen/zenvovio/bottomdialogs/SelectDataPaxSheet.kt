/*
 * A bottom sheet where the user picks a date, a party size and a time slot for a booking, sharing
 * booking state through the activity-scoped NewRestaurantDetailViewModel. bindViews observes three
 * LiveData streams on the view model's bookingHelper; each one restores the earlier choice, or
 * falls back to the first entry, and then rebuilds a horizontal list through DataPaxAdapter. The
 * adapter reports taps back through the SelectionListener callbacks. A date change goes out
 * through SheetListener.onDateChanged and shows a loader until new slot timings arrive, and
 * picking a slot asks slotRepository for its details. Failed slot responses fill an error panel
 * whose button is routed by errorAction, and confirm copies the choices into the view model before
 * dismissing.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.adapter.DataPaxAdapter
import com.seltafen.zenvovio.model.DateModel
import com.seltafen.zenvovio.model.PaxModel
import com.seltafen.zenvovio.model.SlotModel
import com.seltafen.zenvovio.response.DataResponse
import com.seltafen.zenvovio.response.EDErrorResponse
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TextUtils
import com.seltafen.zenvovio.util.ToastMaker
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.SelectDataPaxBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Host events go through listener, which is set with setSheetListener; until then every callback
 * is skipped by the safe calls.
 */
class SelectDataPaxSheet : BottomSheetDialogFragment(), DataPaxAdapter.SelectionListener {

    private lateinit var binding: SelectDataPaxBinding

    /**
     * Scoped to requireActivity(), so the sheet and its host screen share one view model instance;
     * lazy defers the lookup until bindViews first touches it in onCreateView.
     */
    private val viewModel: NewRestaurantDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(NewRestaurantDetailViewModel::class.java)
    }

    /**
     * Local choices for the sheet; the date and pax are written back to the view model only in
     * onConfirmClick, while a tapped slot is also stored in bookingHelper at once.
     */
    private var selectedDate: DateModel? = null

    private var selectedPax: PaxModel? = null

    private var selectedSlot: SlotModel? = null

    /**
     * Codes held in errorAction; handleError maps the server's action string to CALL, DATE_CHANGE,
     * DEEP_LINK or DEAL, and showError and performErrorAction branch on them.
     */
    private val ACTION_RETRY = 101
    private val ACTION_CALL = 102
    private val ACTION_NOTIFY = 103
    private val ACTION_DATE_CHANGE = 104
    private val ACTION_DEEP_LINK = 106
    private val ACTION_DEAL = 107
    private var listener: SheetListener? = null
    /**
     * False until the first slot response is handled; before that, a failed response is treated as
     * still loading rather than shown as an error.
     */
    private var dataLoaded = false
    /**
     * Keeps its last value between responses, because handleError assigns it only when the action
     * string matches.
     */
    private var errorAction = ACTION_RETRY

    /**
     * Message of the last error shown, sent along with call-click tracking.
     */
    private var errorMessage = ""

    /**
     * Observers use the fragment as lifecycle owner and write to binding straight away, so this
     * must run after binding is inflated, as onCreateView does.
     */
    private fun bindViews() {
        viewModel.bookingHelper.slotTimingsLiveData
            .observe(this) { j: DataResponse ->
                if (j.isSuccessful) {
                    // No slots to show: surface the server-provided error instead
                    if (j.slotTiming?.show_date_time_pax == true && j.slotTiming?.slot_timings.isNullOrEmpty()) {
                        // The error path is taken only when the server asks for date/time/pax,
                        // returns no slot timings and supplies show_error; otherwise the returned
                        // list is rendered, even if it is empty.
                        if (j.slotTiming?.additional_data?.show_error != null) {
                            binding.confirmButton.isSelected = false
                            handleError(j.slotTiming?.additional_data?.show_error!!)
                            binding.errorActionLayout.setOnClickListener { onErrorActionClick(it) }
                            binding.errorLayout.visibility = View.VISIBLE
                            binding.executePendingBindings()
                            // Set here because return@observe skips the dataLoaded assignment at
                            // the end of the block.
                            dataLoaded = true
                            return@observe
                        }
                    }
                    // Marking confirm as selected is what enables it, since onConfirmClick checks
                    // isSelected.
                    binding.confirmButton.isSelected = true
                    binding.errorLayout.visibility = View.GONE
                    binding.errorActionLayout.visibility = View.GONE
                    val slots = j.slotTiming?.slot_timings
                    var set = false
                    var slotIndex = 0
                    // Slots are matched by text against the slot remembered in bookingHelper, so a
                    // reload keeps the user's slot. For example, a remembered "8:00 PM" in a list
                    // of 7:30, 8:00 and 8:30 selects index 1, loads its details and scrolls to 1.
                    slots?.forEachIndexed { index, model ->
                        if (model.text == viewModel.bookingHelper.selectedSlot?.text) {
                            selectedSlot = model
                            selectedSlot?.set_selected(true)
                            viewModel.slotRepository.loadSlotDetails(viewModel.bookingHelper.requestKey, viewModel.bookingHelper.requestParams, selectedSlot, viewModel.bookingHelper)
                            set = true
                            slotIndex = index
                        } else {
                            model.set_selected(false)
                        }
                    }
                    // With no match, the first slot is selected and slotIndex stays 0; a null or
                    // empty list leaves selectedSlot null, so confirm does nothing.
                    if (!set) {
                        slots?.firstOrNull()?.set_selected(true)
                        selectedSlot = slots?.firstOrNull()
                        if (selectedSlot != null) viewModel.slotRepository.loadSlotDetails(viewModel.bookingHelper.requestKey, viewModel.bookingHelper.requestParams, selectedSlot, viewModel.bookingHelper)
                    }
                    slots?.let { setupSlotList(it,slotIndex) }
                } else if (!dataLoaded) {
                    listener?.onReset()
                    binding.loader.visibility = View.VISIBLE
                    binding.slotContainer.visibility = View.INVISIBLE
                    binding.footer.visibility = View.INVISIBLE
                } else {
                    binding.confirmButton.isSelected = false
                    handleResponse(j)
                    selectedSlot = null
                }
                dataLoaded = true
            }
        viewModel.bookingHelper.datesLiveData
            .observe(this) { calendarArrayList ->
                var set = false
                var index = 0
                calendarArrayList.forEachIndexed { i, calendar ->
                    if (viewModel.bookingHelper.selectedDate?.date == calendar.date) {
                        // onDateChanged fires only if the matching date was not already flagged,
                        // so re-emitting a list that keeps its selection does not start another
                        // reload.
                        if (!calendar.isSelected) {
                            listener?.onDateChanged(calendar)
                        }
                        calendar.isSelected = true
                        selectedDate = calendar
                        set = true
                        index = i
                    } else {
                        calendar.isSelected = false
                    }
                }
                // The fallback picks the first date, tells the host and shows the loader while
                // slots for that date are fetched. The dates list must therefore hold at least one
                // entry.
                if (!set) {
                    calendarArrayList[0].isSelected = true
                    selectedDate = calendarArrayList[0]
                    listener?.onDateChanged(selectedDate!!)
                    binding.loader.visibility = View.VISIBLE
                    binding.slotContainer.visibility = View.INVISIBLE
                }
                setupDateList(calendarArrayList,index)
            }
        // Regular entries match by guestNumber converted with !! and toInt, so it must be a
        // non-null integer string. isMorePax entries are never preselected.
        viewModel.bookingHelper.paxLiveData.observe(this) { list ->
            var set = false
            var index = 0
            list.forEachIndexed { i,paxModel ->
                if (!paxModel.isMorePax) {
                    if (viewModel.restaurantDetail?.selectedData != null && viewModel.restaurantDetail?.selectedData?.pax == paxModel.guestNumber!!.toInt()) {
                        paxModel.isSelected = true
                        selectedPax = paxModel
                        set = true
                        index = i
                    } else {
                        paxModel.isSelected = false
                    }
                } else {
                    paxModel.isSelected = false
                }
            }
            // The fallback selects the first entry that is not isMorePax, and the inner set check
            // stops after it. For example, 1, 2, 3, more with no stored pax selects index 0; if
            // every entry is isMorePax, selectedPax is left unchanged.
            if (!set) {
                list.forEachIndexed { i,paxModel ->
                    if (!paxModel.isMorePax) {
                        if (!set) {
                            paxModel.isSelected = true
                            selectedPax = paxModel
                            set = true
                            index = i
                        }
                    }
                }
            }
            setupPaxList(list,index)
        }
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }
    }

    /**
     * Needs all three choices and a selected confirm button. The date time and pax are written
     * into restaurantDetail.selectedData only if that object exists, and the slot is reported with
     * isExistingBooking false.
     */
    private fun onConfirmClick(view: View) {
        if (selectedDate != null && selectedPax != null && selectedSlot != null) {
            if (binding.confirmButton.isSelected) {
                viewModel.bookingHelper.selectedDate = selectedDate
                viewModel.restaurantDetail?.selectedData?.selectedDate?.time = selectedDate!!.time
                viewModel.restaurantDetail?.selectedData?.pax = selectedPax?.guestNumber?.toInt()
                listener?.onSlotConfirmed(selectedSlot,false,selectedDate)
                dismiss()
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Asks the host to reload for the current date and hides slots, footer and error panel while
     * that runs; it does nothing if no date is chosen.
     */
    private fun resetDateState() {
        if (selectedDate != null) {
            listener?.onDateChanged(selectedDate!!)
            binding.loader.visibility = View.VISIBLE
            binding.slotContainer.visibility = View.INVISIBLE
            binding.footer.visibility = View.INVISIBLE
            binding.errorLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * CALL opens the dialer with the support number through ACTION_DIAL, so the user still places
     * the call, and then tracks the click. NOTIFY notifies the restaurant and shows a dialog.
     * RETRY reloads the date. Other codes do nothing here.
     */
    private fun performErrorAction() {
        if (errorAction == ACTION_CALL) {
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", SharedPref.getSupportNumber(), null))
            startActivity(callIntent)
            trackCallClick(errorMessage)
        } else if (errorAction == ACTION_NOTIFY) {
            viewModel.notifyHelper.notifyRestaurant()
            // Uses the heading of the stored error when there is one; restaurant is read with !!,
            // so restaurant detail must be loaded.
            val title = if (viewModel.bookingHelper.errorResponse != null) viewModel.bookingHelper.errorResponse?.heading else "Something went wrong"
            val text = String.format(getString(R.string.notify_restaurant_error_text), viewModel.restaurantDetail?.restaurant!!.name)
            DialogUtils.showDialog(activity, title, text)
        } else if (errorAction == ACTION_RETRY) {
            resetDateState()
        }
    }

    /**
     * Each emission builds a new adapter. Only the first decoration is removed before one is
     * added, which keeps a single spacing decoration while nothing else adds decorations.
     */
    private fun setupDateList(calendarList: ArrayList<DateModel>, position: Int) {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.dateList.layoutManager = layoutManager
        if (binding.dateList.itemDecorationCount > 0) {
            binding.dateList.removeItemDecorationAt(0)
        }

        // 15 is scaled for screen density before it is used as item spacing.
        val spacing = DeviceUtils.scaleForDpi(15, requireContext())
        val itemDecoration = SpacingItemDecoration(0, 0, true, true, spacing, spacing)
        val adapter = DataPaxAdapter()
        binding.dateList.addItemDecoration(itemDecoration)
        binding.dateList.adapter = adapter
        adapter.setAdapterData(null, null, calendarList, this)
        // The selected date is placed 45 percent of the screen width from the start; on a 1080 px
        // wide screen that is a 486 px offset.
        val nextIndexOffset = (DeviceUtils.getDisplayMetrics().widthPixels * 0.45).toInt()
        layoutManager.scrollToPositionWithOffset(position, nextIndexOffset)
    }

    private fun setupPaxList(paxModels: ArrayList<PaxModel>, position: Int) {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.paxList.layoutManager = layoutManager

        if (binding.paxList.itemDecorationCount > 0) {
            binding.paxList.removeItemDecorationAt(0)
        }
        val adapter = DataPaxAdapter()
        val spacing = DeviceUtils.scaleForDpi(15, requireContext())
        val itemDecoration = SpacingItemDecoration(0, 0, true, true, spacing, spacing)
        binding.paxList.adapter = adapter
        binding.paxList.addItemDecoration(itemDecoration)
        adapter.setAdapterData(null, paxModels, null, this)
        // Pax uses 35 percent, which is 378 px on a 1080 px wide screen.
        val nextIndexOffset = (DeviceUtils.getDisplayMetrics().widthPixels * 0.35).toInt()
        layoutManager.scrollToPositionWithOffset(position, nextIndexOffset)
    }

    /**
     * Matching ignores case. An unmatched action keeps the previous errorAction, and message is
     * read with !!, so it must be non-null.
     */
    private fun handleError(response: EDErrorResponse) {
        when {
            "call".equals(response.action, true) -> {
                errorAction = ACTION_CALL
            }
            "datechange".equals(response.action, true) -> {
                errorAction = ACTION_DATE_CHANGE
            }
            "deeplink".equals(response.action, true) -> {
                errorAction = ACTION_DEEP_LINK
            }
            "deal".equals(response.action, true) -> {
                errorAction = ACTION_DEAL
            }
        }
        errorMessage = response.message!!
        showError(errorAction, response)
    }

    /**
     * The response is stored in bookingHelper so the notify dialog can reuse its heading. The
     * panel hides the loader and slots and always shows the footer.
     */
    private fun showError(errorAction: Int, errorResponse: EDErrorResponse) {
        viewModel.bookingHelper.errorResponse = errorResponse
        Glide.with(requireContext())
                .load(errorResponse.icon)
                .l(R.drawable.information)
                .e0(R.drawable.placeholder_for_img)
                .j()
                .into(binding.errorIcon)

        // Fallback texts are used when the server's heading or message is null or empty.
        binding.errorHeading.text = if (TextUtils.isNullOrEmpty(errorResponse.heading)) "Error Occurred" else errorResponse.heading
        binding.errorDescription.text = if (TextUtils.isNullOrEmpty(errorResponse.message)) "Something went wrong please try again later" else errorResponse.message
        binding.errorActionLayout.visibility = View.VISIBLE
        binding.errorActionText.visibility = View.VISIBLE
        binding.loader.visibility = View.GONE
        binding.slotContainer.visibility = View.INVISIBLE
        binding.retryButton.visibility = View.GONE
        if (errorAction == ACTION_CALL) {
            binding.errorActionText.text = getString(R.string.call_text)
            binding.errorActionText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.call_icon, 0, 0)
        } else if (errorAction == ACTION_NOTIFY) {
            binding.errorActionText.text = getString(R.string.notify)
        } else if (errorAction == ACTION_RETRY) {
            binding.errorActionText.visibility = View.GONE
            binding.errorActionText.text = getString(R.string.retry)
            binding.errorActionText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.retry_icon, 0, 0)
        } else if (errorAction == ACTION_DATE_CHANGE) {
            // DATE_CHANGE hides the whole action layout, so the panel has no button.
            binding.errorActionLayout.visibility = View.GONE
        }
        binding.footer.visibility = View.VISIBLE
    }

    /**
     * Turns plain strings into an EDErrorResponse, passing title, message and button text by
     * position with the other fields null.
     */
    private fun showErrorMessage(errorAction: Int, buttonText: String?, title: String?, message: String?) {
        val errorResponse = EDErrorResponse(title, message, null, null, buttonText,
                null, null, null, null, null, null)
        showError(errorAction, errorResponse)
    }

    /**
     * Switches from loading to content by hiding the loader and showing the slot container, list
     * and footer, then builds the list the same way as dates and pax.
     */
    private fun setupSlotList(slotModel: ArrayList<SlotModel>, position: Int) {
        binding.loader.visibility = View.GONE
        binding.slotContainer.visibility = View.VISIBLE
        binding.footer.visibility = View.VISIBLE
        binding.slotList.visibility = View.VISIBLE
        binding.footer.visibility = View.VISIBLE
        val adapter = DataPaxAdapter()
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.slotList.layoutManager = layoutManager
        if (binding.slotList.itemDecorationCount > 0) {
            binding.slotList.removeItemDecorationAt(0)
        }
        val spacing = DeviceUtils.scaleForDpi(15, requireContext())
        val itemDecoration = SpacingItemDecoration(0, 0, true, true, spacing, spacing)
        binding.slotList.addItemDecoration(itemDecoration)
        binding.slotList.adapter = adapter
        adapter.setAdapterData(slotModel, null, null, this)
        val nextIndexOffset = (DeviceUtils.getDisplayMetrics().widthPixels * 0.35).toInt()
        layoutManager.scrollToPositionWithOffset(position, nextIndexOffset)
    }

    /**
     * A genericError that is not yet handled goes to handleError; an already handled one only
     * hides slots and shows the footer. With no genericError, a generic retry error is shown along
     * with a toast of response.message.
     */
    private fun handleResponse(response: DataResponse) {
        if (!response.isSuccessful) {
            if (response.genericError != null) {
                if (!response.isHandled) {
                    handleError(response.genericError)
                } else {
                    binding.slotContainer.visibility = View.INVISIBLE
                    binding.footer.visibility = View.VISIBLE
                }
            } else {
                val message = "Oops, server didn't respond , try again"
                errorMessage = message
                errorAction = ACTION_RETRY
                showErrorMessage(errorAction, null, "Something went wrong", message)
                ToastMaker.showToast(activity, response.message, Toast.LENGTH_SHORT)
            }
            // The error layout is made visible only for unhandled responses.
            if (!response.isHandled) {
                binding.errorLayout.visibility = View.VISIBLE
                binding.footer.visibility = View.VISIBLE
            }
        }
        // Click handlers are attached on every call, whatever the outcome.
        binding.retryButton.setOnClickListener { onRetryClick(it) }
        binding.errorActionLayout.setOnClickListener { onErrorActionClick(it) }

        binding.executePendingBindings()
    }

    private fun onRetryClick(view: View) {
        performErrorAction()
    }

    private fun onErrorActionClick(view: View) {
        performErrorAction()
    }

    /**
     * Sends the call event with restaurant code, name, source and concierge type, and only when
     * restaurant detail exists. Notification is added only when the message is non-empty.
     */
    private fun trackCallClick(message: String) {
        if (viewModel.restaurantDetail != null) {
            val map: HashMap<String, String?> = HashMap()
            map["Restaurant ID"] = viewModel.restaurantDetail?.restaurant?.code
            map["Name"] = if (viewModel.restaurantDetail != null && viewModel.restaurantDetail!!.restaurant != null) viewModel.restaurantDetail!!.restaurant.name else null
            if (!TextUtils.isNullOrEmpty(message)) {
                map["Notification"] = message
            }
            map["Type"] = if (SharedPref.isPrime()) "Prime Concierge" else "Concierge"
            map["Source"] = getString(if (viewModel.restaurantDetail?.isOtherDealsListing == true) R.string.source_restaurant_details1 else R.string.source_restaurant_details)
            TrackingUtils.Builder().withActivity(activity).track(getString(R.string.event_call_btn_clicked), map)
        }
    }

    /**
     * The slot is stored both locally and in bookingHelper so a later slot reload can match it by
     * text, and then its details are loaded.
     */
    override fun onSlotSelected(slot: SlotModel) {
        selectedSlot = slot
        viewModel.bookingHelper.selectedSlot = slot
        viewModel.slotRepository.loadSlotDetails(viewModel.bookingHelper.requestKey, viewModel.bookingHelper.requestParams, slot, viewModel.bookingHelper)
    }

    fun setSheetListener(clicked: SheetListener) {
        listener = clicked
    }

    /**
     * Clearing the remembered slot makes the next slot list fall back to its first entry before
     * the date reload starts.
     */
    override fun onDateSelected(date: DateModel) {
        selectedDate = date
        viewModel.bookingHelper.selectedSlot = null
        resetDateState()
    }

    /**
     * A more-pax entry is passed to the host with the current date and does not change
     * selectedPax.
     */
    override fun onPaxSelected(pax: PaxModel) {
        if (pax.isMorePax) {
            listener?.onMorePaxRequested(pax.guestNumber,selectedDate)
        } else {
            selectedPax = pax
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's bottom sheet theme; it must be set in onCreate, before the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectDataPaxBinding.inflate(inflater,container,false)
        bindViews()
        return binding.root
    }

    /**
     * as? yields null when the dialog is not a BottomSheetDialog, and then the sheet is not forced
     * open; otherwise it opens fully expanded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val d = dialog as? BottomSheetDialog
        val bottomSheetBehavior = d?.behavior
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Callbacks to the host: reset before the first data, a request for more guests, a date that
     * needs reloading, and the confirmed slot.
     */
    interface SheetListener {
        fun onReset()
        fun onMorePaxRequested(guestNumber: String?, date: DateModel?)
        fun onDateChanged(date: DateModel)
        fun onSlotConfirmed(slot: SlotModel?,isExistingBooking: Boolean,date: DateModel?)

    }

    companion object Factory {
        /**
         * Arguments are attached only for a non-null bundle, so a null bundle leaves arguments
         * unset.
         */
        fun newInstance(bundle: Bundle?): SelectDataPaxSheet {
            val fragment = SelectDataPaxSheet()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
