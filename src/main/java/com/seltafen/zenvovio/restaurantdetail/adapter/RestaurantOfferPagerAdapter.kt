/*
 * Builds at most two offer pages for a ViewPager2 once, in init, from the incoming bundle, and
 * serves them by position. No page is added unless the bundle carries a "Selected" string. A
 * restaurant-offer page is then added if "Restaurant Offer" is non-null, and after it a
 * payment-offer page if "Payment Offer" is non-null. Each page receives both offers, the full
 * list, the source and its own "Selected" tag, and all pages share one scroll listener.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.seltafen.zenvovio.restaurantdetail.fragment.RdvOfferFragment

class RestaurantOfferPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycleFragment: Lifecycle,
    bundle: Bundle,
    onOffersScrolledListener: View.OnClickListener
):
    FragmentStateAdapter(fragmentManager, lifecycleFragment) {

    /**
     * Filled only in init, and its order fixes the page positions.
     */
    private val fragments: ArrayList<Fragment> by lazy { arrayListOf<Fragment>() }

    init {
        val RestaurantOffer = bundle.getString("Selected")
        val offerSource = bundle.getString("source")
        val restaurantOffer = bundle.getSerializable("Restaurant Offer")
        val paymentOffer = bundle.getSerializable("Payment Offer")
        val allOffers = bundle.getSerializable("offer_list")

        // Carries the same payload as the payment bundle except for the "Selected" tag, which
        // tells the page which kind of offer it shows.
        val restaurntOfferBundle = Bundle()
        restaurntOfferBundle.putSerializable("Restaurant Offer", restaurantOffer)
        restaurntOfferBundle.putSerializable("Payment Offer", paymentOffer)
        restaurntOfferBundle.putSerializable("offer_list", allOffers)
        restaurntOfferBundle.putString("Selected", "RestaurantDealOffer")
        restaurntOfferBundle.putString("source", offerSource)


        val paymentOfferBundle = Bundle()
        paymentOfferBundle.putSerializable("Payment Offer", paymentOffer)
        paymentOfferBundle.putSerializable("Restaurant Offer", restaurantOffer)
        paymentOfferBundle.putSerializable("offer_list", allOffers)
        paymentOfferBundle.putString("Selected", "PaymentDealOffer")
        paymentOfferBundle.putString("source", offerSource)
        // The incoming "Selected" value only gates page creation; its content is not read.
        RestaurantOffer?.let {
            fragments.apply {
                if (restaurantOffer != null)
                    add(
                        RdvOfferFragment.newInstance(
                            restaurntOfferBundle,
                            onOffersScrolledListener
                        )
                    )
                if (paymentOffer != null)
                    add(
                        RdvOfferFragment.newInstance(
                            paymentOfferBundle,
                            onOffersScrolledListener
                        )
                    )
            }
        }
    }

    /**
     * Hands back the instance built in init rather than creating a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
