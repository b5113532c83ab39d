/*
 * Draws the top bars of the restaurant detail screen in Compose. CNYToolBar lays out a dark,
 * shadowed header with a back icon and a one-line title. When the CNYViewModel's isLoading flag is
 * true, it adds a second row showing the date taken from the end of the subtitle, which
 * DateTimeToolBarText reformats. InitialToolBar is a plainer bar with only a back arrow. In both
 * bars, tapping the icon calls the listener's onRefresh, and nothing happens when the listener is
 * null.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.seltafen.zenvovio.restaurantdetail.listener.DealSelectionListener
import com.seltafen.zenvovio.restaurantdetail.viewmodel.CNYViewModel
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R
import java.text.SimpleDateFormat

@Composable
fun CNYToolBar(
    modifier: Modifier,
    toolBarText: String?,
    subTitle: String?,
    listener: DealSelectionListener?
) {



    // viewModel() returns the CNYViewModel scoped to the nearest ViewModelStoreOwner, so this bar
    // reads the same instance as other composables under that owner.
    val viewModel = viewModel<CNYViewModel>()
    val isInnerPage = viewModel.isLoading


    // Scales with screen width: a 360dp-wide screen gives 18dp. This value sizes the back icon,
    // and its dp value is passed on as the date row's extra indent.
    val toolBarTextSize = LocalConfiguration.current.screenWidthDp.dp * 0.05f


    // Despite its name, this value becomes the column's bottom padding. It is dp_12 when
    // isInnerPage is true, so the date row may appear, and dp_19 otherwise.
    val topPadding = if (isInnerPage) {
        dimensionResource(R.dimen.dp_12)
    } else {
        dimensionResource(R.dimen.dp_19)
    }

    // The date sits in parentheses at the end of the subtitle
    val parsedSubTitle = subTitle?.substringAfter(" (")?.removeSuffix(")")

    // The shadow is a zero-radius rectangle blurred by dp_20 and shifted only downward by dp_6,
    // with no spread, so it falls below the bar.
    val shadowShape = RoundedCornerShape(dimensionResource(id = R.dimen.zero))
    val blurRadius = dimensionResource(id = R.dimen.dp_20)
    val shadowColor = colorResource(id = R.color.gray_shade_4c333333)
    val shadowSpread = dimensionResource(id = R.dimen.zero)
    val shadowOffsetX = dimensionResource(id = R.dimen.zero)
    val shadowOffsetY = dimensionResource(id = R.dimen.dp_6)


    // dropShadow comes before background so the shadow is drawn behind the filled bar. background
    // comes before statusBarsPadding so the dark colour also fills the status bar area.
    Column(
        modifier = modifier
            .dropShadow(
                shadowShape,
                Shadow(
                    radius = blurRadius,
                    color = shadowColor,
                    spread = shadowSpread,
                    offset = DpOffset(shadowOffsetX, shadowOffsetY)
                )
            )
            .background(color = colorResource(id = R.color.gray_shade_111111))
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(
                top = dimensionResource(id = R.dimen.dp_10),
                bottom = topPadding
            ),
    ) {
        Row(
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.dp_16)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.back_button),
                contentDescription = "Back Button",
                tint = Color.White,
                modifier = Modifier
                    .size(toolBarTextSize)
                    .clickable { listener?.onRefresh() }
            )
            // A null title renders as empty text, and a long title is cut to one line with an
            // ellipsis.
            Text(
                text = toolBarText ?: "",
                color = colorResource(id = R.color.white),
                fontWeight = AppFonts.instance.getBoldFont(),
                fontSize = TextSizes.instance.getSP(R.dimen.sp_16),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.dp_10),
                        end = dimensionResource(id = R.dimen.dp_16)
                    )
            )
        }

        if (isInnerPage) {
            // parsedSubTitle keeps everything after the first " (" and drops one trailing ")", so
            // "Dinner (yyyy-MM-dd)" becomes "yyyy-MM-dd". A subtitle without " (" passes through
            // whole. The row animates in and out as that text becomes non-empty or empty.
            AnimatedVisibility(!parsedSubTitle.isNullOrEmpty()) {
                DateTimeToolBarText(parsedSubTitle, toolBarTextSize.value)
            }
        }
    }
}

@Composable
private fun DateTimeToolBarText(subTitle: String?, textSize: Float) {

    // Returning early here means parse is never given null or an empty string.
    if (subTitle.isNullOrEmpty()) return

    // One SimpleDateFormat first parses the text, then switches pattern to format the same Date as
    // the full month name plus the day without a leading zero. The subtitle must begin with a
    // yyyy-MM-dd date. The formatter is built anew on each recomposition and uses the default
    // locale.
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    val date = sdf.parse(subTitle)
    sdf.applyPattern("MMMM d")

    // The start padding is a fixed inset plus textSize, the same number used as the back icon's
    // size, so the date shifts right by the icon's width.
    Row(
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.dp_26) + textSize.dp,
                end = dimensionResource(id = R.dimen.dp_16),
                top = dimensionResource(id = R.dimen.dp_6),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = sdf.format(date),
            color = colorResource(id = R.color.gray_shade_3),
            fontWeight = AppFonts.instance.getLightFont(),
            fontSize = TextSizes.instance.getSP(R.dimen.sp_14),
            maxLines = 1,
            lineHeight = TextSizes.instance.getSP(dimen = R.dimen.sp_20),
        )
    }
}

@Composable
fun InitialToolBar(
    modifier: Modifier = Modifier,
    listener: DealSelectionListener? = null
) {
    // Eight percent of the screen width, so a 360dp-wide screen gives 28.8dp.
    val iconSize = LocalConfiguration.current.screenWidthDp.dp * 0.08f

    Row(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.dp_16),
                top = dimensionResource(id = R.dimen.dp_16),
                bottom = dimensionResource(id = R.dimen.dp_16)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // remember keeps one MutableInteractionSource across recompositions, and with indication
        // set to null the tap shows no ripple. aspectRatio(1f) after size keeps the icon square.
        Icon(
            painter = painterResource(id = R.drawable.back_arrow_dark_theme),
            contentDescription = null,
            tint = Color.White,
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    listener?.onRefresh()
                }
                .size(iconSize)
                .aspectRatio(1f)
        )
    }
}
