/*
 * DealsFragment turns events from a deals list into navigation, bottom sheets and changes to the
 * restaurant-detail view model, which it shares with the host activity. Its
 * DealsAdapter.OnDealActionListener writes the chosen deal and pax into the view model's detail
 * model and keeps a map of selected deals, keyed by deal id, in its param model. After each change
 * it updates the bottom action bar through setMessageState, setLoadingState and
 * setProgressVisible. When the host is a GenericActivity, the handlers also change that activity's
 * bottom deals section directly, so those edits are skipped under any other host.
 */
package com.seltafen.zenvovio.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.o
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.DealsAdapter
import com.seltafen.zenvovio.bottomdialogs.RestaurantOfferBottomSheet
import com.seltafen.zenvovio.model.Action
import com.seltafen.zenvovio.model.ActionData
import com.seltafen.zenvovio.model.PaymentOffersItem
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.model.SlotBannerModel
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.TextUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.renlato.R
import com.renlato.databinding.FragmentDealsBinding

class DealsFragment : BaseFragment(), o, View.OnClickListener {
    /**
     * The view model is scoped to requireActivity(), so every fragment of the same activity reads
     * and writes the same selection. Because it is lazy, the first access must come after the
     * fragment is attached, or requireActivity() throws.
     */
    private val viewModel : NewRestaurantDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(NewRestaurantDetailViewModel::class.java)
    }
    private lateinit var binding: FragmentDealsBinding
    private var genericActivity: GenericActivity? = null
    private val pageSize: Int =  102
    private var adapter : DealsAdapter? = null
    private val NOTIFY_TYPE: Int =  103
    private val HIDE_ICON_TYPE: Int = 104
    /**
     * This is lazy because it needs requireContext(), so it can only be read once the fragment is
     * attached.
     */
    private val lazyField: Int? by lazy {
        DeviceUtils.scaleForDpi(5, requireContext())
    }
    private var restaurant: RestaurantData? = null
    private var selectedIndex: Int? = -1
    private val actionNoAction: Int = 105

    private val ACTION_TYPE_ONE : Int = 106
    private val ACTION_TYPE_TWO : Int = 107

    private var bookingActivity : BookingDetailActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves genericActivity null when the host is not a GenericActivity. Every
        // later use is null-safe, so the bottom-section edits are then skipped without error.
        genericActivity = context as? GenericActivity
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments as given, and a null bundle leaves arguments
         * null.
         */
        fun newInstance(bundle: Bundle?): DealsFragment {
            return DealsFragment().apply {
                arguments = bundle
            }
        }
    }

    private val RETRY_TYPE: Int = 101
    /**
     * A click on retry_label only stores RETRY_TYPE in action, and any other view id is ignored.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.retry_label -> {
                action = RETRY_TYPE
            }
        }
    }

    private var action: Int = RETRY_TYPE
    private var errorMessage = ""

    private var adapterListener = object : DealsAdapter.OnDealActionListener {

        override fun onDealLinkClick(type: String?, url: String?) {
            // Nothing happens unless both type and url are non-empty.
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(url)) {
                val linkOnlyPayeazy = this@DealsFragment.restaurant?.link_only_payeazy
                // A restaurant with link_only_payeazy always gets the bottom sheet, whatever the
                // type. The deeplink and webview branches run only when it is null. They compare
                // type ignoring case, and any other type does nothing.
                if (linkOnlyPayeazy != null) {
                    val model = SlotBannerModel.BottomSheet(linkOnlyPayeazy.bottomsheet_image, linkOnlyPayeazy.bottomsheet_title, null, null)
                    val bundle = Bundle()
                    bundle.putInt("type", 30)
                    bundle.putSerializable("bottom_sheet_data", model)
                    // The sheet is shown on the activity's fragment manager, not on
                    // childFragmentManager as the offer sheets below are.
                    CommonDialogBottomSheet.newInstance(bundle).show(this@DealsFragment.requireActivity().supportFragmentManager, null)
                } else if ("deeplink".equals(type, true)) {
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        putExtra("source", getString(R.string.source_restaurant_details))
                    }
                    startActivity(i)
                } else if ("webview".equals(type, true)) {
                    val bundle = Bundle()
                    bundle.putString("url", url)
                    // The url is handed to the web fragment under the "url" key through
                    // openFragment.
                    this@DealsFragment.openFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT)
                }
            }
        }

        // All three offer fields are put into args even when null. The sheet opens only if the
        // restaurant offer or the payment offer has non-null additional data, and otherwise the
        // bundle is dropped.
        override fun showRestaurantOffers(selectedDeal: NewDealInfo?) {
            val args = Bundle()
            args.putString("Selected", "PaymentDealOffer")
            args.putString("source", getString(R.string.offer_info))
            args.putSerializable("Restaurant Offer", selectedDeal?.restaurant_offer?.additional)
            args.putSerializable("Payment Offer", selectedDeal?.payment_offer?.additional)
            args.putSerializable("offer_list", selectedDeal?.payment_offer_list)
            if (selectedDeal?.restaurant_offer?.additional != null ||
                selectedDeal?.payment_offer?.additional != null
            ) {
                RestaurantOfferBottomSheet.newInstance(args).show(childFragmentManager, null)
            }
        }

        override fun onToggle(enabled: Boolean) {
        }

        // This builds the same bundle as showRestaurantOffers except for the "Selected" value, and
        // it also reports the shown deal.
        override fun showRestaurantDealOffers(selectedDeal: NewDealInfo?) {

            val args = Bundle()
            args.putString("Selected", "RestaurantDealOffer")
            args.putString("source", getString(R.string.offer_info))
            args.putSerializable("Restaurant Offer", selectedDeal?.restaurant_offer?.additional)
            args.putSerializable("Payment Offer", selectedDeal?.payment_offer?.additional)
            args.putSerializable("offer_list", selectedDeal?.payment_offer_list)
            if (selectedDeal?.restaurant_offer?.additional != null ||
                selectedDeal?.payment_offer?.additional != null
            ) {
                RestaurantOfferBottomSheet.newInstance(args).show(childFragmentManager, null)
                // onRestaurantOffersShown is called only when the sheet was actually shown.
                onRestaurantOffersShown(selectedDeal)
            }
        }

        override fun onPaymentItemClick(
            selectedDeal: NewDealInfo?,
            paymentOffersItem: PaymentOffersItem?
        ) {
            openPaymentOffers(selectedDeal, paymentOffersItem)
        }

        // An empty or null url makes the whole handler a no-op. A type equal to the deeplink
        // string resource, ignoring case, fires an ACTION_VIEW intent. Other types go through
        // BaseActivity.openUrl, but only when the host is a BaseActivity.
        override fun onActionClick(key: String?, value: String?, pairs: Action?, selectedDeal: NewDealInfo) {
            if (TextUtils.isNotEmpty(pairs?.url)) {
                if (getString(R.string.deeplink).equals(pairs?.type, true)) {
                    val deeplinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(pairs?.url))
                    startActivity(deeplinkIntent)
                } else if (activity is BaseActivity) {
                    (activity as BaseActivity).openUrl(pairs?.url)
                }
                // The deal message is forwarded only for prime deals, and only when the url lacks
                // the fixed substring checked below. The nested ifs have no braces, so only
                // forwardDealMessage is conditional.
                if (selectedDeal.restaurant_offer?.is_prime_deal == true)
                    if (pairs?.url?.contains("indusind-bank-credit-card") == false)
                        forwardDealMessage(key, selectedDeal, value)
            }
        }

        override fun onActionDataClick(key: String?, value: String?,
            pairs: ActionData?, selectedDeal: NewDealInfo
        ) {

            // Unlike onActionClick, the message is forwarded first and unconditionally, even when
            // no action is opened.
            forwardDealMessage(key, selectedDeal, value)
            if (TextUtils.isNotEmpty(pairs?.action)) {
                 if (getString(R.string.deeplink).equals(pairs?.type, true)) {
                     val deeplinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(pairs?.action))
                     startActivity(deeplinkIntent)
                 } else if (activity is BaseActivity) {
                     (activity as BaseActivity).openUrl(pairs?.action)
                 }
            }
        }

        // A null deal or a pax of 0 is treated as deselection and goes to the else branch.
        override fun onDealPaxSelected(selectedDeal: NewDealInfo?, pax: Int) {
            if (selectedDeal != null && pax != 0) {
                viewModel.getDetailModel()?.selectedData?.selectedDealNew = selectedDeal
                viewModel.getDetailModel()?.selectedData?.pax = pax
                syncSelectedDeal()

                // A multi-cart deal may join the selection map if the map is empty, already holds
                // the deal, or has a multi-cart deal as its first key. A non-multi-cart deal may
                // join only if the map is empty or already holds it. Any other case calls
                // showDealInfo instead of adding. Example: with multi-cart deal A selected,
                // picking multi-cart B with pax 2 stores B with qsr_count 2, but picking a
                // non-multi-cart C shows C's info.
                if (selectedDeal.restaurant_offer?.is_multi_cart == true) {
                    if (!viewModel.getParamModel().getSelectedDeals().containsKey(selectedDeal.id) &&
                        !viewModel.getParamModel().getSelectedDeals().isEmpty()
                    ) {
                        // Indexing keys at 0 is safe here because the condition above ensures the
                        // map is non-empty.
                        if (viewModel.getParamModel().getSelectedDeals()
                                .get(viewModel.getParamModel().getSelectedDeals().keys.toList()[0])?.restaurant_offer?.is_multi_cart == true
                        ) {
                            selectedDeal.qsr_count = pax
                            viewModel.getParamModel().getSelectedDeals()[selectedDeal.id] = selectedDeal
                        } else {
                            showDealInfo(selectedDeal)
                        }
                    } else {
                        selectedDeal.qsr_count = pax
                        viewModel.getParamModel().getSelectedDeals()[selectedDeal.id] = selectedDeal
                    }
                } else {
                    if (!viewModel.getParamModel().getSelectedDeals().isEmpty() &&
                        !viewModel.getParamModel().getSelectedDeals().containsKey(selectedDeal.id)
                    ) {
                        showDealInfo(selectedDeal)
                    } else {
                        selectedDeal.qsr_count = pax
                        viewModel.getParamModel().getSelectedDeals()[selectedDeal.id] = selectedDeal
                    }
                }
                // resetDealState runs whether the deal was added or rejected through showDealInfo.
                resetDealState()

                // The total is pax times pax_multiplier, where a missing multiplier counts as 1,
                // times price, then truncated by toInt. Example: multiplier 2, pax 3 and price
                // 149.5 give 6 × 149.5 = 897.0, so the label reads "Pay" plus the currency plus
                // 897.
                if (selectedDeal.restaurant_offer?.price?.price != null && selectedDeal.restaurant_offer?.price?.price!! > 0.0) {
                    val message =
                        "Pay ".plus(viewModel.getDetailModel()?.selectedData?.restaurantDetail?.currency)
                            .plus(
                                ((selectedDeal.restaurant_offer?.price?.pax_multiplier ?: 1) * pax).toDouble()
                                    .times(selectedDeal.restaurant_offer?.price?.price ?: 0.0)
                                    .toInt()
                            )

                    setMessageState(message)
                    setLoadingState(true)
                    // Returning here skips the zero-price "Continue" check below.
                    return
                }
                // Only a price of exactly 0.0 sets "Continue". A null or negative price leaves the
                // message as it was, but the loading state is still set to true.
                if (selectedDeal.restaurant_offer?.price?.price != null) {
                    if (selectedDeal.restaurant_offer?.price?.price!! == 0.0)
                        setMessageState("Continue")
                }
                setLoadingState(true)
            } else {
                // Deselection clears the detail model's deal and pax, and removes the deal from
                // the map if it is there. setLoadingState(false) is called only once no selected
                // deals remain.
                viewModel.getDetailModel()?.selectedData?.selectedDealNew = null
                viewModel.getDetailModel()?.selectedData?.pax = 0
                if (selectedDeal != null && viewModel.getParamModel().getSelectedDeals().containsKey(selectedDeal.id))
                    viewModel.getParamModel().getSelectedDeals().remove(selectedDeal.id)
                setMessageState("Select a deal to continue")
                resetDealState()
                if (viewModel.getParamModel().getSelectedDeals().isEmpty()) {
                    setLoadingState(false)
                }
            }
        }

        // The restaurant fields are read through ?., so a null restaurant sends null strings to
        // the inactive-deal screen.
        override fun openInactiveDeal() {
            val b = Bundle()
            b.putString("id", restaurant?.code)
            b.putString("Currency", restaurant?.currency)
            b.putString("res_name", restaurant?.name)
            b.putString("date", viewModel.getDetailModel()?.selectedData?.getFormattedDate())
            this@DealsFragment.openFragment(b, GenericActivity.AttachFragment.INACTIVE_DEAL_FRAGMENT)
        }

        // onDealInfoClick passes the deal straight to checkPayEazyLoginForDeal, and onDealsRefresh
        // calls refreshDeals.
        override fun onDealInfoClick(selectedDeal: NewDealInfo?) {
            checkPayEazyLoginForDeal(selectedDeal)
        }

        override fun onDealsRefresh() {
            refreshDeals()
        }

        // A checked event never changes the selection. A non-null deal without blocker_view
        // enables the buttons. Otherwise, including a null deal, the deal is stored as the blocker
        // deal and the buttons are disabled.
        override fun onDealSelectionChanged(selectedDeal: NewDealInfo?, isChecked: Boolean) {
            if (isChecked) {
                if (selectedDeal != null && selectedDeal.restaurant_offer?.blocker_view == null) {
                    setButtonsEnabled(true)
                    return
                }
                viewModel.getParamModel().setBlockerDeal(selectedDeal)
                setButtonsEnabled(false)
                return
            }
            // An unchecked event clears any blocker deal and makes the given deal the current
            // selection before the bar is rebuilt.
            viewModel.getParamModel().setBlockerDeal(null)
            viewModel.getDetailModel()?.selectedData?.selectedDealNew = selectedDeal
            syncSelectedDeal()
            // The postpaid flag is true only for a non-PayEazy deal with layout_type "postpaid". A
            // null selection yields false, because null == false is false.
            viewModel.getParamModel().setPostpaidDeal(
                viewModel.getDetailModel()?.selectedData?.selectedDealNew?.is_payeazy_deal == false &&
                        viewModel.getDetailModel()?.selectedData?.selectedDealNew?.restaurant_offer?.layout_type == "postpaid"
            )
            // When bookingActivity is set, the "Modify" label takes precedence over every
            // layout-specific branch below.
            if (bookingActivity != null) {
                setMessageState("Modify")
                setLoadingState(true)
            } else if (selectedDeal != null && selectedDeal.is_payeazy_deal) {
                // Switch the host activity's bottom bar to the PayEazy button once the list is laid out
                view?.post {
                    // Without a GenericActivity host, the section edits and the "Payeazy Deal"
                    // message are skipped, but setLoadingState(false) still runs.
                    genericActivity?.getActivityBinding()?.dealsSection?.let { section ->
                        section.actionButton.visibility = View.GONE
                        section.payEazyButton.isSelected = true
                        section.payEazyButton.visibility = View.VISIBLE
                        section.payEazyButton.setTextColor(Color.WHITE)
                        section.payEazyLabel.visibility = View.VISIBLE
                        section.payEazyButton.background = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.orange_round_corner_10dp_btn_bg,
                            null
                        )
                        section.bottomLayout.requestLayout()
                        setMessageState("Payeazy Deal", true)
                    }
                    setLoadingState(false)
                }
            } else if (selectedDeal?.restaurant_offer?.layout_type == "postpaid") {
                // The "Book For Free" label is set only when the detail model has a restaurant,
                // and its accepts_eazypay value is passed along with it.
                viewModel.getDetailModel()?.restaurant?.let {
                    setMessageState("Book For Free", it.accepts_eazypay)
                }
                setLoadingState(true)
                genericActivity?.getActivityBinding()?.dealsSection?.bottomLayout?.visibility =
                    View.VISIBLE
                genericActivity?.getActivityBinding()?.dealsSection?.voucherLayout?.visibility =
                    View.GONE
            } else if (selectedDeal?.restaurant_offer?.layout_type == "prepaid" ||
                selectedDeal?.restaurant_offer?.layout_type == "voucher") {
                // A missing price counts as 0.0 and gives "Book For Free". The paid label
                // multiplies getAmount(pax, pax_multiplier) by the price and formats the result
                // with formatDecimal inside parentheses.
                if ((selectedDeal?.restaurant_offer?.price?.price ?: 0.0) > 0.0)
                    // The currency comes from the selected restaurant detail.
                    setMessageState("Book Now (" + viewModel.getDetailModel()?.selectedData?.restaurantDetail?.currency
                        .plus(
                            TextUtils.formatDecimal(
                                getAmount(
                                    viewModel.getDetailModel()?.selectedData?.pax?.toDouble(),
                                    selectedDeal?.restaurant_offer?.price?.pax_multiplier
                                )
                                    .times(selectedDeal?.restaurant_offer?.price?.price!!)
                            )
                        )
                        .plus(")")
                    )
                else
                    setMessageState("Book For Free")

                // A voucher deal shows both the voucher info and the voucher layout. A prepaid
                // deal shows the bottom layout and hides the voucher layout.
                if (selectedDeal?.restaurant_offer?.layout_type == "voucher") {
                    genericActivity?.getActivityBinding()?.dealsSection?.voucherInfo?.visibility =
                        View.VISIBLE
                    genericActivity?.getActivityBinding()?.dealsSection?.voucherLayout?.visibility =
                        View.VISIBLE
                } else {
                    genericActivity?.getActivityBinding()?.dealsSection?.bottomLayout?.visibility =
                        View.VISIBLE
                    genericActivity?.getActivityBinding()?.dealsSection?.voucherLayout?.visibility =
                        View.GONE
                }
                setLoadingState(true)
            } else {
                // Deals with any other or missing layout_type fall through to a plain "Book Now".
                setMessageState("Book Now")
                setLoadingState(true)
            }
            // This runs on every unchecked path. For a PayEazy deal it runs before the posted
            // block, so that block's setLoadingState(false) comes afterwards.
            setProgressVisible(true)
        }
    }
}
