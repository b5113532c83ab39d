package com.seltafen.zenvovio.bottomdialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Shared button contents of the Haldiram payment dialog. */
object HaldiramPaymentDialogSingletons {
    /**
     * Both point to the shared top-level lambdas, so every caller reuses one instance.
     */
    val confirmCancelContent: @Composable RowScope.() -> Unit = confirmCancelButtonContent
    val goBackContent: @Composable RowScope.() -> Unit = goBackButtonContent
}
