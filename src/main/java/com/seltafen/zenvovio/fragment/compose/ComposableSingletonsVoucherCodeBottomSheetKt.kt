/*
 * Holds one shared composable lambda that draws the voucher code sheet's close icon.
 */
package com.seltafen.zenvovio.fragment.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsVoucherCodeBottomSheetKt {
    val closeIconComposable: @Composable () -> Unit = { VoucherCodeCloseIconLambda.renderCloseIcon() }
}
