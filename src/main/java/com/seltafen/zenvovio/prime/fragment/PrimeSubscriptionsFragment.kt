/*
 * Builds the membership landing from a response fetched by the fragment's view model, and loads
 * the restaurant listing only after the landing has bound. The view model keeps the landing data
 * for the plan sheet and checkout. selectedPlan holds the plan whose title, price and CTA text are
 * shown. The plan and detail sheets reply under the activity's "data" fragment result, which can
 * replace the plan or tap the CTA. The CTA and each restaurant's book button both start checkout
 * with the selected plan and the full plan list.
 */
package com.seltafen.zenvovio.prime.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.PrimeSubscriptionsFragmentBinding
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.PrimePlanModel
import com.seltafen.zenvovio.model.PrimeSelectedData
import com.seltafen.zenvovio.prime.adapter.EliteSectionAdapter
import com.seltafen.zenvovio.prime.adapter.FaqAdapter
import com.seltafen.zenvovio.prime.adapter.PrimeUserCompSectionAdapter
import com.seltafen.zenvovio.prime.adapter.PrimeUserSectionAdapter
import com.seltafen.zenvovio.prime.adapter.RestaurantAdapter2
import com.seltafen.zenvovio.prime.bottomsheet.EliteBenefitDetailsBottomSheet
import com.seltafen.zenvovio.prime.bottomsheet.HotelOfferBottomSheet
import com.seltafen.zenvovio.prime.bottomsheet.PrimePlansBottomSheet
import com.seltafen.zenvovio.prime.bottomsheet.TncBottomSheetBlack
import com.seltafen.zenvovio.prime.model.Banner
import com.seltafen.zenvovio.prime.model.EliteSectionItem
import com.seltafen.zenvovio.prime.model.FAQItem
import com.seltafen.zenvovio.prime.model.PrimeSubscriptionData
import com.seltafen.zenvovio.prime.model.PrimeUserCompSectionItem
import com.seltafen.zenvovio.prime.model.Restaurant
import com.seltafen.zenvovio.prime.response.PrimeSubscriptionResponse
import com.seltafen.zenvovio.prime.response.RestaurantResponse
import com.seltafen.zenvovio.prime.viewmodel.PrimeSubscriptionViewModel
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils

/**
 * Membership landing for a user who is not a member (AttachFragment PRIME_LANDING_FRAGMENT): the
 * plans, the benefits, the elite benefits and hotel nights with their detail sheets, the prime
 * restaurants and the FAQ. The CTA opens checkout for the selected plan; the plan sheet changes
 * the selection. One observer receives the landing and the restaurant listing.
 */
class PrimeSubscriptionsFragment : BaseFragment(), Observer<Any?> {

    /**
     * Set in onCreateView; every other method reads it, so they may only run once the view exists.
     */
    private lateinit var mBinding: PrimeSubscriptionsFragmentBinding
    /**
     * Chosen in bindLanding and replaced by the plan sheet. While it is null, checkout does
     * nothing and the CTA group stays hidden.
     */
    private var selectedPlan: PrimePlanModel? = null

    private val viewModel by lazy {
        // Scoped to this fragment, so it outlives view re-creation and holds the landing data that
        // openPlans and checkout read.
        ViewModelProvider(this)[PrimeSubscriptionViewModel::class.java]
    }

    companion object {
        fun newInstance(bundle: Bundle?): PrimeSubscriptionsFragment {
            val fragment = PrimeSubscriptionsFragment()
            // The bundle becomes the fragment's arguments; initUi reads raw_query from it.
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_prime_subscriptions, container, false)
        return mBinding.root
    }

    override fun initToolbar() {
        // The close icon behaves like the back button.
        mBinding.closeIcon.setOnClickListener { activity?.onBackPressed() }
    }

    override fun initUi() {
        // raw_query (from a deeplink or a web page) is sent with the landing request.
        arguments?.getString("raw_query")?.let { viewModel.setToken(it) }
        mBinding.benefitsList.layoutManager = LinearLayoutManager(context)
        mBinding.featuresList.layoutManager = LinearLayoutManager(context)
        mBinding.testimonialsList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.subscriptionsList.layoutManager = LinearLayoutManager(context)
        mBinding.faqList.layoutManager = LinearLayoutManager(context)
        // The vertical lists stop their own nested scrolling, so they scroll with the outer scroll
        // view as one page; the horizontal list keeps it.
        listOf(mBinding.benefitsList, mBinding.featuresList, mBinding.subscriptionsList, mBinding.faqList)
            .forEach { it.isNestedScrollingEnabled = false }

        // The plan and detail sheets post their results on the activity's fragment manager.
        activity?.supportFragmentManager?.setFragmentResultListener("data", this) { _, bundle ->
            onSheetResult(bundle)
        }
    }

    override fun initViewModel() {
        // The first landing load starts here, and retry repeats it.
        loadLanding()
    }

    override fun initListeners() {
        mBinding.ctaText.setOnClickListener { onCtaClicked() }
        // The plan tag and the price both open the plan sheet.
        mBinding.planTag.setOnClickListener { openPlans() }
        mBinding.priceText.setOnClickListener { openPlans() }
    }

    override fun retry() {
        // Shows the content again before reloading, so the new response replaces the error.
        showContent()
        loadLanding()
    }

    override fun getContentView(): View = mBinding.scrollView

    override fun setLoadingVisible(visible: Boolean) {
        // The progress bar is removed from layout when hidden, not just made invisible.
        mBinding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun loadLanding() {
        setLoadingVisible(true)
        // The observation is tied to the view lifecycle, so it ends when the view is destroyed.
        viewModel.fetchSubscription().observe(viewLifecycleOwner, this)
    }

    override fun onChanged(value: Any?) {
        // The same observer serves both LiveData types, told apart by their runtime type; any
        // other value is ignored.
        when (value) {
            is PrimeSubscriptionResponse -> {
                setLoadingVisible(false)
                val data = value.subscriptionData
                if (value.isSuccess && data != null) {
                    // The data is stored in the view model before binding, because openPlans and
                    // checkout read it from there.
                    viewModel.setSubscriptionData(data)
                    showContent()
                    bindLanding(data)
                    // Restaurants are requested only after a successful landing, with an empty
                    // filter map.
                    viewModel.fetchRestaurants(HashMap()).observe(viewLifecycleOwner, this)
                    TrackingUtils.Builder().setContext(context)
                        .trackBasic(HashMap<String, Any?>(), getString(R.string.event_prime_landing_visited))
                } else {
                    // A failed response, or one without data, hides the whole page and shows the
                    // API error.
                    mBinding.scrollView.visibility = View.GONE
                    showApiError(value.errorType, value.errorResponse)
                }
            }

            is RestaurantResponse -> {
                val restaurants = value.restaurantData?.restaurants
                // A failed or empty listing hides the restaurant list.
                if (value.isSuccess && !restaurants.isNullOrEmpty()) {
                    mBinding.subscriptionsList.visibility = View.VISIBLE
                    val adapter = RestaurantAdapter2(ArrayList(restaurants))
                    adapter.setOnItemClickListener(object : RestaurantAdapter2.OnItemClickListener {
                        override fun onBookClicked(restaurant: Restaurant?) {
                            // Booking a restaurant opens membership checkout for the selected
                            // plan, not a restaurant booking.
                            openCheckoutForSelectedPlan()
                        }

                        override fun onItemClicked(text: String) {
                            // Item clicks carry a deeplink string, which is parsed and handled
                            // with an empty bundle.
                            DeeplinkHandler(requireActivity()).handleDeeplink(android.net.Uri.parse(text), Bundle())
                        }
                    })
                    mBinding.subscriptionsList.adapter = adapter
                } else {
                    mBinding.subscriptionsList.visibility = View.GONE
                }
            }
        }
    }

    private fun bindLanding(data: PrimeSubscriptionData) {
        data.header?.let { header ->
            mBinding.titleText.text = HtmlCompat.fromHtml(header.title ?: "", 0)
            mBinding.subtitleText.text = HtmlCompat.fromHtml(header.subtitle ?: "", 0)
            if (StringUtils.isNotEmpty(header.image)) {
                Glide.with(mBinding.root.context).load(header.image).into(mBinding.heroImage)
            }
        }
        // The top banner goes into banner and the bottom one into bannerImage; each is hidden when
        // it has no image.
        bindBanner(data.topBanner, mBinding.banner)
        bindBanner(data.bottomBanner, mBinding.bannerImage)

        // Missing benefits give an empty list, so the adapter is always set.
        mBinding.benefitsList.adapter = PrimeUserSectionAdapter(data.primeBenefits?.sectionItems ?: emptyList())

        val elite = data.eliteBenefits?.sectionItems
        mBinding.featuresTitle.text = data.eliteBenefits?.title
        // The group is hidden for a null or empty list, and the adapter is only set when there are
        // items.
        mBinding.featuresGroup.visibility = if (elite.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!elite.isNullOrEmpty()) {
            val adapter = EliteSectionAdapter(elite)
            adapter.setOnItemClickListener(object : EliteSectionAdapter.OnSectionClickListener {
                override fun onSectionClick(item: EliteSectionItem, position: Int) {
                    val args = Bundle()
                    args.putSerializable("bottom_sheet_data", item)
                    args.putBoolean("is_prime_user", false)
                    args.putInt("position", position)
                    // The sheet gets the tapped item and its position, and is told the user is not
                    // a member.
                    showSheet(EliteBenefitDetailsBottomSheet.newInstance(args))
                }
            })
            mBinding.featuresList.adapter = adapter
        }

        val roomNights = data.complimentaryRoomNights?.sectionItems
        mBinding.testimonialsTitle.text = data.complimentaryRoomNights?.title
        mBinding.testimonialsGroup.visibility = if (roomNights.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!roomNights.isNullOrEmpty()) {
            val adapter = PrimeUserCompSectionAdapter(ArrayList(roomNights))
            adapter.setOnItemClickListener(object : PrimeUserCompSectionAdapter.PrimeUserCompSectionClickListener {
                override fun onItemClick(item: PrimeUserCompSectionItem?, position: Int) {
                    val args = Bundle()
                    args.putInt("position", position)
                    args.putBoolean("is_prime_user", false)
                    args.putSerializable("selected_data", item)
                    // The hotel-night sheet gets the same position and membership flag, with the
                    // item under "selected_data".
                    showSheet(HotelOfferBottomSheet.newInstance(args))
                }
            })
            mBinding.testimonialsList.adapter = adapter
        }

        val faqItems = data.faq?.items
        mBinding.faqGroup.visibility = if (faqItems.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!faqItems.isNullOrEmpty()) {
            val adapter = FaqAdapter(ArrayList(faqItems))
            adapter.setOnItemClickListener(object : FaqAdapter.OnFaqClickListener {
                override fun onItemClick(item: FAQItem?, position: Int) {
                    val args = Bundle()
                    args.putSerializable("tnc", item)
                    // Each FAQ item opens in the terms sheet.
                    showSheet(TncBottomSheetBlack.newInstance(args))
                }
            })
            mBinding.faqList.adapter = adapter
        }

        // The plan the server marks as selected is shown first; otherwise the first plan.
        val plans = data.planItems
        // For example, plans [A, B] with B marked selected give B; with none marked, A; a null or
        // empty list gives null.
        selectedPlan = plans?.firstOrNull { it.is_selected() } ?: plans?.firstOrNull()
        showSelectedPlan(selectedPlan)
        mBinding.ctaGroup.visibility = if (selectedPlan == null) View.GONE else View.VISIBLE
        // The CTA subtext goes into emptyText.
        mBinding.emptyText.text = data.ctaSubtext
    }

    private fun bindBanner(banner: Banner?, view: android.widget.ImageView) {
        // A null banner or one without an image hides its view.
        if (banner == null || StringUtils.isEmpty(banner.image)) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        Glide.with(mBinding.root.context).load(banner.image).centerCrop().into(view)
        view.setOnClickListener {
            // Tapping the banner runs the banner's action through DeeplinkHandler.
            DeeplinkHandler(requireActivity()).handleAction(banner.action)
        }
    }

    private fun showSelectedPlan(plan: PrimePlanModel?) {
        // A null plan leaves the previous tag, price and CTA texts as they were.
        plan ?: return
        mBinding.planTag.text = getString(R.string.for_selected_plan, plan.title)
        // The price is formatted from new_price with the plan's currency, and that currency is
        // shown again beside it.
        mBinding.priceText.text = getString(
            R.string.currency_amount, plan.currency, StringUtils.formatPrice(plan.new_price.toString(), plan.currency)
        )
        // An empty button text falls back to the default CTA string.
        mBinding.ctaText.text = if (StringUtils.isNotEmpty(plan.button_text)) plan.button_text
        else getString(R.string.be_zenvovio_prime)
    }

    private fun openPlans() {
        val plans = viewModel.getSubscriptionData()?.planItems
        // Nothing opens before the landing has loaded, or when it has no plans.
        if (plans.isNullOrEmpty()) return
        val args = Bundle()
        args.putSerializable("plan_title", selectedPlan?.title)
        args.putSerializable("planItems", ArrayList(plans))
        args.putBoolean("is_prime_user", false)
        // The coupon flag is true only when showCouponUsage is true; null counts as false.
        args.putBoolean("is_coupon_allowed", viewModel.getSubscriptionData()?.showCouponUsage == true)
        showSheet(PrimePlansBottomSheet.newInstance(args))
    }

    private fun onCtaClicked() {
        openCheckoutForSelectedPlan()
    }

    private fun onSheetResult(bundle: Bundle) {
        when {
            // A detail sheet's CTA asks for the main CTA to be tapped.
            bundle.getBoolean("perform_click", false) -> mBinding.ctaText.performClick()
            bundle.getSerializable("prime_plan") != null -> {
                // A value that is not a PrimePlanModel sets selectedPlan to null, and
                // showSelectedPlan then leaves the shown texts unchanged.
                selectedPlan = bundle.getSerializable("prime_plan") as? PrimePlanModel
                showSelectedPlan(selectedPlan)
            }
        }
    }

    private fun openCheckoutForSelectedPlan() {
        // Returns silently without landing data or a selected plan.
        val plans = viewModel.getSubscriptionData()?.planItems ?: return
        val plan = selectedPlan ?: return
        val selectedData = PrimeSelectedData().apply {
            primePlanModel = plan
            isCouponAllowed = viewModel.getSubscriptionData()?.showCouponUsage == true
        }
        // Checkout gets the selected plan, the coupon flag, the full plan list and the landing
        // page as the prime source.
        val bundle = Bundle().apply {
            putSerializable("selected_prime_data", selectedData)
            putSerializable("planItems", ArrayList(plans))
            putString("prime_source", getString(R.string.prime_landing_page))
        }
        (activity as BaseActivity).startGenericActivityForResult(
            bundle, GenericActivity.AttachFragment.CHECKOUT_FRAGMENT, true, 257
        )
    }

    private fun showSheet(sheet: androidx.fragment.app.DialogFragment) {
        // Sheets use the activity's fragment manager, so their results reach the listener set in
        // initUi; nothing is shown once the fragment is detached.
        activity?.supportFragmentManager?.let { sheet.show(it, null) }
    }
}
