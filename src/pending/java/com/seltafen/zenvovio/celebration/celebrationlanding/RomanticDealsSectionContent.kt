/*
 * Renders the Romantic Dining Deals section: a heading between two sized y2.a elements, then a
 * c_2.e row whose content lambda is cached in the composer. That lambda calls buildLazyRow with
 * the m0 it receives. buildLazyRow adds one entry per restaurant in sectionItems and then a footer
 * entry. RestaurantListItemRenderer and DiningDealsFooter both receive the same footerHeight
 * holder, which is the state they share.
 */
package com.seltafen.zenvovio.celebration.celebrationlanding

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.c2
import androidx.compose.foundation.layout.f2
import androidx.compose.foundation.layout.y2
import androidx.compose.foundation.lazy.c_2
import androidx.compose.foundation.lazy.e_2
import androidx.compose.foundation.lazy.l0
import androidx.compose.foundation.lazy.m0
import androidx.compose.runtime.internal.f_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.t
import androidx.compose.runtime.v1
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.d_2
import com.seltafen.zenvovio.celebration.CelebrationActionListener
import com.seltafen.zenvovio.celebration.celebrationlanding.model.CelebrationLandingData
import com.seltafen.zenvovio.celebration.composables.HeadingWithLines
import com.seltafen.zenvovio.prime.model.Restaurant
import com.renlato.R

// Romantic Dining Deals
internal class RomanticDealsSectionContent(
    private val data: CelebrationLandingData,
    private val actionListener: CelebrationActionListener,
    private val footerHeight: v1
) : Function3<e_2, j_2, Int, Unit> {

    override fun invoke(p1: e_2, p2: j_2, p3: Int) {
        renderContent(p1, p2, p3)
    }

    fun renderContent(item: e_2, composer: j_2, index: Int) {
        // Skip test on the third argument's bits: with 16 (16 and 0x11 is 16) and composer.t()
        // true, nothing is drawn.
        if ((index and 0x11) == 16 && composer.t()) {
            composer.B()
        } else {
            if (t.L()) {
                t.U(1308631606, index, -1, "com.seltafen.zenvovio.celebration.celebrationlanding.CelebrationLandingScreenSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CelebrationLandingScreen.kt:220)")
            }

            val modifier: Modifier.a_2 = Modifier.f0_2

            y2.a(SizeKt.i(modifier, d_2.a(R.dimen.dp_48, composer, 6)), composer, 0)
            HeadingWithLines(data.romanticDiningDeals.title, composer, 0)

            y2.a(SizeKt.i(modifier, d_2.a(R.dimen.dp_24, composer, 6)), composer, 0)
            // The row modifier applies SizeKt.h and then SizeKt.w, whereas the Valentine's Events
            // row stops after SizeKt.h.
            val modifier2: Modifier = SizeKt.w(SizeKt.h(modifier, 0.0f, 1, null), null, false, 3, null)
            val contentPadding: f2 = c2.g(d_2.a(R.dimen.dp_16, composer, 6), 0.0f, 2, null)
            val dimension: androidx.compose.foundation.layout.e_2.f_2 =
                androidx.compose.foundation.layout.e_2.a.o(d_2.a(R.dimen.dp_16, composer, 6))
            composer.W(-1265347510)
            // Both composer.l calls always run because or does not short-circuit. A true result
            // from either one rebuilds the row content lambda.
            val z1: Boolean = composer.l(this.data) or composer.l(actionListener)
            val data = this.data
            val actionListener = this.actionListener
            val footerHeight = this.footerHeight
            var patch: Any? = composer.g()
            // A fresh lambda is stored when z1 is true or the slot still holds j_2.a.a().
            // Otherwise the stored lambda is reused as is, so it keeps the data, listener and
            // footerHeight it captured when it was created.
            if (z1 || patch == j_2.a.a()) {
                val worker = { lazyRow: m0 -> buildLazyRow(data, actionListener, footerHeight, lazyRow) }
                patch = worker
                composer.N(worker)
            }
            val content: (m0) -> Unit = patch as (m0) -> Unit
            composer.M()
            c_2.e(modifier2, null, contentPadding, false, dimension, null, null, false, null, content, composer, 6, 490)
            if (t.L()) {
                t.T()
            }
        }
    }

    private fun buildLazyRow(data: CelebrationLandingData, actionListener: CelebrationActionListener, footerHeight: v1, lazyRow: m0) {
        // The item list is read each time the lambda runs, and its size at that moment fixes how
        // many item entries are added.
        val items = data.romanticDiningDeals.sectionItems
        lazyRow.e(
            items.size,
            IndexedItemKeyLambda({ index, restaurant -> itemKey(index, restaurant) }, items),
            ItemContentTypeLambda(items),
            f_2.b(
                2039820996,
                true,
                RestaurantListItemRenderer(items, actionListener, footerHeight)
            )
        )
        // The footer entry is added after all item entries, and it receives the same footerHeight
        // passed to the item renderer.
        l0.a(
            lazyRow,
            null,
            null,
            f_2.b(
                -899444941,
                true,
                DiningDealsFooter(data, actionListener, footerHeight)
            ),
            3,
            null
        )
    }

    /**
     * Keys are positions and ignore the restaurant, so two lists of equal length produce the same
     * keys, 0 to size-1.
     */
    private fun itemKey(index: Int, restaurant: Restaurant): Any {
        return index
    }
}
