package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.listeners.VoucherDetailListener
import com.seltafen.zenvovio.model.BookingDetail
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.viewmodel.BookingDetailViewModel
import com.renlato.R
import com.renlato.databinding.BookingDetailFragmentBinding
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class NewBookingDetailFragment : BaseFragment(), androidx.lifecycle.w<Any>,
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CommonDialogBottomSheet.ListListener {
    private lateinit var mBinding: BookingDetailFragmentBinding
    private val viewModel: BookingDetailViewModel by activityViewModels()
    private var listener: VoucherDetailListener? = null
    private var bookingId: String? = null
    private var scrollTimer: Timer? =null
    private var refreshTask: TimerTask? = null
    private var scrollIndex = 0
    private var selectedIndex = 0
    private var imageList: ArrayList<Any>? = null
    private var bookingDetail: BookingDetail? = null

    companion object {
        /**
         * args may be null, leaving the fragment with no arguments.
         */
        fun newInstance(args: Bundle?): NewBookingDetailFragment {
            val newInstance = NewBookingDetailFragment()
            newInstance.arguments = args
            return newInstance
        }
    }

    /**
     * A null detail sends no event at all.
     */
    private fun trackBookingDetailVisited(bookingDetail: BookingDetail?) {
        if (bookingDetail == null) return
        val paramMap: HashMap<String, Any?> =
            HashMap()
        val isQsr = bookingDetail.isQsr()
        // A prepaid deal takes precedence over QSR. Comparing with true treats a missing deal or
        // null flag as not prepaid.
        paramMap["booking_type"] =
            if (true == bookingDetail.getDeals()
                    ?.getPrepaid()
            ) "Prepaid Deal" else if (isQsr) "QSR" else "Restaurant Postpaid Booking"
        paramMap["restaurant_name"] = bookingDetail.getRestaurant()?.getName()
        if (StringUtils.isNotEmpty(bookingDetail.getRestaurant()?.getLocation()?.getName()))
            paramMap["restaurant_location"] =
                bookingDetail.getRestaurant()?.getLocation()?.getName().toString()
        paramMap["booking_id"] = bookingDetail.getId()
        val status = bookingDetail.getState()
        val isConfirmed = status.equals("confirmed", true)
        val isPending = status.equals("pending", true)
        val isWaitlisted = status.equals("Waitlisted", true)
        val isCompleted = status.equals("complete", true) ||
                status.equals("Completed", true)
        val isCancelled = status.equals("cancelled", true)
        val isWalkin = status.equals("WALKIN", true)
        val isWaitlisted2 = "waitlist".equals(status, true)
        // Status is matched case-insensitively. Pending and both waitlist spellings share one
        // label, and an unrecognised status is sent as an empty string.
        paramMap["booking_status"] =
            if (isConfirmed) getString(R.string.booking_confirmed) else if (isPending || isWaitlisted || isWaitlisted2) getString(
                R.string.state_priority_waitlisted
            ) else if (isWalkin) getString(R.string.waitlisted_booking) else if (isCompleted) getString(
                R.string.booking_completed
            ) else if (isCancelled) getString(R.string.booking_cancelled) else {
            ""
        }
        // A blank or unparsable date is skipped without stopping the event. The same parsed Date
        // is stored under both the date and time keys.
        try {
            val dateTime = bookingDetail.getDateEpoch()
            if (dateTime != null && !dateTime.isBlank()) {
                val mParserSDF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                val date = mParserSDF.parse(dateTime)
                if (date != null) {
                    paramMap["booking_date"] = date
                    paramMap["booking_time"] = date
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        paramMap["pax"] = bookingDetail.getPax()
        if (bookingDetail.getDeals() != null) {
            val deals = bookingDetail.getDeals()
            paramMap["deal_id"] =
                java.lang.String.valueOf(deals?.getId())
        }
        // Comparing with false means a null isDefaultDeal() flag is treated like a default deal,
        // so no offer title is sent.
        if (bookingDetail.getDeals() != null && false == bookingDetail.getDeals()
                ?.isDefaultDeal()
        ) {
            val deals2 = bookingDetail.getDeals()
            paramMap["restaurant_offer"] = deals2?.getTitle()
        }
        // The charge is only recorded when it is above zero.
        if (bookingDetail.getTransaction()?.getCheckoutCharges() != null && bookingDetail.getTransaction()!!
                .getCheckoutCharges()!! > 0.0
        ) paramMap["booking_charge"] =
            bookingDetail.getTransaction()?.getCheckoutCharges()!!.toDouble()
        if (StringUtils.isNotEmpty(bookingDetail.getRestaurant()?.getLocation()?.getCity_code())) {
            paramMap["restaurant_city"] =
                bookingDetail.getRestaurant()?.getLocation()?.getCity_code()
        }
        if (StringUtils.isNotEmpty(bookingDetail.getRestaurant()?.getLocation()?.getRegion_code())) {
            paramMap["restaurant_region"] =
                bookingDetail.getRestaurant()?.getLocation()?.getRegion_code()
        }
        if (StringUtils.isNotEmpty(bookingDetail.getRestaurant()?.getLocation()?.getArea_name())) {
            paramMap["restaurant_area"] =
                bookingDetail.getRestaurant()?.getLocation()?.getArea_name()
        }
        if (StringUtils.isNotEmpty(bookingDetail.getRestaurant()?.getLocation()?.getSubarea())) {
            paramMap["restaurant_subarea"] =
                bookingDetail.getRestaurant()?.getLocation()?.getSubarea()
        }
        if (StringUtils.isNotEmpty(bookingDetail.getRestaurant()?.getLocation()?.getGroup())) {
            paramMap["restaurant_group"] =
                bookingDetail.getRestaurant()?.getLocation()?.getGroup()
        }
        TrackingUtils.Builder().context(activity).trackEvent(
            paramMap,
            getString(R.string.event_booking_detail_visited),
            true
        )
        bookingId = null
    }

    private fun trackMapViewed() {
        val eventData: HashMap<String, Any?> = HashMap()
        if ((bookingDetail != null) && (bookingDetail!!.getRestaurant() != null)) {
            eventData["Restaurant ID"] = bookingDetail!!.getRestaurant()?.getId()
            eventData["Name"] = bookingDetail?.getRestaurant()?.getName()
        }
        eventData["Source"] = getString(R.string.source_booking_details)
        TrackingUtils.Builder().context(activity)
            .logEvent(getString(R.string.event_map_viewed), eventData)
    }

    private fun startAutoScroll(itemCount: Int) {
        val layoutManager: RecyclerView.LayoutManager? =
            mBinding.contentLayout.iconBinding.amountText2.layoutManager
        // Nothing is scheduled for other layout managers. The unchecked cast inside the task
        // relies on this check.
        if (layoutManager is LinearLayoutManager) {
            // Any earlier timer and task are cancelled first, so repeated calls never leave two
            // timers scrolling the same list.
            scrollTimer?.cancel()
            scrollTimer = null
            refreshTask?.cancel()
            refreshTask = null
            scrollTimer = Timer()
            val autoScrollTask = object : TimerTask() {
                override fun run() {
                    // Once the fragment is detached, the timer stops itself and both references
                    // are dropped, so later ticks never touch the binding.
                    if (Utils.isFragmentDetached(this@NewBookingDetailFragment)) {
                        scrollTimer?.cancel()
                        scrollTimer = null
                        refreshTask?.cancel()
                        refreshTask = null
                        return
                    }
                    (activity?.application as ZenvoVio?)?.appExecuters?.mainThread?.execute {
                        val layoutManager: RecyclerView.LayoutManager? =
                            mBinding.contentLayout.iconBinding.amountText2.layoutManager
                        val llm = layoutManager as LinearLayoutManager
                        // The next position is llm.m2() plus one, wrapped by itemCount, so
                        // itemCount must be above zero or the modulo throws. With itemCount 4 and
                        // m2() returning 3, i becomes 0.
                        val i: Int = (llm.m2() + 1) % itemCount
                        // On wrap-around the list jumps straight back to position 0 rather than
                        // smooth-scrolling backwards over every item.
                        if (i == 0) {
                            mBinding.contentLayout.iconBinding.amountText2.w1(i)
                            mBinding.contentLayout.iconBinding.outsideBarrier.p()
                            mBinding.contentLayout.iconBinding.outsideBarrier.requestLayout()
                        } else {
                            val smoothScroller: SlowSmoothScroller =
                                SlowSmoothScroller(mBinding.root.context)
                            smoothScroller.p(i)
                            llm.startSmoothScroll(smoothScroller)
                        }
                    }
                }
            }
            refreshTask = autoScrollTask
            // The first scroll happens 3 seconds after scheduling, then every 3 seconds until
            // cancelled.
            scrollTimer?.schedule(autoScrollTask, 3000, 3000)

        }
    }


    /**
     * Does nothing when the fragment has no context.
     */
    private fun requestReview(newBookingDetailFragment: NewBookingDetailFragment) {
        if (newBookingDetailFragment.context != null) {
            val manager: ReviewManager = ReviewManagerFactory.create(newBookingDetailFragment.requireContext())
            val request: Task<ReviewInfo> = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                onReviewFlowComplete(newBookingDetailFragment, manager, task)
            }
        }
    }

    /**
     * The review flow is launched only if the request succeeded and the fragment still has an
     * activity when the callback arrives.
     */
    private fun onReviewFlowComplete(newBookingDetailFragment: NewBookingDetailFragment, manager: ReviewManager, task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            if (newBookingDetailFragment.activity != null && reviewInfo != null) {
                manager.launchReviewFlow(newBookingDetailFragment.requireActivity(), reviewInfo)
            }
        }
    }

    private fun ignoreClick(v: View) {
        //Ignore click
    }
}
