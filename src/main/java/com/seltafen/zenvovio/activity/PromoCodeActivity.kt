/*
 * Shows gift cards in two tabs, active and expired/used, each built as a GiftCardFragment with a
 * boolean flag. onCreate inflates the layout through data binding, then sets up the toolbar. It
 * gets GiftCardViewModel from a factory built on the intent extras and then builds the pager. The
 * view model must exist before setupViewPager, because that method copies its giftCardData into
 * the public field. Light status bar icons and top insets are applied to the binding root last.
 */
package com.seltafen.zenvovio.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProviders
import com.seltafen.zenvovio.fragment.GiftCardFragment
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.viewmodel.EzViewModelProvider
import com.seltafen.zenvovio.viewmodel.GiftCardViewModel
import com.renlato.R
import com.renlato.databinding.TabbedPagerBinding4

class PromoCodeActivity : BaseActivity() {
    private var binding: TabbedPagerBinding4? = null
    private var viewModel: GiftCardViewModel? = null

    var giftCardData:MediatorLiveData<*>? = null


    private fun setupToolbar() {
        // Returns early when the binding or its toolbar is null, so no action bar is installed and
        // the status bar color is left unchanged.
        binding?.toolbar ?: return
        setSupportActionBar(binding?.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        val window = window
        window.statusBarColor = resources.getColor(R.color.status_bar_gradient_end)
    }

    fun setupViewPager() {
        binding?.viewPager?.adapter = GiftCardPagerAdapter(supportFragmentManager)
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        // If the view model is not yet set, this stays null, which is why onCreate creates the
        // view model before calling this method.
        giftCardData = viewModel?.giftCardData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before setupToolbar and setupViewPager, since both read their
        // views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_promo_code)
        setupToolbar()
        viewModel = ViewModelProviders.of(this, EzViewModelProvider(intent.extras)).get(
            GiftCardViewModel::class.java
        )
        setupViewPager()

        binding?.apply {
            AppUtility.setLightStatusBarIcons(
                window,
                root,
                true
            )
            AppUtility.applyWindowInsets(root, top = true, ime = false)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // The back press is handled here, and false is returned after it.
        return false
    }

    internal inner class GiftCardPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            // The page count must stay in step with the positions handled in getItem and getPageTitle.
            return 2
        }

        /**
         * Position 0 gives the fragment created with true (the active tab) and position 1 the one
         * created with false. Any other position gives a plain empty Fragment.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> GiftCardFragment.newInstance(true)
                1 -> GiftCardFragment.newInstance(false)
                else -> Fragment()
            }
        }

        /**
         * Titles follow the same positions as getItem. Other positions get an empty title.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                0 -> return "Active Gift Cards"
                1 -> return "Expired/Used Gift Cards"
                else -> {}
            }
            return ""
        }
    }
}
