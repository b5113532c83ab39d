/*
 * Drives a deals screen inside a host activity. It takes a restaurant-detail response and stores
 * the restaurant in the view model's booking detail, then sets up views and observers and loads
 * data. It turns a slot-list response into a slot list, a no-slots state or an error view. Booking
 * state lives in getViewModel().getDetail() and its repository, so the handlers read and write
 * that shared object rather than fragment fields. Prime prompts appear as a plan sheet that leads
 * to payment, a centered popup, or a restaurant sheet that calls back into deal click handling.
 */
package com.seltafen.zenvovio.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.lifecycle.o
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.MoreDealsAdapter
import com.seltafen.zenvovio.bottomdialogs.RestaurantDetailBePrimeBottomSheet
import com.seltafen.zenvovio.model.BookingSelectedData
import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.model.PrimeDialogModel
import com.seltafen.zenvovio.model.PrimeMeta
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.model.SlotTimingModel
import com.seltafen.zenvovio.response.DealsFailureResponse
import com.seltafen.zenvovio.response.SlotListResponse
import com.seltafen.zenvovio.util.AppConstants
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.ToastMaker
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.FragmentDealsBinding
import com.renlato.databinding.PrimePopupBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * setupMoreDealsList shows the more-deals strip only while bookingActivity is null.
 */
class DealsFragment : BaseFragment(), o, View.OnClickListener {

    private var activity: GenericActivity? = null

    private var restaurant: RestaurantData? = null
    private var selectedIndex: Int? = -1

    private val pageSize: Int = 102
    private val RETRY_TYPE: Int = 101
    private val actionNoAction: Int = 105
    private val ACTION_TYPE_ONE: Int = 106
    private lateinit var mBinding: FragmentDealsBinding
    private lateinit var clickListener: View.OnClickListener

    private var bookingActivity: BookingDetailActivity? = null
    /**
     * action and errorMessage record the retry state; a failed slot load without a generic error
     * sets action to RETRY_TYPE.
     */
    private var action: Int = 0
    private var errorMessage:String? = null
    /**
     * Read from DeviceUtils on first access, then fixed for the fragment's lifetime.
     */
    private val paxLimit: Int by lazy { DeviceUtils.getPaxSelectionLimit() }

    /**
     * Logs a prime popup impression with restaurant, location and deal properties, then shows the
     * plan sheet. The same property map is reused for the autopay event when a plan is picked.
     */
    private fun showPrimePlanDialog(model: PrimeDialogModel, meta: Bundle) {
        val impressionProperties = mutableMapOf<String, String?>()
        val bookingDetail = getViewModel().getDetail()
        val selectedData = bookingDetail?.selectedData


        impressionProperties["Restaurant Name"] = selectedData?.restaurantDetail?.name
        impressionProperties["Restaurant ID"] = selectedData?.restaurantDetail?.code
        impressionProperties["Area"] = SharedPref.getAreaName()
        impressionProperties["City"] = SharedPref.getCityName()
        impressionProperties["Deal Name"] = selectedData?.selectedDealNew?.restaurant_offer?.title
        // Calling toString on a null id gives the text "null", so this entry is never a Kotlin
        // null.
        impressionProperties["Deal ID"] = selectedData?.selectedDealNew?.id.toString()
        // source_restaurant_details1 is used only for an other-deals listing; a null detail falls
        // through to the default source.
        impressionProperties["Source"] = if (bookingDetail != null && bookingDetail.isOtherDealsListing()) {
            getString(R.string.source_restaurant_details1)
        } else {
            getString(R.string.source_restaurant_details)
        }

        TrackingUtils.Builder().setContext(getActivity()).trackEvent(impressionProperties, getString(R.string.event_prime_popup_shown))


        val bottomSheet = PrimePlanDialog.newInstance(model, meta)
        bottomSheet.setPrimePlanSelectionCallback2(object : PrimePlanListener {
            override fun onPrimePlanClick(plan: String, isAutopayEnabled: Boolean) {
                onPlanClick(meta, plan, isAutopayEnabled)
            }

            private fun onPlanClick(
                meta: Bundle,
                plan: String,
                isAutopayEnabled: Boolean
            ) {

                // The original meta and the chosen package id go into one bundle in a
                // single-element list, which is passed to openPaymentScreen along with the raw
                // meta.
                val metaList: MutableList<Bundle> = mutableListOf()
                val metaInit = Bundle()
                val bundle = metaInit.apply {
                    putBundle(AppConstants.IntentKeys.PRIME_DIALOG_META, meta)
                    // plan must be a numeric string; toInt throws NumberFormatException otherwise,
                    // here and again at the payment call.
                    putInt(
                        AppConstants.IntentKeys.SELECTED_PRIME_PACKAGE_ID,
                        plan.toInt()
                    )
                }
                metaList.add(bundle)

                TrackingUtils.Builder()
                    .setContext(getActivity())
                    .trackEvent(
                        impressionProperties,
                        impressionProperties["Source"]?.let { getString(R.string.event_autopay_selected) }
                            ?: getString(R.string.event_autopay_selected1))

                openPaymentScreen(plan.toInt(), isAutopayEnabled, metaList, meta)

            }

        })
        // showNow commits the sheet before returning, under a fixed tag.
        bottomSheet.showNow(childFragmentManager, "DialogFragment")
    }


    /**
     * Builds a dialog with a transparent background around the popup layout. Null popup data or
     * null fields render as empty text.
     */
    private fun showPrimePopup(primePopupData: PrimeMeta.PrimePopupData?) {


        val layout = PrimePopupBinding.inflate(
            LayoutInflater.from(context), null, false
        )

        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.h("")
        builder.n(ColorDrawable(Color.TRANSPARENT))

        builder.i(layout.root)

        val dialog = builder.create()

        // For example, a 1080 px wide screen gives a width of 1026.
        val width = (Dimension.getScreenWidth() * 0.95).toInt()
        // The window is sized after create() and before show(); the !! throws if the dialog has no
        // window.
        val window = dialog.window!!
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val heading = primePopupData?.heading ?: ""
        layout.headingText.setText(HtmlCompat.fromHtml(heading, HtmlCompat.FROM_HTML_MODE_LEGACY))
        val primeTitle = primePopupData?.prime_title ?: ""

        layout.primeTitleText.setText(HtmlCompat.fromHtml(primeTitle, HtmlCompat.FROM_HTML_MODE_LEGACY))

        val primeSubTitle = primePopupData?.prime_subtitle ?: ""

        layout.primeSubtitleText.setText(HtmlCompat.fromHtml(primeSubTitle, HtmlCompat.FROM_HTML_MODE_LEGACY))

        layout.closeButton.setOnClickListener(){
            dialog.dismiss()
        }

        dialog.show()


    }

    /**
     * On failure it hides both progress indicators and shows a no-slots state, a generic error, or
     * a retry error view with a toast. It still shows other slots, resets pax and marks content
     * loaded. On success it stores meta and info, shows slots or an empty state, and calls
     * onSlotsLoaded.
     */
    private fun handleSlotResponse(slotResponse: SlotListResponse) {

        if (!slotResponse.isSuccess()) {
            mBinding.progressBar.visibility = View.GONE
            activity?.getBinding()?.progressView?.visibility = View.GONE
            // The no-slots check runs only when a generic error is present.
            if (slotResponse.getGenericError()!=null) {
                if (slotResponse.isNoSlots()) {
                    mBinding.setHasSlots(false)
                    updateViewState(false, false, false)
                } else {
                    val error = slotResponse.getGenericError()
                    showError(error!!)
                }

            } else {
                errorMessage =
                    "Oops, server didn't respond , try again"
                action = RETRY_TYPE
                showErrorView(
                    action,
                    null,
                    "Something went wrong",
                    "Oops, server didn't respond , try again"
                )
                ToastMaker.showToastWithDuration(getActivity(), slotResponse.getMessage(), Toast.LENGTH_SHORT)
            }
            // Other slots are shown only while the GenericActivity reference is set.
            activity?.let {
                showOtherSlots(slotResponse.getOtherSlots())
            }

            // This runs after the error views for every failure that is not a no-slots case.
            if (!slotResponse.isNoSlots()) {
                updateViewState(false, true, false)
            }

            val detail = getViewModel().getDetail()

            val defaultAllowedPaxList =
                detail?.restaurant?.deal_data?.default_deal_allowed_pax
            // For example, default_deal_allowed_pax [4, 6] sets pax to 4; a null or empty list
            // sets it to 2.
            if (defaultAllowedPaxList != null && defaultAllowedPaxList.size > 0) {
                detail?.selectedData?.pax =
                    defaultAllowedPaxList[0]
            } else {
                detail?.selectedData?.pax = 2

            }

            activity?.getBinding()?.header?.slotInfoView?.visibility = View.VISIBLE
            activity?.getBinding()?.header?.slotShimmer?.visibility = View.GONE

            setContentLoaded(true)
        } else {
            mBinding.l()
            getViewModel().getRepository().setMeta(slotResponse.getMeta())
            getViewModel().getRepository().setInfo(slotResponse.getInfo())

            // An empty slot list still reveals the slot info header and marks content loaded, the
            // same as the failure path.
            if (slotResponse.getSlots().isNotEmpty()) {
                showSlots(slotResponse.getSlots())
            } else {
                mBinding.progressBar.visibility = View.GONE
                activity?.getBinding()?.progressView?.visibility = View.GONE
                updateViewState(false, false, false)
                activity?.getBinding()?.header?.slotInfoView?.visibility = View.VISIBLE
                activity?.getBinding()?.header?.slotShimmer?.visibility = View.GONE
                setContentLoaded(true)
            }
            // Called for both non-empty and empty slot lists.
            onSlotsLoaded()

            val detail = getViewModel().getDetail()
            if (detail != null && detail.isOtherDealsListing()) {


                showOtherDeals()
            }
        }

    }



    /**
     * Does nothing unless options exist and no booking activity is set; in that case the
     * container's visibility is left as it was.
     */
    private fun setupMoreDealsList(moreOptions: ArrayList<SlotTimingModel.MoreOption>?) {

        if (moreOptions != null && moreOptions.isNotEmpty() && bookingActivity == null) {
            mBinding.moreDealsContainer.visibility = View.VISIBLE
            val moreDealsAdapter = MoreDealsAdapter()

            // Only the first decoration is removed, so repeated calls don't stack spacing as long
            // as the list holds at most one.
            if (mBinding.moreDealsRecycler.itemDecorationCount > 0) {
                mBinding.moreDealsRecycler.removeItemDecorationAt(0)

            }

            val marginSmall = DeviceUtils.scaleForDpi(15,requireContext())
            // The two trailing SpacingItemDecoration arguments both receive the same scaled value
            // of 15.
            val itemDecoration = SpacingItemDecoration(DeviceUtils.scaleForDpi(10,requireContext()), 0, true, true,marginSmall,marginSmall )
            mBinding.moreDealsRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            mBinding.moreDealsRecycler.addItemDecoration(itemDecoration)
            mBinding.moreDealsRecycler.adapter = moreDealsAdapter
            // The listener is set before addItems, so it is in place when the items are bound.
            moreDealsAdapter.setClickedListener(object : MoreDealsAdapter.OnMoreOptionClickListener{
                override fun onOptionClicked(moreOption: SlotTimingModel.MoreOption) {
                    onMoreOptionSelected(moreOption)
                }

            })
            moreDealsAdapter.addItems(moreOptions)
        }

    }

    /**
     * Returns early for null data. Otherwise it copies the selected deal's bottom-sheet offer text
     * into the data, using empty text when missing, and opens a sheet whose callback re-runs
     * handleDealClick for the given view with true.
     */
    private fun showBottomSheet(bottomSheetData: BottomSheetData?, fetchedSlotModel: View) {

        if (bottomSheetData == null) {
            return
        }

        val detail = getViewModel().getDetail()
        val selectedData = detail?.selectedData
        val offerText = selectedData?.selectedDealNew?.offer_text_for_bottom_sheet ?: ""
        bottomSheetData.offer_text = offerText


        val bundle = Bundle()
        // The data is serialized under this key here, so offer_text must be set before this line.
        bundle.putSerializable("bottom_sheet_data", bottomSheetData)
        val bottomSheet = RestaurantDetailBePrimeBottomSheet.newInstance(bundle) {
            handleDealClick(fetchedSlotModel, true

            )
        }
        bottomSheet.show(childFragmentManager, RestaurantDetailBePrimeBottomSheet::class.java.simpleName)
    }
    /**
     * On success it fills the booking detail, parses arguments and observes the finish event, and
     * only then initializes views, observers and data. On failure it collapses the app bar and
     * swaps the restaurant header for the error view.
     */
    private fun handleRestaurantDetailResponse(response: DealsFailureResponse) {
        hideLoader()

        mBinding.progressBar.visibility = View.GONE

        if (response.isSuccess()) {
            val detail = getViewModel().getDetail()
            detail?.setQsr(response.getRestaurantData().is_qsr())
            detail?.restaurant = response.getRestaurantData()
            restaurant = response.getRestaurantData()


            // Selected data is created when absent so the restaurant and currency can be attached;
            // if detail itself is null, all these writes are skipped.
            if (detail?.selectedData == null) {
                detail?.selectedData = BookingSelectedData()
            }
            detail?.selectedData?.restaurantDetail = restaurant
            detail?.selectedData?.currencyCode =
                detail?.selectedData?.restaurantDetail?.currency
            // Arguments are parsed only after the restaurant is stored in the detail.
            getViewModel().parseArguments(arguments)
            // The observer is tied to this fragment's lifecycle. A true value finishes the host
            // activity and shows a toast; a null value throws at !!.
            getViewModel().getRepository().getFinishEvent()
                .observe(this) { shouldFinish: Boolean? ->
                    if (shouldFinish!!) {
                        requireActivity().finish()
                        ToastMaker.showToast(
                            getActivity(),
                            "Something went wrong, Please try again "
                        )
                    }
                }

            initViews()
            initObservers()

            // loadData is called last, after initViews and initObservers.
            loadData()
        } else {


            val genericBinding = activity?.getBinding()

            genericBinding?.appBarLayout?.setExpanded(false)
            genericBinding?.header?.restaurantInfoView?.visibility =
                View.GONE
            genericBinding?.header?.errorView?.visibility = View.VISIBLE
        }


    }


}
