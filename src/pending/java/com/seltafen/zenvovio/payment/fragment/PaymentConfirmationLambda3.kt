/*
 * Builds a column inside a BoxWithConstraintsScope holding three children: a call sized by
 * loaderSize, a call to y2.a sized by dp_55, and TextKt.b with a fixed message about verifying the
 * payment. Both loaderSize and the column's top padding come from boxScope.b(). The padding also
 * goes through the DESIGN_WIDTH and DESIGN_HEIGHT of PaymentConfirmationAnimation. The column node
 * is emitted between it.s() and it.T(), and its children are emitted in that span in the order
 * shown.
 */
package com.seltafen.zenvovio.payment.fragment

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.c2
import androidx.compose.foundation.layout.s1
import androidx.compose.foundation.layout.y2
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

internal object PaymentConfirmationLambda3 : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        renderContent(
            p1 as BoxWithConstraintsScope, p2 as Composer, (p3 as Number).toInt()
        )
        return Unit
    }

    fun renderContent(
        boxScope: BoxWithConstraintsScope,
        it: Composer,
        changed: Int
    ) {
        var dirty: Int = changed
        // When neither bit in 0x6 is set, the scope's bits are filled in: 4 if it.V(boxScope) is
        // true, 2 if not. For example, changed = 0 with it.V false gives dirty = 2.
        if ((dirty and 0x6) == 0) {
            dirty = dirty or (if (it.V(boxScope)) 4 else 2)
        }
        // The mask 0x13 keeps the bits worth 1, 2 and 16. The body is skipped only when they read
        // exactly 18 and it.t() is true. In the example above, dirty = 2 masks to 2, not 18, so
        // the body runs.
        if ((dirty and 0x13) == 18 && it.t()) {
            it.B()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                885192895,
                dirty,
                -1,
                "com.seltafen.zenvovio.payment.fragment.ComposableSingletons\$PaymentConfirmationAnimationKt.lambda-3.<anonymous> (PaymentConfirmationAnimation.kt:148)"
            )
        }

        // scale is the box value divided by DESIGN_WIDTH, so the padding is 27.5% of DESIGN_HEIGHT
        // at that scale. For example, a box value of 180, a DESIGN_WIDTH of 360 and a
        // DESIGN_HEIGHT of 640 give scale 0.5 and padding 640 × 0.5 × 0.275 = 88.
        val scale = boxScope.b() / PaymentConfirmationAnimation.DESIGN_WIDTH
        val textTopPadding =
            Dp.g(PaymentConfirmationAnimation.DESIGN_HEIGHT * scale * 0.275f)
        val density: Density = it.consume(LocalDensity)
        // loaderSize is 26.2% of the same box value, so a box value of 180 gives 47.16.
        val loaderSize = Dp.g(boxScope.b() * 0.262f)
        val paddedModifier = s1.f(
            SizeKt.h(Modifier.Companion, 0.0f, 1, null),
            0.0f,
            textTopPadding,
            1,
            null
        )
        val columnModifier = c2.p(
            BackgroundKt.d(
                with(boxScope) { paddedModifier.align(Alignment.m()) },
                Color.h(),
                null,
                2,
                null
            ),
            PrimitiveResources_androidKt.dimensionResource(R.dimen.dp_20, it, 6),
            0.0f,
            2,
            null
        )
        val horizontalAlignment = Alignment.g()

        // Emit the column layout node and set up its measure policy, locals and modifier
        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.h(), horizontalAlignment, it, 48)
        val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(it, 0).hashCode()
        val localMap = it.I()
        val materializedModifier = ComposedModifierKt.e(it, columnModifier)
        val factory = ComposeUiNode.Constructor
        // The applier check runs before any node is made, so a wrong applier goes to
        // invalidApplier instead of reaching createNode.
        if (it.v() !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        it.s()
        // Both branches lead into the same updater calls, so a node from createNode and one
        // reached through it.K() get the same measure policy, locals and modifier.
        if (it.n()) {
            it.createNode(factory)
        } else {
            it.K()
        }
        val updater = Updater.a(it)
        Updater.b(updater, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater.b(updater, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when updater.n() is true or updater.g() differs from
        // compositeKeyHash, so an equal hash causes no write.
        if (updater.n() || updater.g() != compositeKeyHash) {
            updater.N(compositeKeyHash)
            updater.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater.b(updater, materializedModifier, ComposeUiNode.SetModifier)

        ProgressIndicatorKt.a(
            SizeKt.o(Modifier.Companion, loaderSize),
            ColorKt.d(4294954496L),
            PrimitiveResources_androidKt.dimensionResource(R.dimen.dp_7, it, 6),
            0L,
            0,
            it,
            48,
            24
        )
        y2.a(
            SizeKt.o(
                Modifier.Companion,
                PrimitiveResources_androidKt.dimensionResource(R.dimen.dp_55, it, 6)
            ),
            it,
            0
        )
        // The message text's size comes from sp_18 through TextSizes.dimenToSp, and its colour
        // comes from gray_shade_16.
        val fontSize = TextSizes.dimenToSp(R.dimen.sp_18, it, 54)
        TextKt.b(
            "Hold on!\nWe are verifying your payment status",
            null,
            ColorResources_androidKt.colorResource(R.color.gray_shade_16, it, 6),
            fontSize,
            null,
            AppFonts.boldFont,
            null,
            0L,
            null,
            TextAlign.h(TextAlign.a()),
            0L,
            0,
            false,
            0,
            1,
            null,
            null,
            it,
            196614,
            24576,
            114130
        )
        // All three children above are emitted before this it.T() call, so any new child must also
        // go between it.s() and here.
        it.T()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
