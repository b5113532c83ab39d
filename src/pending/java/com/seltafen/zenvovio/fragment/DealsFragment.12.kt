/*
 * Shows a restaurant's deals and lets the user pick date, pax and a slot, acting as both click
 * listener and LiveData observer for its own views. Behaviour splits on the host: under
 * GenericActivity the view model is initialized from arguments and the activity's booking bar and
 * header are wired, while under BookingDetailActivity the fragment shows its own footer, sets up
 * slots and observes booking details. Date, pax and slot changes arrive through SelectDataPaxSheet
 * callbacks, which refresh views, fetch slots and log. refreshViews decides footer text, deal
 * loading and booking-bar state from the restaurant's reservation status and offer type.
 */
package com.seltafen.zenvovio.fragment

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.bottomdialogs.SelectDataPaxSheet
import com.seltafen.zenvovio.model.DateModel
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.model.SlotModel
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TextUtils
import com.seltafen.zenvovio.util.ToastMaker
import com.renlato.R
import com.renlato.databinding.DealsFragmentBinding
import java.util.Calendar

class DealsFragment : BaseFragment(), Observer<Any?>, View.OnClickListener {

    //Contains all the views
    private lateinit var mBinding: DealsFragmentBinding

    /**
     * At most one of bookingActivity and genericActivity is set in onCreate, and later branches
     * test which one is non-null to choose the host-specific path.
     */
    private var bookingActivity: BookingDetailActivity? = null
    private var genericActivity: GenericActivity? = null
    /**
     * Stays null in the booking-activity path and when the view model has no detailModel, which
     * makes refreshViews return early.
     */
    private var restaurant: RestaurantData? = null

    /**
     * Codes compared against action in onClick to decide what the error action button does.
     */
    private val RETRY_TYPE = 0
    private val CALL_TYPE = 4
    private val NOTIFY_TYPE = 1
    private val ACTION_TYPE_ONE = 2
    private val ACTION_TYPE_TWO = 3
    private val clickListener: View.OnClickListener? = null
    /**
     * Starts at 0, the same value as RETRY_TYPE, so a click before action is changed reloads the
     * deals.
     */
    private var action = 0
    private var errorMessage: String? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any host other than these two leaves both references null, yet still runs the view-model
        // initialization below because bookingActivity is null.
        if (activity is GenericActivity) {
            genericActivity = activity as GenericActivity
        } else if (activity is BookingDetailActivity) {
            bookingActivity = activity as BookingDetailActivity?
        }
        if (bookingActivity == null) {
            viewModel.initialize(arguments)
            viewModel.state.finishScreen.observe(this) {
                if (it!!) {
                    requireActivity().finish()
                    ToastMaker.showToast(activity, "Something went wrong, Please try again ")
                }
            }
            // Leaving early keeps restaurant null; refreshViews then only binds the book button
            // and returns.
            if (viewModel.detailModel == null) return
            restaurant = viewModel.detailModel?.restaurant
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.deals_fragment, container, false)
        mBinding.setClickListener(this)
        // Bar views are hidden only for a top-level fragment in GenericActivity, so a nested
        // instance leaves the host's bar untouched.
        if (parentFragment == null && activity is GenericActivity) {
            genericActivity?.activityBinding()?.bookingBar?.infoView?.visibility = View.GONE
            genericActivity?.activityBinding()?.bookingBar?.notBookableView?.visibility = View.GONE
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The booking-activity path uses this fragment's own footer and overlay instead of the
        // host's booking bar.
        if (bookingActivity != null)
        {
            mBinding.setShowFooter(true)
            mBinding.overlayView.setOnClickListener {
                onOverlayClick(it)
            }
            setViewStates(false,false,true)
            setupBookingSlots()

            // initBooking reads the arguments before the observer is added, and observing with
            // viewLifecycleOwner drops the observer when the view is destroyed.
            viewModel.initBooking(arguments)
            if (arguments != null) {
                viewModel.api.getBookingDetails()?.observe(viewLifecycleOwner, this)
            }
        } else {
            genericActivity?.apply {
                this.activityBinding()?.apply {
                    headerAction?.setOnClickListener {
                        onHeaderActionClick(it)
                    }
                }
            }
        }
        mBinding.setIsLoading(false)
        mBinding.actionButton.setOnClickListener(this)
        // The click is posted so it runs from the book button's message queue after the current
        // callback finishes; with no GenericActivity nothing happens.
        viewModel.state.proceedClick.observe(viewLifecycleOwner) {
            genericActivity?.activityBinding()?.bookingBar?.let { bar ->
                bar.bookButton.post { bar.bookButton.performClick() }
            }
        }
    }

    fun showPaxConfirmation(pax: String, dateModel: DateModel?) {
        DialogUtils.showPaxDialog(
            activity, pax,
            DialogInterface.OnClickListener { dialog, which ->
                onPaxConfirmed(dateModel, pax, dialog, which)
            })
        // Logging happens when the dialog is shown, not when the user confirms it.
        logPaxSelected(pax)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.datePaxBgView -> {
                // Disabling the view for 1500 ms keeps repeated taps from opening several sheets
                // at once.
                view.isEnabled = false
                view.postDelayed({ this@DealsFragment.enableView(view) }, 1500)
                val bottomSheetDialogFragment = SelectDataPaxSheet.newInstance(
                    null
                )
                bottomSheetDialogFragment.show(childFragmentManager, null)
                // The listener is attached after show(), so the sheet's callbacks reach this
                // fragment only from then on.
                bottomSheetDialogFragment.setSelectionListener(object : SelectDataPaxSheet.SelectionListener {
                    override fun onDismissed() {
                        this@DealsFragment.updateDatePaxView()
                        // A selected date already in the past is moved forward by
                        // updateSelectedDate before slots are refreshed.
                        if (this@DealsFragment.viewModel.detailModel?.selectedData?.selectedDate?.before(Calendar.getInstance()) == true) {
                            this@DealsFragment.viewModel.detailModel?.updateSelectedDate()
                        }
                        this@DealsFragment.refreshSlots()
                    }

                    override fun onPaxSelected(pax: String, model: DateModel?) {
                        this@DealsFragment.showPaxConfirmation(pax, model)
                        bottomSheetDialogFragment.dismiss()
                        // The pax reported comes from the model's selectedData, not from the pax
                        // string passed into this callback.
                        this@DealsFragment.viewModel.detailModel?.selectedData?.let {
                            this@DealsFragment.onDatePaxChanged(
                                this@DealsFragment.viewModel.detailModel?.selectedData?.selectedDate?.time,
                                it.pax
                            )
                        }
                    }

                    override fun onDateSelected(data: DateModel) {
                        val date = Calendar.getInstance()
                        date.time = data.time
                        // If the valid meal period is already past, updateSelectedDate2 supplies
                        // the replacement; a null result at either step skips the slot request.
                        var calendar = viewModel.detailModel?.calculateValidMealPeriod(date)
                        if (calendar != null) {
                            if (calendar.before(Calendar.getInstance())) {
                                calendar = viewModel.detailModel?.updateSelectedDate2()
                            }
                        }
                        if (calendar != null) {
                            // The "other_deal" argument takes priority: a BookingDetailActivity
                            // host with that key still sends "rdv_deal_screen"; only without it
                            // does the host choose between "modify_booking_slot_screen" and
                            // "rdv_main".
                            val slotType = if (this@DealsFragment.arguments != null
                                && this@DealsFragment.arguments!!
                                    .containsKey("other_deal")
                            ) {
                                "rdv_deal_screen"
                            } else if (this@DealsFragment.bookingActivity != null) {
                                "modify_booking_slot_screen"
                            } else {
                                "rdv_main"
                            }
                            // Slots are observed with the fragment itself as lifecycle owner, so
                            // the observer lives as long as the fragment rather than its view.
                            viewModel.api.getSlots(
                                this@DealsFragment.formatDate(
                                    calendar.time
                                ), this@DealsFragment.restaurant?.code, viewModel.detailModel?.offerType,
                                this@DealsFragment.formatTime(
                                    calendar.time
                                ), true, slotType
                            )?.observe(this@DealsFragment, this@DealsFragment)
                        }

                        // Runs even when no calendar was found and no slots were requested.
                        viewModel.detailModel?.selectedData?.let {
                            this@DealsFragment.onDatePaxChanged(
                                data.time,
                                it.pax
                            )
                        }
                    }


                    override fun onSlotSelected(
                        model: SlotModel?,
                        shouldUpdateCategoryShown: Boolean,
                        cuisineItem: DateModel?
                    ) {
                        // The slot is selected before updateSelectedSlot and onSlotChanged, so
                        // both see the new choice.
                        this@DealsFragment.setViewStates(false, false, true)
                        this@DealsFragment.selectSlot(model, shouldUpdateCategoryShown)
                        this@DealsFragment.updateSelectedSlot()
                        this@DealsFragment.onSlotChanged(model)
                    }
                })

                logDatePaxClick()
            }
            // Both the button and its error container dispatch on the current action code.
            R.id.actionBtn, R.id.slotActionErrorContainer -> {
                if (action == CALL_TYPE) {
                    // The "tel" scheme with ACTION_DIAL opens the dialer with the support number
                    // filled in, without placing the call.
                    val uri = Uri.fromParts("tel", SharedPref.getSupportNumber(), null)
                    startActivity(Intent(Intent.ACTION_DIAL, uri))
                    this.logCallClick(errorMessage)
                } else if (action == NOTIFY_TYPE) {
                    viewModel.api.notifyRestaurant()
                    // The dialog heading falls back to "Something went wrong" when there is no
                    // error response, and the restaurant name fills the format placeholder of
                    // notify_restaurant_error_text.
                    val heading = if (viewModel.state.errorResponse != null) {
                        viewModel.state.errorResponse?.heading
                    } else {
                        "Something went wrong"
                    }
                    val string = getString(R.string.notify_restaurant_error_text)
                    DialogUtils.showNotifyDialog(
                        activity, heading, String.format(
                            string, restaurant?.name
                        )
                    )
                    return
                } else if (action == RETRY_TYPE) {
                    this.loadDeals()
                } else if (action == ACTION_TYPE_ONE) {
                    // The URL is opened only when the error response carries a non-empty
                    // actionUrl; otherwise the click does nothing.
                    if (viewModel.state.errorResponse != null && TextUtils.isNotEmpty(
                            viewModel.state.errorResponse?.actionUrl
                        )
                    ) {
                        val url = viewModel.state.errorResponse?.actionUrl
                        val uri = Uri.parse(url)
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                    return
                } else if (action == ACTION_TYPE_TWO) {
                    if (viewModel.state.errorResponse != null && viewModel.state.errorResponse
                            ?.otherDealModel != null
                    ) {
                        // Destructuring follows the component order of otherDealModel, and the
                        // underscores skip the third, seventh and eighth components.
                        val (icon, title, _, bookableDays,
                            freezeTime, code, _, _, allowedPax) =
                            viewModel.state.errorResponse?.otherDealModel!!
                        // The bundle carries the current selection and the alternative deal's
                        // details into a new DEAL_FRAGMENT; Pax is added only when selectedData
                        // exists.
                        val bundle = Bundle()
                        bundle.putBundle("bundle", viewModel.detailModel?.bundle)
                        bundle.putSerializable("restaurant", restaurant)
                        bundle.putString("deal_code", code)
                        bundle.putString("deals_icon", icon)
                        bundle.putString("deals_title", title)
                        bundle.putString("deals_freeze_time", freezeTime)
                        bundle.putInt("deals_bookable_period", bookableDays)
                        bundle.putSerializable("allowed_pax", allowedPax)
                        bundle.putSerializable(
                            "calendar",
                            viewModel.detailModel?.selectedData?.selectedDate
                        )
                        viewModel.detailModel?.selectedData?.let {
                            bundle.putInt("Pax", it.pax)
                        }
                        openFragment(
                            bundle,
                            GenericActivity.AttachFragment.DEAL_FRAGMENT
                        )
                    }
                }
            }
        }
    }


    override fun refreshViews() {
        // With no detailModel nothing is refreshed, including click listeners.
        viewModel.detailModel ?: return
        restaurant ?: run {
            if (bookingActivity != null) {
                mBinding.bookButton.setOnClickListener { onBookClick(it) }
            }
            return
        }
        // The footer shows only when reservations are open and an offer type is set; for example,
        // reservation_status true with an empty offerType hides it.
        mBinding.setShowFooter(
            restaurant!!.reservation_status && !TextUtils.isEmpty(
                viewModel.detailModel?.offerType
            )
        )
        resetFooter()
        // With a restaurant that is bookable but has no offer type, neither inner branch runs its
        // messages, and only updateBookingState and updateSlots are called.
        if (restaurant != null && restaurant!!.reservation_status && !TextUtils.isEmpty(viewModel.detailModel?.offerType)) {
            setFooterMessage("Select a deal to continue")
            loadDeals()
            refreshDeals()
            setBookingDisabled(false)
        } else {
            if (restaurant != null && !restaurant!!.reservation_status) {
                showNotBookable(true)
                var notBookableText = viewModel.state.errorResponse?.notBookableText
                // A null or empty not-bookable text becomes "", so the footer message is always
                // set in this branch.
                if (TextUtils.isEmpty(notBookableText)) {
                    notBookableText = ""
                }
                if (notBookableText != null) {
                    setFooterMessage(notBookableText)
                }
                genericActivity?.activityBinding()?.bookingBar?.notBookableView?.visibility = View.VISIBLE
                genericActivity?.activityBinding()?.bookingBar?.bookingView?.visibility = View.GONE
                setBookingDisabled(true)
            }
            updateBookingState()
            updateSlots()
        }
        val listener = View.OnClickListener {
            onBookClick(it)
        }
        // A GenericActivity host takes the listener on its booking bar; only a
        // BookingDetailActivity host uses this fragment's own book button.
        if (genericActivity != null) {
            genericActivity?.activityBinding()?.bookingBar?.apply {
                bookButton.setOnClickListener(listener)
                dateView.setOnClickListener(clickListener)
                paxView.setOnClickListener(clickListener)
                bookLabel.setOnClickListener(listener)
            }
        } else if (bookingActivity != null) {
            mBinding.bookButton.setOnClickListener(listener)
        }
    }


    override fun resetViews() {

    }

    companion object Factory {
        /**
         * The bundle becomes the fragment's arguments, which onCreate, onViewCreated and onClick
         * read later.
         */
        fun newInstance(bundle: Bundle?): DealsFragment {
            val dealsFragment = DealsFragment()
            dealsFragment.arguments = bundle
            return dealsFragment
        }
    }
}
