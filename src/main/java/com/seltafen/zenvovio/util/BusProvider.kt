package com.seltafen.zenvovio.util

import android.os.Handler
import android.os.Looper
import com.squareup.otto.Bus

/**
 * Provides the single shared [Bus] instance.
 */
object BusProvider {

    @JvmField
    val bus: Bus = MainThreadBus(Bus())

    /**
     * Wrapper class that hands events posted from a non-main thread over to the main thread
     */
    class MainThreadBus(private val bus: Bus) : Bus() {
        private val mainHandler = Handler(Looper.getMainLooper())

        override fun post(event: Any) {
            // Otto delivers on the posting thread. Main-thread posts are delivered synchronously,
            // and others are queued to the main looper.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                bus.post(event)
            } else {
                mainHandler.post { bus.post(event) }
            }
        }

        override fun register(obj: Any) {
            // Registration goes to the wrapped bus, the same one events are posted to, not to this
            // subclass's own registry.
            bus.register(obj)
        }

        override fun unregister(obj: Any) {
            bus.unregister(obj)
        }
    }
}
