/*
 * Builds the pages of a ViewPager2 from one argument bundle: at most two RdvOfferFragment pages,
 * with the restaurant offer first and the payment offer second. Both pages get the same offers,
 * offer list and source, and differ only in their "Selected" value. Pages are created once in the
 * constructor and kept in a list that createFragment reads from.
 */
package com.seltafen.zenvovio.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.seltafen.zenvovio.fragment.RdvOfferFragment

class OfferPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycleFragment: Lifecycle,
    bundle: Bundle
) : FragmentStateAdapter(fragmentManager, lifecycleFragment) {

    private val fragmentList by lazy { ArrayList<Fragment>() }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than building a new one, so position must be below
        // the list size.
        return fragmentList[position]
    }

    init {
        val restaurantOfferArgs: Bundle
        val paymentOfferArgs: Bundle
        val selectedTitle = bundle.getString("Selected")
        val source = bundle.getString("source")
        val restaurantOffer = bundle.getSerializable("Restaurant Offer")
        val paymentOffer = bundle.getSerializable("Payment Offer")
        val offerList = bundle.getSerializable("offer_list")
        restaurantOfferArgs = Bundle()
        restaurantOfferArgs.putSerializable("Restaurant Offer", restaurantOffer)
        restaurantOfferArgs.putSerializable("Payment Offer", paymentOffer)
        restaurantOfferArgs.putSerializable("offer_list", offerList)
        restaurantOfferArgs.putString("Selected", "RestaurantDealOffer")
        restaurantOfferArgs.putString("source", source)
        paymentOfferArgs = Bundle()
        paymentOfferArgs.putSerializable("Payment Offer", paymentOffer)
        paymentOfferArgs.putSerializable("Restaurant Offer", restaurantOffer)
        paymentOfferArgs.putSerializable("offer_list", offerList)
        paymentOfferArgs.putString("Selected", "PaymentDealOffer")
        paymentOfferArgs.putString("source", source)
        // Without an incoming "Selected" string no pages are added and the pager is empty,
        // whatever offers the bundle holds. Its value is only tested for null and is not passed
        // on.
        if (selectedTitle != null) {
            // A page is added only for an offer that is present, so a bundle with just a payment
            // offer gives a single page at position 0.
            if (restaurantOffer != null) fragmentList.add(
                RdvOfferFragment.newInstance(restaurantOfferArgs)
            )
            if (paymentOffer != null) fragmentList.add(RdvOfferFragment.newInstance(paymentOfferArgs))
        }


    }
}
