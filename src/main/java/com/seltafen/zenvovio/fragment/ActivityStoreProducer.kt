/*
 * Returns the host activity's ViewModelStore for a fragment, so view models created through it are
 * scoped to the activity.
 */
package com.seltafen.zenvovio.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val fragment: Fragment) :Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
