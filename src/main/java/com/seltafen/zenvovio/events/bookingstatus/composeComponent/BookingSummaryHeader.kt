/*
 * Draws a top bar for a booking summary with a leading icon button, a share button and an overflow
 * button that opens a one-item Help menu. Every tap is forwarded to the nullable
 * EventDetailCallbacks, so with a null callback the buttons do nothing. The open/closed flag of
 * the menu lives in BookingSummaryHeader; HelpDropdownMenu only reads it and clears it through
 * onDismissRequest.
 */
package com.seltafen.zenvovio.events.bookingstatus.composeComponent

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.seltafen.zenvovio.events.EventDetailCallbacks
import com.seltafen.zenvovio.events.composeUtils.IconPlacement
import com.seltafen.zenvovio.events.composeUtils.TypefacedText
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

/**
 * isEventDetail switches between a solid dark background and a transparent one, and text is the
 * payload handed to onShare; toolBarHeight runs on each positioning pass, so it can receive the
 * same pixel height many times.
 */
@Composable
fun BookingSummaryHeader(
    modifier: Modifier,
    isEventDetail: Boolean,
    callback: EventDetailCallbacks?,
    text: String,
    toolBarHeight: (Int) -> Unit
) {
    // Held with remember, so it survives recomposition but resets when the composable leaves
    // composition.
    val expanded = remember { mutableStateOf(false) }

    // Modifier order matters: onGloballyPositioned sits outermost, so the reported height includes
    // the status-bar inset and both 10dp paddings, and the background is drawn before
    // statusBarsPadding, so the color also fills behind the status bar.
    Row(
        modifier = modifier
            // Reports the laid-out header height to the caller
            .onGloballyPositioned { cords ->
                toolBarHeight(cords.size.height)
            }
            .background(
                if (isEventDetail) colorResource(R.color.gray_shade_111111) else Color.Transparent
            )
            .statusBarsPadding()
            .padding(
                top = dimensionResource(R.dimen.dp_10),
                bottom = dimensionResource(R.dimen.dp_10)
            )
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        IconButton(onClick = { callback?.onRefresh() }) {
            Icon(
                painter = painterResource(id = R.drawable.ic_back_arrow_new),
                tint = Color.Unspecified,
                contentDescription = "Back Button"
            )
        }

        // The filling spacer takes all free width, pushing share and overflow to the end, which
        // leaves SpaceBetween nothing to distribute.
        Spacer(modifier = Modifier.weight(weight = 1.0f, fill = true))

        IconButton(onClick = { callback?.onShare(text) }) {
            Icon(
                painter = painterResource(id = R.drawable.ic_share_new),
                tint = Color.White,
                contentDescription = "Share Button"
            )
        }

        // The Box gives the dropdown the overflow button as its anchor instead of the whole row.
        Box(
            Modifier
                .wrapContentSize()
        ) {
            // Toggles, so a second tap on the button closes an open menu.
            IconButton(onClick = { expanded.value = !expanded.value }) {
                Icon(
                    painter = painterResource(id = R.drawable.dots_three_outline_vertical_svgrepo_com),
                    tint = Color.Unspecified,
                    contentDescription = "ThreeDot Button"
                )
            }

            // The menu is composed only while open and always receives expanded = true; closing
            // removes it from composition entirely.
            if (expanded.value) {
                // The offset moves the menu 10dp left and dp_2 down from the anchor button.
                HelpDropdownMenu(
                    expanded = true,
                    onDismissRequest = { expanded.value = false },
                    callbacks = callback,
                    offset = DpOffset(
                        x = -(10).dp,
                        y = dimensionResource(id = R.dimen.dp_2)
                    )
                )
            }
        }

    }
}

@Composable
fun HelpDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    callbacks: EventDetailCallbacks?,
    offset: DpOffset
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_12)),
        offset = offset,
        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_8)),
        containerColor = colorResource(R.color.gray_shade_222222),
        border = BorderStroke(
            width = dimensionResource(R.dimen.dp_1),
            color = colorResource(R.color.gray_shade_333333)
        )
    ) {
        // The whole row is the tap target, icon and label together.
        Row(modifier = Modifier
            .clickable {
                // Help is reported first, then the menu closes; the dismiss still runs when
                // callbacks is null, so the menu closes either way.
                callbacks?.onHelp()
                onDismissRequest()
            }) {
            TypefacedText(
                text = "Help",
                modifier = Modifier,
                textColor = colorResource(R.color.white),
                fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                contentDescription = "ThreeDot Button",
                iconSpacing = dimensionResource(R.dimen.dp_6),
                iconColor = colorResource(R.color.white),
                iconPlacement = IconPlacement.START,
                lineHeight = TextSizes.dimenToSp(R.dimen.sp_16),
                painter = painterResource(R.drawable.question_mark_outlined)
            )

        }
    }
}
