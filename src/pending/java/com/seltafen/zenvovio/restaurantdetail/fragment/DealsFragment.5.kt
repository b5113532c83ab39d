package com.seltafen.zenvovio.restaurantdetail.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.w
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.adapter.SlotAdapter
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.fragment.SlotAlertBottomSheet
import com.seltafen.zenvovio.model.DateModel
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.response.EDErrorResponse
import com.seltafen.zenvovio.restaurantdetail.adapter.DealInfoAdapter
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.BuffetBottomSheet
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.model.SlotInfoModel
import com.renlato.R
import com.renlato.databinding.FastfoodDealItemPaymentBinding
import com.renlato.databinding.RestaurantDetailBinding3
import com.renlato.databinding.RestaurantsDealItemBinding
import com.webengage.sdk.android.WebEngage
import kotlin.jvm.internal.Ref
import kotlin.math.max

class DealsFragment : BaseFragment(), w, View.OnClickListener {

    private val CALL_ACTION: Int

    private lateinit var binding: RestaurantDetailBinding3

    private var genericActivity: GenericActivity? = null

    private var slotInfo: SlotInfoModel? = null
    private var userPhone: String? = null
    private var bookingDetailActivity: BookingDetailActivity? = null
    private var mainActivity: MainActivity? = null

    private val clickListener: View.OnClickListener

    /**
     * Only message, CTA and title are carried; every other EDErrorResponse field is null.
     */
    private fun showErrorResponse(responseCode: Int, errorTitle: String, errorMessage: String, errorCTA: String) {
        showErrorResponse(
            responseCode,
            EDErrorResponse(errorMessage, errorCTA, null, null, errorTitle, null, null, null, null, null, null),
        )
    }

    /**
     * Same as updateOfferViews with isShowHeader false, so leftColumn follows iconViewVisible.
     */
    private fun updateOfferVisibility(z: Boolean, z2: Boolean, z3: Boolean) {
        updateOfferViews(z, z2, z3, false)
    }

    private fun setupDealsCarousel(hasDeals: Boolean, deals: ArrayList<SlotInfoModel>) {
        // Starts at -1 so the first snapped page always logs. The scroll listener captures this
        // local, so every call tracks its own page.
        var currentPageIndex = -1

        if (hasDeals) {
            binding.priceLayout.visibility = View.VISIBLE
            binding.menuRecycler.isNestedScrollingEnabled = false

            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.menuRecycler.layoutManager = layoutManager
            val onSlotClickListener =
                object : SlotAdapter.OnSlotClickListener {
                    override fun onSlotSelected(alertMsgItem: SlotInfoModel) {
                        val arguments = Bundle()
                        // The bottom sheet reads the tapped slot back under the "SLOT_INFO_MODEL"
                        // key.
                        arguments.putSerializable("SLOT_INFO_MODEL", alertMsgItem)
                        SlotAlertBottomSheet.FACTORY
                            .newInstance(arguments)
                            .show(childFragmentManager, null)
                    }
                }
            val slotAdapter = SlotAdapter(deals, onSlotClickListener)
            // PagerSnapHelper.attachToRecyclerView throws if the RecyclerView already has an
            // OnFlingListener. Clearing it lets this setup run again on the same recycler.
            binding.menuRecycler.onFlingListener = null
            binding.menuRecycler.adapter = slotAdapter
            val pagerSnapHelper = PagerSnapHelper()
            pagerSnapHelper.attachToRecyclerView(binding.menuRecycler)
            binding.menuRecycler.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val snapView = pagerSnapHelper.findSnapView(layoutManager)
                        if (snapView != null) {
                            val position = layoutManager.getPosition(snapView)
                            // -1 is RecyclerView.NO_POSITION. onScrolled fires many times per
                            // drag, so the slot event is logged only when the snapped page
                            // changes.
                            if (position != -1 && position != currentPageIndex) {
                                currentPageIndex = position
                                // getOrNull skips logging if the adapter shows more positions than
                                // this list holds.
                                val deal = deals.getOrNull(position)
                                deal?.let { logSlotSelectedEvent(it) }
                            }
                        }
                    }
                },
            )
            binding.pagerIndicator.setViewPager(binding.menuRecycler, pagerSnapHelper)
            binding.pagerIndicator.resetState()
            // With zero or one deal there is nothing to page through, so the indicator container
            // and its text are hidden.
            if (deals.size <= 1) {
                binding.frameContainer.setVisibility(View.GONE)
                binding.addressText.setVisibility(View.GONE)
            } else {
                binding.frameContainer.setVisibility(View.VISIBLE)
                binding.addressText.setVisibility(View.VISIBLE)
            }
        } else {
            binding.priceLayout.setVisibility(View.GONE)
        }
    }

    /**
     * The layout is chosen from deals[0] alone, so deals must be non-empty. defaultSelectedIndex
     * must be a valid index, or bind throws.
     */
    private fun bindDealView(viewAdapter: DealInfoAdapter, itemHeight: Int, deals: ArrayList<NewDealInfo>, defaultSelectedIndex: Int) {
        if (context == null) return
        if ((context as Activity).isDestroyed && (context as Activity).isFinishing) return

        var height = itemHeight
        // Each branch inflates with attachToRoot true, so clearing first keeps repeated calls from
        // stacking deal views.
        binding.rootLayout.removeAllViews()

        if (deals[0].is_payeazy_deal && deals[0].restaurant_offer != null) {
            val view = RestaurantsDealItemBinding.inflate(LayoutInflater.from(requireContext()), binding.rootLayout, true)
            val holder = com.seltafen.zenvovio.restaurantdetail.adapter.OfferViewHolder(view)
            holder.bind(deals[defaultSelectedIndex])

            // Measured heights exist only after layout, hence the post. The fragment may detach
            // before the runnable runs, so context is checked again.
            view.root.post {
                if (context == null || (context as Activity).isDestroyed || (context as Activity).isFinishing) return@post
                // The larger height wins. With itemHeight 200 and a measured footer of 260,
                // bindDealRow gets 260 while itemHeight stays 200.
                height = max(height, view.footerLayout.measuredHeight)
                bindDealRow(defaultSelectedIndex, deals, height, itemHeight, viewAdapter)
                restaurantDetailViewModel.r().setPageNumber(getAnchorY(view.footerText))
            }
        } else if (deals[0].is_payeazy_deal) {
            val paymentBinding =
                FastfoodDealItemPaymentBinding.inflate(LayoutInflater.from(requireContext()), binding.rootLayout, true)
            val payHolder = com.seltafen.zenvovio.restaurantdetail.adapter.PaymentBannerViewHolder(paymentBinding)
            payHolder.bind(deals[defaultSelectedIndex])
            paymentBinding.root.post {
                if (context == null || (context as Activity).isDestroyed || (context as Activity).isFinishing) return@post
                height = max(height, paymentBinding.contentLayout.measuredHeight)
                bindDealRow(defaultSelectedIndex, deals, height, itemHeight, viewAdapter)
                restaurantDetailViewModel.r().setPageNumber(getAnchorY(paymentBinding.priceText))
            }
        } else {
            val view = RestaurantsDealItemBinding.inflate(LayoutInflater.from(requireContext()), binding.rootLayout, true)
            val holder = com.seltafen.zenvovio.restaurantdetail.adapter.DealViewHolder(view)
            holder.bind(deals[defaultSelectedIndex])

            view.footerIcon.visibility = View.VISIBLE
            if (deals[0].restaurant_offer?.blocker_view != null) {
                view.detailsGroup.setVisibility(View.VISIBLE)
            }

            if (deals[0].restaurant_offer?.eazypoints_data ?: null != null) {
                view.actionGroup.setVisibility(View.VISIBLE)
            }

            view.root.post {
                if (context == null || (context as Activity).isDestroyed || (context as Activity).isFinishing) return@post
                height = max(height, view.footerLayout.measuredHeight)
                bindDealRow(defaultSelectedIndex, deals, height, itemHeight, viewAdapter)
                restaurantDetailViewModel.r().setPageNumber(getAnchorY(view.footerText))
            }
        }

        // A payeazy deal with no restaurant_offer only sets loading. Every other case starts
        // observing position.
        if (deals[0].is_payeazy_deal && deals[0].restaurant_offer == null) {
            restaurantDetailViewModel.r().setLoading(true)
        } else {
            observePosition()
        }
    }

    /**
     * isShowHeader hides leftColumn and picks the label text. Without it, leftColumn follows
     * iconViewVisible.
     */
    private fun updateOfferViews(headerVisible: Boolean, headerLayoutVisible: Boolean, iconViewVisible: Boolean, isShowHeader: Boolean) {
        if (headerVisible) {
            binding.itemsRecycler.setVisibility(View.VISIBLE)
            val animation =
                AnimationUtils.loadAnimation(WebEngage.getApplicationContext(), R.anim.slide_in_left_with_visibilty)
            binding.itemsRecycler.startAnimation(animation)
        } else {
            binding.itemsRecycler.setVisibility(View.GONE)
        }

        // The label shows if either the list or the header mode needs it.
        binding.labelText.visibility = if (headerVisible || isShowHeader) View.VISIBLE else View.GONE

        binding.headerLayout.setVisibility(if (headerLayoutVisible) View.VISIBLE else View.GONE)

        if (isShowHeader) {
            binding.leftColumn.setVisibility(View.GONE)
            binding.includeHeader.icon.visibility = if (iconViewVisible) View.VISIBLE else View.GONE
            val resData = restaurantDetailViewModel.u()
            // A null offerType falls through to the plain "offers" label.
            if (resData != null && resData.offerType?.contains("postpaid") == true) {
                binding.labelText.text = getString(R.string.booking_offers)
            } else {
                binding.labelText.text = getString(R.string.offers)
            }
        } else {
            binding.leftColumn.visibility = if (iconViewVisible) View.VISIBLE else View.GONE

            binding.includeHeader.icon.visibility = if (iconViewVisible) View.VISIBLE else View.GONE
        }

        // The link appears only while the list is shown, offers are not yet visible, and the
        // selected time is "prepaid" or "postpaid", in any letter case.
        if (headerVisible && !restaurantDetailViewModel.r().isOffersVisible() &&
            (
                "prepaid".equals(restaurantDetailViewModel.r().getSelectedTime(), ignoreCase = true) ||
                    "postpaid".equals(restaurantDetailViewModel.r().getSelectedTime(), ignoreCase = true)
                )
        ) {
            binding.linkText.setVisibility(View.VISIBLE)
        } else {
            binding.linkText.setVisibility(View.GONE)
        }
    }

    private fun setBookingForLabel(label: String) {
        // An empty label reads "Booking For Guest" rather than ending with a blank name.
        if (label.isEmpty()) {
            binding.logoText.text = "Booking For Guest"
        } else {
            binding.logoText.text = "Booking For $label"
        }
    }

    private val codeOne: Int

    private fun showBuffetSheet(restaurantData: RestaurantData) {
        val args = Bundle()
        // A null currency is passed as an empty string, so the sheet always finds the key.
        args.putString("Currency", restaurantData.currency ?: "")
        args.putSerializable("buffets", restaurantData.buffet_deals)
        args.putBoolean("has_dynamic_buffet", restaurantData.has_dynamic_buffet)
        BuffetBottomSheet
            .newInstance(args)
            .show(childFragmentManager, null)
    }

    companion object {
        fun newInstance(args: Bundle?): DealsFragment {
            val fragment = DealsFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * The companion forwards to private members so code outside the class can reach them with
         * an explicit fragment.
         */
        fun accessUpdateDealsList(fragment: DealsFragment) {
            fragment.updateDealsList()
        }

        fun accessUpdateBottomOffset(fragment: DealsFragment) {
            fragment.updateBottomOffset()
        }

        /**
         * The loop has no break, so if several dates match, the last one is selected. With no
         * match the selected date is left unchanged.
         */
        private fun selectMatchingDate(
            selectedDate: Ref.ObjectRef<*>,
            fragment: DealsFragment,
            dateModels: ArrayList<DateModel>,
        ) {
            dateModels.forEachIndexed { index, _ ->
                if (dateModels[index].getDate() == selectedDate.element) {
                    fragment.restaurantDetailViewModel.r().setSelectedDate(dateModels[index])
                }
            }
        }

        /**
         * Same rule as selectMatchingDate: the last match wins, and no match leaves the selection
         * as it was.
         */
        private fun selectMatchingDateFromList(
            selectedDate: Ref.ObjectRef<*>,
            fragment: DealsFragment,
            dateModels: ArrayList<DateModel>,
        ) {
            dateModels.forEachIndexed { dateIndex, _ ->
                if (dateModels[dateIndex].getDate() == selectedDate.element) {
                    fragment.restaurantDetailViewModel.r().setSelectedDate(dateModels[dateIndex])
                }
            }
        }

        fun setSlotInfo(
            fragment: DealsFragment,
            slotInfo: SlotInfoModel?,
        ) {
            fragment.slotInfo = slotInfo
        }

        fun accessSetSlotViewVisibility(
            fragment: DealsFragment,
            bool: Boolean,
        ) {
            fragment.setSlotViewVisibility(bool)
        }

        fun accessSetActionViewSelected(
            fragment: DealsFragment,
            bool: Boolean,
        ) {
            fragment.setActionViewSelected(bool)
        }

        fun accessSetPayBillText(
            fragment: DealsFragment,
            str: String,
        ) {
            fragment.setPayBillText(str)
        }

        fun accessUpdatePayBillCta(
            fragment: DealsFragment,
            dialongText: String,
            buttonStatus: Boolean,
        ) {
            fragment.updatePayBillCta(dialongText, buttonStatus)
        }

        fun finishOnFailureCallback(
            fragment: DealsFragment,
            param: Boolean?,
        ) {
            finishOnFailure(fragment, param)
        }
    }
}
