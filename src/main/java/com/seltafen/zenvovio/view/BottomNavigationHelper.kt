/*
 * Builds a bottom tab bar from a data-binding layout, with up to four tabs set from
 * ExploreBottomTabData (list indexes 0 to 3) and a banner image in imageView4.
 * selectedItemPosition holds the state: 0 is the first tab, and 1 is the first tab whose
 * actionType is "event". setTabsBackground reads it to choose light or dark ripples and the
 * navigation bar colour, then binds each tab through bindTab and showTabIcon to pick active or
 * inactive icons. Banner visibility depends on the stored pop response, city code and blocked-city
 * list in SharedPref. The hosting context must be an Activity, because setTabsBackground and
 * setupLayoutListener cast it, and setTabsBackground runs during construction.
 */
package com.seltafen.zenvovio.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import com.seltafen.zenvovio.model.ExploreBottomTabData
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.AbstractLottieStatusBinding
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class BottomNavigationHelper : FrameLayout, View.OnClickListener {
    /**
     * Set once in initViews; most later methods dereference it with !!.
     */
    private var binding: AbstractLottieStatusBinding? = null
    private var listener: OnTabSelectedListener? = null
    /**
     * The container currently marked selected; it is unmarked before another tab is marked.
     */
    private var selectedTab: ConstraintLayout? = null
    /**
     * 0 means the first tab and 1 means the event tab; setSelectedItemPosition can store other
     * values, and then no tab is marked.
     */
    private var selectedItemPosition: Int = 0

    /**
     * Stays null until setTabData; bindTab, onClick and setSelectedItemPosition read it to find
     * the "event" tab.
     */
    private var tabData: ArrayList<ExploreBottomTabData>? = null


    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(
        context,
        attributeSet,
        i
    ) {
        initViews(context)
    }

    /**
     * Light ripple when the first tab is selected, dark ripple otherwise.
     */
    private fun getTabBackground(isLight: Boolean) =
        ContextCompat.getDrawable(
            context,
            if (isLight) R.drawable.home_bg_light_ripple else R.drawable.home_bg_dark_ripple
        )

    /**
     * removeAllViews drops any earlier content, then the layout is inflated and attached as this
     * view's child. Every constructor starts from the first tab selected at position 0.
     */
    private fun initViews(context: Context) {
        removeAllViews()
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.bottom_navigation_custom,
            this,
            true
        )
        binding?.container1?.isSelected = true
        // tabData is still null here, so only the backgrounds and navigation bar colour are set,
        // and no tab contents are bound.
        setTabsBackground(true, tabData)
        selectedTab = binding?.container1
        selectedItemPosition = 0
        binding?.container1?.setOnClickListener(this)
        binding?.container3?.setOnClickListener(this)
        binding?.imageView4?.setOnClickListener(this)
        binding?.container2?.setOnClickListener(this)
        binding?.container5?.setOnClickListener(this)
        setupLayoutListener(context)
    }

    /**
     * optString gives an empty string when "image" is missing, so nothing is loaded. The type
     * comes from the text after the last dot: "…/promo.gif" gives ".gif" and loads as an animated
     * GIF, and anything else loads as a static image with dontAnimate. Only JSONException is
     * caught.
     */
    private fun loadBannerImage() {
        try {
            val jsonObject = JSONObject(SharedPref.getPopResponse())
            val imageUrl = jsonObject.optString("image")

            if (!StringUtils.isNullOrEmpty(imageUrl)) {
                val fileType = imageUrl.substring(imageUrl.lastIndexOf("."))
                if (".gif" == fileType) {
                    Glide.with(context)
                        .asGif()
                        .load(imageUrl)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(binding!!.imageView4)
                } else {
                    Glide.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .dontAnimate()
                        .into(binding!!.imageView4)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * A tab shows its active icon only for position 0 with index 0, or for position 1 when index
     * is the first "event" tab. With tabs [home, shop, event, profile] at position 1, index 2 gets
     * icon and the others get iconInactive. indexOfFirst returns -1 when no tab matches, so every
     * tab is then inactive.
     */
    private fun bindTab(index: Int, data: ExploreBottomTabData) {
        val eventTabIndex = tabData?.indexOfFirst { it.actionType == "event" }

        val shouldUseActive =
            (selectedItemPosition == 0 && index == 0) ||
                    (selectedItemPosition == 1 && eventTabIndex != null && eventTabIndex == index)

        val type = if (shouldUseActive) data.iconType else data.iconInactiveType
        val url = if (shouldUseActive) data.icon else data.iconInactive
        val name = data.name.orEmpty()

        // Each list index has its own view set. For example, index 1 uses imageView3, lottieView4
        // and textView4, and index 3 uses imageView5, lottieView1 and textView1. Indexes above 3
        // are ignored.
        when (index) {
            0 -> {
                showTabIcon(binding?.imageView1, binding?.lottieView2, type, url)
                binding?.textView2?.text = HtmlCompat.fromHtml(name, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            1 -> {
                showTabIcon(binding?.imageView3, binding?.lottieView4, type, url)
                binding?.textView4?.text = HtmlCompat.fromHtml(name, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            2 -> {
                showTabIcon(binding?.imageView2, binding?.lottieView3, type, url)
                binding?.textView3?.text = HtmlCompat.fromHtml(name, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            3 -> {
                showTabIcon(binding?.imageView5, binding?.lottieView1, type, url)
                binding?.textView1?.text = HtmlCompat.fromHtml(name, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
    }

    /**
     * The type is matched without regard to case, using Locale.ROOT so the device language cannot
     * change the lowercase form. A null or unknown type shows the static placeholder.
     */
    private fun showTabIcon(
        imageView: ImageView?,
        lottieView: LottieAnimationView?,
        type: String?,
        url: String?
    ) {
        when (type?.lowercase(Locale.ROOT)) {
            "lottie" -> {
                imageView?.visibility = View.GONE
                lottieView?.visibility = View.VISIBLE
                if (lottieView != null) {
                    if (!url.isNullOrEmpty()) {
                        // With an empty URL no new animation is set, and the lines below loop
                        // whatever composition the view already holds.
                        lottieView.setAnimationFromUrl(url)
                    }
                    lottieView.repeatCount = ValueAnimator.INFINITE
                    lottieView.playAnimation()
                }
            }

            "gif", "image" -> {
                lottieView?.visibility = View.GONE
                imageView?.visibility = View.VISIBLE
                if (!url.isNullOrEmpty()) {
                    // The !! holds only because a non-empty URL is paired with a non-null
                    // imageView here.
                    Glide.with(imageView!!.context)
                        .load(url)
                        .error(R.drawable.placeholder)
                        .placeholder(R.drawable.placeholder)
                        .centerCrop()
                        .into(imageView)
                } else {
                    imageView?.setImageResource(R.drawable.placeholder)
                }
            }

            else -> {
                lottieView?.visibility = View.GONE
                imageView?.visibility = View.VISIBLE
                imageView?.setImageResource(R.drawable.placeholder)
            }
        }
    }


    /**
     * Banner rules: with no pop response, hide it. With a response but no city code, show it and
     * load the image. If the city code is in the blocked list, hide it. Otherwise show it and load
     * the image. setupLayoutListener applies the same visibility rules but loads no image.
     */
    fun refreshBanner() {
        if (!StringUtils.isNullOrEmpty(SharedPref.getPopResponse())) {
            if (!StringUtils.isNullOrEmpty(SharedPref.getCityCode())) {
                val blockedCities = SharedPref.getPopBlockedCities()
                val cityCode = SharedPref.getCityCode()
                if (!blockedCities.contains(cityCode)) {
                    binding!!.group1.visibility = View.VISIBLE
                    loadBannerImage()
                }else{
                    binding!!.group1.visibility = View.GONE

                }
            } else {
                binding!!.group1.visibility = View.VISIBLE
                loadBannerImage()
            }
        } else {
            binding!!.group1.visibility = View.GONE
        }
    }


    fun setupLayoutListener(context: Context) {
        if (!StringUtils.isNullOrEmpty(SharedPref.getPopResponse())) {
            if (!StringUtils.isNullOrEmpty(SharedPref.getCityCode())) {
                val blockedCities = SharedPref.getPopBlockedCities()
                val cityCode = SharedPref.getCityCode()
                if (!blockedCities.contains(cityCode)) {
                    binding!!.group1.visibility = View.VISIBLE
                }else{
                    binding!!.group1.visibility = View.GONE
                }
            } else {
                binding!!.group1.visibility = View.VISIBLE
            }
        } else {
            binding!!.group1.visibility = View.GONE
        }

        // The listener removes itself on its first call, so the offset is measured once, after the
        // first layout pass has produced real heights.
        binding?.root?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                binding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                binding?.container1?.postDelayed({
                    // Pull the view up by the part of the root that is taller than the tab row
                    val offsetValue = (binding?.root?.measuredHeight
                        ?: 0) - (binding?.container1?.measuredHeight ?: 0)
                    (this@BottomNavigationHelper.layoutParams as RelativeLayout.LayoutParams)
                        .setMargins(0, -offsetValue, 0, 0)
                    // Waits 2000 ms when the launching intent has a PAGE_NUMBER extra, and 0 ms
                    // otherwise.
                    binding?.root?.requestLayout()
                }, if ((context as Activity).intent.hasExtra("PAGE_NUMBER")) 2000L else 0L)

            }
        })
    }


    fun getSelectedItemPosition(): Int = selectedItemPosition

    /**
     * Tapping the first tab when it is already selected returns at once, so the listener is not
     * told and the drawable state is not refreshed.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.firstTab -> {
                if (binding!!.container1.isSelected)
                    return
                this.selectedTab?.isSelected = false
                binding!!.container1.isSelected = true
                this.selectedTab = binding!!.container1
                selectedItemPosition = 0
                setTabsBackground(true, tabData)

            }

            // The tapped view's id gives a tabData index: secondTab 1, fourthTab 2, fifthTab 3.
            // The view becomes selected only if that index exists and its actionType is "event".
            // Otherwise the selection stays as it was, but the listener is still told.
            R.id.fifthTab, R.id.fourthTab, R.id.secondTab -> {

                if (view.isSelected) return
                val index = when (view.id) {
                    R.id.fifthTab -> 3
                    R.id.fourthTab -> 2
                    R.id.secondTab -> 1
                    else -> return
                }

                val size = tabData?.size ?: 0
                if (size > index && tabData!![index].actionType == "event") {
                    this.selectedTab?.isSelected = false
                    view.isSelected = true
                    this.selectedTab = view as ConstraintLayout
                    selectedItemPosition = 1
                    setTabsBackground(false, tabData)
                }
            }
        }

        // Any other view id, and any tap that did not return early, reaches the listener.
        if (this.listener != null) {
            this.listener?.onTabSelected(view)
        }
        refreshDrawableState()

    }

    fun setOnNavigationItemSelectedListener(onTabSelectedListener: OnTabSelectedListener?) {
        this.listener = onTabSelectedListener
    }

    /**
     * Position 1 selects the container for the first "event" tab: index 1 maps to container3, 2 to
     * container2 and 3 to container5. With no such tab at 1 to 3, it returns after unmarking the
     * old tab, leaving no tab marked and the backgrounds unchanged.
     */
    fun setSelectedItemPosition(position: Int) {
        selectedItemPosition = position
        this.selectedTab?.isSelected = false
        when (position) {
            0 -> {
                binding!!.container1.isSelected = true
                this.selectedTab = binding!!.container1
                setTabsBackground(true, tabData)
            }

            1 -> {
                val index = tabData?.indexOfFirst { it.actionType == "event" }

                when (index) {
                    1 -> {
                        binding!!.container3.isSelected = true
                        selectedTab = binding?.container3
                    }

                    2 -> {
                        binding!!.container2.isSelected = true
                        selectedTab = binding?.container2
                    }

                    3 -> {
                        binding!!.container5.isSelected = true
                        selectedTab = binding?.container5
                    }

                    else -> {
                        return
                    }
                }

                setTabsBackground(false, tabData)

            }

            else -> {
                // For any position other than 0 or 1, no tab is marked and the backgrounds are not
                // reapplied.
                this.selectedTab = null
            }
        }
    }

    /**
     * Rebinds every tab at once, using dark styling only when position 1 is already selected.
     */
    fun setTabData(tabDataList: ArrayList<ExploreBottomTabData>) {
        this.tabData = tabDataList
        setTabsBackground(selectedItemPosition != 1, tabDataList)
    }

    /**
     * Gives each container a fresh ripple and then rebinds every tab, so backgrounds, icons and
     * the navigation bar colour all follow isLight together.
     */
    fun setTabsBackground(isLight: Boolean, tabDataList: ArrayList<ExploreBottomTabData>?) {
        binding?.apply {
            container1.background = getTabBackground(isLight)
            container3.background = getTabBackground(isLight)
            imageView4.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent_001b1b1b))
            container4.background = getTabBackground(isLight)
            container2.background = getTabBackground(isLight)
            container5.background = getTabBackground(isLight)

            // The cast throws ClassCastException if the view was built with a context that is not
            // an Activity.
            val window = (context as Activity).window
            AppUtility.setNavigationBarColor(
                window,
                if (isLight) {
                    resources.getColor(R.color.white)
                } else {
                    resources.getColor(R.color.gray_shade_111111)

                }, false
            )
        }

        tabDataList?.forEachIndexed { index, tabData ->
            bindTab(index, tabData)
        }
    }

    /**
     * Gets the tapped view rather than an index; it is called for every tap that does not return
     * early.
     */
    interface OnTabSelectedListener {
        fun onTabSelected(view: View)
    }
}
