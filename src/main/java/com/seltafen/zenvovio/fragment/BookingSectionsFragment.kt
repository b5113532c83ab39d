/*
 * Shows the user's bookings in a refreshable list with two tabs: the emptyText view acts as the
 * restaurant-and-coupons tab and errorText as the events tab, and each one's isSelected flag
 * records which tab is active. Requests go through AllBookingViewModel, and onChanged receives
 * every LiveData result; an AllBookingResponse fills the first tab and an AllBookingsResponse the
 * second. Each result is cached on the view model, so switching tabs reuses a non-empty cached
 * list and fetches only when none is held. Refresh, retry and an Otto bus event re-request
 * whichever tab is selected. The arguments bundle is passed into every request, so without
 * arguments nothing loads.
 */
package com.seltafen.zenvovio.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.adapter.BookingListingAdapter
import com.seltafen.zenvovio.adapter.BookingListingAdapter.ButtonActionListener
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.response.AllBookingResponse
import com.seltafen.zenvovio.response.AllBookingsResponse
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.seltafen.zenvovio.viewmodel.AllBookingViewModel
import com.renlato.R
import com.renlato.databinding.RefreshableListBinding
import com.squareup.otto.Subscribe

class BookingSectionsFragment : BaseFragment(), Observer<Any>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in onCreate; besides the requests, it holds the cached lists of both tabs and the
     * isNetworCallRunning flag that onChanged clears.
     */
    lateinit var viewModel: AllBookingViewModel
    /**
     * Built in initUi; onChanged and the tab handlers push lists into it, and onChanged also sets
     * its button listener.
     */
    lateinit var adapter: BookingListingAdapter
    /**
     * Set true by the first result of any kind in onChanged, error included; once true,
     * onViewRefresh stops requesting.
     */
    var dataLoaded = false
    /**
     * Inflated in onCreateView; every other method reads views from it, so they depend on
     * onCreateView having run.
     */
    lateinit var binding: RefreshableListBinding


    companion object {
        /**
         * The bundle becomes the parameters of every fetch; with a null bundle each arguments?.let
         * is skipped and no list is ever loaded.
         */
        fun newInstance(bundle: Bundle?): BookingSectionsFragment {
            return BookingSectionsFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the cached tab lists survive configuration changes along
        // with it.
        viewModel = ViewModelProvider(this)[AllBookingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_listing, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { AppUtility.configureWindow(it.window, view,true) }
    }

    override fun initToolbar() {
    }

    override fun initViewModel() {
        // Starts the first restaurant-and-coupons request; the fragment observes with itself as
        // lifecycle owner, so results stop arriving once it is destroyed.
        arguments?.let { viewModel.getAllBoookingList(it).observe(this, this) }
        bindErrorView(binding.emptyInclude.headerLayout)
        setEmptyParent(binding.toolbarInclude.rootLayout)
        // The empty state's action button either opens a stored deep link or switches
        // MainActivity's pager; see onEmptyStateActionClicked.
        binding.toolbarInclude.actionButton.setOnClickListener { onEmptyStateActionClicked(this) }
        if (arguments != null && arguments?.containsKey("QSR") == true) {
            if (arguments != null && arguments?.containsKey("type") == true && "coupon_listing".equals(arguments?.getString("type"), ignoreCase = true) &&
                arguments?.getBoolean("QSR") == true
            ) {
                arguments?.let { viewModel.getAllBoookingList(it).observe(this, this) }
            } else {
                arguments?.let { viewModel.getAllBoookingList(it).observe(this, this) }
            }
        }
        // Clicking errorText switches to the events tab, emptyText back to the
        // restaurant-and-coupons tab.
        binding.errorText.setOnClickListener { onEventTabClicked(this) }
        binding.emptyText.setOnClickListener { onRestAndCouponsTabClicked(this) }
    }

    override fun getContentView(): View {
        return binding.refreshLayout
    }

    override fun initUi() {
        // Everything starts hidden behind the loading bar until onChanged reveals the list or the
        // empty state.
        binding.refreshLayout.visibility = View.GONE
        binding.contentGroup.visibility = View.GONE
        binding.emptyInclude.root.visibility = View.GONE
        binding.loadingBar.visibility = View.VISIBLE
        // Must run before the adapter is built: it leaves errorText unselected, so the adapter
        // receives false as its last argument.
        updateTabSelection(true)
        // 15 dp converted to pixels, used both as the item spacing and as the decoration's last
        // argument.
        val spacing = DimensionUtils.dpToPx(15f, requireContext())
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(spacing, 1, false, true, 0, spacing))
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        // A missing "type" key gives an empty string; the same type also decides the empty
        // message, contentGroup visibility and the empty-state action.
        adapter = BookingListingAdapter(this, null, if (arguments?.containsKey("type") == true) arguments?.getString("type") else "", binding.errorText.isSelected)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        setupEmptyView()
        setLoadingVisible(true)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeColors(resources.getColor(R.color.app_theme))
    }

    override fun initListeners() {

    }

    override fun onRefresh() {
        // Re-requests only the selected tab: errorText selected means the events list, otherwise
        // the restaurant-and-coupons list.
        if (binding.errorText.isSelected) {
            arguments?.let { viewModel.getAllEventsBookingList(it).observe(this, this) }
        } else {
            arguments?.let { viewModel.getAllBoookingList(it).observe(this, this) }
        }
    }

    override fun retry() {
        // Unlike onRefresh, this shows the loading bar first; the bus handler below also calls it.
        binding.loadingBar.visibility = View.VISIBLE
        if (binding.errorText.isSelected) {
            arguments?.let { viewModel.getAllEventsBookingList(it).observe(this, this) }
        } else {
            arguments?.let { viewModel.getAllBoookingList(it).observe(this, this) }
        }
    }

    override fun onViewRefresh() {
        super.onViewRefresh()
        // Requests only while logged in and before any result has arrived; the isInitialized check
        // avoids touching viewModel if this runs before onCreate.
        if (SharedPref.isLoggedIn() && !dataLoaded && ::viewModel.isInitialized) arguments?.let { viewModel.getAllBoookingList(it).observe(this, this) }

    }
    /**
     * Receives both response types from every observed LiveData; any other type only resets the
     * loading indicators below.
     */
    override fun onChanged(t: Any) {
        dataLoaded = true
        viewModel.isNetworCallRunning = false
        binding.refreshLayout.isRefreshing = false
        binding.loadingBar.visibility = View.GONE
        if (t is AllBookingResponse) {
            if (t.isSuccess() && t.bookingData != null) {
                binding.refreshLayout.visibility = View.VISIBLE
                // contentGroup is shown only for the booking_listing type; coupon_listing, for
                // example, keeps it hidden.
                if (arguments?.getString("type").equals("booking_listing", ignoreCase = true)) binding.contentGroup.visibility = View.VISIBLE
                // An empty list shows the empty state and returns early. The listener is then not
                // set; the cached list is replaced by the empty one.
                if (t.bookingData?.getBookingListingData() != null && t.bookingData?.getBookingListingData()?.size == 0) {

                    binding.toolbarInclude.actionButton.visibility = View.VISIBLE
                    binding.toolbarInclude.messageText.text = if (arguments != null && arguments?.containsKey("type") == true && "coupon_listing".equals(arguments?.getString("type"), ignoreCase = true)) {
                        "No active coupon available."
                    } else {
                        "No upcoming booking or order available."
                    }
                    viewModel.restAndCouponsBookingList = t.bookingData?.getBookingListingData()
                    setEmptyVisible(true)
                    return
                }
                // The listener is set again on each non-empty result and captures t, so
                // upload-bill extras come from the latest such response.
                adapter?.setButtonActionListener(
                    object : ButtonActionListener {
                        override fun onPayBillClicked(booking: Booking) {
                            // Both IDs travel as strings; the Int booking id becomes text by
                            // string concatenation.
                            val bundle = Bundle()
                            bundle.putString("Restaurant ID", booking.restaurant_code)
                            bundle.putString("Booking ID", "" + booking.id)
                            bundle.putString("Source", getString(R.string.source_booking_listing))
                            openGenericFragmentForResult(bundle, GenericActivity.AttachFragment.PAYEAZY_FRAGMENT, 552)
                        }

                        override fun onUploadBillClicked(booking: Booking) {
                            val map = HashMap<String, String>()
                            map["Source"] = getString(R.string.source_booking_listing)
                            TrackingUtils.Builder().setContext(activity).trackEvent(getString(R.string.event_upload_bill_clicked), map)
                            val bundle = Bundle()
                            // The bill terms and reward text come from the response, not from the
                            // booking.
                            bundle.putSerializable("upload_bills", t.billTncList)
                            bundle.putString("upload_bill_eazypoints", t.rewardText)
                            bundle.putString("actionUrl", booking.action_url)
                            bundle.putString("restaurantName", booking.restaurant_name)
                            bundle.putString("id", booking.id.toString() + "")
                            bundle.putInt("type", 2)
                            // The booking id is sent twice: as the String "id" and as the Int
                            // "Booking ID".
                            bundle.putInt("Booking ID", booking.id)
                            bundle.putString("Restaurant ID", booking.restaurant_id.toString() + "")
                            bundle.putBoolean(KeyConstants.IS_REVIEW_SUBMITTED_KEY, booking.isReviewSubmitted)
                            bundle.putString("from", BookingSectionsFragment::class.java.simpleName)
                            bundle.putString("fragment", UploadBillsFragment::class.java.simpleName)
                            bundle.putBoolean("OVERRIDE_BACK", false)
                            bundle.putBoolean("MAIN_ACTIVITY_CALL", true)
                            bundle.putString("Pax", booking.pax.toString() + "")
                            bundle.putString("currency", booking.currency)
                            // Opens a separate activity rather than a fragment; the "fragment"
                            // extra names UploadBillsFragment for it.
                            val intent = Intent(activity, BookingDetailActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }

                        override fun onWriteReviewClicked(booking: Booking) {
                            openReviewFragment(booking.id, booking.restaurant_id.toString() + "")
                        }
                    }
                )
                // Shown only while the restaurant-and-coupons tab is selected; if the user has
                // switched to events, the list is just cached for the next tab switch.
                t.bookingData?.getBookingListingData()?.let { if (binding.emptyText.isSelected) adapter?.updateBookings(it, binding.errorText.isSelected) }
                // When getBookingListingData() is null, null is cached, so the next click on this
                // tab fetches again.
                viewModel.restAndCouponsBookingList = t.bookingData?.getBookingListingData()
            } else {
                showApiError(t.getErrorType(), t.getErrorResponse())
            }
        }
        // The events result mirrors the branch above, but its empty state hides the action button
        // and always shows one message.
        if (t is AllBookingsResponse) {
            if (t.isSuccess() && t.bookingData != null) {
                binding.refreshLayout.visibility = View.VISIBLE
                if (t.bookingData?.getBookingListingData() != null && t.bookingData?.getBookingListingData()?.size == 0) {
                    binding.toolbarInclude.actionButton.visibility = View.GONE
                    binding.toolbarInclude.messageText.text = "No bookings found."
                    viewModel.eventBookingList = t.bookingData?.getBookingListingData()
                    setEmptyVisible(true)
                    return
                }
                t.bookingData?.getBookingListingData()?.let {
                    // Displayed only while the events tab is selected; the list is cached either
                    // way.
                    if (binding.errorText.isSelected) {
                        adapter?.updateBookings(it, binding.errorText.isSelected)
                    }
                    viewModel.eventBookingList = it
                }
            } else {
                showApiError(t.getErrorType(), t.getErrorResponse())
            }
        }
    }

    private fun updateTabSelection(isRestSelected: Boolean) {
        // Falls back to 0 as the color when the fragment has no context.
        val selectedColor = context?.let { ContextCompat.getColor(it, R.color.color_ff4815) } ?: 0
        val nonSelectedColor = context?.let { ContextCompat.getColor(it, R.color.gray_shade_222222) } ?: 0
        binding.emptyText.isSelected = isRestSelected
        binding.emptyText.setTextColor(if (isRestSelected) selectedColor else nonSelectedColor)
        binding.errorText.isSelected = !isRestSelected
        binding.errorText.setTextColor(if (isRestSelected) nonSelectedColor else selectedColor)
        showContent()
        // Hidden after showContent, so switching tabs clears any empty message left from the other
        // tab.
        binding.toolbarInclude.root.visibility = View.GONE
    }

    private fun setupEmptyView() {
        if (arguments != null && arguments?.containsKey("type") == true && "coupon_listing".equals(arguments?.getString("type"), ignoreCase = true)) {
            // Only coupon_listing calls setEmptyState(true) on the include; other types leave it
            // as inflated.
            binding.toolbarInclude.setEmptyState(true)
        }
        binding.toolbarInclude.root.visibility = View.GONE
    }

    private fun openDeepLink(action: String) {
        // Does nothing unless hosted by a BaseActivity; the action string is parsed as a Uri and
        // handled with an empty extras bundle.
        if (activity is BaseActivity) {
            val deeplinkHandler = DeeplinkHandler(activity as BaseActivity)
            deeplinkHandler.handleDeeplink(Uri.parse(action), Bundle())
        }
    }

    private fun trackReviewClicked(bookingId: Int) {
        val map = HashMap<String, String>()
        map["Source"] = getString(R.string.booking_detail)
        // The booking id is tracked as a string built by concatenation.
        map["Booking ID"] = "" + bookingId
        TrackingUtils.Builder().setContext(context).trackBasic(map, getString(R.string.event_write_a_review_clicked))
    }

    private fun openReviewFragment(bookingId: Int, restaurantId: String?) {
        trackReviewClicked(bookingId)
        val bundle = Bundle()
        bundle.putString("mobile", SharedPref.getPhoneOrEmpty())
        bundle.putString("set", "thankyou")
        bundle.putInt("booking_id", bookingId)
        bundle.putString("restaurant_id", restaurantId)
        openGenericFragment(bundle, GenericActivity.AttachFragment.REVIEW_PAGER_FRAGMENT)
    }

    // 99 is posted on the bus to reload the list
    @Subscribe
    fun onBillImageUploadSuccessFull(index: Int?) {
        // A null index and every value other than 99 are ignored.
        if (index != null && index == 99) {
            retry()
        }
    }

    private fun onEmptyStateActionClicked(fragment: BookingSectionsFragment) {
        // booking_listing is checked first, then coupon_listing; each also needs its stored action
        // to be non-empty, otherwise control falls to the last branch, so booking_listing with an
        // empty stored action moves a MainActivity host to page 0.
        if (fragment.arguments != null && fragment.arguments?.containsKey("type") == true && fragment.arguments?.getString("type").equals("booking_listing", ignoreCase = true) && !StringUtils.isEmpty(SharedPref.getBookingEmptyAction())) {
            val action: String = SharedPref.getBookingEmptyAction()
            fragment.openDeepLink(action)
        }
        else if (fragment.arguments?.getString("type").equals("coupon_listing", ignoreCase = true) && !StringUtils.isEmpty(SharedPref.getCouponEmptyAction())) {
            val action: String = SharedPref.getCouponEmptyAction()
            fragment.openDeepLink(action)
        }
        else {
            // Outside MainActivity the click does nothing.
            if (fragment.activity is MainActivity) {
                (fragment.activity as MainActivity).binding.viewPager.setCurrentItem(0, true)
            }
        }
    }

    private fun onEventTabClicked(fragment: BookingSectionsFragment) {
        fragment.updateTabSelection(false)
        // An empty cached list counts as missing, so a tab that showed the empty state fetches
        // again on every click.
        if (fragment.viewModel.eventBookingList != null && !fragment.viewModel.eventBookingList?.isEmpty()!!) {
            fragment.adapter?.updateBookings(fragment.viewModel.eventBookingList!!, fragment.binding.errorText.isSelected)
        } else {
            // The list stays hidden until onChanged delivers the events result.
            fragment.binding.loadingBar.visibility = View.VISIBLE
            fragment.binding.refreshLayout.visibility = View.GONE
            fragment.arguments?.let { fragment.viewModel.getAllEventsBookingList(it).observe(fragment, fragment) }
        }
    }

    private fun onRestAndCouponsTabClicked(fragment: BookingSectionsFragment) {
        fragment.updateTabSelection(true)
        // Same rule as the events tab: only a non-empty cached list is reused without a request.
        if (fragment.viewModel.restAndCouponsBookingList != null && !fragment.viewModel.restAndCouponsBookingList?.isEmpty()!!) {
            fragment.adapter?.updateBookings(fragment.viewModel.restAndCouponsBookingList!!, fragment.binding.errorText.isSelected)
        } else {
            fragment.binding.loadingBar.visibility = View.VISIBLE
            fragment.binding.refreshLayout.visibility = View.GONE
            fragment.arguments?.let { fragment.viewModel.getAllBoookingList(it).observe(fragment, fragment) }
        }
    }
}
