/*
 * Shows a restaurant's deals in a horizontal, page-snapping list and reacts to every response
 * object pushed to it as an androidx Observer. onChanged hides the loaders, then branches on the
 * response's runtime type to fill slots, rebuild deal lists, offer rebooking, open offer sheets or
 * show action results. onActivityResult merges deal selections returned by another screen into the
 * adapter's items, or reloads deals. State is shared through getViewModel(): restaurantDetailModel
 * holds the selected restaurant data and bookingState holds the current and selected deals. The
 * host activity, cached in onAttach, gives access to the main layout's deals section, loader and
 * app bar.
 */
package com.seltafen.zenvovio.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.DealsAdapter
import com.seltafen.zenvovio.model.PrimeMeta
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.response.ActionResponse
import com.seltafen.zenvovio.response.DataResponse
import com.seltafen.zenvovio.response.DealsFailureResponse
import com.seltafen.zenvovio.response.PayEazyOffersResponse
import com.seltafen.zenvovio.response.RebookResponse
import com.seltafen.zenvovio.response.SlotListResponse
import com.seltafen.zenvovio.restaurantdetail.fragment.NewRestaurantDetailFragment
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.util.TextUtils
import com.seltafen.zenvovio.util.ToastMaker
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.FragmentDealsBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class DealsFragment : BaseFragment(), Observer<Any?>, View.OnClickListener {

    /**
     * setupDealsList builds nothing while this is null, and its code is sent with PayEazy offers.
     */
    private var restaurant: RestaurantData? = null
    private var adapter: DealsAdapter? = null
    /**
     * Handed to each adapter that setupDealsList creates.
     */
    private var adapterListener: DealsAdapter.Listener? = null

    private lateinit var binding: FragmentDealsBinding
    /**
     * Null when the host is not a GenericActivity; every use goes through a safe call, so updates
     * to the main layout are then skipped silently.
     */
    private var activity: GenericActivity? = null

    override fun getTopView(): View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as? GenericActivity
    }

    /**
     * Registers a one-shot layout listener that removes itself on the first layout change, so the
     * margin is applied once. The footer's bottom margin is set to the container's measured
     * height, e.g. a 180 px container gives a 180 px margin. The cast requires the footer's parent
     * to be a LinearLayout.
     */
    private fun applyBottomMarginOnLayout() {
        activity?.mainBinding?.dealsSection?.dealsContainer?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                activity?.mainBinding?.dealsSection?.dealsContainer?.removeOnLayoutChangeListener(this)
                activity?.mainBinding?.dealsSection?.dealsContainer?.let { container ->
                    val params = binding.dealsFooter.layoutParams as LinearLayout.LayoutParams
                    params.bottomMargin = container.measuredHeight
                    binding.dealsFooter.layoutParams = params
                }
            }
        })
    }
    /**
     * Runs only when both restaurant and the selected data exist. The currency code is copied onto
     * the selected data before the adapter is created with no items.
     */
    override fun setupDealsList() {
        if (restaurant != null && getViewModel().restaurantDetailModel?.selectedData != null) {

            getViewModel().restaurantDetailModel?.selectedData?.currencyCode = getViewModel().restaurantDetailModel?.selectedData?.restaurantDetail?.currency
            adapter = DealsAdapter(requireContext(), null, getViewModel().restaurantDetailModel?.restaurant?.currency).apply {
                setListener(adapterListener)
            }

            binding.dealsList.apply {
                // Nested scrolling is off, so the horizontal list does not feed scroll events to
                // an enclosing scrolling parent.
                isNestedScrollingEnabled = false
            }

            // Both edge margins are 12 dp converted for the device density.
            val toMargin = DeviceUtils.scaleForDpi(12, requireContext())
            val fromMargin = DeviceUtils.scaleForDpi(12, requireContext())

            binding.dealsList.addItemDecoration(SpacingItemDecoration(getPaxLimit(), 0, true, true, toMargin, fromMargin))

            binding.dealsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.dealsList.adapter = adapter

            // The snap helper settles the list on one item per fling; SnapScrollListener receives
            // it together with the layout manager and this fragment.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binding.dealsList)

            (binding.dealsList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            binding.dealsList.addOnScrollListener(SnapScrollListener(snapHelper, (binding.dealsList.layoutManager as LinearLayoutManager), this))

            // The footer margin is needed only in the other-deals listing, and only when the host
            // activity is known.
            if (getViewModel().restaurantDetailModel?.isOtherDealsListing == true && activity != null) {
                applyBottomMarginOnLayout()
            }
        }
    }

    /**
     * In the other-deals listing the title becomes the restaurant name and the subtitle is
     * cleared.
     */
    override fun setupToolbarTitle() {
        if (getViewModel().restaurantDetailModel?.isOtherDealsListing == true && getViewModel().restaurantDetailModel?.restaurant != null) {
            setTitle(getViewModel().restaurantDetailModel?.restaurant?.name)
            setSubtitle("")
        }
    }

    private fun hideDealsViews() {
        binding.dealsList.isGone = true
        binding.noDealsView.isGone = true
    }

    /**
     * Clears the new-style selected deal and enables the book button only when bookingState still
     * has a current deal. With keepButtonState true it stops there; otherwise it restores the
     * deals section and resets the button's text and background.
     */
    private fun resetSelectedDeal(keepButtonState: Boolean) {
        getViewModel().restaurantDetailModel?.selectedData?.selectedDealNew = null
        setBookButtonEnabled(getViewModel().bookingState.currentDeal != null)
        if (!keepButtonState) {
            if (getViewModel().bookingState.currentDeal != null) {
                activity?.mainBinding?.dealsSection?.dealsContainer?.visibility = View.VISIBLE
                activity?.mainBinding?.dealsSection?.dealsPlaceholder?.visibility = View.GONE
                setDealsSectionVisible(true)
            }
            // The button text follows the blocker action of the current deal
            val action = getViewModel().bookingState.currentDeal?.restaurant_offer?.blocker_view?.action
            // The first URL match wins: a URL containing "premium-prime-dining" gives "Be Prime to
            // Book", and no action at all gives "Select a deal to continue".
            setBookButtonText(
                if (action?.url?.contains("premium-prime-dining") == true) "Be Prime to Book"
                else if (action?.url?.contains("zenvovio-indusind-bank-credit-card") == true) "Apply Now to Book"
                else "Select a deal to continue"
            )
            ResourcesCompat.getDrawable(resources, R.drawable.orange_gray_selector_8dp, null)?.let {
                setBookButtonBackground(it)
            }
        }
    }

    /**
     * Builds a new formatter on each call; the US locale keeps the output digits ASCII, with the
     * year, month and day zero-padded.
     */
    fun formatDate(time: Date): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time.time)
    }

    /**
     * Uses a 24-hour clock with seconds, so 3:05 PM formats as 15:05:00.
     */
    fun formatTime(time: Date): String {
        return SimpleDateFormat("HH:mm:ss", Locale.US).format(time.time)
    }

    override fun onRefreshComplete() = Unit

    /**
     * Returns true only when no deals are selected. Otherwise it shows the remove-items dialog and
     * returns false, so callers stop.
     */
    fun checkDealsEmpty(): Boolean {
        return if (getViewModel().bookingState.selectedDeals.size > 0) {
            showRemoveItemsDialog()
            false
        } else true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Scrolls the parent's scroll view to 15 dp above its anchor view and collapses the
            // app bar with animation. It then either merges the returned deal selections or, when
            // the result has none, reloads the deals.
            258, 262 -> {
                (parentFragment as NewRestaurantDetailFragment?)?.binding?.let { binding ->
                    binding.scrollView?.let { scrollView ->
                        scrollView.smoothScrollTo(0, (parentFragment as NewRestaurantDetailFragment?)?.binding?.anchorView?.top?.minus(Dimension.toPx(15.0f, context)) ?: 0)
                    }
                }

                activity?.mainBinding?.appBar?.setExpanded(false,true)

                if (data?.extras != null && data.extras?.containsKey("modified_coupons_array") == true) {
                    val deals = data.extras?.getSerializable("modified_coupons_array") as ArrayList<NewDealInfo>?
                    getViewModel().bookingState.selectedDeals.clear()

                    deals?.let {
                        getViewModel().bookingState.selectedDeals.putAll(deals.associateBy { it.id })
                    }

                    // Works on a copy of the adapter's items, so setItems receives a fresh list.
                    val list = ArrayList<NewDealInfo>().apply {
                        adapter?.getItems()?.let { it1 -> addAll(it1) }
                    }

                    // Items missing from the selection lose their selected flag and count. Kept
                    // items take the count returned for the same id, e.g. a returned count of 2
                    // replaces an item's count of 1.
                    list.forEach {
                        if (!getViewModel().bookingState.selectedDeals.containsKey(it.id)) {
                            it.selected = false
                            it.qsr_count = null
                        } else {
                            val deal = getViewModel().bookingState.selectedDeals.get(it.id)
                            if (deal != null && it.id == deal.id)
                                it.qsr_count = deal.qsr_count
                        }
                    }

                    adapter?.setItems(list)
                } else
                    loadDeals()
            }

            // A prime popup is shown when the result carries prime data, and deals are reloaded
            // only once a formatted date exists.
            255 -> {
                if (data?.hasExtra("prime-data") == true) {
                    showPrimePopup(data.getSerializableExtra("prime-data") as PrimeMeta.PrimePopupData)
                }
                if (getViewModel().restaurantDetailModel?.selectedData?.formattedDate != null) {
                    loadDeals()
                }
            }
        }
    }

    /**
     * Both loaders are hidden for every response, including types that no branch handles.
     */
    override fun onChanged(response: Any?) {
        binding.loader.isGone = true
        activity?.mainBinding?.loadingView?.isGone = true

        when (response) {
            is SlotListResponse -> {
                handleSlotListResponse(response)
                // The parent detail is refreshed 300 ms later on the main thread, and only when
                // this fragment is nested in a parent.
                if (parentFragment != null) Handler(Looper.getMainLooper()).postDelayed({ refreshParentDetail(this) }, 300)
            }

            is DataResponse -> {
                handleSlotResponse(response)
                setupMoreDealsList(response.slotTimingModel?.more_options)
            }
            is DealsFailureResponse -> handleRestaurantResponse(response)
            is RebookResponse -> {
                // With rebooking data and a restaurant, a dialog's "Check Now" button opens the
                // booking detail; otherwise the response's error message is shown as a toast.
                if (response.rebookData != null && response.rebookData?.restaurant != null) {
                    DialogUtils.showDialog(context, null,
                            response.rebookData?.rebookMessage,
                            "Check Now",
                            null,
                            ResourcesCompat.getDrawable(resources, R.drawable.success_emoji, null),
                            DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                                openBookingDetail(response, this@DealsFragment, di, i)
                            })

                } else {
                    ToastMaker.showToast(getActivity(), response.errorMessage)
                }
            }
            is PayEazyOffersResponse -> {
                if (response.isSuccess) {
                    val offers = response.offers
                    // The offers sheet opens only for a successful response with at least one
                    // offer, and it reuses the book button's current text.
                    if (offers != null && offers.size > 0) {
                        val bundle = Bundle().apply {
                            putInt("type", 28)
                            putString("restaurant", restaurant?.code)
                            putSerializable("payeazy-offer-data", offers)
                            putString("buttonText", activity?.mainBinding?.dealsSection?.bookButton?.text.toString())
                            putBoolean("offer_payeazy", false)
                        }

                        CommonDialogBottomSheet.newInstance(bundle).show(requireActivity().supportFragmentManager, null)
                    }
                }
            }
            is ActionResponse -> {
                // A success shows the title and message in a dialog. A failure shows a long toast
                // with the error message, or the default error string when the message has no
                // value.
                when (response.isSuccess) {
                    true -> DialogUtils.showMessage(context, response.title, response.message)
                    false -> ToastMaker.showToastWithDuration(context, if (TextUtils.hasValue(response.errorMessage)) response.errorMessage else getString(R.string.default_error_msg), Toast.LENGTH_LONG)
                }
            }
        }
    }

}
