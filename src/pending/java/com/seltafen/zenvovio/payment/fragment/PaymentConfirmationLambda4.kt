/*
 * Builds a column inside an AnimatedVisibilityScope that passes the EazyPoints figure and then a
 * fixed label to TextKt.b, with a call to y2.a between them. The figure is read from
 * PaymentConfirmationAnimation.viewModel each time the lambda runs. A missing model, response or
 * value gives an empty string, so the label is still emitted. Unlike the third lambda, there is no
 * early return, so every call emits the column node and its three children.
 */
package com.seltafen.zenvovio.payment.fragment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.y2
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
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.text.style.TextAlign

import com.seltafen.zenvovio.payment.PaymentAnimationViewModel
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

internal object PaymentConfirmationLambda4 : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        renderContent(
            p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt()
        )
        return Unit
    }

    fun renderContent(
        animatedVisibilityScope: AnimatedVisibilityScope,
        it: Composer,
        changed: Int
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                -505853358,
                changed,
                -1,
                "com.seltafen.zenvovio.payment.fragment.ComposableSingletons\$PaymentConfirmationAnimationKt.lambda-4.<anonymous> (PaymentConfirmationAnimation.kt:437)"
            )
        }

        // The column setup below follows the same pattern as PaymentConfirmationLambda3, but with
        // Arrangement.c() and a different modifier.
        val columnModifier = SizeKt.h(Modifier.Companion, 0.0f, 1, null)

        // Emit the column layout node and set up its measure policy, locals and modifier
        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.c(), Alignment.g(), it, 54)
        val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(it, 0).hashCode()
        val localMap = it.I()
        val materializedModifier = ComposedModifierKt.e(it, columnModifier)
        val factory = ComposeUiNode.Constructor
        if (it.v() !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        it.s()
        if (it.n()) {
            it.createNode(factory)
        } else {
            it.K()
        }
        val updater = Updater.a(it)
        Updater.b(updater, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater.b(updater, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (updater.n() || updater.g() != compositeKeyHash) {
            updater.N(compositeKeyHash)
            updater.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater.b(updater, materializedModifier, ComposeUiNode.SetModifier)

        // The model is a field on PaymentConfirmationAnimation, so whatever it holds when this
        // runs decides the figure. A null model, a null paymentResponse or a null eazypointsEarned
        // all give the empty string.
        val model: PaymentAnimationViewModel? = PaymentConfirmationAnimation.viewModel
        val text = model?.paymentResponse?.eazypointsEarned ?: ""

        // The figure uses sp_42 and yellow_shade_ffe864 with the bold font. The label after it
        // uses sp_24 and white with the primary font.
        val pointsFontSize = TextSizes.dimenToSp(R.dimen.sp_42, it, 54)
        val pointsColor = ColorResources_androidKt.colorResource(R.color.yellow_shade_ffe864, it, 6)
        TextKt.b(
            text,
            null,
            pointsColor,
            pointsFontSize,
            null,
            AppFonts.boldFont,
            null,
            0L,
            null,
            TextAlign.h(TextAlign.a()),
            0L,
            0,
            false,
            1,
            0,
            null,
            null,
            it,
            196608,
            3072,
            122322
        )

        // This dp_10 sized call is emitted between the two TextKt.b calls, so its place in the
        // column is between the figure and the label.
        y2.a(
            SizeKt.o(
                Modifier.Companion,
                PrimitiveResources_androidKt.dimensionResource(R.dimen.dp_10, it, 6)
            ),
            it,
            0
        )

        val labelFontSize = TextSizes.dimenToSp(R.dimen.sp_24, it, 54)
        TextKt.b(
            "EazyPoints Earned",
            null,
            ColorResources_androidKt.colorResource(R.color.white, it, 6),
            labelFontSize,
            null,
            AppFonts.primaryFont,
            null,
            0L,
            null,
            TextAlign.h(TextAlign.a()),
            0L,
            0,
            false,
            1,
            0,
            null,
            null,
            it,
            196614,
            3072,
            122322
        )
        // Both texts and the call between them are emitted before this it.T() call, inside the
        // span that began at it.s().
        it.T()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
