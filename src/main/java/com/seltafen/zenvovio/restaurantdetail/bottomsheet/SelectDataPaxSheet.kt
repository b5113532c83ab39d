/*
 * Presents a bottom sheet where the user picks a date, a time slot and a guest count, fed by three
 * LiveData streams from an activity-scoped view model that the host screen also reads. Observers
 * registered in onCreateView send date lists, pax lists and slot-timing responses to handlers.
 * Each handler marks the preselected entry, stores it in selectedDate, selectedPax or
 * selectedSlot, and rebuilds one horizontal list through a fresh DataPaxAdapter. Each adapter
 * receives this sheet as its SelectionListener. Picking a date clears the stored slot, tells the
 * host through SheetListener.onDateSelected and shows a loader until the next slot response. That
 * response either fills the slot list or shows an error panel whose buttons dial, notify or
 * reload. Confirming writes the choices back to the view model, hands them to the host and
 * dismisses the sheet.
 */
package com.seltafen.zenvovio.restaurantdetail.bottomsheet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.model.DateModel
import com.seltafen.zenvovio.model.PaxModel
import com.seltafen.zenvovio.model.SlotModel
import com.seltafen.zenvovio.response.EDErrorResponse
import com.seltafen.zenvovio.restaurantdetail.adapter.DataPaxAdapter
import com.seltafen.zenvovio.restaurantdetail.model.InventoryListModel
import com.seltafen.zenvovio.restaurantdetail.model.SlotTimingModel
import com.seltafen.zenvovio.restaurantdetail.response.SlotTimingResponse
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.WalkInSnackbar
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.DateSlotPaxItemBinding
import com.renlato.databinding.SelectDataPaxSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * Passes itself as the selection listener to every DataPaxAdapter it builds, so taps on dates,
 * slots and guest counts arrive in onDateSelected, onSlotSelected and onPaxSelected.
 */
class SelectDataPaxSheet : BottomSheetDialogFragment(), DataPaxAdapter.SelectionListener {

    companion object {

        fun newInstance(args: Bundle?): SelectDataPaxSheet =
            SelectDataPaxSheet().apply {
                // Arguments are attached only when a bundle is given; with null the fragment is
                // created with no arguments.
                args?.let { arguments = it }
            }
    }

    private lateinit var binding: SelectDataPaxSheetBinding
    /**
     * A detached list-item layout, inflated with no parent. It is used only to measure one item's
     * natural height when sizing the sheet.
     */
    private lateinit var mItemBinding: DateSlotPaxItemBinding
    private val viewModel by lazy {
        // Scoped to the activity, so this sheet and the host screen share one
        // NewRestaurantDetailViewModel instance. The first access happens in setupObservers, which
        // runs during onCreateView, so an attached activity is required by then.
        ViewModelProvider(requireActivity())[NewRestaurantDetailViewModel::class.java]
    }

    /**
     * Set through setSelectionListener. While it is null, every host callback is skipped through
     * the safe calls, and confirm still dismisses.
     */
    private var listener: SheetListener? = null
    /**
     * The current selections. onConfirmClick does nothing unless all three are non-null.
     */
    private var selectedDate: DateModel? = null
    private var selectedPax: PaxModel? = null
    private var selectedSlot: SlotModel? = null
    /**
     * Kept across slot responses and replaced only when a response carries a non-empty inventory
     * list. handleDateList pairs these entries with dates by position.
     */
    private var inventories: ArrayList<InventoryListModel.Inventory> = ArrayList()
    /**
     * Holds the last successful response, which onConfirmClick passes to the host. When it is
     * null, confirm skips the host callback but still dismisses.
     */
    private var slotResponse: SlotTimingResponse? = null
    /**
     * False until the first slot response is handled. An unsuccessful response that arrives while
     * it is false is shown as loading rather than as an error.
     */
    private var slotsLoaded = false

    private val STATE_RETRY = 101
    private val ACTION_CALL = 102
    private val ACTION_NOTIFY = 103
    private val ACTION_DATE_CHANGE = 104
    /**
     * Chooses what the error panel's buttons do. It starts as STATE_RETRY and is overwritten only
     * by a recognised server action or by the no-generic-error failure path. handleErrorAction has
     * branches only for call, notify and retry, so the other codes trigger nothing on tap.
     */
    private var errorAction = STATE_RETRY
    /**
     * The latest error message. It is sent as the Notification property when the call action is
     * tracked.
     */
    private var errorMessage: String? = ""
    private val ACTION_DEEPLINK = 106
    private val ACTION_DEAL = 107

    interface SheetListener {
        /**
         * The only call in this class passes isWaitlist as false, and happens only after a
         * successful slot response has been stored.
         */
        fun onSlotConfirmed(
            slot: SlotModel?,
            isWaitlist: Boolean,
            date: DateModel?,
            slotResponse: SlotTimingResponse
        )

        /**
         * Called when an unsuccessful slot response arrives before any response has been handled.
         */
        fun onLoadingStarted()

        /**
         * Called for the "more pax" entry instead of selecting it. It passes that entry's
         * guestNumber text and the current date, which may still be null.
         */
        fun onMorePaxRequested(
            paxCount: String,
            date: DateModel?
        )

        /**
         * Called for a date tap, and also when a date list arrives whose matching entry was not
         * already marked selected.
         */
        fun onDateSelected(date: DateModel)
    }

    fun setSelectionListener(clicked: SheetListener) {
        this.listener = clicked
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the bottom-sheet theme
        // to apply to it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectDataPaxSheetBinding.inflate(inflater, container, false)
        mItemBinding = DateSlotPaxItemBinding.inflate(inflater, null)
        // Deferred with post so sizing runs after the first layout pass. Before that pass the
        // measuredHeight values read in updateSheetHeight would still be zero.
        binding.root.post {
            updateSheetHeight()
        }
        // Observers use the fragment itself as lifecycle owner. Each LiveData therefore redelivers
        // its current value once the fragment becomes active, so lists and slots appear without a
        // fresh request.
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    // Sizes the sheet from its fixed parts plus three measured list items.
    private fun updateSheetHeight() {
        // The row layout counts three times, once per list, and a fixed 190 is passed through
        // AppUtils.scaleForDensity. For example, errorText 40, row 60, action 80, a scaled
        // constant of 500 and items measured at 300 give 40 + 180 + 80 + 500 + 300 = 1100 px.
        val layoutParams = binding.contentLayout.layoutParams
        layoutParams.height =
            binding.errorText.measuredHeight +
                    binding.rowLayout.measuredHeight * 3 +
                    binding.actionLayout.measuredHeight +
                    AppUtils.scaleForDensity(
                        190,
                        context
                    ) +
                    measureItemsHeight()
        binding.contentLayout.layoutParams = layoutParams
    }

    private fun setupObservers() {

        viewModel.paramModel
            .getSlotTimingResponse()
            .observe(
                this,
                ::handleSlotResponse
            )

        viewModel.paramModel
            .getDateList()
            .observe(
                this,
                ::handleDateList
            )

        viewModel.paramModel
            .getPaxList()
            .observe(
                this,
                ::handlePaxList
            )

        // divider acts as the confirm control and errorText as the close control.
        binding.divider.setOnClickListener(::onConfirmClick)
        binding.errorText.setOnClickListener(::onCloseClick)
    }

    private fun onConfirmClick(view: View) {
        if (selectedDate == null || selectedPax == null || selectedSlot == null) return
        // divider's selected flag acts as the enabled state. It is set true after a successful
        // slot response and false on error paths, so confirm is ignored while an error is shown.
        if (!binding.divider.isSelected) return
        viewModel.paramModel.setSelectedDate(selectedDate)
        // Only updates the time of an already existing selectedDate inside restaurantDetailModel.
        // If any link in the chain is null, the assignment is skipped.
        viewModel.restaurantDetailModel?.selectedData?.selectedDate?.time =
            selectedDate!!.time
        // guestNumber must be a decimal integer string here, or Integer.parseInt throws a
        // NumberFormatException.
        viewModel.restaurantDetailModel?.selectedData?.pax =
            Integer.parseInt(selectedPax!!.guestNumber)

        slotResponse?.let {
            listener?.onSlotConfirmed(
                selectedSlot,
                false,
                selectedDate,
                it
            )
        }
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onPaxSelected(data: PaxModel) {

        // The "more pax" entry never becomes selectedPax. The host handles that request instead,
        // and the previous pax choice stays in place.
        if (data.isMorePax) {
            listener?.onMorePaxRequested(
                data.guestNumber,
                selectedDate
            )
        } else {
            selectedPax = data
        }
    }

    override fun onDateSelected(data: DateModel) {
        selectedDate = data
        // Clears the stored slot so the next response's text match normally finds nothing and
        // falls back to that date's first slot.
        viewModel.paramModel
            .setSelectedSlot(null)
        loadSlotsForDate()
    }

    /**
     * Shared by date taps and the retry action. It notifies the host and swaps the pax group and
     * helper text for the loader, which stays until the next slot response. Nothing happens while
     * selectedDate is null.
     */
    private fun loadSlotsForDate() {
        selectedDate?.let { date ->
            listener?.onDateSelected(
                date
            )
            binding.loader.visibility =
                View.VISIBLE
            binding.paxGroup.visibility =
                View.INVISIBLE
            binding.helperText.visibility =
                View.INVISIBLE
        }
    }

    override fun onSlotSelected(slot: SlotModel) {
        selectedSlot = slot
        // Slots with waitlist inventory only trigger a notice. The slot is still selected and
        // stored either way.
        if (slot.waitlist_inventory > 0) {
            showWaitlistSnackBar()
        }
        viewModel.paramModel
            .setSelectedSlot(selectedSlot)
        // Rebuilds the guest-count options from the view model's min and max guests for the newly
        // chosen slot.
        viewModel.utils.populatePaxOptions(
            viewModel.paramModel.getMaxGuests(),
            viewModel.paramModel.getMinGuests(),
            selectedSlot,
            viewModel.paramModel
        )
    }

    /**
     * Builds a new adapter on every response and reveals the slot area that loadSlotsForDate hid.
     */
    private fun setupSlotRecycler(
        slotTimingModel: SlotTimingModel?,
        slots: ArrayList<SlotModel>,
        selectionIndex: Int
    ) {
        binding.loader.visibility =
            View.GONE
        binding.paxGroup.visibility =
            View.VISIBLE
        binding.helperText.visibility =
            View.VISIBLE
        binding.suggestionRecycler.visibility =
            View.VISIBLE
        binding.helperText.visibility =
            View.VISIBLE

        val adapter = DataPaxAdapter()
        val layoutManager =
            LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.suggestionRecycler.layoutManager =
            layoutManager

        // Removes the previous spacing decoration before adding a new one, so repeated loads do
        // not stack gaps between items.
        if (binding.suggestionRecycler.itemDecorationCount > 0) {
            binding.suggestionRecycler.removeItemDecorationAt(0)
            binding.suggestionRecycler.scrollToPosition(
                0
            )
        }

        val spacing = AppUtils.scaleForDensity(
            20,
            requireContext()
        )
        val spaceItemDecoration =
            SpacingItemDecoration(
                0,
                0,
                true,
                true,
                spacing,
                spacing
            )
        binding.suggestionRecycler.addItemDecoration(
            spaceItemDecoration
        )
        binding.suggestionRecycler.adapter =
            adapter

        adapter.setData(
            slotTimingModel,
            slots,
            null,
            null,
            this
        )

        // Scrolls the selected slot to an offset of 35% of the screen width from the left edge. On
        // a 1080 px wide screen the offset is 378 px.
        layoutManager.scrollToPositionWithOffset(
            selectionIndex,
            (AppUtils.getDisplayMetrics().widthPixels * 0.35).toInt()
        )
    }

    /**
     * Runs the button action chosen by errorAction. Codes without a branch here do nothing.
     */
    private fun handleErrorAction() {
        when (errorAction) {
            ACTION_CALL -> {
                // ACTION_DIAL opens the dialer with the concierge number filled in from
                // SharedPref; the call itself is not placed.
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.fromParts(
                        "tel",
                        SharedPref.getConciergeCall(),
                        null
                    )
                )
                startActivity(
                    intent
                )
                trackCallEvent(
                    errorMessage
                )
            }

            ACTION_NOTIFY -> {
                viewModel.api.notifyCustomer()
                // The title comes from the error response stored by showError. The message needs
                // restaurantDetailModel and its restaurant to be non-null, since the name is read
                // through !!.
                DialogUtils.showMessageDialog(
                    activity,
                    if (viewModel.paramModel.getErrorResponse() != null) viewModel.paramModel.getErrorResponse()
                        ?.heading else "Something went wrong",
                    String.format(
                        getString(
                            R.string.notify_restaurant_error_text
                        ),
                        viewModel.restaurantDetailModel?.restaurant!!.name
                    )
                )
            }

            STATE_RETRY -> {
                loadSlotsForDate()
            }
        }
    }

    private fun showWaitlistSnackBar() {
        // The snackbar is anchored to snackBarView and shown for the long duration.
        val snackbar = WalkInSnackbar.make(binding.snackBarView)
        snackbar.setDuration(
            BaseTransientBottomBar.LENGTH_LONG
        )
        snackbar.show()
    }

    private fun measureItemsHeight(): Int {
        // UNSPECIFIED specs let the detached item report its natural size. For example, an item
        // measuring 120 px gives 360 px for three rows.
        val widthSpec =
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        mItemBinding.paxLayout
            .measure(
                widthSpec,
                heightSpec
            )
        return mItemBinding
            .paxLayout
            .measuredHeight * 3
    }

    private fun setupDateRecycler(
        dateList: ArrayList<DateModel>,
        selected: Int
    ) {
        // The date list goes through setData's fourth argument. The third argument carries guest
        // counts and the first two carry slots.
        val adapter = DataPaxAdapter()
        val layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.paxRecycler.layoutManager =
            layoutManager

        if (binding.paxRecycler.itemDecorationCount > 0) {
            binding.paxRecycler.scrollToPosition(
                0
            )
        }

        val spacing = AppUtils.scaleForDensity(
            20,
            requireContext()
        )
        val spaceItemDecoration =
            SpacingItemDecoration(
                0,
                0,
                true,
                true,
                spacing,
                spacing
            )
        binding.paxRecycler.addItemDecoration(
            spaceItemDecoration
        )
        binding.paxRecycler.adapter =
            adapter

        adapter.setData(
            null,
            null,
            null,
            dateList,
            this
        )

        // Dates are offset by 45% of the screen width, so on a 1080 px screen the selected date
        // sits 486 px from the left.
        layoutManager.scrollToPositionWithOffset(
            selected,
            (AppUtils.getDisplayMetrics().widthPixels * 0.45).toInt()
        )
    }

    private fun setupPaxRecycler(
        list: ArrayList<PaxModel>,
        selected: Int
    ) {
        val layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.dataRecycler.layoutManager =
            layoutManager

        if (binding.dataRecycler.itemDecorationCount > 0) {
            // As with the slot list, the old decoration is dropped before a new one is added.
            binding.dataRecycler.removeItemDecorationAt(0)
            binding.dataRecycler.scrollToPosition(
                0
            )
        }

        val adapter = DataPaxAdapter()
        val spacing = AppUtils.scaleForDensity(
            20,
            requireContext()
        )
        val spaceItemDecoration =
            SpacingItemDecoration(
                0,
                0,
                true,
                true,
                spacing,
                spacing
            )
        binding.dataRecycler.adapter =
            adapter

        binding.dataRecycler.addItemDecoration(
            spaceItemDecoration
        )

        adapter.setData(
            null,
            null,
            list,
            null,
            this
        )

        layoutManager.scrollToPositionWithOffset(
            selected,
            (AppUtils.getDisplayMetrics().widthPixels * 0.35).toInt()
        )
    }

    private fun handleSlotError(errorResponse: EDErrorResponse) {

        // Matches the server action without regard to case, so "CALL" and "call" both select
        // ACTION_CALL. An unknown or null action leaves errorAction as it was, which is
        // STATE_RETRY unless an earlier error changed it.
        when (true) {

            "call".equals(
                errorResponse.action,
                true
            ) -> errorAction =
                ACTION_CALL

            "datechange".equals(
                errorResponse.action,
                true
            ) -> errorAction =
                ACTION_DATE_CHANGE

            "deeplink".equals(
                errorResponse.action,
                true
            ) -> errorAction =
                ACTION_DEEPLINK

            "deal".equals(
                errorResponse.action,
                true
            ) -> errorAction =
                ACTION_DEAL

            "notify".equals(
                errorResponse.action,
                true
            ) -> errorAction =
                ACTION_NOTIFY

            else -> {
            }

        }
        errorMessage = errorResponse.message
        showError(
            errorAction,
            errorResponse
        )
    }

    private fun showError(
        action: Int,
        errorResponse: EDErrorResponse
    ) {

        // Stored so the notify dialog in handleErrorAction can read its heading later.
        viewModel.paramModel.setErrorResponse(
            errorResponse
        )
        // Glide shows the info placeholder while the icon loads, and a generic image if loading
        // fails or no icon is given.
        Glide.with(
            requireContext()
        )
            .load(
                errorResponse.icon
            )
            .placeholder(
                R.drawable.info_gray_slot_error_img
            )
            .error(
                R.drawable.placeholder_for_img
            )
            .centerCrop()
            .into(binding.closeIcon)

        // An empty or null heading or message falls back to fixed English text.
        binding.seniorsLabel.text =
            if (StringUtils.isNullOrEmpty(
                    errorResponse.heading
                )
            ) "Error Occurred"
            else errorResponse.heading

        binding.infantsLabel.text =
            if (StringUtils.isNullOrEmpty(
                    errorResponse.message
                )
            ) "Something went wrong please try again later"
            else errorResponse.message

        binding.footerLayout.visibility =
            View.VISIBLE
        binding.loader.visibility =
            View.GONE
        binding.paxGroup.visibility =
            View.INVISIBLE

        binding.titleText.visibility =
            View.GONE

        // The secondary label is set only for call, notify and retry. For deeplink and deal it
        // keeps whatever text and icon it last had. Date change hides the whole footer instead.
        if (action == ACTION_CALL) {
            binding.childrenLabel.text =
                getString(R.string.call_text)
            binding.childrenLabel.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.call_icon,
                0,
                0
            )
        } else if (action == ACTION_NOTIFY) {
            binding.childrenLabel.text =
                getString(R.string.notify)
        } else if (action == STATE_RETRY) {
            binding.childrenLabel.visibility =
                View.VISIBLE
            binding.childrenLabel.text =
                getString(R.string.retry)
            binding.childrenLabel.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.retry_icon,
                0,
                0
            )
        } else if (action == ACTION_DATE_CHANGE) {
            binding.footerLayout.visibility =
                View.GONE
        }

        binding.helperText.visibility =
            View.VISIBLE
    }

    /**
     * Wraps plain fields in an EDErrorResponse with every other field null. The button action
     * comes from the action parameter, not from the response.
     */
    private fun showErrorMessage(
        action: Int,
        imageUrl: String?,
        heading: String?,
        message: String?
    ) {
        showError(
            action,
            EDErrorResponse(
                heading,
                message,
                null,
                null,
                imageUrl,
                null,
                null,
                null,
                null,
                null,
                null
            )
        )
    }

    private fun trackCallEvent(Notification: String?) {
        // Without restaurantDetailModel nothing is tracked. A null or empty Notification is left
        // out of the properties rather than sent as blank.
        if (viewModel.restaurantDetailModel == null) return
        val properties =
            HashMap<String, String?>()
        properties["Restaurant ID"] =
            viewModel.restaurantDetailModel?.restaurant?.code
        properties["Name"] =
            viewModel.restaurantDetailModel?.restaurant?.name
        if (!StringUtils.isNullOrEmpty(
                Notification
            )
        ) properties["Notification"] =
            Notification
        properties["Type"] =
            if (SharedPref.isPrime()) "Prime Concierge" else "Concierge"
        // The source string depends on whether the details page came from an other-deals listing.
        properties["Source"] =
            if (viewModel.restaurantDetailModel != null && viewModel.restaurantDetailModel!!.isOtherDealsListing) getString(
                R.string.source_restaurant_details1
            )
            else getString(
                R.string.source_restaurant_details
            )
        TrackingUtils
            .Builder()
            .setContext(
                activity
            )
            .track(
                getString(
                    R.string.event_call_btn_clicked
                ),
                properties
            )
    }

    /**
     * Tapping the footer runs the same action as tapping the title.
     */
    private fun onSecondaryActionClick(view: View) {
        handleErrorAction()
    }

    private fun handleSlotFailure(slotTimingResponse: SlotTimingResponse) {

        // Only unsuccessful responses change the panel. A generic error marked hideErrorMessage
        // just hides the pax group without showing the error panel.
        if (!slotTimingResponse.isSuccess) {
            if (slotTimingResponse.genericError != null) {
                if (slotTimingResponse.hideErrorMessage) {
                    binding.paxGroup.visibility =
                        View.INVISIBLE
                    binding.helperText.visibility =
                        View.VISIBLE
                } else {
                    handleSlotError(
                        slotTimingResponse.genericError
                    )
                }
            } else {
                // A failure with no generic error always becomes a retry. The panel shows fixed
                // text while the server's own message appears as a short toast.
                errorMessage =
                    "Oops, server didn't respond , try again"
                errorAction = STATE_RETRY
                showErrorMessage(
                    errorAction,
                    null,
                    "Something went wrong",
                    "Oops, server didn't respond , try again"
                )
                MessageUtils.showToastWithDuration(
                    activity,
                    slotTimingResponse.message,
                    Toast.LENGTH_SHORT
                )
            }
            if (!slotTimingResponse.hideErrorMessage) {
                binding.summaryLayout.visibility =
                    View.VISIBLE
                binding.helperText.visibility =
                    View.VISIBLE
            }
        }
        // The error buttons get their listeners here, each time a failure passes through this
        // method.
        binding.titleText.setOnClickListener(::onPrimaryActionClick)
        binding.footerLayout.setOnClickListener(::onSecondaryActionClick)
        binding.executePendingBindings()
    }

    private fun onPrimaryActionClick(view: View) {
        handleErrorAction()
    }

    private fun handlePaxList(list: ArrayList<PaxModel>) {
        var matched = false
        var selected = 0
        // Marks the entry whose guestNumber equals the stored pax count and never matches the
        // "more pax" entry. If several entries match, the last one decides the scroll position.
        for ((index, data) in list.withIndex()) {
            if (
                !data!!.isMorePax
                && viewModel.restaurantDetailModel?.selectedData
                    .let { it != null && it.pax == Integer.parseInt(data.guestNumber) }
            ) {
                data.isSelected = true
                selectedPax = data
                matched = true
                selected = index
            } else {
                data.isSelected = false
            }
        }
        if (!matched) {
            for ((index, data) in list.withIndex()) {
                if (
                    !data!!.isMorePax
                    && viewModel.restaurantDetailModel?.selectedData
                        .let { it != null && it.pax == Integer.parseInt(data.guestNumber) }
                ) {
                    data.isSelected = true
                    selectedPax = data
                    selected = index
                }
            }
        }
        // With no match, selected stays 0, so the list scrolls to its start with no entry marked
        // and selectedPax keeps its previous value.
        setupPaxRecycler(list, selected)
    }

    private fun handleDateList(list: ArrayList<DateModel>) {
        var matched = false
        var selected = 0
        for ((index, data) in list.withIndex()) {

            // Dates are matched against the view model's selected date, not against the
            // selectedDate field.
            if (viewModel.paramModel.getSelectedDate()
                    ?.date == data!!.date
            ) {
                matched = true
                // The host is told only when this entry was not already marked, so a repeated
                // delivery of the same list does not notify twice.
                if (
                    !data.isSelected
                ) {
                    listener?.onDateSelected(
                        data
                    )
                }
                data.isSelected = true
                selectedDate = data
                selected = index
            } else {
                data.isSelected = false
            }
            // Inventory entries are paired with dates by position. hasSlots is copied only when
            // the date at the same index agrees, so a shifted list leaves hasSlots unchanged.
            if (inventories.isNotEmpty() && index < inventories.size) {
                if (data.date == inventories[index].date) {
                    data.hasSlots = inventories[index].has_slots
                }
            }
        }
        if (!matched) {
            // Falls back to the first date, which assumes a non-empty list. It notifies the host
            // and shows the loader while slots for that date are awaited.
            list[0]!!.isSelected = true
            val data =
                list[0]
            selectedDate = data
            listener?.onDateSelected(
                data!!
            )
            binding.loader.visibility =
                View.VISIBLE
            binding.paxGroup.visibility =
                View.INVISIBLE
        }

        setupDateRecycler(
            list,
            selected
        )
    }

    /**
     * Has three outcomes: a successful response fills or errors the slot list, an unsuccessful
     * first response shows loading, and any later unsuccessful response shows the failure panel.
     */
    private fun handleSlotResponse(slotTimingResponse: SlotTimingResponse) {

        if (slotTimingResponse.isSuccess) {
            if (slotTimingResponse.slotTiming != null &&
                slotTimingResponse.slotTiming!!.show_date_time_pax
            ) {
                // A successful response with no slots but a show_error block is displayed as an
                // error. Confirm is disabled and the method returns before slotResponse is
                // replaced.
                if (
                    slotTimingResponse.slotTiming?.slot_timings.isNullOrEmpty()
                ) {
                    if (
                        slotTimingResponse.slotTiming
                            ?.additional_data
                            ?.show_error != null
                    ) {
                        binding.divider.isSelected = false
                        handleSlotError(
                            slotTimingResponse.slotTiming
                                ?.additional_data
                                ?.show_error!!
                        )
                        binding.summaryLayout.visibility =
                            View.VISIBLE
                        binding.executePendingBindings()

                        slotsLoaded = true
                        return
                    }
                }
            }
            // Every other successful response is kept for confirm and re-enables the confirm
            // control.
            slotResponse = slotTimingResponse
            binding.divider.isSelected = true
            binding.summaryLayout.visibility =
                View.GONE
            binding.footerLayout.visibility =
                View.GONE
            val slots =
                slotTimingResponse.slotTiming?.slot_timings
            val inventories =
                slotTimingResponse.inventoryList
            if (inventories != null && !inventories.isEmpty()) {
                // Inventory entries replace the previous ones. handleDateList reads them by
                // index.
                this.inventories.clear()
                this.inventories.addAll(
                    inventories
                )
            }
            var selected = 0
            var matched = false
            if (slots != null) {
                for ((index, data) in slots.withIndex()) {
                    // Slots are matched by display text against the view model's selected slot. A
                    // match restores the slot and refreshes the guest options for it.
                    if (
                        data.text == viewModel.paramModel
                            .getSelectedSlot()?.text
                    ) {
                        selectedSlot = data
                        selectedSlot?.is_selected = true
                        viewModel.utils.populatePaxOptions(
                            viewModel.paramModel.getMaxGuests(),
                            viewModel.paramModel.getMinGuests(),
                            selectedSlot,
                            viewModel.paramModel
                        )
                        selected = index
                        matched = true
                    } else {
                        data.is_selected = false
                    }
                }
            }
            // With no text match, the first slot becomes the selection and is pushed to the view
            // model, so confirm has a slot after a successful load that lists any.
            if (!matched) {
                slots?.firstOrNull()?.is_selected = true
                selectedSlot = slots?.firstOrNull()
                viewModel.utils.populatePaxOptions(
                    viewModel.paramModel.getMaxGuests(),
                    viewModel.paramModel.getMinGuests(),
                    selectedSlot,
                    viewModel.paramModel
                )
            }

            // With null slot timings the slot list is not rebuilt and selectedSlot ends up null,
            // so confirm stays ignored.
            if (slots != null) {
                setupSlotRecycler(
                    slotTimingResponse.slotTiming,
                    slots,
                    selected
                )
            }
        } else if (!slotsLoaded) {
            // An unsuccessful response before anything has loaded is treated as a request in
            // progress and signalled to the host.
            listener?.onLoadingStarted()
            binding.loader.visibility =
                View.VISIBLE
            binding.paxGroup.visibility =
                View.INVISIBLE
            binding.helperText.visibility =
                View.INVISIBLE
        } else {
            // Later failures disable confirm and drop the chosen slot, so a stale slot cannot be
            // confirmed.
            binding.divider.isSelected = false
            handleSlotFailure(
                slotTimingResponse
            )
            selectedSlot =
                null
        }
        // Set on every path except the show_error return, which sets it itself before leaving.
        slotsLoaded = true
    }
}
