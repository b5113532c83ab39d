/*
 * Builds a fixed three-page pager of fragments: bookings, a PayEazyPassbookFragment, and coupons.
 * The bookings and coupons pages are both BookingSectionsFragment instances, told apart by the
 * "type" string and an optional "QSR" flag in their argument bundles. The list is filled once in
 * init, so getCount stays at 3, and getPageTitle indexes titles in the same order. saveState
 * returns null, so the adapter keeps no page state of its own.
 */
package com.seltafen.zenvovio.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.seltafen.zenvovio.fragment.BookingSectionsFragment
import com.seltafen.zenvovio.fragment.EmptyFragment
import com.seltafen.zenvovio.fragment.PayEazyPassbookFragment

class BookingPagerAdapter(manager: FragmentManager, isQsr: Boolean?) :
    FragmentStatePagerAdapter(manager, 1) {
     var fragments = ArrayList<Fragment>()

    override fun getItem(position: Int): Fragment {
        // Positions past the list get a fresh EmptyFragment. Because getCount equals the list
        // size, the pager should not normally ask for them.
        return if(position < fragments.size) fragments[position] else EmptyFragment()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun saveState(): Parcelable? {
        return null
    }

    /**
     * The title order must match the add order in init. A position of 3 or more has no title.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> "Bookings"
            1 -> "Payments"
            2 -> "Coupons"
            else -> null
        }
    }

    init {
        val passbookArgs = Bundle()
        // The two pages get opposite QSR handling. When isQsr is false, only the bookings bundle
        // gets QSR=false. When it is true, only the coupons bundle gets QSR=true. When it is null,
        // neither bundle carries the key.
        if (isQsr != null && !isQsr) passbookArgs.putBoolean(
            "QSR", isQsr
        )
        passbookArgs.putString("type", "booking_listing")
        val couponsArgs = Bundle()
        if (isQsr != null && isQsr) couponsArgs.putBoolean(
            "QSR", isQsr
        )
        couponsArgs.putString("type", "coupon_listing")
        // Built but not passed on; the passbook fragment gets no arguments
        val vouchersBundle = Bundle()
        vouchersBundle.putBoolean("fromprofile", true)
        fragments.add(BookingSectionsFragment.newInstance(passbookArgs))
        fragments.add(PayEazyPassbookFragment.newInstance(null))
        fragments.add(BookingSectionsFragment.newInstance(couponsArgs))
    }
 }
