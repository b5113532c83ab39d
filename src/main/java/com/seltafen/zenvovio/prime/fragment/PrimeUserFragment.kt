/*
 * Renders the Prime membership landing screen from a user payload and a separate restaurant
 * listing, both fetched through PrimeUserViewModel and both delivered to the single onChanged
 * observer. A successful user response fills banners, room nights, elite benefits, FAQ,
 * how-it-works, savings and plan pricing, then starts an unfiltered restaurant fetch whose result
 * fills two parallel restaurant strips. The subscription end date decides which layout pair stays
 * visible: the "B" benefit row with the "A" restaurant block, or the "A" benefit grid with the "B"
 * restaurant block and the money-back card. Filter chips write their selection into filterParams,
 * which later becomes the query of listing links. Bottom sheets report back through the "data"
 * fragment result, and onDetailResult patches the stored data or the selected plan.
 */
package com.seltafen.zenvovio.prime.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.format.Time
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.marginEnd
import androidx.core.view.marginTop
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.PrimePlanModel
import com.seltafen.zenvovio.model.PrimeSelectedData
import com.seltafen.zenvovio.prime.adapter.EliteSectionAdapter
import com.seltafen.zenvovio.prime.adapter.FaqAdapter
import com.seltafen.zenvovio.prime.adapter.RestaurantAdapter
import com.seltafen.zenvovio.prime.adapter.RestaurantAdapter2
import com.seltafen.zenvovio.prime.adapter.QuickFilterAdapter
import com.seltafen.zenvovio.prime.adapter.StyledQuickFilterAdapter
import com.seltafen.zenvovio.prime.adapter.PrimeUserCompSectionAdapter
import com.seltafen.zenvovio.prime.adapter.PrimeSectionAdapter
import com.seltafen.zenvovio.prime.adapter.PrimeUserSectionAdapter
import com.seltafen.zenvovio.prime.adapter.SavingRestaurantAdapter
import com.seltafen.zenvovio.prime.bottomsheet.EliteBenefitDetailsBottomSheet
import com.seltafen.zenvovio.prime.bottomsheet.HotelOfferBottomSheet
import com.seltafen.zenvovio.prime.bottomsheet.PrimePlansBottomSheet
import com.seltafen.zenvovio.prime.bottomsheet.TncBottomSheetBlack
import com.seltafen.zenvovio.prime.model.Banner
import com.seltafen.zenvovio.prime.model.DetailBottomSheet
import com.seltafen.zenvovio.prime.model.EliteSectionItem
import com.seltafen.zenvovio.prime.model.FAQItem
import com.seltafen.zenvovio.prime.model.PrimeUserActiveSubscription
import com.seltafen.zenvovio.prime.model.PrimeUserCompSectionItem
import com.seltafen.zenvovio.prime.model.PrimeUserSavingRestaurant
import com.seltafen.zenvovio.prime.model.PrimeUserSectionItem
import com.seltafen.zenvovio.prime.model.QuickFilter
import com.seltafen.zenvovio.prime.model.Restaurant
import com.seltafen.zenvovio.prime.response.PrimeUserResponse
import com.seltafen.zenvovio.prime.response.RestaurantResponse
import com.seltafen.zenvovio.prime.viewmodel.PrimeUserViewModel
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.TypefacedTextView
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.renlato.R
import com.renlato.databinding.PrimeUserFragmentBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements Observer<Any?> so the one fragment instance can observe every LiveData the ViewModel
 * returns; onChanged tells the results apart by their runtime type. The adapters are created empty
 * by the setup calls in initUi and filled later from responses, except for the benefit, elite and
 * savings adapters, which are rebuilt from each response.
 */
class PrimeUserFragment : BaseFragment(), Observer<Any?> {

    /**
     * Assigned in onCreateView, so every method that touches views must run after it; earlier
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: PrimeUserFragmentBinding
    /**
     * Adapters are nullable and updated through safe calls, so a response that arrives before its
     * setup method has run is dropped silently for that list instead of crashing.
     */
    private var primeBenefitsAdapter: PrimeUserSectionAdapter? = null
    private var primeBenefitsGridAdapter: PrimeSectionAdapter? = null
    private var roomNightAdapter: PrimeUserCompSectionAdapter? = null
    private var restaurantsAdapter: RestaurantAdapter? = null
    private var restaurantsExpAdapter: RestaurantAdapter2? = null
    private var eliteBenefitsAdapter: EliteSectionAdapter? = null
    private var faqAdapter: FaqAdapter? = null
    private var smartFilterAdapter: QuickFilterAdapter? = null
    private var smartFilterExpAdapter: StyledQuickFilterAdapter? = null
    private var savingsAdapter: SavingRestaurantAdapter? = null
    /**
     * Taken from header.activeSubscription.id on each successful user response; passed on to the
     * hotel-offer sheet and reused when onDetailResult rebuilds the elite benefits list.
     */
    private var primeSubscriptionId: Int? = null
    /**
     * Set in the inactive branch from planDetails (the entry flagged is_selected, otherwise the
     * first) and replaced when the plans sheet returns "prime_plan"; onBePrimeClicked opens
     * checkout only while it is non-null.
     */
    private var selectedPlan: PrimePlanModel? = null

    /**
     * Created on first access and scoped to this fragment; it keeps the last user payload, which
     * the click handlers read back through getUserData instead of holding their own copy.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[PrimeUserViewModel::class.java]
    }

    /**
     * Shared by both chip strips: each listener clears and refills it with the latest selection,
     * so it always mirrors the most recent change from either strip; buildQueryString turns it
     * into link parameters.
     */
    private val filterParams: HashMap<String, ArrayList<String>> = HashMap()

    companion object factory {
        // The bundle may carry "raw_query", "clear_top", "source" and "utm", all read later by
        // this fragment.
        fun newInstance(bundle: Bundle): PrimeUserFragment {
            val fragment = PrimeUserFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The token is handed to the ViewModel before loadPrimeData calls fetchUser, so the first
     * request can use it. The header background is built here, and every list is given its adapter
     * and decorations before any response fills it.
     */
    override fun initUi() {

        // requireArguments throws when no bundle was set, so the null check must come first.
        if (arguments != null && requireArguments().containsKey("raw_query")) {
            viewModel.setToken(requireArguments().getString("raw_query"))
        }
        prepareHeaderBackground()
        loadPrimeData(true)
        setupSmartFilters()
        setupSmartFiltersExp()
        setupRestaurants()
        setupRestaurantsExp()
        setupHotelOffers()
        setupFaq()

        // Registered on the activity's fragment manager because every bottom sheet here is shown
        // on that manager; passing this as the lifecycle owner removes the listener once the
        // fragment is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "data",
            this
        ) { requestKey, bundle -> onDetailResult(this, requestKey, bundle) }
    }

    override fun initListeners() {
    }

    /**
     * Wires the back, terms, scroll, savings-toggle and banner listeners, applies the savings
     * title gradient, and prepares the animated loading header. fragment is captured so the
     * handler functions receive an explicit instance.
     */
    override fun initViewModel() {
        val fragment = this

        mBinding.backArrow.setOnClickListener { onBackClicked(fragment, it) }
        mBinding.includedErrorView.headerLayout.setOnClickListener { onTncClicked(fragment, it) }
        // Each scroll position goes to onScrollChanged, which shows or hides extraGroup against
        // the back arrow's y.
        mBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(
                fragment, view, scrollX, scrollY, oldScrollX, oldScrollY
            )
        })

        mBinding.includedSection.cardImage.setOnClickListener { onSavingToggleClicked(fragment, it) }

        // The gradient runs between two fixed colours; the same pair is reused for titleTv in the
        // active branch of onChanged.
        StringUtils.applyGradient(
            mBinding.includedSection.titleText,
            ContextCompat.getColor(
                mBinding.root.context, R.color.color_fa6400
            ),
            ContextCompat.getColor(
                mBinding.root.context, R.color.red_shade29
            )
        )

        mBinding.badgeImage.setOnClickListener { onTopBannerClicked(fragment, it) }
        mBinding.bottomBannerImage.setOnClickListener { onBottomBannerClicked(fragment, it) }

        // clear_top selects the animated header entry; when it is false or missing,
        // prepareLoadingState changes nothing and loadPrimeData shows the plain loading bar
        // instead.
        val setHeightAlways = arguments?.getBoolean("clear_top") == true
        prepareLoadingState(setHeightAlways)
    }

    /**
     * toY is animateView's current translationY, which positionAnimateView set by moving the view
     * to mid-screen. For example, a 2000 px screen and a laid-out top of 300 give y 1000 and toY
     * 700, so the card slides from 700 back to 0 over 1800 ms. Meanwhile childL fades in,
     * headerTitleTv fades out while sliding, headerView fades out in 1700 ms, and titleTv slides
     * while its top margin shrinks. The animators are started one after another without a shared
     * set, so they run side by side.
     */
    private fun animateHeader(
        subtitleText: TypefacedTextView,
        imageView: ConstraintLayout,
        cardLayout: ConstraintLayout,
        footerText: TextView,
        divider: View,
        extraText: TextView,
        loadingBar: ProgressBar
    ) {

        val toY = mBinding.animateView.translationY

        // Both views are made visible first so the alpha ramps below can be seen; the image starts
        // its fade from alpha 0.
        subtitleText.visibility = View.VISIBLE
        imageView.visibility = View.VISIBLE

        // Its end listener makes backArrow and bePrimeBtn visible, so those controls appear only
        // after the header has settled.
        val slideUpAnimator = slideAnimator(cardLayout, loadingBar, toY, 0f, 1800)

        val fadeInAnimator = fadeAnimator(imageView, 0f, 1f, 1800)

        // headerTitleTv fades out in 1400 ms but keeps sliding until 1800 ms, so it is already
        // invisible for the last part of its slide.
        val slideUpFooter = fadeOutSlideAnimator(footerText, toY)

        // slightly faster to finish before content fully fades in
        val fadeOutAnimator = fadeAnimator(divider, 1f, 0f, 1700)

        val slideExtra = slideWithMarginAnimator(extraText, toY, 0f, 50, 1800)

        // --- Animate all together ---
        slideUpAnimator.start()
        fadeInAnimator.start()
        slideUpFooter.start()
        fadeOutAnimator.start()
        slideExtra.start()
    }

    // Animates the top margin of the view from its current value to -20
    private fun marginAnimator(view: View, margin: Int, duration: Long): Animator {
        // The same params object is changed on every frame and requestLayout is called so the new
        // margin takes effect; the cast throws ClassCastException if the view's parent does not
        // use margin layout params.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        return ValueAnimator.ofInt(params.topMargin, -20).apply {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                params.topMargin = it.animatedValue as Int
                view.requestLayout()
            }
        }
    }

    /**
     * Plays the translationY slide and the top-margin change together under one AnimatorSet so
     * they finish at the same moment; no progress bar is passed to the slide.
     */
    private fun slideWithMarginAnimator(
        view: View,
        from: Float,
        to: Float,
        margin: Int,
        duration: Long
    ): AnimatorSet {
        val slide = slideAnimator(view, null, from, to, duration)
        val overlap = marginAnimator(view, margin, duration)
        val set = AnimatorSet()
        set.playTogether(slide, overlap)
        set.start()
        return set
    }

    /**
     * Writes the animated value straight into view.alpha on each frame and uses ValueAnimator's
     * default interpolator; the caller must start the returned animator.
     */
    private fun fadeAnimator(view: View, from: Float, to: Float, duration: Long): ValueAnimator {
        return ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration
            addUpdateListener {
                view.alpha = it.animatedValue as Float
            }
        }
    }

    /**
     * Returns the set unstarted; animateHeader starts it along with the other header animators.
     */
    private fun fadeOutSlideAnimator(view: View, from: Float): AnimatorSet {
        val fade = fadeAnimator(view, 1f, 0f, 1400)
        val slide = slideAnimator(view, null, from, 0f, 1800)
        val set = AnimatorSet()
        set.playTogether(fade, slide)
        return set
    }

    /**
     * Animates the translationY property by name through its setter. Every animator built here
     * carries the same end listener, so each one that ends reveals backArrow and bePrimeBtn again,
     * which only repeats the same visibility.
     */
    private fun slideAnimator(
        view: View,
        progressBar: ProgressBar?,
        from: Float,
        to: Float,
        duration: Long
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "translationY", from, to).apply {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    mBinding.backArrow.visibility = View.VISIBLE
                    mBinding.bePrimeBtn.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    /**
     * divider2 is pushed 600 px above its laid-out place and slides back to 0 after a 1000 ms
     * delay over 1000 ms, so it settles about two seconds after this call; headerDivider is hidden
     * at once.
     */
    private fun animateBannerIn() {
        mBinding.divider2.translationY = -600f // move above screen

        ObjectAnimator.ofFloat(mBinding.divider2, "translationY", 0f).apply {
            duration = 1000 // adjust animation speed
            startDelay = 1000
            start()
        }

        mBinding.headerDivider.visibility = View.GONE
    }

    /**
     * Used by loadPrimeData before fetching and by onChanged when a failure or a restaurant result
     * arrives.
     */
    override fun setLoadingVisible(visible: Boolean) {
        mBinding.loadingBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The single sink for both LiveData results. A PrimeUserResponse lays out the whole page and
     * starts a restaurant fetch; a RestaurantResponse fills both restaurant blocks and, on the
     * clear_top entry, starts the header animation. A user response needs both isSuccess and
     * non-null userData, or it goes to showApiError.
     */
    override fun onChanged(response: Any?) {
        when (response) {
            is PrimeUserResponse -> {
                if (response.isSuccess && response.userData != null) {

                    // Plan and CTA listeners are attached only after a successful load, so those
                    // views do nothing until there is data to act on; each success replaces the
                    // previous listeners.
                    setClickListeners()

                    // Each successful user load starts a fresh unfiltered restaurant fetch, whose
                    // result returns to this method as a RestaurantResponse.
                    loadRestaurants(HashMap())

                    mBinding.parent.visibility = View.VISIBLE

                    // Stored in the ViewModel so the click handlers and onDetailResult read this
                    // same payload later.
                    viewModel.setUserData(response.userData)

                    // Starts at the current moment and is replaced only when the subscription's
                    // "to" text parses, so a missing end date leaves it at the time of this call.
                    val toDate = Calendar.getInstance()

                    primeSubscriptionId = response.userData?.header?.activeSubscription?.id

                    showFlashMedia(
                        response.userData?.flashMessageGif, response.userData?.flashMessageImage
                    )

                    // The top banner uses a custom target so a failed image load hides the badge
                    // instead of leaving an empty slot.
                    response.userData?.let { userData ->

                        val topBanner = userData.topBanner
                        if (topBanner != null) {

                            mBinding.badgeImage.visibility = View.VISIBLE

                            Glide.with(mBinding.root.context).load(topBanner.image)
                                .centerCrop()
                                .into(object : DrawableImageViewTarget(mBinding.badgeImage) {
                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        super.onLoadFailed(errorDrawable)
                                        mBinding.badgeImage.visibility = View.GONE
                                    }
                                })
                        } else {
                            mBinding.badgeImage.visibility = View.GONE
                        }

                        val bottomBanner = userData.bottomBanner
                        // The bottom banner is shown whenever the payload has one; its image is
                        // loaded straight into the view.
                        if (bottomBanner != null) {

                            mBinding.bottomBannerImage.visibility = View.VISIBLE

                            val loaded = Glide.with(mBinding.root.context).load(bottomBanner.image)
                                .centerCrop()
                                .into(mBinding.bottomBannerImage) != null

                            if (!loaded) {
                                mBinding.bottomBannerImage.visibility = View.GONE
                            }
                        } else {
                            mBinding.bottomBannerImage.visibility = View.GONE
                        }
                    }

                    response.userData?.let {
                        val roomNightsData = it.complimentaryRoomNights
                        // Only the title and the adapter items change here; with no room-night
                        // data the section keeps whatever it showed before.
                        if (roomNightsData != null) {

                            mBinding.roomNightsTitle.text = roomNightsData.title

                            val list = roomNightsData.sectionItems

                            if (list != null) {
                                roomNightAdapter?.setItems(list as ArrayList<PrimeUserCompSectionItem>)
                            }
                        }
                    }

                    response.userData?.let {
                        val eliteBenefitsData = it.eliteBenefits
                        if (eliteBenefitsData != null) {

                            mBinding.eliteBenefitsTitle.text = eliteBenefitsData.title

                            val list = eliteBenefitsData.sectionItems

                            if (list != null) {
                                // Rebuilds the elite adapter and its grid layout for this list;
                                // the subscription id goes along so each benefit's detail sheet
                                // can receive it.
                                setupEliteBenefits(
                                    list, response.userData?.header?.activeSubscription?.id
                                )
                            }
                        }
                    }

                    response.userData?.let {
                        val faqData = it.faq
                        if (faqData != null) {

                            // The terms title is placed on the error-view header, whose click
                            // handler onTncClicked shows faq.tnc.
                            mBinding.includedErrorView.titleText.text = faqData.tncTitle

                            mBinding.secondList.text = faqData.title

                            val list = faqData.items

                            if (list != null) {
                                faqAdapter?.updateItems(list as ArrayList<FAQItem>)
                            }
                        }
                    }

                    response.userData?.let {
                        val howItWorksData = it.howItWorks
                        if (howItWorksData != null) {

                            mBinding.howItWorksLayout.titleText.text = howItWorksData.title

                            val list = howItWorksData.steps

                            if (list != null) {
                                // A shorter list leaves the missing steps empty, and extra
                                // steps are ignored.
                                mBinding.howItWorksLayout.stepOneText.text = list.getOrNull(0)
                                mBinding.howItWorksLayout.stepTwoText.text = list.getOrNull(1)
                                mBinding.howItWorksLayout.stepThreeText.text = list.getOrNull(2)
                            }
                        }
                    }

                    response.userData?.header?.let { header ->

                        val date = header.activeSubscription?.to?.let {
                            // Parsed with a fixed US locale; SimpleDateFormat.parse throws
                            // ParseException when the text does not begin with a yyyy-MM-dd date.
                            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it)
                        }

                        if (date != null) {
                            toDate.time = date
                        }

                        // The bold typeface is applied whenever a header exists, whichever branch
                        // later sets the text.
                        mBinding.titleTv.setMyTypeface(
                            FontUtils.getTypeface(
                                FontUtils.Style.BOLD
                            )
                        )
                    }

                    // daysLeft is computed from now and toDate, but it is only read in the
                    // inactive branch to build the expiring-soon text.
                    val daysLeft = DateTextFormatter.dayDifference(
                        Time(),
                        Calendar.getInstance().timeInMillis,
                        toDate.timeInMillis
                    )
                    // The active layout needs toDate to be now or later and the
                    // DateTextFormatter.getDaysBetween value to reach primeRenewalMessageDays. For
                    // example, with a threshold of 7 a value of 30 keeps the active layout, while
                    // 3 drops to the renewal layout; a missing threshold counts as 0, so any end
                    // date that is not past qualifies.
                    if (!Calendar.getInstance().after(toDate) && DateTextFormatter.getDaysBetween(
                            Calendar.getInstance().timeInMillis, toDate.timeInMillis
                        ) >= (response.userData?.primeRenewalMessageDays ?: 0)
                    ) {

                        mBinding.bePrimeBtn.visibility = View.VISIBLE

                        // The same end date is parsed again with the default locale so the day
                        // number and month name follow the user's locale.
                        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val date = response.userData?.header?.activeSubscription?.to?.let {
                            formatter.parse(it)
                        }
                        var toTime: String? = null
                        if (date != null) {
                            // The day of the month picks the ordinal suffix, which is embedded in
                            // the pattern as quoted literal text; ''yy prints an apostrophe
                            // followed by a two-digit year.
                            val day = SimpleDateFormat("d", Locale.getDefault()).format(date)

                            val suffix = DateTextFormatter.getOrdinalSuffix(day.toInt())
                            val validTillFormat = SimpleDateFormat("d'$suffix' MMM ''yy", Locale.getDefault())
                            toTime = validTillFormat.format(date)
                        }
                        mBinding.titleTv.text =
                            getString(R.string.membership_valid_till, toTime)

                        StringUtils.applyGradient(
                            mBinding.titleTv,
                            ContextCompat.getColor(
                                mBinding.root.context, R.color.color_fa6400
                            ),
                            ContextCompat.getColor(
                                mBinding.root.context, R.color.red_shade29
                            )
                        )

                        // Active members see the horizontal benefit row includedRowB; the benefit
                        // grid, the second restaurant block and the money-back card are hidden in
                        // that case.
                        response.userData?.let {
                            val primeBenefitsData = it.primeBenefits
                            if (primeBenefitsData != null) {

                                mBinding.includedRowB.headerText.text = primeBenefitsData.title

                                val list = primeBenefitsData.sectionItems

                                if (list != null) {

                                    setupPrimeBenefits(list)

                                }

                                mBinding.includedRowA.root.visibility = View.GONE
                                mBinding.includedActionB.root.visibility = View.GONE
                                mBinding.moneyBackLayout.root.visibility = View.GONE
                            }
                        }
                    } else {
                        // Inactive user
                        fadeInAfterDelay(mBinding.subParent)
                        fadeInAfterDelay(mBinding.primeBtnGroup)
                        fadeInAfterDelay(mBinding.backArrow)
                        fadeInAfterDelay(mBinding.bePrimeBtn)
                        animateBannerIn()

                        mBinding.titleTv.setTextColor(
                            ContextCompat.getColor(
                                mBinding.root.context, R.color.red_shade_ff0000
                            )
                        )
                        // Only an explicit isPrimeActive of false counts as expired; a null flag
                        // falls through to the daysLeft check. For example, daysLeft 1 gives
                        // "Membership expiring in 1 day" and 5 gives "5 days"; an expired flag or
                        // daysLeft of 0 or less gives "Membership expired".
                        val isExpired =
                            response.userData?.header?.activeSubscription?.isPrimeActive == false
                        mBinding.titleTv.text = if (!isExpired && daysLeft > 0) {
                            if (daysLeft > 0) {
                                // The button label also selects what onBePrimeClicked does later,
                                // which compares the text against these same string resources.
                                mBinding.bePrimeBtn.text = getString(R.string.extend_zenvoVio_prime)
                                "Membership expiring in $daysLeft ${
                                    if (daysLeft == 1) "day"
                                    else "days"
                                }"
                            } else {
                                null
                            }
                        } else {
                            mBinding.bePrimeBtn.text = getString(R.string.be_zenvovio_prime)
                            "Membership expired"
                        }

                        response.userData?.let { data ->
                            data.planDetails?.let { list ->

                                if (data.planDetails?.isNotEmpty() == true) {
                                    // The flagged plan wins, otherwise the first one; it is stored
                                    // in the field so the CTA and the plans sheet start from it.
                                    val selectedPlan =
                                        list.firstOrNull { it.is_selected } ?: list.firstOrNull()
                                    this@PrimeUserFragment.selectedPlan = selectedPlan

                                    // animate is true, so showSelectedPlan leaves visibility alone
                                    // and the delayed fade-in owns primeBtnGroup.
                                    showSelectedPlan(selectedPlan, true)
                                } else {
                                    // An empty plan list hides the price group; a null list leaves
                                    // the group to its fade-in.
                                    mBinding.primeBtnGroup.visibility = View.GONE
                                }
                            }
                        }

                        response.userData?.let {
                            val primeBenefitsData = it.primeBenefits
                            if (primeBenefitsData != null) {

                                // Renewal and non-members get the two-column benefit grid in
                                // includedRowA; the active-member row and the first restaurant
                                // block are hidden.
                                mBinding.includedRowA.headerText.text = primeBenefitsData.title

                                val list = primeBenefitsData.sectionItems

                                if (list != null) {

                                    setupPrimeBenefitsGrid(list)
                                }
                                mBinding.includedRowB.root.visibility = View.GONE
                                mBinding.includedActionA.root.visibility = View.GONE
                                // The money-back card gets its gradient background here; when
                                // context is null the background is cleared.
                                mBinding.moneyBackLayout.layout.background =
                                    context?.let { ctx ->
                                        ContextCompat.getDrawable(ctx, R.drawable.money_back_gradient)
                                    }

                                // Image
                                mBinding.moneyBackLayout.icon.visibility = View.VISIBLE
                                Glide.with(mBinding.root.context)
                                    .load(primeBenefitsData.moneyBackGuarantee?.icon).centerCrop()
                                    .into(mBinding.moneyBackLayout.icon)

                                // Text
                                mBinding.moneyBackLayout.subtitle.setMyTypeface(
                                    FontUtils.getTypeface(
                                        FontUtils.Style.REGULAR
                                    )
                                )

                                mBinding.moneyBackLayout.subtitle.text =
                                    primeBenefitsData.moneyBackGuarantee?.sectionText
                                mBinding.moneyBackLayout.title.text =
                                    primeBenefitsData.moneyBackGuarantee?.title

                                // Only the top margin changes, to 2 dp converted to pixels; the
                                // other margins keep their values.
                                val layoutParams =
                                    mBinding.moneyBackLayout.subtitle.layoutParams as ViewGroup.MarginLayoutParams
                                layoutParams.topMargin =
                                    DimensionUtils.dpToPx(2f, requireContext())
                                mBinding.moneyBackLayout.subtitle.layoutParams = layoutParams
                            }
                        }
                    }

                    // The savings card needs userData and savings; otherwise the whole section is
                    // hidden.
                    val savings = response.userData?.savings
                    if (response.userData != null && savings != null) {
                        mBinding.includedSection.root.visibility = View.VISIBLE

                        mBinding.includedSection.actionText.text =
                            savings.title?.let {
                                HtmlCompat.fromHtml(
                                    it, HtmlCompat.FROM_HTML_MODE_LEGACY
                                )
                            }

                        // A saving factor replaces the icon with a text badge; for example, a
                        // factor of 3 shows "3x" with the gradient applied in initViewModel. The
                        // icon goes INVISIBLE so it keeps its space.
                        if (savings.savingFactor != null) {
                            mBinding.includedSection.titleText.visibility = View.VISIBLE
                            mBinding.includedSection.dividerView.visibility = View.VISIBLE
                            mBinding.includedSection.customBorder.visibility = View.VISIBLE
                            mBinding.includedSection.iconImage.visibility = View.INVISIBLE
                            mBinding.includedSection.titleText.text = "${savings.savingFactor}x"

                        } else {
                            mBinding.includedSection.titleText.visibility = View.GONE
                            mBinding.includedSection.dividerView.visibility = View.GONE
                            mBinding.includedSection.customBorder.visibility = View.GONE
                            mBinding.includedSection.iconImage.visibility = View.VISIBLE
                            Glide.with(mBinding.root.context).load(savings.icon).centerCrop()
                                .into(mBinding.includedSection.iconImage)
                        }

                        mBinding.includedSection.subText.text = savings.text

                        // Without a restaurant list the expand arrow is hidden, since there is
                        // nothing for onSavingToggleClicked to reveal.
                        val restaurants = savings.restaurants
                        if (restaurants != null) {
                            setupSavingsRestaurants(restaurants)
                        } else {
                            mBinding.includedSection.cardImage.visibility = View.GONE
                        }
                    } else {
                        mBinding.includedSection.root.visibility = View.GONE
                    }

                    // A visit event is sent for every successful user response, including ones
                    // that follow a retry.
                    trackSubscriptionVisit(response.userData?.header?.activeSubscription)

                } else {
                    setLoadingVisible(false)
                    showApiError(response.errorType, response.errorResponse)
                }
            }

            is RestaurantResponse -> {
                // The loading bar is hidden on both success and failure of the restaurant fetch.
                setLoadingVisible(false)

                if (response.isSuccess && response.restaurantData != null) {

                    // Both restaurant blocks receive the same title, filters and list, because the
                    // user branch decides which of the two is visible.
                    if (response.restaurantData?.restaurantListingTitle != null) {
                        mBinding.includedActionB.actionText.text =
                            response.restaurantData?.restaurantListingTitle
                        mBinding.includedActionA.actionText.text =
                            response.restaurantData?.restaurantListingTitle
                    } else {
                        mBinding.includedActionB.actionText.visibility = View.GONE
                        mBinding.includedActionB.bottomDivider.visibility = View.GONE
                        mBinding.includedActionB.topDivider.visibility = View.GONE

                        mBinding.includedActionA.actionText.visibility = View.GONE
                        mBinding.includedActionA.bottomDivider.visibility = View.GONE
                        mBinding.includedActionA.topDivider.visibility = View.GONE
                    }

                    response.restaurantData?.let {
                        val filtersData = it.quickFilters
                        if (filtersData != null) {
                            // The same filter list object is handed to both chip adapters.
                            smartFilterAdapter?.setFilters(filtersData as ArrayList<QuickFilter>)
                            smartFilterExpAdapter?.setFilters(filtersData as ArrayList<QuickFilter>)
                        }
                    }

                    // An empty or missing list swaps both carousels for the server's no-results
                    // message.
                    if (response.restaurantData?.restaurants.isNullOrEmpty()) {
                        mBinding.includedActionA.topRecyclerView.visibility = View.GONE
                        mBinding.includedActionB.topRecyclerView.visibility = View.GONE

                        mBinding.includedActionA.titleText.visibility = View.VISIBLE
                        mBinding.includedActionB.titleText.visibility = View.VISIBLE

                        mBinding.includedActionA.titleText.text =
                            response.restaurantData?.noResultsText?.message
                        mBinding.includedActionB.titleText.text =
                            response.restaurantData?.noResultsText?.message
                    } else {
                        mBinding.includedActionA.topRecyclerView.visibility = View.VISIBLE
                        mBinding.includedActionB.topRecyclerView.visibility = View.VISIBLE

                        mBinding.includedActionA.titleText.visibility = View.GONE
                        mBinding.includedActionB.titleText.visibility = View.GONE

                        response.restaurantData?.let {
                            val restaurants = it.restaurants
                            if (restaurants != null) {
                                restaurantsAdapter?.updateItems(restaurants as ArrayList<Restaurant>)
                                restaurantsExpAdapter?.setRestaurants(restaurants as ArrayList<Restaurant>)
                            }
                        }
                    }
                } else {
                    // A failed restaurant fetch hides both restaurant containers.
                    mBinding.includedActionA.layoutContainer.visibility = View.GONE
                    mBinding.includedActionB.layoutContainer.visibility = View.GONE
                }

                // On the clear_top entry, the first restaurant result ends the header loading
                // state. The progress bar is set to GONE here, so this block runs only once; the
                // animation starts 1000 ms later on the main thread.
                if (arguments?.getBoolean("clear_top") == true &&
                    mBinding.headerProgressBar.visibility != View.GONE
                ) {
                    mBinding.titleTv.visibility = View.VISIBLE
                    mBinding.headerProgressBar.visibility = View.GONE
                    Handler(Looper.getMainLooper()).postDelayed({
                        startHeaderAnimation(this)
                    }, 1000)
                }
            }
        }
    }

    /**
     * Hides the action bar, inflates the binding and passes the application's last location to the
     * ViewModel before any fetch starts.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        actionBar?.hide()
        mBinding = PrimeUserFragmentBinding.inflate(inflater)

        // A null activity or a non-matching application cast yields a null location.
        viewModel.setLocation((activity?.application as ZenvoVio?)?.getLocation())

        return mBinding.root
    }

    /**
     * Lays the content out edge to edge, then pushes the back arrow and the two extra header views
     * below the status bar by setting their top margin to its height.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val window = requireActivity().window
        if (window != null) {
            AppUtility.setupEdgeToEdge(window, view, false)

            (activity as GenericActivity?)?.mainBinding?.root?.let {
                AppUtility.applyInsets(it, withSearchAnim = false, withMargin = false)
            }

            // On VANILLA_ICE_CREAM and later the bar colour goes through AppUtility with black;
            // older versions use the transparent status bar and layout flags below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                view.context?.let {
                    AppUtility.setSystemBarsColor(window, ContextCompat.getColor(it, R.color.black), true)
                }
            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val activityWindow = requireActivity().window
            activityWindow.statusBarColor = Color.TRANSPARENT
            activityWindow.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        val backArrow = mBinding.backArrow
        val backArrowParams = backArrow.layoutParams as ViewGroup.MarginLayoutParams
        // setMargins also sets the start and bottom margins to 0 and keeps the existing end
        // margin; the same pattern repeats for the two views below.
        backArrowParams.setMargins(0, AppUtils.getStatusBarHeight(backArrow.context), backArrow.marginEnd, 0)

        val extraImage = mBinding.extraImage
        val layoutParams = extraImage.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, AppUtils.getStatusBarHeight(extraImage.context), extraImage.marginEnd, 0)

        val extraIcon = mBinding.extraIcon
        val extraIconParams = extraIcon.layoutParams as ViewGroup.MarginLayoutParams
        extraIconParams.setMargins(0, AppUtils.getStatusBarHeight(extraIcon.context), extraIcon.marginEnd, 0)
    }

    override fun initToolbar() {
    }

    /**
     * parent is the container that onChanged reveals after a successful load.
     */
    override fun getContentView(): View {
        return mBinding.parent
    }

    /**
     * Reuses the first-load path, so a retry observes a fresh LiveData from fetchUser with the
     * same observer.
     */
    override fun retry() {
        loadPrimeData(true)
    }

    /**
     * Setting y moves the view by changing its translationY, so translationY ends up as the screen
     * middle minus the view's laid-out top. The three header views copy that offset so they start
     * at the same height as the card. For example, a 2400 px screen gives y 1200.
     */
    private fun positionAnimateView(binding: PrimeUserFragmentBinding) {

        // Place the animated view at the vertical middle of the screen
        val screenHeight = AppUtils.getDisplayMetrics().heightPixels
        val midY = screenHeight / 2

        binding.animateView.y = midY.toFloat()

        binding.headerTitleTv.translationY = binding.animateView.translationY
        binding.headerProgressBar.translationY = binding.animateView.translationY
        binding.titleTv.translationY = binding.animateView.translationY
    }

    /**
     * For the clear_top entry, the header title, view, progress bar and card are shown, while the
     * CTA, back arrow, content, title and divider stay hidden until the animation reveals them.
     */
    private fun prepareLoadingState(setHeightAlways: Boolean) {
        if (setHeightAlways) {
            mBinding.headerTitleTv.visibility = View.VISIBLE
            mBinding.headerView.visibility = View.VISIBLE
            mBinding.headerProgressBar.visibility = View.VISIBLE
            mBinding.animateView.visibility = View.VISIBLE
            mBinding.bePrimeBtn.visibility = View.GONE
            mBinding.backArrow.visibility = View.GONE
            mBinding.childL.visibility = View.GONE

            mBinding.titleTv.visibility = View.GONE
            mBinding.divider2.visibility = View.GONE
            mBinding.parent.visibility = View.VISIBLE

            // Posted so it runs after layout, when the card's top is known and the y position can
            // be turned into a translation.
            mBinding.animateView.post {
                positionAnimateView(mBinding)
            }
        }
    }

    override fun onViewRefresh() {
        if (activity != null) {
            (activity as AppCompatActivity).supportActionBar?.hide()
        }
    }

    /**
     * The plain loading bar is skipped on the clear_top entry because the header progress bar
     * already shows progress there. Every call registers the observer on a new LiveData tied to
     * the view lifecycle.
     */
    private fun loadPrimeData(showProgress: Boolean) {
        val showBar =
            showProgress && (arguments?.getBoolean("clear_top") != true) // Only animate initial load

        setLoadingVisible(showBar)
        viewModel.fetchUser().observe(viewLifecycleOwner, this)
    }

    /**
     * Maps the bound views onto the roles animateHeader expects: the card slides, childL fades in,
     * headerTitleTv and headerView fade out, and titleTv slides with its margin.
     */
    private fun startHeaderAnimation(fragment: PrimeUserFragment) {
        val subtitleText = fragment.mBinding.bePrimeBtn
        val imageView = fragment.mBinding.childL
        val cardLayout = fragment.mBinding.animateView
        val footerText = fragment.mBinding.headerTitleTv
        val divider = fragment.mBinding.headerView
        val extraText = fragment.mBinding.titleTv
        val loadingBar = fragment.mBinding.headerProgressBar

        fragment.animateHeader(
            subtitleText, imageView, cardLayout, footerText, divider, extraText, loadingBar
        )
    }

    /**
     * Both chip strips are built the same way; spacing is added only when the list has no
     * decoration yet, so running setup again does not stack gaps.
     */
    private fun setupSmartFilters() {
        val horizontalSpace = DimensionUtils.dpToPx(14f, context)

        smartFilterAdapter = QuickFilterAdapter(null)
        mBinding.includedActionA.bottomRecyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mBinding.includedActionA.bottomRecyclerView.adapter = smartFilterAdapter

        if (mBinding.includedActionA.bottomRecyclerView.itemDecorationCount == 0) {
            mBinding.includedActionA.bottomRecyclerView.addItemDecoration(
                SpacingItemDecoration(horizontalSpace, 0, true, true)
            )
        }

        val listener = object : QuickFilterAdapter.FilterChangeListener {
            override fun onFiltersChanged(changed: HashMap<String?, ArrayList<String?>>?) {
                // Generic types are erased, so this cast does not check keys or values; a null map
                // becomes an empty one, which fetches unfiltered results.
                val filters = (changed ?: HashMap()) as HashMap<String, ArrayList<String>>
                // The fetch starts before filterParams is updated, but both steps finish inside
                // this call, so links built later see the new selection.
                loadRestaurants(filters)
                // Clearing before putAll replaces the previous selection instead of merging into
                // it.
                filterParams.clear()
                filterParams.putAll(filters)
            }
        }
        (mBinding.includedActionA.bottomRecyclerView.adapter as QuickFilterAdapter)
            .setOnFilterChangeListener(listener)
    }

    /**
     * Mirrors setupSmartFilters for the includedActionB strip and writes to the same filterParams
     * and restaurant fetch.
     */
    private fun setupSmartFiltersExp() {
        val horizontalSpace = DimensionUtils.dpToPx(14f, context)

        smartFilterExpAdapter = StyledQuickFilterAdapter(null)
        mBinding.includedActionB.bottomRecyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mBinding.includedActionB.bottomRecyclerView.adapter = smartFilterExpAdapter

        if (mBinding.includedActionB.bottomRecyclerView.itemDecorationCount == 0) {
            mBinding.includedActionB.bottomRecyclerView.addItemDecoration(
                SpacingItemDecoration(horizontalSpace, 0, true, true)
            )
        }

        val listener = object : StyledQuickFilterAdapter.StyledFilterChangeListener {
            override fun onFiltersChanged(changed: HashMap<String?, ArrayList<String?>>?) {
                val filters = (changed ?: HashMap()) as HashMap<String, ArrayList<String>>
                loadRestaurants(filters)
                filterParams.clear()
                filterParams.putAll(filters)
            }
        }
        (mBinding.includedActionB.bottomRecyclerView.adapter as StyledQuickFilterAdapter)
            .setOnFilterChangeListener(listener)
    }

    /**
     * The observer is tied to the view lifecycle, so pending results stop once the view is
     * destroyed; every result arrives in onChanged as a RestaurantResponse.
     */
    private fun loadRestaurants(filters: HashMap<String, ArrayList<String>>) {
        viewModel.fetchRestaurants(filters).observe(this.viewLifecycleOwner, this)
    }

    /**
     * Sets up the includedActionA carousel: the coupon tap opens the filtered listing and tracks a
     * view-all click, and a restaurant tap opens that restaurant and tracks its position.
     */
    private fun setupRestaurants() {
        val horizontalSpace = DimensionUtils.dpToPx(14f, context)

        restaurantsAdapter = RestaurantAdapter(null)
        mBinding.includedActionA.topRecyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mBinding.includedActionA.topRecyclerView.adapter = restaurantsAdapter

        if (mBinding.includedActionA.topRecyclerView.itemDecorationCount == 0) {
            mBinding.includedActionA.topRecyclerView.addItemDecoration(
                SpacingItemDecoration(horizontalSpace, 0, true, true)
            )
        }

        val listener = object : RestaurantAdapter.OnRestaurantClickListener {

            override fun onCouponTapped(url: String) {

                // Skipped while the activity is missing or finishing, since the deeplink handler
                // needs a live activity.
                if (activity != null && !requireActivity().isFinishing) {
                    // For example, {"cuisine": ["a", "b"]} gives "cuisine[]=a&cuisine[]=b" and a
                    // joined string of "prime=prime&cuisine[]=a&cuisine[]=b". Keys follow HashMap
                    // iteration order, not the order in which they were picked.
                    val queryString = buildQueryString(filterParams)

                    var joinedString = "prime=prime" // Always start with this

                    // Append additional filters only if they exist
                    if (queryString.isNotEmpty()) {
                        joinedString += "&$queryString"
                    }

                    val args = Bundle().apply {
                        putString("source", getString(R.string.source_prime_landing))
                    }

                    val actionUrl = "https://www.dineapp.example/restaurants?$joinedString"

                    DeeplinkHandler(requireActivity()).handleDeeplink(
                        Uri.parse(actionUrl),
                        args
                    )
                    trackViewAllClick(actionUrl)
                }

            }

            override fun onRestaurantClick(restaurant: Restaurant?, position: Int) {

                // The restaurant page is addressed by the restaurant's code, and the click is
                // tracked with its position in the list.
                val url = "https://www.dineapp.example/${restaurant?.code}"

                DeeplinkHandler(requireActivity()).handleDeeplink(
                    Uri.parse(url), Bundle()
                )

                trackRestaurantClick(restaurant, position)
            }
        }
        (mBinding.includedActionA.topRecyclerView.adapter as RestaurantAdapter)
            .setOnItemClickListener(listener)
    }

    /**
     * Clicking a room-night card opens HotelOfferBottomSheet with the card's position, membership
     * flag, item and subscription id; the sheet returns the position so onDetailResult can patch
     * that item.
     */
    private fun setupHotelOffers() {
        val space = DimensionUtils.dpToPx(14f, context)

        roomNightAdapter = PrimeUserCompSectionAdapter(null)
        mBinding.roomNightsRecycler.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mBinding.roomNightsRecycler.adapter = roomNightAdapter

        val listener = object : PrimeUserCompSectionAdapter.PrimeUserCompSectionClickListener {

            override fun onItemClick(item: PrimeUserCompSectionItem?, position: Int) {
                if (item == null) return
                val args = Bundle()

                args.putInt("position", position)

                // The membership flag counts only when isPrimeActive is exactly true; null counts
                // as not a member.
                val hasUserSubscription =
                    viewModel.getUserData()?.header?.activeSubscription?.isPrimeActive == true

                if (hasUserSubscription) {
                    args.putBoolean("is_prime_user", true)
                } else {
                    args.putBoolean("is_prime_user", false)
                }

                // Set the instance of the offer
                args.putSerializable("selected_data", item)

                // Check if the user is subscriber
                if (primeSubscriptionId != null) {
                    // The id is added only when known, so the sheet must cope with the key being
                    // absent.
                    args.putInt("prime_subscription_id", primeSubscriptionId!!)
                }

                val fragment = HotelOfferBottomSheet.newInstance(args)

                activity?.supportFragmentManager?.let {
                    fragment.show(it, null)
                }
            }

        }
        (mBinding.roomNightsRecycler.adapter as PrimeUserCompSectionAdapter)
            .setOnItemClickListener(listener)

        if (mBinding.roomNightsRecycler.itemDecorationCount == 0) {
            mBinding.roomNightsRecycler.addItemDecoration(
                SpacingItemDecoration(space, 0, true, true)
            )
        }
    }

    /**
     * Each call builds a new adapter and grid for the given list, which is why onDetailResult can
     * rebuild after patching an item. For 1 to 5 items there is one horizontal row; 6 or more use
     * two rows, so 8 items form two rows of four scrolling sideways.
     */
    private fun setupEliteBenefits(list: List<EliteSectionItem>, subscriptionId: Int?) {
        val spaceInPx = DimensionUtils.dpToPx(14f, context)

        eliteBenefitsAdapter = EliteSectionAdapter(list)

        val itemCount = list.size

        val spanCount = when (itemCount) {
            1 -> 1
            in 2..5 -> 1
            else -> 2
        }

        val layoutManager =
            GridLayoutManager(activity, spanCount, GridLayoutManager.HORIZONTAL, false)

        // The lookup makes each item take all spans for lists of 1 to 5 and one span for longer
        // lists.
        layoutManager.spanSizeLookup = UserFullSpanWhenSingleLookup(list, spanCount)

        mBinding.eliteBenefitsRecycler.layoutManager = layoutManager
        mBinding.eliteBenefitsRecycler.adapter = eliteBenefitsAdapter

        val recycler = mBinding.eliteBenefitsRecycler
        // For up to 5 items the top padding is three times the recycler's top margin; for example,
        // a 10 px margin gives 30 px. The margin is the source, not the current padding, so
        // repeated rebuilds do not grow it.
        val itemDecoration = when (itemCount) {
            1 -> {
                recycler.setPadding(
                    recycler.paddingLeft,
                    recycler.marginTop * 3,
                    recycler.paddingRight,
                    recycler.paddingBottom
                )

                SpacingItemDecoration(
                    spaceInPx, 0, true, true
                )
            }

            in 2..5 -> {
                recycler.setPadding(
                    recycler.paddingLeft,
                    recycler.marginTop * 3,
                    recycler.paddingRight,
                    recycler.paddingBottom
                )

                SpacingItemDecoration(
                    spaceInPx, 0, true, true
                )
            }

            else -> {
                SpacingItemDecoration(
                    spaceInPx, 13, true, true
                )
            }
        }
        // Only the first decoration is ever added, so a later rebuild with a different item count
        // keeps the spacing chosen first.
        if (mBinding.eliteBenefitsRecycler.itemDecorationCount == 0) {
            mBinding.eliteBenefitsRecycler.addItemDecoration(itemDecoration)
        }

        // A benefit tap opens its detail sheet with the section, its position, the membership flag
        // and the subscription id; the sheet may send back "elite_benefit_item" with that
        // position.
        val listener = object : EliteSectionAdapter.OnSectionClickListener {
            override fun onSectionClick(section: EliteSectionItem, position: Int) {

                val args = Bundle()

                args.putSerializable("bottom_sheet_data", section)

                val hasUserSubscription =
                    viewModel.getUserData()?.header?.activeSubscription?.isPrimeActive == true

                if (hasUserSubscription) {
                    args.putBoolean("is_prime_user", true)
                } else {
                    args.putBoolean("is_prime_user", false)
                }

                args.putInt("position", position)

                subscriptionId?.let {
                    args.putInt("prime_subscription_id", it)
                }

                val fragment = EliteBenefitDetailsBottomSheet.newInstance(args)

                activity?.supportFragmentManager?.let {
                    fragment.show(it, null)
                }

            }

        }
        (mBinding.eliteBenefitsRecycler.adapter as EliteSectionAdapter)
            .setOnItemClickListener(listener)
    }

    /**
     * Mirrors setupRestaurants for includedActionB: the listing link carries the same prime flag
     * and filters, and the book tap opens the restaurant page. No tracking is sent from this
     * carousel.
     */
    private fun setupRestaurantsExp() {
        val horizontalSpace = DimensionUtils.dpToPx(14f, context)

        restaurantsExpAdapter = RestaurantAdapter2(null)
        mBinding.includedActionB.topRecyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mBinding.includedActionB.topRecyclerView.adapter = restaurantsExpAdapter

        if (mBinding.includedActionB.topRecyclerView.itemDecorationCount == 0) {
            mBinding.includedActionB.topRecyclerView.addItemDecoration(
                SpacingItemDecoration(horizontalSpace, 0, true, true)
            )
        }

        val listener = object : RestaurantAdapter2.OnItemClickListener {

            override fun onItemClicked(text: String) {

                if (activity != null && !requireActivity().isFinishing) {
                    val queryString = buildQueryString(filterParams)

                    var joinedString = "prime=prime" // Always start with this

                    // Append additional filters only if they exist
                    if (queryString.isNotEmpty()) {
                        joinedString += "&$queryString"
                    }

                    val args = Bundle().apply {
                        putString("source", getString(R.string.source_prime_landing))
                    }

                    val actionUrl = "https://www.dineapp.example/restaurants?$joinedString"

                    DeeplinkHandler(requireActivity()).handleDeeplink(
                        Uri.parse(actionUrl),
                        args
                    )
                }

            }

            override fun onBookClicked(restaurant: Restaurant?) {

                val url = "https://www.dineapp.example/${restaurant?.code}"
                DeeplinkHandler(requireActivity()).handleDeeplink(
                    Uri.parse(url),
                    Bundle()
                )

            }
        }
        (mBinding.includedActionB.topRecyclerView.adapter as RestaurantAdapter2)
            .setOnItemClickListener(listener)
    }

    /**
     * Nulls are removed before the adapter gets the list, and a new adapter replaces the old one
     * on each response.
     */
    private fun setupPrimeBenefits(list: List<PrimeUserSectionItem?>) {

        primeBenefitsAdapter = PrimeUserSectionAdapter(list.filterNotNull())
        val layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mBinding.includedRowB.listRecyclerView.layoutManager = layoutManager
        mBinding.includedRowB.listRecyclerView.adapter = primeBenefitsAdapter

        val spaceInPx = DimensionUtils.dpToPx(16f, context)

        if (mBinding.includedRowB.listRecyclerView.itemDecorationCount == 0) {
            mBinding.includedRowB.listRecyclerView.addItemDecoration(
                SpacingItemDecoration(spaceInPx, 0, true, true)
            )
        }

    }

    /**
     * Fills the savings card's restaurant strip; the strip sits inside cardPointsGroup, which the
     * arrow toggles.
     */
    private fun setupSavingsRestaurants(list: List<PrimeUserSavingRestaurant>) {
        val spaceInPx = DimensionUtils.dpToPx(14f, context)

        savingsAdapter = SavingRestaurantAdapter(list)
        mBinding.includedSection.listView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mBinding.includedSection.listView.adapter = savingsAdapter

        if (mBinding.includedSection.listView.itemDecorationCount == 0) {
            mBinding.includedSection.listView.addItemDecoration(
                SpacingItemDecoration(spaceInPx, 0, true, true)
            )
        }

    }

    /**
     * Two-column grid of benefits with 18 dp spacing, used for renewal and non-members.
     */
    private fun setupPrimeBenefitsGrid(list: List<PrimeUserSectionItem?>) {

        primeBenefitsGridAdapter = PrimeSectionAdapter(list.filterNotNull())
        val layoutManager =
            GridLayoutManager(activity, 2)
        // The lookup is given the list before nulls are removed, so its size check counts null
        // entries as well.
        layoutManager.spanSizeLookup = UserOddFirstSpanLookup(list)
        val spaceInPx = DimensionUtils.dpToPx(18f, context)

        if (mBinding.includedRowA.listRecyclerView.itemDecorationCount == 0) {
            mBinding.includedRowA.listRecyclerView.addItemDecoration(
                SpacingItemDecoration(
                    spaceInPx, 4, true, true
                )
            )
        }

        mBinding.includedRowA.listRecyclerView.layoutManager = layoutManager
        mBinding.includedRowA.listRecyclerView.adapter = primeBenefitsGridAdapter

    }

    /**
     * Each FAQ tap opens the item in TncBottomSheetBlack and logs both a click event and an
     * "Expand" toggle event.
     */
    private fun setupFaq() {
        val spaceInPx = DimensionUtils.dpToPx(20f, context)

        faqAdapter = FaqAdapter(null)
        mBinding.faqRecycler.layoutManager = LinearLayoutManager(activity)
        mBinding.faqRecycler.adapter = faqAdapter

        if (mBinding.faqRecycler.itemDecorationCount == 0) {
            mBinding.faqRecycler.addItemDecoration(
                SpacingItemDecoration(spaceInPx, 4, true, true)
            )
        }

        val listener = object : FaqAdapter.OnFaqClickListener {
            override fun onItemClick(item: FAQItem?, position: Int) {
                if (item == null) return
                val args = Bundle()
                args.putSerializable("tnc", item)
                val fragment = TncBottomSheetBlack.newInstance(args)

                activity?.supportFragmentManager?.let {
                    fragment.show(it, null)
                }
                trackFaqItemClick(item, position)
                trackFaqToggle(item.title, true)
            }
        }
        (mBinding.faqRecycler.adapter as FaqAdapter).setOnItemClickListener(listener)

    }

    /**
     * A non-empty GIF URL wins over the still image; with neither, the flash view is hidden.
     */
    private fun showFlashMedia(gifUrl: String?, imageUrl: String?) {
        if (StringUtils.isNotEmpty(gifUrl)) {
            mBinding.flashImage.visibility = View.VISIBLE
            Glide.with(mBinding.root.context).asGif().load(gifUrl)
                .into(mBinding.flashImage)
        } else if (StringUtils.isNotEmpty(imageUrl)) {
            mBinding.flashImage.visibility = View.VISIBLE
            Glide.with(mBinding.root.context).load(imageUrl)
                .into(mBinding.flashImage)
        } else {
            mBinding.flashImage.visibility = View.GONE
        }
    }

    /**
     * A null plan changes nothing. animate false shows the price group at once, which is the path
     * used when the plans sheet returns a choice. Prices go through StringUtils.formatPrice with
     * the plan's currency; the old price is struck through, and OR-ing the flag again leaves it as
     * it is.
     */
    private fun showSelectedPlan(plan: PrimePlanModel?, animate: Boolean) {
        plan?.let { it ->

            if (!animate) {
                mBinding.primeBtnGroup.visibility = View.VISIBLE
            }

            mBinding.bottomText.text = getString(R.string.for_selected_plan, it.title)

            val currentPrice = StringUtils.formatPrice(it.new_price.toString(), it.currency)

            mBinding.valueText.text = getString(
                R.string.currency_amount, it.currency, currentPrice
            )

            if (StringUtils.isNotEmpty(it.old_price)) {
                val oldPrice = StringUtils.formatPrice(it.old_price.toString(), it.currency)

                val oldPriceText = mBinding.oldPriceText
                oldPriceText.text = mBinding.root.context.getString(
                    R.string.currency_amount, it.currency, oldPrice
                )

                oldPriceText.paintFlags =
                    oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }

    /**
     * The three price views share one listener that opens the plans sheet; the CTA dispatches on
     * its current label.
     */
    private fun setClickListeners() {
        val plansListener = View.OnClickListener { onPlansClicked(this, it) }
        mBinding.bottomText.setOnClickListener(plansListener)
        mBinding.valueText.setOnClickListener(plansListener)
        mBinding.oldPriceText.setOnClickListener(plansListener)
        mBinding.bePrimeBtn.setOnClickListener { onBePrimeClicked(this, it) }
    }

    /**
     * Shrinks the tile drawable to a twelfth of its intrinsic size and repeats it in both
     * directions as the header background; for example, a 1200x600 drawable gives a 100x50 tile.
     * The context must be present, or the !! throws, and both intrinsic sizes must be at least 12
     * px, since createBitmap rejects a zero size.
     */
    private fun prepareHeaderBackground() {

        val pattern = context?.let {
            AppCompatResources.getDrawable(it, R.drawable.tile_png_large)
        }!!

        val bitmap = Bitmap.createBitmap(
            pattern.intrinsicWidth / 12,
            pattern.intrinsicHeight / 12,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)

        pattern.setBounds(0, 0, canvas.width, canvas.height)
        pattern.draw(canvas)

        val drawable = BitmapDrawable(resources, bitmap).apply {
            setTileModeXY(
                Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT
            )
        }

        mBinding.includedItem.root.background = drawable
        // Drawable alpha runs from 0 to 255, so 70 draws the pattern faint.
        drawable.alpha = 70
    }

    /**
     * The ViewPropertyAnimator starts on its own on the next frame; no start call is needed.
     */
    private fun fadeIn(view: View, duration: Long) {
        view.visibility = View.VISIBLE
        view.alpha = 0f
        view.animate()
            .alpha(1f)
            .setDuration(duration)
            .setInterpolator(DecelerateInterpolator())
    }

    /**
     * INVISIBLE keeps the view's space, so nothing shifts when it fades in. By default it waits
     * 1000 ms, then fades over 3000 ms.
     */
    fun fadeInAfterDelay(view: View, delay: Long = 1000, duration: Long = 3000) {
        view.visibility = View.INVISIBLE // Initially hidden
        Handler(Looper.getMainLooper()).postDelayed({
            fadeIn(view, duration)
        }, delay)
    }

    /**
     * Image and action URLs are added only when non-empty, so the event may carry no properties at
     * all.
     */
    private fun trackBannerClick(banner: Banner?) {
        val properties = mutableMapOf<String, String>()

        // Add image_url if the image exists
        if (StringUtils.isNotEmpty(banner?.image)) {
            properties["image_url"] = banner?.image ?: ""
        }

        // Add action_url if the action is not empty
        val actionUrl = banner?.action?.action_url
        if (StringUtils.isNotEmpty(actionUrl)) {
            properties["action_url"] = actionUrl ?: ""
        }

        TrackingUtils.Builder().setContext(context).trackEvent(
            properties, getString(R.string.event_prime_landing_banner_clicked), true
        )
    }

    /**
     * Builds the visit event from the active subscription: plan id, name, duration from its start
     * and end dates, both dates, and days left. The source comes first from the activity intent
     * and is then removed from it, so later visits from the same activity fall back to the
     * fragment argument.
     */
    private fun trackSubscriptionVisit(activeSubscriptionDetails: PrimeUserActiveSubscription?) {
        val customProperties = mutableMapOf<String, Any>()

        // Parse dates
        val fromDate = activeSubscriptionDetails?.from?.let { fromStr ->
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(fromStr)
        }
        val toDate = activeSubscriptionDetails?.to?.let { toStr ->
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(toStr)
        }

        // The duration comes from AppUtils.daysBetween on the parsed dates and is added only when
        // non-null.
        val activeDays = AppUtils.daysBetween(fromDate, toDate)

        if (customProperties.size == 0) {
            if (activity?.intent?.extras?.containsKey("source") == true) {

                val source = requireActivity().intent.extras!!.getString("source")
                customProperties["source"] = source ?: ""

                requireActivity().intent.removeExtra("source")
            } else {
                if (arguments?.containsKey("source") == true) {
                    val source = requireArguments().getString("source")
                    customProperties["source"] = source ?: ""
                }
            }

            if (arguments?.containsKey("utm") == true) {
                val values = requireArguments().getStringArray("utm")
                if (values != null && values.isNotEmpty()) {
                    customProperties["utm"] = values.asList()
                }
            }
            // Add subscription-related properties only if available
            activeSubscriptionDetails?.id?.let {
                customProperties["current_plan_id"] = it
            }

            if (StringUtils.isNotEmpty(activeSubscriptionDetails?.planTitle)) {
                customProperties["current_plan_name"] = activeSubscriptionDetails?.planTitle ?: ""
            }

            activeDays?.let {
                customProperties["current_plan_duration"] = it
            }

            fromDate?.let {
                customProperties["current_plan_start_date"] = it
            }

            toDate?.let {
                customProperties["current_plan_expiry_date"] = it
            }

            val daysLeft = AppUtils.daysUntil(activeSubscriptionDetails?.to)
            // Negative values are clamped; for example, -4 days left is recorded as 0.
            customProperties["current_plan_days_left"] = maxOf(0, daysLeft.toInt())
            TrackingUtils.Builder().setContext(context).trackEvent(
                customProperties, requireContext().getString(
                    R.string.event_prime_landing_visited
                ), true
            )
        }
    }

    /**
     * plan_id and old_price must hold numeric text when present, because toInt and toFloat throw
     * NumberFormatException otherwise; the duration and price default to 0.
     */
    private fun trackPrimeCtaClick(selectedPlan: PrimePlanModel?) {
        val customProperties = mutableMapOf<String, Any>()

        // Add only if available
        if (StringUtils.isNotEmpty(selectedPlan?.button_text)) {
            customProperties["CTA_title"] = selectedPlan?.button_text ?: ""
        }

        if (StringUtils.isNotEmpty(selectedPlan?.plan_id)) {
            customProperties["selected_plan_id"] = selectedPlan?.plan_id!!.toInt()
        }

        if (StringUtils.isNotEmpty(selectedPlan?.title)) {
            customProperties["selected_plan_name"] = selectedPlan?.title.toString()
        }

        customProperties["selected_plan_duration"] = selectedPlan?.plan_days ?: 0

        if (StringUtils.isNotEmpty(selectedPlan?.old_price)) {
            customProperties["strikethrough_price"] = selectedPlan?.old_price!!.toFloat()
        }

        customProperties["actual_price"] = selectedPlan?.new_price?.toFloat() ?: 0f

        TrackingUtils.Builder().setContext(context).trackEvent(
            customProperties, getString(
                R.string.event_prime_landing_cta_clicked
            ), true
        )
    }

    /**
     * Sends a rich restaurant-click event; nothing is sent when the restaurant is null.
     */
    private fun trackRestaurantClick(restaurant: Restaurant?, position: Int) {
        val props = mutableMapOf<String, Any>()

        if (restaurant != null) {
            props["screen_name"] = getString(R.string.source_prime_landing)
            // transactionTime is not declared in this class; it is added as the listing heading
            // only when non-empty.
            if (StringUtils.isNotEmpty(transactionTime)) {
                props["listing_heading"] =
                    transactionTime.toString()
            }

            props["position_of_restaurant"] = position
            props["bookable"] = restaurant.bookable
            props["restaurant_prime"] = true

            if (restaurant.deal != null) {
                props["offer_title"] = restaurant.deal?.title ?: ""
            }

            val cost = restaurant.costForTwo
            if (cost != null) {

                // Split on spaces and trim trailing blanks
                val parts = cost.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()

                if (parts.size > 1) {
                    // Check the second item in the split array
                    if (parts[1].matches("[0-9]+".toRegex())) {
                        props["cost_for_two"] = parts[1].toDouble()
                    }
                }
            }

            // Splits on a comma followed by one space, so "A,B" stays a single cuisine.
            val cuisines = restaurant.cuisines?.split(", ")?.toTypedArray() ?: arrayOf()

            if (cuisines.isNotEmpty()) {
                props["cuisine"] = cuisines.asList()
            }

            // Calculate distance from the user's current location to the restaurant
            val endPoint = Location("User Location")
            endPoint.latitude = SharedPref.getLatitude()
            endPoint.longitude = SharedPref.getLongitude()
            val candidate = Location("DineApp")
            if (!SharedPref.isLocationDisabled() && restaurant.latitude != 0.0 && restaurant.longitude != 0.0) {
                candidate.latitude = restaurant.latitude
                candidate.longitude = restaurant.longitude
                props["distance"] = AppUtils.distanceKm(endPoint, candidate).toFloat()
            }

            val criticReview = restaurant.criticReview
            if (criticReview != null) {
                props["star_rating"] = criticReview.rating.toFloat()
            }
            if (StringUtils.isNotEmpty(restaurant.name)) {
                props["restaurant_name"] = restaurant.name ?: ""
            }
            // The text after the last hyphen becomes the numeric id; for example, "name-area-123"
            // gives 123. A last part that is not all digits leaves the id out.
            val codes = restaurant.resCode?.split("-")

            if (codes != null && codes.isNotEmpty()) {
                val resId = codes[codes.size - 1]

                if ((codes[codes.size - 1].trim()).matches("[0-9]+".toRegex())) {
                    props["restaurant_id"] = resId.toIntOrNull() ?: 0
                }
            }
            if (StringUtils.isNotEmpty(restaurant.resCode)) {
                props["action_url"] = restaurant.resCode ?: ""
            }

            // Missing location ids are sent as empty strings so every key is present.
            val cityId = restaurant.cityId?.toString() ?: ""
            props["restaurant_city"] = cityId

            val regionId = restaurant.regionId?.toString() ?: ""
            props["restaurant_region"] = regionId

            val areaId = restaurant.areaId?.toString() ?: ""
            props["restaurant_area"] = areaId

            val subAreaId = restaurant.subareaId?.toString() ?: ""
            props["restaurant_subarea"] = subAreaId

            val groupId = restaurant.groupId?.toString() ?: ""
            props["restaurant_group"] = groupId
            props["Source"] = getString(R.string.source_prime_landing)
            TrackingUtils.Builder().setContext(context)
                .trackEvent(props, getString(R.string.event_restaurant_clicked), true)
        }

    }

    /**
     * The title must be non-null, since the !! throws otherwise; this goes through logEvent rather
     * than trackEvent.
     */
    private fun trackFaqToggle(faqTitle: String?, flag: Boolean) {

        val customProperties = mutableMapOf<String, String>()
        customProperties["FAQ Name"] = faqTitle!!
        customProperties["State"] = if (flag) "Expand" else "Collapse"
        TrackingUtils.Builder().setContext(context).logEvent(
            customProperties, getString(
                R.string.event_faq_clicked
            )
        )
    }

    private fun trackTncClick() {
        val customProperties = mutableMapOf<String, Any>()
        customProperties["screen_name"] = getString(R.string.source_prime_landing)

        TrackingUtils.Builder().setContext(context).trackEvent(
            customProperties, getString(
                R.string.event_tnc_click
            ), true
        )
    }

    private fun trackFaqItemClick(item: FAQItem, position: Int) {
        val customProperties = mutableMapOf<String?, Any?>()

        // HTML is turned into plain text, split on runs of whitespace, capped at 1000 words and
        // joined with single spaces, so line breaks and tabs in the answer become spaces.
        val answer = Html.fromHtml(item.text ?: "").split(Regex("\\s+")).take(1000)
            .joinToString(" ") // Store the first 1000 words

        customProperties["screen_name"] = getString(R.string.source_prime_landing)
        customProperties["position_of_question"] = position
        customProperties["question"] = Html.fromHtml(item.title)
        customProperties["answer"] = answer

        TrackingUtils.Builder().setContext(context).trackEvent(
            customProperties, getString(
                R.string.event_faq_click
            ), true
        )
    }

    /**
     * The discount is the old price as an integer minus payable_amount; for example, 1999 and 1499
     * give 500. old_price must be integer text here, so "1999.00" throws. A null plan logs an
     * empty property map.
     */
    private fun trackGetPrimeClick(selectedPlan: PrimePlanModel?) {

        val customProperties = HashMap<String, Any?>()

        if (selectedPlan != null) {

            customProperties["Plan ID"] = selectedPlan.plan_id ?: 0
            customProperties["Plan Name"] = selectedPlan.title ?: ""
            customProperties["Membership Duration"] = selectedPlan.plan_days
            customProperties["Discounted Price"] = selectedPlan.payable_amount
            customProperties["City"] = SharedPref.getCityName()
            customProperties["Source"] = "Prime Page"

            if (!StringUtils.isNullOrEmpty(selectedPlan.old_price)) {
                customProperties["Membership Price"] = selectedPlan.old_price?.toInt() ?: 0
                customProperties["Discount"] =
                    (selectedPlan.old_price?.toInt() ?: 0) - selectedPlan.payable_amount
            }
        }

        TrackingUtils.Builder().setContext(context).logEvent(
            customProperties, getString(R.string.event_get_prime_now_clicked)
        )
    }

    private fun trackViewAllClick(actionUrl: String?) {
        val customProperties = mutableMapOf<String, Any?>()
        customProperties["screen_name"] = getString(R.string.source_prime_landing)
        // The heading is always read from includedActionA, whichever block is on screen.
        customProperties["listing_heading"] =
            mBinding.includedActionA.actionText.text
        customProperties["linkCTA_title"] = getString(R.string.view_all)

        customProperties["action_url"] = actionUrl ?: ""
        TrackingUtils.Builder().setContext(context).trackEvent(
            customProperties, getString(
                R.string.event_view_all_rests_link_cta
            ), true
        )
    }

    /**
     * Opens the plans sheet only when user data exists and has at least one plan; the current
     * selection's title is passed so the sheet can mark it, and is_prime_user is always true here.
     */
    private fun onPlansClicked(fragment: PrimeUserFragment, v: View) {
        val data = fragment.viewModel.getUserData() ?: return

        val planItems = data.planDetails

        if (planItems != null && planItems.isNotEmpty()) {
            val args = Bundle().apply {
                putSerializable("plan_title", fragment.selectedPlan?.title)
                putSerializable("planItems", ArrayList(planItems))
                putBoolean("is_prime_user", true)
                putBoolean(
                    "is_coupon_allowed",
                    fragment.viewModel.getUserData()?.showCouponUsage == true
                )
            }

            val sheet = PrimePlansBottomSheet.newInstance(args)
            fragment.activity?.supportFragmentManager?.let {
                sheet.show(it, null)
            }
        }

    }

    /**
     * Dispatches on the CTA's current label, which onChanged set. The extend and be-Prime labels
     * open checkout with all plans and the current selection, and then send two tracking events;
     * with no selected plan or no plan list nothing happens.
     */
    private fun onBePrimeClicked(fragment: PrimeUserFragment, v: View) {
        val buttonLabel = fragment.mBinding.bePrimeBtn.text.toString()

        if (buttonLabel == fragment.getString(R.string.view_prime_restaurants)) {
            DeeplinkHandler(fragment.requireActivity()).handleDeeplink(
                Uri.parse("https://www.dineapp.example/restaurants?prime=prime"), Bundle()
            )
        } else if (buttonLabel == fragment.getString(R.string.extend_zenvoVio_prime) ||
            buttonLabel == fragment.getString(R.string.be_zenvovio_prime)
        ) {
            fragment.viewModel.getUserData()?.let { data ->
                data.planDetails?.let { planItems ->
                    if (fragment.selectedPlan != null) {
                        fragment.openCheckout(
                            ArrayList(planItems),
                            fragment.selectedPlan,
                            fragment.viewModel.getUserData()?.showCouponUsage
                        )
                        fragment.trackPrimeCtaClick(fragment.selectedPlan)
                        fragment.trackGetPrimeClick(fragment.selectedPlan)
                    }
                }
            }
        }
    }

    /**
     * Shows the FAQ terms through the host activity when it is a BaseActivity, and always tracks
     * the tap.
     */
    private fun onTncClicked(fragment: PrimeUserFragment, v: View) {
        fragment.viewModel.getUserData()?.let { data ->
            (fragment.activity as? BaseActivity)?.showMessage(data.faq?.tnc)
        }
        fragment.trackTncClick()
    }

    private fun onScrollChanged(
        fragment: PrimeUserFragment,
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Compares pixels: once scrollY reaches the back arrow's y, for example 96, the extra
        // header group appears; scrolling back above it hides the group.
        if (scrollY >= fragment.mBinding.backArrow.y) {
            fragment.mBinding.extraGroup.visibility = View.VISIBLE
        } else {
            fragment.mBinding.extraGroup.visibility = View.GONE
        }
    }

    /**
     * The group's visibility is the toggle state; the arrow turns 180 degrees while the points are
     * shown.
     */
    private fun onSavingToggleClicked(fragment: PrimeUserFragment, v: View) {

        val group = fragment.mBinding.includedSection.cardPointsGroup
        if (fragment.mBinding.includedSection.cardPointsGroup.visibility == View.VISIBLE) {
            fragment.mBinding.includedSection.cardImage.rotation = 0f
            group.visibility = View.GONE
        } else {
            fragment.mBinding.includedSection.cardImage.rotation = 180f
            group.visibility = View.VISIBLE
        }
    }

    /**
     * The deeplink runs only when the fragment's context is a BaseActivity, but the tap is tracked
     * either way; the bottom banner handler does the same.
     */
    private fun onTopBannerClicked(fragment: PrimeUserFragment, v: View) {
        fragment.viewModel.getUserData()?.let { data ->
            data.topBanner?.let { banner ->
                if (fragment.context is BaseActivity) {
                    DeeplinkHandler(fragment.context as BaseActivity).handleAction(
                        banner.action
                    )
                }
                fragment.trackBannerClick(banner)
            }
        }
    }

    private fun onBottomBannerClicked(fragment: PrimeUserFragment, v: View) {
        fragment.viewModel.getUserData()?.let { data ->
            data.bottomBanner?.let { banner ->
                if (fragment.context is BaseActivity) {
                    DeeplinkHandler(fragment.context as BaseActivity).handleAction(
                        banner.action
                    )
                }
                fragment.trackBannerClick(banner)
            }
        }
    }

    /**
     * Delegates to the activity's back handling, so the fragment is left the same way as with the
     * system back button.
     */
    private fun onBackClicked(fragment: PrimeUserFragment, v: View) {
        fragment.activity?.onBackPressed()
    }

    /**
     * Only the first matching case runs, so a bundle carrying an item key is never treated as a
     * click or a plan result. The item cases require a position other than -1 and change the
     * payload held by the ViewModel in place, so later sheets see the updated detail. get throws
     * IndexOutOfBoundsException when the position is outside the stored list.
     */
    private fun onDetailResult(fragment: PrimeUserFragment, requestKey: String, bundle: Bundle) {
        when {
            bundle.containsKey("elite_benefit_item") -> {
                val position = bundle.getInt("position", -1)

                val item = bundle.getSerializable("elite_benefit_item") as? DetailBottomSheet

                if (position != -1 && item != null) {
                    // Retrieve the list from view model
                    val items = fragment.viewModel.getUserData()?.eliteBenefits?.sectionItems

                    // Replace the property at the specific position
                    items?.get(position)?.detailBottomSheet = item

                    if (items != null && items.isNotEmpty()) {
                        // The elite list is rebuilt in full with a new adapter and span setup,
                        // while room nights only swap the adapter items.
                        fragment.setupEliteBenefits(items, fragment.primeSubscriptionId)
                    }
                }
            }

            bundle.containsKey("hotel_offer_item") -> {
                val position = bundle.getInt("position", -1)

                val item = bundle.getSerializable("hotel_offer_item") as? DetailBottomSheet

                if (position != -1 && item != null) {
                    // Retrieve the list from view model
                    val items =
                        fragment.viewModel.getUserData()?.complimentaryRoomNights?.sectionItems

                    // Replace the property at the specific position
                    items?.get(position)?.detailBottomSheet = item

                    if (items != null && items.isNotEmpty()) {
                        fragment.roomNightAdapter?.setItems(items as? ArrayList<PrimeUserCompSectionItem>)
                    }
                }
            }

            // A sheet can ask for the CTA to be pressed, which runs onBePrimeClicked with the
            // current label.
            bundle.getBoolean("perform_click", false) -> {
                fragment.mBinding.bePrimeBtn.performClick()
            }

            // A returned plan becomes the selection and is shown at once without animation.
            bundle.getSerializable("prime_plan") != null -> {
                val item = bundle.getSerializable("prime_plan") as? PrimePlanModel
                fragment.selectedPlan = item
                fragment.showSelectedPlan(item, false)
            }
        }
    }

    /**
     * Each value becomes its own "key[]=value" pair. For example, {"a": ["1", "2"]} gives
     * "a[]=1&a[]=2", and an empty map gives an empty string, which the callers check before
     * appending.
     */
    private fun buildQueryString(filters: HashMap<String, ArrayList<String>>): String {
        return filters.entries.joinToString("&") { (key, values) ->
            values.joinToString("&") { "$key[]=$it" }
        }
    }

    /**
     * Wraps the chosen plan and the coupon flag in PrimeSelectedData and starts the checkout
     * fragment in the generic activity for a result with request code 257; the host must be a
     * BaseActivity for the cast.
     */
    private fun openCheckout(
        planItems: ArrayList<PrimePlanModel>,
        selectedPlan: PrimePlanModel?,
        showCouponUsage: Boolean?
    ) {
        val selectedSubscriptionData = PrimeSelectedData().apply {
            this.primePlanModel = selectedPlan
            this.isCouponAllowed = showCouponUsage == true
        }

        val bundle = Bundle().apply {
            putSerializable("selected_prime_data", selectedSubscriptionData)
            putSerializable("planItems", planItems)
            putString("prime_source", "Prime Subscription")
        }

        (activity as BaseActivity).startGenericActivityForResult(
            bundle, GenericActivity.AttachFragment.CHECKOUT_FRAGMENT, true, 257
        )
    }
}

/**
 * The position is ignored: the span depends only on list size. Lists of 1 to 5 return spanCount,
 * which setupEliteBenefits sets to 1, and longer lists return 1 per item.
 */
class UserFullSpanWhenSingleLookup(
    private val list: List<EliteSectionItem?>, private val spanCount: Int
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when (list.size) {
            1 -> spanCount // Single item takes full width
            in 2..5 -> spanCount
            else -> 1
        }
    }
}

/**
 * Assumes a two-column grid. For example, 3 items give spans 2, 1, 1, so the first fills a row and
 * the rest pair up; 4 items are all 1.
 */
class UserOddFirstSpanLookup(private val list: List<PrimeUserSectionItem?>) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {

        // If the size of the list is odd, the first item spans both columns
        return if (position == 0 && list.size % 2 != 0) 2 else 1
    }
}
