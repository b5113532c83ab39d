/*
 * Handles both prime plan dialog choices for DealsFragment. Each choice logs its Type to the
 * tracking map. Cancel opens checkout, and confirm opens the prime web page for a result.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R
import java.util.LinkedHashMap

class PrimePlanListener(private val map: LinkedHashMap<String, String>,
                        private val fragment: DealsFragment,
                        private val bundle: Bundle) :
    PrimePlanDialog.PrimePlanSelectionCallback {

    override fun onCancel() {
        // With no activity the cast gives null, so checkout is skipped instead of crashing.
        map["Type"] = "continue"
        TrackingUtils.Builder()
            .setActivity(fragment.activity).track(map, fragment.getString(R.string.event_prime_popup_action))
        (fragment.activity as BaseActivity?)?.openFragment(bundle, GenericActivity.AttachFragment.CHECKOUT_FRAGMENT, true)
    }

    override fun onConfirm() {
        map["Type"] = "buy"
        TrackingUtils.Builder()
            .setActivity(fragment.activity).track(map, fragment.getString(R.string.event_prime_popup_action))
        // This local bundle shadows the constructor's checkout bundle.
        val bundle = Bundle()
        bundle.putString("title", SharedPref.getPrimeTitle())
        bundle.putString("url", SharedPref.getPrimeUrl())
        bundle.putString("type", "prime")
        // Navigation happens only while the fragment is attached and its activity is not
        // finishing.
        if (fragment.context != null && fragment.isAdded && fragment.activity != null && !(fragment.activity?.isFinishing!!))
            (fragment.activity as BaseActivity?)?.openFragmentForResult(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT, true, 258)
    }
}
