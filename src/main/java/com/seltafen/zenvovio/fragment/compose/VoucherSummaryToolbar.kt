/*
 * Builds a toolbar row with a back button, a share button and an overflow button that opens a help
 * dropdown, and forwards every tap to an optional VoucherDetailListener. The row reports its
 * measured height through toolBarHeight whenever it is positioned, and its background switches
 * between a dark color and transparent based on isScrolled. The open or closed state of the menu
 * is a remembered boolean inside VoucherSummaryToolbar. HelpDropdownMenu holds no state of its
 * own: it takes its expanded flag, offset and callbacks from that boolean, and closes the menu by
 * calling back.
 */
package com.seltafen.zenvovio.fragment.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset

import com.seltafen.zenvovio.events.composeUtils.IconPlacement
import com.seltafen.zenvovio.events.composeUtils.TypefacedText
import com.seltafen.zenvovio.listeners.VoucherDetailListener
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

/**
 * Because callback is nullable, each button does nothing when no listener is given, and the menu
 * still opens and closes.
 */
@Composable
fun VoucherSummaryToolbar(
    modifier: Modifier,
    shareUrl: String?,
    restaurantPhone: String?,
    isScrolled: Boolean,
    callback: VoucherDetailListener?,
    toolBarHeight: (Int) -> Unit
) {
    // The overflow button flips this flag, and a help tap or a dismiss clears it. remember keeps
    // it across recompositions but not across configuration changes.
    val menuExpanded = remember { mutableStateOf(false) }

    // onGloballyPositioned comes first in the chain, so the height it reports is in pixels and
    // includes the status bar inset and both dp_10 paddings added after it. The background also
    // comes before statusBarsPadding, so the color extends behind the status bar.
    Row(
        modifier = modifier.onGloballyPositioned { cords ->
            // Reports the measured toolbar height to the caller
            toolBarHeight(cords.size.height)
        }.background(
            if (isScrolled) colorResource(id = R.color.gray_shade_111111) else Color.Transparent
        ).statusBarsPadding().padding(
            top = dimensionResource(id = R.dimen.dp_10),
            bottom = dimensionResource(id = R.dimen.dp_10),
        ).fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { callback?.onBackPressed() }) {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = "Back Button",
                tint = Color.White,

                )
        }

        // The weighted spacer takes all the free width, which pushes the share and overflow
        // buttons to the end of the row.
        Spacer(modifier = Modifier.weight(1F))

        // shareUrl is passed through unchanged, even when it is null.
        IconButton(onClick = {
            callback?.onShareClicked(shareUrl)
        }) {
            Icon(
                imageVector = Icons.Default.Share,
                contentDescription = "Share Button",
                tint = Color.White,

                )
        }

        // The Box wraps the overflow button so the DropdownMenu inside it anchors to that button.
        Box(modifier = Modifier.wrapContentSize()) {
            IconButton(onClick = {
                menuExpanded.value = !menuExpanded.value
            }) {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = "Help Button",
                    tint = Color.White,

                    )
            }

            // The menu is composed only while the flag is set and is always given expanded = true.
            // Closing it removes it from composition rather than passing false.
            if (menuExpanded.value) {
                // The negative x offset of dp_10 moves the menu left, and dp_2 moves it down,
                // relative to the anchor.
                HelpDropdownMenu(
                    expanded = true,
                    offset = DpOffset(
                        -dimensionResource(id = R.dimen.dp_10), dimensionResource(id = R.dimen.dp_2)
                    ),
                    onHelpClick = {
                        callback?.onHelpClicked(restaurantPhone)
                        menuExpanded.value = false
                    },
                    onDismissRequest = { menuExpanded.value = false })
            }
        }

    }
}

/**
 * Draws a styled dropdown with a single help row. It only reports clicks and dismissals and never
 * changes its own expanded value.
 */
@Composable
fun HelpDropdownMenu(
    expanded: Boolean,
    offset: DpOffset,
    onHelpClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onDismissRequest() },
        modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.dp_12)),
        offset = offset,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_8)),
        containerColor = colorResource(id = R.color.gray_shade_222222),
        border = BorderStroke(
            dimensionResource(id = R.dimen.dp_1), colorResource(id = R.color.gray_shade_333333)
        )
    ) {
        // The row is clickable with indication set to null, so a tap shows no ripple. The
        // remembered interaction source is required by this clickable overload.
        Row(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onHelpClick() }
            )
        ) {
            // Draws the localized help label with a white question-mark icon placed before the
            // text.
            TypefacedText(
                modifier = Modifier,
                text = stringResource(id = R.string.help),
                textColor = colorResource(id = R.color.white),
                fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                lineHeight = TextSizes.dimenToSp(R.dimen.sp_16),
                painter = painterResource(id = R.drawable.question_mark_outlined),
                iconSpacing = dimensionResource(id = R.dimen.dp_6),
                iconColor = colorResource(
                    id = R.color.white
                ),
                iconPlacement = IconPlacement.START,
                contentDescription = "Three Dot Button"
            )
        }
    }
}
