/*
 * Supplies ViewModel creation extras for a fragment: the given producer's result when it returns
 * non-null, otherwise the host activity's default extras.
 */
package com.seltafen.zenvovio.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?,private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer.let {
            it?.invoke()
        }
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
