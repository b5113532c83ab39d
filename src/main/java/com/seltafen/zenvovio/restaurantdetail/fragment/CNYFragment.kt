/*
 * Hosts a Compose deal screen for one restaurant and drives its data from arguments. onViewCreated
 * styles the system bars, initialises the activity-scoped detail model, reads the arguments, fills
 * in a default calendar and requests deals, whose LiveData result arrives in onChanged. onChanged
 * pushes deals, header assets and offers into CNYViewModel flows and writes booking details into
 * the shared selectedData. The listener built in setupListener turns screen events into a terms
 * bottom sheet, a reload, a back press or a checkout launch that reads that selectedData.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.bottomdialogs.VoucherTnCBottomSheet
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.BookingSelectedData
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.restaurantdetail.fragment.compose.CNYScreen
import com.seltafen.zenvovio.restaurantdetail.listener.DealSelectionListener
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.response.RestaurantDetailExtrasResponse
import com.seltafen.zenvovio.restaurantdetail.viewmodel.CNYViewModel
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CNYFragment : BaseFragment(), Observer<Any?> {

    private var restaurant: RestaurantData? = null
    private var dealCode: String? = null
    /**
     * Read from arguments but not used by any code in this class.
     */
    private var otherDeal = false
    private var dealsFreezeTime: String? = null
    /**
     * Stays null when there are no arguments, so pax.toString() then yields "null". With arguments
     * it is never null, because getInt gives 0 for a missing key.
     */
    private var pax: Int? = null
    /**
     * Date and time of the request, split into separate day and time strings in loadDeals and
     * stored as selectedDate on a successful load.
     */
    private var calendar: Calendar? = null
    private var bundle: Bundle? = null
    private var listener: DealSelectionListener? = null

    /**
     * Scoped to this fragment, so the deal and coupon flows are dropped when the fragment is.
     */
    private val cnyViewModel: CNYViewModel by lazy {
        ViewModelProvider(this)[CNYViewModel::class.java]
    }

    /**
     * Scoped to the activity, so restaurantDetailModel and paramModel are shared with anything
     * else in the same activity that uses this view model.
     */
    private val detailViewModel: NewRestaurantDetailViewModel by lazy {
        ViewModelProvider(requireActivity())[NewRestaurantDetailViewModel::class.java]
    }

    companion object {
        /**
         * A null bundle leaves arguments unset, and readArguments then returns without reading
         * anything.
         */
        fun newInstance(bundle: Bundle?): CNYFragment {
            return CNYFragment().apply {
                if (bundle != null) {
                    arguments = bundle
                }
            }
        }
    }

    override fun onViewRefresh() {
    }

    override fun retry() {
    }

    override fun initUi() {
    }

    override fun initViewModel() {
    }

    override fun initListeners() {
    }

    /**
     * Receives the LiveData result of fetchCnyDeals and ignores any value that is not a
     * RestaurantDetailExtrasResponse.
     */
    override fun onChanged(value: Any?) {
        if (value is RestaurantDetailExtrasResponse) {
            if (value.isSuccess) {
                cnyViewModel.dealsFlow.value = DetailEvent.SuccessState(value.deals)
                // Header assets and offers are only overwritten when present, so a response
                // without them keeps the earlier values in the flows.
                if (value.headerAssets != null)
                    cnyViewModel.couponFlow.value = value.headerAssets
                if (value.customerRecommendedOffers != null)
                    cnyViewModel.offerList.value = value.customerRecommendedOffers
                // If restaurantDetailModel itself is null, nothing is created and the apply block
                // below is skipped.
                if (detailViewModel.restaurantDetailModel?.selectedData == null) {
                    detailViewModel.restaurantDetailModel?.selectedData = BookingSelectedData()
                }
                detailViewModel.restaurantDetailModel?.selectedData?.apply {
                    restaurantDetail = restaurant
                    currencyCode = restaurant?.currency
                    discountBasedConvFee = value.discountBasedConvFee
                    primeUpSell = value.primeUpsell
                    selectedDate = calendar
                    isCNYQSRDeal = true
                }
                // Stored here and read back as multiCartCheckoutCharges when the user applies a
                // ticket selection.
                detailViewModel.paramModel.setTimeSlots(value.checkoutCharges)
            } else {
                cnyViewModel.dealsFlow.value =
                    DetailEvent.DetailErrorState(value.statusCode, value.errorType, value.errorResponse)
            }
        }
    }

    override fun initToolbar() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The Compose content is wrapped in a full-size ConstraintLayout, which becomes the
        // fragment's root view.
        actionBar.hide()
        return requireContext().let {
            ComposeView(it).apply {
                setContent {
                    TextSizes.Settings {
                        // The lambda reads the listener field each time it composes, not when
                        // setContent is called, so it sees whatever setupListener has assigned by
                        // then.
                        CNYScreen(listener, detailViewModel)
                    }
                }
            }
        }.let { composeView ->
            ConstraintLayout(requireContext()).apply {
                addView(
                    composeView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
    }

    /**
     * Returns null because the view is built in onCreateView instead.
     */
    override fun getContentView(): View? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val window: Window? = requireActivity().window
        if (window != null) {
            AppUtility.setLightStatusBarIcons(window, view, false)
            val activity: GenericActivity? = activity as GenericActivity?
            if (activity != null) {
                val binding: ViewDataBinding? = activity.mainBinding
                if (binding != null) {
                    val rootView: View? = binding.root
                    if (rootView != null) {
                        AppUtility.applyWindowInsets(rootView, false, false)
                    }
                }
            }
            // From API 35 the bar colours are set through AppUtility. On older versions
            // edge-to-edge gets a transparent dark status bar and a gray navigation bar, which
            // falls back to black without a context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                view.context?.let { context ->
                    val backgroundColor = ContextCompat.getColor(context, R.color.gray_shade_111111)
                    AppUtility.setSystemBarColors(window, backgroundColor, true)
                }
            } else {
                getActivity()?.apply {
                    enableEdgeToEdge(
                        statusBarStyle = SystemBarStyle.dark(
                            Color.TRANSPARENT
                        ), navigationBarStyle = SystemBarStyle.dark(
                            context?.let { ctx ->
                                ContextCompat.getColor(
                                    ctx, R.color.gray_shade_111111
                                )
                            } ?: Color.BLACK
                        )
                    )
                }
            }
        }
        // Initialised from the same arguments before the deal request, whose response writes into
        // restaurantDetailModel.selectedData.
        detailViewModel.initModel(arguments)
        readArguments()
        if (calendar == null) {
            calendar = Calendar.getInstance() // NOTE - fallback if calendar not send in arguments
        }
        // Example: a null deal code and pax of 2 send "", "2", source "rdv_main" and reload true,
        // plus the restaurant code or "".
        loadDeals(dealCode ?: "", pax.toString(), "rdv_main", true, restaurant?.code ?: "")
        setupListener()
    }

    private fun readArguments() {
        val args = arguments ?: return
        // API 33 and above use the typed getSerializable overload. Older versions cast the result,
        // and a value of the wrong type becomes null.
        restaurant = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("restaurant", RestaurantData::class.java)
        } else {
            args.getSerializable("restaurant") as? RestaurantData
        }

        calendar = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("calendar", Calendar::class.java)
        } else {
            args.getSerializable("calendar") as? Calendar
        }
        dealCode = args.getString("deal_code")
        otherDeal = args.getBoolean("other_deal", false)
        dealsFreezeTime = args.getString("deals_freeze_time")
        bundle = args.getBundle("bundle")
        pax = args.getInt("Pax")
    }

    /**
     * calendar must be non-null here; onViewCreated ensures this before the first call.
     */
    private fun loadDeals(
        dealCode: String, pax: String, source: String, reload: Boolean, resCode: String
    ) {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val day = formatter.format(calendar!!.time)
        // The same formatter is reused with a new pattern, so a calendar at 7:30 pm gives a time
        // of "19:30:00".
        formatter.applyPattern("HH:mm:ss")
        val time = formatter.format(calendar!!.time)
        // Refreshing is published before the request so the screen shows loading until onChanged
        // replaces it.
        cnyViewModel.dealsFlow.value = DetailEvent.Refreshing
        // A null LiveData means nothing is observed and the state stays Refreshing. Each call
        // observes a new LiveData tied to the view lifecycle.
        cnyViewModel.fetchCnyDeals(
            dealCode, day, time, pax, source, reload, resCode
        )?.observe(viewLifecycleOwner, this)
    }

    private fun setupListener() {
        listener = object : DealSelectionListener {
            override fun onDealSelected(dealInfo: NewDealInfo) {
                val fm = childFragmentManager
                // A sheet already shown under this tag blocks a second one, so repeated taps do
                // not stack bottom sheets.
                if (fm.findFragmentByTag("VoucherTnCBottomSheet") != null) return

                val bundle = Bundle().apply {
                    putSerializable("deal_info", dealInfo)
                }
                val voucherBottomSheet = VoucherTnCBottomSheet.newInstance(bundle)

                voucherBottomSheet.show(fm, "VoucherTnCBottomSheet")
            }

            // Reloads the deals with the same arguments that the first load used.
            override fun onDismiss() {
                loadDeals(
                    dealCode ?: "", pax.toString(), "rdv_main", true, restaurant?.code ?: ""
                )
            }

            override fun onRefresh() {
                activity?.onBackPressed()
            }

            override fun onFilterApplied(ticketSelection: Map<NewDealInfo, Int>, selectedDate: String?) {
                val formatInput = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val bundle = Bundle()
                // Keeps only deals with a positive count, so {A: 2, B: 0} gives [A].
                val couponsArray = ArrayList(ticketSelection.filterValues { value -> value > 0 }.keys)
                detailViewModel.restaurantDetailModel?.selectedData?.apply {
                    this.selectedDate = Calendar.getInstance().apply {
                        // The date string is parsed as "yyyy-MM-dd". A null selectedDate falls
                        // back to the current time.
                        time = selectedDate?.let { formatInput.parse(it) } ?: Calendar.getInstance().time
                    }
                    restaurantDetail = restaurant
                    coupons_array = couponsArray
                    multiCartCheckoutCharges = detailViewModel.paramModel.getTimeSlots()
                }
                // The mutated selectedData is serialised into the checkout bundle, together with
                // the user details from SharedPref.
                bundle.putSerializable(
                    "selected_data", detailViewModel.restaurantDetailModel?.selectedData
                )
                bundle.putString("user_name", SharedPref.getUserNameOrGuest())
                bundle.putString("user_email", SharedPref.getUserEmail())
                bundle.putString("user_phone", SharedPref.getPhoneOrEmpty())
                bundle.putString("selected_date", selectedDate)
                // UTM values are copied only when the key exists and the array is non-empty.
                if (arguments != null && requireArguments().containsKey("utm")) {
                    val utm = requireArguments().getStringArray("utm")
                    if (utm != null && utm.isNotEmpty()) bundle.putStringArray("utm", utm)
                }

                if (detailViewModel.paramModel.isBookingEnabled()) {
                    // Only an explicit false counts, so a null force_direct_booking does not add
                    // the create-booking flag.
                    if (restaurant?.force_direct_booking == false) {
                        bundle.putBoolean("create-booking", true)
                    }
                }

                // A null restaurant starts nothing. If the cast to BaseActivity or the launch
                // throws, the error is printed and the fragment stays where it is.
                try {
                    restaurant?.let {
                        (activity as BaseActivity).startGenericActivityForResult(
                            bundle,
                            GenericActivity.AttachFragment.CHECKOUT_FRAGMENT,
                            it.force_direct_booking,
                            262,
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
