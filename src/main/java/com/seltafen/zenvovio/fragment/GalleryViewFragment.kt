/*
 * Shows a restaurant's images grouped into section tabs, as either a swipeable pager or a
 * page-curl view, above a horizontal strip of thumbnails that stays in sync with the current page.
 * Each fetch returns observable data that this fragment observes itself, so every response arrives
 * in onImagesLoaded. That method caches images and next-page links per section code in the
 * activity-scoped view model, builds the tabs from the first response, and only displays the
 * section whose tab is selected. Selecting a tab shows its cached images or fetches them, and
 * scrolling the thumbnails to their end requests the next page.
 */
package com.seltafen.zenvovio.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.seltafen.zenvovio.adapter.GalleryImageAdapter
import com.seltafen.zenvovio.adapter.ImageSliderAdapter
import com.seltafen.zenvovio.model.RestaurantImage.ImageData
import com.seltafen.zenvovio.model.RestaurantImage.Meta
import com.seltafen.zenvovio.model.RestaurantImage.RestaurantImageSetting
import com.seltafen.zenvovio.response.RestaurantImageResponse
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.view.CenterDistanceCalculator
import com.seltafen.zenvovio.view.curlview.ImagePageProvider
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.CurlViewPagerBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab

/**
 * Implements Observer itself so the same instance can be passed as both lifecycle owner and
 * observer to each fetch.
 */
class GalleryViewFragment: BaseFragment(), Observer<Any> {


    private lateinit var viewModel: NewRestaurantDetailViewModel
    private var galleryAdapter: ImageSliderAdapter? = null
    private var thumbnailAdapter: GalleryImageAdapter? = null

    /**
     * Working list shown by the pager, the curl view and the counter; it is cleared and refilled
     * from the section cache rather than replaced.
     */
    private var imageList: ArrayList<ImageData>? = null
    private var meta: Meta? = null
    /**
     * Last page reported by the curl view, used only to tell the direction of the next curl page
     * change.
     */
    private var currentPage = 0
    /**
     * Shared by the pager and curl listeners to decide which two thumbnails to redraw after a page
     * change.
     */
    private var scrollingForward = false
    private var smoothScroller: RecyclerView.SmoothScroller? = null
    private var thumbLayoutManager: LinearLayoutManager? = null

    private lateinit var binding: CurlViewPagerBinding
    /**
     * Kept in the same order as the tabs created from it, so a tab's position indexes straight
     * into this list.
     */
    private var tabSettings = ArrayList<RestaurantImageSetting>()

    private var fromMenu = false

    private var restaurantId: String? = null
    private var code: String? = null
    private var menuCode = ""
    /**
     * This flag and autoScroll are cleared after the first cached tab selection, so the jump to
     * the image matching restaurantId happens at most once.
     */
    private var initialLoad = true
    private var autoScroll = true

    /**
     * Holds this fragment so code inside anonymous listeners, where this means the listener, can
     * still pass the fragment to observe.
     */
    private lateinit var galleryView : GalleryViewFragment

    companion object {

        /**
         * Arguments are attached only when extras are given; initUi then reads "code",
         * "FROM_MENU", "id" and "MENU_CODE" from them.
         */
        fun newInstance(extras: Bundle?): GalleryViewFragment {
            val fragment = GalleryViewFragment()
            if (extras != null) {
                fragment.arguments = extras
            }
            return fragment
        }
    }

    /**
     * Uses binding, so it must run after onCreateView has inflated the layout.
     */
    override fun initUi() {
        arguments?.apply {
            code = getString("code")
            fromMenu = getBoolean("FROM_MENU")
            restaurantId = getString("id")
            // menuCode stays empty unless FROM_MENU is true, and then it falls back to "menu" when
            // MENU_CODE is absent; it is the section requested by the first fetch and by retry.
            if (fromMenu) menuCode = getString("MENU_CODE") ?: "menu"
        }
        // Installs empty adapters so the pager and curl view have something to bind before the
        // first response arrives.
        setupViews(null, null)
        binding.viewPager.offscreenPageLimit = 1
        setupRecyclerViews()


    }

    override fun initListeners() {
    }

    override fun initViewModel() {
        binding.logoImage.setOnClickListener { onBackClicked(it)  }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: Tab) {
                context?.let {
                    ResourcesCompat.getFont(it, R.font.roboto_bold)?.let {
                        applyTabTypeface(tab, it)
                    }
                }

                // A new section starts from its first page in both display modes.
                binding.curlView.currentIndex = 0
                currentPage = 0
                // A cache hit shows the section at once; a miss fetches it, and that response
                // comes back through onImagesLoaded to be displayed.
                if (viewModel.paramModel.getSectionImages().containsKey(tabSettings[tab.position].code)) {
                    imageList?.clear()
                    (viewModel.paramModel.getSectionImages()[tabSettings[tab.position].code] as ArrayList<ImageData>?)?.let {
                        imageList?.addAll(it)
                    }
                    thumbnailAdapter?.apply {
                        // The thumbnail adapter needs the section's own next link so that loading
                        // more continues this section.
                        nextPageUrl = viewModel.paramModel.getSectionNextLinks()[tabSettings[tab.position].code] as String?
                    }

                    setupViews(imageList, tabSettings[tab.position].code)

                    thumbnailAdapter?.replaceImages(imageList)

                    // On the first selection jump to the image whose id was passed in the arguments
                    if(autoScroll && initialLoad && binding.menuCount.visibility != View.VISIBLE) {
                        var index: Int? = imageList?.indexOfFirst {
                            it.id == restaurantId
                        }

                        // Reduces to index being neither null nor -1, so the jump only happens
                        // when an image id equals the id argument.
                        if((index == null || index != -1) && index != null) {
                            index?.let {
                                binding.viewPager.currentItem = index
                                thumbLayoutManager?.scrollToPositionWithOffset(index, 0)
                                thumbnailAdapter?.selectedIndex = index
                            }
                        }
                    } else {
                        // Otherwise the thumbnail strip returns to its start for the new section.
                        binding.recyclerView.smoothScrollToPosition(0)
                    }

                    autoScroll = false
                    initialLoad = false
                    // The counter's visibility doubles as the curl-mode flag read by
                    // onImageSelected and by the auto-scroll check above.
                    if (tabSettings.isNotEmpty() && tabSettings[tab.position].showCurlView) {
                        binding.menuCount.text= "${binding.viewPager.currentItem + 1}/${imageList?.size}"
                        binding.menuCount.visibility = View.VISIBLE
                        binding.viewPager.visibility = View.INVISIBLE
                        binding.curlView.visibility = View.VISIBLE
                    } else {
                        binding.menuCount.visibility = View.GONE
                        binding.viewPager.visibility = View.VISIBLE
                        binding.curlView.visibility = View.INVISIBLE
                    }
                } else {
                    // The fragment reference is used here because this refers to the tab listener
                    // inside the anonymous object.
                    viewModel.api
                        .fetchGallery(null, code ?: "", tabSettings[tab.position].code)?.observe(galleryView, galleryView)
                }


            }

            // Unselected tabs go back to the regular font, so only the selected tab is bold.
            override fun onTabUnselected(tab: Tab) {
                context?.let {
                    ResourcesCompat.getFont(it, R.font.roboto_regular)?.let {
                        applyTabTypeface(tab, it)
                    }
                }
            }

            override fun onTabReselected(tab: Tab) {}
        })

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            private var lastPosition = 0f;

            // Compares the fractional position with the previous callback's value; for example 2.4
            // after 2.1 counts as forward.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                scrollingForward = position + positionOffset > lastPosition
                lastPosition = position + positionOffset
            }

            override fun onPageSelected(position: Int) {
                smoothScroller?.targetPosition = position
                thumbLayoutManager?.startSmoothScroll(smoothScroller)
                thumbnailAdapter?.selectedIndex = position
                // Redraws the old and new thumbnails: moving forward to 4 refreshes 3 and 4, and
                // moving back to 3 refreshes 3 and 4 as well.
                if (scrollingForward) {
                    thumbnailAdapter?.notifyItemRangeChanged(position - 1, 2)
                } else {
                    thumbnailAdapter?.notifyItemRangeChanged(position, 2)
                }

                binding.menuCount.text = "${position + 1}/${imageList?.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Posting to the main looper runs the thumbnail and counter updates on the UI thread,
        // whatever thread the curl view calls back on.
        binding.curlView.setOnPageScrolledListener { i ->
            Handler(Looper.getMainLooper()).post {
                smoothScroller?.targetPosition = i
                thumbLayoutManager?.startSmoothScroll(smoothScroller)
                thumbnailAdapter?.selectedIndex = i
                // The curl view gives no scroll offset, so direction comes from comparing with the
                // previous page it reported.
                scrollingForward = currentPage < i
                currentPage = i
                if (scrollingForward) {
                    thumbnailAdapter?.notifyItemRangeChanged(i - 1, 2)
                } else {
                    thumbnailAdapter?.notifyItemRangeChanged(i, 2)
                }

                binding.menuCount.text = getString(R.string.page_count, i + 1, imageList?.size ?: 0)
            }
        }

        // Starts the first fetch with a loading indicator; onImagesLoaded hides it again for
        // success and failure alike.
        setLoadingVisible(true)
        viewModel.api
            .fetchGallery(null, code ?: "", menuCode)?.observe(this, this)
    }

    override fun initToolbar() {
    }

    override fun getContentView(): View {
        return binding.container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        galleryView = this
        // Scoped to the activity, so the section caches outlive this fragment; that is why
        // clearData runs right after.
        viewModel = ViewModelProvider(requireActivity()).get(
            NewRestaurantDetailViewModel::class.java
        )
        imageList = ArrayList()
        // Empties caches that another gallery may have left in the shared view model, so this
        // screen starts with no sections or links.
        clearData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        actionBar?.hide()
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_gallery_view, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val window = requireActivity().window

        // Light icons over the black system bars set below.
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false

        val color = ContextCompat.getColor(binding.root.context, R.color.black)
        if (window != null) {
            AppUtility.setSystemBarColors(
                window,
                color,
                false
            )
        }

    }

    private fun clearData() {
        viewModel.paramModel.getSectionImages().clear()
        viewModel.paramModel.getSectionNextLinks().clear()
        tabSettings.clear()
        imageList?.clear()
    }

    /**
     * Builds a new slider adapter and curl page provider on every call, which resets both views to
     * the given list; the curl provider is null when there is no context.
     */
    private fun setupViews(imageList: ArrayList<ImageData>?, s: String?) {
        galleryAdapter = ImageSliderAdapter(imageList)
        // Bottom space equals the tab height, plus three times (tab bottom margin minus 3), plus
        // 19.4% of screen width; for example 120 + (10 − 3) × 3 + 209 = 350 on a 1080-pixel-wide
        // screen.
        val slideShowLayoutMargin = binding.tabLayout.measuredHeight +
                ((binding.tabLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0).minus(3).times(3) +
                (AppUtils.getDisplayMetrics().widthPixels * 0.194f).toInt()
        galleryAdapter?.setBottomMargin(slideShowLayoutMargin)
        AppLog.logDebug("Robin", slideShowLayoutMargin.toString())
        binding.viewPager.adapter = galleryAdapter
        binding.curlView.pageProvider = context?.let {
            ImagePageProvider(
                it, imageList, binding.curlView
            )
        }
        binding.curlView.setMargins(0f, 0.08f, 0f, 0.23f)
        binding.curlView.setBackgroundColor(Color.BLACK)
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun setupRecyclerViews() {
        val listener = object: GalleryImageAdapter.GalleryClickListener {

            // Fetches the adapter's next-page URL with an empty code and section; the response's
            // own default section decides which cache entry it extends.
            override fun onLoadMore(url: String?) {
                viewModel.api.fetchGallery(url, "", "")?.observe(galleryView, galleryView)
            }

            override fun onImageSelected(imageDataList: ImageData, i : Int) {
                // In curl mode the tap moves the curl view, otherwise the pager, whose listeners
                // then sync the thumbnails.
                if(binding.menuCount.visibility == View.VISIBLE) {
                    binding.curlView.setCurrentItem(i)
                } else {
                    binding.viewPager.currentItem = i
                }
            }
        }

        thumbnailAdapter = GalleryImageAdapter(null, listener)

        val smallPadding = DimensionUtils.dpToPx(10f, context)
        val bigPadding = DimensionUtils.dpToPx(20f, context)
        // The large and big paddings are both 20 dp, and the small one is 10 dp.
        val largePadding = bigPadding

        binding.recyclerView.addItemDecoration(SpacingItemDecoration(smallPadding, 0, true, true, largePadding, bigPadding))

        thumbLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = thumbLayoutManager
        // Reused for every thumbnail scroll; its target position is set before each start.
        smoothScroller= CenterDistanceCalculator(binding.recyclerView.context)
        binding.recyclerView.adapter = thumbnailAdapter
    }

    private fun replaceTabSettings(tabSettings: List<RestaurantImageSetting>) {
        this.tabSettings.clear()
        this.tabSettings.addAll(tabSettings)
    }

    /**
     * Sets the font on every TextView directly inside the tab's view, so a custom tab layout with
     * deeper text is left unchanged.
     */
    private fun applyTabTypeface(tab: Tab, typeface: Typeface) {
        val viewGroup = tab.view
        val tabChildCount = viewGroup.childCount
        for (j in 0 until tabChildCount) {
            val tabViewChild = viewGroup.getChildAt(j)
            if (tabViewChild is TextView) {
                tabViewChild.typeface = typeface
            }
        }
    }

    /**
     * Tabs are added without selecting, so no fetch fires while they are built; only a tab whose
     * code exactly matches defaultSection is selected afterwards.
     */
    private fun createTabs(defaultSection: String?) {
        binding.tabLayout.removeAllTabs()
        var initialTab: Tab? = null
        tabSettings.forEach {
            val tab = binding.tabLayout.newTab()
            tab.setText(it.title)
            tab.setTag(it.code)
            binding.tabLayout.addTab(tab, false)

            if (it.code.equals(defaultSection, false)) {
                initialTab = tab
            }
        }

        initialTab?.let { tab ->
            binding.tabLayout.post {
                applyBoldTab(tab, this)
            }
        }
    }

    /**
     * A response counts only when it succeeds and carries images, settings and meta; anything less
     * is routed to the error branch.
     */
    fun onImagesLoaded(result: RestaurantImageResponse) {
        setLoadingVisible(false)
        if (result.isSuccess() && result.getImages() != null && result.getImageSettings() != null && result.getMeta() != null) {

            meta = result.getMeta()!!

            // Tab settings come from the first successful response only; later pages do not change
            // the tabs.
            if (tabSettings.isEmpty()) {
                replaceTabSettings(result.getImageSettings()!!)
            }

            var hasNextPage = false
            // A section already in the cache means this response is a further page, so its images
            // are appended and the page is treated as a continuation.
            if (viewModel.paramModel.getSectionImages().containsKey(result.getMeta()!!.getDefaultSection())) {

                (viewModel.paramModel.getSectionImages()[meta?.getDefaultSection()] as ArrayList<ImageData>?)?.apply {
                    addAll(
                            result.getImages()!!
                    )
                }
                hasNextPage = true

            } else {
                result.getMeta()?.getDefaultSection()?.let {
                    viewModel.paramModel
                            .getSectionImages().put(it, result.getImages()!!)
                }
            }
            // A response for a section other than the selected tab is only cached, not shown.
            val selectedPosition = binding.tabLayout.selectedTabPosition
            // Applies only once tabs exist; before the first tabs are built the selected position
            // is -1, so the first response is always displayed.
            if (binding.tabLayout.tabCount > 0 && selectedPosition >= 0 && selectedPosition < tabSettings.size &&
                tabSettings[selectedPosition].code != result.getMeta()!!.getDefaultSection()) {
                result.getMeta()?.getDefaultSection()?.let {
                    viewModel.paramModel
                        .getSectionNextLinks().put(it, (result.getNextLink() ?: ""))
                }
                return
            }
            // Refills the working list from the cache, so after an append it holds every page
            // loaded so far.
            imageList?.clear()


            (viewModel.paramModel.getSectionImages()[meta?.getDefaultSection()] as ArrayList<ImageData>?)?.let {
                imageList?.addAll(it)
            }


            thumbnailAdapter?.nextPageUrl = result.getNextLink()

            result.getMeta()
                    ?.getDefaultSection()?.let {
                        viewModel.paramModel
                            .getSectionNextLinks().put(it, (result.getNextLink() ?: ""))
                    }

            // A fresh section replaces the thumbnails and scrolls them to the start, while a
            // continuation appends only the new images to the thumbnails.
            if (!hasNextPage) {
                setupViews(imageList, result.getMeta()!!.getDefaultSection())
                thumbnailAdapter?.replaceImages(imageList)
                binding.recyclerView.smoothScrollToPosition(0)
            } else {
                setupViews(imageList, result.getMeta()!!.getDefaultSection())
                // The new slider adapter starts at page 0, so the pager is moved back to the
                // selected thumbnail to keep the user's place.
                binding.viewPager.currentItem =
                        thumbnailAdapter?.selectedIndex!!
                // Clears the scroller target left by earlier page changes before the thumbnail
                // list grows.
                smoothScroller?.targetPosition = RecyclerView.NO_POSITION
                thumbnailAdapter?.appendImages(
                        result.getImages()
                )
            }

            if (binding.tabLayout.tabCount == 0) {
                createTabs(result.getMeta()!!.getDefaultSection())
            }

            // Posted so the visibility check reads the tab selection after the deferred selection
            // from createTabs has run.
            binding.tabLayout.post {
                updateCurlVisibility()
            }

        } else {
            // A page of -1 with thumbnails already shown keeps the loaded images and shows the
            // error inside the thumbnail list; otherwise showApiError handles it.
            if (result.getPageInfo().currentPage == -1 && (thumbnailAdapter?.itemCount ?: 0) > 0) {
                thumbnailAdapter?.apply {
                    showError()
                }
            } else {
                showApiError(result.getErrorType(), result.getErrorResponse())
            }
        }
    }

    /**
     * Repeats the first fetch for the same code and menu section, with the loading indicator shown
     * again.
     */
    override fun retry() {
        setLoadingVisible(true)
        viewModel.api.fetchGallery(null, code ?: "", menuCode)?.observe(this, this)
    }

    /**
     * Every observed value is cast to RestaurantImageResponse, since each observed fetch is
     * expected to deliver one.
     */
    override fun onChanged(it: Any) {
        onImagesLoaded(it as RestaurantImageResponse)
    }

    private fun updateCurlVisibility() {
        val position = binding.tabLayout.selectedTabPosition
        // Curl mode shows the curl view and counter; the pager is made INVISIBLE rather than GONE,
        // so it keeps its layout space. For example, pager item 0 of 12 images reads "1/12".
        if(tabSettings.isNotEmpty() && position >= 0 && tabSettings[position].showCurlView) {
            binding.menuCount.text = "${binding.viewPager.currentItem + 1}/${imageList!!.size}"
            binding.menuCount.visibility = View.VISIBLE
            binding.curlView.visibility = View.VISIBLE
            binding.viewPager.visibility = View.INVISIBLE
        } else {
            binding.viewPager.visibility = View.VISIBLE
            binding.curlView.visibility = View.INVISIBLE
            binding.menuCount.visibility = View.GONE
        }
    }

    /**
     * Selecting the tab fires onTabSelected, which shows the section; the bold font is applied
     * here as well, so the initial tab is bold at once.
     */
    private fun applyBoldTab(initialTab: Tab, galleryView: GalleryViewFragment) {
        initialTab.select()
        galleryView.context?.let {
            ResourcesCompat.getFont(it, R.font.roboto_bold)?.let {
                galleryView.applyTabTypeface(initialTab, it)
            }
        }
    }

}
