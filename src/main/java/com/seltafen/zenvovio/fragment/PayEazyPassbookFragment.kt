/*
 * Shows the user's transaction passbook as a paged list that can be refreshed by swiping. An empty
 * first page is replaced by an offers list and an optional bottom sheet. initViewModel creates the
 * view model, starts the first listing request and registers this fragment as the one observer.
 * onChanged then routes each result by type: transaction pages fill or extend the list, and
 * voucher results fill the empty-state offers list. The view model's mNextUrl is the paging
 * cursor, cleared on refresh and retry. Every method reads the binding with !!, so none may run
 * before onCreateView has inflated it.
 */
package com.seltafen.zenvovio.fragment

import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.adapter.GiftCardAdapter3
import com.seltafen.zenvovio.adapter.PassbookAdapter
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.model.PayEazyTransaction
import com.seltafen.zenvovio.response.PayEazyTransactionsResponse
import com.seltafen.zenvovio.response.VouchersResponse
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.seltafen.zenvovio.viewmodel.PassbookViewModel
import com.bumptech.glide.Glide
import com.renlato.databinding.ProfileSwipeListBinding
import com.renlato.R

/**
 * Implements Observer<Any?> so that one onChanged can receive both transaction pages and voucher
 * results and tell them apart by type.
 */
class PayEazyPassbookFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    Observer<Any?> {

    private var viewModel: PassbookViewModel? = null
    private var transactionAdapter: PassbookAdapter? = null
    private var offersAdapter: GiftCardAdapter3? = null
    /**
     * Set once an empty first page has shown the bottom sheet, so later empty first pages (for
     * example after a swipe refresh) do not show it again on this instance.
     */
    private var bottomSheetShown = false

    companion object FACTORY {
        const val DEFAULT_SPACING = 8

        /**
         * A null bundle leaves arguments unset, so the argument checks in onChanged and handleBack
         * take their false branch.
         */
        fun newInstance(bundle: Bundle?): PayEazyPassbookFragment {
            val fragment = PayEazyPassbookFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    /**
     * Set in onCreateView; every other method dereferences it with !!, so any of them called
     * earlier throws.
     */
    private var binding: ProfileSwipeListBinding? = null

    override fun initUi() {
        // Error and empty layouts start hidden and the loader shows until the first onChanged
        // arrives.
        binding!!.errorLayout.root.visibility = View.GONE
        binding!!.emptyLayout.root.visibility = View.GONE
        setLoadingVisible(true)
    }

    override fun initListeners() {}

    override fun getContentView(): View? {
        return binding!!.swipeContainer
    }

    override fun onRefresh() {
        // Clearing the cursor before the request makes the response load page one again instead of
        // the next page.
        viewModel!!.mNextUrl = null
        viewModel!!.getPassbookListing(null)
    }

    override fun retry() {
        // Because of the null check, a retry before initViewModel only shows the loader. Unlike
        // onRefresh, it turns the loader on itself because no swipe spinner is running.
        if (viewModel != null)
            viewModel!!.mNextUrl = null
        setLoadingVisible(true)
        viewModel?.getPassbookListing(null)
    }

    override fun onChanged(any: Any?) {
        // Spinner and loader are cleared for every emission, whether it succeeds or fails and
        // whatever its type.
        binding!!.swipeContainer.isRefreshing = false
        setLoadingVisible(false)
        if (any is PayEazyTransactionsResponse) {
            if (any.isSuccess) {
                if (viewModel != null)
                    // The cursor is stored before the rows are handled, so a later failed page can
                    // tell whether a next link was pending.
                    viewModel!!.mNextUrl = any.nextLink
                showContent()
                // A null listing counts as zero rows and, on the first page, falls through to the empty state.
                if (any.transactions?.bookingListingData?.size ?: 0 > 0) {
                    binding!!.emptyLayout.root.visibility = View.GONE
                    binding!!.swipeContainer.visibility = View.VISIBLE
                    // Pages after the first are appended. Page 1 (or 0) replaces the list, so a
                    // refresh drops older rows rather than duplicating them.
                    if (any.currentPage > 1) {
                        transactionAdapter?.appendTransactions(any.transactions?.bookingListingData!!)
                    } else {
                        transactionAdapter?.setTransactions(any.transactions?.bookingListingData!!)
                        // The review banner is considered only on a first page opened with the "Is
                        // Payment Flow" argument, and only when the response carries banner data.
                        if (arguments != null && requireArguments().containsKey("Is Payment Flow")) {
                            val reviewBanner =
                                any.transactions?.meta?.review_download_app
                            if (reviewBanner != null) {
                                binding!!.reviewBannerLayout.visibility = View.VISIBLE
                                Glide.with(requireActivity()).load(
                                    any.transactions?.meta?.review_download_app?.image ?: ""
                                ).centerCrop().into(binding!!.reviewBanner)
                                binding!!.reviewBanner.setOnClickListener { view ->
                                    onReviewBannerClicked(any, this, view)
                                }
                            }
                        }
                    }

                } else if (any.currentPage <= 1) {
                    // Posted to the offers list so the empty state and bottom sheet are built on a
                    // later pass of the UI thread's queue, not inside this callback.
                    binding!!.emptyLayout.offersList.post {
                        showBottomSheetIfNeeded(this, any)
                    }

                }
            } else {
                // An empty cursor on failure replaces the list with the full error view. A pending
                // cursor keeps the loaded rows and only shows the loading footer and an optional
                // toast.
                val next_url = if (viewModel != null) viewModel!!.mNextUrl else null
                if (StringUtils.isEmpty(next_url)) {

                    if (binding != null)
                        binding!!.swipeContainer.visibility = View.GONE
                    showErrorView(
                        0,
                        if (StringUtils.isNotEmpty(any.message)) any.message else "Oops, Error !!!"
                    )
                } else {
                    transactionAdapter!!.showLoadingFooter()
                    if (StringUtils.isNotEmpty(any.message)) {
                        MessageUtils.showToastWithDuration(context, any.message, 1)
                    }
                }
            }
        } else if (any is VouchersResponse) {
            // Voucher results only arrive after showBottomSheetIfNeeded subscribed to the offers
            // list; failures leave the offers loader showing.
            if (any.isSuccess) {
                showEmptyState(any)
            }
        }
    }

    /**
     * Called first with null to show the empty layout while offers load, then with the voucher
     * result to hide the loader and fill the adapter.
     */
    private fun showEmptyState(voucherResponse: VouchersResponse?) {
        binding!!.swipeContainer.visibility = View.GONE
        binding!!.emptyLayout.root.visibility = View.VISIBLE
        binding!!.emptyLayout.emptyTitle.text = "Uh Oh! \n" + " No Transaction Found"
        binding!!.emptyLayout.offersTitle.text = "~ Explore Exciting Offers ~"
        if (voucherResponse != null) {
            binding!!.emptyLayout.offersLoader.visibility = View.GONE
            offersAdapter?.setData(voucherResponse.vouchers)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(com.renlato.R.menu.menu_payeazy_tx_fragment, menu)
        // The menu's first item is inflated but kept hidden.
        val info = menu.getItem(0)
        info?.isVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registering here and unregistering in onDestroyView ties the bus subscription to the
        // view's lifetime, not the fragment's.
        BusProvider.bus.register(this)

        binding = DataBindingUtil.inflate(
            inflater, com.renlato.R.layout.fragment_payeazy_passbook, container, false
        )
        setHasOptionsMenu(true)
        return binding!!.root
    }

    override fun onDestroyView() {
        BusProvider.bus.unregister(this)

        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == com.renlato.R.id.action_info_menu) {
            onInfoClicked()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun initViewModel() {
        bindErrorView(binding!!.errorLayout.headerLayout)
        binding!!.swipeContainer.setOnRefreshListener(this)
        binding!!.swipeContainer.setColorSchemeColors(resources.getColor(com.renlato.R.color.app_theme))

        // Scoped to this fragment, and observed with viewLifecycleOwner so the observation ends
        // with the view. On a new view model mNextUrl is null, so the first request loads page
        // one.
        viewModel = ViewModelProvider(this).get(PassbookViewModel::class.java)
        viewModel!!.getPassbookListing(viewModel!!.mNextUrl)
            .observe(viewLifecycleOwner, this)

        transactionAdapter = PassbookAdapter(null,
            viewModel!!,
            object : PassbookAdapter.OnTransactionClickListener {
                override fun onTransactionClick(transaction: PayEazyTransaction) {
                    val bundle = Bundle()
                    // The transaction id is passed as a string under "transaction_details", with a
                    // flag marking that the detail screen was opened from the passbook.
                    bundle.putString("transaction_details", transaction.id.toString())
                    bundle.putBoolean("fromPassbook", true)
                    openGenericFragment(bundle, GenericActivity.AttachFragment.TRANSACTION_DETAIL_FRAGMENT)
                }
            })
        offersAdapter = GiftCardAdapter3(null)

        // Items in the transaction list are 8 dp apart with 16 dp edge margins; the offers list
        // uses 15 dp between items and the same margins.
        val spacingPx: Int =
            DimensionUtils.dpToPx(DEFAULT_SPACING.toFloat(), context)
        val spacingMarginPx: Int =
            DimensionUtils.dpToPx(2 * DEFAULT_SPACING.toFloat(), context)

        val decorator = SpacingItemDecoration(
            spacingPx,
            RecyclerView.VERTICAL,
            true, true,
            spacingMarginPx, spacingMarginPx
        )
        binding!!.transactionsList.addItemDecoration(decorator)

        binding!!.emptyLayout.offersList.addItemDecoration(
            SpacingItemDecoration(
                DimensionUtils.dpToPx(15F, context),
                RecyclerView.VERTICAL,
                true, true,
                spacingMarginPx, spacingMarginPx
            )
        )
        binding!!.transactionsList.adapter = transactionAdapter
        binding!!.emptyLayout.offersList.adapter = offersAdapter
        binding!!.emptyLayout.exploreButton.setOnClickListener { view ->
            openEazyPayRestaurants(
                this,
                view
            )
        }
    }

    override fun initToolbar() {
    }

    /**
     * With the "fromprofile" argument the result comes from isLoginRequired. Otherwise
     * MainActivity replaces this screen, the host activity finishes and true is returned.
     */
    fun handleBack(): Boolean {
        if (arguments != null && requireArguments().containsKey("fromprofile")) {
            return super.isLoginRequired()
        } else {
            openActivityReplacing(MainActivity::class.java, null, true)
            activity?.finish()
        }
        return true
    }

    private fun onInfoClicked() {

    }

    /**
     * hideMargin picks the view whose bottom margin is changed: true is the empty-state content,
     * false is the swipe container. The only caller passes true.
     */
    private fun showBottomSheet(
        data: BottomSheetData,
        container: View,
        hideMargin: Boolean
    ) {
        container.visibility = View.VISIBLE
        context?.let { it ->
            container.elevation = DimensionUtils.dpToPx(10F, it).toFloat()
        }

        if (StringUtils.isNotEmpty(data.large_icon)) {
            // When a large icon exists, the chosen view gets a negative bottom margin of 7.5% of
            // the screen width. For example, 1080 px gives 81, so the margin is -81 and the view
            // extends 81 px further down.
            val height =
                (0.075 * AppUtils.getDisplayMetrics().widthPixels).toInt()
            val layoutParams: ConstraintLayout.LayoutParams = if (hideMargin)
                (binding!!.emptyLayout.contentLayout.layoutParams) as ConstraintLayout.LayoutParams else binding!!.swipeContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = -height
            if (hideMargin) {
                binding!!.emptyLayout.contentLayout.layoutParams = layoutParams
            } else {
                binding!!.swipeContainer.layoutParams = layoutParams
            }
            context?.let {
                Glide.with(it).load(data.large_icon).centerCrop()
                    .into(container.findViewById<ImageView>(R.id.icon)!!)
            }

        } else container.findViewById<ImageView>(R.id.icon)!!.visibility =
            View.GONE

        if (StringUtils.isNotEmpty(data.button_icon)) {
            context?.let {
                Glide.with(it).load(data.button_icon).centerCrop().into(
                    container.findViewById<ImageView>(
                        com.renlato.R.id.card_icon
                    )!!
                )
            }

        } else container.findViewById<ImageView>(com.renlato.R.id.card_icon)!!.visibility =
            View.GONE
        val button = container.findViewById<TextView>(R.id.button)!!
        // Missing button text falls back to "Apply Now". Null title and subtitle become empty text
        // before Html.fromHtml renders their markup.
        button.text = if (data.button_text != null) data.button_text else "Apply Now"
        container.findViewById<TextView>(R.id.title)!!.text =
            Html.fromHtml(if (data.title != null) data.title else "")
        container.findViewById<TextView>(com.renlato.R.id.sub_title)!!.text =
            Html.fromHtml(if (data.sub_title != null) data.sub_title else "")
        container.findViewById<TextView>(R.id.button)!!
            .setOnClickListener { onApplyCardClicked(this, it) }
        container.findViewById<ImageView>(com.renlato.R.id.cross_button)!!
            .setOnClickListener {
                hideBottomSheet(
                    hideMargin,
                    this,
                    container,
                    it
                )
            }
    }

    private fun showBottomSheetIfNeeded(
        fragment: PayEazyPassbookFragment,
        any: Any
    ) {

        // Subscribes this fragment to the offers list, so the result reaches onChanged as a
        // VouchersResponse. The empty state is shown at once, with its loader still visible.
        fragment.viewModel!!.getPaymentOffersList()
            ?.observe(fragment.viewLifecycleOwner, fragment)
        fragment.showEmptyState(null)

        // The cast holds because the only caller passes a PayEazyTransactionsResponse. The flag is
        // set before showing so the sheet appears at most once.
        if ((any as PayEazyTransactionsResponse).transactions?.bottom_sheet != null && !fragment.bottomSheetShown) {
            fragment.bottomSheetShown = true
            fragment.showBottomSheet(
                any.transactions?.bottom_sheet!!,
                fragment.binding!!.emptyLayout.bottomSheet.root,
                true
            )
        }
    }

    private fun onApplyCardClicked(fragment: PayEazyPassbookFragment, view: View) {
        // Notifies the view model, then opens the card landing screen with an empty bundle only
        // when the host is a BaseActivity.
        fragment.viewModel?.applyForCard()

        if (fragment.activity is BaseActivity) {
            val bundle = Bundle()
            (fragment.activity as BaseActivity).startGenericActivity(
                bundle,
                GenericActivity.AttachFragment.CARD_LANDING_FRAGMENT
            )
        }

    }

    private fun hideBottomSheet(
        hideMargin: Boolean,
        fragment: PayEazyPassbookFragment,
        container: View,
        it: View
    ) {
        // Resets the bottom margin to 0, undoing the negative margin showBottomSheet may have set,
        // and then hides the sheet.
        val layoutParams: ConstraintLayout.LayoutParams = if (hideMargin)
            (fragment.binding!!.emptyLayout.contentLayout.layoutParams) as ConstraintLayout.LayoutParams else fragment.binding!!.swipeContainer.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = 0
        if (hideMargin) {
            fragment.binding!!.emptyLayout.contentLayout.layoutParams = layoutParams
        } else {
            fragment.binding!!.swipeContainer.layoutParams = layoutParams
        }
        container.visibility = View.GONE
    }


    private fun openEazyPayRestaurants(fragment: PayEazyPassbookFragment, view: View) {
        // Passes a fixed restaurant-listing URI with an empty bundle to DeeplinkHandler, only when
        // the host is a BaseActivity.
        if (fragment.activity is BaseActivity && StringUtils.isNotEmpty("https://www.dining-app.example/restaurants?accepts_eazypay_wallet%5B%5D=accepts_eazypay_wallet")) {
            DeeplinkHandler(fragment.activity as BaseActivity)
                .handleDeeplink(
                    Uri.parse("https://www.dining-app.example/restaurants?accepts_eazypay_wallet%5B%5D=accepts_eazypay_wallet"),
                    Bundle()
                )
        }

    }

    private fun onReviewBannerClicked(any: Any?, fragment: PayEazyPassbookFragment, view: View) {
        // Reads the banner from the response captured when the click listener was set. A link
        // opens only when the action has a non-empty url, and the action's type is passed along
        // with it.
        val appReview =
            (any as PayEazyTransactionsResponse).transactions?.meta?.review_download_app
        if (appReview?.action != null && StringUtils.isNotEmpty(appReview.action?.url)) {
            Utils.openLink(fragment.context, appReview.action?.url, appReview.action?.type)
        }

    }

}
