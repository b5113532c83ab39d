package com.seltafen.zenvovio.restaurantdetail.fragment

import android.graphics.Color
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.w
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.restaurantdetail.adapter.DealInfoAdapter
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.viewmodel.PayEazyVModel
import com.renlato.R
import com.renlato.databinding.RestaurantDetailBinding3
import java.util.Date
import kotlin.math.ceil

class DealsFragment : BaseFragment(), w, View.OnClickListener {
    private var genericActivity: GenericActivity? = null
    private var mainActivity: MainActivity? = null
    private var bookingDetailActivity: BookingDetailActivity? = null

    /** ---------- VIEWS ---------- **/
    private lateinit var mBinding: RestaurantDetailBinding3

    /** ---------- SHARED VIEWMODELS ---------- **/
    private val restaurantDetailViewModel = activityViewModels<NewRestaurantDetailViewModel>()
    private val activityLazy = viewModels<PayEazyVModel>()

    /**
     * Evaluated once on first read and then fixed, so the span count keeps whatever measured
     * height the recycler had at that moment; read before the first layout pass it stays 0.
     */
    private val lazyViewModel = lazy { mBinding.itemsRecycler.measuredHeight }

    /** ---------- DATA ---------- **/
    private val dealList = ArrayList<NewDealInfo>()
    private var selectedPosition: Int? = -1

    private var restaurantData: RestaurantData? = null
    private var dealClickListener: DealInfoAdapter.DealActionListener? = null

    private fun getPayEazyViewModel() = activityLazy.value

    // -------------------------------------------
// 1. Tracking Deal Selected
// -------------------------------------------
    private fun trackDealSelected(flow: String, data: NewDealInfo, primeText: String) {
        val map = HashMap<String, String?>()

        // -------- Restaurant Data --------
        if (getRestaurantDetailViewModel().restaurantDetailModel != null &&
            getRestaurantDetailViewModel().restaurantDetailModel?.restaurant != null
        ) {
            val restaurant = getRestaurantDetailViewModel().restaurantDetailModel?.restaurant

            map["Restaurant Name"] = restaurant?.name
            map["Restaurant ID"] = restaurant?.code
            map["Rest ID"] = restaurant?.id
            map["Restaurant Category"] = restaurant?.category
            // Reads "Yes" only for an explicit true; false or null report "No".
            map["Bookable"] = if (getRestaurantDetailViewModel().restaurantDetailModel?.restaurant?.reservation_status == true) "Yes" else "No"
            map["Restaurant Subtype"] = restaurant?.restaurant_subtype
            map["Source"] =
                getString(if (getRestaurantDetailViewModel().restaurantDetailModel?.isOtherDealsListing == true) R.string.source_restaurant_details1 else R.string.source_restaurant_details)
        }

        // -------- Flow --------
        if (!StringUtils.isEmpty(flow)) map["Type"] = flow

        // -------- Deal Data --------
        if (!StringUtils.isEmpty(data.restaurant_offer?.title)) map["Deal Name"] = data.restaurant_offer?.title

        // -------- Prime Text --------
        if (!StringUtils.isEmpty(primeText)) map["Prime Text"] = primeText

        // -------- User Data --------
        map["City"] = SharedPref.getCityCode()

        // -------- Offer Type --------
        map["Offer Type"] = if (data.restaurant_offer?.layout_type == "postpaid") "Postpaid" else "Prepaid"

        // -------- Area --------
        map["Area"] = SharedPref.getLocationName()

        /*Track Event*/
        com.seltafen.zenvovio.util.TrackingUtils.Builder()
            .setContext(activity)
            .trackBasic(map, getString(R.string.event_prime_renew_upgrade))
    }


    private fun getRestaurantDetailViewModel() = restaurantDetailViewModel.value

    // -------------------------------------------
// 5. Pay Bill CTA Control
// -------------------------------------------
    private fun updatePayBillCta(s: String, addLoader: Boolean) {
        // Only the first non-null host is checked, in the order generic, booking, main. With no
        // host set, nothing is updated.
        if (genericActivity != null) {
            if (genericActivity?.isFinishing == true || context == null || !isAdded) {
                return
            }
        } else if (bookingDetailActivity != null) {
            if (bookingDetailActivity?.isFinishing == true || context == null || !isAdded) {
                return
            }
        } else if (mainActivity != null) {
            if (mainActivity?.isFinishing == true || context == null || !isAdded) {
                return
            }
        } else {
            return
        }

        // Only GenericActivity has the toolbar CTA. Other hosts just get the text in priceText.
        if (genericActivity != null) {

            // Checks above run before posting, and the toolbar is styled only later on the
            // recycler's message queue, where headerLayout visibility is read.
            mBinding.itemsRecycler.post(Runnable {
                // -------- Pay Bill --------
                var payBillText = "<small>At The Restaurant ?</small><br/>Pay Bill"
                // "Pay Bill" is drawn in the accent colour only when the deal is not payeazy, the
                // header is hidden and the CTA is not primary.
                if (getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.selectedDealNew?.is_payeazy_deal != true
                    && mBinding.headerLayout.visibility != View.VISIBLE
                    && (restaurantData == null || !restaurantData!!.setPayeazyCTAPrimary)
                ) {
                    payBillText =
                        "<small>At The Restaurant ?</small><br/><font color=\"#ff4815\">Pay Bill</font>"
                }
                val spanned = HtmlCompat.fromHtml(payBillText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                genericActivity?.mainBinding?.toolbarContent?.let {

                    // The filled style with white text is used only if the restaurant accepts
                    // eazypay and one of these holds: the header is visible, the CTA is primary,
                    // or the selected deal is a payeazy deal. Every other case gets the bordered
                    // style with black text.
                    if ((mBinding.headerLayout.visibility != View.VISIBLE && (restaurantData == null || !restaurantData!!.setPayeazyCTAPrimary))) {
                        if (getRestaurantDetailViewModel().restaurantDetailModel == null ||
                            getRestaurantDetailViewModel().restaurantDetailModel?.selectedData == null ||
                            getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.selectedDealNew == null ||
                            getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.selectedDealNew?.is_payeazy_deal == false
                        ) {
                            it.actionOne.setTextColor(Color.BLACK)
                            it.actionOne.background =
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.orange_border_round_10dp_btn_bg,
                                    null
                                )
                        } else {
                            if (getRestaurantDetailViewModel().restaurantDetailModel?.restaurant != null && getRestaurantDetailViewModel().restaurantDetailModel?.restaurant!!.accepts_eazypay) {
                                it.actionOne.setTextColor(Color.WHITE)
                                it.actionOne.background =
                                    ResourcesCompat.getDrawable(
                                        resources,
                                        R.drawable.orange_round_corner_10dp_btn_bg,
                                        null
                                    )
                            } else {
                                it.actionOne.setTextColor(Color.BLACK)
                                it.actionOne.background =
                                    ResourcesCompat.getDrawable(
                                        resources,
                                        R.drawable.orange_border_round_10dp_btn_bg,
                                        null
                                    )
                            }
                        }
                    } else {
                        if (getRestaurantDetailViewModel().restaurantDetailModel?.restaurant != null && getRestaurantDetailViewModel().restaurantDetailModel?.restaurant!!.accepts_eazypay) {
                            it.actionOne.setTextColor(Color.WHITE)
                            it.actionOne.background =
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.orange_round_corner_10dp_btn_bg,
                                    null
                                )
                        } else {
                            it.actionOne.setTextColor(Color.BLACK)
                            it.actionOne.background =
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.orange_border_round_10dp_btn_bg,
                                    null
                                )
                        }

                    }
                    it.rightLayout.requestLayout()
                }

                genericActivity?.mainBinding?.toolbarContent?.actionOne?.text = spanned
                genericActivity?.mainBinding?.toolbarContent?.actionOne?.isSelected = true
                genericActivity?.mainBinding?.toolbarContent?.actionOne?.visibility =
                    if (addLoader) View.VISIBLE else View.GONE

                // The info group hides for payeazy deals. Otherwise it shows unless the header is
                // visible and the restaurant is known and takes reservations.
                genericActivity?.mainBinding?.toolbarContent?.infoGroup?.visibility =
                    if (getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.selectedDealNew?.is_payeazy_deal != true
                        && (mBinding.headerLayout.visibility != View.VISIBLE
                                || restaurantData == null || !restaurantData!!.reservation_status)
                    ) View.VISIBLE else View.GONE

                genericActivity?.mainBinding?.toolbarContent?.infoTitle?.text =
                    HtmlCompat.fromHtml(
                        s,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                genericActivity?.mainBinding?.toolbarContent?.rightLayout?.requestLayout()

                // -------- Table Icon / Reservation --------

                genericActivity?.mainBinding?.toolbarContent?.infoTitle?.apply {
                    // Case-insensitive match against the default text clears any end icon.
                    if (s.equals(getRestaurantDetailViewModel().paramModel.defaultInfoText, true)) {
                        if (restaurantData != null && restaurantData!!.setPayeazyCTAPrimary) updateTableButtonStyle(
                            false
                        )
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    } else if (getRestaurantDetailViewModel().paramModel.primeData != null) {
                        if (restaurantData != null && restaurantData!!.setPayeazyCTAPrimary) updateTableButtonStyle(
                            false
                        )
                        genericActivity?.mainBinding?.toolbarContent?.separatorView?.isSelected =
                            true
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.prime_user_badge,
                            0
                        )
                    } else if (restaurantData == null || restaurantData!!.reservation_status) {
                        // actionOne visibility was set from addLoader earlier in this same
                        // Runnable, so this branch is reachable only when addLoader is true.
                        if (genericActivity?.mainBinding?.toolbarContent?.actionOne != null && genericActivity?.mainBinding?.toolbarContent?.actionOne?.visibility == View.VISIBLE) {
                            if (restaurantData != null && restaurantData!!.setPayeazyCTAPrimary) {
                                updateTableButtonStyle(true)
                                // Returns from the whole Runnable, so when actionOne is showing
                                // and the CTA is primary, only the table button style changes and
                                // the info title icon is left as it was.
                                return@Runnable
                            }
                        }

                        if (restaurantData != null && restaurantData!!.setPayeazyCTAPrimary) updateTableButtonStyle(
                            false
                        )
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.rest_detail_table_icon,
                            0
                        )

                    } else {
                        if (restaurantData != null && restaurantData!!.setPayeazyCTAPrimary) updateTableButtonStyle(
                            false
                        )
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
            })
        } else {
            mBinding.priceText.text =
                HtmlCompat.fromHtml(
                    s,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
        }
    }

    // -------------------------------------------
// 3. Date Formatter
// -------------------------------------------
    private fun formatDealDate(nameOfDay: String?, date: Date?): String {

        // Return empty if both parameters are null
        if (nameOfDay == null && date == null) return ""

        // A null nameOfDay becomes the text "null", so a null name with a date falls through to
        // formatWeekday; only "today", trimmed and in any case, maps to "Today".
        val normalizedName = nameOfDay.toString().trim().lowercase()

        return when (normalizedName) {
            "today" -> {
                "Today"
            }

            else -> {
                formatWeekday(date)
            }
        }
    }


    // -------------------------------------------
// 4. Safe Division
// -------------------------------------------
    private fun divideRoundUp(dividend: Double?, divisor: Int?): Double {
        // Missing inputs yield 1.0, not 0. Otherwise the result rounds up: 7.0 / 2 gives 3.5,
        // returned as 4.0. A zero divisor follows Double rules, giving Infinity, or NaN for 0.0 /
        // 0.
        if (dividend == null || divisor == null) return 1.0
        return ceil(dividend / divisor)   // Ensures rounding up
    }


    // -------------------------------------------
// 6. Cart Item Updater
// -------------------------------------------
    private fun updateItemCount() {
        // Sums qsr_count over all selected deals, counting null as 0.
        val itemCount = getRestaurantDetailViewModel().paramModel.selectedDeals
            .values.sumOf { it.qsr_count ?: 0 }

        // 0 and 1 both read singular: "0 item", "1 item", then "2 items".
        genericActivity?.mainBinding?.toolbarContent?.valueOne?.text =
            if (itemCount < 2)
                "$itemCount item"
            else
                "$itemCount items"
    }


    // -------------------------------------------
// 7. Span Count Helper
// -------------------------------------------
    private fun getSpanCount(): Int {
        return lazyViewModel.value.toInt()
    }

    // -------------------------------------------
// 8. Bind Deal Row UI
// -------------------------------------------
    private fun bindDealRow(
        elementID: Int,
        dealList: ArrayList<NewDealInfo>,
        itemHeight: Int,
        spanCount: Int,
        adapter: DealInfoAdapter
    ) {
        // Walks the list one index per call via bindDealView. Only the last index shows the
        // recycler and hides the fallback views.
        if (elementID == dealList.size - 1) {
            mBinding.itemsRecycler.visibility = View.VISIBLE

            if (spanCount > 0) {
                // A positive span count fixes the height at itemHeight. Otherwise only a 150 px
                // minimum is set, so the recycler can still grow.
                mBinding.itemsRecycler.layoutParams.height = itemHeight
            } else {
                mBinding.itemsRecycler.minimumHeight = 150
            }

            mBinding.rootLayout.removeAllViews()
            mBinding.rootLayout.visibility = View.GONE
            mBinding.rightColumn.visibility = View.GONE
            genericActivity?.mainBinding?.errorContainer?.visibility =
                View.GONE
            mBinding.labelText.visibility = View.VISIBLE
            updateOfferVisibility(true, false, false)
        } else {
            bindDealView(adapter, itemHeight, dealList, elementID + 1)
        }
    }

    /**
     * Always passes false, so actionOne is hidden whenever the bill text is set this way.
     */
    private fun setPayBillText(amountText: String) {
        updatePayBillCta(amountText, false)
    }


}
