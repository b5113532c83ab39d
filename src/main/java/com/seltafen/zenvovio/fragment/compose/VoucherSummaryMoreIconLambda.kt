/*
 * Draws the white three-dot icon for the voucher summary toolbar.
 */
package com.seltafen.zenvovio.fragment.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.renlato.R

internal object VoucherSummaryMoreIconLambda {
    @Composable
    fun renderMoreIcon() {
        // The plain Modifier adds no sizing, so the icon takes the default size Icon derives from
        // its painter.
        Icon(
            painter = painterResource(R.drawable.three_dott_icon),
            contentDescription = "Three Dot Button",
            modifier = Modifier,
            tint = colorResource(R.color.white)
        )
    }
}
