package com.seltafen.zenvovio.restaurantdetail.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.home.statehandler.BookingSelectedMapper
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.model.SlotModel
import com.seltafen.zenvovio.restaurantdetail.adapter.RestaurantPaymentDealAdapter
import com.seltafen.zenvovio.restaurantdetail.model.SlotInfoModel
import com.seltafen.zenvovio.restaurantdetail.model.WalkInOffers
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.LayoutBottomActionBinding
import com.renlato.databinding.RestaurantDetailBinding3
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson

class DealsFragment : BaseFragment(), Observer<Any?>, View.OnClickListener {
    private lateinit var binding: RestaurantDetailBinding3
    private var bookingDetailActivity: BookingDetailActivity? = null
    private var mainActivity: MainActivity? = null
    private var genericActivity: GenericActivity? = null
    private val lazyViewModel: Lazy<NewRestaurantDetailViewModel> = activityViewModels()
    private var restaurantData: RestaurantData? = null
    private var userName: String? = null
    private var userEmail: String? = null
    private var userPhone: String? = null
    private val dealList: ArrayList<Any> = ArrayList()
    private var hasPendingFlag: Boolean = false
    private var dealClickListener: RestaurantPaymentDealAdapter.DealActionListener? = null

    private fun handleBookClick(view: View, forceRedirectToDetail: Boolean) {
        // When a blocker view exists but its action URL is empty, none of the deal checks run and
        // the click falls through to tracking and checkout below.
        if (getRestaurantDetailViewModel().r().z()?.restaurant_offer?.blocker_view != null) {
            val action = getRestaurantDetailViewModel().r().z()!!.restaurant_offer!!.blocker_view!!.action
            if (StringUtils.isNotEmpty(action?.url)) {
                if (getString(R.string.deeplink).equals(action?.type, true)) {
                    openDeepLink(action?.url, Bundle())
                } else if (activity is BaseActivity) {
                    (activity as BaseActivity).showMessage(action?.url)
                }
                if (getRestaurantDetailViewModel().r().z()?.restaurant_offer?.is_prime_deal == true) {
                    action?.let {
                        // A null URL yields null rather than false, so tracking is skipped; it is
                        // also skipped for the credit-card URL.
                        if (it.url?.contains("indusind-bank-credit-card") == false) {
                            trackDealSelected(
                                it.text,
                                getRestaurantDetailViewModel().r().z()!!,
                                it.text
                            )
                        }
                    }

                }
                trackBottomCtaClicked("Be Prime to Book")
                // Disabling for 2 seconds here keeps repeated taps from reopening the same link.
                view.isEnabled = false
                view.postDelayed(
                    { view.isEnabled = true },
                    2000L
                )
                return
            }
        } else run selection@{
            if (!forceRedirectToDetail && getRestaurantDetailViewModel().u()?.selectedData?.selectedDealNew?.show_prime_bottom_sheet == true) {
                showBePrimeBottomSheet(getRestaurantDetailViewModel().r().t(), view)
                return
            }
            if (getRestaurantDetailViewModel().u()?.restaurant?.reservation_status != true) {
                if (StringUtils.isNotEmpty(getRestaurantDetailViewModel().r().x()?.notBookableAction)) {
                    openDeepLink(
                        getRestaurantDetailViewModel().r().x()?.notBookableAction,
                        Bundle()
                    )
                    return
                }
            }
            if (getRestaurantDetailViewModel().u()?.selectedData != null && getRestaurantDetailViewModel().u()?.selectedData!!.selectedDealNew != null) {
                // Skips the deal checks below and goes straight to booking
                if (isCouponsPanelSelected()) {
                    return@selection
                }
            }
            if (getRestaurantDetailViewModel().r().e().isEmpty()) {
                // Outside the other-deals listing the app bar is collapsed, presumably to reveal
                // the deal list; on that listing a toast asks for a choice instead.
                if (getRestaurantDetailViewModel().u() == null || !getRestaurantDetailViewModel().u()!!.isOtherDealsListing) {
                    if (parentFragment is NewRestaurantDetailFragment) {
                        genericActivity?.mainBinding?.appBar?.setExpanded(false, true)
                    }
                } else {
                    MessageUtils.showToast(activity, "Choose a deal to continue", 0)
                }
                return
            } else if (getRestaurantDetailViewModel().r().e().isNotEmpty()) {
                // With several entries, the first key in the map's iteration order becomes the
                // selected deal.
                val keys = ArrayList(getRestaurantDetailViewModel().r().e().keys)
                getRestaurantDetailViewModel().u()?.selectedData?.selectedDealNew =
                    getRestaurantDetailViewModel().r().e()[keys[0]]
            }
        }
        // The match is case-sensitive, and a null layout_type counts as not prepaid.
        if (getRestaurantDetailViewModel().u()?.selectedData?.selectedDealNew?.restaurant_offer?.layout_type.equals(
                "prepaid",
                false
            )
        ) {
            // On a prepaid deal, restaurantData and the price must be non-null, or the !! throws
            // before booking.
            trackBottomCtaClicked("Book Now (" + restaurantData!!.currency + "" + StringUtils.formatPrice(
                getPriceMultiplier(
                    getRestaurantDetailViewModel().u()?.selectedData?.pax?.toDouble(),
                    getRestaurantDetailViewModel().u()?.selectedData?.selectedDealNew?.restaurant_offer?.price?.pax_multiplier
                )
                        * getRestaurantDetailViewModel().u()?.selectedData?.selectedDealNew?.restaurant_offer?.price?.price!!
            ) + ")"
            )
        } else {
            trackBottomCtaClicked("Book For Free")
        }
        // Disabling the button for 2 seconds absorbs repeated taps that would start a second
        // checkout.
        view.isEnabled = false
        view.postDelayed(
            { view.isEnabled = true },
            2000L
        )
        // A coupon chosen earlier is cleared so that every new booking attempt starts without one.
        getRestaurantDetailViewModel().u()?.selectedData?.dealCoupon = null
        getRestaurantDetailViewModel().u()?.selectedData?.dealCouponCode = null
        // The host activity decides the path. If none of the three references is set, the click
        // ends here.
        if (genericActivity != null) proceedToCheckout() else if (bookingDetailActivity != null || mainActivity != null) submitBooking()
    }

    private fun proceedToCheckout() {
        var availabilityJson: String? = null
        val bundle = Bundle()
        if (getRestaurantDetailViewModel().r().e().isNotEmpty()) {
            getRestaurantDetailViewModel().A()
        }
        // When selectedData is null, availabilityJson stays null, so null is what gets stored as
        // resume data.
        if (getRestaurantDetailViewModel().u()?.selectedData?.selectedDealNew?.isQsr != true
            || getRestaurantDetailViewModel().u()?.selectedData == null
        ) {
            val selectedData: Booking?
            selectedData = if (getRestaurantDetailViewModel().u()?.selectedData != null) {
                BookingSelectedMapper.toBooking(getRestaurantDetailViewModel().u()?.selectedData!!)
            } else {
                null
            }
            if (selectedData != null) {
                val gson = Gson()
                availabilityJson = gson.toJson(selectedData)
            }
            SharedPref.setResumeBookingData(availabilityJson)
        }
        // selectedData is stored with putSerializable, so its type must be Serializable.
        bundle.putSerializable(
            "selected_data",
            getRestaurantDetailViewModel().u()?.selectedData
        )
        bundle.putString(
            "user_name", userName
        )
        bundle.putString(
            "user_email", userEmail
        )
        bundle.putString(
            "user_phone", userPhone
        )
        bundle.putString(
            "slot_type",
            getRestaurantDetailViewModel().u()?.selectedData?.slotType
        )
        // The containsKey check keeps requireArguments from throwing, and an empty utm array is
        // not forwarded.
        if (arguments != null && requireArguments().containsKey("utm")) {
            val utm = requireArguments().getStringArray("utm")
            if (utm != null && utm.size != 0) bundle.putStringArray(
                "utm",
                utm
            )
        }
        if (getRestaurantDetailViewModel().r().J()) {
            // The flag is only added when force_direct_booking is explicitly false; null does not
            // count as false.
            if (restaurantData?.force_direct_booking == false) bundle.putBoolean(
                "create-booking",
                true
            )
        }
        try {
            getRestaurantDetailViewModel().u()?.selectedData?.restaurantDetail = restaurantData
            if (getRestaurantDetailViewModel().u()?.selectedData?.primeDialogModel != null) {
                showPrimeDialog(
                    getRestaurantDetailViewModel().u()?.selectedData?.primeDialogModel,
                    bundle
                )
            } else {
                val force_direct_booking = restaurantData?.force_direct_booking
                // With a null force_direct_booking the checkout screen is never started.
                if (force_direct_booking != null) {
                    (activity as BaseActivity).startGenericActivityForResult(
                        bundle,
                        GenericActivity.AttachFragment.CHECKOUT_FRAGMENT,
                        force_direct_booking,
                        262
                    )
                }
            }
            // Waitlist tracking fires only when no confirmed seats remain and the waitlist has
            // room.
            if (getRestaurantDetailViewModel().r().C() != null && getRestaurantDetailViewModel().r()
                    .C()?.confirmed_inventory == 0
                && getRestaurantDetailViewModel().r().C()?.waitlist_inventory!! > 0
            ) {
                trackWaitlistSelected()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onSlotSelected(model: SlotModel?, forceRedirectToDetail: Boolean) {
        model?.let {
            getRestaurantDetailViewModel().r().e0(it)
            getRestaurantDetailViewModel().u()?.selectedData?.selectedSlot = model.value
            getRestaurantDetailViewModel().u()?.selectedData?.slotType =
                if (model.confirmed_inventory > 0) "Confirmed" else if (model.waitlist_inventory > 0) "Waitlist" else "Walk-in"
            val walkInSlotAvailabilityModel =
                SlotInfoModel("",
                    getString(R.string.walk_in_slot_availability),
                    getString(R.string.walk_in_slot_availability)
                )
            if (model.waitlist_inventory > 0) {
                // hasPendingFlag keeps at most one walk-in info row, always at index 0.
                if (!hasPendingFlag) {
                    dealList.add(0, walkInSlotAvailabilityModel)
                    hasPendingFlag = true
                }
            } else {
                if (hasPendingFlag) {
                    // A fresh instance is built on every call, so this removal relies on equals
                    // rather than identity.
                    dealList.remove(walkInSlotAvailabilityModel)
                    hasPendingFlag = false
                }
            }
            updateDealsList()
            setActionViewSelected(false)
            val data =
                getRestaurantDetailViewModel().q()
                    .b(
                        getRestaurantDetailViewModel().u()?.selectedData?.formattedDate,
                        restaurantData?.code, "" + getRestaurantDetailViewModel()
                            .u()?.selectedData?.pax, getRestaurantDetailViewModel().u()?.offerType, model.value)
            // Each slot selection registers another observation, with this fragment as both
            // lifecycle owner and observer.
            data?.observe(this, this)

        }
        if (!forceRedirectToDetail) trackSlotClicked()
    }

    private fun showDealList(recyclerView: RecyclerView, list: ArrayList<*>) {
        if (context == null) return
        // This returns only when the activity is both destroyed and finishing.
        if ((context as Activity?)!!.isDestroyed && (context as Activity?)!!.isFinishing) return
        val adapter: RestaurantPaymentDealAdapter = recyclerView.adapter as RestaurantPaymentDealAdapter
        // INVISIBLE rather than GONE keeps the layout space while bindDealView repopulates.
        binding.rootLayout.visibility = View.INVISIBLE
        binding.itemsRecycler.visibility = View.INVISIBLE
        bindDealView(adapter, 0, list, 0)
    }

    private fun showItemsRemovedDialog() {
        val layoutInflater =
            requireActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
        val dialogView = layoutInflater.inflate(R.layout.dialog_items_will_removed, null)
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
        dialogBuilder.setTitle("")
        dialogBuilder.setBackground(
            ResourcesCompat.getDrawable(
                requireContext().resources, R.drawable.dialog_bg, null
            )
        )
        dialogBuilder.setView(dialogView)
        val dialog: AlertDialog = dialogBuilder.create()
        // The dialog is 87% of screen width, truncated. For example, 1080 px gives 939.
        val width = (DimensionUtils.getScreenWidth() * 0.87).toInt()
        // The window is null-asserted, and its layout is set before show().
        dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.white_round_large_corners)
        if (drawable != null) {
            dialog.window!!.setBackgroundDrawable(drawable)
        }
        val continueBtn = dialogView.findViewById<TextView>(R.id.continueBtn)
        continueBtn.setOnClickListener { v: View? ->
            getRestaurantDetailViewModel().r().e().clear()
            if (genericActivity != null && genericActivity != null) {
                genericActivity!!.onBackPressed()
            }
        }
        val close = dialogView.findViewById<TextView>(R.id.cancelBtn)
        close.setOnClickListener { dismissDialog2(dialog, it) }
        dialog.show()
    }

    companion object {
        private fun handleLoadFailure(fragment: DealsFragment, isError: Boolean) {
            if (isError) {
                // The toast uses fragment.activity after finish(); finish() only schedules
                // closing, so the activity is still reachable.
                fragment.requireActivity().finish()
                MessageUtils.showErrorToast(fragment.activity, "Something went wrong, Please try again ")
            }
        }

        private fun reenableView(view: View) {
            view.isEnabled = true
        }

        private fun handleWalkInOfferClick(fragment: DealsFragment, offers: WalkInOffers, view: View) {
            view.isEnabled = false
            // The walk-in offer button stays disabled for 1.2 seconds so a double tap does not
            // open the offer twice.
            view.postDelayed({ reenableWalkInOfferView(view) }, 1200L)
            fragment.openWalkInOffer(offers)
        }

        private fun triggerBottomBarAction(fragment: DealsFragment, value: String?) {
            fragment.genericActivity?.mainBinding?.bottomBar?.let { bottomBar ->
                bottomBar.actionButton.post { clickBottomBarAction(bottomBar) }
            }
        }

        private fun reenableWalkInOfferView(view: View) {
            view.isEnabled = true
        }

        private fun clickBottomBarAction(bottomBar: LayoutBottomActionBinding) {
            bottomBar.actionButton.performClick()
        }

        private fun onSuggestedRestaurantClicked(fragment: DealsFragment, offers: WalkInOffers, view: View) {
            fragment.openSuggestedRestaurant(offers.suggested_restaurant)
            // The suggested restaurant block is hidden once it has been opened.
            fragment.binding.walkInOfferLayout.suggestedRestaurantLayout.visibility = View.GONE
        }

        private fun ignoreClick(view: View) {}
    }

}
