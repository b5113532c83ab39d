/*
 * Shows either the active or the inactive vouchers of a VouchersResponse in one list, chosen by
 * the "isActive" argument that newInstance stores. initUi gets a GiftCardViewModel shared at
 * activity scope and observes the host PromoCodeActivity's giftCardData. initListeners and retry
 * observe the view model's giftCardData. Every emission passes through onChanged to showGiftCards,
 * which clears the spinners and switches between the list and the error text. A link from the
 * response is kept in bucketQuery, and tapping emptyText tracks an event and opens a restaurant
 * listing filtered by the link's query parameters.
 */
package com.seltafen.zenvovio.fragment

import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.PromoCodeActivity
import com.seltafen.zenvovio.adapter.GiftCardAdapter
import com.seltafen.zenvovio.response.VouchersResponse
import com.seltafen.zenvovio.util.HTMLTagHandler
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.itemdecoraters.LinearDividerDecoration
import com.seltafen.zenvovio.viewmodel.EzViewModelProvider
import com.seltafen.zenvovio.viewmodel.GiftCardViewModel
import com.renlato.R
import com.renlato.databinding.SwipeRefreshListBinding3

/**
 * The fragment is its own LiveData observer and refresh listener, so data emissions and
 * pull-to-refresh gestures both land in this instance.
 */
class GiftCardFragment : BaseFragment(), Observer<Any>, SwipeRefreshLayout.OnRefreshListener {
    companion object {
        /**
         * The flag lives in the arguments bundle, and showGiftCards reads it back with
         * requireArguments, so a fragment with no arguments would throw there.
         */
        fun newInstance(isActive: Boolean): GiftCardFragment {
            val fragment = GiftCardFragment()
            val bundle = Bundle()
            bundle.putBoolean("isActive", isActive)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var binding: SwipeRefreshListBinding3
    private var adapter: GiftCardAdapter? = null
    private var viewModel: GiftCardViewModel? = null
    /**
     * Written only when the response has both non-empty text and a non-empty link; the emptyText
     * click handler parses it as a query string.
     */
    private var bucketQuery: String? = null
    /**
     * The list starts hidden; showGiftCards makes it visible only when the chosen voucher list has
     * at least one entry.
     */
    private fun setupRecycler(view: RecyclerView, giftCardAdapter: GiftCardAdapter) {
        view.visibility = View.GONE
        val activity: FragmentActivity? = activity
        view.layoutManager = LinearLayoutManager(activity)
        view.isNestedScrollingEnabled = true
        val context = binding.root.context
        view.addItemDecoration(
            LinearDividerDecoration(
                context,
                R.drawable.gift_card_divider, false, false
            )
        )
        view.adapter = giftCardAdapter
        view.isNestedScrollingEnabled = false
    }

    override fun initUi() {
        setErrorVisible("", false)
        val provider = EzViewModelProvider(arguments)
        // Scoping to the activity means fragments in the same activity share one GiftCardViewModel
        // and its newlyAddedId.
        viewModel = ViewModelProviders.of(requireActivity(), provider)[GiftCardViewModel::class.java]
        setLoadingVisible(true)
        (activity as PromoCodeActivity).giftCardData?.observe(this, this)
        // The adapter starts with no data; showGiftCards fills it through setGiftCards.
        adapter = GiftCardAdapter(null, false, viewModel?.newlyAddedId)
        val activeRecycler = binding.activeRecycler
        setupRecycler(activeRecycler, adapter!!)
        binding.swipeContainer.setOnRefreshListener(this)
        binding.swipeContainer.visibility = View.GONE
        binding.swipeContainer.setColorSchemeColors(this.resources.getColor(R.color.app_theme))
    }

    override fun initListeners() {
        viewModel?.giftCardData?.observe(this, this)
    }

    override fun onRefresh() {
        retry()
    }

    /**
     * Pull-to-refresh also lands here; showGiftCards is what later turns off both the loading view
     * and the refresh spinner.
     */
    override fun retry() {
        setLoadingVisible(true)
        viewModel?.giftCardData?.observe(this, this)
    }

    /**
     * Each value is cast to VouchersResponse?, so an emission of any other non-null type throws
     * ClassCastException.
     */
    override fun onChanged(o: Any) {
        showGiftCards(o as VouchersResponse?)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.gift_card_view, null, true
        )
        screenName = getString(R.string.gift_card)
        return binding.root
    }

    fun showGiftCards(response: VouchersResponse?) {
        // The indicators are reset before branching, so success, empty and error outcomes all stop
        // the spinners.
        binding.swipeContainer.isRefreshing = false
        setLoadingVisible(false)
        if (response != null && response.isSuccess) {
            // For example, isActive=true with 3 vouchers shows the list with copy actions, while
            // isActive=false with 0 inactiveVouchers hides the list and shows errorText.
            val isActive = requireArguments().getBoolean("isActive")
            if (isActive) {
                if (response.vouchers.size > 0) {
                    binding.activeRecycler.visibility = View.VISIBLE
                    binding.errorText.visibility = View.GONE
                    adapter?.showCopyAction = true
                    adapter?.setGiftCards(response.vouchers)
                } else {
                    binding.activeRecycler.visibility = View.GONE
                    binding.errorText.visibility = View.VISIBLE
                }
            } else {
                if (response.inactiveVouchers.size > 0) {
                    binding.activeRecycler.visibility = View.VISIBLE
                    binding.errorText.visibility = View.GONE
                    adapter?.showCopyAction = false
                    adapter?.setGiftCards(response.inactiveVouchers)
                } else {
                    binding.activeRecycler.visibility = View.GONE
                    binding.errorText.visibility = View.VISIBLE
                }
            }
            // The footer is filled only when text is non-empty: the title goes in footerText, and
            // the text is rendered as HTML through HTMLTagHandler and made clickable with
            // LinkMovementMethod.
            if (!StringUtils.isNullOrEmpty(response.text)) {
                binding.footerText.text = response.title
                binding.actionText.text =
                    Html.fromHtml(response.text, null, HTMLTagHandler())
                binding.actionText.movementMethod = LinkMovementMethod.getInstance()
                // The bucket entry point appears only when a link is present as well.
                if (!StringUtils.isNullOrEmpty(response.link)) {
                    binding.emptyText.visibility = View.VISIBLE
                    bucketQuery = response.link
                }
            }
            // The inactive tab hides the actions and the bucket entry even if a link was stored
            // above.
            if (!isActive) {
                binding.actionsLayout.visibility = View.GONE
                binding.emptyText.visibility = View.GONE
            }
        } else {
            // A null response also ends here, passing a null error type and a null error response.
            showApiError(response?.errorType, response?.errorResponse)
        }
    }

    override fun initViewModel() {
        binding.emptyText.setOnClickListener { view: View ->
            // Track the bucket and open the restaurant listing filtered by its query
            val bundle = Bundle()
            // The "?" prefix lets UrlQuerySanitizer parse the stored link as a query string; for
            // example, "a=1&b=2" yields the parameters a and b.
            val parameterList = UrlQuerySanitizer("?$bucketQuery").parameterList
            val map = HashMap<String, String?>()
            map["Bucket ID"] = bucketQuery
            map["Type"] = "restaurant-listing"
            map["Name"] = "PayEazy Deals"
            map["Source"] = getString(R.string.source_giftcard)
            TrackingUtils.Builder().setContext(activity)
                .trackEvent(getString(R.string.event_bucket_opened), map)
            // The parsed filters travel as the "Filter" extra to the restaurant listing screen.
            bundle.putSerializable("Filter", Utils.parseFilters(parameterList))
            openGenericFragment(bundle, GenericActivity.AttachFragment.RESTAURANT_LISTING_FRAGMENT)
        }
    }

    override fun initToolbar() {}
    override fun getContentView(): View? {
        return binding.swipeContainer
    }
}
