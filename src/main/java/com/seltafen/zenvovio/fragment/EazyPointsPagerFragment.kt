/*
 * Shows a points screen: a tabbed pager of fragments plus a header with a banner carousel, points
 * and card sections, all drawn into a toolbar binding that the host GenericActivity owns. Data
 * comes from the view model's header-info LiveData, with this fragment passed as its own observer,
 * so every emission goes through onChanged into bindHeaderInfo. Logged-out users get a login
 * dialog instead of a load. The suppressUpdate flag links the two passes: a card retry click sets
 * it, and the next response then only updates the card points text and clears it. The tab listener
 * is swapped on each full bind and removed in onDestroy, since the tab layout outlives this
 * fragment.
 */
package com.seltafen.zenvovio.fragment

import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.BannerPagerAdapter
import com.seltafen.zenvovio.adapter.EazyPointsPagerAdapter
import com.seltafen.zenvovio.bottomdialogs.AddCardBottomSheet
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.HeaderInfoModel
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.response.HeaderInfoResponse
import com.seltafen.zenvovio.spin_wheel.PrizeClaimFragment
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.CarouselPageTransformer
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.viewmodel.EazyPointViewModel
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.EazyPointsPagerBinding
import com.renlato.databinding.EazypointPagerToolbarBinding
import com.google.android.material.tabs.TabLayout

/**
 * Implements Observer so that this object can be handed straight to observe(), and SuccessCallback
 * so the add-card sheet can trigger a header reload.
 */
class EazyPointsPagerFragment : BaseFragment(), Observer<Any?>,
    AddCardBottomSheet.SuccessCallback {

    private lateinit var viewModel: EazyPointViewModel
    private lateinit var binding: EazyPointsPagerBinding
    private lateinit var toolbarBinding: EazypointPagerToolbarBinding
    /**
     * Readable from outside but only assigned here; it is replaced by a new adapter on every
     * successful full bind.
     */
    var pagerAdapter: EazyPointsPagerAdapter? = null
        private set
    /**
     * Set only in onCreate and only when the host is a GenericActivity, so it stays null for any
     * other host.
     */
    private var genericActivity: GenericActivity? = null
    // When set, the next response only refreshes the card points text
    private var suppressUpdate = false
    /**
     * Kept so the previous listener can be removed before a new one is added, and again in
     * onDestroy. Otherwise each refresh would stack another listener on the activity's shared tab
     * layout.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * The tab layout belongs to the activity's binding, so the listener is detached here to stop
     * it reaching this destroyed fragment's adapter.
     */
    override fun onDestroy() {
        tabSelectedListener?.let { toolbarBinding.tabLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = null
        super.onDestroy()
    }

    /**
     * Starts the header's own white-tinted spinner rather than the base loading state.
     * bindHeaderInfo later swaps this spinner for the retry button if the spinner is still
     * showing.
     */
    private fun observeHeaderInfo() {
        toolbarBinding.header.retryButton.visibility = View.GONE
        toolbarBinding.header.progressBar.visibility = View.VISIBLE
        toolbarBinding.header.progressBar.indeterminateDrawable.setTint(Color.WHITE)
        viewModel.getHeaderInfoData().observe(this, this)
    }

    /**
     * Called after the add-card sheet succeeds. It leaves suppressUpdate alone, so the response
     * triggers a full rebind. A toast appears only for a non-empty message while the fragment
     * still has a context.
     */
    override fun onSuccess(successMessage: String?) {
        observeHeaderInfo()
        if (StringUtils.isNotNullOrEmpty(successMessage) && context != null) {
            successMessage?.let { MessageUtils.showToast(requireContext(), it) }
        }
    }

    override fun initUi() {
        bindErrorView(binding.includedHeader.headerLayout)
        showContent()
    }

    override fun initListeners() {}
    /**
     * Uses the base fragment's loading state instead of the header spinner that observeHeaderInfo
     * shows.
     */
    override fun retry() {
        setLoadingVisible(true)
        viewModel.getHeaderInfoData().observe(this, this)
    }

    override fun initToolbar() {}
    /**
     * Assumes every emission is a HeaderInfoResponse; any other type, or null, makes the cast
     * throw.
     */
    override fun onChanged(o: Any?) {
        bindHeaderInfo(o as HeaderInfoResponse)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is GenericActivity) {
            genericActivity = activity as GenericActivity?
        }
    }

    /**
     * Unlike the checked cast in onCreate, this cast throws when the host is not a
     * GenericActivity, because the toolbar binding is taken from that activity.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so a recreated view reuses the same view model while the
        // fragment lives.
        viewModel = ViewModelProvider(this).get(EazyPointViewModel::class.java)
        binding = EazyPointsPagerBinding.inflate(inflater)
        toolbarBinding = (activity as GenericActivity).eazyPointsBinding
        return binding.root
    }

    /**
     * Makes the status bar icons light and colours the system bars gray_shade_22 while this screen
     * is shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            activity?.let {
                val window = it.window
                AppUtility.setLightStatusBarIcons(window, view, true)
                binding.root.context?.let { context ->
                    AppUtility.setSystemBarColors(
                        window, ContextCompat.getColor(
                            context, R.color.gray_shade_22
                        ), false
                    )
                }
            }
        }
    }

    /**
     * The pager is the view the base class is given as this screen's content.
     */
    override fun getContentView(): View = binding.eazyPointsPager

    /**
     * Logged-out users get a PrizeClaimFragment with dialog-type 1 on the child fragment manager,
     * and no header request is made. Logged-in users get the loading state and the observer is
     * attached.
     */
    override fun initViewModel() {
        if (!SharedPref.isLoggedIn()) {
            val args = Bundle()
            args.putInt("dialog-type", 1)
            val addCardBottomSheet = PrizeClaimFragment.newInstance(args)
            addCardBottomSheet.show(childFragmentManager, "Login Dialog")
        } else {
            setLoadingVisible(true)
            viewModel.getHeaderInfoData().observe(this, this)
        }
    }

    /**
     * On success with suppressUpdate clear, every header section is rebuilt from the response.
     * With suppressUpdate set, only the card points change. On failure the tabs collapse and an
     * error shows, unless suppressed.
     */
    fun bindHeaderInfo(data: HeaderInfoResponse) {
        setLoadingVisible(false)
        // Only when the header spinner from observeHeaderInfo is still visible is it replaced by
        // the retry button. The card section below may hide or rewire that button again.
        if (toolbarBinding.header.progressBar.visibility == View.VISIBLE) {
            if (toolbarBinding.header.retryButton.visibility == View.GONE) {
                toolbarBinding.header.retryButton.visibility = View.VISIBLE
                toolbarBinding.header.progressBar.visibility = View.GONE
            }
        }
        if (data.isSuccess) {
            if (!suppressUpdate) {
                if (data.headerInfo != null && data.headerInfo?.tabMenuData != null) {
                    toolbarBinding.header.tabsContainer.visibility = View.VISIBLE
                    toolbarBinding.header.tabsDivider.visibility = View.VISIBLE
                    val layoutParams: ViewGroup.LayoutParams =
                        toolbarBinding.root.layoutParams
                    // Grows the toolbar to 1.86 times its minimum height, e.g. a 100 px minimum
                    // becomes 186 px. The failure branch sets it back to the minimum.
                    layoutParams.height = (toolbarBinding.root.minimumHeight * 1.86).toInt()
                    // The tab list must really be an ArrayList, or this cast throws.
                    pagerAdapter = EazyPointsPagerAdapter(
                        childFragmentManager, data.headerInfo?.tabMenuData!! as ArrayList<Any>
                    )
                    // Setting the limit to the tab count keeps every tab's fragment alive, e.g. 4
                    // tabs give a limit of 4. This lets the tab listener find added fragments by
                    // position.
                    binding.eazyPointsPager.offscreenPageLimit = data.headerInfo?.tabMenuData!!.size
                    binding.eazyPointsPager.adapter = pagerAdapter
                    toolbarBinding.tabLayout.visibility = View.VISIBLE
                    toolbarBinding.tabLayout.setupWithViewPager(binding.eazyPointsPager)
                    toolbarBinding.header.bannerPager.isNestedScrollingEnabled = false
                    toolbarBinding.header.bannerPager.clipChildren = false
                    toolbarBinding.header.bannerPager.offscreenPageLimit = data.headerInfo?.tabMenuData!!.size
                    // Pads each side by 16% of the screen width so neighbouring banners peek in,
                    // e.g. 1080 px wide gives 172 px per side, with 5 px top and 10 px bottom.
                    toolbarBinding.header.bannerPager.setPadding((AppUtils.getDisplayMetrics().widthPixels * 0.16).toInt(),5, (AppUtils.getDisplayMetrics().widthPixels * 0.16).toInt(),10)
                    toolbarBinding.header.bannerPager.setPageTransformer(
                        false,
                        CarouselPageTransformer(toolbarBinding.header.bannerPager.context, 0f)

                    )
                    // This call replaces the transformer set just above, so this one stays in
                    // effect.
                    toolbarBinding.header.bannerPager.setPageTransformer(
                        false,
                        CarouselPageTransformer(requireContext(), 0f)
                    )

                    // The old listener is removed first, so only one listener stays attached
                    // across repeated binds.
                    tabSelectedListener?.let { toolbarBinding.tabLayout.removeOnTabSelectedListener(it) }
                    tabSelectedListener = object :
                        TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            // Finds the fragment by tab position in the adapter's list. The !!
                            // throws if the adapter or that entry is null. Only fragments already
                            // added and extending BaseFragment get onViewRefresh.
                            val fragment = pagerAdapter?.fragments?.get(tab.position)
                            if (fragment?.isAdded!!) {
                                (fragment as? BaseFragment)?.onViewRefresh()
                            }
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab) {}
                        override fun onTabReselected(tab: TabLayout.Tab) {}
                    }
                    toolbarBinding.tabLayout.addOnTabSelectedListener(tabSelectedListener!!)
                }
                // A null banner list compares as null, not false, so both null and empty lists
                // hide the carousel.
                if (data.headerInfo?.banners?.isEmpty() == false) {
                    toolbarBinding.header.bannerPager.visibility = View.VISIBLE
                    val adapter = BannerPagerAdapter(context,data.headerInfo!!.banners!!)
                    toolbarBinding.header.bannerPager.adapter = adapter
                } else {
                    toolbarBinding.header.bannerPager.visibility = View.GONE
                }
                // The totals block needs eazypoints to be present, but its number comes from
                // headerInfo.totalPoints.
                if (data.headerInfo?.balanceInfo?.eazypoints != null) {
                    toolbarBinding.header.totalPoints.visibility = View.VISIBLE
                    toolbarBinding.header.totalPointsLabel.visibility = View.VISIBLE
                    toolbarBinding.header.totalPointsLabel.text = getString(R.string.total_points)
                    toolbarBinding.header.totalPoints.text = data.headerInfo?.totalPoints.toString()
                    toolbarBinding.header.historyButton.visibility = View.VISIBLE
                    // The card divider shows only when card points are present as well.
                    toolbarBinding.header.cardDivider.visibility =
                        if (data.headerInfo?.balanceInfo?.cardpoints != null) View.VISIBLE else View.GONE
                    toolbarBinding.header.historyButton.text =
                        getString(R.string.points_history) + "?"
                    toolbarBinding.header.historyButton.paintFlags =
                        toolbarBinding.header.historyButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    toolbarBinding.header.historyButton.setOnClickListener { onHistoryButtonClick() }
                    toolbarBinding.header.historyText.setOnClickListener { onHistoryTextClick() }
                }
                // A null info list counts as size 0. The button is only made visible here and is
                // never hidden again in this method.
                if ((data.headerInfo?.info?.size ?: 0) > 0) {
                    toolbarBinding.header.infoButton.visibility = View.VISIBLE
                    toolbarBinding.header.infoButton.setOnClickListener {
                        onInfoClick(
                            data
                        )
                    }
                }
                // The points block depends on points being non-null. The icon then has to be
                // non-null, or the !! throws before Glide loads it.
                if (data.headerInfo?.balanceInfo?.eazypoints?.points != null) {
                    toolbarBinding.header.historyText.visibility = View.VISIBLE
                    Glide.with(requireContext()).load(data.headerInfo?.balanceInfo?.eazypoints?.icon!!)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .dontAnimate()
                        .fitCenter()
                        .into(toolbarBinding.header.iconImage)
                    // Label and value are set together, and only when a label exists; otherwise
                    // both keep their earlier text.
                    if (data.headerInfo?.balanceInfo?.eazypoints?.label != null) {
                        toolbarBinding.header.labelText.text =
                            Html.fromHtml(data.headerInfo?.balanceInfo?.eazypoints?.label)
                        toolbarBinding.header.pointsValue.text =
                            Html.fromHtml(data.headerInfo?.balanceInfo?.eazypoints?.points.toString())
                    }
                    // The action link appears only when its text, type and URL are all non-empty.
                    // If any one is missing it is hidden.
                    if (StringUtils.isNullOrEmpty(data.headerInfo?.balanceInfo?.eazypoints?.actionText) || StringUtils.isNullOrEmpty(
                            data.headerInfo?.balanceInfo?.eazypoints?.actionType
                        ) || StringUtils.isNullOrEmpty(data.headerInfo?.balanceInfo?.eazypoints?.actionURL)
                    ) {
                        toolbarBinding.header.pointsAction.visibility = View.GONE
                    } else {
                        toolbarBinding.header.pointsAction.visibility = View.VISIBLE
                        toolbarBinding.header.pointsAction.text =
                            Html.fromHtml(data.headerInfo?.balanceInfo?.eazypoints?.actionText)
                        toolbarBinding.header.pointsAction.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        toolbarBinding.header.pointsAction.setOnClickListener { view: View? ->
                            onActionClick(
                                data, view
                            )
                        }
                    }
                } else {
                    toolbarBinding.header.historyText.visibility = View.GONE
                }
                // A card swaps the header background between eazypoints_header_bg with a card and
                // white_sharp_rect without one.
                if (data.headerInfo?.balanceInfo?.cardpoints != null) {
                    toolbarBinding.header.cardContainer.visibility = View.VISIBLE
                    if (context != null) {
                        toolbarBinding.header.headerBackground.background =
                            context?.let {
                                ContextCompat.getDrawable(it, R.drawable.eazypoints_header_bg)
                            }
                    }
                    Glide.with(requireContext()).load(data.headerInfo?.balanceInfo?.cardpoints?.icon!!)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .dontAnimate()
                        .fitCenter()
                        .into(toolbarBinding.header.cardIcon)
                    toolbarBinding.header.cardLabel.text =
                        Html.fromHtml(data.headerInfo?.balanceInfo?.cardpoints?.label)
                    // The match on "sheet" is case-sensitive, and a null type does not match. Then
                    // there is no retry and the points are blank; any other type shows the points
                    // with a retry that starts a suppressed reload.
                    if (data.headerInfo?.balanceInfo?.cardpoints?.actionType.equals("sheet")) {
                        toolbarBinding.header.retryButton.visibility = View.GONE
                        toolbarBinding.header.cardPoints.text = ""
                    } else {
                        toolbarBinding.header.retryButton.visibility = View.VISIBLE
                        toolbarBinding.header.retryButton.setOnClickListener { onRetryClick() }
                        toolbarBinding.header.cardPoints.text =
                            Html.fromHtml(data.headerInfo?.balanceInfo?.cardpoints?.points.toString())
                    }
                    // The card action text is set only when text, type and URL are all present. It
                    // is never cleared here otherwise.
                    if (!StringUtils.isNullOrEmpty(data.headerInfo?.balanceInfo?.cardpoints?.actionText) && !StringUtils.isNullOrEmpty(
                            data.headerInfo?.balanceInfo?.cardpoints?.actionType
                        ) && !StringUtils.isNullOrEmpty(data.headerInfo?.balanceInfo?.cardpoints?.actionURL)
                    ) {
                        toolbarBinding.header.cardAction.text =
                            Html.fromHtml(data.headerInfo?.balanceInfo?.cardpoints?.actionText)
                    }
                } else {
                    toolbarBinding.header.cardContainer.visibility = View.GONE
                    if (context != null) {
                        toolbarBinding.header.headerBackground.background =
                            context?.let { ContextCompat.getDrawable(it, R.drawable.white_sharp_rect) }
                    }
                    // getDimension already returns pixels, so the size is set in PX units to avoid
                    // scaling it twice.
                    toolbarBinding.header.pointsValue.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.eighteen_sp)
                    )
                }
            } else {
                // A response after a card retry only refreshes the card points text. The flag is
                // cleared so the next response rebinds fully.
                suppressUpdate = false
                toolbarBinding.header.cardPoints.text = Html.fromHtml(
                    data.headerInfo?.balanceInfo?.cardpoints?.points.toString()
                )
            }
        } else {
            // The tabs collapse and the toolbar returns to its minimum height. Then either the
            // structured API error or the message shows, with a fixed fallback text when the
            // message is empty.
            if (!suppressUpdate) {
                toolbarBinding.tabLayout.visibility = View.GONE
                toolbarBinding.header.tabsContainer.visibility = View.GONE
                val layoutParams: ViewGroup.LayoutParams =
                    toolbarBinding.root.layoutParams
                layoutParams.height = toolbarBinding.root.minimumHeight
                if (data.errorResponse != null) {
                    showApiError(data.errorType, data.errorResponse)
                } else {
                    showErrorView(
                        0,
                        if (StringUtils.isNotNullOrEmpty(data.message)) data.message else "Oops, Error !!!"
                    )
                }
            } else {
                // A failed card retry is ignored apart from clearing the flag, so the header keeps
                // what it last showed.
                suppressUpdate = false
            }
        }
    }

    /**
     * Both history triggers lead to the same screen.
     */
    private fun onHistoryButtonClick() {
        openPointsHistory()
    }

    private fun onHistoryTextClick() {
        openPointsHistory()
    }

    /**
     * The info button is shown only when headerInfo has info entries, so headerInfo is non-null
     * here. The dialog, type 17, is shown on the activity's fragment manager.
     */
    private fun onInfoClick(data: HeaderInfoResponse) {
        val bundle = Bundle()
        bundle.putInt("type", 17)
        bundle.putSerializable("header_info", data.headerInfo!!)
        val commonDialogBottomSheet = CommonDialogBottomSheet.newInstance(bundle)
        commonDialogBottomSheet.show(requireActivity().supportFragmentManager, null)
    }

    /**
     * A deeplink action type, matched ignoring case, is dispatched with an empty extras bundle.
     * Any other type shows the action URL as a message. Both paths need a BaseActivity host and do
     * nothing without one.
     */
    private fun onActionClick(data: HeaderInfoResponse, view: View?) {
        if ("deeplink".equals(data.headerInfo?.balanceInfo?.eazypoints?.actionType, ignoreCase = true
            )
        ) {
            if (activity is BaseActivity) {
                val dispatcher = DeeplinkHandler(activity as BaseActivity)
                dispatcher.handleDeeplink(
                    Uri.parse(data.headerInfo?.balanceInfo?.eazypoints?.actionURL),
                    Bundle()
                )
            }
        } else {
            if (activity is BaseActivity) {
                (activity as BaseActivity).showMessage(data.headerInfo?.balanceInfo?.eazypoints?.actionURL!!)
            }
        }
    }

    /**
     * The flag is set before observing so that the next response only updates the card points.
     */
    private fun onRetryClick() {
        suppressUpdate = true
        observeHeaderInfo()
    }

    /**
     * Opens the points history screen, titled with the same string as the history button and
     * pointed at EDUrl.pointsUrl().
     */
    private fun openPointsHistory() {
        val bundle = Bundle()
        bundle.putString("title", getString(R.string.points_history))
        bundle.putString("url", EDUrl.pointsUrl())
        openGenericFragment(bundle, GenericActivity.AttachFragment.POINTS_HISTORY_FRAGMENT)
    }

    /**
     * The companion object is named companion. newInstance attaches arguments only when a bundle
     * is given, so a null bundle leaves them unset.
     */
    companion object companion {
        fun newInstance(bundle: Bundle?): EazyPointsPagerFragment {
            val fragment = EazyPointsPagerFragment()
            if (bundle != null) fragment.arguments = bundle
            return fragment
        }
    }
}
