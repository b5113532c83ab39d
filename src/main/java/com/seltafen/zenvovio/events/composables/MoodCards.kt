/*
 * Draws one image card for a HomeItem: the item's icon fills a rounded, clickable box whose size
 * comes from the given width and aspect ratio. A tap passes the item's action to the caller's
 * HomeActionCallbacks, so the card does not decide what the action does. The showBorder flag turns
 * on three things together: a gradient border, a dark gradient over the image and the title text.
 * gradientType only picks the title's font size. A fixed sample item is also kept here so a card
 * can be built without live data.
 */
package com.seltafen.zenvovio.events.composables

import com.seltafen.zenvovio.util.AppTextStyles

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.seltafen.zenvovio.events.HomeActionCallbacks
import com.seltafen.zenvovio.events.home.model.Action
import com.seltafen.zenvovio.events.home.model.HomeItem
import com.seltafen.zenvovio.events.home.model.Location
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renlato.R

/**
 * Sample data with fixed values, passed positionally in HomeItem's constructor order, including a
 * Location and an Action of type webview.
 */
private val previewItem = HomeItem(
    "234",
    "Preview Item",
    null,
    null,
    "Bollywood Night",
    "Cyber Hub",
    "Mar 28",
    Location(
        latitude = "28.489595",
        longitude = "77.107430"
    ),
    "https://example.com/event2.gif",
    "gif",
    Action(
        actionType = "webview",
        actionUrl = "https://events.example/events/bollywood-night"
    )
)

/**
 * item and callbacks may both be null. A null item gives no title and a null action, and a null
 * callbacks makes a tap do nothing.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MoodCard(
    item: HomeItem?,
    modifier: Modifier,
    callbacks: HomeActionCallbacks?,
    aspectRatio: Float,
    width: Dp,
    showBorder: Boolean,
    gradientType:Int?
) {
    // The order of modifiers matters here. The border comes before clip, so the rounded clip does
    // not cut it. The height is width divided by aspectRatio, so 120dp wide at 0.75 gives 160dp.
    // clickable comes after clip, so its ripple stays inside the rounded shape. The border gets
    // its dp sizes as plain float values.
    Box(
        modifier = modifier
            .then(
                if (showBorder) Modifier.gradientBorder(
                    strokeWidth = dimensionResource(R.dimen.dp_1).value,
                    cornerRadius = dimensionResource(R.dimen.dp_12).value
                ) else Modifier
            )
            .width(width)
            .aspectRatio(aspectRatio)
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_15)))
            .clickable { callbacks?.onActionClick(item?.action) }
            ,
        contentAlignment = Alignment.Center,
    ) {
        // FillBounds stretches the image to the card's exact box and ignores the image's own
        // proportions. The same placeholder drawable shows while loading and on failure.
        // matchParentSize sizes the image to the Box without making the Box any larger.
        GlideImage(
            model = item?.icon ?: "",
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            loading = placeholder(R.drawable.placeholder_image),
            failure = placeholder(R.drawable.placeholder_image),
            modifier = Modifier.matchParentSize()
        )
        // Inside this branch both item and its title are non-null, so item.title is read below
        // without a safe call. The overlay covers the whole card and fades from transparent at the
        // top to black at the bottom, but only when showBorder is set. Otherwise it draws nothing
        // visible.
        if (item?.title != null) {
            // Gradient overlay behind the title
            Box(modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .fillMaxHeight()
                .then(
                    if(showBorder)
                        Modifier
                            .background(
                                Brush
                                    .verticalGradient(
                                        listOf(
                                            Color(colorResource(R.color.gray_shade_00000000).value),
                                            Color(colorResource(R.color.black).value)
                                        )
                                    )
                            )
                    else Modifier
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_12),
                    vertical = dimensionResource(R.dimen.dp_6)
                )
            )
            // Without the border flag the title is not drawn at all, even when the item has one.
            if (showBorder) {
                // A gradientType of 2 gives 14sp. Any other value, null included, gives 13sp. The
                // line height stays at 16sp either way.
                val fontSize=if (gradientType==2) TextSizes.dimenToSp(R.dimen.sp_14) else TextSizes.dimenToSp(
                    R.dimen.sp_13
                )
                // widthIn(min = width) keeps the text at least as wide as the card, so centered
                // text lines up with the card's middle. The text is pinned to the bottom with a
                // 10dp inset on both sides and the bottom.
                Text(
                    text = item.title,
                    color = Color.White,
                    style = AppTextStyles.defaultTextStyle.copy(
                        fontWeight = AppFonts.mediumFont,
                        fontSize = fontSize,
                        lineHeight = TextSizes.dimenToSp(R.dimen.sp_16)
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .widthIn(min = width)
                        .align(Alignment.BottomCenter)
                        .padding(
                            start = dimensionResource(R.dimen.dp_10),
                            end = dimensionResource(R.dimen.dp_10),
                            bottom = dimensionResource(R.dimen.dp_10)
                        )
                )
            }
        }
    }
}
