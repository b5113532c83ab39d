/*
 * Creates one ExploreFragment per tab in the response up front and passes the tab's position and
 * code to it as arguments. The pager then returns these prebuilt instances in order, and page
 * titles are read from the same tab list by index. Only the first tab also receives the parent
 * code, customer bookings and festive data. deliveryTabIndex keeps the last tab whose code matches
 * "delivery", ignoring case, and stays -1 when no tab matches.
 */
package com.seltafen.zenvovio.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.seltafen.zenvovio.fragment.EmptyFragment
import com.seltafen.zenvovio.fragment.ExploreFragment
import com.seltafen.zenvovio.model.ExploreTabData
import com.seltafen.zenvovio.response.ExploreResponse
import java.io.Serializable

class ExploreTabsAdapter(fm : FragmentManager, private val response: ExploreResponse): FragmentStatePagerAdapter(fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * The order of this list matches response.tabs, and getItem and getPageTitle both rely on
     * that.
     */
    private val fragments = ArrayList<Fragment>()
    private var deliveryTabIndex = -1

    init {
        var i = 0
        // tabs must not be null, because the !! throws when it is.
        for(tabData in response.tabs!!){
            val bundle = Bundle()
            bundle.putInt("tab_position", i)
            bundle.putString("tab_type", tabData.code)

            // The first tab also carries the parent code, upcoming bookings and festive data
            if(i==0){
                bundle.putString("byv_parent_code", response.sectionParentCode)
                if (!response.customerBookings.isNullOrEmpty())
                    bundle.putSerializable("upcoming_booking", response.customerBookings)
                if(response.festiveSection!=null){
                    // The cast throws ClassCastException if festiveSection is not Serializable.
                    bundle.putSerializable("festive_data", response.festiveSection as Serializable)
                }
            }

            if("delivery".equals(tabData.code,true)){
                deliveryTabIndex = i
            }
            fragments.add(ExploreFragment.newInstance(bundle))
            i++
        }
    }

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int): CharSequence? {
        return response.tabs!![position].title
    }

    /**
     * Returning null means the adapter keeps no saved fragment states to restore from.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun getItem(position: Int): Fragment {
        // A position past the list gets a new EmptyFragment instead of an index error.
        return if(position < fragments.size)
            fragments[position]
        else
            EmptyFragment()
    }
    fun getFragments(): ArrayList<Fragment> {
        return fragments
    }
}
