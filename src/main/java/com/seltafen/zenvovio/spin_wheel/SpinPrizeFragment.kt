/*
 * Shows the prize a user won from a spin wheel: its image and HTML titles, a coupon code that
 * copies to the clipboard, an expiry countdown, a how-to sheet, an action button and optional
 * horizontal lists of restaurants and offers. The PrizeClaimModel must be set through newInstance
 * before initUi runs, because every setup step reads it. initUi fills the views, starts the
 * countdown and builds the two lists only when at least one has items. Taps on the button, the
 * how-to image, the offer banners and the restaurant image all go through handleAction, which
 * picks a bottom sheet, deeplink, in-app web page or browser tab by action type. The countdown
 * timer is the one piece of shared state: startCouponCountdown creates it at most once, and
 * onDestroyView cancels and clears it.
 */
package com.seltafen.zenvovio.spin_wheel

import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.ExploreAdapter
import com.seltafen.zenvovio.adapter.ExploreItemsAdapter
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.fragment.ExploreFragment
import com.seltafen.zenvovio.model.PrizeClaimModel
import com.seltafen.zenvovio.model.SlotBannerModel
import com.seltafen.zenvovio.restaurantdetail.adapter.SlotBannerAdapter
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.view.TypefacedTextView
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.SpinPrizeFragmentBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class SpinPrizeFragment : BaseFragment() {

    /**
     * Set in onCreateView and read by every setup method, so initUi and the methods it calls must
     * run after the view is inflated.
     */
    private lateinit var mBinding: SpinPrizeFragmentBinding
    /**
     * Assigned only by newInstance; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prizeClaimModel: PrizeClaimModel
    /**
     * Null while no countdown runs; a non-null value makes startCouponCountdown return early, so
     * only one timer ticks at a time.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * This hook, like the view-model, retry and toolbar hooks below, is left empty; all view setup
     * happens in initUi.
     */
    override fun initListeners() {
    }

    override fun initViewModel() {
    }

    override fun retry() {
    }

    override fun initToolbar() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container, and the root is handed back as the fragment's view.
        mBinding = SpinPrizeFragmentBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onDestroyView() {
        // Cancelling stops onTick and onFinish from writing into a binding whose view is gone;
        // clearing the field lets a newly created view start a fresh countdown.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    /**
     * Each optional model field either fills its view and makes it visible or hides that view, so
     * empty strings and nulls never leave blank rows.
     */
    override fun initUi() {
        Glide.with(requireContext()).load(
            prizeClaimModel.image
        ).centerCrop().dontAnimate().into(mBinding.image3)

        if(StringUtils.isEmpty(prizeClaimModel.title).not()){
            mBinding.label4.visibility = View.VISIBLE
            mBinding.label4.text = HtmlCompat.fromHtml(prizeClaimModel.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }else{
            mBinding.label4.visibility = View.GONE
        }
        // Runs before the lists are built; on its own it only affects label3 and, once expired,
        // the coupon view.
        startCouponCountdown()

        // When either list has items, both setup methods run and each hides its own section if its
        // list is empty; when neither has items, all list-related views are hidden here instead.
        if (prizeClaimModel.restaurants.isNullOrEmpty().not() ||
            prizeClaimModel.payeazy_offers.isNullOrEmpty().not()
        ) {
            mBinding.divider.visibility = View.VISIBLE
            setupRestaurants()
            setupOffers()
        } else {
            mBinding.divider.visibility = View.GONE
            mBinding.footer.visibility = View.GONE
            mBinding.recyclerView2.visibility = View.GONE
            mBinding.list.visibility = View.GONE
            mBinding.subtitle.visibility = View.GONE
        }

        if(StringUtils.isEmpty(prizeClaimModel.sub_title).not()){
            mBinding.label5.visibility = View.VISIBLE
            mBinding.label5.text = HtmlCompat.fromHtml(prizeClaimModel.sub_title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }else{
            mBinding.label5.visibility = View.GONE
        }

        if(StringUtils.isEmpty(prizeClaimModel.claim_desc).not()){
            mBinding.title.visibility = View.VISIBLE
            mBinding.title.text = Html.fromHtml(prizeClaimModel.claim_desc)
        }else{
            mBinding.title.visibility = View.GONE
        }

        if(StringUtils.isEmpty(prizeClaimModel.coupon_code).not()){
            mBinding.couponCode.visibility = View.VISIBLE
            mBinding.couponCode.text = prizeClaimModel.coupon_code
            // The copy uses the text currently shown, under the clip label "coupon-code"; if the
            // fragment has no context or the clipboard service is missing, nothing is copied and
            // no toast appears.
            mBinding.couponCode.setDrawableClickListener{
                val clipboard = context?.let { context ->
                    ContextCompat.getSystemService(
                        context, ClipboardManager::class.java
                    )
                }

                val clip = ClipData.newPlainText("coupon-code", mBinding.couponCode.text.toString())

                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip)

                    MessageUtils.showToast(this.context, "Copied")
                }
            }
        }else{
            mBinding.couponCode.visibility = View.GONE
        }

        // The how-to image opens the bottom sheet by passing the fixed "HOW_TO_BOTTOMSHEET" type
        // with no URL to handleAction.
        if(StringUtils.isNotEmpty(prizeClaimModel.howto_image)){
            mBinding.group.visibility = View.VISIBLE
            mBinding.label2.text = prizeClaimModel.howto_actiontext
            Glide.with(requireContext()).load(prizeClaimModel.howto_image).dontAnimate().into(mBinding.image2)
            mBinding.image2.setOnClickListener { handleAction("HOW_TO_BOTTOMSHEET", null) }
        }else{
            mBinding.label2.visibility = View.GONE
        }

        // The button appears only when an action URL exists; the action type is read again from
        // the model at tap time.
        if(StringUtils.isEmpty(prizeClaimModel.action_url).not()){
            mBinding.label1.visibility = View.VISIBLE
            mBinding.label1.text = prizeClaimModel.action_text
            mBinding.label1.setOnClickListener {
                handleAction(prizeClaimModel.action_type, prizeClaimModel.action_url)
            }
        }else{
            mBinding.label1.visibility = View.GONE
        }
    }

    /**
     * The how-to type is matched case-sensitively, the other three ignore case, so "WebView" still
     * opens the web page; an unknown or null type does nothing.
     */
    private fun handleAction(actionType: String?, actionUrl: String?) {
        when {
            "HOW_TO_BOTTOMSHEET" == actionType -> {
                // The sheet opens when at least one of the terms or how-to lists is non-null; both
                // are put in the Bundle, and either may be null.
                if(prizeClaimModel.tnc != null || prizeClaimModel.howtotext != null){
                    val arg = Bundle()
                    arg.putInt("type", 4)
                    arg.putStringArrayList("tnc", prizeClaimModel.tnc)
                    arg.putStringArrayList("howto", prizeClaimModel.howtotext)
                    CommonDialogBottomSheet.newInstance(
                        arg
                    ).show(childFragmentManager, null)
                }
            }
            "deeplink".equals(actionType, true) -> {
                // Deeplinks are handled only when the host activity is a BaseActivity, with a
                // source string added to the extras; otherwise the tap does nothing.
                if (activity is BaseActivity) {
                    val arg = Bundle()
                    arg.putString(
                        "source",
                        getString(R.string.source_restaurant_details)
                    )
                    val deeplinkHandler = DeeplinkHandler(activity as BaseActivity)
                    deeplinkHandler.handleDeeplink(Uri.parse(actionUrl), arg)
                }
            }
            "webview".equals(actionType, true) -> {
                // The URL is handed to the generic activity's web fragment under the "url" key.
                val arg = Bundle()
                arg.putString("url", actionUrl)
                openGenericFragment(
                    arg, GenericActivity.AttachFragment.WEB_FRAGMENT
                )
            }
            "browser".equals(actionType, true) -> {
                // Opens the URL in a custom tab using the fragment's current context.
                Utils.openInCustomTab(context, actionUrl)
            }
        }
    }

    private fun startCouponCountdown() {
        // Guards against a second timer when initUi runs again while one is still counting.
        if (countDownTimer != null) return

        mBinding.label3.visibility = View.VISIBLE

        if (StringUtils.isNotEmpty(prizeClaimModel.coupon_expiry)) {
            // Locale.US keeps the month abbreviations in the pattern English, whatever the device
            // language; a string that does not match the pattern makes parse throw ParseException.
            val sdf: DateFormat = SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.US)
            // The expiry string is read in the zone named by the model; TimeZone.getTimeZone falls
            // back to GMT for an ID it does not recognise.
            sdf.timeZone = TimeZone.getTimeZone(prizeClaimModel.coupon_expiry_timezone)
            val expiry = sdf.parse(prizeClaimModel.coupon_expiry!!)
            // Formatting and reparsing both use the device zone, so convertedDate names the same
            // instant as expiry, to the second.
            sdf.timeZone = TimeZone.getDefault()
            val convertedDate = sdf.parse(sdf.format(expiry))
            val expiryCalender = Calendar.getInstance()
            expiryCalender.time = convertedDate

            // With an expiry 90 seconds ahead, diff is about 90,000 ms and the timer ticks roughly
            // once a second until onFinish; an expiry already passed shows the expired state at
            // once with no timer.
            if (expiryCalender.after(Calendar.getInstance())) {
                val diff =
                    expiryCalender.timeInMillis - Calendar.getInstance().timeInMillis
                // The started timer is stored so onDestroyView can cancel it and the early-return
                // guard can see it.
                countDownTimer = object : CountDownTimer(diff, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Minutes are shown as a total, without a separate hours field. For example,
                        // 3,725,000 ms left (1 h 2 min 5 s) shows as 62:05.
                        mBinding.label3.text = HtmlCompat.fromHtml(
                            String.format(
                                "To avail this make a booking in : <font color='#43a047'>%02d:%02d</font>",
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                            ), HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }

                    // Replaces the countdown text once the remaining time reaches zero.
                    override fun onFinish() {
                        showCouponExpired()
                    }
                }.start()
            } else {
                showCouponExpired()
            }
        } else {
            // With no expiry string, the countdown label is hidden and no timer is created.
            mBinding.label3.visibility = View.GONE
        }

    }

    /**
     * Shared by the timer's finish and the already-expired branch; besides the red label it
     * disables the coupon view and calls setDrawableColor on it with the value 2.
     */
    private fun showCouponExpired() {
        mBinding.label3.text = HtmlCompat.fromHtml(
            "<font color='#e02020'>Coupon Expired</font>", HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        mBinding.couponCode.isEnabled = false
        TypefacedTextView.setDrawableColor(mBinding.couponCode, 2)
    }

    /**
     * Builds the horizontal offer banner carousel, or hides its title and list when there are no
     * offers.
     */
    private fun setupOffers() {
        if (prizeClaimModel.payeazy_offers.isNullOrEmpty().not()) {
            mBinding.subtitle.visibility = View.VISIBLE
            mBinding.subtitle.text = prizeClaimModel.options_listing_title
            mBinding.list.visibility = View.VISIBLE
            // Turned off so the horizontal list does not take part in the enclosing vertical
            // scroll.
            mBinding.list.isNestedScrollingEnabled = false
            // Converts the 4 dp side margin and 12 dp outer spacing to pixels for the spacing
            // decoration.
            val sideMargin = DimensionUtils.dpToPx(4f, context)
            val maxItemSize = DimensionUtils.dpToPx(12f, context)

            val mAdapter =
                SlotBannerAdapter(prizeClaimModel.payeazy_offers!!, object :
                    SlotBannerAdapter.SlotBannerClickListener {
                    override fun onSlotBannerClick(banner: SlotBannerModel) {
                        // Each banner carries its own action type and URL, which go through the
                        // same dispatch as the main button.
                        handleAction(banner.banner_action_type, banner.banner_action_url)
                    }
                })

            // Removes an earlier decoration so that building the list again does not stack the
            // spacing; only the decoration at index 0 is removed.
            if (mBinding.list.itemDecorationCount > 0) {
                mBinding.list.removeItemDecorationAt(0)
            }
            mBinding.list.addItemDecoration(
                SpacingItemDecoration(
                    sideMargin,
                    0,
                    true,
                    true,
                    maxItemSize,
                    maxItemSize
                )
            )
            mBinding.list.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // PagerSnapHelper settles the carousel on one banner at a time after a fling.
            val snapHelper: SnapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(mBinding.list)

            mBinding.list.adapter = mAdapter
        } else {
            mBinding.subtitle.visibility = View.GONE
            mBinding.list.visibility = View.GONE
        }
    }

    /**
     * Builds the restaurant section: an optional title, a banner image with its own action and a
     * horizontal restaurant list whose taps are tracked and open the restaurant detail.
     */
    private fun setupRestaurants() {
        if (!prizeClaimModel.restaurants.isNullOrEmpty()) {
            mBinding.group2.visibility = View.VISIBLE

            if(StringUtils.isNotEmpty(prizeClaimModel.restaurant_listing_title)){
                mBinding.footer.visibility = View.VISIBLE
                mBinding.footer.text = prizeClaimModel.restaurant_listing_title
            }else{
                mBinding.footer.visibility = View.GONE
            }

            // The extension keeps its dot and is compared case-sensitively, so "banner.gif" gives
            // ".gif" and loads as a GIF, while ".GIF" loads as a still image.
            if (StringUtils.isNotEmpty(prizeClaimModel.restaurants_image)) {
                // The extension keeps its dot and is compared case-sensitively, so "banner.gif"
                // gives ".gif" and is loaded as a GIF, while ".GIF" is loaded as a still image.
                val img_ext = prizeClaimModel.restaurants_image?.substring(
                    prizeClaimModel.restaurants_image!!.lastIndexOf(".")
                ) ?: ""
                // GIFs are loaded without centerCrop, unlike still images.
                if (".gif" == img_ext) {

                    Glide.with(requireContext()).asGif().load(
                        prizeClaimModel.restaurants_image
                    ).dontAnimate().into(mBinding.image)

                } else {
                    Glide.with(requireContext())
                        .load(prizeClaimModel.restaurants_image)
                        .centerCrop()
                        .dontAnimate()
                        .into(mBinding.image)
                }
            }

            // The image reacts only when its action URL is non-empty; a null action object counts
            // as empty.
            mBinding.image.setOnClickListener {
                if (StringUtils.isNotEmpty(prizeClaimModel.restaurant_image_action?.action_url)) {
                    handleAction(
                        prizeClaimModel.restaurant_image_action?.action_type,
                        prizeClaimModel.restaurant_image_action?.action_url
                    )
                }
            }


            mBinding.recyclerView2.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // The adapter gets the listing layout type and two fixed labels passed through as they
            // are.
            val adapter =
                ExploreItemsAdapter(
                    requireActivity(),
                    prizeClaimModel.restaurants!!,
                    ExploreFragment.LayoutType.LISTING.value,
                    "IPL Listing",
                    ""
                )
            mBinding.recyclerView2.adapter = adapter
            // The handler ignores both the view and the isClick flag, so each call both sends the
            // tracking event and opens the restaurant detail; a null params map throws at the !!
            // below.
            adapter.clickListener = object : ExploreAdapter.ExposureListener {
                override fun onExposed(
                    view: View,
                    params: LinkedHashMap<*, *>?,
                    map: LinkedHashMap<*, *>?,
                    isClick: Boolean
                ) {
                    val clickParams = params!!

                    // A linked map keeps the properties in insertion order; keys missing from the
                    // click params are put with a null value.
                    val trackingProperties = linkedMapOf<String, Any?>().apply {
                        put(
                            "Restaurant ID",
                            clickParams[ExploreAdapter.ClickParams.CODE]
                        )
                        put(
                            "Restaurant Name",
                            clickParams[ExploreAdapter.ClickParams.TITLE]
                        )
                        put("Area",SharedPref.getLocationName())
                        put("City",SharedPref.getCityName())
                        put(
                            "Source",
                            getString(R.string.source_spin_the_wheel)
                        )
                        put(
                            "Deal Name",
                            clickParams[ExploreAdapter.ClickParams.DEAL_NAME]
                        )
                        put(
                            "Collection Name",
                            clickParams[ExploreAdapter.ClickParams.COLLECTION_TITLE]
                        )

                        // Bookable and subtype are added only when the adapter supplied them, so
                        // these two are left out instead of being sent as null.
                        if (clickParams.containsKey(
                                ExploreAdapter.ClickParams.BOOKABLE
                            )
                        ) {
                            put(
                                "Bookable",
                                clickParams[ExploreAdapter.ClickParams.BOOKABLE]
                            )
                        }

                        if (clickParams.containsKey(
                                ExploreAdapter.ClickParams.RESTAURANT_SUBTYPE
                            )
                        ) {
                            put(
                                "Restaurant Subtype",
                                clickParams[ExploreAdapter.ClickParams.RESTAURANT_SUBTYPE]
                            )
                        }
                    }
                    // Sends the restaurant-clicked event with the user's information attached,
                    // using the spin-the-wheel source.
                    TrackingUtils.Builder()
                        .setContext(activity)
                        .trackWithUserInfo(
                            getString(R.string.event_restaurant_clicked),
                            trackingProperties,
                            true
                        )

                    val arg = Bundle()
                    // The casts accept null but throw ClassCastException if the adapter stores a
                    // non-String value for these keys.
                    arg.putString("id", clickParams[ExploreAdapter.ClickParams.CODE] as String?)
                    arg.putString("title", clickParams[ExploreAdapter.ClickParams.TITLE] as String?)

                    openGenericFragment(
                        arg,
                        GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT
                    )

                }
            }
        } else {
            mBinding.group2.visibility = View.GONE
            mBinding.footer.visibility = View.GONE
        }
    }

    /**
     * Returns the layout from the binding, so it is valid only after onCreateView.
     */
    override fun getContentView(): View? {
        return mBinding.layout
    }

    companion object {
        /**
         * Sets the model straight on the new instance rather than through an arguments Bundle;
         * this is the only place the model is assigned.
         */
        fun newInstance(prizeClaimModel: PrizeClaimModel): SpinPrizeFragment {
            val prizeWheelView = SpinPrizeFragment()
            prizeWheelView.prizeClaimModel = prizeClaimModel
            return prizeWheelView
        }
    }
}
