/*
 * Runs the onboarding screen: a four-page auto-scrolling pager with a shared title and description
 * above it, plus a get-started control that leaves onboarding. The activity itself is the pager's
 * page transformer. As pages scroll, transformPage fades and scales the shared views, and
 * updatePageTransition swaps their text from the titles and descriptions lists, indexed by page
 * position. A page-change listener pauses auto-scroll while the user drags and restarts it when
 * scrolling comes to rest. Tapping get started records onboarding as shown and tracks an event,
 * then opens a stored deferred link or otherwise the account screen.
 */
package com.seltafen.zenvovio.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.seltafen.zenvovio.fragment.onboarding.OnboardingPagerFragment
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.DeferredLinkUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R
import com.renlato.databinding.AutoPagerBinding
import java.util.HashMap

class OnBoardingActivity : BaseActivity(), View.OnClickListener, ViewPager.PageTransformer {

    private lateinit var mBinding: AutoPagerBinding

    /**
     * Indexed by pager position 0 to 3; must stay the same size as descriptions and the adapter
     * count.
     */
    private val titles = ArrayList<String>()
    private val descriptions = ArrayList<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding)
        AppUtility.setLightStatusBarIcons(window, mBinding.root, true)
        AppUtility.setInsetsListener(mBinding.root, true, true, false)

        val fragmentManager = supportFragmentManager
        val pagerAdapter = OnboardingPagerAdapter(fragmentManager)
        // The limit applies to each side of the current page, so with four pages all of them stay
        // attached.
        mBinding.autoPager.offscreenPageLimit = 4
        mBinding.autoPager.adapter = pagerAdapter
        mBinding.dotsIndicator.setViewPager(mBinding.autoPager)
        // Filled after the adapter is attached; the lists are only read by the transformer during
        // scrolling.
        descriptions.add("Get instant table reservation with a guaranteed deal - killer combo!")
        descriptions.add("Slide into the Prime universe & get access to exclusive deals.")
        descriptions.add("Save over and above the restaurant discount by paying bill via our multiple bank partners.")
        descriptions.add("Excite the point junkie in you by earning EazyPoints and redeem them for free hotel stays")
        titles.add("Book a table & get assured discounts")
        titles.add("Always save guaranteed 25% upto 50% with Prime")
        titles.add("Pay on the app & save EXTRA upto \u20b91000 every time")
        titles.add("Earn & redeem EazyPoints for free dining vouchers")
        mBinding.subtitleText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                SharedPref.setOnboardingShown(true)
                TrackingUtils.Builder()
                    .setContext(this@OnBoardingActivity)
                    .enrichAndTrack(HashMap<String, Any>(), resources.getString(R.string.event_get_started_clicked), true)
                // A handled deferred link has already started its own screen and finished this
                // one.
                if (!handleDeferredLink()) {
                    val intent = Intent(this@OnBoardingActivity, AccountActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
        })
        mBinding.subtitleText.setSelected(true)
        mBinding.autoPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // SCROLL_STATE_SETTLING is ignored, so auto-scroll resumes only once the pager reaches
            // idle.
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        mBinding.autoPager.restartAutoScroll()
                    }
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        mBinding.autoPager.stopAutoScroll()
                    }
                }
            }

            override fun onPageSelected(position: Int) {
            }
        })
        // false keeps the default drawing order; transformPage then runs for every attached page
        // on each scroll step.
        mBinding.autoPager.setPageTransformer(false, this)
    }

    override fun onClick(view: View) {

    }

    /**
     * Only odd positions change the text, so of any two adjacent pages exactly one decides what is
     * shown, and scrollOffset tells which page dominates. For position 1, offset 0.7 shows
     * titles[0], offset 0.2 shows titles[1] and offset -0.7 shows titles[2]. Offsets of exactly
     * 0.5 or -0.5 leave the text as it was.
     */
    private fun updatePageTransition(position: Int, scrollOffset: Float, intensity: Float) {
        mBinding.actionText.setAlpha(intensity)
        mBinding.titleText.setAlpha(intensity)
        // Pivoting at the bottom edge makes the layout shrink toward its bottom.
        mBinding.rootLayout.setPivotY(mBinding.rootLayout.getMeasuredHeight().toFloat())
        // A zero duration applies the scale at once, so it tracks the scroll rather than
        // animating.
        mBinding.rootLayout.animate().scaleY(intensity).setDuration(0).start()
        mBinding.rootLayout.animate().scaleX(intensity).setDuration(0).start()
        if (position % 2 == 1) {
            if (scrollOffset > 0.5f) {
                mBinding.actionText.setText(titles.get(position - 1))
                mBinding.titleText.setText(descriptions.get(position - 1))
            } else if (scrollOffset < 0.5f && scrollOffset > -0.5f) {
                mBinding.actionText.setText(titles.get(position))
                mBinding.titleText.setText(descriptions.get(position))
            } else if (scrollOffset < -0.5f) {
                // The last page has no next entry, so its own text stays.
                if (position + 1 < titles.size) {
                    mBinding.actionText.setText(titles.get(position + 1))
                    mBinding.titleText.setText(descriptions.get(position + 1))
                } else {
                    mBinding.actionText.setText(titles.get(position))
                    mBinding.titleText.setText(descriptions.get(position))
                }
            }
        }
    }

    /**
     * Returns true only when a non-empty deferred payload yields a bundle and the review pager
     * screen has been started. A null bundle or any exception returns false, so the caller falls
     * back to the account screen.
     */
    private fun handleDeferredLink(): Boolean {
        if (!StringUtils.isNullOrEmpty(SharedPref.getDeferredData())) {
            try {
                var extras: Bundle? = DeferredLinkUtils.getDeferredBundle()
                if (extras != null) {
                    startGenericActivity(extras, GenericActivity.AttachFragment.REVIEW_PAGER_FRAGMENT)
                    finish()

                    return true
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        return false

    }

    /**
     * Pages without an Int tag are ignored.
     */
    override fun transformPage(page: View, offset: Float) {

        val position = page.tag as? Int
        if (position != null) {
            val absScrollOffset = Math.abs(offset)
            // Pages fully off screen leave the shared views untouched.
            if (offset <= -1.0f || offset >= 1.0f) {
                // [-Infinity,-1] or [1,+Infinity]
            } else if (offset == 0.0f) {
                // A page at rest restores full opacity of both texts.
                mBinding.actionText.setAlpha(1.0f)
                mBinding.titleText.setAlpha(1.0f)
            } else {
                // (-1,1)\{0}
                updatePageTransition(position, offset, Math.abs(1.0f - 2 * absScrollOffset))
            }
        }
    }

    /**
     * Builds one fragment per position and passes the position as an extra; the count of 4 matches
     * the two text lists.
     */
    inner class OnboardingPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return 4
        }

        override fun getItem(position: Int): Fragment {
            val extras = Bundle()
            extras.putInt("position", position)
            return OnboardingPagerFragment.newInstance(extras)
        }
    }

}
