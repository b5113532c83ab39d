/*
 * Records whether the observed lifecycle owner is between its start and stop callbacks, in one
 * static flag.
 */
package com.seltafen.zenvovio

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppLifecycleObserver : DefaultLifecycleObserver {

    companion object {
        /**
         * Volatile makes a write from the main thread visible to readers on other threads, and
         * JvmField exposes it to Java as a plain static field.
         */
        @Volatile
        @JvmField
        var inForeground = false
    }

    override fun onStart(owner: LifecycleOwner) {
        inForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        inForeground = false
    }
}
