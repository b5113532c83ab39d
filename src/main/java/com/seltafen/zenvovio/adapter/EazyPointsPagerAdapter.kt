/*
 * Supplies three fixed pages to a pager: offers, how-to and claimed offers. Each fragment is built
 * once up front and handed out by position, and each tab title comes from the supplied tab data.
 */
package com.seltafen.zenvovio.adapter

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.seltafen.zenvovio.fragment.ClaimedOfferFragment
import com.seltafen.zenvovio.fragment.EazyPointsHowToFragment
import com.seltafen.zenvovio.fragment.EazyPointsOffersFragment
import com.seltafen.zenvovio.fragment.EmptyFragment
import com.seltafen.zenvovio.model.HeaderInfoModel

// behavior 1: only the current fragment is resumed
class EazyPointsPagerAdapter(manager: FragmentManager, private val tabMenuData: ArrayList<Any>) :
    FragmentStatePagerAdapter(manager, 1) {

    /**
     * Filled in init, so getCount is always 3.
     */
    val fragments =  ArrayList<Fragment>()

    /**
     * The order here fixes the pages: 0 is offers, 1 is how-to and 2 is claimed. Titles are read
     * from tabMenuData at the same positions, and those entries must be
     * HeaderInfoModel.TabMenuDatum or the cast fails.
     */
    init {
        fragments.add(EazyPointsOffersFragment.newInstance(null))
        fragments.add(EazyPointsHowToFragment.newInstance(null))
        fragments.add(ClaimedOfferFragment.newInstance(null))
    }

    // page count
    override fun getCount(): Int = fragments.size

    // no state is saved
    override fun saveState(): Parcelable? = null

    // fragment for the page
    override fun getItem(position: Int): Fragment {
        // A position past the list gets a fresh EmptyFragment instead of throwing.
        return if (position < fragments.size) fragments[position] else EmptyFragment()
    }

    // tab title
    override fun getPageTitle(position: Int): CharSequence? = (tabMenuData[position] as HeaderInfoModel.TabMenuDatum).title

}
