/*
 * Draws the close icon as a Material 3 Icon that fills all the space its parent allows, tinted
 * with a gray color resource.
 */
package com.seltafen.zenvovio.fragment.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.renlato.R

internal object VoucherCodeCloseIconLambda {
    @Composable
    fun renderCloseIcon() {
        // The content description gives screen readers the label "close button".
        Icon(
            painter = painterResource(R.drawable.ic_close_2),
            contentDescription = "close button",
            modifier = Modifier.fillMaxSize(),
            tint = colorResource(R.color.gray_shade_28)
        )
    }
}
