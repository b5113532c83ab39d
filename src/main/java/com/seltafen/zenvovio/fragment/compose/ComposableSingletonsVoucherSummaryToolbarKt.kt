/*
 * Holds the back, share and more icon lambdas for the voucher summary toolbar, each created once
 * and calling the matching render object.
 */
package com.seltafen.zenvovio.fragment.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsVoucherSummaryToolbarKt {

    val backIconComposable: @Composable () -> Unit =
        { VoucherSummaryBackIconLambda.renderBackIcon() }

    val shareIconComposable: @Composable () -> Unit =
        { VoucherSummaryShareIconLambda.renderShareIcon() }

    val moreIconComposable: @Composable () -> Unit =
        { VoucherSummaryMoreIconLambda.renderMoreIcon() }
}
