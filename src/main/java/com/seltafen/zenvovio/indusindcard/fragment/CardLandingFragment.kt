/*
 * Shows a credit card landing screen with two card types, signature and platinum, and restyles it
 * in place when the user switches tabs. initUi prepares the lists and the pager, then the LiveData
 * from loadLanding feeds onChanged. onChanged stores the details response in the view model, binds
 * the header and calls showSignatureTheme or showPlatinumTheme. Each theme recolors the views and
 * rebinds benefits, extra benefits, calculator, apply buttons, FAQ and terms from its own section
 * of the stored response, and it sets the shared cardType field that the binders and the apply
 * click read. Apply clicks open a form sheet, and its onFormSubmitted callback submits a lead
 * whose result comes back through the same onChanged observer.
 */
package com.seltafen.zenvovio.indusindcard.fragment

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.bottomdialogs.ApplyCardBottomSheet
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.indusindcard.adapter.BenefitAdapter2
import com.seltafen.zenvovio.indusindcard.adapter.CalculatorAdapter
import com.seltafen.zenvovio.indusindcard.adapter.CalculatorAdapter2
import com.seltafen.zenvovio.indusindcard.adapter.ClickableBenefitAdapter
import com.seltafen.zenvovio.indusindcard.adapter.FaqAdapter
import com.seltafen.zenvovio.indusindcard.adapter.ImageDetailAdapter
import com.seltafen.zenvovio.indusindcard.bottomsheet.CardLandingTncBottomSheet
import com.seltafen.zenvovio.indusindcard.bottomsheet.TierInfoBottomSheet
import com.seltafen.zenvovio.indusindcard.listener.CardUserListener
import com.seltafen.zenvovio.indusindcard.model.ApplicationDetail
import com.seltafen.zenvovio.indusindcard.model.Benefit
import com.seltafen.zenvovio.indusindcard.model.Calculator
import com.seltafen.zenvovio.indusindcard.model.ExtraBenefits
import com.seltafen.zenvovio.indusindcard.model.FAQ
import com.seltafen.zenvovio.indusindcard.model.Header
import com.seltafen.zenvovio.indusindcard.model.TermsCondition
import com.seltafen.zenvovio.indusindcard.view.CardCustomTab
import com.seltafen.zenvovio.indusindcard.viewmodel.CardLandingViewModel
import com.seltafen.zenvovio.response.CardDetailsResponse
import com.seltafen.zenvovio.response.CardLandingResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.util.ZoomOutViewPagerTransformer
import com.seltafen.zenvovio.view.GradientStripDrawable
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.LayoutCardLandingNewBinding

/**
 * Acts as its own Observer for every LiveData it subscribes to, so onChanged must tell the
 * response types apart. It also receives the form submission as the CardUserListener of the apply
 * sheet.
 */
class CardLandingFragment : BaseFragment(), Observer<Any?>, CardUserListener {

    /**
     * Assigned in onCreateView; any method that touches it before then throws.
     */
    lateinit var binding: LayoutCardLandingNewBinding

    /**
     * Created on first use and scoped to this fragment, so the stored response stays available
     * across tab switches.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[CardLandingViewModel::class.java]
    }

    /**
     * Created once in setupFaqList and refilled by bindFaq on every theme switch; imageAdapter
     * works the same way, from setupBenefitsPager and bindExtraBenefits.
     */
    private var faqAdapter: FaqAdapter? = null
    private var imageAdapter: ImageDetailAdapter? = null

    /**
     * Holds the server's defaultCardType briefly, then the R.string.signature or R.string.platinum
     * string once a theme is shown. It is lateinit, so reading it before the first successful
     * details response throws.
     */
    private lateinit var cardType: String

    /**
     * Kept so the scroll listener can see whether the hint scroll is still animating and hold back
     * the close icon until it ends.
     */
    private var scrollAnimator: ObjectAnimator? = null
    /**
     * Stays true until the automatic hint scroll fires once. autoScrollEnabled turns false when
     * the user taps the close icon, so a manual jump suppresses the automatic one.
     */
    private var scrollHintPending = true
    private var autoScrollEnabled = true
    /**
     * Filled from the "source" argument; the visit event in onChanged fires only when it is
     * non-empty.
     */
    private var source: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hides the host action bar, because this screen shows its own header icon and pinned tab
        // bar.
        getActionBar().hide()
        binding = DataBindingUtil.inflate(
            inflater, R.layout.layout_card_landing_new, container, false
        )
        // Kept for trackVisit; null when the argument is absent.
        source = arguments?.getString("source")
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Skips playback while the host activity is missing or finishing; otherwise it restarts
        // the header video each time the fragment comes back to the foreground.
        if (activity != null && !requireActivity().isFinishing) {
            binding.videoView.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returns early if the activity has no window, which skips all inset and bar styling
        // below.
        val window = requireActivity().window ?: return

        AppUtility.applyWindowInsets(
            binding.root,
            true,
            true
        )

        AppUtility.setLightStatusBarIcons(window, view, false)

        (activity as GenericActivity?)?.let { ga ->
            ga.getMainBinding()?.root?.let { parent ->
                AppUtility.applyWindowInsets(parent, false, false)
            }
        }
        // VANILLA_ICE_CREAM is API 35. Only from that level is the navigation bar colored black,
        // and only while the view still has a context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            view.context?.let { ctx ->
                AppUtility.setNavigationBarColor(
                    window,
                    ContextCompat.getColor(ctx, R.color.black),
                    false
                )
            }
        }
    }

    /**
     * Order matters: adapters and layout managers are set up before loadLanding, so that onChanged
     * finds faqAdapter and imageAdapter already created.
     */
    override fun initUi() {
        binding.closeIcon.setVisibility(View.VISIBLE)
        setupGradientBackground()
        setupCardsRecycler()
        setupBenefitsPager()
        setupCalculatorList()
        setupFaqList()
        loadLandingData()
    }

    override fun initListeners() {}

    /**
     * Wires the view listeners here: scroll behaviour, apply clicks, tab switching and the tab
     * state observation.
     */
    override fun initViewModel() {

        // Runs on every scroll step, so each branch below works out visibility again from scrollY
        // instead of tracking transitions.
        binding.scrollView.setOnScrollChangeListener { nestedScrollView: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->

            updateBottomBarVisibility()

            // On the first scroll past 200px, scroll once to the card tabs
            if (scrollHintPending && scrollY >= 200 && autoScrollEnabled) {
                // Cleared before the animation starts, because the animated scroll fires this
                // listener again and would otherwise start a second animation.
                scrollHintPending = false

                if (binding.closeIcon.visibility == View.VISIBLE) {
                    binding.closeIcon.clearAnimation()
                    binding.closeIcon.visibility = View.INVISIBLE
                }

                // Puts the tab row just under the header icon. For example, leftTab.top 1200 and
                // iconImage.height 150 give a target of 1050.
                val targetY = binding.leftTab.top - binding.iconImage.height

                // Animates the scrollY property by name, which ObjectAnimator resolves to the
                // view's setScrollY.
                val animator = ObjectAnimator.ofInt(nestedScrollView, "scrollY", targetY)
                animator.duration = 700
                animator.interpolator = LinearInterpolator()
                animator.start()

                // Kept so the branch below can check isRunning and keep the close icon hidden
                // while this scroll moves back under 650.
                scrollAnimator = animator
            }

            // Pin the tab bar once the in-page tabs scroll under the toolbar
            if (scrollY.toFloat() >= binding.leftTab.y - binding.iconImage.height) {
                binding.rightTab.visibility = View.VISIBLE
                binding.detailText.visibility = View.VISIBLE
                binding.iconImage.visibility = View.GONE
            } else {
                binding.rightTab.visibility = View.INVISIBLE
                binding.detailText.visibility = View.GONE
                binding.iconImage.visibility = View.VISIBLE
            }

            // Above 650 px the floating close icon hides. Below that it returns with a bounce, but
            // not while the hint animation runs, so it cannot flicker back mid-scroll. Example: at
            // scrollY 300, with no animator running and the icon INVISIBLE, the icon is shown
            // again.
            if (scrollY >= 650) {
                if (binding.closeIcon.visibility == View.VISIBLE) {
                    binding.closeIcon.clearAnimation()
                    binding.closeIcon.visibility = View.INVISIBLE
                }
            } else {
                if (binding.closeIcon.visibility == View.INVISIBLE &&
                    scrollAnimator?.isRunning != true
                ) {
                    binding.closeIcon.visibility = View.VISIBLE
                    playBounceAnimation()
                }
            }
        }

        // Tapping the icon jumps to the tabs and turns off the automatic hint scroll for good. The
        // two header views close the screen through the activity's back handling.
        binding.closeIcon.setOnClickListener { scrollToCardSection() }
        binding.detailText.setOnClickListener { activity?.onBackPressed() }
        binding.iconImage.setOnClickListener { activity?.onBackPressed() }

        // One listener serves all four apply views, including the floating titleText and the
        // animation view that can stand in for subtitleText.
        val applyClickListener = View.OnClickListener { handleApplyClick() }

        binding.cardInclude.subtitleText.setOnClickListener(applyClickListener)
        binding.cardInclude.animationView.setOnClickListener(applyClickListener)
        binding.applyNowBtn.setOnClickListener(applyClickListener)
        binding.titleText.setOnClickListener(applyClickListener)

        // Both tab bars share this listener. leftTab sits in the page, and rightTab is shown only
        // once the page has scrolled past it.
        val tabListener = object :
            CardCustomTab.TabClickListener {
            override fun onFirstTabSelected() {
                showSignatureTheme()
            }

            override fun onSecondTabSelected() {
                showPlatinumTheme()
            }
        }

        binding.leftTab.setTabClickListener(tabListener)
        binding.rightTab.setTabClickListener(tabListener)
        // Both tabs observe the same LiveData, which onChanged sets to true for signature and
        // false for platinum, so the two copies stay in step.
        binding.leftTab.observeTabState(viewModel.getIsLoading())
        binding.rightTab.observeTabState(viewModel.getIsLoading())

        // Starts the first bounce here, because the scroll listener only bounces the icon when it
        // reappears.
        if (binding.closeIcon.visibility == View.VISIBLE) {
            playBounceAnimation()
        }
    }

    override fun initToolbar() {}

    /**
     * Returns the content container that onChanged makes visible after a successful details
     * response.
     */
    override fun getContentView(): View? = binding.parent

    /**
     * retry reloads the landing data, while onRetry below only shows the spinner.
     */
    override fun retry() {
        loadLandingData()
    }

    override fun onRetry() {
        setLoadingVisible(true)
    }

    /**
     * Called by the apply sheet through CardUserListener; passes the form fields on unchanged.
     */
    override fun onFormSubmitted(
        name: String,
        mobile: String,
        pinCode: String,
        panNumber: String,
        monthIncome: String,
        existingIblCard: String,
        cardType: String
    ) {
        submitLead(
            name,
            mobile,
            pinCode,
            panNumber,
            monthIncome,
            existingIblCard, cardType
        )
    }

    /**
     * Shows the spinner, then observes the LiveData from loadLanding with viewLifecycleOwner, so
     * the subscription ends with the view. The optional raw_query argument is passed through as it
     * is, or null when absent.
     */
    private fun loadLandingData() {
        setLoadingVisible(true)
        viewModel
            .loadLanding(arguments?.getString("raw_query", null))
            .observe(viewLifecycleOwner, this)
    }

    /**
     * Single entry point for both landing details and lead submission results. Every emission
     * hides the spinner first, including failures and types this method does not handle.
     */
    override fun onChanged(t: Any?) {
        setLoadingVisible(false)

        if (t is CardDetailsResponse) {
            if (t.isSuccess()) {
                // Stored before the theme call, because both themes and handleApplyClick read
                // their card data back from the view model rather than from t.
                viewModel.setResponse(t)
                binding.parent.visibility = View.VISIBLE
                // A null defaultCardType becomes the string "null" through toString. That matches
                // neither name, so the page falls through to the platinum branch.
                cardType = t.cardDetails?.defaultCardType.toString()
                bindHeader(t.cardDetails?.header)

                // A case-insensitive match against the signature resource string picks the first
                // theme and the matching tab state.
                if (cardType.equals(
                        getString(R.string.signature), ignoreCase = true
                    )
                ) {
                    showSignatureTheme()
                    viewModel.getIsLoading().setValue(true)
                } else {
                    showPlatinumTheme()
                    viewModel.getIsLoading().setValue(false)
                }
                // The visit event is sent only when a non-empty source argument was given.
                if (StringUtils.isNotEmpty(source))
                    trackVisit(cardType, source!!)
            } else {
                showApiError(t.getErrorType(), t.getErrorResponse())
            }
        } else if (t is CardLandingResponse) {
            if (t.isSuccess()) {
                // A successful lead shows a dialog. Its callback reloads the landing data and
                // shows the spinner again; the query is card_type=<key> when the response has a
                // card key, or an empty string otherwise.
                DialogUtils.showCardResponseDialog(
                    context,
                    t.getCardData()
                ) {
                    viewModel.loadLanding(
                        if (StringUtils.isEmpty(t.getCardKey()))
                            ""
                        else
                            "card_type=" + t.getCardKey()
                    )
                    setLoadingVisible(true)
                }
                // The lead event is tracked as soon as the dialog is shown, not when it is
                // dismissed.
                trackLeadEvent()
            } else {
                showApiError(t.getErrorType(), t.getErrorResponse())
            }
        }
    }

    /**
     * Opens the apply sheet for the current card type, only when that type has terms data, and
     * passes those terms under the tnc key. The comparison here is exact, so it depends on a theme
     * method having set cardType to the resource string itself.
     */
    private fun handleApplyClick() {
        if (cardType == getString(R.string.signature)) {
            viewModel.getResponse()?.cardDetails?.signatureCards?.termsCondition?.let {

                val bundle = Bundle().apply {
                    putSerializable(
                        "tnc", viewModel.getResponse()!!.cardDetails!!.signatureCards!!.termsCondition
                    )
                }
                // cardType is passed both as the sheet's card type and as its source.
                showApplySheet(bundle, cardType, cardType)
                // The CTA title sent is that card's button text, or an empty string when the
                // button or its text is missing.
                trackApplyClick(
                    cardType,
                    viewModel.getResponse()!!.cardDetails!!.signatureCards!!
                        .applicationDetail?.button?.text ?: ""
                )
            }
        } else if (cardType == getString(R.string.platinum)) {

            viewModel.getResponse()?.cardDetails?.platinumCards?.termsCondition?.let {

                val bundle = Bundle().apply {
                    putSerializable(
                        "tnc", viewModel.getResponse()!!.cardDetails!!.platinumCards!!.termsCondition
                    )
                }
                showApplySheet(bundle, cardType, cardType)
                trackApplyClick(
                    cardType,
                    viewModel.getResponse()!!.cardDetails!!.platinumCards!!
                        .applicationDetail?.button?.text ?: ""
                )
            }
        }
    }

    /**
     * Uses the same target as the automatic hint scroll, but with the view's own smooth scroll
     * instead of the 700 ms linear animator.
     */
    private fun scrollToCardSection() {
        val scrollFinalY = binding.leftTab.top - binding.iconImage.height
        binding.scrollView.smoothScrollTo(0, scrollFinalY)
        autoScrollEnabled = false
    }

    /**
     * Loads the bounce resource again on each call and overrides its duration to 1500 ms.
     */
    private fun playBounceAnimation() {
        val bounceAnim: Animation = AnimationUtils.loadAnimation(context, R.anim.bounce)
        bounceAnim.duration = 1500
        binding.closeIcon.startAnimation(bounceAnim)
    }

    /**
     * A view counts as visible when some part of it is on screen with positive height.
     * getGlobalVisibleRect returns false when the view is fully clipped or off screen.
     */
    private fun isViewVisible(view: View): Boolean {
        val r = Rect()
        if (!view.getGlobalVisibleRect(r)) return false
        if (r.height() <= 0) return false
        return true
    }

    /**
     * The floating titleText works as a sticky apply button. It is shown only when both the
     * in-page apply button and the card section button have scrolled out of view, and hidden as
     * soon as either one is visible.
     */
    private fun updateBottomBarVisibility() {
        val isApplyBtnVisible = isViewVisible(binding.applyNowBtn)
        val isCardBtnVisible = isViewVisible(binding.cardInclude.subtitleText)

        if (!isApplyBtnVisible && !isCardBtnVisible) {
            binding.titleText.setVisibility(View.VISIBLE)
        } else {
            binding.titleText.setVisibility(View.GONE)
        }
    }

    /**
     * Shown on the activity's fragment manager rather than the child one, with this fragment as
     * the listener for the submitted form. A null type or source becomes an empty string.
     */
    private fun showApplySheet(bundle: Bundle, cardType: String?, source: String?) {
        val bottomSheet = ApplyCardBottomSheet.newInstance(
            bundle,
            cardType ?: "",
            source ?: ""
        )
        bottomSheet.setListener(this)
        bottomSheet.show(requireActivity().supportFragmentManager, null)
    }

    /**
     * Ignores the call while a sheet with this tag is already showing, so repeated tooltip taps
     * open only one sheet. Only the first calculator type's upgrade data is passed, and a null
     * types list gives a null extra.
     */
    private fun showTierInfo(calculator: Calculator?) {
        val existing = childFragmentManager.findFragmentByTag("tier_info_sheet")
        if (existing != null && existing.isVisible) return

        val bundle = Bundle().apply {
            putSerializable("upgrade_to_premium_bottom_sheet", calculator?.types?.get(0)?.upgradeToPremiumTierBottomSheet)
        }
        TierInfoBottomSheet.newInstance(bundle)
            .show(childFragmentManager, "tier_info_sheet")
    }

    /**
     * Uses the same single-sheet guard under its own tag. The sheet receives the terms text as
     * title and the terms description as tnc.
     */
    private fun showTermsSheet(termsCondition: TermsCondition) {
        val existing = childFragmentManager.findFragmentByTag("tnc_sheet")
        if (existing != null && existing.isVisible) return

        val bundle = Bundle().apply {
            putString("title", termsCondition.text)
            putString("tnc", termsCondition.description)
        }
        CardLandingTncBottomSheet.newInstance(bundle)
            .show(childFragmentManager, "tnc_sheet")
    }

    /**
     * Removes the existing first decoration before adding a new one, so that running setup again
     * does not stack spacing. The list gets 70 dp spacing and a vertical layout; its adapter is
     * set later by the theme binders.
     */
    private fun setupCardsRecycler() {
        if (binding.itemsList.itemDecorationCount > 0) {
            binding.itemsList.removeItemDecorationAt(0)
        }

        binding.itemsList.addItemDecoration(
            SpacingItemDecoration(
                DimensionUtils.dpToPx(70f, context),
                1,
                false,
                true
            )
        )

        binding.itemsList.setLayoutManager(LinearLayoutManager(context))
    }

    /**
     * Follows the same single-decoration pattern with 20 dp spacing. The adapter for this list is
     * chosen per card type in bindPlatinumCalculator or bindSignatureCalculator.
     */
    private fun setupCalculatorList() {
        if (binding.errorInclude.itemList.itemDecorationCount > 0) {
            binding.errorInclude.itemList.removeItemDecorationAt(0)
        }

        binding.errorInclude.itemList.addItemDecoration(
            SpacingItemDecoration(
                DimensionUtils.dpToPx(20f, context),
                1,
                true,
                true
            )
        )

        binding.errorInclude.itemList.setLayoutManager(LinearLayoutManager(context))
    }

    /**
     * Creates the FAQ adapter empty and attaches it once; bindFaq later replaces its items on each
     * theme switch.
     */
    private fun setupFaqList() {
        faqAdapter = FaqAdapter(null)

        if (binding.bottomBarInclude.recyclerList.itemDecorationCount > 0) {
            binding.bottomBarInclude.recyclerList.removeItemDecorationAt(0)
        }
        binding.bottomBarInclude.recyclerList.addItemDecoration(
            SpacingItemDecoration(
                DimensionUtils.dpToPx(20f, context),
                1,
                true,
                true
            )
        )

        binding.bottomBarInclude.recyclerList.setLayoutManager(LinearLayoutManager(context))
        binding.bottomBarInclude.recyclerList.setAdapter(faqAdapter)
    }

    /**
     * Binds the header shared by both card types, so switching tabs does not call it again.
     */
    private fun bindHeader(header: Header?) {
        // The video plays only when the header has a background video path. Looping is set in the
        // prepared callback, which runs once the path has loaded.
        if (StringUtils.isNotEmpty(header?.background_video)) {
            binding.videoView.setVideoPath(header?.background_video)
            binding.videoView.requestFocus()
            binding.videoView.setOnPreparedListener { mediaPlayer ->
                mediaPlayer.isLooping = true
            }
            binding.videoView.start()
        }

        binding.emptyText.setText(header?.title ?: "")

        val gradientColors = intArrayOf(
            ResourcesCompat.getColor(resources, R.color.orange_shade_ff663b, null),
            ResourcesCompat.getColor(resources, R.color.orange_shade_c82c01, null)
        )
        // Paints the title with a diagonal orange gradient. The shader runs from the origin to a
        // point whose x is the measured width of a fixed string and whose y is the text size, and
        // the end colors are clamped beyond that.
        val paint = binding.emptyText.paint
        val width = paint.measureText("IndusInd Bank")
        val textShader: Shader = LinearGradient(
            0f, 0f, width, binding.emptyText.textSize,
            gradientColors, null, Shader.TileMode.CLAMP
        )
        binding.emptyText.paint.setShader(textShader)

        binding.leftText.text = header?.subTitle1
        binding.rightText.text = header?.subTitle

        // Both tab bars get the same labels and icons: the first tab from the signature section
        // and the second from the platinum section.
        viewModel.getResponse()?.cardDetails?.let { card ->
            binding.leftTab.setFirstTabDetails(
                card.signatureCards?.tabText,
                card.signatureCards?.tabIcon
            )
            binding.rightTab.setFirstTabDetails(
                card.signatureCards?.tabText,
                card.signatureCards?.tabIcon
            )
            binding.leftTab.setSecondTabDetails(
                card.platinumCards?.tabText,
                card.platinumCards?.tabIcon
            )
            binding.rightTab.setSecondTabDetails(
                card.platinumCards?.tabText,
                card.platinumCards?.tabIcon
            )
        }
    }

    /**
     * Builds a dark gradient with four stops at 0, 0.33, 0.67 and 1. It is called from initUi and
     * again from showSignatureTheme, because showPlatinumTheme replaces the banner background with
     * a flat gray.
     */
    private fun setupGradientBackground() {
        val gradientColors = intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.gray_shade_0a0a0a),
            ContextCompat.getColor(requireContext(), R.color.gray_shade_2f2f2f),
            ContextCompat.getColor(requireContext(), R.color.gray_shade_232323),
            ContextCompat.getColor(requireContext(), R.color.color_000000)
        )

        val positions = floatArrayOf(0f, 0.33f, 0.67f, 1.0f)

        binding.emptyStateInclude.bannerView.setBackground(
            GradientStripDrawable(
                requireContext(),
                gradientColors,
                positions
            )
        )
    }

    /**
     * Sets up a peek carousel: side padding with clipping turned off lets the neighbouring pages
     * show, and offscreenPageLimit 3 keeps them laid out for the transformer.
     */
    private fun setupBenefitsPager() {

        imageAdapter = ImageDetailAdapter(null)
        binding.emptyStateInclude.pager.setAdapter(imageAdapter)

        val vp2: ViewPager2 = binding.emptyStateInclude.pager
        vp2.offscreenPageLimit = 3
        vp2.clipToPadding = false
        vp2.clipChildren = false

        val metrics = vp2.resources.displayMetrics
        val screenWidth = metrics.widthPixels
        // Each side gets a fifth of the screen width as padding. For example, 1080 px gives 1080 ×
        // 0.40 = 432, halved to 216, which leaves 648 px for the current page.
        val pagerPadding = (screenWidth * 0.40).toInt() / 2

        vp2.setPadding(pagerPadding, 0, pagerPadding, 0)
        vp2.setPageTransformer(ZoomOutViewPagerTransformer())

        ((vp2.getChildAt(0)) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * Sets cardType first, because every binder below reads it to pick adapters and to choose
     * gradient or plain text. Colors are applied only while a context exists. Data binding is
     * skipped when the response has no platinum section, which leaves the previous tab's content
     * in place.
     */
    private fun showPlatinumTheme() {
        cardType = getString(R.string.platinum)
        context?.let { ctx ->
            binding.headerLayout.setBackground(
                ContextCompat.getDrawable(ctx, R.color.white)
            )
            binding.tabLabelText.setTextColor(
                ContextCompat.getColor(ctx, R.color.black)
            )
            binding.bottomBarInclude.titleText.setTextColor(
                ContextCompat.getColor(ctx, R.color.black)
            )
            binding.footerText.setBackground(
                ContextCompat.getDrawable(ctx, R.drawable.tnc_grey_circle)
            )
            binding.topDividerView.setBackground(
                ContextCompat.getDrawable(
                    ctx,
                    R.drawable.card_landing_platinum_tnc_bg
                )
            )

            binding.cardInclude.titleText.setTextColor(
                ContextCompat.getColor(ctx, R.color.white)
            )
            binding.cardInclude.subtitleText.setTextColor(
                ContextCompat.getColor(ctx, R.color.color_ff4815)
            )
            binding.cardInclude.divider.setBackground(
                ContextCompat.getDrawable(ctx, R.drawable.orange_red_gradient_bg)
            )
            binding.cardInclude.subtitleText.setBackground(
                ContextCompat.getDrawable(ctx, R.drawable.platinum_card_btn_bg)
            )

            binding.errorInclude.headerText.setTextColor(
                ContextCompat.getColor(ctx, R.color.black)
            )
            binding.errorInclude.bottomDivider.setBackground(
                ContextCompat.getDrawable(
                    ctx,
                    R.drawable.dark_light_orange_gradient_20dp
                )
            )
            // Platinum shows the calculator footer, while signature hides it with INVISIBLE so
            // that it keeps its space.
            binding.errorInclude.footerText.visibility = View.VISIBLE

            binding.emptyStateInclude.primaryText.setTextColor(
                ContextCompat.getColor(ctx, R.color.black)
            )
            binding.emptyStateInclude.secondaryText.setTextColor(
                ContextCompat.getColor(ctx, R.color.black)
            )
            binding.emptyStateInclude.bannerView.setBackground(
                ContextCompat.getDrawable(ctx, R.color.gray_shade_31)
            )
            setBackgroundTile(ContextCompat.getColor(ctx, R.color.gray_shade_80e3e3e3))
        }

        viewModel.getResponse()?.cardDetails?.platinumCards?.let {
            bindCardList(it.benefits)
            bindExtraBenefits(it.extraBenefits)
            bindPlatinumCalculator(it.calculator, viewModel.getResponse()?.cardDetails?.currency)
            updateApplyButtons(it.applicationDetail)
            bindFaq(it.faq)
            bindTermsCondition(it.termsCondition)
        }
    }

    /**
     * Mirrors showPlatinumTheme for the signature section. It restores the gradient banner and
     * binds with ClickableBenefitAdapter and CalculatorAdapter2 instead of the platinum adapters.
     */
    private fun showSignatureTheme() {
        cardType = getString(R.string.signature)
        context?.let { ctx ->
            binding.headerLayout.setBackground(
                ContextCompat.getDrawable(ctx, R.color.gray_shade_040404)
            )

            binding.footerText.setBackground(
                ContextCompat.getDrawable(ctx, R.drawable.tnc_black_circle)
            )

            binding.tabLabelText.setTextColor(
                ContextCompat.getColor(ctx, R.color.white)
            )
            binding.topDividerView.setBackground(
                ContextCompat.getDrawable(ctx, R.drawable.grey_bg_rounded_10dp)
            )

            binding.cardInclude.subtitleText.setTextColor(
                ContextCompat.getColor(ctx, R.color.white)
            )

            binding.cardInclude.subtitleText.setBackground(
                ContextCompat.getDrawable(
                    ctx,
                    R.drawable.orange_btn_bg_radius_dp_80
                )
            )
            binding.cardInclude.divider.setBackground(
                ContextCompat.getDrawable(
                    ctx,
                    R.drawable.credit_landing_card_eazy_apply_bg
                )
            )
            setupGradientBackground()
            setBackgroundTile(ContextCompat.getColor(ctx, R.color.gray_shade_28e2d3b0))
            binding.errorInclude.footerText.visibility = View.INVISIBLE
            binding.errorInclude.bottomDivider.setBackground(
                ContextCompat.getDrawable(ctx, R.drawable.orange_black_gradient_20dp)
            )
        }

        viewModel.getResponse()?.cardDetails?.signatureCards?.let {
            bindSignatureBenefits(it.benefits)
            bindExtraBenefits(it.extraBenefits)
            bindSignatureCalculator(it.calculator, viewModel.getResponse()?.cardDetails?.currency)
            updateApplyButtons(it.applicationDetail)
            bindFaq(it.faq)
            bindTermsCondition(it.termsCondition)
        }
    }

    /**
     * Gives the calculator list and the bottom divider the same horizontal margin, converted
     * through AppUtils.scaleForDensity. The divider's top margin is -5 for signature (matched
     * case-sensitively here) and the given margin for any other type.
     */
    private fun applyMargins(margin: Int, cardType: String?) {
        val params = binding.errorInclude.itemList.layoutParams as? ViewGroup.MarginLayoutParams
        params?.let {
            it.marginStart = AppUtils.scaleForDensity(margin, binding.root.context)
        }
        params?.let {
            it.marginEnd = AppUtils.scaleForDensity(margin, binding.root.context)
        }
        // Assigning layoutParams again makes the view request a new layout with the changed
        // margins.
        binding.errorInclude.itemList.layoutParams = params

        val cardParams = binding.errorInclude.bottomDivider.layoutParams as? ViewGroup.MarginLayoutParams
        cardParams?.let {
            it.marginStart = AppUtils.scaleForDensity(margin, binding.root.context)
        }
        cardParams?.let {
            it.marginEnd = AppUtils.scaleForDensity(margin, binding.root.context)
        }

        if (cardType.equals(getString(R.string.signature), false)) {
            cardParams?.let {
                it.topMargin = AppUtils.scaleForDensity(-5, binding.root.context)
            }
        } else {
            cardParams?.let {
                it.topMargin = AppUtils.scaleForDensity(margin, binding.root.context)
            }
        }
        binding.errorInclude.bottomDivider.layoutParams = cardParams
    }

    /**
     * Platinum benefits use BenefitAdapter2 with the current cardType. A new adapter is set on
     * each call, and the list returns to the top when it is non-empty.
     */
    private fun bindCardList(list: ArrayList<Benefit>?) {
        binding.itemsList.setAdapter(BenefitAdapter2(list, cardType))

        list?.let {
            if (it.isNotEmpty()) {
                binding.itemsList.scrollToPosition(0)
            }
        }
    }

    /**
     * Null hides the whole extra benefits block. Title and subtitle are replaced only when
     * non-empty, so an empty value keeps the old text. Signature paints them with a white-to-gray
     * gradient, and platinum clears any shader left over from signature.
     */
    private fun bindExtraBenefits(extraBenefits: ExtraBenefits?) {
        if (extraBenefits != null) {
            binding.emptyStateInclude.container.visibility = View.VISIBLE
            if (StringUtils.isNotEmpty(extraBenefits.title)) {
                binding.emptyStateInclude.primaryText.setText(extraBenefits.title)
                if (cardType.equals(
                        getString(R.string.signature), ignoreCase = true
                    )
                ) {
                    StringUtils.applyGradient(
                        binding.emptyStateInclude.primaryText,
                        ContextCompat.getColor(binding.root.context, R.color.white),
                        ContextCompat.getColor(binding.root.context, R.color.gray_shade_3)
                    )
                } else {
                    binding.emptyStateInclude.primaryText.paint.setShader(null)
                }
            }
            if (StringUtils.isNotEmpty(extraBenefits.subTitle)) {
                binding.emptyStateInclude.secondaryText.setText(extraBenefits.subTitle)
                if (cardType.equals(
                        getString(R.string.signature), ignoreCase = true
                    )
                ) {
                    StringUtils.applyGradient(
                        binding.emptyStateInclude.secondaryText,
                        ContextCompat.getColor(binding.root.context, R.color.white),
                        ContextCompat.getColor(binding.root.context, R.color.gray_shade_3)
                    )
                } else {
                    binding.emptyStateInclude.secondaryText.paint.setShader(null)
                }
            }
            // The pager goes back to the first page only when there are images to show.
            imageAdapter?.setItems(extraBenefits.imageDetails)
            if (!extraBenefits.imageDetails.isNullOrEmpty()) {
                binding.emptyStateInclude.pager.setCurrentItem(0)
            }
        } else {
            binding.emptyStateInclude.container.visibility = View.GONE
        }
    }

    /**
     * Null hides the application block. The button text fills three views: the card button, the
     * in-page apply button and the floating titleText.
     */
    private fun updateApplyButtons(applicationDetail: ApplicationDetail?) {
        if (applicationDetail != null) {
            binding.cardInclude.rootLayout.visibility = View.VISIBLE

            if (StringUtils.isNotEmpty(applicationDetail.title)) {
                // The title is parsed as HTML in legacy mode, so markup in the server text is
                // rendered rather than shown raw.
                binding.cardInclude.titleText.setText(
                    applicationDetail.title
                        ?.let {
                            HtmlCompat.fromHtml(
                                it,
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        }
                )
                if (cardType.equals(
                        getString(R.string.signature), ignoreCase = true
                    )
                ) {
                    StringUtils.applyGradient(
                        binding.cardInclude.titleText,
                        ContextCompat.getColor(binding.root.context, R.color.white),
                        ContextCompat.getColor(binding.root.context, R.color.gray_shade_3)
                    )
                } else {
                    binding.cardInclude.titleText.paint.setShader(null)
                }
            }

            if (StringUtils.isNotEmpty(applicationDetail.button?.text)) {
                binding.cardInclude.subtitleText.visibility = View.VISIBLE
                binding.applyNowBtn.visibility = View.VISIBLE
                binding.cardInclude.subtitleText.setText(applicationDetail.button?.text)
                binding.applyNowBtn.setText(applicationDetail.button?.text)
                binding.titleText.setText(applicationDetail.button?.text)
                // The button is enabled unless actionType equals disabled in any case; a null
                // actionType counts as enabled.
                val isEnabled = !"disabled".equals(
                    applicationDetail.button?.actionType, ignoreCase = true
                )
                binding.cardInclude.subtitleText.isSelected = isEnabled
                binding.cardInclude.subtitleText.isEnabled = isEnabled
                // A disabled platinum button gets the platinum text color and background applied
                // again here.
                if (cardType.equals(
                        "platinum", ignoreCase = true
                    ) && !isEnabled
                ) {
                    context?.let { ctx ->
                        binding.cardInclude.subtitleText.setTextColor(
                            ContextCompat.getColor(ctx, R.color.color_ff4815)
                        )
                        binding.cardInclude.subtitleText.background =
                            ContextCompat.getDrawable(ctx, R.drawable.platinum_card_btn_bg)
                    }
                }
                binding.applyNowBtn.isSelected = isEnabled
                binding.applyNowBtn.isEnabled = isEnabled
                binding.titleText.isSelected = isEnabled
                binding.titleText.isEnabled = isEnabled
                // A disabled button always shows the plain text view. An enabled one with an
                // animation URL swaps the text for the animation and keeps the text INVISIBLE so
                // it still holds its space; load failures are only logged.
                if (!isEnabled) {
                    binding.cardInclude.animationView.clearAnimation()
                    binding.cardInclude.animationView.visibility = View.GONE
                    binding.cardInclude.subtitleText.visibility = View.VISIBLE
                } else if (StringUtils.isNotEmpty(applicationDetail.button?.actionLottieImage)) {
                    binding.cardInclude.animationView.setFailureListener { error ->
                        AppLog.logDebug(
                            javaClass.simpleName,
                            "Lottie Error: ${error?.message}"
                        )
                    }
                    binding.cardInclude.subtitleText.visibility = View.INVISIBLE
                    binding.cardInclude.animationView.visibility = View.VISIBLE
                    binding.cardInclude.animationView.setAnimationFromUrl(
                        applicationDetail.button?.actionLottieImage
                    )
                    binding.cardInclude.animationView.playAnimation()
                }
            } else {
                binding.applyNowBtn.visibility = View.GONE
                binding.cardInclude.subtitleText.visibility = View.GONE
                binding.applyNowBtn.visibility = View.GONE
            }
        } else {
            binding.cardInclude.rootLayout.visibility = View.GONE
        }
    }

    /**
     * Null hides the FAQ block. Otherwise the items are refreshed along with cardType, and the
     * title follows the same rule: gradient for signature, no shader for platinum.
     */
    private fun bindFaq(faq: FAQ?) {
        if (faq != null) {
            binding.bottomBarInclude.rootLayout.visibility = View.VISIBLE
            binding.bottomBarInclude.titleText.setText(faq.title)
            faqAdapter?.updateItems(faq.detailsFaq, cardType)
            if (cardType.equals(
                    getString(R.string.signature), ignoreCase = true
                )
            ) {
                StringUtils.applyGradient(
                    binding.bottomBarInclude.titleText,
                    ContextCompat.getColor(binding.root.context, R.color.white),
                    ContextCompat.getColor(binding.root.context, R.color.gray_shade_3)
                )
            } else {
                binding.bottomBarInclude.titleText.paint.setShader(null)
            }
        } else {
            binding.bottomBarInclude.rootLayout.visibility = View.GONE
        }
    }

    /**
     * Builds a CalculatorAdapter from types, cardType and currency, with a SliderChangeListener
     * bound to this fragment. Margins are set before the adapter is attached. The header shader is
     * cleared because signature puts a gradient on the same view.
     */
    private fun bindPlatinumCalculator(calculator: Calculator?, currency: String?) {
        if (calculator != null) {
            val listener = SliderChangeListener(currency, this)
            applyMargins(15, cardType)
            val calculatorAdapter = CalculatorAdapter(
                calculator.types,
                cardType,
                currency
            )
            binding.errorInclude.itemList.setAdapter(calculatorAdapter)
            calculatorAdapter.setOnValuesChangedListener(listener)
            binding.errorInclude.rootLayout.visibility = View.VISIBLE
            binding.errorInclude.headerText.setText(calculator.title)
            binding.errorInclude.emptyText.setText(calculator.subTitle)
            binding.errorInclude.headerText.paint.setShader(null)
        } else {
            binding.errorInclude.rootLayout.visibility = View.GONE
        }
    }

    /**
     * Signature benefits use a clickable adapter; any item click opens the generic update-info
     * screen with an empty bundle.
     */
    private fun bindSignatureBenefits(benefits: ArrayList<Benefit>?) {
        val adapter = ClickableBenefitAdapter(
            benefits,
            cardType
        )
        binding.itemsList.setAdapter(adapter)

        adapter.setOnItemClickListener(object : ClickableBenefitAdapter.OnItemClickListener {
            override fun onItemClick() {
                val bundle = Bundle()
                openGenericFragment(
                    bundle,
                    GenericActivity.AttachFragment.UPDATE_INFO_FRAGMENT
                )
            }
        })

        benefits?.let {
            if (it.isNotEmpty()) {
                binding.itemsList.scrollToPosition(0)
            }
        }
    }

    /**
     * The signature calculator uses CalculatorAdapter2 with a SliderValueListener and gradient
     * header text. Its tooltip opens the tier sheet with this calculator's data.
     */
    private fun bindSignatureCalculator(calculator: Calculator?, currency: String?) {
        if (calculator != null) {
            binding.errorInclude.rootLayout.visibility = View.VISIBLE
            applyMargins(15, cardType)
            val listener = SliderValueListener(currency, this)
            val adapter = CalculatorAdapter2(
                calculator.types,
                currency
            )
            binding.errorInclude.itemList.setAdapter(adapter)

            adapter.setTextChangeListener(listener)
            binding.errorInclude.headerText.setText(calculator.title)
            binding.errorInclude.emptyText.setText(calculator.subTitle)
            StringUtils.applyGradient(
                binding.errorInclude.headerText,
                ContextCompat.getColor(binding.root.context, R.color.white),
                ContextCompat.getColor(binding.root.context, R.color.gray_shade_3)
            )
            adapter.setTooltipClickListener(object : CalculatorAdapter2.TooltipClickListener {
                override fun onClick() {
                    showTierInfo(calculator)
                }
            })
        } else {
            binding.errorInclude.rootLayout.visibility = View.GONE
        }
    }

    /**
     * Builds a repeating, tinted tile for the card section's top spacer. The drawable is tinted
     * before it is drawn, so the tint ends up in the bitmap itself.
     */
    private fun setBackgroundTile(gradient: Int) {
        val drawable = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.tile_png_large
        )?.apply {
            setTint(gradient)
        }

        // Render the tile at 1/8 of its size and repeat it as the background
        val originalBitmap = Bitmap.createBitmap(
            drawable!!.intrinsicWidth / 8,
            drawable.intrinsicHeight / 8,
            Bitmap.Config.ARGB_8888
        )

        // An 800 by 800 drawable becomes a 100 by 100 bitmap. Integer division means sizes under 8
        // px become zero, which Bitmap.createBitmap rejects. The bounds match the canvas so the
        // whole drawable is scaled down to fit.
        val canvas = Canvas(originalBitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        // REPEAT on both axes tiles the small bitmap across the whole spacer.
        val newDrawable = BitmapDrawable(resources, originalBitmap).apply {
            setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        }
        binding.cardInclude.topSpacer.setBackground(newDrawable)
    }

    /**
     * Null hides the terms label, its divider and the plus marker. Otherwise both the label and
     * the plus marker open the terms sheet for the current card's terms.
     */
    private fun bindTermsCondition(termsCondition: TermsCondition?) {
        if (termsCondition != null) {
            binding.tabLabelText.setText(termsCondition.text)
            binding.footerText.setText("+")
            val listener = View.OnClickListener { showTermsSheet(termsCondition) }
            binding.tabLabelText.setOnClickListener(listener)
            binding.footerText.setOnClickListener(listener)
            binding.tabLabelText.setVisibility(View.VISIBLE)
            binding.topDividerView.setVisibility(View.VISIBLE)
            binding.footerText.setVisibility(View.VISIBLE)
        } else {
            binding.tabLabelText.setVisibility(View.GONE)
            binding.topDividerView.setVisibility(View.GONE)
            binding.footerText.setVisibility(View.GONE)
        }
    }

    /**
     * Observes with the fragment itself as lifecycle owner, unlike loadLanding, which uses the
     * view lifecycle; onChanged handles the result. The cardType parameter hides the field of the
     * same name.
     */
    private fun submitLead(
        name: String,
        mobile: String,
        pinCode: String,
        panNumber: String,
        monthIncome: String,
        existingIblCard: String,
        cardType: String,
    ) {
        viewModel.applyForCard(
            cardType,
            name,
            mobile,
            pinCode,
            panNumber,
            monthIncome,
            existingIblCard
        ).observe(this, this)
        // The CTA event is sent right after the request starts, not after it succeeds.
        trackApplyCta()
    }

    /**
     * Adds each property only when it is non-empty, and sends nothing while the fragment is
     * detached.
     */
    private fun trackApplyClick(cardType: String?, ctaTitle: String?) {
        val act = activity ?: return
        val props = HashMap<String, Any?>()
        if (StringUtils.isNotEmpty(cardType)) props["landing_page_credit_card_type"] = cardType
        if (StringUtils.isNotEmpty(ctaTitle)) props["CTA_title"] = ctaTitle

        TrackingUtils.Builder()
            .setContext(act)
            .enrichAndTrack(props, getString(R.string.credit_card_landing_CTA_clicked), true)
    }

    /**
     * utm is read from the arguments as a string array and sent as a list, but only when present
     * and non-empty.
     */
    private fun trackVisit(landingPageCreditCardType: String?, source: String) {
        val act = activity ?: return
        val props = HashMap<String, Any?>()
        if (StringUtils.isNotEmpty(source)) props["source"] = source
        if (StringUtils.isNotEmpty(landingPageCreditCardType)) props["landing_page_credit_card_type"] =
            landingPageCreditCardType
        arguments?.let {
            if (it.containsKey("utm")) {
                val utmArray = it.getStringArray("utm")
                if (!utmArray.isNullOrEmpty()) {
                    props["utm"] = utmArray.toList()
                }
            }
        }
        TrackingUtils.Builder()
            .setContext(act)
            .enrichAndTrack(props, getString(R.string.credit_card_landing_visited), true)
    }

    /**
     * City and area come from shared preferences and are sent even when empty. This event goes
     * through trackBasic rather than enrichAndTrack.
     */
    private fun trackLeadEvent() {
        val act = activity ?: return
        val props = HashMap<String, Any?>()
        props["City"] = SharedPref.getCityCode()
        props["Area"] = SharedPref.getLocationName()
        TrackingUtils.Builder().setContext(act).trackBasic(props, getString(R.string.event_card_lead))
    }

    /**
     * Reads the submitted fields back from the view model. The existing card answer is sent as a
     * Boolean that is true only for yes, in any case.
     */
    private fun trackApplyCta() {
        val act = activity ?: return
        val props = HashMap<String, Any?>()
        props["CTA_title"] = "Apply"
        if (StringUtils.isNotEmpty(viewModel.getName())) props["name"] = viewModel.getName()
        if (StringUtils.isNotEmpty(viewModel.getMobile())) props["mobile_no"] = viewModel.getMobile()
        if (StringUtils.isNotEmpty(viewModel.getPinCode())) props["current_pincode"] = viewModel.getPinCode()
        if (StringUtils.isNotEmpty(viewModel.getPanNumber())) props["PAN_no"] = viewModel.getPanNumber()
        if (StringUtils.isNotEmpty(viewModel.getMonthIncome())) props["net_monthly_income"] = viewModel.getMonthIncome()
        if (StringUtils.isNotEmpty(viewModel.getExistingIblCard())) props["existing_indusindbank_cardholder"] =
            viewModel.getExistingIblCard().equals("yes", ignoreCase = true)
        TrackingUtils.Builder()
            .setContext(act)
            .enrichAndTrack(props, getString(R.string.credit_card_landing_from_CTA_clicked), true)
    }

    /**
     * Overrides the base loading toggle with this screen's own progress bar.
     */
    override fun setLoadingVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * The arguments may carry source, raw_query and utm, which this fragment reads later; null
         * args leave all of them absent.
         */
        fun newInstance(args: Bundle?): CardLandingFragment {
            val fragment = CardLandingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
