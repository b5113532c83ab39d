/*
 * Draws an empty vertical gap whose height comes from the dp_48 dimension resource, so resizing it
 * means changing that resource, not this code.
 */
package com.seltafen.zenvovio.fragment.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renlato.R

internal object VoucherPurchaseSpacerLambda {
    @Composable
    fun renderSpacer() {
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.dp_48))
        )
    }
}
