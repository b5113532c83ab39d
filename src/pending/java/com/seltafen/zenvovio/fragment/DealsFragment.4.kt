/*
 * Drives a restaurant deals screen: it fills a booking summary from the view model's deal data,
 * sets up the deals list, turns an error response's action string into an integer error type, and
 * draws the matching error panel. The panel has one click handler, and it branches on that same
 * type. Selected deals live in a map on the view model, which the clear-cart dialog and the
 * adapter's rows both change. mBinding must be assigned before any method here runs.
 */
package com.seltafen.zenvovio.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.o
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.DealsAdapter
import com.seltafen.zenvovio.model.OtherDealModel
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.response.EDErrorResponse
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TextUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.FragmentDealsBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.i_2

class DealsFragment : BaseFragment(), o, View.OnClickListener {
    /**
     * Error type codes only need to be distinct. handleDealsResponse stores one in action, and
     * showErrorState branches on it both for the layout and for the click behaviour. pageSize is
     * the code used for the "call" action.
     */
    private val RETRY_TYPE: Int = 101
    private val pageSize: Int = 102
    private val NOTIFY_TYPE: Int = 103
    private val HIDE_ICON_TYPE: Int = 104
    private val actionNoAction: Int = 105
    private val ACTION_TYPE_ONE: Int = 106
    private val ACTION_TYPE_TWO: Int = 107
    private lateinit var mBinding: FragmentDealsBinding
    private var activity: GenericActivity? = null


    private var adapter: DealsAdapter? = null
    private var restaurant: RestaurantData? = null
    private lateinit var lazyDelegate: i_2
    private lateinit var clickListener: View.OnClickListener


    /**
     * Holds the last type chosen by handleDealsResponse, and keeps its previous value when the
     * action string matches none of the branches.
     */
    private var action = 0
    private var errorMessage: String = ""
    private var dealListener: DealsAdapter.DealListener? = null

    companion object Factory {
        /**
         * Always builds a fresh instance with the given bundle as its arguments, despite the
         * nullable return type.
         */
        fun newInstance(bundle: Bundle?): DealsFragment? {
            val fragment = DealsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    private fun updateBookingSummary() {

        val integer = getViewModel().getRestaurantDetailModel()?.selectedData?.pax
        // Singular only when pax is exactly 1, e.g. 1 gives "1 Guest" and 4 gives "4 Guests".
        mBinding.paxText.text = if(integer==null||integer!=1) "$integer Guests" else "$integer Guest"

        // dateText is split on newlines. The first part is used for dates less than 6 days away
        // and the second part for later dates.
        val dateStr = getViewModel().getDealsData().getSelectedDate()?.dateText?.split("\n")

        // E.g. a date 3 days away gives formatDealDate(part 0, time) plus ", " and the slot text
        // when a slot is selected. A date 10 days away gives part 1 plus the slot text.
        mBinding.dateTimeText.text = if (DeviceUtils.daysFromToday(getViewModel().getDealsData().getSelectedDate()?.date) < 6) {
            if(getViewModel().getDealsData().getSelectedSlot()!=null) "${formatDealDate(dateStr?.get(0), getViewModel().getDealsData().getSelectedDate()?.time)}, ${getViewModel().getDealsData().getSelectedSlot()?.text}" else
            formatDealDate(dateStr?.get(0),getViewModel().getDealsData().getSelectedDate()?.time)
        } else {
            if(getViewModel().getDealsData().getSelectedSlot()!=null) "${dateStr?.get(1)}, ${getViewModel().getDealsData().getSelectedSlot()?.text}" else
                "${dateStr?.get(1)}"
        }

    }

    private fun formatDay(date: Date?): String {

        if (date == null) {
            return ""
        }

        // Locale.US keeps the abbreviated weekday, e.g. "Mon", in English whatever the device
        // language. A null date yields an empty string.
        val sdf = SimpleDateFormat("EEE", Locale.US)
        return sdf.format(date)

    }

    private fun setDealsLayoutManager() {
        // The anonymous subclass has an empty body, so it behaves as a plain LinearLayoutManager.
        val layout = object : LinearLayoutManager(context) {
        }
        mBinding.dealsRecyclerView.layoutManager = layout
    }

    private fun handleDealsResponse(response: EDErrorResponse) {
        // Matching ignores case, so "Call" and "CALL" both map to the call type. The branches are
        // checked top down and the first match wins.
        when {
            "call".equals(response.action, ignoreCase = true) -> {
                action = pageSize
            }
            "datechange".equals(response.action, ignoreCase = true) -> {
                action = HIDE_ICON_TYPE
                mBinding.setIsDateChange(true)
            }
            "deeplink".equals(response.action, ignoreCase = true) -> {
                action = ACTION_TYPE_ONE
            }
            "deal".equals(response.action, ignoreCase = true) -> {
                action = ACTION_TYPE_TWO
            }

        }
        // The message is stored even when no branch matched.
        errorMessage = response.message
        showError(action, response)
    }

    /**
     * Shows a non-cancelable dialog. Continue makes this deal the only selection, and Cancel
     * undoes the pending selection of this deal.
     */
    private fun showClearCartDialog(dealInfo: NewDealInfo) {
        val layoutInflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = layoutInflater.inflate(R.layout.dialog_items_will_removed, null)
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.h("")
        builder.n(ResourcesCompat.getDrawable(requireContext().resources, R.drawable.dialog_bg, null))
        builder.i(dialogView)

        val dialog: AlertDialog = builder.create()
        dialog.setCancelable(false)
        // The background is cleared first, then replaced by the rounded drawable only if that
        // resource resolves.
        dialog.window!!.setBackgroundDrawable(null)
        val dp = Dimension.getScreenWidth()
        // The dialog is 87% of screen width, truncated, e.g. 1080 gives 939.6 and then 939.
        val width = (dp * 0.87).toInt()
        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.white_round_large_corners)

        if (drawable != null) {
            dialog.window!!.setBackgroundDrawable(drawable)
        }

        val continueBtn: TextView = dialogView.findViewById(R.id.continueBtn)
        val detailsTV: TextView = dialogView.findViewById(R.id.detailsTV)
        detailsTV.text = "Your previous cart items will be discarded from this restaurant. Are you sure?"

        continueBtn.setOnClickListener {
            // The map is emptied, and every other adapter deal is reset while the one with this id
            // keeps its state. All rows are redrawn because many may change. The deal is then put
            // back under its id, so the map holds exactly this deal before the item count is
            // refreshed.
            getViewModel().getDealsData().getSelectedDeals().clear()
            adapter?.getDeals()?.forEach {
                if(dealInfo.id!=it.id){
                    it.qsr_count = null
                    it.selected=false
                }
            }
            adapter?.notifyDataSetChanged()
            getViewModel().getDealsData().getSelectedDeals()[dealInfo.id] = dealInfo
            updateItemCount()
            dialog.dismiss()
        }

        val cancelBtn: TextView = dialogView.findViewById(R.id.cancelBtn)
        cancelBtn.setOnClickListener {

            // When a row has this id, the passed dealInfo itself is reset and only that row is
            // redrawn. If no row matches, nothing is reset or redrawn.
            var index = -1
            adapter?.getDeals()?.forEachIndexed { i, it ->
                if (it.id == dealInfo.id) {
                    dealInfo.qsr_count = null
                    dealInfo.selected = false
                    index = i
                }
            }
            if (index != -1) {
                adapter?.notifyItemChanged(index)
            }
            dialog.dismiss()
        }

        dialog.show()

    }

    private fun showErrorState(
        errorType: Int, iconUrl: String?, heading: String?, description: String?,
        errorMsgText: String?, link: String?, model: OtherDealModel?
    ) {
        // Both the icon and the texts fall back to defaults: the bundled information drawable and
        // generic title and description strings.
        if (TextUtils.isNullOrEmpty(iconUrl)) {
            val request = Glide.with(requireContext()).load(R.drawable.information)
            request.into(mBinding.errorView.errorIcon)
        } else {
            mBinding.errorView.errorIcon.loadImage(iconUrl, false)
        }
        mBinding.errorView.errorTitle.text = if (TextUtils.isNullOrEmpty(heading)) "Error Occurred" else heading
        mBinding.errorView.errorDescription.text = if (TextUtils.isNullOrEmpty(description)) "Something went wrong please try again later" else description
        // Base state: the panel is shown, the CTA is hidden and the action layout is shown. Each
        // type then adjusts it.
        mBinding.errorContainer.visibility = View.VISIBLE
        mBinding.errorView.ctaButton.visibility = View.GONE
        mBinding.errorView.actionLayout.visibility = View.VISIBLE
        when (errorType) {
            pageSize -> {
                mBinding.errorView.actionText.text = getString(R.string.call_text)
                mBinding.errorView.actionText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.call_icon, 0, 0)
            }
            NOTIFY_TYPE -> {
                mBinding.errorView.actionText.text = getString(R.string.notify)
            }
            RETRY_TYPE -> {
                mBinding.errorView.actionText.text = getString(R.string.retry)
                mBinding.errorView.actionText.setCompoundDrawablesWithIntrinsicBounds(0,
                        R.drawable.retry_icon, 0, 0)
            }
            HIDE_ICON_TYPE -> {
                // The whole container is hidden after being made visible, so a date-change
                // response shows no panel.
                mBinding.errorContainer.visibility = View.GONE
            }

            ACTION_TYPE_TWO, ACTION_TYPE_ONE -> {
                // The action layout is hidden. The CTA appears only when errorMsgText has a value,
                // otherwise the panel has nothing to tap.
                mBinding.errorView.actionLayout.visibility = View.GONE
                if (TextUtils.hasValue(errorMsgText)) {
                    mBinding.errorView.ctaButton.text = errorMsgText
                    mBinding.errorView.ctaButton.visibility = View.VISIBLE
                }
            }

            actionNoAction -> {
                mBinding.errorView.actionLayout.visibility = View.GONE
            }
            else -> {
                mBinding.errorView.actionLayout.visibility = View.GONE
            }
        }
        // One listener is set on both the CTA and the action layout. It branches on the errorType
        // captured by this call, so each call replaces the earlier behaviour. HIDE_ICON_TYPE,
        // actionNoAction and unknown types do nothing on click.
        val listener = View.OnClickListener {
            if (errorType == pageSize) {
                // ACTION_DIAL opens the dialer with the support number filled in, without placing
                // the call.
                val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", SharedPref.getSupportNumber(), null))
                startActivity(intent)
            } else if (errorType == NOTIFY_TYPE) {
                if(description!=null ){ trackNotificationOptIn(description) }
                getViewModel().getRepository().requestNotification()
                // The alert title is the stored error response's heading, or a fallback when no
                // response is stored. The restaurant name is formatted into the body text.
                DialogUtils.showAlertDialog(getActivity(),
                    if (getViewModel().getDealsData().getErrorResponse() != null) getViewModel().getDealsData().getErrorResponse()?.heading else "Something went wrong",
                    String.format(getString(R.string.notify_restaurant_error_text),
                            restaurant?.name))
            } else if (errorType == RETRY_TYPE) {
                loadDeals()
            } else if (errorType == ACTION_TYPE_ONE) {
                // A link is opened only when it has a value.
                if (TextUtils.hasValue(link)) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    startActivity(intent)
                }
            } else if (errorType == ACTION_TYPE_TWO) {
                // Builds the arguments for the deal fragment. The string fields may be null, while
                // the bookable period and Pax are put only when model and selectedData exist, so
                // the reader must handle their absence.
                val data = Bundle()

                data.putBundle("bundle", getViewModel().getRestaurantDetailModel()?.bundle)
                data.putSerializable("restaurant", restaurant)
                data.putString("deal_code", model?.code)
                data.putString("deals_icon", model?.icon)
                data.putString("deals_title", model?.title)
                data.putString("deals_freeze_time", model?.freeze_time)
                if (model != null) {
                    data.putInt("deals_bookable_period", model.period)
                }
                val selectedData = getViewModel().getRestaurantDetailModel()?.selectedData
                if (selectedData != null) {
                    data.putInt("Pax", selectedData.pax)
                }
                data.putSerializable("allowed_pax", model?.allowed_pax)
                data.putSerializable("calendar", getViewModel().getRestaurantDetailModel()?.selectedData?.selectedDate)
                openFragment(data, GenericActivity.AttachFragment.DEAL_FRAGMENT)
            }
        }
        mBinding.errorView.ctaButton.setOnClickListener(listener)
        mBinding.errorView.actionLayout.setOnClickListener(listener)
    }
}
