/*
 * Draws the custom drag handle used as the voucher purchase sheet's footer, taking no parameters.
 */
package com.seltafen.zenvovio.fragment.compose

import androidx.compose.runtime.Composable
import com.seltafen.zenvovio.events.bookingstatus.composeComponent.DragHandleCustom

internal object VoucherPurchaseFooterLambda {
    @Composable
    fun renderDragHandle() {
        DragHandleCustom()
    }
}
