/*
 * Renders one restaurant row, with a title and a one-line subtitle on the left and a tappable
 * remote image on the right whose size follows the screen width. The text column takes whatever
 * width the image leaves. Tapping the image hands the given data back to the listener. Glide shows
 * the same placeholder drawable while the image loads and if loading fails.
 */
package com.seltafen.zenvovio.fragment.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.seltafen.zenvovio.listeners.VoucherDetailListener
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renlato.R

/**
 * Null title or subTitle is shown as empty text, imageUrl goes straight to Glide as the model, and
 * data is only used as the argument of the tap callback.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun RestaurantDetails(
    title: String?,
    subTitle: String?,
    imageUrl: String,
    data: RestaurantData,
    listener: VoucherDetailListener?,
) {
    // Reading this composition local makes the row recompose when the configuration changes, for
    // example on rotation, so the image size is recomputed.
    val configuration = LocalConfiguration.current
    // The image edge is 27 percent of this width, so a 360dp wide screen gives 360 × 0.27 =
    // 97.2dp.
    val screenWidthDp = configuration.screenWidthDp.dp

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A weighted child is measured after the unweighted image, so the column fills only the
        // width left over, and its end padding keeps the text off the image.
        Column(
            Modifier
                .weight(1f)
                .padding(end = dimensionResource(id = R.dimen.dp_6))
        ) {

            // The title sets no line limit, so a long title wraps and makes the row taller, while
            // the image stays vertically centred.
            Text(
                text = title?:"",
                color = colorResource(id = R.color.white),
                fontSize = TextSizes.textSizeResource(R.dimen.sp_18),
                lineHeight = TextSizes.textSizeResource(R.dimen.sp_24),
                fontWeight = AppFonts.boldFont,
                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.dp_4))
            )

            // Fixed gap between title and subtitle.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_6)))

            // The subtitle is held to a single line and cut with an ellipsis, so it never adds
            // height to the row.
            Text(
                text =subTitle?:"",
                color = colorResource(id = R.color.gray_shade_3),
                fontSize = TextSizes.textSizeResource(R.dimen.sp_14),
                lineHeight = TextSizes.textSizeResource(R.dimen.sp_24),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.dp_10))
            )


        }
        // Image width is a fixed fraction of the screen width
        GlideImage(
            model = imageUrl,
            contentDescription = "Event Image",
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // With no indication the tap shows no ripple, and remember keeps one
                    // interaction source across recompositions; a null listener makes the tap do
                    // nothing.
                    listener?.onRestaurantOpened(data)
                }
                .size((screenWidthDp.value * 0.27f).dp)
                .aspectRatio(1.6333333f)
                .border(
                    width = dimensionResource(id = R.dimen.dp_1),
                    color = colorResource(id = R.color.gray_shade_222222),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_8))
                )
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.dp_8))),
            contentScale = ContentScale.Crop,
            loading = placeholder(R.drawable.placeholder_image), failure = placeholder(
                R.drawable.placeholder_image
            )
        )
    }

}
