/*
 * Keeps two reusable composable lambdas, a spacer for lazy list items and a drag handle footer,
 * each delegating to its own render object.
 */
package com.seltafen.zenvovio.fragment.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsVoucherPurchaseDetailScreenKt {
    val spacerComposable: @Composable LazyItemScope.() -> Unit = { VoucherPurchaseSpacerLambda.renderSpacer() }

    val footerComposable: @Composable () -> Unit = { VoucherPurchaseFooterLambda.renderDragHandle() }
}
