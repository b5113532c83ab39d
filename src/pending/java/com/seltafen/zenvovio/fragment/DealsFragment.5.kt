/*
 * Shows deals for one restaurant on the selected date and guest count, using the view model's
 * detail and param models. loadDeals resets the slot, the book button and the views, then requests
 * deals through the detail API and observes the returned LiveData with this fragment as the
 * observer. showError fills the error views, and an integer action type decides which action or
 * server-supplied button appears. The tracking helpers build event maps from the same models and
 * the restaurant field, while the banner, dialog and visibility helpers only touch the bound
 * views.
 */
package com.seltafen.zenvovio.fragment

import android.content.Context
import android.os.Bundle
import android.text.format.Time
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.model.SlotModel
import com.seltafen.zenvovio.response.EDErrorResponse
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TextUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.FragmentDealsBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.webengage.sdk.android.WebEngage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * loadDeals passes this instance as both the lifecycle owner and the Observer of the fetched
 * deals, so deal results come back through this class's Observer implementation.
 */
class DealsFragment : BaseFragment(), Observer<Any?>, View.OnClickListener {

    // Error action types, assigned when the fragment is constructed
    private val RETRY_TYPE: Int = 101
    private val NOTIFY_TYPE: Int = 103
    private val HIDE_ICON_TYPE: Int = 104
    private val ACTION_TYPE_ONE: Int = 106
    private val ACTION_TYPE_TWO: Int = 107

    /**
     * Every view helper here reads this binding, so none of them may run before it is assigned;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentDealsBinding

    private var genericActivity: GenericActivity? = null
    /**
     * When this is null, loadDeals reports the "rdv_main" screen name, unless the arguments hold
     * "other_deal".
     */
    private var bookingActivity: BookingDetailActivity? = null
    /**
     * Declared apart from the other action types but checked first in showError, where it shows
     * the call text with the call icon above it.
     */
    private val CALL_TYPE: Int = 102

    /**
     * Supplies the name, code and id for tracking and the code for fetchDeals; while it is null
     * those entries are sent as null.
     */
    private var restaurant: RestaurantData? = null

    /**
     * The response is stored on the param model before any view changes. actionButton is hidden
     * first, so it only shows for types 106 and 107 with non-empty button text. For example, 107
     * with button text "Book" hides the action layout and shows a button labelled "Book". An
     * unmatched type leaves the action layout visible with whatever text it already had.
     */
    private fun showError(actionType: Int, response: EDErrorResponse) {
        viewModel.getParamModel().setErrorResponse(response)
        val drawable = Glide.with(requireContext()).load(response.icon)
            .l(R.drawable.information).e0(R.drawable.placeholder_for_img).j()
        drawable.into(mBinding.errorIcon)
        // Built-in fallback texts are used whenever TextUtils reports the server heading or
        // message as empty.
        mBinding.errorHeading.text = if (TextUtils.isEmpty(response.heading)) {
            "Error Occurred"
        } else {
            response.heading
        }
        mBinding.errorMessage.text = if (TextUtils.isEmpty(response.message)) {
            "Something went wrong please try again later"
        } else {
            response.message
        }
        mBinding.errorActionLayout.visibility = View.VISIBLE
        mBinding.actionButton.visibility = View.GONE
        if (actionType == CALL_TYPE) {
            mBinding.errorActionText.text = getString(R.string.call_text)
            // The icon goes in the top slot, so it sits above the action text. The NOTIFY branch
            // sets no drawable and keeps any icon an earlier call set.
            mBinding.errorActionText.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.call_icon, 0, 0
            )
        } else if (actionType == NOTIFY_TYPE) {
            mBinding.errorActionText.text = getString(R.string.notify)
        } else if (actionType == RETRY_TYPE) {
            mBinding.errorActionText.text = getString(R.string.retry)
            mBinding.errorActionText.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.retry_icon, 0, 0
            )
        } else if (actionType == HIDE_ICON_TYPE) {
            mBinding.errorActionLayout.visibility = View.GONE
        } else if (actionType == ACTION_TYPE_TWO || actionType == ACTION_TYPE_ONE) {
            mBinding.errorActionLayout.visibility = View.GONE
            if (TextUtils.isNotEmpty(response.actionButtonText)) {
                mBinding.actionButton.text = response.actionButtonText
                mBinding.actionButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only whether date is null decides which event is sent. The logged Date and Day values are
     * read from the detail model's selected date, not from the date argument.
     */
    private fun trackSelection(date: Date?, pax: Int) {
        val event: HashMap<String, Any?> = HashMap()
        val resDetailModel = viewModel.getDetailModel()
        // Falls back to the plain source string when the detail model is null or is not an
        // other-deals listing.
        event["Source"] =
            if (resDetailModel != null && resDetailModel.isOtherDealsListing()) getString(R.string.source_restaurant_details1) else getString(
                R.string.source_restaurant_details
            )
        event["Restaurant Name"] = restaurant?.name
        event["Restaurant ID"] = restaurant?.code

        if (date != null) {
            val dateTime = viewModel.getDetailModel()?.selectedData?.selectedDate?.time
            event["Date"] = dateTime
            // Day is the dayDifference result for the current millis and the selected date's
            // millis, turned into a string.
            event["Day"] = "" + viewModel.getDetailModel()?.selectedData?.selectedDate?.timeInMillis?.let {
                DateTextFormatter.dayDifference(Time(), Calendar.getInstance().timeInMillis, it)
            }

            TrackingUtils.Builder().setContext(activity)
                .trackEvent(event, getString(R.string.event_date_selected))
        } else {

            event["Guest"] = pax
            TrackingUtils.Builder().setContext(activity)
                .trackEvent(event, getString(R.string.event_pax_selected))
        }
    }

    /**
     * EDErrorResponse is positional: subHeading goes first, message second and heading fifth, and
     * every other field is null, so showError falls back to its defaults and placeholders.
     */
    private fun showErrorMessage(actionType: Int, heading: String?, subHeading: String?, message: String?) {
        val errorResponse = EDErrorResponse(
            subHeading, message, null, null, heading, null, null, null, null, null, null
        )
        showError(actionType, errorResponse)

    }

    /**
     * Everything runs inside the try, so any exception, including a ParseException from
     * parseSelectedDateTime, drops the event without a trace.
     */
    private fun trackFindOffersClicked(slotModel: SlotModel?) {
        try {
            val event: HashMap<String, Any?> = HashMap()
            val resDetailModel = viewModel.getDetailModel()
            event["Source"] = if (resDetailModel != null && resDetailModel.isOtherDealsListing())
                getString(R.string.source_restaurant_details1)
            else
                getString(R.string.source_restaurant_details)
            event["Restaurant Name"] = restaurant?.name
            event["Restaurant ID"] = restaurant?.code
            event["Rest ID"] = restaurant?.id
            event["Slot Time"] = slotModel?.text
            if (viewModel.getParamModel().getSelectedSlot() != null) {
                event["Date"] = parseSelectedDateTime()
            } else {
                // With no slot selected, the selected date object itself is logged instead of a
                // parsed Date.
                event["Date"] = viewModel.getDetailModel()?.selectedData?.selectedDate
            }
            event["City ID"] = SharedPref.getCityId()
            event["Location ID"] = SharedPref.getLocationId()
            event["Guest"] = viewModel.getDetailModel()?.selectedData?.pax
            TrackingUtils.Builder().setContext(activity)
                .trackEvent(event, getString(R.string.event_find_offers_clicked))
        } catch (ignored: Exception) {

        }
    }

    private fun updateBanner(isShow: Boolean, bannerImage: String?, bannerText: String?) {
        if (isShow) {
            mBinding.bannerLayout.visibility = View.VISIBLE
            mBinding.bannerText.setHTMLText(bannerText)
            if (TextUtils.isNotEmpty(bannerImage)) {
                mBinding.bannerImageView.visibility = View.VISIBLE
                // The image load is posted to the view's queue, so it runs on the UI thread after
                // the current layout work.
                mBinding.bannerImageView.post { loadBannerImage(this, bannerImage) }
            } else {
                mBinding.bannerImageView.visibility = View.GONE
            }
        } else {
            mBinding.bannerLayout.visibility = View.GONE
        }
    }

    /**
     * The order here gives a clean state: the slot is cleared, the book button is disabled, the
     * no-availability view is shown and the deal views are hidden before any result arrives.
     */
    private fun loadDeals() {

        viewModel.getParamModel().setSelectedSlot(null)
        updateBookButton(false)
        updateViewVisibility(
            isFrameVisible = false,
            isRefresh = false,
            isNoAvail = true
        )
        hideDealsViews()
        val selectedDate = viewModel.getDetailModel()?.selectedData?.selectedDate
        // A selected date already in the past is updated before the request is built, so the fetch
        // reads the detail model after that update.
        if (selectedDate != null && selectedDate.before(Calendar.getInstance())) {
            viewModel.getDetailModel()?.updateSelectedDate()
        }
        // "other_deal" wins over the activity check, so a modify-booking screen opened with that
        // key still reports "rdv_deal_screen".
        val screenName = when {
            arguments?.containsKey("other_deal") == true -> "rdv_deal_screen"
            bookingActivity == null -> "rdv_main"
            else -> "modify_booking_slot_screen"
        }
        val liveData = viewModel.getDetailApi().fetchDeals(
            viewModel.getDetailModel()?.selectedData?.formattedDate,
            restaurant?.code,
            viewModel.getDetailModel()?.offerType,
            viewModel.getDetailModel()?.selectedData?.formattedTime,
            false,
            screenName
        )
        // If fetchDeals returns null, nothing observes, and the screen stays in the
        // no-availability state set above.
        liveData?.observe(this@DealsFragment, this@DealsFragment)
    }

    /**
     * Takes the fragment explicitly and binds into its banner view, using the same placeholder
     * drawable for both Glide options.
     */
    private fun loadBannerImage(fragment: DealsFragment, bannerImage: String?) {
        val drawable = Glide.with(fragment.requireContext()).load(bannerImage).l(
            R.drawable.placeholder_for_img
        ).e0(R.drawable.placeholder_for_img).j()
        drawable.into(fragment.mBinding.bannerImageView)
    }

    private fun showRemoveItemsDialog() {
        val layoutInflater = requireActivity().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_items_will_removed, null)
        val builder = MaterialAlertDialogBuilder(
            requireContext()
        )
        builder.h("")
        builder.n(
            ResourcesCompat.getDrawable(
                requireContext().resources, R.drawable.dialog_bg, null
            )
        )
        builder.i(view)
        val alertDialog = builder.create()
        // For example, a 1080-pixel-wide screen gives (1080 * 0.87).toInt() = 939 pixels; the
        // height wraps its content.
        val width = (Dimension.getScreenWidth() * .87).toInt()
        alertDialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val backgroundDrawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.white_round_large_corners
        )
        if (backgroundDrawable != null) {
            alertDialog.window!!.setBackgroundDrawable(backgroundDrawable)
        }
        // Continue dismisses the dialog, empties the selected items and then asks genericActivity
        // to go back; if that activity is null, the back step is skipped.
        view.findViewById<TextView>(R.id.continueBtn).setOnClickListener { v ->
            alertDialog.dismiss()
            viewModel.getParamModel().getSelectedItems().clear()
            genericActivity?.onBackPressed()
        }
        view.findViewById<TextView>(R.id.cancelBtn).setOnClickListener { v ->
            dismissDialog(
                alertDialog, v
            )
        }
        alertDialog.show()
    }

    /**
     * Joins the selected formatted date and the slot value with a space and parses them with the
     * US-locale pattern. If either part is null, the joined text contains "null", parse throws,
     * and the exception reaches the caller.
     */
    private fun parseSelectedDateTime(): Date? {
        val dateTimeString =
            viewModel.getDetailModel()?.selectedData?.formattedDate + " " + viewModel.getParamModel().getSelectedSlot()?.value
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        return dateFormat.parse(dateTimeString)
    }

    /**
     * The frame and its overlay follow the same flag, and the slide-in animation only plays when
     * the frame is shown. The refresh and no-availability views are set independently, so callers
     * control each one.
     */
    private fun updateViewVisibility(isFrameVisible: Boolean, isRefresh: Boolean, isNoAvail: Boolean) {
        if (isFrameVisible) {
            mBinding.dealsFrame.visibility = View.VISIBLE
            val animation: Animation = AnimationUtils.loadAnimation(
                WebEngage.getApplicationContext(),
                R.anim.slide_in_left_with_visibilty
            )
            mBinding.dealsFrame.startAnimation(animation)
        } else {
            mBinding.dealsFrame.visibility = View.GONE
        }
        mBinding.dealsFrameOverlay.visibility = if (isFrameVisible) View.VISIBLE else View.GONE
        mBinding.refreshView.visibility = if (isRefresh) View.VISIBLE else View.GONE
        mBinding.noAvailabilityView.visibility = if (isNoAvail) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments, where loadDeals checks for the "other_deal"
         * key.
         */
        fun newInstance(bundle: Bundle?): DealsFragment {
            val fragment = DealsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
