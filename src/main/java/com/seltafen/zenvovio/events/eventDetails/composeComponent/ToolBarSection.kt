/*
 * Draws the top toolbar of an event detail screen and fades between two bars according to
 * hideToolBar. While hideToolBar is false, a row with only back and share icons is shown, and its
 * measured pixel height is passed up through onHeightMeasured. While it is true, a filled
 * ScrollToolBar with the title is shown over a gradient shadow. ScrollToolBar writes its own
 * height into local state, and that state places the shadow. Back buttons call actions.onCreate
 * and share buttons call actions.onIdSelect, so when actions is null, every button does nothing.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import com.seltafen.zenvovio.events.EventDetailActions
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

@Composable
fun ToolBarSection(
    title: String?,
    shareTitle: String?,
    hideToolBar: Boolean,
    onHeightMeasured: (Int) -> Unit,
    actions: EventDetailActions?
) {

    val density = LocalDensity.current
    // Last measured pixel height of ScrollToolBar. It is 0 until the first layout pass, so the
    // shadow starts at the top until the bar has been measured.
    val toolBarHeight = remember { mutableIntStateOf(0) }

    Box(modifier = Modifier.fillMaxWidth()) {

        // Both AnimatedVisibility blocks are aligned top-center in the same Box, so during a
        // change of hideToolBar the two bars overlap while one fades out and the other fades in.
        AnimatedVisibility(
            !hideToolBar,
            modifier = Modifier
                .statusBarsPadding()
                .padding(
                    start = dimensionResource(R.dimen.dp_10),
                    top = dimensionResource(R.dimen.dp_12),
                    end = dimensionResource(R.dimen.dp_10)
                )
                .height(IntrinsicSize.Min)
                .align(Alignment.TopCenter),
            enter = fadeIn(),
            exit = fadeOut()
        ) {

            // The reported height is that of the icon row only, because the status bar and outer
            // padding sit on the enclosing AnimatedVisibility. onGloballyPositioned runs again on
            // later layout passes, so the callback can receive the same value more than once.
            InitialToolBar(
                shareTitle,
                modifier = Modifier
                    .onGloballyPositioned { coords ->
                        onHeightMeasured(coords.size.height)
                    },
                actions
            )
        }

        // Shadow top padding is the bar height converted from pixels to dp, minus the dp_12
        // dimension, floored at zero. For example, 80px at density 2 gives 40dp, and with dp_12 as
        // 12dp the padding is 28dp. When the height is still 0, the max keeps the padding from
        // going negative.
        AnimatedVisibility(
            hideToolBar,
            enter = fadeIn(),
            exit = fadeOut(),
            modifier = Modifier.align(Alignment.TopCenter)
        ) {
            // Shadow starts just above the bottom edge of the collapsed toolbar
            TopShadow(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(
                        top = max(
                            dimensionResource(R.dimen.zero),
                            with(density) { toolBarHeight.intValue.toDp() } - dimensionResource(R.dimen.dp_12)
                        )
                    )
                    .height(dimensionResource(R.dimen.dp_40))
            )
            // ScrollToolBar is declared after TopShadow, so it is drawn on top of the shadow's
            // upper part. Each write here changes the state read above and recomposes the shadow
            // padding.
            ScrollToolBar(title, shareTitle, actions, {
                toolBarHeight.intValue = it
            })
        }
    }

}

/**
 * Shares the back/share behaviour of ScrollToolBar but has no background and no title; id is what
 * the share button passes on.
 */
@Composable
fun InitialToolBar(id: String? = null, modifier: Modifier = Modifier, actions: EventDetailActions? = null) {
    // Icons are 8% of the screen width in dp, for example 28.8dp on a screen 360dp wide.
    val iconSize = (LocalConfiguration.current.screenWidthDp * 0.08f).dp
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = {
            actions?.onCreate()
        }, content = {
            Icon(
                painter = painterResource(id = R.drawable.back_arrow_dark_theme),
                modifier = Modifier
                    .size(iconSize)
                    .aspectRatio(1f),
                contentDescription = null,
                tint = Color.Unspecified
            )
        })

        // The weighted spacer takes all free width, which pushes the share button to the far end.
        Spacer(modifier = Modifier.weight(1f))

        // Passes id unchanged to onIdSelect, including when it is null.
        IconButton(onClick = {
            actions?.onIdSelect(id)
        }, content = {
            Icon(
                painter = painterResource(id = R.drawable.share_icon_dark_theme),
                modifier = Modifier
                    .size(iconSize)
                    .aspectRatio(1f),
                contentDescription = null,
                tint = Color.Unspecified
            )
        })
    }
}

@Composable
fun ScrollToolBar(
    title: String?,
    shareTitle: String?,
    actions: EventDetailActions?,
    toolBarHeight: (Int) -> Unit
) {


    val iconSize = (LocalConfiguration.current.screenWidthDp * 0.08f).dp

    // onGloballyPositioned comes first in the chain, so the reported height includes the status
    // bar inset and all inner padding. The background is applied before statusBarsPadding, so the
    // fill also extends behind the status bar.
    Row(
        modifier = Modifier
            .onGloballyPositioned { cords ->
                toolBarHeight(cords.size.height)
            }
            .fillMaxWidth()
            .background(
                colorResource(R.color.gray_shade_111111),
                RoundedCornerShape(
                    bottomStart = dimensionResource(R.dimen.dp_12),
                    bottomEnd = dimensionResource(R.dimen.dp_12)
                )
            )
            .statusBarsPadding()
            .padding(
                start = dimensionResource(R.dimen.dp_10),
                top = dimensionResource(R.dimen.dp_12),
                end = dimensionResource(R.dimen.dp_10),
                bottom = dimensionResource(R.dimen.dp_7)
            ),
        horizontalArrangement = Arrangement.Start
    ) {
        IconButton(onClick = {
            actions?.onCreate()
        }, content = {
            Icon(
                painter = painterResource(id = R.drawable.back_arrow_dark_theme),
                modifier = Modifier
                    .size(iconSize)
                    .aspectRatio(1f),
                contentDescription = null,
                tint = Color.Unspecified
            )
        })
        // A null title shows as empty text. weight(1f) gives the text all the width the buttons
        // and spacer leave, and longer titles are cut to one line with an ellipsis.
        Text(
            text = title ?: "",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            color = colorResource(R.color.white),
            fontSize = TextSizes.fromDimen(R.dimen.sp_16),
            fontWeight = AppFonts.secondaryFont,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            minLines = 1
        )

        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_8)))

        // Unlike the title, shareTitle is what gets passed on when sharing.
        IconButton(onClick = {
            actions?.onIdSelect(shareTitle)
        }, content = {
            Icon(
                painter = painterResource(id = R.drawable.share_icon_dark_theme),
                modifier = Modifier
                    .size(iconSize)
                    .aspectRatio(1f),
                contentDescription = "Share Button",
                tint = Color.Unspecified
            )
        })
    }
}


/**
 * Its height comes only from the caller's modifier; here it is given full width.
 */
@Composable
fun TopShadow(modifier: Modifier) {
    // The gradient runs from gray at the top to transparent at the bottom, fading the shadow out
    // below the bar.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        colorResource(R.color.gray_shade_222222),
                        Color.Transparent
                    )
                )
            )
    )
}
