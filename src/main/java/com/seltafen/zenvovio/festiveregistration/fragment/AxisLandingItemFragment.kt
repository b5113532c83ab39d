/*
 * Shows a single festive registration offer: banner, HTML title, bulleted description, action
 * button, registration status, restaurants, terms sheet and an expandable FAQ list, all read from
 * an AxisFestiveModel passed in the fragment arguments. initToolbar pulls the model and host
 * activity out first, and initViewModel then fills every section from it, delegating restaurants,
 * terms and FAQ to their own bind methods. The page's action button and the host toolbar's label
 * share one click handler that either follows a deeplink or opens checkout. Two scroll listeners
 * in initUi show the toolbar's action row once the page's own button has scrolled out of view, and
 * onDestroyView detaches the app bar one.
 */
package com.seltafen.zenvovio.festiveregistration.fragment

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.CommonListAdapter
import com.seltafen.zenvovio.bottomdialogs.CardLandingBottomSheet
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.festiveregistration.adapter.AxisFaqAdapter
import com.seltafen.zenvovio.festiveregistration.adapter.RestaurantAdapter
import com.seltafen.zenvovio.festiveregistration.model.AxisFestiveModel
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.CardLandingData
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.itemdecoraters.DrawableDividerDecoration
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.renlato.R
import com.renlato.databinding.AxisLandingItemBinding
import kotlin.math.abs

class AxisLandingItemFragment : BaseFragment() {

    companion object {
        /**
         * The bundle is stored unchanged as the arguments; initToolbar later reads the serialized
         * AxisFestiveModel from its "data" key.
         */
        fun newInstance(bundle: Bundle?): AxisLandingItemFragment {
            val fragment = AxisLandingItemFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Number of FAQ entries shown before the user taps the subtitle to reveal the rest.
         */
        private const val MAX_PREVIEW_ITEMS = 3
    }

    /**
     * Stays null until initToolbar reads the arguments; initViewModel returns early while it is
     * null.
     */
    private var model: AxisFestiveModel? = null
    /**
     * Host activity, assigned in initToolbar, used to reach the toolbar views in initViewModel.
     */
    private var activity: GenericActivity? = null
    private lateinit var binding: AxisLandingItemBinding
    /**
     * Kept so onDestroyView can remove exactly the listener initUi added to the activity's app
     * bar.
     */
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * Shared by the page's action button and the toolbar's labelOne, so both behave the same.
     */
    private val clickListener = View.OnClickListener { onActionButtonClicked() }

    /**
     * Hands the whole model to checkout under "selected_festive_registration"; 259 is the request
     * code for the result.
     */
    private fun openCheckoutFragment() {
        val args = Bundle()
        args.putSerializable("selected_festive_registration", model)
        openGenericFragmentForResult(
            args,
            GenericActivity.AttachFragment.CHECKOUT_FRAGMENT,
            259
        )
    }

    /**
     * Restaurants section: header and footer appear only when their text is present, and the list
     * is a non-scrolling vertical list inside the page scroll.
     */
    private fun bindRestaurants(restaurants: AxisFestiveModel.Restaurants) {
        val restaurantsBinding = binding.restaurantsInclude
        // Clears only the left and right padding, keeping the layout's top and bottom padding.
        restaurantsBinding.rootLayout.setPadding(
            0,
            restaurantsBinding.rootLayout.paddingTop,
            0,
            restaurantsBinding.rootLayout.paddingBottom
        )
        val headerTv = restaurantsBinding.headerTv
        val footerTv = restaurantsBinding.footerTv

        if (StringUtils.isNotNullOrEmpty(restaurants.title)) {
            headerTv.visibility = View.VISIBLE
            headerTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            headerTv.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black_shade
                )
            )
            headerTv.text = HtmlCompat.fromHtml(restaurants.title!!, FROM_HTML_MODE_LEGACY)
        } else {
            headerTv.visibility = View.GONE
        }

        if (StringUtils.isNotNullOrEmpty(restaurants.button_text)) {
            footerTv.visibility = View.VISIBLE
            footerTv.text = restaurants.button_text
            // The tap does nothing unless button_action is non-empty and the view's context is a
            // BaseActivity, which DeeplinkHandler needs.
            footerTv.setOnClickListener {
                if (StringUtils.isNotNullOrEmpty(restaurants.button_action)) {
                    if (binding.root.context is BaseActivity) {
                        val handler = DeeplinkHandler(binding.root.context as BaseActivity)
                        handler.handleDeeplink(Uri.parse(restaurants.button_action), Bundle())
                    }
                }
            }
        } else {
            footerTv.visibility = View.GONE
        }

        val listRecycler = restaurantsBinding.listRecycler
        listRecycler.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        // A null restaurant list leaves the recycler with no adapter, so it shows nothing.
        listRecycler.adapter = restaurants.resturants?.let { RestaurantAdapter(it) }
        listRecycler.isNestedScrollingEnabled = false
    }

    /**
     * Shows or hides the host toolbar's info layout and bottom divider together; it does nothing
     * when the fragment is detached or the activity has no main binding or toolbar content.
     */
    private fun setToolbarVisible(isToolbarAction: Boolean) {
        if (getActivity() == null) return
        val binding = (getActivity() as GenericActivity).mainBinding
        if (binding != null) {
            binding.toolbarContent?.let {
                it.infoLayout.visibility = if (isToolbarAction) View.VISIBLE else View.GONE
                it.bottomDivider.visibility = if (isToolbarAction) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Terms row: title text, an optional remote icon on the left, the arrow drawable on the right,
     * and a tap that opens the terms in a bottom sheet.
     */
    private fun bindTermsAndConditions(tc: AxisFestiveModel.TermsAndConditions) {
        val tvText = binding.tncButton
        tvText.text = tc.title ?: ""

        val iconUrl = tc.icon ?: ""
        val hasIcon = StringUtils.isNotNullOrEmpty(iconUrl)
        if (hasIcon) {
            Glide
                .with(binding.root.context)
                .asBitmap()
                .load(tc.icon ?: "")
                .centerCrop()
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val resources = binding.root.context.resources
                        // The icon is scaled to a square 1.5 times the text size, e.g. a 28px text
                        // size gives a 42px by 42px bitmap.
                        val size = (binding.tncButton.textSize * 1.5).toInt()
                        val resizedBitmap =
                            Bitmap.createScaledBitmap(resource, size, size, true)
                        val leftDrawable: Drawable = BitmapDrawable(resources, resizedBitmap)
                        val rightDrawable: Drawable? =
                            ContextCompat.getDrawable(binding.root.context, R.drawable.arrow)

                        binding.tncButton.setCompoundDrawablesWithIntrinsicBounds(
                            leftDrawable,
                            null,
                            rightDrawable,
                            null
                        )
                    }

                    // Nothing is undone on clear, so the drawables already set stay on the button.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } else {
            val rightDrawable: Drawable? =
                ContextCompat.getDrawable(binding.root.context, R.drawable.arrow)
            tvText.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null)
        }

        // The sheet is opened with type 1 and a Sheet filled only with the terms details,
        // fixed_size, icon and title; all other fields are null.
        tvText.setOnClickListener {
            val args = Bundle()
            args.putInt("type", 1)
            args.putSerializable(
                "data",
                CardLandingData.Sheet(
                    null,
                    tc.details,
                    null,
                    null,
                    null,
                    null,
                    null,
                    tc.fixed_size,
                    tc.icon,
                    null,
                    tc.title,
                    null
                )
            )
            // Casts the view's context to FragmentActivity to reach its fragment manager for
            // showing the sheet.
            CardLandingBottomSheet.newInstance(args)
                .show((binding.root.context as FragmentActivity).supportFragmentManager, null)
        }
    }

    /**
     * FAQ section: a divided, non-scrolling list that shows at most MAX_PREVIEW_ITEMS entries
     * until the subtitle is tapped.
     */
    private fun bindFaq(faq: AxisFestiveModel.Faq) {
        val faqAdapter = AxisFaqAdapter()
        val faqBinding = binding.faqInclude
        val faqRecyclerview = faqBinding.recyclerView
        faqRecyclerview.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        faqRecyclerview.adapter = faqAdapter
        faqRecyclerview.isNestedScrollingEnabled = false
        val dividerDrawable = R.drawable.recycler_divider_shape_1dp
        if (faqRecyclerview.itemDecorationCount > 0) {
            faqRecyclerview.removeItemDecoration(
                DrawableDividerDecoration(
                    binding.root.context,
                    dividerDrawable,
                    false,
                    true
                )
            )
        }
        faqRecyclerview.addItemDecoration(
            DrawableDividerDecoration(
                binding.root.context, dividerDrawable, false, true
            )
        )

        val titleText = faqBinding.titleText
        if (StringUtils.isNotNullOrEmpty(faq.title)) {
            titleText.visibility = View.VISIBLE
            titleText.text = faq.title?.let { HtmlCompat.fromHtml(it, FROM_HTML_MODE_LEGACY) }
        } else {
            titleText.visibility = View.GONE
        }

        val subtitleText = faqBinding.subtitleText
        // faq.items must be non-null here, because the !! throws otherwise.
        val faqSize = faq.items?.size!!
        // With 3 or fewer entries all are shown and the subtitle is hidden; the subtitle's
        // visibility is not set in the other branch, so it keeps its layout value.
        if (faqSize <= MAX_PREVIEW_ITEMS) {
            faq.items?.let { faqAdapter.setItems(ArrayList(it)) }
            subtitleText.visibility = View.GONE
        } else {
            val items = faq.items
            // Initially add only a subset of items
            items?.let {
                // E.g. with 5 entries, entries 0 to 2 are shown now and the tap appends entries 3
                // and 4 via subList(3, 5).
                faqAdapter.setItems(ArrayList(it.take(MAX_PREVIEW_ITEMS)))
                // Set the click listener for subtitleText
                subtitleText.setOnClickListener {
                    // Add the remaining items to the adapter
                    val remainingItems = items.subList(MAX_PREVIEW_ITEMS, items.size)
                    faqAdapter.addItems(ArrayList(remainingItems))

                    // Make the subtitleText's visibility GONE once the rest of the items are added
                    subtitleText.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A "deeplink" type (any case) with a non-empty action follows the deeplink and stops there,
     * even when the context is not a BaseActivity. Otherwise, including a deeplink type with an
     * empty action, any non-empty type opens checkout, and a null or empty type does nothing.
     */
    private fun onActionButtonClicked() {
        if ("deeplink".equals(model?.data?.button?.type, true)
        ) {
            if (StringUtils.isNotNullOrEmpty(model?.data?.button?.action)) {
                if (context is BaseActivity) {
                    val handler = DeeplinkHandler(context as BaseActivity)
                    handler.handleDeeplink(
                        Uri.parse(model?.data?.button?.action),
                        Bundle()
                    )
                }
                return
            }
        }

        if (StringUtils.isNotEmpty(model?.data?.button?.type)) {
            openCheckoutFragment()
        }
    }

    /**
     * Screen height excludes the status bar so it can be compared against positions in the
     * content.
     */
    override fun initUi() {
        val screenHeight =
            AppUtils.getDisplayMetrics().heightPixels - AppUtils.getStatusBarHeight(context)

        // Runs only while the app bar is not fully collapsed. With screenHeight 2000,
        // totalScrollRange 600 and offset -200, 400px of collapse remain, so the threshold is
        // 1600: a button bottom of 1500 hides the toolbar row and 1700 shows it.
        val listener = AppBarLayout.OnOffsetChangedListener { appBar, offset ->
            if ((abs(offset) < appBar.totalScrollRange && abs(offset) >= 0)
            ) {
                val locationYButton = binding.actionButton.top + binding.actionButton.measuredHeight
                val remainingScrollApppbar = (appBar.totalScrollRange - abs(offset))
                if (locationYButton < (screenHeight - remainingScrollApppbar)) {
                    setToolbarVisible(false)
                } else {
                    setToolbarVisible(true)
                }
            }
        }
        offsetListener = listener
        (getActivity() as GenericActivity?)?.appBarLayout?.addOnOffsetChangedListener(listener)
        // Once scrollY passes the button's bottom edge the button is above the viewport, so the
        // toolbar row takes over, e.g. a bottom of 800 with scrollY 850 shows it.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            val scrollY = binding.scrollView.scrollY
            if (getActivity() != null) {
                val buttonOffset = binding.actionButton.top + binding.actionButton.measuredHeight
                val contentBottom = scrollY
                if (contentBottom > buttonOffset) {
                    setToolbarVisible(true)
                } else {
                    setToolbarVisible(false)
                }
            }
        }
    }

    override fun initListeners() {}

    override fun onDestroyView() {
        // Removes the app bar listener, which reads this fragment's binding, so the activity stops
        // calling it after the view is gone.
        offsetListener?.let { (getActivity() as GenericActivity?)?.appBarLayout?.removeOnOffsetChangedListener(it) }
        offsetListener = null
        super.onDestroyView()
    }

    override fun retry() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be inflated here before any init method or getContentView touches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.axis_landing_item, container, false)
        return binding.root
    }

    /**
     * Requires the parent to be a FestiveRegLandingFragment; its loader is hidden before the null
     * check, so it is hidden even when there is no model.
     */
    override fun initViewModel() {
        (parentFragment as FestiveRegLandingFragment).setLoadingVisible(false)
        if (model == null) return
        binding.restaurantsInclude.listRecycler.isNestedScrollingEnabled = false

        binding.headerTitle.text =
            HtmlCompat.fromHtml(model?.data?.title ?: "", FROM_HTML_MODE_LEGACY)
        (parentFragment as FestiveRegLandingFragment?)?.toolbarBinding?.collapsingToolbar?.title =
            model?.data?.header_title ?: ""
        if (StringUtils.isNotNullOrEmpty(model?.data?.banner_image)) {
            binding.bannerImage.visibility = View.VISIBLE

            Glide.with(requireContext())
                .load(model?.data?.banner_image ?: "")
                .centerCrop()
                .into(binding.bannerImage)
        } else {
            binding.bannerImage.visibility = View.GONE
        }

        val content = model?.data?.description?.content
        if (content != null && content.size > 0) {
            val spacingPixels = DimensionUtils.dpToPx(6f, binding.root.context)
            val spacingDecoration = SpacingItemDecoration(
                spacingPixels,
                9,
                true,
                true
            )
            // Drops an earlier decoration before adding the new one so repeated binds do not stack
            // the spacing.
            if (binding.descriptionList.itemDecorationCount > 0) {
                binding.descriptionList.removeItemDecorationAt(0)
            }
            binding.descriptionList.visibility = View.VISIBLE
            binding.descriptionList.addItemDecoration(spacingDecoration)
            binding.descriptionList.layoutManager = LinearLayoutManager(binding.root.context)
            binding.descriptionList.adapter =
                CommonListAdapter(
                    model!!.data!!.description!!.content,
                    CommonListAdapter.ViewType.WITH_BULLET_COLOR,
                    R.color.red_shade_18
                )
        } else {
            binding.descriptionList.visibility = View.GONE
        }
        binding.descriptionTitle.text = model?.data?.description?.title ?: ""
        binding.actionButton.text = model?.data?.button?.text ?: ""

        // When the host has toolbar content, its labelOne mirrors the button text and click
        // handler and its action row is shown.
        if (activity?.mainBinding?.toolbarContent != null) {
            (activity as GenericActivity).mainBinding?.toolbarContent?.let {
                it.labelOne.text = model?.data?.button?.text ?: ""

                binding.actionButton.isSelected = true
                it.labelOne.isSelected = true

                it.actionRow.visibility = View.VISIBLE
                it.labelOne.setOnClickListener(clickListener)
            }
        }

        binding.actionButton.setOnClickListener(clickListener)

        val registrationStatus: AxisFestiveModel.Status? =
            model?.data?.registration_status
        // A registration status takes precedence over the button description; eventText turns
        // red_shade_15 only when event_availed is true.
        if (registrationStatus != null) {
            binding.eventText.visibility = View.VISIBLE
            binding.eventDescription.visibility = View.VISIBLE
            binding.buttonDescription.visibility = View.GONE
            binding.eventText.text = registrationStatus.event_text
            binding.eventDescription.text = registrationStatus.event_description
            if (registrationStatus.event_availed == true) {
                binding.eventText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_shade_15
                    )
                )
            }
        } else if (StringUtils.isNotNullOrEmpty(model?.data?.button?.description)) {
            binding.eventText.visibility = View.GONE
            binding.eventDescription.visibility = View.GONE
            binding.buttonDescription.visibility = View.VISIBLE
            binding.buttonDescription.text = model?.data?.button?.description
        } else {
            binding.eventText.visibility = View.GONE
            binding.eventDescription.visibility = View.GONE
            binding.buttonDescription.visibility = View.GONE
        }

        // Without restaurants both the list and its container are hidden.
        model?.data?.restaurants?.let { bindRestaurants(it) } ?: run {
            binding.restaurantsInclude.listRecycler.visibility = View.GONE
            binding.restaurantsContainer.visibility = View.GONE
        }

        model?.data?.terms_and_conditions?.let { bindTermsAndConditions(it) }
        model?.data?.faq?.let { bindFaq(it) }
    }

    override fun initToolbar() {
        // Assumes the host is a GenericActivity, since the cast throws otherwise; it also loads
        // the model that initViewModel needs.
        activity = getActivity() as GenericActivity
        val bundle = arguments
        if (bundle != null) {
            model =
                bundle.getSerializable("data") as AxisFestiveModel?
        }
    }

    /**
     * Gives the base class the content layout from the binding, which exists only after
     * onCreateView.
     */
    override fun getContentView(): View {
        return binding.contentLayout
    }
}
