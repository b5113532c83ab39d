/*
 * Builds the offer pages for a ViewPager2 from one incoming Bundle. All pages are created once, in
 * init. A restaurant-deal page is added if a restaurant offer is present, and then a payment-deal
 * page if a payment offer is present, but only when the bundle has a Selected value.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.seltafen.zenvovio.restaurantdetail.fragment.RdvOfferFragment

class OfferPagerAdapter(
    fragmentManager: FragmentManager, lifecycleFragment: Lifecycle,
    bundle: Bundle, onOffersScrolledListener: View.OnClickListener,
) :
    FragmentStateAdapter(fragmentManager, lifecycleFragment) {


    private val fragmentList: ArrayList<Fragment> by lazy {
        ArrayList()
    }


    init {

        val selected = bundle.getString("Selected")
        val source = bundle.getString("source")
        val restaurantOffer = bundle.getSerializable("Restaurant Offer")
        val paymentOffer = bundle.getSerializable("Payment Offer")
        val offerList = bundle.getSerializable("offer_list")

        // Both page bundles carry the same offers and source. Only Selected differs, and it tells
        // each RdvOfferFragment which offer type to show.
        val rdoBundle = Bundle()
        rdoBundle.putSerializable("Restaurant Offer",restaurantOffer)
        rdoBundle.putSerializable("Payment Offer",paymentOffer)
        rdoBundle.putSerializable("offer_list",offerList)
        rdoBundle.putString("Selected","RestaurantDealOffer")
        rdoBundle.putString("source",source)

        val pdoBundle = Bundle()
        pdoBundle.putSerializable("Payment Offer",paymentOffer)
        pdoBundle.putSerializable("Restaurant Offer",restaurantOffer)
        pdoBundle.putSerializable("offer_list",offerList)
        pdoBundle.putString("Selected","PaymentDealOffer")
        pdoBundle.putString("source",source)

        // If Selected is missing, or both offers are absent, the list stays empty and the pager
        // shows no pages. If only a payment offer is present, position 0 is the payment page.
        if (selected != null) {
            if (restaurantOffer != null) {
                fragmentList.add(RdvOfferFragment.newInstance(rdoBundle,onOffersScrolledListener))
            }
            if (paymentOffer != null) {
                fragmentList.add(RdvOfferFragment.newInstance(pdoBundle,onOffersScrolledListener))
            }

        }



    }

    override fun getItemCount(): Int {
       return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {

        // Returns the fragment built in init, where position runs from 0 up to getItemCount()
        // minus one.
        return fragmentList[position]
    }
}
