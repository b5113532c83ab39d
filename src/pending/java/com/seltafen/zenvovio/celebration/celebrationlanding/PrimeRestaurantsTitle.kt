/*
 * Draws the Prime restaurants heading with a y2.a element sized from R.dimen.dp_48 above it and
 * one sized from R.dimen.dp_24 below it. The drawing sits between t.U and t.T calls, which run
 * only when t.L() is true.
 */
package com.seltafen.zenvovio.celebration.celebrationlanding

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.y2
import androidx.compose.foundation.lazy.e_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.t
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.d_2
import com.seltafen.zenvovio.celebration.celebrationlanding.model.CelebrationLandingData
import com.seltafen.zenvovio.celebration.composables.HeadingWithLines
import com.renlato.R

// Prime Restaurants title
internal class PrimeRestaurantsTitle(
    private val data: CelebrationLandingData
) : Function3<e_2, j_2, Int, Unit> {

    override fun invoke(p1: e_2, p2: j_2, p3: Int) {
        renderTitle(p1, p2, p3)
    }

    fun renderTitle(item: e_2, composer: j_2, index: Int) {
        // The third argument is tested as bits: 16 and 0x11 gives 16. With that value and
        // composer.t() true, nothing is drawn and composer.B() is called instead.
        if ((index and 0x11) == 16 && composer.t()) {
            composer.B()
        } else {
            if (t.L()) {
                t.U(2109563320, index, -1, "com.seltafen.zenvovio.celebration.celebrationlanding.CelebrationLandingScreenSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CelebrationLandingScreen.kt:289)")
            }

            val modifier: Modifier.a_2 = Modifier.f0_2
            y2.a(SizeKt.i(modifier, d_2.a(R.dimen.dp_48, composer, 6)), composer, 0)
            // A null title draws an empty heading instead of failing.
            HeadingWithLines(data.primeRestaurants.title ?: "", composer, 0)
            y2.a(SizeKt.i(modifier, d_2.a(R.dimen.dp_24, composer, 6)), composer, 0)

            if (t.L()) {
                t.T()
            }
        }
    }
}
