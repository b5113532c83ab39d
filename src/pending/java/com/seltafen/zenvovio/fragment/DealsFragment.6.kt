/*
 * Displays a date strip and a deal list for a restaurant detail screen, and reads and writes its
 * state through a view model shared with the host activity. populateDates builds up to 31 labelled
 * days starting at the earliest bookable date, marks the one matching the stored selection and
 * publishes the list through the repository. showDeals switches the host activity's deal panels
 * between voucher and pay layouts, resets any earlier deal selection and fills the list.
 * showErrorState turns the repository's error response, or a fixed fallback message, into a typed
 * error state.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.text.format.Time
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.o
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.DealsAdapter
import com.seltafen.zenvovio.bottomdialogs.CouponsCartBottomSheet
import com.seltafen.zenvovio.model.DateModel
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.util.TextUtils
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import com.bumptech.glide.Glide
import com.renlato.databinding.FragmentDealsBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.ceil

class DealsFragment : BaseFragment(), View.OnClickListener,
    o {

    /**
     * Scoped to the host activity, so the selected date, cart deals and error response seen here
     * are the same instances the activity and its other fragments use.
     */
    private val viewModel: NewRestaurantDetailViewModel by activityViewModels()

    private lateinit var mBinding: FragmentDealsBinding
    /**
     * Every use goes through safe calls, so while this is null the host panel updates in showDeals
     * do nothing.
     */
    private var activity: GenericActivity? = null
    private lateinit var clickListener: View.OnClickListener
    private var restaurant: RestaurantData? = null
    /**
     * -1 means no deal is picked; showDeals puts it back to -1 each time a new list arrives.
     */
    private var selectedIndex: Int? =-1
    private var adapter: DealsAdapter?=null

    // Error-state types passed on to showErrorState.
    private val RETRY_TYPE = 101

    /**
     * Despite its name, this is the error-state type chosen for a "call" action.
     */
    private val pageSize = 102

    private val NOTIFY_TYPE = 103

    private val HIDE_ICON_TYPE = 104

    /**
     * Error-state type chosen for the "No Action" action.
     */
    private val actionNoAction = 105

    private val ACTION_TYPE_ONE = 106

    private val ACTION_TYPE_TWO = 107

    /**
     * Set to HIDE_ICON_TYPE only when a "datechange" error is shown; no other branch changes it,
     * so it starts at 0 and keeps any earlier value.
     */
    private var action: Int = 0

    // Builds the 31-day date list, starting at the restaurant's earliest bookable date.
    private fun populateDates() {
        // With no minimum date the strip starts at the current moment.
        val minDateTime: Calendar? = viewModel.getRestaurantDetail()?.minDateTime
        val calendar = Calendar.getInstance()
        val datesList = ArrayList<DateModel>()
        if (minDateTime != null)
            calendar.time = minDateTime.time

        // Each pass formats the current calendar day and then moves it forward one day, so entries
        // are consecutive and the list holds at most 31 of them.
        for (m in 0 until 31) {
            when (m) {
                0 -> {
                    val testCalendar = Calendar.getInstance()

                    // The first entry is labelled "Today" only when the start day is the current
                    // day.
                    if (DateTextFormatter.getDaysBetween(
                            Time(),
                            calendar.timeInMillis,
                            testCalendar.timeInMillis
                        ) == 0
                    ) {
                        val sdf =
                            SimpleDateFormat("'Today'\ndd MMM", Locale.US).format(
                                calendar.getTime()
                            )

                        val f = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime())
                        val dateModel = DateModel(
                            sdf, f,
                            calendar.getTime(), false
                        )
                        // Matching compares the yyyy-MM-dd form with the stored formattedDate, so
                        // the time of day does not matter; because the days are distinct, at most
                        // one entry matches and becomes the repository's selected date.
                        if (dateModel.date == viewModel.getRestaurantDetail()?.selectedData?.formattedDate) {
                            dateModel.isSelected = true
                            viewModel.getRepository().setSelectedDate(dateModel)
                        }
                        datesList.add(dateModel)

                    } else {
                        // When the start day is not today, this counts the days from now to the
                        // minimum date.
                        val min = minDateTime?.timeInMillis?.let {
                            DateTextFormatter.getDaysBetween(
                                Time(),
                                Calendar.getInstance().timeInMillis, it
                            )
                        }

                        // A start day later than today gets a weekday label; a count of zero or
                        // less drops the first entry, leaving 30 dates.
                        if (min!! > 0) {
                            val sdf =
                                SimpleDateFormat("EEEE\n dd MMM", Locale.US).format(
                                    calendar.getTime()
                                )

                            val f = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime())
                            val dateModel = DateModel(
                                sdf, f,
                                calendar.getTime(), false
                            )
                            if (dateModel.date == viewModel.getRestaurantDetail()?.selectedData?.formattedDate) {
                                dateModel.isSelected = true
                                viewModel.getRepository().setSelectedDate(dateModel)
                            }
                            datesList.add(dateModel)
                        }
                    }
                }
                1 -> {
                    val testCalendar = Calendar.getInstance()
                    // testCalendar is one day after now, so the second entry reads "Tomorrow" only
                    // when it falls on that day.
                    testCalendar.add(Calendar.DAY_OF_YEAR, 1)

                    if (DateTextFormatter.getDaysBetween(
                            Time(),
                            testCalendar.timeInMillis,
                            calendar.timeInMillis
                        ) == 0
                    ) {
                        val sdf =
                            SimpleDateFormat("'Tomorrow'\ndd MMM", Locale.US)
                                .format(calendar.getTime())

                        val f = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime())
                        val dateModel = DateModel(
                            sdf, f,
                            calendar.getTime()
                        )
                        if (dateModel.date == viewModel.getRestaurantDetail()?.selectedData?.formattedDate) {
                            dateModel.isSelected = true
                            viewModel.getRepository().setSelectedDate(dateModel)
                        }
                        datesList.add(dateModel)
                    } else {
                        val sdf =
                            SimpleDateFormat("EEEE\n dd MMM", Locale.US).format(
                                calendar.getTime()
                            )

                        val f = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime())
                        val dateModel = DateModel(
                            sdf, f,
                            calendar.getTime(), false
                        )
                        if (dateModel.date == viewModel.getRestaurantDetail()?.selectedData?.formattedDate) {
                            dateModel.isSelected = true
                            viewModel.getRepository().setSelectedDate(dateModel)
                        }
                        datesList.add(dateModel)
                    }
                }

                else -> {
                    // From the third entry on, every date gets the weekday-and-date label with no
                    // special wording.
                    val sdf =
                        SimpleDateFormat("EEEE\n dd MMM", Locale.US).format(calendar.getTime())

                    val f = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime())
                    val dateModel = DateModel(
                        sdf, f,
                        calendar.getTime(), false
                    )
                    if (dateModel.date == viewModel.getRestaurantDetail()?.selectedData?.formattedDate) {
                        dateModel.isSelected = true
                        viewModel.getRepository().setSelectedDate(dateModel)
                    }
                    datesList.add(dateModel)
                }
            }

            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        // The list is handed over in one call, after any selected date has already been set during
        // the loop.
        viewModel.getRepository().getDateList().n(datesList)
    }

    /**
     * Expects at least one deal, since every layout decision reads only deals[0].
     */
    private fun showDeals(deals: ArrayList<NewDealInfo>) {
        updateBookingSummary()

        // A "voucher" layout hides the pay panel and shows the voucher panel; its cart button
        // opens the coupon sheet, with the restaurant currency, only when the cart already holds
        // deals.
        if (deals[0].restaurant_offer?.layout_type == "voucher") {
            setActionsVisible(true)
            activity?.getBinding()?.dealsSection?.payEazyLayout?.visibility = View.GONE
            activity?.getBinding()?.dealsSection?.voucherLayout?.visibility = View.VISIBLE
            setDetailsVisible(false)
            activity?.getBinding()?.dealsSection?.cartButton?.setOnClickListener {
                if (viewModel.getRepository().getCartDeals().isNotEmpty()) {
                    val listener = CouponsCartListener(this)
                    CouponsCartBottomSheet.newInstance(Bundle().apply {
                        putString("currency", viewModel.getRestaurantDetail()?.restaurant?.currency)
                    }).apply {
                        setListener(listener)
                        show(this@DealsFragment.childFragmentManager, null)
                    }
                }
            }
        }

        // The deal type is stored before the early return below, so it is saved even when no date
        // or slot is selected.
        viewModel.getRestaurantDetail()?.setDealType(deals[0].restaurant_offer?.deal_type)
        if (viewModel.getRestaurantDetail()?.selectedData == null)
            return
        // Clearing the chosen deal and index keeps an earlier selection from pointing into the new
        // list.
        viewModel.getRestaurantDetail()?.selectedData?.selectedDealNew = null
        selectedIndex = -1
        adapter?.setDeals(deals)
        mBinding.dealsRV.layoutManager?.E1(0)
        populateDealsList(mBinding.dealsRV, deals)
        // The "steps to avail" image and title are shown together, or both hidden when the image
        // is empty.
        if (TextUtils.isNotEmpty(deals[0].steps_to_avail?.image)) {
            mBinding.stepsImage.visibility = View.VISIBLE
            Glide.with(requireContext()).load(deals[0].steps_to_avail?.image).j().into(mBinding.stepsImage)
            mBinding.stepsTitle.visibility = View.VISIBLE
            mBinding.stepsTitle.text = deals[0].steps_to_avail?.title
        } else {
            mBinding.stepsImage.visibility = View.GONE
            mBinding.stepsTitle.visibility = View.GONE
        }

        // A pay deal shows the pay panel and hides the voucher panel, reversing the voucher case
        // above.
        if (deals[0].is_payeazy_deal) {
            activity?.getBinding()?.dealsSection?.payEazyLayout?.visibility = View.VISIBLE
            activity?.getBinding()?.dealsSection?.voucherLayout?.visibility = View.GONE
            setActionsVisible(true)

            // With no restaurant offer but a payment action URL, the payment action event is
            // raised and fetchDeals is queued with post, so it runs after the current message
            // finishes instead of inside this call.
            if (deals[0].restaurant_offer == null && TextUtils.isNotEmpty(deals[0].payment_offer?.cta_action?.action_url)) {
                viewModel.getRepository().getPaymentActionEvent().n(true)
                mBinding.dealsRV.post { fetchDeals() }
            }
            setDealsLayoutManager()
        }
    }

    private fun showErrorState() {

        // Stays RETRY_TYPE when there is no error response or its action matches none of the known
        // strings.
        var dealsType = RETRY_TYPE

        if (viewModel.getRepository().getErrorResponse() != null) {

            mBinding.errorLayout.errorIcon.loadImage(viewModel.getRepository().getErrorResponse()?.icon, false)
            mBinding.errorLayout.errorHeading.text = viewModel.getRepository().getErrorResponse()?.heading
            mBinding.errorLayout.errorMessage.text = viewModel.getRepository().getErrorResponse()?.message
            // Maps the error's action to the error-state type.
            if ("call".equals(viewModel.getRepository().getErrorResponse()?.action, true) == true) {
                // Comparisons ignore case, so "CALL" or "Call" also pick this type; a null action
                // leaves the type unchanged.
                dealsType = pageSize
            } else if ("datechange".equals(viewModel.getRepository().getErrorResponse()?.action, true) == true) {
                dealsType = HIDE_ICON_TYPE
                action = HIDE_ICON_TYPE
            } else if ("Notify".equals(viewModel.getRepository().getErrorResponse()?.action, true) == true) {
                dealsType = NOTIFY_TYPE
            } else if ("No Action".equals(viewModel.getRepository().getErrorResponse()?.action, true) == true) {
                dealsType = actionNoAction
            } else if ("deeplink".equals(viewModel.getRepository().getErrorResponse()?.action, true) == true) {
                dealsType = ACTION_TYPE_ONE
            } else if ("deal".equals(viewModel.getRepository().getErrorResponse()?.action, true) == true) {
                dealsType = ACTION_TYPE_TWO
            }

            // The repository's error fields are passed through as they are; any of them may be
            // null.
            showErrorState(
                dealsType,
                viewModel.getRepository().getErrorResponse()?.icon,
                viewModel.getRepository().getErrorResponse()?.heading,
                viewModel.getRepository().getErrorResponse()?.message,
                viewModel.getRepository().getErrorResponse()?.actionButtonText,
                viewModel.getRepository().getErrorResponse()?.actionUrl,
                viewModel.getRepository().getErrorResponse()?.otherDealModel
            )

        } else {
            // Without an error response a fixed "Stay Tuned" message is shown with the retry type
            // and no button, link or other-deal model.
            showErrorState(
                dealsType,
                "",
                "Stay Tuned",
                "Want us to notify you once it will be bookable with us?",
                null,
                null,
                null
            )
        }
    }

    /**
     * Rounds a / b up to a whole number, for example 5.0 and 2 give ceil(2.5) = 3.0; a null on
     * either side gives 1.0, and a zero divisor yields an infinite or NaN result from the Double
     * division.
     */
    private fun ceilDivide(a: Double?, b: Int?): Double {
        return if (a != null && b != null)
            ceil(a / b)
        else
            1.0
    }

    companion object Factory {
        /**
         * The bundle, which may be null, becomes the fragment's arguments unchanged.
         */
        fun newInstance(bundle: Bundle?): DealsFragment {
            return DealsFragment().apply {
                arguments = bundle
            }
        }
    }

}
