/*
 * Shows a two-page leaderboard in a ViewPager with tabs, plus a search box whose text is pushed
 * into a shared LeaderboardViewModel once it is empty or at least two characters long. Page
 * changes and refreshes tell the page fragment to refresh itself and log a tab-selected event,
 * naming page 0 "Server" and any other page "Restaurant". When hosted by GenericActivity, it hides
 * the action bar, turns the close icon into a back button, and after layout jumps to the tab index
 * given by the "Tab" argument. Tapping the title opens a web page whose URL comes from SharedPref.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.LeaderboardPagerAdapter
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.viewmodel.LeaderboardViewModel
import com.renlato.R
import com.renlato.databinding.LeaderboardBinding
import com.webengage.sdk.android.WebEngage
import java.util.LinkedHashMap

class LeaderBoardPagerFragment : BaseFragment() {
    private lateinit var binding: LeaderboardBinding
    /**
     * Created on first access and scoped to this fragment, so the same view model instance
     * receives every search update.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(LeaderboardViewModel::class.java) }

    /**
     * The layout is inflated in onCreateView instead.
     */
    override fun getContentView(): View? {
        return null
    }

    override fun initUi() {
        // With two pages, a limit of 2 keeps both page fragments alive, so either one can still be
        // added when it is refreshed.
        binding.viewPager.offscreenPageLimit = 2

        binding.viewPager.adapter =
            LeaderboardPagerAdapter(childFragmentManager)
        binding.viewPager.pageMargin = resources.getDimensionPixelSize(R.dimen.padding)

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The post defers tab selection until the pager has been laid out after the adapter and
        // tabs were attached.
        binding.viewPager.post { selectInitialTab() }

    }

    override fun initViewModel() {
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val searchText = s.toString()
                // Search only once at least two characters are typed, or when cleared
                if (searchText.isEmpty() || searchText.length >= 2) {
                    viewModel.mSearchObservable.setValue(searchText)
                }
            }
        })

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (binding.viewPager.adapter != null) {
                    val f =
                        (binding.viewPager.adapter as LeaderboardPagerAdapter).fragments[position] as BaseFragment
                    if (f.isAdded) {
                        f.onViewRefresh()
                    }
                    val properties = LinkedHashMap<String, String>()
                    properties["Source"] =
                        "Leaderboard"
                    properties["Name"] = when (position) {
                        0 -> "Server"
                        else -> "Restaurant"
                    }
                    TrackingUtils.Builder().setContext(context)
                        .trackBasic(properties, getString(R.string.event_tab_selected))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        binding.titleText.setOnClickListener { openLeaderboardLanding() }

        // The icon's end padding is set to its start padding, which makes its horizontal padding
        // equal on both sides.
        if (activity is GenericActivity) {
            binding.closeIcon.setImageDrawable(
                resources.getDrawable(
                    R.drawable.back_gray,
                    null
                )
            )
            binding.closeIcon.setPadding(
                binding.closeIcon.paddingStart,
                binding.closeIcon.paddingTop,
                binding.closeIcon.paddingStart,
                binding.closeIcon.paddingBottom
            )
            binding.closeIcon.setOnClickListener { handleBackClick() }
        }
    }

    private fun openLeaderboardLanding() {
        // The title and URL are passed in a bundle to the generic web fragment.
        val url = SharedPref.getLeaderboardLanding()
        val b = Bundle()
        b.putString("title", "Thank The Stars")
        b.putString("url", url)
        openGenericFragment(b, GenericActivity.AttachFragment.WEB_FRAGMENT)

    }

    private fun handleBackClick() {
        // In any other host the back click does nothing.
        if (activity is GenericActivity) {
            requireActivity().onBackPressed()
        }
    }

    private fun selectInitialTab() {
        // Outside GenericActivity there is no initial refresh and no jump to a tab.
        if (activity is GenericActivity) {
            onViewRefresh()
            if (arguments != null && requireArguments().containsKey("Tab"))
                // The "Tab" argument is read as an int page index, and the pager scrolls to it
                // with animation.
                binding.viewPager.setCurrentItem(requireArguments().getInt("Tab"), true)
        }

    }

    override fun initToolbar() {
        binding.counterText.text = "Leaderboard"
    }

    override fun initListeners() {

    }

    override fun retry() {

    }

    /**
     * Reports the screen to WebEngage, then refreshes the first page and logs it as "Server",
     * whichever page is showing. If the page is not added yet, only the screen report is made.
     */
    override fun onViewRefresh() {
        super.onViewRefresh()
        WebEngage.get().analytics().screenNavigated("Leaderboard")
        if (binding.viewPager.adapter != null) {
            val f =
                (binding.viewPager.adapter as LeaderboardPagerAdapter).fragments[0] as BaseFragment
            if (f.isAdded) {
                ((binding.viewPager.adapter as LeaderboardPagerAdapter).fragments[0] as BaseFragment).onViewRefresh()
                val properties = LinkedHashMap<String, String>()
                properties["Source"] =
                    "Leaderboard"
                properties["Name"] =
                    "Server"
                TrackingUtils.Builder().setContext(context)
                    .trackBasic(properties, getString(R.string.event_tab_selected))
            }
        }
    }

    /**
     * Hiding happens here, so it runs before the view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is GenericActivity) {
            (activity as GenericActivity).supportActionBar?.hide()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding is lateinit, so any use of it before this assignment throws.
        binding = LeaderboardBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so this fragment never adds options to the menu.
        setHasOptionsMenu(false)
    }

    companion object companion {
        private const val RESTAURANT_TAB = "restaurant"
        private const val SERVER_TAB = "server"
        /**
         * The bundle may be null. Its optional "Tab" int selects the starting page.
         */
        fun newInstance(bundle: Bundle?): LeaderBoardPagerFragment {
            val fragment = LeaderBoardPagerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
