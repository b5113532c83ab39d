/*
 * Draws the white back arrow for the voucher summary toolbar.
 */
package com.seltafen.zenvovio.fragment.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.renlato.R

internal object VoucherSummaryBackIconLambda {

    // The right arrow turned around serves as the back icon
    @Composable
    fun renderBackIcon() {
        // rotate(180F) changes only how the arrow is drawn; its layout bounds stay those of the
        // unrotated icon.
        Icon(
            painter = painterResource(R.drawable.arrow_right),
            contentDescription = "Back Button",
            modifier = Modifier.rotate(180F),
            tint = colorResource(R.color.white)
        )
    }
}
