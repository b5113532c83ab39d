/*
 * Handles the two buttons of a prime popup opened from the deals screen. Both buttons send a
 * tracking event built from the shared map, tagged with a Type entry, before they navigate.
 * Closing continues to the checkout screen with the caller's bundle. Retry opens the prime link in
 * a web fragment started for a result.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment

import android.os.Bundle
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.restaurantdetail.listener.RestaurantDetailListener
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R

class DealsPrimePopupListener(
    private val map: LinkedHashMap<String, String>,
    private val fragment: DealsFragment,
    private val bundle: Bundle
) :
    RestaurantDetailListener {
    override fun onClose() {
        // put overwrites any earlier Type, so the same map can be tracked again after either
        // button.
        map.put("Type", "continue")
        TrackingUtils.Builder().setContext(fragment.activity)
            .trackBasic(map, fragment.getString(R.string.event_prime_popup_action))
        (fragment.activity as BaseActivity?)?.startGenericActivityAnimated(
            bundle,
            GenericActivity.AttachFragment.CHECKOUT_FRAGMENT,
            true
        )
    }

    override fun onRetry() {
        map.put("Type", "buy")
        TrackingUtils.Builder().setContext(fragment.activity)
            .trackBasic(map, fragment.getString(R.string.event_prime_popup_action))
        // This local bundle shadows the constructor's bundle, so the checkout bundle is not passed
        // to the web screen.
        var bundle = Bundle()
        bundle.putString("title", SharedPref.getPrimeTitle())
        bundle.putString("url", SharedPref.getPrimeLink())
        bundle.putString("type", "prime")
        // Navigation is skipped if the fragment is detached or its activity is finishing, but the
        // tracking event above has already been sent.
        if (fragment.context == null || !fragment.isAdded || fragment.activity == null ||
            fragment.activity!!.isFinishing
        ) {
            return
        }
        (fragment.activity as BaseActivity?)?.startGenericActivityForResult(
            bundle, GenericActivity.AttachFragment.WEB_FRAGMENT,
            true,
            258
        )
    }

}
