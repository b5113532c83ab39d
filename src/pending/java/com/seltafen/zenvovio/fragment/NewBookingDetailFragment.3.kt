package com.seltafen.zenvovio.fragment

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.model.BookingDetail
import com.seltafen.zenvovio.response.BookingDetailResponse
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.BookingDetailFragmentBinding

class NewBookingDetailFragment : BaseFragment(), Observer<BookingDetailResponse>,
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CommonDialogBottomSheet.ListListener {

    private lateinit var mBinding: BookingDetailFragmentBinding
    private var bookingDetail: BookingDetail? = null
    private var bookingSuccess: Boolean = false
    private var bookingId: String? = null
    private var imageList: ArrayList<Any>? = null
    private var couponText: String? = null
    private var canUploadBills: Boolean = false
    private var restaurantPhone: String? = null

    // Binds a fetched booking response to the screen: its views, prices, savings, coupons, T&C and transaction rows.
    private fun showBookingDetail(response: BookingDetailResponse) {
        // An empty action_url leaves any earlier URL in the view model unchanged.
        if (StringUtils.isNotEmpty(response.getBookingDetail()?.action_url)) {
            getViewModel()?.setBookingActionUrl(response.getBookingDetail()?.action_url)
        }

        restaurantPhone = response.getBookingDetail()?.restaurant?.phone
        mBinding.swipeRefresh.isRefreshing = false
        // The loader stays visible only when the fragment was opened with ACTION_OPEN set to
        // UploadBillsFragment's simple name; in every other case, including missing arguments, it
        // is hidden here.
        if (arguments == null || !requireArguments().containsKey("ACTION_OPEN") ||
            UploadBillsFragment::class.java.simpleName != requireArguments().getString("ACTION_OPEN")
        ) {
            setLoadingVisible(false)
        }
        if (response.isSuccess()) {
            mBinding.scrollView.smoothScrollTo(0, 0)
            // The event fires only when a previous status was stored and differs from the new one,
            // ignoring case. On the first load nothing is stored yet, so no event is posted.
            if (getViewModel()?.getBookingStatus() != null && !getViewModel()?.getBookingStatus().equals(response.getBookingDetail()?.status, ignoreCase = true)) {
                BusProvider.bus.post(KeyConstants.bookingStatusChangedEvent())
            }
            // A non-null bookingId triggers cancellation tracking and posts 10 on the bus for
            // every successful response.
            if (bookingId != null) {
                trackCancellation(response.getBookingDetail())
                BusProvider.bus.post(10)
            }
            val image = response.getBookingDetail()?.restaurant?.image
            Glide.with(requireContext())
                .load(image)
                .j(R.drawable.placeholder)
                .g0(R.drawable.placeholder)
                .h()
                .into(mBinding.toolbar.logo)


            bookingDetail = response.getBookingDetail()
            mBinding.bookingDetail = response.getBookingDetail()
            mBinding.toolbar.bookingDetail = response.getBookingDetail()
            mBinding.iconBinding.bookingDetail = response.getBookingDetail()
            mBinding.showProgress = bookingSuccess

            val bills = response.getBookingDetail()?.bookingBill?.buttonStatus == false && response.getBookingDetail()?.bookingBill?.bills == null
            if (bills) {
                mBinding.iconBinding.root.visibility = View.GONE
            } else {
                mBinding.iconBinding.root.visibility = View.VISIBLE
            }
            // This is only ever set to true here, so a later response without bills leaves it
            // true.
            if (response.getBookingDetail()?.bookingBill?.bills != null &&
                !response.getBookingDetail()?.bookingBill?.bills.isNullOrEmpty()
            ) {
                canUploadBills = true

            }

            // Missing coordinates count as 0.0, so the map appears only when both latitude and
            // longitude are present and non-zero. It is never hidden here.
            if ((bookingDetail?.restaurant?.location?.latitude ?: 0.0) != 0.0 && (bookingDetail?.restaurant?.location?.longitude ?: 0.0) != 0.0
            ) {
                mBinding.toolbar.mapView.visibility = View.VISIBLE
            }
            if (bookingDetail?.primeBanner?.image_regular.isNullOrEmpty()) {
                mBinding.logoImage.visibility = View.GONE
            } else {
                loadPrimeBanner()
            }

            // Currency falls back to "", so the later non-null assertions on it never fail.
            val currency = if (StringUtils.isNotEmpty(response.getBookingDetail()?.restaurant?.location?.currency)) response.getBookingDetail()?.restaurant?.location?.currency else ""
            // A non-cancelled booking with a savings title gets the full summary. A cancelled one
            // with a title shows only the discounts, with the offer item shown and the footer
            // hidden.
            if (StringUtils.isNotEmpty(response.getBookingDetail()?.customer_savings?.title) && !response.getBookingDetail()?.status.equals("cancelled", ignoreCase = true)) {
                bindSavingSummary(response.getBookingDetail()?.customer_savings!!, response.getBookingDetail()?.customer_savings!!.title!!, currency!!)
            } else if (response.getBookingDetail()?.status.equals("cancelled", ignoreCase = true)) {
                if (StringUtils.isNotEmpty(response.getBookingDetail()?.customer_savings?.title)) {
                    mBinding.offerItem.root.visibility = View.VISIBLE
                    mBinding.footerBinding.root.visibility = View.GONE
                    showDiscounts(response.getBookingDetail()?.customer_savings!!, response.getBookingDetail()?.customer_savings!!.title!!, currency!!)
                }
            }

            setupActionButtons()

            val stateText = response.getBookingDetail()?.state
            val bookingIdString = "Booking ID: ${response.getBookingDetail()?.id}"
            updateBookingStatus(stateText, bookingIdString, response.getBookingDetail()?.sub_heading)
            // This must stay after the comparison above, because the next refresh compares against
            // the value stored here.
            getViewModel()?.setBookingStatus(response.getBookingDetail()?.status)
            mBinding.n()

            val qsrCouponArray = response.getBookingDetail()?.prepaidCoupon?.couponArray
            // Any coupon array, even an empty one, skips date, T&C, deal and transaction-banner
            // binding.
            if (qsrCouponArray != null) {
                hideOptionalSections()
            } else {
                mBinding.showError = false
                if (StringUtils.isNotEmpty(response.getBookingDetail()?.restaurant?.image)) {
                    Glide.with(requireContext())
                        .load(response.getBookingDetail()?.restaurant?.image)
                        .j(R.drawable.placeholder)
                        .g0(R.drawable.placeholder)
                        .h()
                        .into(mBinding.toolbar.logo)
                }


                // dateEpoch is parsed as "yyyy-MM-dd HH:mm:ss". For example, a 14:30 time renders
                // as "02:30 PM" with "hh:mm a".
                val date = Utils.formatDate(response.getBookingDetail()?.dateEpoch, "yyyy-MM-dd HH:mm:ss", "E, dd MMM yy")
                val time = Utils.formatDate(response.getBookingDetail()?.dateEpoch, "yyyy-MM-dd HH:mm:ss", "hh:mm a")
                mBinding.toolbar.dateText.setText(date)
                mBinding.toolbar.timeText.setText(time)
                mBinding.toolbar.paxText.setText(response.getBookingDetail()?.pax?.toString())

                if (response.getBookingDetail()?.status.equals("walk-in", ignoreCase = true)) {
                    // This inserts into the response's own list, so binding the same response
                    // object twice adds the notice twice.
                    response.getBookingDetail()?.deals?.termsAndConditions?.add(0, "This is a Walk-in booking, table is subject to availability.")
                }
                response.getBookingDetail()?.deals?.termsAndConditions?.let { setupTncList(it) }
                response.getBookingDetail()?.deals?.let { bindDealDetails(it, response.getBookingDetail()?.freeCakeInfo) }

                val isTransactionExist: Boolean = StringUtils.isNotEmpty(response.getBookingDetail()?.transaction_id)
                val transactionExist = bookingDetail?.transaction != null
                // A transaction_id without a transaction object shows the walk-in banner, and both
                // together show the transaction view. An object without an id hides both.
                if (isTransactionExist && !transactionExist) {
                    mBinding.summaryBinding.walkInBanner.visibility = View.VISIBLE
                } else if (isTransactionExist && transactionExist) {
                    mBinding.detailsBinding.transactionView.visibility = View.VISIBLE
                } else {
                    mBinding.summaryBinding.walkInBanner.visibility = View.GONE
                    mBinding.detailsBinding.transactionView.visibility = View.GONE
                }
            }
            // Without bookingBill, imageList and couponText keep their previous values.
            if (response.getBookingDetail()?.bookingBill != null) {
                imageList = response.getBookingDetail()?.bookingBill?.tnc
                couponText = response.getBookingDetail()?.bookingBill?.rewardText
            }

            // Show or hide transaction view if any field present
            if (response.getBookingDetail()?.payeazy?.transaction == null && response.getBookingDetail()?.prepaidCoupon == null && response.getBookingDetail()?.transaction == null) {
                mBinding.detailsBinding.root.visibility = View.GONE
            } else {
                if (response.getBookingDetail()?.prepaidCoupon != null && response.getBookingDetail()?.deals != null && response.getBookingDetail()?.transaction != null) {
                    showTransactionSavings(response.getBookingDetail()?.transaction)
                } else if (bookingDetail?.transaction != null) {
                    showTransactionSavings(response.getBookingDetail()?.transaction)
                }
            }

            if (StringUtils.isNotEmpty(response.getBookingDetail()?.rebookMessage)) {
                DialogUtils.showDialog(context, null, response.getBookingDetail()?.rebookMessage, "Ok", null, AppCompatResources.getDrawable(requireContext(), R.drawable.success_emoji), null)
            }
            response.getBookingDetail()?.cartDeals?.let { setupCoupons(it,currency!!) }


        } else {
            showErrorView(0, response.getErrorMessage())
        }
        // This runs for failed responses too. Error content is hidden only when a detail exists
        // and isQsr is false.
        if (response.getBookingDetail() != null && response.getBookingDetail()?.isQsr == false) {
            mBinding.errorView.errorContent.visibility = View.GONE
        } else {
            mBinding.errorView.errorContent.visibility = View.VISIBLE
        }
    }
}
