/*
 * Drives a spin-the-wheel screen from data held in SpinWheelViewModel. The landing response fills
 * six wheel labels, a legend list and a fact carousel. When customer_claimed is present it also
 * fills a claimed-prize card with coupon copy, action links and an expiry countdown. Tapping
 * balanceText disables it, logs the spin and rotates wheelContainer for five seconds while a tone
 * plays; when the animation ends a prize claim is requested, and a success pushes
 * SpinPrizeFragment. After a claim, resumeSpinIfCurrent reloads the landing data if this fragment
 * is current again, and handleAction routes each tap target by its action type.
 */
package com.seltafen.zenvovio.spin_wheel

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.media.SoundPool
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.ExploreAdapter
import com.seltafen.zenvovio.adapter.ExploreAdapter.ClickParams
import com.seltafen.zenvovio.adapter.ExploreItemsAdapter
import com.seltafen.zenvovio.adapter.SpinWheelFactAdapter
import com.seltafen.zenvovio.adapter.SpinWheelLegendAdapter
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.fragment.ExploreFragment
import com.seltafen.zenvovio.model.PrizeClaimModel
import com.seltafen.zenvovio.model.SlotBannerModel
import com.seltafen.zenvovio.model.SpinWheelLandingData
import com.seltafen.zenvovio.response.PrizeClaimResponse
import com.seltafen.zenvovio.response.SpinWheelLandingResponse
import com.seltafen.zenvovio.restaurantdetail.adapter.SlotBannerAdapter
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.view.TypefacedTextView
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.seltafen.zenvovio.viewmodel.SpinWheelViewModel
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.SpinPrizeFragmentBinding
import com.renlato.databinding.SpinWheelFragmentBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Observes LiveData of any type itself, so onChanged must branch on the concrete response class;
 * the landing request is observed in initToolbar and the claim request in AnimationListener.
 */
class SpinWheelFragment : BaseFragment(), Observer<Any?> {

    /**
     * Set in onCreateView; every bind method reads views through it, so none may run before the
     * view is inflated.
     */
    lateinit var mBinding: SpinWheelFragmentBinding

    /**
     * Holds landingData and the 1-based selectedPosition that bindLandingData, the spin animation,
     * trackSpinResult and the claim request all read.
     */
    lateinit var mViewModel: SpinWheelViewModel

    /**
     * Turns true only after a successful prize claim; resumeSpinIfCurrent reloads the landing data
     * only when it is set.
     */
    private var hasPrizeResult: Boolean = false

    companion object {
        /**
         * The bundle, which may be null, becomes the fragment arguments unchanged.
         */
        fun newInstance(bundle: Bundle?): SpinWheelFragment {
            val fragment = SpinWheelFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Readable from AnimationListener, which plays and stops the tone; created in initUi and
     * released and nulled in onDestroyView, so every use goes through a safe call.
     */
    var soundPool: SoundPool? = null
        private set
    /**
     * Id returned by SoundPool.load in initUi; stays 0 until then.
     */
    var soundId: Int = 0
        private set
    /**
     * Non-null once a countdown has been created; startCouponCountdown uses this to run at most
     * one timer, and onDestroyView cancels and clears it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Added to the fragment manager in initToolbar and removed in onDestroyView, so the manager no
     * longer holds this fragment after its view is gone.
     */
    private var backStackListener: SpinWheelBackStackListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = SpinWheelFragmentBinding.inflate(inflater)
        // Scoped to this fragment, so landingData and selectedPosition survive view recreation
        // while the fragment instance lives.
        mViewModel = ViewModelProvider(this).get(SpinWheelViewModel::class.java)
        // The claimed-prize header stays hidden until bindClaimedCard finds customer_claimed data.
        mBinding.wheelHeader.scrollView.visibility = View.GONE
        return mBinding.root
    }

    /**
     * Teardown order: stop and release the sound, cancel the coupon timer so its onTick no longer
     * writes to the binding, then unregister the back-stack listener before the base class
     * destroys the view.
     */
    override fun onDestroyView() {

        soundPool?.stop(soundId)
        soundPool?.release()
        soundPool = null
        countDownTimer?.cancel()
        countDownTimer = null
        backStackListener?.let { requireFragmentManager().removeOnBackStackChangedListener(it) }
        backStackListener = null

        super.onDestroyView()
    }

    /**
     * Stops the tone when the screen leaves the foreground; the pool itself is kept until
     * onDestroyView.
     */
    override fun onStop() {

        soundPool?.stop(soundId)

        super.onStop()

    }

    override fun initViewModel() {

    }

    /**
     * Shows the loading footer and then starts the landing request; the observer is this fragment,
     * with this fragment as lifecycle owner.
     */
    override fun initToolbar() {
        setLoadingVisible(true)

        mViewModel.getSpinWheelData().observe(this, this)

        // The listener receives this fragment; checkCurrentFragment is the public entry that leads
        // to resumeSpinIfCurrent.
        backStackListener = SpinWheelBackStackListener(this)
        requireFragmentManager().addOnBackStackChangedListener(backStackListener!!)
    }

    /**
     * Fills the footer with the day of the user's birth date and a short form of the user's name,
     * then prepares the spin sound and the spin tap handler.
     */
    override fun initUi() {
        var hint = "01"
        try {

            // A DOB stored as yyyy-MM-dd gives its day, zero-padded to two digits: 1990-03-07
            // gives "07" and 1990-03-21 gives "21". No DOB, or one that fails to parse, leaves
            // "01".
            if (StringUtils.isNotEmpty(SharedPref.getDob())) {

                val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val date: Date = inputFormat.parse(SharedPref.getDob())

                val calender = Calendar.getInstance()
                calender.time = date

                val day_of_month = calender.get(Calendar.DAY_OF_MONTH)

                hint = if (day_of_month < 10) ("0" + day_of_month) else "" + day_of_month
            }
        } catch (e: Exception) {
            e.printStackTrace()
            hint = "01"
        }

        var name = ""
        try {
            // A first word of at most seven characters is shown alone, so "Maya Lee" shows "Maya".
            // An empty name splits into one empty word and shows nothing.
            val nameWords = SharedPref.getUserName().split(" ").toTypedArray()
            if (nameWords[0].length <= 7) {
                name = nameWords[0].trim()
            } else {
                // Long first names are shown as initials
                val words = SharedPref.getUserName().split(" ").toTypedArray()
                for (word in words) {
                    // Each word adds two spaces and its first character, so "Alexandra Smith"
                    // builds "  A  S", which uppercase and trim turn into "A  S". An empty word,
                    // as from a double space, throws here, and the catch keeps whatever was built
                    // so far.
                    name += "  " + word[0]
                }
                name = name.uppercase(Locale.ROOT).trim()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mBinding.footerActionText.text =
            HtmlCompat.fromHtml("<b>${hint}</b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        mBinding.footerHintText.text = name


        // At most 100 streams may play at once; the tone is loaded once per view and played from
        // AnimationListener.onAnimationStart.
        soundPool = SoundPool.Builder().setMaxStreams(100).build()
        soundId = soundPool!!.load(context, R.raw.audience_tone, 1)
        // balanceText doubles as the spin button; bindLandingData later sets its label from the
        // legends title.
        mBinding.balanceText.setOnClickListener { v: View?->onSpinClick(this, v!!) }

    }

    /**
     * Handles both requests: the landing response binds the screen and the claim response opens
     * the prize screen. Loading is hidden for any delivered value, success or not.
     */
    override fun onChanged(response: Any?) {
        showContent()
        setLoadingVisible(false)

        if (response is SpinWheelLandingResponse) {
            // Binds only when the call succeeded and there is at least one spin slot; elvis binds
            // tighter than the comparison, so a null list counts as size 0. Otherwise an error is
            // shown only if errorResponse is set, and an empty success leaves the screen
            // unchanged.
            if (response.isSuccess && response.getSpinWheelLanding() != null && response.getSpinWheelLanding()?.spin?.size ?: 0 > 0) {
                mViewModel.landingData = response.spinWheelLanding
                // Finds the slot whose id equals claimid, and the +1 below makes the position
                // 1-based. A match at index 2 gives 3, and no match gives -1 + 1 = 0.
                mViewModel.selectedPosition = response.spinWheelLanding!!.spin?.indexOfFirst { it.id == response.spinWheelLanding!!.claimid } ?: 0
                mViewModel.selectedPosition = mViewModel.selectedPosition + 1
                bindLandingData()
            } else if (response.errorResponse != null) {
                showApiError(response.errorType, response.errorResponse)
            }

        } else if (response is PrizeClaimResponse) {
            // hasPrizeResult is set before SpinPrizeFragment is pushed, so a return to this screen
            // reloads the landing data through resumeSpinIfCurrent.
            if (response.isSuccess && response.claimModel != null) {
                hasPrizeResult = true
                val bundle = Bundle()
                bundle.putSerializable("prize_data", response.claimModel)
                addFragment(
                    SpinPrizeFragment.newInstance(response.claimModel!!),
                    R.id.fragment_container,
                    true,
                    true
                )
            } else {
                // A failed claim, or a success without claimModel, only shows the server message
                // as a long toast.
                MessageUtils.showToastWithDuration(context, response.message, Toast.LENGTH_LONG)
            }

        }
    }

    /**
     * Static nested listener that reaches the fragment only through its constructor argument; it
     * drives the sound and the claim request around the wheel animation.
     */
    private class AnimationListener(private val fragment: SpinWheelFragment) :
        Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {

            // The animation runs five seconds, so the fragment may be detached by the end. The
            // claim request is made only while it is still attached, and it is observed with the
            // view lifecycle so delivery stops once the view is destroyed.
            if (fragment.context != null && fragment.isAdded) {
                fragment.setLoadingVisible(true)
                // Missing landing data or a missing claimid sends 0.
                fragment.mViewModel.getPrizeClaimData(fragment.mViewModel.landingData?.claimid ?: 0)
                    .observe(fragment.viewLifecycleOwner, fragment)
            }

            fragment.soundPool?.stop(fragment.soundId)
        }

        override fun onAnimationStart(animation: Animator) {
            // Plays the tone at half volume on both channels, priority 1, no loop, normal rate.
            fragment.soundPool?.play(fragment.soundId, 0.5f, 0.5f, 1, 0, 1f)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }

    /**
     * The loading state is shown through footerLayout: visible while loading, gone otherwise.
     */
    override fun setLoadingVisible(isVisible: Boolean) {
        mBinding.footerLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Shows loading and asks the view model for the landing data again; no new observer is added
     * here.
     */
    override fun retry() {
        setLoadingVisible(true)
        mViewModel.getSpinWheelData()
    }

    override fun initListeners() {

    }

    /**
     * The scroll container that scrollToClaimedCard moves to bring the claimed card into view.
     */
    override fun getContentView() = mBinding.parent

    /**
     * Fills the screen from landingData. It runs on every successful landing response, so each
     * recycler drops its previous decoration before adding one, to keep decorations from stacking.
     */
    private fun bindLandingData() {


        // A claimid of 0 or below, or none at all, shows the bottom spacer, the optional claimed
        // alert text and the claimed-prize card.
        if ((mViewModel.landingData?.claimid ?: 0) <= 0) {
            mBinding.bottomSpacer.visibility = View.VISIBLE

            if (mViewModel.landingData?.customer_claimed?.claimed_alert_text.isNullOrEmpty()) {
                mBinding.spinButtonText.visibility = View.GONE
            } else {
                mBinding.spinButtonText.visibility = View.VISIBLE
                mBinding.spinButtonText.text = HtmlCompat.fromHtml(
                    mViewModel.landingData?.customer_claimed?.claimed_alert_text ?: "",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }

            bindClaimedCard()
        }

        if (mViewModel.landingData?.spin != null) {

            for (i in mViewModel.landingData?.spin!!.indices) {

                val data = mViewModel.landingData?.spin!![i]

                val text = data.text ?: ""

                // Slots map by index to six fixed labels, matching the 60-degree slots used in
                // onSpinClick; entries after index 5 are not shown.
                when (i) {
                    0 -> {
                        mBinding.pointsText.text =
                            HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                    1 -> {
                        mBinding.hintText.text =
                            HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                    2 -> {
                        mBinding.resultText.text =
                            HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                    3 -> {
                        mBinding.messageText.text =
                            HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                    4 -> {
                        mBinding.termsText.text =
                            HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                    5 -> {
                        mBinding.timerText.text =
                            HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                }

            }

        }

        // Falls back to "EPL" when the landing data has no title.
        setScreenName(mViewModel.landingData?.title ?: "EPL")

        mBinding.balanceText.text = HtmlCompat.fromHtml(
            mViewModel.landingData?.legends?.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        mBinding.rewardText.text = HtmlCompat.fromHtml(
            mViewModel.landingData?.info_title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        if (mBinding.historyRecycler.itemDecorationCount > 0) {
            mBinding.historyRecycler.removeItemDecorationAt(0)
        }
        mBinding.historyRecycler.addItemDecoration(SpacingItemDecoration(DimensionUtils.dpToPx(-1f, mBinding.root.context), 4))
        mBinding.historyRecycler.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false
        )
        // The legend list may be null; the adapter receives it as is.
        mBinding.historyRecycler.adapter = SpinWheelLegendAdapter(mViewModel.landingData?.legends?.data)

        setupFacts()
    }

    /**
     * Shows a horizontal, page-snapping carousel of facts, or hides it and its title when there
     * are none.
     */
    private fun setupFacts() {

        if (mViewModel.landingData?.fact_list.isNullOrEmpty()) {
            mBinding.prizeRecycler.visibility = View.GONE
            mBinding.titleText.visibility = View.GONE

            // With no facts, the separator stays only when the claimed card is present.
            if (mViewModel.landingData?.customer_claimed == null) {
                mBinding.separatorView.visibility = View.GONE
            }
            return
        }
        mBinding.prizeRecycler.visibility = View.VISIBLE
        mBinding.titleText.visibility = View.VISIBLE
        mBinding.separatorView.visibility = View.VISIBLE
        mBinding.titleText.text = HtmlCompat.fromHtml(
            mViewModel.landingData?.fact_title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // PagerSnapHelper.attachToRecyclerView throws if the list already has a fling listener,
        // and a previous bind leaves one behind. Clearing it first lets the carousel be rebuilt on
        // each landing response.
        mBinding.prizeRecycler.onFlingListener = null
        PagerSnapHelper().attachToRecyclerView(mBinding.prizeRecycler)
        if (mBinding.prizeRecycler.itemDecorationCount > 0) {
            mBinding.prizeRecycler.removeItemDecorationAt(0)
        }
        mBinding.prizeRecycler.addItemDecoration(
            SpacingItemDecoration(
                DimensionUtils.dpToPx(8f, context),
                0,
                true,
                true,
                DimensionUtils.dpToPx(15f, context),
                DimensionUtils.dpToPx(15f, context)
            )
        )
        mBinding.prizeRecycler.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.HORIZONTAL, false
        )
        mBinding.prizeRecycler.adapter = SpinWheelFactAdapter(
            mViewModel.landingData?.fact_list,
            object : SpinWheelFactAdapter.OnFactClickListener {
                override fun onFactClick(fact: SpinWheelLandingData.Fact) {

                    // A fact tap is acted on only when its action has a non-empty URL; the action
                    // type then picks the route in handleAction.
                    if (StringUtils.isNotEmpty(fact.action?.action_url)) {
                        handleActionFor(
                            this@SpinWheelFragment, fact.action?.action_type, fact.action?.action_url
                        )
                    }
                }
            })
    }

    /**
     * Shows the claimed-prize header from customer_claimed, hides each field whose value is empty,
     * and schedules the scroll to the card.
     */
    private fun bindClaimedCard() {

        if (mViewModel.landingData?.customer_claimed == null) return

        val data = mViewModel.landingData?.customer_claimed!!

        val claimedCard = mBinding.wheelHeader
        claimedCard.scrollView.visibility = View.VISIBLE
        claimedCard.layout.setBackgroundColor(Color.TRANSPARENT)
        claimedCard.divider.setBackgroundColor(Color.TRANSPARENT)

        // The 200 ms delay lets the header lay out before its y position is read; the countdown
        // starts only from this posted call.
        claimedCard.scrollView.postDelayed({ scrollToClaimedCard(this, claimedCard) }, 200)

        // With neither restaurants nor offers, the whole listing area is hidden; otherwise each
        // setup method hides its own part if its list is empty.
        if (mViewModel.landingData?.customer_claimed?.restaurants.isNullOrEmpty() && mViewModel.landingData?.customer_claimed?.payeazy_offers.isNullOrEmpty()) {
            mBinding.wheelHeader.divider.visibility = View.GONE
            mBinding.wheelHeader.footer.visibility = View.GONE
            mBinding.wheelHeader.recyclerView2.visibility = View.GONE
            mBinding.wheelHeader.list.visibility = View.GONE
            mBinding.wheelHeader.subtitle.visibility = View.GONE
        } else {
            mBinding.wheelHeader.divider.visibility = View.VISIBLE
            setupRestaurantListing()
            setupOffersCarousel()
        }

        Glide.with(
            requireContext()
        ).load(
            data.image
        ).centerCrop().dontAnimate().into(claimedCard.image3)

        if (StringUtils.isNotEmpty(data.title)) {
            claimedCard.label4.visibility = View.VISIBLE
            claimedCard.label4.text =
                HtmlCompat.fromHtml(data.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            claimedCard.label4.visibility = View.GONE
        }

        if (StringUtils.isNotEmpty(data.sub_title)) {
            claimedCard.label5.visibility = View.VISIBLE
            claimedCard.label5.text =
                HtmlCompat.fromHtml(data.sub_title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            claimedCard.label5.visibility = View.GONE
        }

        if (!StringUtils.isEmpty(data.claim_desc)) {
            claimedCard.title.visibility = View.VISIBLE
            claimedCard.title.text = Html.fromHtml(data.claim_desc)
        } else {
            claimedCard.title.visibility = View.GONE
        }

        if (!StringUtils.isEmpty(data.coupon_code)) {
            claimedCard.couponCode.visibility = View.VISIBLE
            claimedCard.couponCode.text = data.coupon_code
            // Tapping the coupon's drawable copies the code; after expiry the view is disabled and
            // the copy is refused.
            claimedCard.couponCode.setDrawableClickListener { target ->
                onCouponCopyClick(claimedCard, this@SpinWheelFragment, target)
            }
        } else {
            claimedCard.couponCode.visibility = View.GONE
        }

        // With no how-to image, only label2 is hidden. Tapping the image opens the how-to bottom
        // sheet.
        if (StringUtils.isNotEmpty(data.howto_image)) {
            claimedCard.group.visibility = View.VISIBLE
            claimedCard.label2.text = data.howto_actiontext
            Glide.with(
                requireContext()
            ).load(
                data.howto_image
            ).centerCrop().dontAnimate().into(claimedCard.image2)
            claimedCard.image2.setOnClickListener { v: View -> onHowToClick(this@SpinWheelFragment, v) }
        } else {
            claimedCard.label2.visibility = View.GONE
        }

        // The action button passes data's action_type and action_url to handleAction.
        if (!StringUtils.isEmpty(data.action_url)) {
            claimedCard.label1.visibility = View.VISIBLE
            claimedCard.label1.text = data.action_text
            claimedCard.label1.setOnClickListener { v: View ->
                onActionButtonClick(
                    this,
                    data,
                    v
                )
            }
        } else {
            claimedCard.label1.visibility = View.GONE
        }

    }

    /**
     * Shows the won restaurants as a horizontal list under an optional image and title. Each
     * restaurant click is sent to tracking and then opens the restaurant detail screen.
     */
    private fun setupRestaurantListing() {


        if (mViewModel.landingData?.customer_claimed?.restaurants.isNullOrEmpty()) {
            mBinding.wheelHeader.group2.visibility = View.GONE
            mBinding.wheelHeader.footer.visibility = View.GONE
        } else {

            val data = mViewModel.landingData?.customer_claimed!!

            mBinding.wheelHeader.group2.visibility = View.VISIBLE

            if (StringUtils.isNotEmpty(data.restaurants_image)) {
                // The extension is the text from the first dot onward, so "spin.gif" gives ".gif"
                // and loads as an animated GIF; any other value loads as a centre-cropped still
                // image.
                val extension = data.restaurants_image?.substring(
                    data.restaurants_image?.indexOf(
                        ".", 0, false
                    ) ?: 0
                )
                if (".gif" == extension) {
                    Glide.with(requireContext()).asGif().load(data.restaurants_image).dontAnimate().into(
                        mBinding.wheelHeader.image
                    )
                } else {
                    Glide.with(
                        requireContext()
                    ).load(
                        data.restaurants_image
                    ).centerCrop().dontAnimate().into(mBinding.wheelHeader.image)
                }
            }
            // The image is tappable even when no image URL was given; the tap does nothing unless
            // restaurant_image_action has a URL.
            mBinding.wheelHeader.image.setOnClickListener { v: View ->
                onRestaurantImageClick(
                    data,
                    this@SpinWheelFragment,
                    v
                )
            }

            if (StringUtils.isNotEmpty(data.restaurant_listing_title)) {
                mBinding.wheelHeader.footer.visibility = View.VISIBLE
                mBinding.wheelHeader.footer.text =
                    mViewModel.landingData?.customer_claimed?.restaurant_listing_title
            } else {
                mBinding.wheelHeader.footer.visibility = View.GONE
            }

            mBinding.wheelHeader.recyclerView2.layoutManager =
                LinearLayoutManager(this.activity, RecyclerView.HORIZONTAL, false)
            // data.restaurants was checked non-empty above, so the assertion holds here.
            val dataItemsAdapter = ExploreItemsAdapter(
                requireActivity(), data.restaurants!!, ExploreFragment.LayoutType.LISTING.value,
                "IPL Listing", ""
            )
            mBinding.wheelHeader.recyclerView2.adapter = dataItemsAdapter
            dataItemsAdapter.clickListener = object : ExploreAdapter.ExposureListener {
                override fun onExposed(
                    view: View,
                    data: LinkedHashMap<*, *>?,
                    collection: LinkedHashMap<*, *>?,
                    isListView: Boolean
                ) {

                    // LinkedHashMap keeps the properties in the order written for the tracking
                    // event. Bookable and Restaurant Subtype are added only when the clicked item
                    // carries them.
                    val map: HashMap<String, Any?> = LinkedHashMap()
                    map["Restaurant ID"] = data!![ClickParams.CODE]
                    map["Restaurant Name"] = data[ClickParams.TITLE]
                    map["Area"] = SharedPref.getLocationName()
                    map["City"] = SharedPref.getCityName()
                    map["Source"] = getString(R.string.source_spin_the_wheel)
                    map["Deal Name"] = data[ClickParams.DEAL_NAME]
                    map["Collection Name"] = data[ClickParams.COLLECTION_TITLE]
                    if (data.containsKey(ClickParams.BOOKABLE)) map["Bookable"] =
                        data[ClickParams.BOOKABLE]
                    if (data.containsKey(ClickParams.RESTAURANT_SUBTYPE)) map["Restaurant Subtype"] =
                        data[ClickParams.RESTAURANT_SUBTYPE]
                    TrackingUtils.Builder().setContext(activity)
                        .trackWithUserInfo(getString(R.string.event_restaurant_clicked), map, true)

                    // After tracking, the restaurant's code and title open the restaurant detail
                    // screen.
                    val bundle = Bundle()
                    bundle.putString("id", data[ClickParams.CODE] as String?)
                    bundle.putString("title", data[ClickParams.TITLE] as String?)
                    openGenericFragment(
                        bundle,
                        GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT
                    )
                }
            }
        }
    }

    /**
     * Shows the offers as a horizontal, page-snapping banner list under options_listing_title, or
     * hides both when there are none.
     */
    private fun setupOffersCarousel() {

        if (mViewModel.landingData?.customer_claimed?.payeazy_offers.isNullOrEmpty()) {
            mBinding.wheelHeader.subtitle.visibility = View.GONE
            mBinding.wheelHeader.list.visibility = View.GONE
        } else {

            val data = mViewModel.landingData?.customer_claimed?.payeazy_offers

            mBinding.wheelHeader.subtitle.visibility = View.VISIBLE
            mBinding.wheelHeader.subtitle.text =
                mViewModel.landingData?.customer_claimed?.options_listing_title

            mBinding.wheelHeader.list.visibility = View.VISIBLE
            // Nested scrolling is turned off so the horizontal list does not take part in the
            // outer scroll.
            mBinding.wheelHeader.list.isNestedScrollingEnabled = false

            // Sets 4 dp between banners and 12 dp at both ends.
            val spacing: Int = DimensionUtils.dpToPx(4f, context)
            val endSpacing: Int = DimensionUtils.dpToPx(12f, context)


            // A banner tap is routed by the banner's own action type and URL through handleAction.
            val adapter = SlotBannerAdapter(data!!, object : SlotBannerAdapter.SlotBannerClickListener {
                override fun onSlotBannerClick(item: SlotBannerModel) {

                    handleActionFor(this@SpinWheelFragment, item.banner_action_type, item.banner_action_url)
                }

            })

            if (mBinding.wheelHeader.list.itemDecorationCount > 0) {
                mBinding.wheelHeader.list.removeItemDecorationAt(0)
            }
            mBinding.wheelHeader.list.addItemDecoration(
                SpacingItemDecoration(
                    spacing, 0, true, true, endSpacing, endSpacing
                )
            )
            mBinding.wheelHeader.list.layoutManager = LinearLayoutManager(
                context, RecyclerView.HORIZONTAL, false
            )
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(mBinding.wheelHeader.list)
            mBinding.wheelHeader.list.adapter = adapter
        }
    }

    /**
     * Scrolls the outer container to the claimed card's top, then starts the coupon countdown;
     * startCouponCountdown ignores repeat calls once a timer exists.
     */
    private fun scrollToClaimedCard(fragment: SpinWheelFragment, claimedCard: SpinPrizeFragmentBinding) {
        fragment.mBinding.parent.smoothScrollTo(0, claimedCard.scrollView.y.toInt())
        fragment.startCouponCountdown()
    }

    /**
     * Opens the how-to bottom sheet through handleAction.
     */
    private fun onHowToClick(fragment: SpinWheelFragment, v: View) {
        fragment.handleAction("HOW_TO_BOTTOMSHEET", null)
    }

    private fun onCouponCopyClick(
        claimedCard: SpinPrizeFragmentBinding,
        fragment: SpinWheelFragment,
        target: TypefacedTextView.DrawableClickListener.DrawablePosition
    ) {
        // A disabled code means the coupon has expired, so nothing is copied.
        if (!claimedCard.couponCode.isEnabled) return

        val clipboardManager = fragment.context?.let {
            ContextCompat.getSystemService(
                it, ClipboardManager::class.java
            )
        }

        val coupon_code: ClipData = ClipData.newPlainText("coupon-code", claimedCard.couponCode.text.toString())

        // With no context or no clipboard service, nothing is copied and no toast is shown.
        clipboardManager?.let {
            it.setPrimaryClip(coupon_code)
            MessageUtils.showToast(fragment.context, "Copied")
        }

    }


    /**
     * Acts only when the restaurant image action has a non-empty URL.
     */
    private fun onRestaurantImageClick(
        data: PrizeClaimModel, fragment: SpinWheelFragment, v: View
    ) {
        if (StringUtils.isNotEmpty(data.restaurant_image_action?.action_url)) {
            fragment.handleAction(
                data.restaurant_image_action?.action_type,
                data.restaurant_image_action?.action_url
            )
        }
    }

    private fun onActionButtonClick(
        fragment: SpinWheelFragment, data: PrizeClaimModel, v: View?
    ) {
        fragment.handleAction(data.action_type, data.action_url)
    }

    /**
     * Routes a tap by type. HOW_TO_BOTTOMSHEET must match case exactly, while deeplink, webview
     * and browser ignore case; any other type, including null, does nothing.
     */
    private fun handleAction(type: String?, action: String?) {
        if ("HOW_TO_BOTTOMSHEET" == type) {
            // The sheet opens when either list is present, and the missing one is passed as null.
            if (mViewModel.landingData?.customer_claimed?.tnc != null || mViewModel.landingData?.customer_claimed?.howtotext != null) {
                val bundle = Bundle()
                bundle.putInt("type", 4)
                bundle.putStringArrayList("tnc", mViewModel.landingData!!.customer_claimed!!.tnc)
                bundle.putStringArrayList("howto", mViewModel.landingData!!.customer_claimed!!.howtotext)
                CommonDialogBottomSheet.newInstance(bundle)
                    .show(childFragmentManager, null)
            }
        } else if ("deeplink".equals(type, ignoreCase = true)) {
            // Deeplinks need a BaseActivity host and are tagged with the restaurant-details source
            // string.
            if (activity is BaseActivity) {
                val bundle = Bundle()
                bundle.putString("source", getString(R.string.source_restaurant_details))
                DeeplinkHandler(activity as BaseActivity).handleDeeplink(
                    Uri.parse(
                        action
                    ), bundle
                )
            }
        } else if ("webview".equals(type, ignoreCase = true)) {
            // webview opens the URL in the app's web screen; browser opens it in a custom tab.
            val bundle = Bundle()
            bundle.putString("url", action)
            openGenericFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT)
        } else if ("browser".equals(type, ignoreCase = true)) {
            Utils.openInCustomTab(context, action)
        }
    }

    /**
     * Shows a minutes:seconds countdown to coupon_expiry, or the expired state when that time has
     * passed, or hides label3 when there is no expiry.
     */
    private fun startCouponCountdown() {
        if (countDownTimer != null) return

        if (StringUtils.isNotEmpty(mViewModel.landingData?.customer_claimed?.coupon_expiry)) {
            mBinding.wheelHeader.label3.visibility = View.VISIBLE

            var dateFormat: DateFormat = SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.US)
            // The expiry text is read as dd-MMM-yyyy HH:mm:ss in coupon_expiry_timezone; for an
            // unknown zone ID, Java falls back to GMT.
            dateFormat.timeZone =
                TimeZone.getTimeZone(mViewModel.landingData!!.customer_claimed!!.coupon_expiry_timezone)
            val parsedDate = dateFormat.parse(mViewModel.landingData!!.customer_claimed!!.coupon_expiry!!)

            // Re-read the expiry in the device's time zone
            dateFormat = SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.US)
            dateFormat.timeZone = TimeZone.getDefault()
            val formattedDateStr = dateFormat.format(parsedDate)
            // Formatting and re-parsing in one zone gives back the same instant to the second, so
            // newExpiryDate equals parsedDate.
            val newExpiryDate = dateFormat.parse(formattedDateStr)

            val expiryCalendar = Calendar.getInstance()
            expiryCalendar.time = newExpiryDate

            if (expiryCalendar.after(Calendar.getInstance())) {
                // The remaining time in milliseconds from now; the timer ticks every 1000 ms.
                val durationInMilliSec = expiryCalendar.timeInMillis - Calendar.getInstance().timeInMillis
                countDownTimer = object : CountDownTimer(durationInMilliSec, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Minutes are total minutes, not wrapped at 60, and seconds are the
                        // remainder: 3,725,000 ms shows 62:05.
                        mBinding.wheelHeader.label3.text = HtmlCompat.fromHtml(
                            String.format(
                                "To avail this make a booking in : <font color='#43a047'>%02d:%02d</font>",
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                            ), HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }

                    override fun onFinish() {
                        // At zero the label switches to the expired state and the coupon can no
                        // longer be copied.
                        onCountdownFinished(this@SpinWheelFragment)
                    }
                }
                countDownTimer!!.start()
            } else {
                showCouponExpired()
            }
        } else {
            mBinding.wheelHeader.label3.visibility = View.GONE
        }
    }

    /**
     * Marks the coupon expired in red, disables the coupon view so onCouponCopyClick refuses to
     * copy, and recolours its drawable.
     */
    private fun showCouponExpired() {
        mBinding.wheelHeader.label3.text = HtmlCompat.fromHtml(
            String.format("<font color='#e02020'>Coupon %1\$s</font>", "Expired"),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        mBinding.wheelHeader.couponCode.isEnabled = false

        TypefacedTextView.setDrawableColor(mBinding.wheelHeader.couponCode, 2)
    }

    private fun onCountdownFinished(fragment: SpinWheelFragment) {
        fragment.showCouponExpired()
    }

    private fun onSpinClick(fragment: SpinWheelFragment, view: View) {

        // Disabling the tapped view keeps further taps from starting another animation and claim
        // request.
        view.isEnabled = false

        // The spin is tracked before the animation starts, using the slot already chosen from
        // claimid.
        fragment.trackSpinResult()

        // Spins down from a large angle and stops on the selected slot (60 degrees per slot)
        val objectAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(fragment.mBinding.wheelContainer,
                "rotation",
                *floatArrayOf(
                    4610f,
                    (fragment.mViewModel.selectedPosition * 60 - 10f)
                ))
        // For example, selectedPosition 3 ends at 3 × 60 − 10 = 170 degrees, after 4610 − 170 =
        // 4440 degrees of travel, about 12.3 turns; a position of 0 ends at −10 degrees.
        // Fast-out-slow-in easing over 5000 ms makes the wheel slow into place.
        objectAnimator.duration = 5000
        objectAnimator.interpolator = FastOutSlowInInterpolator()
        // The listener plays the tone at the start and requests the claim at the end.
        objectAnimator.addListener(AnimationListener(fragment))
        objectAnimator.start()
    }

    /**
     * Lets listener objects route an action through the given fragment.
     */
    private fun handleActionFor(fragment: SpinWheelFragment, type: String?, data: String?) {
        fragment.handleAction(type, data)
    }

    /**
     * Sends the spin event, with the first line of the chosen slot's text as Coupon Type.
     */
    private fun trackSpinResult() {
        val map: HashMap<String, String> = HashMap()

        try {
            // selectedPosition is 1-based, hence the −1. A position of 0 reads index −1 and
            // throws, and the event is then sent with an empty map.
            val text =
                mViewModel.landingData?.spin?.get(mViewModel.selectedPosition - 1)?.text ?: ""
            // Only the part before the first <br> is kept and turned from HTML into plain text:
            // "10% off<br>on dinner" gives "10% off".
            val split =
                HtmlCompat.fromHtml(text.split("<br>")[0], HtmlCompat.FROM_HTML_MODE_LEGACY)
            map["Coupon Type"] = split.toString()
        } catch (e: Exception) {
            AppLog.logDebug(SpinWheelFragment::class.java.simpleName, e.toString())
        }

        TrackingUtils.Builder().setContext(activity).trackBasic(
            map,
            getString(R.string.event_spin_the_wheel)
        )
    }

    /**
     * Reloads the landing data when the host's current fragment is a SpinWheelFragment and a prize
     * has been claimed; the host must be a GenericActivity.
     */
    private fun resumeSpinIfCurrent(spinFragment: SpinWheelFragment) {
        val parentFragment = (spinFragment.activity as GenericActivity).getCurrentFragment()
        if (parentFragment is SpinWheelFragment && spinFragment.hasPrizeResult) {
            spinFragment.retry()
        }
    }

    /**
     * Public entry that runs resumeSpinIfCurrent for the given fragment.
     */
    fun checkCurrentFragment(fragment: SpinWheelFragment) {
        resumeSpinIfCurrent(fragment)
    }
}
