package com.seltafen.zenvovio.restaurantdetail.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.w
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.BookingSelectedData
import com.seltafen.zenvovio.model.OtherDealModel
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.response.EDErrorResponse
import com.seltafen.zenvovio.restaurantdetail.response.RestaurantDetailResponse
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.RestaurantDetailBinding

class DealsFragment : BaseFragment(), w, View.OnClickListener {

    private var hasPendingFlag = false
    private lateinit var mBinding: RestaurantDetailBinding
    private var genericActivity: GenericActivity? = null
    private var restaurantData: RestaurantData? = null

    // Action codes that decide how an error is shown and what its button does
    private val callAction = 0
    private val notifyAction = 1
    private val codeOne = 2
    private val bannerSpacingPx = 3
    private val bannerPaddingPx = 4
    private val bookingAction = 5
    private val dealAction = 6

    companion object Factory {
        /**
         * The bundle becomes the fragment arguments, which parseArguments reads after a successful
         * load.
         */
        fun newInstance(bundle: Bundle?): DealsFragment {
            val fragment = DealsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun showErrorResponse(actionCode: Int, erroResponse: EDErrorResponse) {
        erroResponse.let { response ->
            getRestaurantDetailViewModel().getDealsState().setErrorResponse(response)
            Glide.with(requireContext()).load(response.icon)
                .error(R.drawable.info_gray_slot_error_img)
                .placeholder(R.drawable.placeholder_for_img).h()
                .into(mBinding.badgeIcon)
            // An empty heading or message falls back to fixed text, so the error view never shows
            // blank.
            mBinding.tagText.text = if (StringUtils.isEmpty(response.heading)) {
                "Error Occurred"
            } else {
                response.heading
            }
            mBinding.timeText.text = if (StringUtils.isEmpty(response.message)) {
                "Something went wrong please try again later"
            } else {
                response.message
            }
            mBinding.descText.visibility = View.VISIBLE
            mBinding.title.visibility = View.GONE
            // Codes 3 and 4 hide the description. Codes 5 and 6 hide it too, and show the title
            // only when actionButtonText is non-empty. Any other code leaves the description
            // visible with its previous text.
            when {
                actionCode == callAction -> mBinding.descText.text = getString(
                    R.string.call_text)
                actionCode == notifyAction -> mBinding.descText.text = getString(
                    R.string.notify)
                actionCode == codeOne -> mBinding.descText.text = getString(
                    R.string.retry)
                actionCode == bannerPaddingPx || actionCode == bannerSpacingPx -> {
                    mBinding.descText.visibility = View.GONE
                }
                actionCode == dealAction || actionCode == bookingAction -> {
                    mBinding.descText.visibility = View.GONE
                    response.let { errorResponse ->
                        if (StringUtils.isNotEmpty(errorResponse.actionButtonText)) {
                            mBinding.title.text = errorResponse.actionButtonText
                            mBinding.title.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    private fun showDealError(
        error_code: Int,
        icon: String?,
        errorTitle: String?,
        errorMessage: String?,
        buttonText: String?,
        code: String?,
        model: OtherDealModel?,
    ) {
        // An empty icon falls back to the local walk-in drawable.
        if (StringUtils.isEmpty(icon)) {
            Glide.with(requireContext()).load(R.drawable.info_icon_walkin)
                .into(mBinding.includeFooter.errorImage)
        } else mBinding.includeFooter.errorImage.loadImage(icon, false)

        mBinding.includeFooter.errorTitle.text = if (StringUtils.isEmpty(errorTitle)) {
            "Error Occurred"
        } else {
            errorTitle
        }
        mBinding.includeFooter.errorMessage.text =
            if (StringUtils.isEmpty(errorMessage)) "Something went wrong please try again later" else errorMessage
        mBinding.descText.visibility = View.VISIBLE
        // The action button starts hidden and is shown only for codes 5 and 6 when buttonText is
        // non-empty.
        mBinding.includeFooter.actionButton.visibility = View.GONE
        if (error_code == callAction) {
            mBinding.includeFooter.actionText.text = getString(R.string.call_text)
            mBinding.includeFooter.actionText.setCompoundDrawablesWithIntrinsicBounds(0,
                R.drawable.call_icon,
                0,
                0)
        } else if (error_code == notifyAction) {
            mBinding.includeFooter.actionText.text = getString(R.string.notify)

        } else if (error_code == codeOne) {
            mBinding.includeFooter.actionText.text = getString(R.string.retry)
            mBinding.includeFooter.actionText.setCompoundDrawablesWithIntrinsicBounds(0,
                R.drawable.retry_icon,
                0,
                0)
        } else if (error_code == bannerSpacingPx) {
            mBinding.descText.visibility = View.GONE

        } else if (error_code == bannerPaddingPx) {
            mBinding.includeFooter.actionLayout.visibility = View.GONE

        } else if (error_code == dealAction || error_code == bookingAction) {
            mBinding.includeFooter.actionLayout.visibility = View.GONE
            if (StringUtils.isNotEmpty(buttonText)) {
                mBinding.includeFooter.actionButton.text = buttonText
                mBinding.includeFooter.actionButton.visibility = View.VISIBLE
            }
        } else {
            // This method only ever hides actionLayout and never makes it visible again, so a
            // layout hidden by an earlier call stays hidden.
            mBinding.includeFooter.actionLayout.visibility = View.GONE
        }
        // The button and the action layout call the same handler with the same arguments, so
        // whichever of the two is visible performs the action for this error code.
        mBinding.includeFooter.actionButton.setOnClickListener {
            onDealActionClicked(error_code, errorMessage, code, model)
        }
        mBinding.includeFooter.actionLayout.setOnClickListener {
            onDealActionClicked(error_code, errorMessage, code, model)
        }
    }

    private fun onDealActionClicked(
        action: Int,
        code: String?,
        deeplink: String?,
        model: OtherDealModel?,
    ) {
        if (action == callAction) {
            // ACTION_DIAL only fills in the number in the dialer and does not place the call.
            startActivity(Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", SharedPref.getConciergeCall(), null)))
        } else if (action == notifyAction) {
            // Tracking is skipped when code is null, but the notify request and the dialog still
            // happen.
            code?.let { trackNotifyOpted(it) }
            getRestaurantDetailViewModel().getNotifyState().requestNotify()
            DialogUtils.showDialog(activity,
                if (getRestaurantDetailViewModel().getDealsState().getErrorResponse() != null) {
                    getRestaurantDetailViewModel().getDealsState().getErrorResponse()?.heading
                } else {
                    "Something went wrong"
                },
                String.format(getString(R.string.notify_restaurant_error_text),
                    restaurantData?.name))
        } else if (action == codeOne) {
            loadDeals()
        } else if (action == bookingAction) {
            if (StringUtils.isNotEmpty(deeplink)) {
                // The deeplink is opened only when non-empty, and always with an empty Bundle.
                openDeepLink(deeplink, Bundle())
            }
        } else if (action == dealAction) {
            val bundle = Bundle()
            bundle.putBundle("bundle",
                getRestaurantDetailViewModel().getRestaurantDetailModel()?.bundle
            )
            bundle.putSerializable("restaurant", restaurantData)
            bundle.putString("deal_code", model?.code)
            bundle.putString("deals_icon", model?.icon)
            bundle.putString("deals_title", model?.title)
            bundle.putString("deals_freeze_time", model?.freeze_time)
            // Period and pax are put only when present, so the receiving screen finds no key
            // rather than a zero.
            model?.period?.let { it1 -> bundle.putInt("deals_bookable_period", it1) }
            getRestaurantDetailViewModel().getRestaurantDetailModel()
                ?.selectedData?.pax?.let { pax -> bundle.putInt("Pax", pax) }
            bundle.putSerializable("allowed_pax", model?.allowed_pax)
            bundle.putSerializable("calendar",
                getRestaurantDetailViewModel().getRestaurantDetailModel()
                    ?.selectedData?.selectedDate
            )
            openGenericFragment(bundle, GenericActivity.AttachFragment.DEAL_FRAGMENT)
        }
    }

    private fun handleRestaurantResponse(response: RestaurantDetailResponse) {
        showContent()
        // rightColumn is hidden on both success and failure.
        mBinding.rightColumn.visibility = View.GONE
        if (response.isSuccess) {
            getRestaurantDetailViewModel().getRestaurantDetailModel()?.qsr =
                response.restaurantData.is_qsr
            getRestaurantDetailViewModel().getRestaurantDetailModel()?.restaurant = response.restaurantData
            restaurantData = response.restaurantData
            // selectedData is created only when it is absent, so earlier selections such as pax
            // and date survive a reload. restaurantDetail and currencyCode are overwritten on
            // every success.
            if (getRestaurantDetailViewModel().getRestaurantDetailModel()?.selectedData == null) {
                getRestaurantDetailViewModel().getRestaurantDetailModel()
                    ?.selectedData = BookingSelectedData()
            }
            getRestaurantDetailViewModel().getRestaurantDetailModel()?.selectedData?.restaurantDetail =
                restaurantData
            // The currency is read from the restaurant just assigned above, so this must stay
            // after that assignment.
            getRestaurantDetailViewModel().getRestaurantDetailModel()?.selectedData?.currencyCode =
                getRestaurantDetailViewModel().getRestaurantDetailModel()?.selectedData?.restaurantDetail?.currency

            getRestaurantDetailViewModel().parseArguments(arguments)
            // Leaves the screen when loading the deals failed
            getRestaurantDetailViewModel().getDealsState().getErrorEvent().observe(this) { hasError ->
                if (hasError) {
                    requireActivity().finish()
                    MessageUtils.showToast(activity, "Something went wrong, Please try again ")
                }
            }
            initToolbar()
            initUi()
            initViewModel()
        } else {
            // On failure restaurantData keeps its previous value and no toolbar, UI or view-model
            // setup runs. Only the header is collapsed to its placeholder.
            genericActivity?.getMainBinding()?.let { binding ->
                binding.appBarLayout.setExpanded(false)
                binding.headerLayout.headerContent.visibility = View.GONE
                binding.headerLayout.headerPlaceholder.visibility = View.VISIBLE
            }
        }
    }
}
