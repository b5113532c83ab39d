/*
 * Shows a paged, swipe-to-refresh list of bookings or event bookings, and sends each row's actions
 * to booking detail, event booking status, review, bill payment or bill upload screens.
 * initViewModel gets AllBookingViewModel, starts the first fetch and observes the returned
 * LiveData with this fragment as the Observer. It also builds the adapter. Every response goes
 * through handleBookingResponse, which stores the current and last page on the view model, then
 * either replaces the rows (page 1) or appends them. It shows a full-screen error or a footer
 * error depending on whether a page has loaded yet. Refresh, retry and the two bus codes reset
 * currentpage to 0 and then fetch again.
 */
package com.seltafen.zenvovio.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.BookingListAdapter
import com.seltafen.zenvovio.adapter.BookingListingAdapter
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.response.BookingListResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.itemdecoraters.LinearDividerDecoration
import com.seltafen.zenvovio.view.itemdecoraters.OrientedDividerDecoration
import com.seltafen.zenvovio.viewmodel.AllBookingViewModel
import com.renlato.R
import com.renlato.databinding.SwipeRefreshListBinding2
import com.squareup.otto.Subscribe

class PastBookingFragment : BaseFragment(), Observer<BookingListResponse?>,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the "is_event_list" argument in initViewModel; passed to every fetch and to the
     * adapter, and chooses which screen a row button opens.
     */
    private var isEventList = false
    lateinit var mBinding: SwipeRefreshListBinding2
    /**
     * Null until initViewModel runs; every use goes through ?. so calls made before then do
     * nothing.
     */
    var viewModel: AllBookingViewModel? = null
        private set
    private var adapter: BookingListAdapter? = null

    /**
     * Defaults to the booking empty text and icon; a "type" argument of "coupon_listing" swaps in
     * the coupon ones. Loading stays visible until handleBookingResponse hides it.
     */
    override fun initUi() {
        var message = "No booking available"
        var icon = R.drawable.empty_bookings
        mBinding.emptyInclude.root.visibility = View.GONE
        mBinding.headerInclude.root.visibility = View.GONE
        setScreenName(requireArguments().getString("title"))

        if (requireArguments().containsKey("type") && "coupon_listing" == requireArguments().getString(
                "type")) {
            message = "No coupon available"
            icon = R.drawable.empty_coupons
        }

        mBinding.headerInclude.titleText.text = message
        mBinding.headerInclude.titleText.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        setLoadingVisible(true)
    }

    override fun initListeners() {
    }

    /**
     * Stops the spinner at once instead of waiting for the reply. With currentpage at 0, a failed
     * reply shows the full-screen error instead of the footer error.
     */
    override fun onRefresh() {
        viewModel?.currentpage=0
        mBinding.swipeRefresh.isRefreshing = false
        viewModel?.getIndividualBookings(requireArguments(), isEventList)
    }

    /**
     * Same reload as onRefresh, without touching the spinner.
     */
    override fun retry() {
        viewModel?.currentpage=0
        viewModel?.getIndividualBookings(requireArguments(), isEventList)
    }

    override fun onChanged(it: BookingListResponse?) {
        handleBookingResponse(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_past_list, null, true)
        if (activity is GenericActivity) {
            (activity as GenericActivity?)?.clearToolbarScrollFlags()
        }
        // The registration lasts until onDestroyView and is made again when the view is recreated.
        BusProvider.bus.register(this)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.bus.unregister(this)
    }

    /**
     * Otto subscriber for Int posts: 11 and 99 both reload from page 0, and null or any other
     * value is ignored.
     */
    @Subscribe
    fun onLoggedIn(integer: Int?) {
        if (integer != null) {
            if (integer == 11) {
                retry()
            } else if (integer == 99) retry()
        }
    }

    override fun initViewModel() {

        // Missing arguments or a missing key both give false.
        isEventList = arguments?.getBoolean("is_event_list") == true

        bindErrorView(mBinding.emptyInclude.headerLayout)
        setEmptyParent(mBinding.headerInclude.container)
        mBinding.swipeRefresh.setOnRefreshListener(this)
        mBinding.swipeRefresh.setColorSchemeColors(resources.getColor(R.color.app_theme))
        // Scoped to this fragment, so the view model and its page counters are kept across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(AllBookingViewModel::class.java)
        viewModel?.isNetworCallRunning = false
        // The fragment is both lifecycle owner and observer, so onChanged receives each response.
        // If the call returns null, nothing is observed.
        viewModel?.getIndividualBookings(requireArguments(), isEventList)
            ?.observe(this, this)
        // Starts with no bookings; row taps go to onBookingItemClick, which has an empty body.
        adapter = BookingListAdapter(null,
            requireContext(),
            { booking, view ->
                onBookingItemClick(
                    booking, view
                )
            },
            this, isEventList)
        // Event lists open the status screen keyed by refID, or "0" when it is null. Other lists
        // open BookingDetailActivity, which is told to host NewBookingDetailFragment.
        adapter?.setButtonClickListener { booking, _ ->
            AppLog.logInfo("AllBookingFragment",
                "" + booking?.id)
            //open event booking status
            if (isEventList) {
                val bundle = Bundle()
                bundle.putString("transaction_details", booking?.refID ?: "0")
                openGenericFragment(bundle,
                    GenericActivity.AttachFragment.EVENT_BOOKING_STATUS_FRAGMENT)
            } else {
                //open booking detail
                val bundle = Bundle()
                bundle.putString("restaurantName", booking?.restaurant_name)
                bundle.putString("actionUrl", booking?.action_url)
                bundle.putString("id", booking?.id.toString())
                bundle.putInt("type", 2)
                bundle.putBoolean("OVERRIDE_BACK", false)
                bundle.putBoolean("MAIN_ACTIVITY_CALL", true)
                bundle.putBoolean("is_festive_mode", booking?.festiveMode == true)
                bundle.putString("fragment",
                    NewBookingDetailFragment::class.java.simpleName)
                val intent = Intent(activity, BookingDetailActivity::class.java)
                intent.putExtras(bundle)
                this@PastBookingFragment.startActivity(intent)
            }

        }
        // Two decorations are stacked, a booking divider and an oriented divider, so rows get both
        // drawables.
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.addItemDecoration(LinearDividerDecoration(mBinding.root.context,
            R.drawable.booking_item_divider,
            false,
            true))
        mBinding.recyclerView.addItemDecoration(OrientedDividerDecoration(mBinding.root.context,
            1,
            R.drawable.recycler_divider_shape))
    }

    override fun initToolbar() {

    }


    /**
     * Handle [BookingListResponse] response
     */
    fun handleBookingResponse(response: BookingListResponse?) {
        // Clears every loading indicator and the running flag first, so each branch below begins
        // from a settled state.
        mBinding.swipeRefresh.isRefreshing = false
        viewModel?.isNetworCallRunning = false
        setLoadingVisible(false)
        setEmptyVisible(false)

        // No response at all. currentpage below 1 means no page has loaded, so the whole screen
        // shows an error. For example, with page 2 already shown, a failed page 3 only shows a
        // footer error and keeps the rows.
        if (response == null) {
            if ((viewModel?.currentpage ?: 0) < 1) {
                showErrorView(0, "Oops, Error !!! ")
            } else {
                adapter?.showFooterError()
            }
            return
        }

        if (response.isSuccess) {
            // Page numbers come from the server reply: currentPage 1 replaces the list, and any
            // other value (for example 3) appends to it.
            viewModel?.currentpage = response.currentPage
            viewModel?.lastPage = response.lastPage

            if (viewModel?.currentpage == 1) {
                adapter?.setBookings(response.bookings)
            } else {
                adapter?.addBookings(response.bookings)
            }

            // Checked after the merge, so the empty message appears only when no rows remain at
            // all.
            if (adapter?.itemCount == 0) {
                setErrorVisible(getString(R.string.empty_list), true)
            } else {
                setEmptyVisible(false)
            }

            // Reinstalled on every successful reply; the closure captures that reply, so
            // upload-bill uses its rewardText and billTnc.
            adapter?.setButtonActionListener(object : BookingListingAdapter.ButtonActionListener {
                override fun onWriteReviewClicked(booking: Booking) {
                    openReview(booking.id, booking.restaurant_id.toString())
                }

                override fun onPayBillClicked(booking: Booking) {
                    val bundle = Bundle()
                    bundle.putString("Restaurant ID", booking.restaurant_code)
                    bundle.putString("Booking ID", "" + booking.id)
                    // Opened for a result with request code 552.
                    openGenericFragmentForResult(bundle,
                        GenericActivity.AttachFragment.PAYEAZY_FRAGMENT,
                        552)
                }

                override fun onUploadBillClicked(booking: Booking) {
                    val map = HashMap<String, String?>()
                    // Source is the screen title, or the booking_detail string when the title is
                    // blank or absent.
                    map["Source"] = if (!StringUtils.isBlank(
                            arguments?.getString("title"))
                    ) arguments?.getString("title") else getString(R.string.booking_detail)
                    TrackingUtils.Builder().setContext(context)
                        .track(getString(R.string.event_upload_bill_clicked), map)
                    val bundle = Bundle()
                    bundle.putString("upload_bill_eazypoints", response.rewardText)
                    bundle.putSerializable("upload_bills", response.billTnc)
                    bundle.putString("actionUrl", booking.action_url)
                    bundle.putString("restaurantName", booking.restaurant_name)
                    bundle.putString("id", booking.id.toString())
                    // The id is put twice: as a String under "id" and as an Int under "Booking
                    // ID".
                    bundle.putInt("Booking ID", booking.id)
                    bundle.putString("currency", booking.currency)
                    bundle.putString("Restaurant ID",
                        booking.restaurant_id.toString())
                    bundle.putInt("type", 2)
                    bundle.putBoolean(KeyConstants.IS_REVIEW_SUBMITTED_KEY,
                        booking.isReviewSubmitted)
                    bundle.putString("from",
                        PastBookingFragment::class.java.simpleName)
                    bundle.putString("fragment",
                        UploadBillsFragment::class.java.simpleName)
                    bundle.putBoolean("OVERRIDE_BACK", false)
                    bundle.putBoolean("MAIN_ACTIVITY_CALL", true)
                    bundle.putString("Pax", booking.pax.toString())
                    val intent = Intent(activity, BookingDetailActivity::class.java)
                    intent.putExtras(bundle)
                    this@PastBookingFragment.startActivity(intent)
                }
            })
        } else {
            // A reply that was not successful. It uses the same page-based choice as a null reply,
            // preferring the server's errorMessage.
            if ((viewModel?.currentpage ?: 0) < 1) {
                showErrorView(0, response.errorMessage ?: "Oops, Error !!! ")
            } else {
                adapter?.showFooterError()
            }
        }
    }

    /**
     * The swipe layout is handed to BaseFragment as this screen's content view.
     */
    override fun getContentView(): View {
        return mBinding.swipeRefresh
    }

    /**
     * Records the tracking event first, then opens the review pager with the stored phone or email
     * and the booking and restaurant ids.
     */
    private fun openReview(id: Int, restID: String?) {
        trackReviewClick(id)
        val bundle = Bundle()
        bundle.putString("mobile", SharedPref.getPhoneOrEmpty())
        bundle.putString("set", "thankyou")
        bundle.putInt("booking_id", id)
        bundle.putString("restaurant_id", restID)
        openGenericFragment(bundle, GenericActivity.AttachFragment.REVIEW_PAGER_FRAGMENT)
    }

    private fun trackReviewClick(id: Int) {
        val map = HashMap<String, String?>()
        // Unlike the upload-bill tracking, this uses requireArguments, which throws
        // IllegalStateException when no arguments are set.
        map["Source"] = if (!StringUtils.isBlank(
                requireArguments().getString("title"))
        ) requireArguments().getString("title") else getString(R.string.booking_detail)
        map["Booking ID"] = id.toString() + ""
        TrackingUtils.Builder().setContext(context)
            .trackBasic(map, getString(R.string.event_write_a_review_clicked))
    }

    private fun onBookingItemClick(booking: Booking?, view: View) {

    }

    companion object {
        /**
         * Lets Java callers use PastBookingFragment.newInstance directly. The bundle may be null,
         * but initUi and the fetch calls use requireArguments, so they need it set.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): PastBookingFragment {
            val pastBookingFragment = PastBookingFragment()
            pastBookingFragment.arguments = bundle
            return pastBookingFragment
        }
    }
}
