/*
 * Supplies ViewPager pages from a public fragment list that starts with one ExplorePagerFragment.
 * Titles are fixed for the first four positions. Because saveState returns null, the adapter hands
 * the pager no saved fragment state.
 */
package com.seltafen.zenvovio.adapter

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.seltafen.zenvovio.fragment.ExplorePagerFragment

class ExplorePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    @JvmField
    var fragments = ArrayList<Fragment>()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // A position past the end of the list yields a new empty Fragment instead of throwing.
        return if(fragments.size > position) fragments[position] else Fragment()
    }

    override fun saveState(): Parcelable? {
        return null
    }


    /**
     * Any position other than 0 to 3 gets an empty title.
     */
    override fun getPageTitle(position: Int): CharSequence {
        var title = ""
        when (position) {
            0 -> {
                title = "Explore"
            }
            1 -> {
                title = "PRIME"
            }
            2 -> {
                title = "CARD"
            }
            3 -> {
                title = "PROFILE"
            }
        }
        return title
    }

    /**
     * Runs after the fragments property is initialised because it is declared below it. If this
     * block were placed above the property, add would run on a list that does not exist yet.
     */
    init {
        fragments.add(ExplorePagerFragment.newInstance(null))
    }
}
