/*
 * Draws the white share icon for the voucher summary toolbar, sized by the dp_20 dimension
 * resource.
 */
package com.seltafen.zenvovio.fragment.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.renlato.R

internal object VoucherSummaryShareIconLambda {
    @Composable
    fun renderShareIcon() {
        // Modifier.size sets width and height together, overriding the size Icon would otherwise
        // derive from the painter.
        Icon(
            painter = painterResource(R.drawable.shared_icon),
            contentDescription = "Share Button",
            modifier = Modifier.size(dimensionResource(R.dimen.dp_20)),
            tint = colorResource(R.color.white)
        )
    }
}
