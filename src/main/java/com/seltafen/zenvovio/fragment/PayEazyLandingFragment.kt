/*
 * Shows the PayEazy landing screen: it asks the view model for landing data and renders the
 * response into a stack of optional sections inside one scroll view. onCreateView creates the view
 * model and inflates the binding, which must come first because both are lateinit and read by
 * every other method. initUi and retry show the progress bar and observe the LiveData from
 * getPayEazyData, with the fragment itself as observer. onChanged then fills, in order, the
 * booking header, two offer lists, restaurants, steps, FAQs, terms and an optional bottom sheet.
 * Each of these hides its own views when its list is null or empty, and taps on actions or the
 * scan button lead out to deeplinks, web pages, search or the barcode scanner.
 */
package com.seltafen.zenvovio.fragment

import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.SearchNewActivity
import com.seltafen.zenvovio.adapter.BookingListAdapter2
import com.seltafen.zenvovio.adapter.FaqAdapter
import com.seltafen.zenvovio.adapter.OffersAdapter
import com.seltafen.zenvovio.adapter.RestaurantItemAdapter
import com.seltafen.zenvovio.adapter.StepsAdapter
import com.seltafen.zenvovio.animation.ViewHeightAnimations
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.model.ExploreData
import com.seltafen.zenvovio.model.PayEazyResponseData
import com.seltafen.zenvovio.response.PayEazyBookingResponse
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.TypefacedTextView
import com.seltafen.zenvovio.view.itemdecoraters.DrawableDividerDecoration
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.seltafen.zenvovio.viewmodel.PayEazyVModel
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.PayeazyLandingFragmentBinding
import com.google.android.gms.samples.vision.barcodereader.BarcodeCaptureActivity

/**
 * Implements Observer<Any?> so the fragment itself receives the LiveData value; onChanged only
 * acts on values that are PayEazyBookingResponse.
 */
class PayEazyLandingFragment : BaseFragment(), Observer<Any?> {


    companion object companion {
        private const val GONE = View.GONE
        /**
         * A null bundle leaves the fragment's arguments unset rather than assigning an empty
         * Bundle.
         */
        fun newInstance(bundle: Bundle?): PayEazyLandingFragment {
            val fragment = PayEazyLandingFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }

    }

    /**
     * Assigned in onCreateView; every show method writes into its views, so none may run before
     * the view exists.
     */
    private lateinit var binding: PayeazyLandingFragmentBinding

    /**
     * Obtained with ViewModelProviders.of(this), so it is scoped to this fragment and not shared
     * with the host activity.
     */
    private lateinit var viewModel: PayEazyVModel

    /**
     * The spinner is turned on before the request so it stays up until onChanged hides it; the
     * header layout is handed over as the host for error views.
     */
    override fun initUi() {
        setLoadingVisible(true)
        bindErrorView(binding.headerBinding.headerLayout)

        // The safe call means nothing is observed if the view model returns no LiveData; binding
        // the observer to viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.getPayEazyData(null, null, null, null)?.observe(viewLifecycleOwner, this)
    }

    override fun initListeners() {


    }

    /**
     * Repeats the initUi request; each call registers this fragment as an observer on whatever
     * LiveData getPayEazyData returns.
     */
    override fun retry() {
        setLoadingVisible(true)
        viewModel.getPayEazyData(null, null, null, null)?.observe(viewLifecycleOwner, this)
    }

    override fun onViewRefresh() {
        setScreenName("PayEazy")
        showHtmlMessage("")

    }

    /**
     * The footer layout and the progress bar always change visibility together, so showing loading
     * also shows the footer.
     */
    override fun setLoadingVisible(isVisible: Boolean) {
        binding.footerLayout.visibility = if (isVisible) View.VISIBLE else GONE
        binding.progressBar.visibility = if (isVisible) View.VISIBLE else GONE
    }

    /**
     * Request code 263 is the one the scan button passes when it starts BarcodeCaptureActivity, so
     * this branch receives the scanner result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Result of the QR code scanner
            263 -> if (activity is BaseActivity) {
                val uri = data?.data
                // A cancelled or empty scan returns no data Uri and is ignored; otherwise the Uri
                // is routed as a deeplink tagged with the QR-Code source.
                if (uri != null) {
                    val bundle = Bundle()
                    bundle.putString("source", "QR-Code")
                    bundle.putString("url", "SampleApp")
                    DeeplinkHandler((activity as BaseActivity?)!!).handleDeeplink(uri, bundle)
                }
            }
        }
    }

    /**
     * Loading and empty views are cleared for any value, before the type check, so the spinner
     * also goes away for unrelated values.
     */
    override fun onChanged(response: Any?) {
        setLoadingVisible(false)
        setEmptyVisible(false)
        if (response is PayEazyBookingResponse) {
            // Resets the view model's running flag and logs the launch event for both successful
            // and failed responses.
            viewModel.networkCallRunning = false
            trackLandingLaunch()
            // Three outcomes: success with data renders every section; success without data shows
            // a toast and closes the host activity; failure shows either the API error or a
            // message, falling back to a fixed text when the message is empty.
            if (response.isSuccess) {
                if (response.data != null) {
                    val data = response.data
                    bindLandingInfo(data!!)
                    showSuggestedOffers(data.landing_info?.suggested_offers)
                    showAdditionalOffers(data.landing_info?.additional_offers)
                    showRestaurants(data.landing_info?.payeazy_restaurants)
                    // Reads the steps through response.data, which is the same object held in
                    // data.
                    showSteps(response.data?.landing_info?.payeazy_steps)
                    showFaqs(data.landing_info?.faq)
                    showTermsAndConditions(data.landing_info?.tnc)
                    // The bottom sheet is only touched when the response carries one, so otherwise
                    // its layout keeps its current visibility.
                    if (response.data?.bottom_sheet != null) {
                        showBottomSheet(response.data?.bottom_sheet!!)
                    }
                } else {
                    MessageUtils.showToastWithDuration(context, "Server error, please try later.", Toast.LENGTH_SHORT)
                    requireActivity().finish()
                }
            } else {
                if (response.errorResponse != null) {
                    showApiError(response.errorType, response.errorResponse)
                } else {
                    val message = if (StringUtils.isNotEmpty(response.message)) response.message else "Oops, Error !!!"
                    showErrorView(0, message)
                }
            }
        }
    }

    /**
     * The view model is created before inflation so both lateinit fields are set by the time the
     * base class calls the init methods.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(this).get(PayEazyVModel::class.java)
        binding = PayeazyLandingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Requests dark status bar icons and applies the gray_shade_22 colour to the system bars; the
     * colour step is skipped if the root view has no context.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = true
        val context = binding.root.context
        if (context != null) {
            val statusBarColor = ContextCompat.getColor(context, R.color.gray_shade_22)
            AppUtility.setSystemBarColors(window, statusBarColor, false)
        }
    }

    override fun initViewModel() {
        onViewRefresh()
    }

    override fun initToolbar() {
        setScreenName("PayEazy")
    }

    /**
     * The scroll view is reported as the content area, which is also the view whose bottom margin
     * the bottom sheet adjusts.
     */
    override fun getContentView(): View? {
        return binding.scrollView
    }

    /**
     * A null or empty list hides the subtitle, overlay and FAQ recycler and sets nothing else up.
     */
    private fun showFaqs(faqs: ArrayList<PayEazyResponseData.Faqs>?) {
        if (faqs == null || faqs.size == 0) {
            binding.subtitleText.visibility = View.GONE
            binding.overlayView.visibility = View.GONE
            binding.categoriesRecycler.visibility = View.GONE
            return
        }
        val itemDecoration = DrawableDividerDecoration(binding.root.context, R.drawable.recycler_divider_shape_1dp, false, true)
        if (binding.categoriesRecycler.itemDecorationCount > 0) binding.categoriesRecycler.removeItemDecoration(itemDecoration)
        binding.categoriesRecycler.addItemDecoration(itemDecoration)
        binding.categoriesRecycler.layoutManager = LinearLayoutManager(binding.root.context)
        // Nested scrolling is off so the list scrolls with the outer scroll view, and a null item
        // animator removes change animations.
        binding.categoriesRecycler.isNestedScrollingEnabled = false
        binding.categoriesRecycler.itemAnimator = null
        binding.categoriesRecycler.adapter = FaqAdapter(faqs)
    }

    /**
     * Without restaurants, the recycler, action text, note and background are hidden together.
     */
    private fun showRestaurants(payeazyRestaurants: PayEazyResponseData.PayeazyRestaurants?) {
        if (payeazyRestaurants == null || payeazyRestaurants.restaurants == null || payeazyRestaurants.restaurants?.size == 0) {
            binding.restaurantsRecycler.visibility = View.GONE
            binding.actionText.visibility = View.GONE
            binding.noteText.visibility = View.GONE
            binding.backgroundView.visibility = View.GONE
            return
        }
        // When action is null the action text is left untouched; when it has no text it is hidden;
        // otherwise a tap sends it to handleAction.
        if (payeazyRestaurants.action != null) {
            if (StringUtils.isEmpty(payeazyRestaurants.action?.text)) {
                binding.actionText.visibility = View.GONE
            } else {
                binding.actionText.text = payeazyRestaurants.action?.text
                binding.actionText.visibility = View.VISIBLE
                binding.actionText.setOnClickListener { handleAction(payeazyRestaurants.action) }
            }
        }
        binding.restaurantsRecycler.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        // Taps on any restaurant row go through the same handleAction path as the section's action
        // text.
        binding.restaurantsRecycler.adapter = RestaurantItemAdapter(payeazyRestaurants.restaurants, object : RestaurantItemAdapter.OnActionClickListener {
            override fun onActionClick(action: ExploreData.Action?) {
                handleAction(action)
            }
        })
    }

    /**
     * Picks a route from action.type, ignoring case: "deeplink" parses link and hands it to
     * DeeplinkHandler, "browser" passes link to showMessage, and "webview" opens the web fragment
     * with title and url. A null action or any other type does nothing.
     */
    private fun handleAction(action: ExploreData.Action?) {
        if ("deeplink".equals(action?.type, ignoreCase = true)) {
            var uri: String? = ""
            action?.link?.let { uri = it }
            if (activity is BaseActivity) {
                // The deeplink is skipped when link is missing or empty, or when the host is not a
                // BaseActivity.
                if (StringUtils.isNotEmpty(uri)) DeeplinkHandler((activity as BaseActivity?)!!).handleDeeplink(Uri.parse(uri), Bundle())
            }
        } else if ("browser".equals(action?.type, ignoreCase = true)) {
            var uri: String? = ""
            action?.link?.let { uri = it }
            if (activity is BaseActivity) (activity as BaseActivity?)!!.showMessage(uri)
        } else if ("webview".equals(action?.type, ignoreCase = true)) {
            // Missing link or title become empty strings, so the web fragment always receives both
            // keys.
            val link = action?.link ?: ""
            val args = Bundle()
            args.putString("title", action?.title ?: "")
            args.putString("url", link)
            openGenericFragment(args, GenericActivity.AttachFragment.WEB_FRAGMENT)
        }
    }

    /**
     * A null steps list counts as size 0 and hides the whole steps group.
     */
    private fun showSteps(payEazySteps: PayEazyResponseData.PayEazySteps?) {
        val data = payEazySteps?.steps
        val stepsSize = data?.size ?: 0
        if (stepsSize == 0) {
            binding.emptyGroup.visibility = View.GONE
            return
        }
        binding.emptyGroup.visibility = View.VISIBLE
        // 16dp is converted to pixels for the current density before it is used as the item
        // spacing.
        val padding = DimensionUtils.dpToPx(16f, binding.root.context)
        binding.itemsRecycler.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.itemsRecycler.addItemDecoration(SpacingItemDecoration(padding, 0, true, true))
        binding.itemsRecycler.adapter = data?.let { StepsAdapter(it) }
    }

    /**
     * Two layouts: a non-empty booking list shows a horizontal, snapping pager of bookings with
     * selected, white price and hint texts; otherwise the landing image is shown and those texts
     * are unselected and gray.
     */
    private fun bindLandingInfo(data: PayEazyResponseData) {
        val bookingList = data.booking
        if (bookingList?.isNotEmpty() == true) {
            binding.loadingGroup.visibility = View.VISIBLE
            binding.logoImage.visibility = View.GONE
            binding.priceText.isSelected = true
            binding.hintText.isSelected = true
            binding.priceText.setTextColor(resources.getColor(R.color.white))
            binding.hintText.setTextColor(resources.getColor(R.color.white))
            val verticalPadding = DimensionUtils.dpToPx(3f, context)
            val horizontalPadding = DimensionUtils.dpToPx(7f, context)
            // The fling listener is cleared first because PagerSnapHelper.attachToRecyclerView
            // throws if the RecyclerView already has an OnFlingListener.
            binding.offersRecycler.onFlingListener = null
            binding.offersRecycler.isNestedScrollingEnabled = true
            binding.offersRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.offersRecycler.addItemDecoration(SpacingItemDecoration(
                    verticalPadding, 0, true, true, horizontalPadding, horizontalPadding))
            val pagerSnapHelper: SnapHelper = PagerSnapHelper()
            pagerSnapHelper.attachToRecyclerView(binding.offersRecycler)
            // Tapping a booking opens the PayEazy fragment with the restaurant id, booking id and
            // landing source.
            binding.offersRecycler.adapter = BookingListAdapter2(data.booking!!, object : BookingListAdapter2.BookingClickListener {
                override fun onBookingAction(bookingId: String?, restaurantId: String?) {
                    val bundle = Bundle()
                    bundle.putString("Restaurant ID", restaurantId)
                    bundle.putString("Booking ID", "" + bookingId)
                    bundle.putString("source", getString(R.string.source_payeazy_landing))
                    openGenericFragment(bundle, GenericActivity.AttachFragment.PAYEAZY_FRAGMENT)
                }
            })
        } else {
            binding.loadingGroup.visibility = View.GONE
            binding.logoImage.visibility = View.VISIBLE
            // Non-null assertion: the no-booking layout requires landing_info to be present to
            // load its image.
            Glide.with(requireContext()).load(data.landing_info!!.image).centerCrop().into(binding.logoImage)
            binding.priceText.isSelected = false
            binding.hintText.isSelected = false
            binding.priceText.setTextColor(resources.getColor(R.color.gray_shade_16))
            binding.hintText.setTextColor(resources.getColor(R.color.gray_shade_16))
        }
        TypefacedTextView.setDrawableColor(binding.priceText, 0)
        TypefacedTextView.setDrawableColor(binding.hintText, 0)
        // Title and subtitle are parsed as HTML, and a missing value becomes empty text.
        binding.discountText.text = Html.fromHtml(data.landing_info?.title ?: "")
        binding.priceLabelText.text = Html.fromHtml(data.landing_info?.subtitle ?: "")
        // Opens search with recents hidden and a query parameter limiting results to places that
        // accept the wallet.
        binding.priceText.setOnClickListener { v: View? ->
            val bundle = Bundle()
            bundle.putBoolean("showRecent", false)
            bundle.putString("QueryParam", "accepts_eazypay_wallet=accepts_eazypay_wallet")
            bundle.putString("source", getString(R.string.source_payeazy_landing))
            openActivity(SearchNewActivity::class.java, bundle, false)
        }
        // Starts the scanner through the activity with request code 263, which onActivityResult
        // matches, then logs a scan event with city, location and screen name.
        binding.hintText.setOnClickListener { view: View? ->
            val intent = Intent(context, BarcodeCaptureActivity::class.java)
            (activity as BaseActivity?)!!.startActivityFromFragment(this, intent, 263)
            val info = HashMap<String, String?>()
            info["City ID"] = SharedPref.getCityCode()
            info["Location Name"] = SharedPref.getLocationName()
            info["Screen Name"] = "PayEazy Landing Page"
            TrackingUtils.Builder().setContext(activity).trackBasic(info, getString(R.string.barcode_capture_event))
        }
    }

    /**
     * An empty list hides the recycler and its title; otherwise both are shown with a vertical
     * list and light dividers.
     */
    private fun showSuggestedOffers(suggestedOffers: ArrayList<PayEazyResponseData.AdditionalOffers>?) {
        if (suggestedOffers == null || suggestedOffers.size == 0) {
            binding.bannerRecycler.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            return
        }
        binding.bannerRecycler.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.bannerRecycler.isNestedScrollingEnabled = false
        binding.bannerRecycler.setHasFixedSize(true)
        binding.bannerRecycler.layoutManager = linearLayoutManager
        binding.bannerRecycler.addItemDecoration(DrawableDividerDecoration(binding.root.context, R.drawable.recycler_divider_shape_light_1dp, false, true))
        val bannersAdapter = OffersAdapter(suggestedOffers)
        binding.bannerRecycler.adapter = bannersAdapter
    }

    /**
     * Same layout as the suggested offers, but it drives the wallet recycler, footer divider and
     * balance text, and passes false as the divider's last flag.
     */
    private fun showAdditionalOffers(additionalOffers: ArrayList<PayEazyResponseData.AdditionalOffers>?) {
        if (additionalOffers == null || additionalOffers.size == 0) {
            binding.walletRecycler.visibility = View.GONE
            binding.footerDivider.visibility = View.GONE
            binding.balanceText.visibility = View.GONE
            return
        }
        binding.walletRecycler.visibility = View.VISIBLE
        binding.footerDivider.visibility = View.VISIBLE
        binding.balanceText.visibility = View.VISIBLE
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.walletRecycler.isNestedScrollingEnabled = false
        binding.walletRecycler.setHasFixedSize(true)
        binding.walletRecycler.layoutManager = linearLayoutManager
        binding.walletRecycler.addItemDecoration(DrawableDividerDecoration(binding.root.context, R.drawable.recycler_divider_shape_light_1dp, false, false))
        val bannersAdapter = OffersAdapter(additionalOffers)
        binding.walletRecycler.adapter = bannersAdapter
    }

    /**
     * The terms text starts collapsed and totalText.isSelected records whether it is expanded;
     * tapping the header toggles between the two states.
     */
    private fun showTermsAndConditions(tncs: ArrayList<String>?) {
        if (tncs == null || tncs.size == 0) {
            binding.totalText.visibility = View.GONE
            binding.savingsText.visibility = View.GONE
            return
        }
        // Builds an HTML bullet list with a blank line between items, but none after the last. For
        // ["A", "B"]: "&#8226; A<br><br>&#8226; B".
        val builder = StringBuffer()
        var i = 0
        for (tnc in tncs) {
            builder.append("&#8226; ")
            builder.append(tnc)
            if (i < tncs.size - 1) {
                builder.append("<br><br>")
            }
            i++
        }
        binding.savingsText.text = Html.fromHtml(builder.toString())
        binding.savingsText.visibility = View.GONE
        binding.totalText.isSelected = false
        binding.totalText.setOnClickListener { v: View? ->
            val compoundDrawables = binding.totalText.compoundDrawables
            var objectAnimator: ObjectAnimator? = null
            // Only the last non-null compound drawable is kept, so at most one drawable gets
            // animated.
            for (drawable in compoundDrawables) {
                // Animates the drawable level from 90 to 10000, the top of the Drawable level
                // range; reverse runs it back down.
                if (drawable != null) objectAnimator = ObjectAnimator.ofInt(drawable, "level", 90, 10000)
            }
            // Expands over 500 ms when hidden and collapses over 500 ms otherwise.
            if (binding.savingsText.visibility != View.VISIBLE) {
                objectAnimator?.start()
                val expand = ViewHeightAnimations.expand(binding.savingsText, 500)
                expand.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        // Scroll target is rootLayout.bottom plus totalText.top minus twice the
                        // header height; for example 800 + 120 - 2*40 gives 840.
                        val yPosition = binding.rootLayout.bottom + binding.totalText.top - binding.totalText.height * 2
                        binding.scrollView.smoothScrollTo(0, yPosition)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                binding.totalText.isSelected = true
            } else {
                objectAnimator?.reverse()
                ViewHeightAnimations.collapse(binding.savingsText, 500)
                binding.totalText.isSelected = false
            }
        }
    }

    /**
     * Logs the PayEazy launched event with city, location and screen name, using enrichAndTrack
     * with its flag set to true.
     */
    private fun trackLandingLaunch() {
        val info = HashMap<String, String?>()
        info["City ID"] = SharedPref.getCityCode()
        info["Location Name"] = SharedPref.getLocationName()
        info["Screen Name"] = "Landing"
        TrackingUtils.Builder().setContext(activity).enrichAndTrack(info, getString(R.string.event_payeazy_launched), true)
    }

    /**
     * Shows the sheet and fills its icons, button and texts from the data, using "Apply Now" when
     * button_text is null.
     */
    private fun showBottomSheet(bottomSheet: BottomSheetData) {
        binding.toolbarBinding.bottomSheetLayout.visibility = View.VISIBLE
        if (StringUtils.isNotEmpty(bottomSheet.large_icon)) {
            // With a large icon, the scroll view gets a negative bottom margin of 7.5% of screen
            // width; on a 1080 px wide screen that is 81 px, so the margin becomes -81.
            val marginBottom = (AppUtils.getDisplayMetrics().widthPixels * 0.075).toInt()
            val params = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = -marginBottom
            binding.scrollView.layoutParams = params
            // Images load only while the fragment has a context; a missing icon URL hides that
            // image view instead.
            context?.let {
                Glide.with(it)
                        .load(bottomSheet.large_icon)
                        .centerCrop()
                        .into(binding.toolbarBinding.largeIconImage)
            }
        } else {
            binding.toolbarBinding.largeIconImage.visibility = View.GONE
        }
        if (StringUtils.isNotEmpty(bottomSheet.button_icon)) {
            context?.let {
                Glide.with(it)
                        .load(bottomSheet.button_icon)
                        .centerCrop()
                        .into(binding.toolbarBinding.buttonIconImage)
            }
        } else {
            binding.toolbarBinding.buttonIconImage.visibility = View.GONE
        }

        binding.toolbarBinding.applyButton.text = if (bottomSheet.button_text != null) bottomSheet.button_text else "Apply Now"
        binding.toolbarBinding.titleText.text = Html.fromHtml(if (bottomSheet.title != null) bottomSheet.title else "")
        binding.toolbarBinding.subtitleText.text = Html.fromHtml(if (bottomSheet.sub_title != null) bottomSheet.sub_title else "")
        // Applying calls the view model first and then opens the card landing fragment, but only
        // when the host is a BaseActivity.
        binding.toolbarBinding.applyButton.setOnClickListener { view: View? ->
            viewModel.applyForCard()
            if (activity is BaseActivity) {
                (activity as BaseActivity?)!!.startGenericActivity(Bundle(), GenericActivity.AttachFragment.CARD_LANDING_FRAGMENT)
            }
        }
        // Closing resets the scroll view margin to 0, undoing the large-icon shift, and hides the
        // sheet.
        binding.toolbarBinding.closeButton.setOnClickListener { view ->
            val params = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = 0
            binding.scrollView.layoutParams = params
            binding.toolbarBinding.bottomSheetLayout.visibility = View.GONE
        }
    }
}
