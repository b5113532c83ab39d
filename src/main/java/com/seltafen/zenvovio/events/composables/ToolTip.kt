/*
 * Shows a tap-triggered Material 3 plain tooltip around any given content, with a fixed fee
 * explanation inside it. ToolTip remembers one tooltip state and one coroutine scope. Tapping the
 * anchor launches show() on that state, and the close icon in TooltipContent calls back into
 * ToolTip, which launches dismiss() on the same state. Both calls suspend, so each one runs in a
 * coroutine on the remembered scope rather than directly in a click lambda.
 */
package com.seltafen.zenvovio.events.composables

import com.seltafen.zenvovio.util.AppTextStyles

import com.seltafen.zenvovio.util.AppFonts

import com.seltafen.zenvovio.util.TextSizes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.renlato.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolTip(isPersistent: Boolean = true, content: @Composable () -> Unit) {
    // With the default isPersistent = true, the tooltip is not dismissed by a timeout, so the
    // close icon is the explicit way to hide it.
    val tooltipState = rememberTooltipState(isPersistent = isPersistent)
    // The scope is tied to this composition, so a pending show or dismiss is cancelled if ToolTip
    // leaves the screen.
    val scope = rememberCoroutineScope()

    // The position provider keeps an 8.dp gap between the anchor and the tooltip bubble.
    TooltipBox(
        positionProvider =
        TooltipDefaults.rememberPlainTooltipPositionProvider(8.dp),
        tooltip = {
            PlainTooltip(
                caretShape = TooltipDefaults.caretShape(DpSize(16.dp, 8.dp)),
                shape = RoundedCornerShape(10.dp),
                containerColor = Color.White,
                shadowElevation = 8.dp
            ) {
                // TooltipContent only takes a plain callback, so the suspending dismiss is wrapped
                // in a launch here.
                TooltipContent(onDismiss = { scope.launch { tooltipState.dismiss() } })
            }
        },
        state = tooltipState
    ) {
        // Tapping the anchor shows the tooltip
        Box(
            modifier =
            Modifier
                .clickable(onClick = { scope.launch { tooltipState.show() } })
        ) { content() }
    }
}

@Composable
fun TooltipContent(onDismiss: () -> Unit) {
    Box(
        modifier = Modifier
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The header row places the title and the close icon on one line, spreading the free
            // width evenly around them.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.dp_5)),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "Convenience Fee",
                    color = colorResource(R.color.gray_shade_2e2e2e),
                    fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                    style = AppTextStyles.defaultTextStyle.copy(
                        fontWeight = AppFonts.boldFont
                    )
                )
                // The click is attached to the 20dp-sized icon, so the tap target is only that
                // size.
                Icon(
                    imageVector = Icons.Default.Close,
                    "Close tooltip",
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_20))
                        .clickable(onClick = { onDismiss() }),
                    tint = colorResource(R.color.gray_shade_2e2e2e)
                )
            }
            Text(
                "This fee helps us support effective operations and constant platform betterment, for a trouble-free service.",
                color = colorResource(R.color.gray_shade_2e2e2e),
                fontSize = TextSizes.dimenToSp(R.dimen.sp_14)
            )
            // The spacer leaves bottom padding under the body text inside the bubble.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_10)))
        }
    }
}
