/*
 * Shows the event's gallery images as a swipeable pager, one full-width page per image, with a dot
 * indicator below when there is more than one image. Each page strips the query from the image
 * link, logs it and hands it to Glide inside a gray box about one and a half times as tall as it
 * is wide. When Glide reports a loaded image, its listener writes the image's intrinsic size into
 * shared state. While the scale is still Crop, it then picks a new ContentScale by comparing the
 * image's aspect ratio with a 2:3 target frame based on screen width. That scale state lives
 * outside the pager, so every page reads the same value.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.seltafen.zenvovio.events.EventDetailActions
import com.seltafen.zenvovio.events.eventDetails.model.EventDetail
import com.seltafen.zenvovio.events.eventDetails.model.Gallery
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.renlato.R
import kotlin.math.abs

@OptIn(ExperimentalFoundationApi::class, ExperimentalGlideComposeApi::class)
@Composable
fun GallerySection(data: EventDetail?, actions: EventDetailActions?) {
    // A null event or a null gallery gives an empty list, so the pager has no pages and the
    // indicator is hidden.
    val imgList: List<Gallery> = data?.gallery.orEmpty()
    // The page count is passed as a lambda, and keying remember on the list rebuilds it when the
    // gallery changes, so the pager sees the new size.
    val count = remember(imgList) { { imgList.size } }
    val pagerState = rememberPagerState(pageCount = count)
    val isMaxAspectRatio by remember { mutableStateOf(false) }

    val localConfiguration = LocalConfiguration.current
    val localDensity = LocalDensity.current
    // Screen width in whole pixels, for example 360dp at density 3 gives 1080.
    val widthPx = with(localDensity) {
        localConfiguration.screenWidthDp.dp.roundToPx()
    }

    // Starts at Crop and changes at most once, because the listener only rewrites it while it
    // still equals Crop, so the first image to finish loading fixes the scale for every page.
    val contentScaleState = remember { mutableStateOf(ContentScale.Crop) }
    // The target frame is the screen width by 1.5 times that, for example 1080 x 1620, a ratio of
    // about 0.667.
    val idealSize = IntSize(
        widthPx,
        (widthPx * 1.5).toInt()
    )

    val srcSize = remember { mutableStateOf(IntSize.Zero) }

    Box(contentAlignment = Alignment.TopStart) {

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
        ) { page ->

            var imgUrl = imgList[page].assetLink

            if (StringUtils.isNotEmpty(imgUrl)) {
                // Drop the query part of the image url
                val uri = imgUrl?.let { Uri.parse(it) }
                if (uri != null) {
                    // Only the query is removed, so a link ending in photo.jpg?w=200 ends in
                    // photo.jpg instead, while a null link yields no Uri and is left as it is.
                    imgUrl = uri.buildUpon().clearQuery().build().toString()
                }

                AppLog.logInfo("EventGallery", "Network url: $imgUrl")
            }

            // A width to height ratio of 0.66 roughly matches idealSize, so each page is about as
            // tall as the frame used in the ratio test.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.gray_shade_111111))
                    .aspectRatio(0.66f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                GlideImage(
                    model = imgUrl,
                    contentDescription = "Image",
                    modifier = Modifier.fillMaxHeight(),
                    contentScale = contentScaleState.value,
                    requestBuilderTransform = {
                        it.listener(object : RequestListener<Drawable> {
                            // Returning false leaves Glide's own failure handling in place.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean = false

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Records the decoded image's own size, and a zero side skips the
                                // ratio test below, which avoids a division by zero.
                                srcSize.value = IntSize(
                                    resource?.intrinsicWidth ?: 0,
                                    resource?.intrinsicHeight ?: 0
                                )

                                // Image properties are correctly loaded,
                                // modify `contentScaleState` to set the correct
                                // ContentScale to our `GlideImage` composable
                                if (srcSize.value.width != 0 && srcSize.value.height != 0 && contentScaleState.value == ContentScale.Crop) {
                                    val srcAspectRatio =
                                        srcSize.value.width / srcSize.value.height.toFloat()
                                    val idealAspectRatio =
                                        idealSize.width / idealSize.height.toFloat()

                                    // Keep a small margin, to make sure we don't keep crop for too similar aspect ratio
                                    val similarAspectRatio = abs(srcAspectRatio - idealAspectRatio) <= 1f / 40f * idealAspectRatio

                                    // The margin is 2.5% of the target ratio, about 0.0167 for
                                    // 0.667. A 1000 x 1500 image (ratio 0.667) counts as similar
                                    // and gets Fit, 800 x 1600 (0.5) is taller than wide and gets
                                    // FillHeight, and 1600 x 900 gets FillWidth.
                                    contentScaleState.value = when {
                                        similarAspectRatio -> ContentScale.Fit
                                        srcSize.value.height > srcSize.value.width -> ContentScale.FillHeight
                                        srcSize.value.width >= srcSize.value.height -> ContentScale.FillWidth
                                        else -> ContentScale.Fit
                                    }
                                }

                                // Returning false lets Glide still place the drawable into the
                                // image.
                                return false
                            }
                        })
                    }
                )
            }
        }

        // A single image gets no indicator.
        if (imgList.size > 1) {
            PagerIndicator(
                pagerState = pagerState,
                visibleDots = 7,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 55.dp)
            )
        }

    }
}
