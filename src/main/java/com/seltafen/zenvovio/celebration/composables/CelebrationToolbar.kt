/*
 * Draws a top bar holding a single back-arrow icon button, which calls onClick when tapped.
 */
package com.seltafen.zenvovio.celebration.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.renlato.R

@Composable
fun CelebrationToolbar(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // safeDrawingPadding keeps the row clear of system bars and cutouts. The 16 dp top padding is
    // added inside that inset.
    Row(
        modifier = modifier
            .safeDrawingPadding()
            .padding(
                top = dimensionResource(id = R.dimen.dp_16),
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The SVG icon is 24 dp and has an empty content description.
        IconButton(
            onClick = { onClick() },
            content = {
                CustomSvgImage(
                    id = R.raw.ic_back_dark,
                    modifier = Modifier.size(24.dp),
                    contentDescription = ""
                )
            }
        )
    }
}
