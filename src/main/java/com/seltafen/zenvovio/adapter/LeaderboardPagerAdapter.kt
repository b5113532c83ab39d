/*
 * Pages between two leaderboard listing fragments created once at construction, servers first and
 * restaurants second, each told its kind through a "type" argument. Page titles follow that fixed
 * order by position. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package com.seltafen.zenvovio.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.seltafen.zenvovio.fragment.LeaderboardListingFragment

class LeaderboardPagerAdapter( mngr: FragmentManager) : FragmentStatePagerAdapter(mngr, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {




    @JvmField
    var fragments = ArrayList<Fragment>()

    init {


        val restaurantData = Bundle()
        restaurantData.putString("type", "restaurant")

        val serverData = Bundle()
        serverData.putString("type", "server")

        fragments.add(LeaderboardListingFragment.newInstance(serverData))

        fragments.add(LeaderboardListingFragment.newInstance(restaurantData))
    }


    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Any position other than 0 is titled "Restaurants", which matches index 1 in fragments.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return if(position==0){
            "Servers"
        }else{
            "Restaurants"
        }
    }

    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }

    fun getFragments(): ArrayList<Fragment> {
        return fragments
    }


}
