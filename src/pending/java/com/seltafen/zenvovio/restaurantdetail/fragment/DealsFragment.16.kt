package com.seltafen.zenvovio.restaurantdetail.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.restaurantdetail.adapter.DealInfoAdapter
import com.seltafen.zenvovio.restaurantdetail.model.SlotInfoModel
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.RestaurantDetailBinding3
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DealsFragment : BaseFragment(), Observer<String>, View.OnClickListener {
    private lateinit var mBinding: RestaurantDetailBinding3
    private var genericActivity: GenericActivity? = null
    private var restaurantData: RestaurantData? = null
    private var bookingDetailActivity: BookingDetailActivity? = null
    private var mainActivity: MainActivity? = null
    private var noSlotInfo: SlotInfoModel? = null
    private var selectedPosition: Int? = -1


    private val clickListener =
        View.OnClickListener {
            when (it.id) {
                R.id.actionOne -> {
                    (parentFragment as? RestaurantDetailFragment2)?.showHidePage(
                        RestaurantDetailFragment2.INFO
                    )
                }
                R.id.actionTwo -> {
                    (parentFragment as? RestaurantDetailFragment2)?.showHidePage(
                        RestaurantDetailFragment2.MENU
                    )
                }
                else -> {}
            }
        }

    private var dealClickListener: DealInfoAdapter.DealActionListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hosts other than BookingDetailActivity and MainActivity only get the error-container
        // click. The view model loads arguments and the slot observer is attached only in the
        // other hosts.
        if (bookingDetailActivity == null && mainActivity == null) {
            genericActivity?.mainBinding?.errorContainer?.setOnClickListener {
                onNoOpClick(it)
            }
        } else {
            mBinding.setFavorite(true)
            mBinding.rightColumn.setOnClickListener {
                noOp(it)
            }
            updateOfferVisibility(false, false, true)
            hideDealViews()
            restaurantDetailViewModel.loadArguments(arguments)
            // Slot updates are observed only when the fragment was created with arguments.
            arguments?.let {
                restaurantDetailViewModel.slotState.liveData?.observe(viewLifecycleOwner, this)
            }
        }
        mBinding.setSelected(false)
        mBinding.bottomDivider.setOnClickListener(this)
        // Observing with the view lifecycle stops delivery once the view is destroyed. This keeps
        // requireView() in onDealStateChanged from running without a view.
        restaurantDetailViewModel.dealState.liveData.observe(viewLifecycleOwner) {
            onDealStateChanged(it as String?)
        }
    }

    override fun getContentView(): View? {
        return null
    }

    override fun initToolbar() {

    }

    override fun initViewModel() {
        // Nothing is bound until both the view model's model and restaurantData are present.
        if (restaurantDetailViewModel.model != null && restaurantData != null) {
            val offerType = restaurantDetailViewModel.model!!.offerType
            // This is a case-sensitive substring match, so any offer type containing "postpaid"
            // gets the booking-offers label.
            if (offerType != null && offerType.contains("postpaid")) {
                mBinding.labelText.text = getString(R.string.booking_offers)
            } else {
                mBinding.labelText.text = getString(R.string.offers)
            }
            mBinding.setFavorite(
                restaurantData?.reservation_status == true && !StringUtils.isEmpty(
                    restaurantDetailViewModel.model?.offerType
                )
            )
            populateDateList()
            // Deals load only when the restaurant takes reservations and has a non-empty offer
            // type; this is the same test that sets the favorite flag above.
            if (restaurantData?.reservation_status == true && !StringUtils.isEmpty(
                    restaurantDetailViewModel.model?.offerType
                )
            ) {
                setPayBillText("Select a deal to continue")
                loadDeals()
                updateGuestAndDateText()
                setSlotViewVisibility(false)
            } else {
                // A null reservation_status skips both branches' bookable setup but still falls
                // through to tracking and rebinding below.
                if (restaurantData?.reservation_status == false) {
                    setActionViewSelected(true)
                    var text =
                        restaurantDetailViewModel.dealState.errorResponse?.notBookableText
                    // A null or empty not-bookable text becomes "", so setPayBillText always
                    // receives a string.
                    if (StringUtils.isEmpty(text))
                        text = ""

                    if (text != null) {
                        setPayBillText(text)
                    }
                    if (genericActivity?.mainBinding?.toolbarContent?.rightLayout != null) {
                        genericActivity?.mainBinding?.toolbarContent?.rightLayout?.visibility =
                            View.VISIBLE
                    }
                    if (genericActivity?.mainBinding?.toolbarContent?.leftLayout != null) {
                        genericActivity?.mainBinding?.toolbarContent?.leftLayout?.visibility = View.GONE
                    }
                    setSlotViewVisibility(true)
                }
                trackRestaurantDetailView()
                bindErrorResponse()
            }
            val listener = View.OnClickListener { handleViewClick(this, it) }
            // A generic host routes all four toolbar actions. Other hosts use only the binding's
            // own primary action.
            if (genericActivity != null) {
                genericActivity?.mainBinding?.toolbarContent?.let {
                    it.primaryAction.setOnClickListener(listener)
                    it.actionOne.setOnClickListener(clickListener)
                    it.actionTwo.setOnClickListener(clickListener)
                    it.secondaryAction.setOnClickListener(listener)
                }
            } else if (bookingDetailActivity != null || mainActivity != null) {
                mBinding.primaryAction.setOnClickListener(listener)
            }
        }
    }

    private fun trackRestaurantDetailView() {
    }

    private fun bindErrorResponse() {
    }
    private fun updateGuestAndDateText() {
    }

    private fun updateOfferVisibility(
        showOffers: Boolean,
        showSlots: Boolean,
        showAction: Boolean
    ) {
    }

    private fun setPayBillText(text: String) {
    }

    private fun setActionViewSelected(selected: Boolean) {
    }

    private fun setSlotViewVisibility(visible: Boolean) {
    }

    /**
     * Methods to handle clicks
     */
    private fun handleViewClick(view: DealsFragment, v: View) {

    }

    /**
     * A null bundle leaves the fragment without arguments, so slot state is never observed.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(bundle: Bundle?): DealsFragment {
            val fragment = DealsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * ViewModelProvider keeps one instance per fragment and class, so every read of this property
     * returns the same view model and shared state.
     */
    private val restaurantDetailViewModel: NewRestaurantDetailViewModel
        get() {
            return ViewModelProvider(this, InjectorUtils.provideRestaurantDetailsViewModel(this))[NewRestaurantDetailViewModel::class.java]
        }

    private fun clearDealsAndGoBack(view: DealsFragment, v: View) {

    }

    private fun noOp(v: View) {
    }


    private fun onNoOpClick(v: View) {
    }

    private fun hideDealViews() {
    }

    private fun loadDeals() {
    }

    fun formatDate(time: Date): String {
        // Locale.US keeps digits ASCII whatever the device locale. The output is a four-digit year
        // with zero-padded two-digit month and day.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return format.format(time.time)
    }

    fun formatTime(time: Date): String {
        // This uses a 24-hour clock, so 2:05 PM formats as "14:05:00".
        val format = SimpleDateFormat("HH:mm:ss", Locale.US)
        return format.format(time.time)
    }

    private fun populateDateList() {
    }

    val slotInfoModel: SlotInfoModel?
        get() = noSlotInfo

    private fun onDealStateChanged(state: String?) {
        when (state) {
            // A refresh from this view model and SHOW from BookingDetailViewModel are handled the
            // same way.
            NewRestaurantDetailViewModel.REFRESH, BookingDetailViewModel.SHOW -> {
                trackRestaurantDetailView()
                bindErrorResponse()
            }
            NewRestaurantDetailViewModel.PAYONLINE -> {
            }
            NewRestaurantDetailViewModel.POSTPAID -> noOp(requireView())
        }
    }

    override fun onChanged(t: String?) {
        when (t) {
            // Only these four states pass the outer filter. Of them, only SHOW and UPDATE_SOLT
            // refresh the guest/date text and deals.
            NewRestaurantDetailViewModel.UPDATE_SOLT, NewRestaurantDetailViewModel.POST_DEALS, NewRestaurantDetailViewModel.ERROR_MSG, Constants.SHOW -> {
                when (t) {
                    Constants.SHOW -> {
                        updateGuestAndDateText()
                        // TextUtils.isEmpty treats a null offer type as empty, so deals are
                        // reloaded only when one is set.
                        if (!TextUtils.isEmpty(restaurantDetailViewModel.model?.offerType)) {
                            mBinding.setFavorite(true)
                            loadDeals()
                        }

                    }
                    NewRestaurantDetailViewModel.UPDATE_SOLT -> {
                        updateGuestAndDateText()
                        if (!TextUtils.isEmpty(restaurantDetailViewModel.model?.offerType)) {
                            mBinding.setFavorite(true)
                            loadDeals()
                        }
                    }
                }
            }
        }
    }
}
