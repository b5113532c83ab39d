/*
 * renderItem reads sectionOffset and hands its value to ViewMoreCard, together with a click lambda
 * cached in the composer. When clicked, that lambda forwards the action_url of
 * data.primeRestaurants to actionListener if the url check passes.
 */
package com.seltafen.zenvovio.celebration.celebrationlanding

import androidx.compose.foundation.lazy.e_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.t
import androidx.compose.runtime.v1
import com.seltafen.zenvovio.celebration.CelebrationActionListener
import com.seltafen.zenvovio.celebration.celebrationlanding.model.CelebrationLandingData
import com.seltafen.zenvovio.celebration.composables.ViewMoreCard
import com.seltafen.zenvovio.util.StringUtils

// Footer action item for the Prime restaurants row
internal class PrimeRestaurantsActionButton(
    private val data: CelebrationLandingData,
    private val actionListener: CelebrationActionListener?,
    private val sectionOffset: v1
) : Function3<e_2, j_2, Int, Unit> {

    override fun invoke(p1: e_2, p2: j_2, p3: Int) {
        renderItem(p1, p2, p3)
    }

    fun renderItem(item: e_2, composer: j_2, index: Int) {
        // The third argument is tested as bits, not as a position. 0x11 is 17, so an argument of
        // 16 meets the test, and if composer.t() is also true the body is skipped through
        // composer.B(). Arguments of 17 or 0 always render.
        if ((index and 0x11) == 16 && composer.t()) {
            composer.B()
        } else {
            if (t.L()) {
                t.U(20199020, index, -1, "com.seltafen.zenvovio.celebration.celebrationlanding.CelebrationLandingScreenSection.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CelebrationLandingScreen.kt:313)")
            }
            val dp: Int = getSectionOffset(sectionOffset)
            composer.W(-1298932575)
            // Plain or, not ||, so both composer.l calls always run. The cached lambda is replaced
            // when either call returns true or when the slot still holds j_2.a.a().
            val z1: Boolean = composer.l(this.data) or composer.l(actionListener)
            val data = this.data
            val actionListener = this.actionListener
            var patch: Any? = composer.g()
            if (z1 || patch == j_2.a.a()) {
                val worker = { onActionClick(data, actionListener) }
                patch = worker
                composer.N(worker)
            }
            val onActionClick: () -> Unit = patch as () -> Unit
            composer.M()
            ViewMoreCard(dp, onActionClick, composer, 0)
            if (t.L()) {
                t.T()
            }
        }
    }

    private fun onActionClick(data: CelebrationLandingData, actionListener: CelebrationActionListener?) {
        // With a null actionListener the click does nothing, even when the url passes the check.
        if(StringUtils.isNotEmpty(data.primeRestaurants.action?.action_url)) {
            actionListener?.onLinkClicked(data.primeRestaurants.action?.action_url!!)
        }
    }
}
