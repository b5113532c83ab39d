/*
 * Renders the Valentine's Events section: a heading with sized y2.a elements around it, then a
 * c_2.e row whose content lambda, cached in the composer, calls buildLazyRow. buildLazyRow adds
 * one EventDetailsCard per entry in sectionItems and then a ViewMoreCard footer. footerHeight
 * links the two. Each card gets a cached callback that writes an index into it while it reads 0,
 * and the footer reads it back when it is composed. The footer's click hands the section's
 * action_url to the listener only when one is set.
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
import com.seltafen.zenvovio.celebration.composables.EventDetailsCard
import com.seltafen.zenvovio.celebration.composables.HeadingWithLines
import com.seltafen.zenvovio.celebration.composables.ViewMoreCard
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import unnamed.EventDetails

// Renderer for Valentine's Events
internal class ValentinesEventsSectionContent(
    private val data: CelebrationLandingData,
    private val actionListener: CelebrationActionListener?,
    private val footerHeight: v1
) : Function3<e_2, j_2, Int, Unit> {

    override fun invoke(p1: e_2, p2: j_2, p3: Int) {
        renderContent(p1, p2, p3)
    }

    fun renderContent(item: e_2, composer: j_2, index: Int) {
        // Skip test on the third argument's bits: 16 and 0x11 equals 16, so with composer.t() true
        // the section is not drawn. Arguments of 17 or 1 always draw.
        if ((index and 0x11) == 16 && composer.t()) {
            composer.B()
        } else {
            if (t.L()) {
                t.U(-438386185, index, -1, "com.seltafen.zenvovio.celebration.celebrationlanding.CelebrationLandingScreenSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CelebrationLandingScreen.kt:254)")
            }

            val modifier: Modifier.a_2 = Modifier.f0_2

            y2.a(SizeKt.i(modifier, d_2.a(R.dimen.dp_48, composer, 6)), composer, 0)
            HeadingWithLines(data.valentinesEvents.title, composer, 0)

            y2.a(SizeKt.i(modifier, d_2.a(R.dimen.dp_24, composer, 6)), composer, 0)
            // Only SizeKt.h is applied here. The Romantic Dining Deals row also applies SizeKt.w.
            val modifier2: Modifier = SizeKt.h(modifier, 0.0f, 1, null)
            val contentPadding: f2 = c2.g(d_2.a(R.dimen.dp_16, composer, 6), 0.0f, 2, null)
            val dimension: androidx.compose.foundation.layout.e_2.f_2 =
                androidx.compose.foundation.layout.e_2.a.o(d_2.a(R.dimen.dp_16, composer, 6))
            composer.W(-1265299615)
            // or evaluates both composer.l calls every time. If either returns true, the row
            // lambda is rebuilt with the current data and listener.
            val z1: Boolean = composer.l(this.data) or composer.l(this.actionListener)
            val data = this.data
            val actionListener = this.actionListener
            val footerHeight = this.footerHeight
            var patch: Any? = composer.g()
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

    private fun buildLazyRow(
        data: CelebrationLandingData,
        actionListener: CelebrationActionListener?,
        footerHeight: v1,
        lazyRow: m0
    ) {
        // Read when the lambda runs. The key, content-type and item lambdas below all index into
        // this same list.
        val sectionItems = data.valentinesEvents.sectionItems
        // Keys come from itemKey and are plain positions.
        lazyRow.e(
            sectionItems.size,
            { index -> itemKey(index, sectionItems[index]) },
            { index ->
                sectionItems[index]
                // Reading the entry first makes an out-of-range index throw. Every entry gets a
                // null content type.
                null
            },
            f_2.b(
                2039820996,
                true
            ) { lazyItemScope: e_2, index: Int, composer: j_2, i6: Int ->
                var i = i6
                // When neither bit 2 nor bit 4 of i6 is set, one is filled in: 4 if
                // composer.V(lazyItemScope) is true, else 2.
                if ((i6 and 6) == 0) {
                    i = i6 or if (composer.V(lazyItemScope)) 4 else 2
                }
                // Bits 16 and 32 are filled in the same way from composer.i(index). With i6 = 0, V
                // true and i false, i becomes 4 or 16, which is 20.
                if ((i6 and 48) == 0) {
                    i = i or if (composer.i(index)) 32 else 16
                }
                // 147 keeps bits 0, 1, 4 and 7. The result is 146 only when bits 1, 4 and 7 are
                // set and bit 0 is clear. For i = 20 the result is 16, so the first argument is
                // true.
                if (composer.E((i and 147) != 146, i and 1)) {
                    if (t.L()) {
                        t.U(2039820996, i, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
                    }
                    // The cast throws ClassCastException if an entry is not EventDetails.
                    val eventDetails = sectionItems[index] as EventDetails
                    // Two W calls open here, and the two M calls below close them inner first: one
                    // pair around the cached callback, one around the card.
                    composer.W(-1614285467)
                    composer.W(-1298996376)
                    var patch: Any? = composer.g()
                    // Unlike the other cached lambdas, this one has no change check. The callback
                    // is made once per slot and keeps the footerHeight it captured then.
                    if (patch == j_2.a.a()) {
                        // Writes newIndex only while footerHeight reads 0, the same rule as
                        // PrimeRestaurantsIndexChangeListener: 0 then 3 leaves 3, and 5 then 7
                        // leaves 5.
                        val worker = { newIndex: Int ->
                            if (getFooterHeight(footerHeight) == 0) {
                                setFooterHeight(footerHeight, newIndex)
                            }
                        }
                        patch = worker
                        composer.N(worker)
                    }
                    val indexChanged: (Int) -> Unit = patch as (Int) -> Unit
                    composer.M()
                    // actionListener may be null here.
                    EventDetailsCard(
                        eventDetails,
                        indexChanged,
                        actionListener,
                        composer,
                        48
                    )
                    composer.M()
                    if (t.L()) {
                        t.T()
                    }
                } else {
                    // When composer.E returns false, the card is not drawn and composer.B() is
                    // called instead.
                    composer.B()
                }
            }
        )

        l0.a(
            lazyRow,
            null,
            null,
            f_2.b(
                1648504564,
                true
            ) { lazyItemScope: e_2, composer: j_2, index: Int ->
                if ((index and 0x11) == 16 && composer.t()) {
                    composer.B()
                } else {
                    if (t.L()) {
                        t.U(1648504564, index, -1, "com.seltafen.zenvovio.celebration.celebrationlanding.CelebrationLandingScreenSection.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CelebrationLandingScreen.kt:278)")
                    }
                    // Reads the footerHeight holder at the moment the footer is composed; the
                    // cards' callbacks write to the same holder through setFooterHeight.
                    val footerHeightValue = getFooterHeight(footerHeight)
                    composer.W(-1298986431)
                    // Here data and actionListener are buildLazyRow's parameters, while the next
                    // two lines read the class fields through this. renderContent passes the
                    // fields in, so they are the same objects.
                    val z1: Boolean = composer.l(data) or composer.l(actionListener)
                    val data = this.data
                    val actionListener = this.actionListener
                    var patch: Any? = composer.g()
                    // The click lambda is rebuilt when either composer.l call returns true or the
                    // slot holds j_2.a.a(). Otherwise the stored lambda is reused.
                    if (z1 || patch == j_2.a.a()) {
                        val worker = { onActionClick(data = data, clicked = actionListener) }
                        patch = worker
                        composer.N(worker)
                    }
                    val onActionClick: () -> Unit = patch as () -> Unit
                    composer.M()
                    ViewMoreCard(
                        footerHeightValue,
                        onActionClick,
                        composer,
                        0
                    )
                    if (t.L()) {
                        t.T()
                    }
                }
            }, 3, null
        )
    }

    private fun itemKey(index: Int, eventDetails: EventDetails): Any {
        // Positions are used as keys and eventDetails is ignored, so lists of equal length share
        // the keys 0 to size-1.
        return index
    }

    private fun onActionClick(data: CelebrationLandingData, clicked: CelebrationActionListener?) {
        // Nothing happens when the listener is null. The url is read a second time for the call.
        if (StringUtils.isNotEmpty(data.valentinesEvents.action?.action_url) && clicked != null) {
            clicked.onLinkClicked(data.valentinesEvents.action?.action_url!!)
        }
    }
}
