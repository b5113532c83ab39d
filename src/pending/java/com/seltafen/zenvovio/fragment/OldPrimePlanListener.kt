/*
 * Handles both choices of the prime plan dialog for the old deals fragment. Each choice writes its
 * Type into the tracking map and logs the event before navigating. Cancel continues to checkout
 * with the given bundle, and confirm opens the prime web page for a result.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R
import java.util.LinkedHashMap

class OldPrimePlanListener(private val map: LinkedHashMap<String, String>,
                           private val oldFragment: DealsFragmentOld,
                           private val bundle: Bundle) :
    PrimePlanDialog.PrimePlanSelectionCallback {

    override fun onCancel() {
        // The map is changed in place, so the caller's map keeps the last Type.
        map["Type"] = "continue"
        TrackingUtils.Builder()
            .setActivity(oldFragment.activity).track(map, oldFragment.getString(R.string.event_prime_popup_action))
        (oldFragment.activity as BaseActivity?)!!.openFragment(bundle, GenericActivity.AttachFragment.CHECKOUT_FRAGMENT, true)
    }

    override fun onConfirm() {
        map["Type"] = "buy"
        TrackingUtils.Builder()
            .setActivity(oldFragment.activity).track(map, oldFragment.getString(R.string.event_prime_popup_action))
        // A fresh bundle carries the prime title, URL and type, and the !! after the cast below
        // throws when the fragment has no activity.
        val bundle1 = Bundle()
        bundle1.putString("title", SharedPref.getPrimeTitle())
        bundle1.putString("url", SharedPref.getPrimeUrl())
        bundle1.putString("type", "prime")
        (oldFragment.activity as BaseActivity?)!!.openFragmentForResult(bundle1, GenericActivity.AttachFragment.WEB_FRAGMENT, true, 258)
    }
}
