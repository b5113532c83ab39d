package com.seltafen.zenvovio.restaurantdetail.fragment

import android.graphics.drawable.Drawable
import android.text.format.Time
import android.view.View
import androidx.lifecycle.w
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.DateModel
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.model.SlotBannerModel
import com.seltafen.zenvovio.restaurantdetail.model.WalkInOffers
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import com.renlato.R
import com.renlato.databinding.RestaurantDetailBinding3
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DealsFragment : BaseFragment(), w, View.OnClickListener {

    private lateinit var mBinding: RestaurantDetailBinding3
    private var genericActivity: GenericActivity? = null
    private var restaurantData: RestaurantData? = null
    private var mainActivity: MainActivity? = null
    private var errorMessage: String? = null

    private fun updateBottomOffset(){
        val hieght = AppUtils.scaleForDensity(20, context)
        // Stores the recycler's bottom edge minus 20 density-scaled units. A view reports bottom 0
        // until it has been laid out, so calling this earlier stores a negative value.
        getRestaurantDetailViewModel().paramModel.partySize = mBinding.itemsRecycler.bottom - hieght
        AppLog.logInfo("viewHieght" , getRestaurantDetailViewModel().paramModel.partySize.toString())
    }

    private fun trackWalkInCtaClick(offers: WalkInOffers?, finalPayableAmount: String?) {
        // Nothing is tracked when restaurant data has not been set.
        val rtData = restaurantData ?: return

        val data = HashMap<String, Any?>()
        data["restaurant_name"] = rtData.name ?: ""

        // Restaurant ID (safe)
        rtData.id?.toIntOrNull()?.let {
            data["restaurant_id"] = it
        }

        data["is_bookable"] = rtData.reservation_status
        data["accepts_payeazy"] = rtData.accepts_eazypay
        data["CTA_title"] = "Pay Bill"

        // Offer heading (optional)
        offers?.instant_offer?.offer_heading?.let { headingText ->
            if (headingText.isNotEmpty()) {
                data["walkin_restaurant_offer"] = headingText
            }
        }

        // Amount entered (numeric)
        finalPayableAmount?.toDoubleOrNull()?.let {
            data["amount_entered"] = it
        }

        data["restaurant_city"] = rtData.location?.city_code ?: ""
        data["restaurant_region"] = rtData.location?.region_code ?: ""
        data["restaurant_area"] = rtData.location?.area_name ?: ""
        // Unlike city, region and area, these two values are sent as null rather than "" when they
        // are missing.
        data["restaurant_subarea"] = rtData.location?.subarea
        data["restaurant_group"] = rtData.location?.group

        TrackingUtils.Builder()
            .setContext(activity)
            .enrichAndTrack(data, getString(R.string.event_rdv_walkin_component_cta_Clicked), true)
    }

    private fun populateDateList() {

        val minDateTime = getRestaurantDetailViewModel().detailModel?.minDateTime

        val dateList = ArrayList<DateModel>()

        val calendar = Calendar.getInstance()
        if (minDateTime != null) calendar.time = minDateTime.time

        // Uses Locale.US so the "yyyy-MM-dd" key stays in ASCII digits when it is compared with
        // selectedData.formattedDate.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        // 31 days starting from the first bookable date
        for (offset in 0..30) {

            when (offset) {

                /** ---------- TODAY ---------- */
                0 -> {
                    // Labels the first entry "Today" only when the first bookable day falls on the
                    // current day.
                    val diffDays = DateTextFormatter.absoluteDayDifference(
                        Time(),
                        calendar.timeInMillis,
                        Calendar.getInstance().timeInMillis
                    )

                    if (diffDays == 0) {
                        val dateModel = DateModel(
                            "Today\n" + SimpleDateFormat("dd MMM", Locale.US).format(calendar.time),
                            dateFormat.format(calendar.time),
                            calendar.time,
                            false
                        )

                        // At most one entry can match, because every key is a different day. When
                        // no entry matches, paramModel.selectedDate keeps its earlier value.
                        if (dateModel.date == getRestaurantDetailViewModel().detailModel?.selectedData?.formattedDate) {
                            dateModel.isSelected = true
                            getRestaurantDetailViewModel().paramModel.selectedDate = dateModel
                        }

                        dateList.add(dateModel)

                    } else {

                        // Reached only when the first bookable day is not today. minDateTime must
                        // then be non-null, because the !! below throws if it is null. The entry
                        // is added only when that day differs from today.
                        val diffFromMin = minDateTime?.let {
                            DateTextFormatter.absoluteDayDifference(
                                Time(),
                                Calendar.getInstance().timeInMillis,
                                it.timeInMillis
                            )
                        }

                        if (diffFromMin!! > 0) {
                            val dateModel = DateModel(
                                SimpleDateFormat("EEEE\n dd MMM", Locale.US).format(calendar.time),
                                dateFormat.format(calendar.time),
                                calendar.time,
                                false
                            )

                            if (dateModel.date == getRestaurantDetailViewModel().detailModel?.selectedData?.formattedDate) {
                                dateModel.isSelected = true
                                getRestaurantDetailViewModel().paramModel.selectedDate = dateModel
                            }

                            dateList.add(dateModel)
                        }
                    }
                }

                /** ---------- TOMORROW ---------- */
                1 -> {
                    val tomorrowCal = Calendar.getInstance()
                    tomorrowCal.add(Calendar.DAY_OF_YEAR, 1)

                    val today = Time()
                    // Compares real tomorrow with the second entry's day. For example, if the
                    // first bookable day is today, the second entry becomes "Tomorrow". If the
                    // first bookable day is later, the second entry gets a weekday label.
                    val diffDays = DateTextFormatter.absoluteDayDifference(
                        today,
                        tomorrowCal.timeInMillis,
                        calendar.timeInMillis
                    )

                    if (diffDays == 0) {
                        // Unlike the other entries, this one is built with the three-argument
                        // constructor.
                        val dateModel = DateModel(
                            "Tomorrow\n" + SimpleDateFormat("dd MMM", Locale.US).format(calendar.time),
                            dateFormat.format(calendar.time),
                            calendar.time
                        )

                        if (dateModel.date == getRestaurantDetailViewModel().detailModel?.selectedData?.formattedDate) {
                            dateModel.isSelected = true
                            getRestaurantDetailViewModel().paramModel.selectedDate = dateModel
                        }

                        dateList.add(dateModel)

                    } else {

                        val dateModel = DateModel(
                            SimpleDateFormat("EEEE\n dd MMM", Locale.US).format(calendar.time),
                            dateFormat.format(calendar.time),
                            calendar.time,
                            false
                        )

                        if (dateModel.date == getRestaurantDetailViewModel().detailModel?.selectedData?.formattedDate) {
                            dateModel.isSelected = true
                            getRestaurantDetailViewModel().paramModel.selectedDate = dateModel
                        }

                        dateList.add(dateModel)
                    }
                }

                /** ---------- NEXT DAYS ---------- */
                else -> {
                    val dateModel = DateModel(
                        SimpleDateFormat("EEEE\n dd MMM", Locale.US).format(calendar.time),
                        dateFormat.format(calendar.time),
                        calendar.time,
                        false
                    )

                    if (dateModel.date == getRestaurantDetailViewModel().detailModel?.selectedData?.formattedDate) {
                        dateModel.isSelected = true
                        getRestaurantDetailViewModel().paramModel.selectedDate = dateModel
                    }

                    dateList.add(dateModel)
                }
            }

            // Calendar.getTime returns a new Date on each call, so the dates already stored in
            // earlier entries are not moved by this step.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        getRestaurantDetailViewModel().paramModel.cuisineData.m(dateList)
    }


    private fun setSlotViewVisibility(show: Boolean) {
        val activity = genericActivity
        if (activity != null) {
            val binding = activity.getMainBinding()?.toolbarContent
            binding?.apply {
                // actionRow is toggled only while paramModel.isLoading is true. infoLayout is
                // hidden in either case.
                if (getRestaurantDetailViewModel().paramModel.isLoading) {
                    actionRow.visibility = if (show) View.VISIBLE else View.GONE
                }
                infoLayout.visibility = View.GONE
            }
        }else{
            // Without a GenericActivity, tagsContainer is shown whatever the value of show.
            mBinding.tagsContainer.visibility = View.VISIBLE
        }
    }
    private fun trackSlotClicked() {
        // getString needs an attached fragment, so tracking stops here once the fragment is
        // detached.
        if (getRestaurantDetailViewModel() == null || !isAdded)
            return
        TrackingUtils.Builder().setContext(activity)
            .enrichAndTrack(
                getRestaurantDetailViewModel().detailModel?.getSlotClickedParams(
                    if(getRestaurantDetailViewModel().detailModel?.isOtherDealsListing == true) getString(
                        R.string.source_restaurant_details1
                    ) else getString(
                        R.string.source_restaurant_details
                    )
                ),
                getString(R.string.event_slot_clicked),
                true
            )
    }

    private fun setBannerBackground(drawable: Drawable?) {
        val activity = genericActivity
        val binding = activity?.getMainBinding()?.toolbarContent
        // Does nothing when there is no GenericActivity. A null drawable clears the background.
        binding?.labelOne?.background = drawable

    }

    private fun trackWaitlistSelected() {

        // Waitlist tracking needs both a selected slot and restaurant data. This event goes
        // through trackBasic, not enrichAndTrack.
        if (getRestaurantDetailViewModel().detailModel?.selectedData == null
            || restaurantData == null
        ) {
            return
        }

        TrackingUtils.Builder().setContext(activity)
            .trackBasic(

                getRestaurantDetailViewModel().detailModel?.getWaitlistedEventParams(
                    if(getRestaurantDetailViewModel().detailModel?.isOtherDealsListing == true) getString(
                        R.string.source_restaurant_details1
                    ) else getString(
                        R.string.source_restaurant_details
                    )
                ),
                getString(R.string.event_priority_waitlist_selected)
            )
    }

    private fun setActionViewSelected(isSelected: Boolean) {
        val activity = genericActivity
        if (activity != null) {
            val binding = activity.getMainBinding()?.toolbarContent
            // actionThree takes the selection only while leftLayout is visible and no dealInfo is
            // set. In every other case separatorView takes it.
            if (binding?.leftLayout?.visibility == View.VISIBLE && getRestaurantDetailViewModel().paramModel.dealInfo == null) {
                binding?.actionThree?.isSelected = isSelected
            } else {
                binding?.separatorView?.isSelected = isSelected
            }
        }else{
            mBinding.priceText.isSelected = isSelected
        }
    }

    private fun trackBannerClick(slotBannerModel: SlotBannerModel) {

        val params = HashMap<String, Any?>()
        val restaurant = getRestaurantDetailViewModel().detailModel?.restaurant

        // Restaurant basic info
        val restaurantName = restaurant?.name
        if (StringUtils.isNotEmpty(restaurantName)) {
            params["restaurant_name"] = restaurantName
        }

        // Restaurant ID (safe)
        restaurant?.id
            ?.takeIf { it.isNotEmpty() }
            ?.toIntOrNull()
            ?.let {
                params["restaurant_id"] = it
            }

        // Reservation & payment
        params["is_bookable"] = restaurant?.reservation_status
        params["accepts_payeazy"] = restaurant?.accepts_eazypay

        // Banner info
        if (StringUtils.isNotEmpty(slotBannerModel.banner_action_url)) {
            params["banner_url"] = slotBannerModel.banner_action_url
        }

        // Location info (safe)
        val location = restaurant?.location
        if (StringUtils.isNotEmpty(location?.city_code)) {
            params["restaurant_city"] = location?.city_code
        }
        if (StringUtils.isNotEmpty(location?.region_code)) {
            params["restaurant_region"] = location?.region_code
        }
        if (StringUtils.isNotEmpty(location?.area_name)) {
            params["restaurant_area"] = location?.area_name
        }
        if (StringUtils.isNotEmpty(location?.subarea)) {
            params["restaurant_subarea"] = location?.subarea
        }
        if (StringUtils.isNotEmpty(location?.group)) {
            params["restaurant_group"] = location?.group
        }

        // Track event
        TrackingUtils.Builder()
            .setContext(activity)
            .enrichAndTrack(
                params,
                getString(R.string.rdv_banner_clicked),
                true
            )
    }

}
