/*
 * Renders home-screen event cards in two forms: an endlessly looping carousel of tilted cards, and
 * a full-width gallery card. Each card shows Lottie, video or image media according to the item's
 * media type, covers it with gradients, and lays the event name, venue and date on top.
 * CuratedCarouselSection maps each virtual pager page onto an item by modulo. It passes
 * CuratedItemCard a tilt and a drop derived from that page's distance to the current page, plus
 * whether it is the current page. Video cards host ExoVideoPlayer, which plays only while its card
 * is selected and follows lifecycle pause and resume, and a shared EventHomeViewModel holds the
 * mute flag that the speaker buttons toggle. While a carousel video is off-center,
 * getVideoThumbnail pulls a frame on the IO dispatcher to cover the paused player.
 */
package com.seltafen.zenvovio.events.home.composeComponent

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.innerShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.seltafen.zenvovio.events.HomeActionCallbacks
import com.seltafen.zenvovio.events.composables.DateAndTimeComponent
import com.seltafen.zenvovio.events.composables.eventCarouselBackground
import com.seltafen.zenvovio.events.composables.gradientBlackTransparent
import com.seltafen.zenvovio.events.composables.gradientTransparentBlack
import com.seltafen.zenvovio.events.home.model.HomeItem
import com.seltafen.zenvovio.events.home.viewmodel.EventHomeViewModel
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renlato.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

/**
 * Sizes each card to 70.2% of the screen width and pads both sides by half the leftover width, so
 * the current page sits centered with its neighbours peeking in. For example, on a 400dp screen a
 * card is 280.8dp wide and the padding is (400 - 280.8) / 2 = 59.6dp on each side.
 */
@Composable
fun CuratedCarouselSection(section: ArrayList<HomeItem>,modifier: Modifier,callbacks: HomeActionCallbacks?) {
    // Returning early on an empty list also protects the modulo by size further down, which would
    // throw ArithmeticException for a size of zero.
    if (section.isEmpty()) return
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.toFloat()
    val cardWidth = (screenWidth * 0.702f).dp
    val spacing: Dp = dimensionResource(R.dimen.dp_30)
    val sidePadding = ((screenWidth - cardWidth.value) / 2).dp
    val size = section.size
    // Start near the middle of a practically endless pager, on a page that maps to the first item
    val startPage = Int.MAX_VALUE / 2
    // Rounds the midpoint down to a multiple of size, so page % size is 0 and the pager opens on
    // the first item. For example, with 4 items, Int.MAX_VALUE / 2 = 1073741823 leaves a remainder
    // of 3, so the initial page is 1073741820.
    val initialPage = startPage - (startPage % size)


    // A page count of Int.MAX_VALUE, starting from the middle, lets the user swipe for practically
    // ever in both directions. initialPage only takes effect when the state is first remembered.
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { Int.MAX_VALUE })

    Column(modifier = modifier.fillMaxWidth()){
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = sidePadding),
            pageSpacing = spacing
        ) { page ->
            val actualIndex = page % section.size
            // Wraps the virtual page onto the list. With 4 items, page initialPage + 5 gives index
            // 1.
            val item = section[actualIndex]
            // Signed distance of this page from the current one, in pages, which follows the
            // finger during a drag. With no drag, the right neighbour gets (-1 + 0) = -1. Clamping
            // gives pages two or more away the same value as direct neighbours.
            val pageOffset = ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).coerceIn(-1f, 1f)
            // The centered card gets 0 and a full neighbour gets 4; graphicsLayer reads this as
            // pixels.
            val verticalOffset = abs(pageOffset) * 4f

            // A right neighbour at pageOffset -1 tilts by +2.7 degrees and a left neighbour by
            // -2.7. Only the page equal to currentPage counts as selected, so at most one carousel
            // video plays at a time.
            CuratedItemCard(modifier, verticalOffset, pageOffset * -2.7f, item, cardWidth, callbacks, isSelectedPostion = page == pagerState.currentPage)
        }
    }
}

/**
 * Builds one carousel card at a fixed width-to-height ratio of 0.68378377. The card is rotated and
 * shifted at draw time, clipped to rounded corners, and forwards the item's action, which may be
 * null, to callbacks on tap. A null or unrecognized media type draws no media, but the gradient,
 * inner shadow and text still appear.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CuratedItemCard(modifier: Modifier,verticalOffset: Float,rotation: Float, homeItem: HomeItem?,cardWidth: Dp,callbacks: HomeActionCallbacks?, isSelectedPostion: Boolean) {
    val dateText = DateTextFormatter.formatShortDate(homeItem?.eventDate ?: "")
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so every card and
    // GalleryView under that owner shares one mute flag.
    val eventDescModel : EventHomeViewModel = viewModel()

    Box(
        modifier = modifier.width(cardWidth)
            .aspectRatio(0.68378377f)
            .graphicsLayer {
                // graphicsLayer changes only drawing, not layout, so tilted and lowered cards
                // never push their neighbours. The centered transform origin makes each card pivot
                // about its middle.
                this.rotationZ = rotation
                this.translationY = verticalOffset
                this.transformOrigin = TransformOrigin(0.5f, 0.5f)
            }.clip(RoundedCornerShape(dimensionResource(R.dimen.dp_28)))
            .clickable {
                callbacks?.onActionSelect(homeItem?.action)
            }
    ) {

        // Lowercasing lets "Video", "VIDEO" and "video" all reach the same branch.
        when (homeItem?.mediaType?.lowercase()) {
            "lottie" -> {
                val mediaUrl = homeItem.mediaUrl
                if (mediaUrl != null) {
                    val composition by rememberLottieComposition(LottieCompositionSpec.Url(mediaUrl))
                    // Loops the animation forever once the composition has loaded from the URL.
                    val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
                    LottieAnimation(
                        composition = composition,
                        progress = { progress },
                        modifier = modifier.fillMaxWidth().aspectRatio(0.68378377f)
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.placeholder),
                        contentDescription = "Fallback",
                        modifier = modifier.fillMaxWidth().aspectRatio(0.68378377f),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            "video" -> {
                // Keyed on the URL, so a slot that is given a different video drops the old
                // thumbnail and fetches a new one.
                var thumbnailBitmap by remember(homeItem.mediaUrl) { mutableStateOf<Bitmap?>(null) }
                val scope = rememberCoroutineScope()

                // Generate thumbnail when not playing
                LaunchedEffect(isSelectedPostion) {
                    // Fetches only for an unselected card without a cached frame. A card that is
                    // selected and then deselected again reuses its first thumbnail.
                    if (!isSelectedPostion && thumbnailBitmap == null) {
                        // Launching in the remembered composition scope means the fetch is not
                        // cancelled when selection flips and this effect restarts; it ends only
                        // when the card leaves composition.
                        scope.launch {
                            // A null URL becomes an empty string, which getVideoThumbnail checks
                            // with StringUtils.isNullOrEmpty before creating any retriever.
                            thumbnailBitmap = getVideoThumbnail(homeItem.mediaUrl ?: "")
                        }
                    }
                }
                val mediaUrl = homeItem.mediaUrl
                if (mediaUrl != null) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // The player gets the selection flag, so only the centered card plays;
                        // mute is read from the shared view model.
                        ExoVideoPlayer(mediaUrl, isMuted = eventDescModel.isMuted(), isSelectedPosition = isSelectedPostion)
                        // Flipping the shared flag changes the mute state for every player that
                        // reads the same view model.
                        IconButton(
                            onClick = {
                                eventDescModel.setMuted(!eventDescModel.isMuted())
                            },
                            modifier = Modifier.align(Alignment.TopEnd).padding(top = dimensionResource(
                                R.dimen.dp_14
                            ), end = (dimensionResource(R.dimen.dp_12)))
                        ) {
                            Icon(
                                painter = painterResource(if(eventDescModel.isMuted()) R.drawable.mute_icon else R.drawable.speaker_icon),
                                contentDescription = if(eventDescModel.isMuted()) "Mute" else "UnMute",
                                tint = Color.Unspecified
                            )
                        }
                        // Drawn after the player and the button, so on an unselected card the
                        // thumbnail or loading text sits over both. The mute icon is therefore
                        // visible only on the selected card.
                        if (!isSelectedPostion){
                            val bitmap = thumbnailBitmap
                            if (bitmap != null) {
                                Image(
                                    bitmap = bitmap.asImageBitmap(),
                                    contentDescription = "Video Thumbnail",
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.FillBounds
                                )
                            }else
                                Text(
                                    text = "Video (Paused) - Loading...",
                                    color = Color.White.copy(alpha = 0.7f),
                                    style = MaterialTheme.typography.headlineMedium
                                )
                        }

                    }
                } else {
                    // This fallback uses ratio 0.59240925 instead of the card's own ratio; the
                    // card's clip trims whatever overflows.
                    Image(
                        painter = painterResource(R.drawable.placeholder_image),
                        contentDescription = "Error",
                        modifier = modifier.fillMaxWidth().aspectRatio(0.59240925f),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            "gif", "image" -> {
                // Glide handles both still images and GIFs here, showing the same placeholder
                // while loading and on failure.
                GlideImage(
                    model = homeItem.mediaUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().aspectRatio(0.68378377f),
                    contentScale = ContentScale.Crop,
                    loading = placeholder(R.drawable.placeholder_image),
                    failure = placeholder(R.drawable.placeholder_image)
                )
            }
            else -> {
            }
        }
        // Darkens the bottom half of the card, drawn over the media, so the white text below stays
        // readable.
        Box(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.5f).gradientTransparentBlack().align(Alignment.BottomCenter))
        // matchParentSize makes the inner shadow follow the card's size without affecting it, with
        // the same corner radius as the clip.
        Box(
            modifier = Modifier.matchParentSize().innerShadow(
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp_28)),
                shadow = Shadow(
                    radius = dimensionResource(R.dimen.dp_8),
                    spread = dimensionResource(R.dimen.zero),
                    color = colorResource(R.color.gray_shade_40ffffff)
                )
            )
        )

        // Pins the title and footer to the bottom center of the card, above the gradient.
        Column(modifier = modifier.align(Alignment.BottomCenter).padding(horizontal = dimensionResource(
            R.dimen.dp_20
        )), horizontalAlignment = Alignment.CenterHorizontally) {
            // The event name wraps to at most two lines and ends in an ellipsis after that.
            Text(
                text = homeItem?.eventName ?: "",
                modifier = modifier.padding(horizontal = dimensionResource(R.dimen.dp_10)),
                color = Color.White,
                fontSize = TextSizes.getTextSize(R.dimen.sp_20),
                fontWeight = AppFonts.boldFont,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Spacer(modifier = modifier.height(dimensionResource(R.dimen.dp_3)))
            // Row measures unweighted children first, so the dot and date keep their full width.
            // The venue, weighted with fill = false, takes only the room it needs and is
            // ellipsized when space runs out.
            Row(
                modifier = modifier.wrapContentWidth().padding(bottom = dimensionResource(R.dimen.dp_15)),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                FooterIconText(
                    modifier = modifier.weight(1f, fill = false),
                    painter = painterResource(R.drawable.location_green),
                    text = homeItem?.venue ?: ""
                )
                // Center Dot
                Text(
                    text = "\u2022",
                    modifier = modifier.padding(horizontal = dimensionResource(R.dimen.dp_10)),
                    color = Color.White,
                    fontSize = TextSizes.getTextSize(R.dimen.sp_15)
                )
                // Calendar + Date
                FooterIconText(
                    modifier = modifier,
                    painter = painterResource(R.drawable.calendar_blank_icon),
                    text = dateText
                )
            }
        }
    }

}

/**
 * Owns one ExoPlayer per composition slot, looping and starting paused. It drives play and pause
 * from the selection flag and from lifecycle events, and releases the player when the composable
 * leaves composition.
 */
@Composable
fun ExoVideoPlayer(
    videoUrl: String,
    isMuted: Boolean,
    isSelectedPosition: Boolean

) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Create ExoPlayer instance
    val exoPlayer = remember {
        // Remembered without keys, so the player is built once with the first URL and mute value.
        // Later changes arrive through the effects and the update block below.
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(videoUrl))
            playWhenReady = false // Start paused
            // The volume is set here as well, so playback starts at the right level before the
            // mute effect first runs.
            volume = if (isMuted) 0f else 1f
            // With a single media item, REPEAT_MODE_ALL loops that one video.
            repeatMode = Player.REPEAT_MODE_ALL
            prepare()
        }
    }

    // Handle mute state changes
    LaunchedEffect(isMuted) {
        exoPlayer.volume = if (isMuted) 0f else 1f
    }

    // Handle position changes to auto-play/pause
    LaunchedEffect(isSelectedPosition) {
        // Also runs on first composition: a selected card starts playing at once.
        if (isSelectedPosition) {
            exoPlayer.play()
        } else {
            exoPlayer.pause()
            // Seeking back to 0 makes a card start its video from the beginning the next time it
            // is selected.
            exoPlayer.seekTo(0) // Reset to beginning when not selected
        }
    }

    // Handle lifecycle events
    val currentIsSelected by rememberUpdatedState(isSelectedPosition)
    DisposableEffect(lifecycleOwner) {
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    exoPlayer.pause()
                }
                Lifecycle.Event.ON_RESUME -> {
                    // Resumes only the selected card, so off-center players stay paused after the
                    // app returns.
                    if (currentIsSelected) {
                        exoPlayer.play()
                    }
                }
                else -> {}
            }
        }

        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
            // The observer is removed first, so no lifecycle event reaches the player after it is
            // released.
            exoPlayer.release()
        }
    }

    // Player view without built-in controls
    AndroidView(
        factory = {
            PlayerView(context).apply {
                // The factory runs once, binding the view to the remembered player.
                player = exoPlayer
                useController = false // Disable built-in controls
                // FILL stretches the frame to the card's shape and ignores the video's own aspect
                // ratio.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL // Stretch to fill
                controllerShowTimeoutMs = 0
                // Together with the disabled controller, this leaves only video frames on screen
                // with no overlays.
                setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
            }
        },
        modifier = Modifier.fillMaxSize(),
        update = { playerView ->
            // Update video source if needed
            val currentUrl = playerView.player?.currentMediaItem?.localConfiguration?.uri?.toString()
            if (currentUrl != videoUrl) {
                // Runs on recomposition when the player's current URI differs from videoUrl, so a
                // slot that receives a new URL swaps and prepares the new source. Play state is
                // left as last set by the effects.
                playerView.player?.setMediaItem(MediaItem.fromUri(videoUrl))
                playerView.player?.prepare()
            }
        }
    )
}

/**
 * Sizes the icon from the text size converted to dp, times 0.82, so the icon scales with the font.
 * For example, text resolving to 15sp at a font scale of 1 gives a 12.3dp icon.
 */
@Composable
fun FooterIconText(
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    text: String? = null,
    maxLines : Int = 1
) {
    val textSizeSp = TextSizes.getTextSize(R.dimen.sp_15)
    val iconSizeDp = with(androidx.compose.ui.platform.LocalDensity.current) { textSizeSp.toDp() }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Optional icon
        if (painter != null) {
            Icon(
                painter = painter,
                contentDescription = "Edit Icon",
                modifier = Modifier.size(iconSizeDp*0.82f).aspectRatio(1f),
                tint = colorResource(R.color.white)
            )
        }

        // The gap is added even when there is no icon, so the text then starts offset by this
        // spacing.
        Spacer(Modifier.width(dimensionResource(R.dimen.dp_6))) // gap between icon and text

        // Optional text
        if (text != null) {
            // Single line by default, ellipsized when the row is narrower than the text.
            Text(
                text = text,
                color = colorResource(R.color.white_shade_e9e9e9),
                fontSize = textSizeSp,
                lineHeight = TextSizes.getTextSize(R.dimen.sp_25),
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
            )
        }
    }
}

/**
 * Builds a full-width gallery card using the same media switch at ratio 0.72672063, with a top
 * gradient and a bottom text block of name, venue, date and time. Video here is always treated as
 * selected, and a tap forwards the item's action to callbacks.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GalleryView(item: HomeItem? = null, modifier: Modifier = Modifier,callbacks: HomeActionCallbacks? = null) {
    val eventDescModel : EventHomeViewModel = viewModel()
    Box(modifier = modifier.fillMaxWidth().clickable {
        callbacks?.onActionSelect(item?.action)
    }) {
        when (item?.mediaType?.lowercase()) {
            "lottie" -> {
                val mediaUrl = item.mediaUrl
                if (mediaUrl != null) {
                    val composition by rememberLottieComposition(LottieCompositionSpec.Url(mediaUrl))
                    val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
                    LottieAnimation(
                        composition = composition,
                        progress = { progress },
                        modifier = modifier.fillMaxWidth().aspectRatio(0.72672063f)
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.placeholder),
                        contentDescription = "Fallback",
                        modifier = modifier.fillMaxWidth().aspectRatio(0.72672063f),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            "video" -> {
                val mediaUrl = item.mediaUrl
                if (mediaUrl != null) {
                    Box(modifier = Modifier.fillMaxSize(

                    )) {
                        // Passing true makes the player start as soon as it is composed, and there
                        // is no thumbnail path for this card.
                        ExoVideoPlayer(mediaUrl, isMuted = eventDescModel.isMuted(), isSelectedPosition = true)
                        IconButton(
                            onClick = {
                                eventDescModel.setMuted(!eventDescModel.isMuted())
                            },
                            modifier = Modifier.align(Alignment.BottomEnd).padding(end = dimensionResource(
                                R.dimen.dp_16
                            ), bottom = dimensionResource(R.dimen.dp_48))
                        ) {
                            Icon(
                                painter = painterResource(
                                    if (eventDescModel.isMuted()) R.drawable.mute_icon else R.drawable.speaker_icon
                                ),
                                contentDescription = if (eventDescModel.isMuted()) "Muted" else "Unmuted",
                                tint = Color.Unspecified
                            )
                        }
                    }
                } else {
                    Image(
                        painter = painterResource(R.drawable.placeholder_image),
                        contentDescription = "Error",
                        modifier = modifier.fillMaxWidth().aspectRatio(0.72672063f),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            "gif", "image" -> {
                GlideImage(
                    model = item.mediaUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().aspectRatio(0.72672063f),
                    contentScale = ContentScale.Crop,
                    loading = placeholder(R.drawable.placeholder_image),
                    failure = placeholder(R.drawable.placeholder_image)
                )
            }
            else -> {

            }
        }

        // A 150dp dark-to-transparent band at the top, drawn over the media.
        Box(modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.dp_150)).align(Alignment.TopCenter).gradientBlackTransparent())
        // The bottom block carries the carousel background behind the text.
        Box(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter).eventCarouselBackground()) {
            Column(modifier = Modifier.align(Alignment.BottomStart).padding(horizontal = dimensionResource(
                R.dimen.dp_16
            )).padding(bottom = dimensionResource(R.dimen.dp_24))) {
                // This fixed 100dp spacer makes the bottom block, and its background, reach 100dp
                // above the text.
                Spacer(modifier = Modifier.height(100.dp))
                Text(
                    text =  item?.eventName ?: "",
                    color = Color.White,
                    fontSize = TextSizes.getTextSize(R.dimen.sp_24),
                    fontWeight = AppFonts.boldFont,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_6)))
                Text(
                    text =  item?.venue ?: "",
                    color = colorResource(R.color.gray_shade_cccccc),
                    fontSize = TextSizes.getTextSize(R.dimen.sp_14),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_6)))

                // Formats the same event date twice, as a day with ordinal and as a 12-hour time,
                // and shows both in the shared grey.
                DateAndTimeComponent(DateTextFormatter.formatDayWithOrdinal(item?.eventDate ?: ""),DateTextFormatter.formatTime12h(item?.eventDate ?: ""),colorResource(R.color.gray_shade_cccccc))
            }
        }
    }

}

// Grabs a frame one second into the video to show while it is not playing
internal suspend fun getVideoThumbnail(videoUrl: String): Bitmap? = withContext(Dispatchers.IO) {
    // Returns straight away for an empty URL, before any retriever is created.
    if (StringUtils.isNullOrEmpty(videoUrl)) return@withContext null
    var bitmap: Bitmap? = null
    val retriever = MediaMetadataRetriever()
    try {
        // Accepts a network URL with an empty header map. This blocking read is why the whole
        // function runs on Dispatchers.IO.
        retriever.setDataSource(videoUrl, HashMap())
        // 1_000_000 microseconds is one second. OPTION_CLOSEST_SYNC takes the nearest sync frame,
        // which decodes faster than an exact frame but may sit slightly off one second. The result
        // can be null.
        bitmap = retriever.getFrameAtTime(1_000_000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
    } catch (e: Exception) {
        // Errors are logged and swallowed, leaving the bitmap null, so the card keeps showing its
        // loading text.
        System.err.println("Error generating thumbnail for $videoUrl: ${e.message}")
    } finally {
        // Releasing in finally frees the retriever's native resources on both the success and the
        // failure path.
        retriever.release()
    }
    bitmap
}
