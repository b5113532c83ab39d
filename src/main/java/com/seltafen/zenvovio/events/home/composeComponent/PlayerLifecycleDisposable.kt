/*
 * Compose disposable-effect result that shuts down a video player and detaches a lifecycle
 * observer when the effect ends.
 */
package com.seltafen.zenvovio.events.home.composeComponent

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer

internal class PlayerLifecycleDisposable(
    private val player: ExoPlayer,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver
) : DisposableEffectResult {
    /**
     * Compose calls this when the effect's keys change or it leaves composition, and the player
     * cannot be reused after release.
     */
    override fun dispose() {
        player.release()
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
