/*
 * Draws the head of a chain's outlet list. As the list scrolls, a bare back-arrow bar over the
 * banner gives way to an opaque titled bar with a pinned search field. ChainListingToolbar finds
 * the list items keyed "top_banner" and "search_bar" among the LazyListState's visible items and
 * compares their offsets with toolbar heights it measures through onGloballyPositioned. From that
 * it decides whether the first bar shows, whether the search box is pinned, and how opaque the
 * titled bar is. The measured heights live in remembered int state and are also reported to the
 * caller, together with a flag saying the titled bar is in effect. SearchBoxSection keeps keyboard
 * focus and the caller's isSearchFocused flag in step.
 */
package com.seltafen.zenvovio.restaurantListing.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.seltafen.zenvovio.restaurantListing.RestaurantListListener
import com.seltafen.zenvovio.util.AppTextStyles
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

/**
 * Overlays the list instead of taking space above it: both bars sit in one Box. When neither key
 * is among the visible items, both checks below count the item as scrolled away, so once the
 * heights are measured the titled bar is fully opaque with the search box pinned.
 */
@Composable
fun ChainListingToolbar(
    searchText: String,
    isSearchFocused: Boolean,
    onSearchTextChanged: (String) -> Unit,
    onSearchFocusedChanged: (Boolean) -> Unit,
    chainName: String? = null,
    listState: LazyListState,
    listener: RestaurantListListener? = null,
    toolbarHeight: (Int) -> Unit,
    scrollToolbarHeight: (Int) -> Unit,
    isScrollToolbar: (Boolean) -> Unit
) {
    // Both heights are 0 until the first layout pass reports them. While scrollToolbarHeightPx is
    // 0 the titled bar's alpha stays 0.
    var initialToolbarHeightPx by remember { mutableIntStateOf(0) }
    var scrollToolbarHeightPx by remember { mutableIntStateOf(0) }

    val density = LocalDensity.current
    // Truncated to whole pixels. It is the depth below the search_bar item's top that must reach
    // the titled bar's bottom before the pinned copy appears.
    val searchBarPx = with(density) { dimensionResource(id = R.dimen.dp_22).toPx() }.toInt()
    // Height of the zone above the titled bar's bottom edge over which that bar fades in, kept as
    // a float for the alpha math.
    val dp80Px = with(density) { dimensionResource(id = R.dimen.dp_80).toPx() }

    // Detect when top banner item is no longer visible (scrolled away)
    val isTopBannerHidden by remember {
        // Re-read whenever the list layout or initialToolbarHeightPx changes, but readers
        // recompose only when the boolean flips. Example: toolbar 200 px, banner offset -150 and
        // size 340 give a bottom of 190, which is at most 200, so the banner counts as hidden.
        derivedStateOf {
            // Find the top banner item info
            val topBannerInfo = listState.layoutInfo.visibleItemsInfo.find {
                it.key == "top_banner"
            }

            // Hidden when the banner is gone or its bottom edge is under the initial toolbar
            topBannerInfo == null || (topBannerInfo.offset + topBannerInfo.size) <= initialToolbarHeightPx
        }
    }

    // Detect when search bar is pinned at top (replaces top banner)
    val isSearchBoxVisible by remember {
        derivedStateOf {
            // Example: titled bar 180 px tall and searchBarPx 60. An item offset of 130 gives 190,
            // which is past 180, so the box is not pinned. An offset of 120 gives 180, so it is.
            val searchBarInfo = listState.layoutInfo.visibleItemsInfo.find {
                it.key == "search_bar"
            }

            // Show search bar when it's at or above the scroll toolbar position
            searchBarInfo == null || searchBarInfo.offset + searchBarPx <= scrollToolbarHeightPx
        }
    }

    // True as soon as the list has moved off its very top by any amount, even one pixel.
    val isListScrolled by remember {
        derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 }
    }
    // Alpha rises from 0 to 1 as the banner's bottom edge climbs through the fade zone toward the
    // titled bar's bottom.
    val scrollToolbarAlphaFactor by remember {
        derivedStateOf {
            // An unmeasured bar stays fully transparent.
            if (scrollToolbarHeightPx == 0) return@derivedStateOf 0f

            // Banner is scrolled away → full opaque
            val bannerItem = listState.layoutInfo.visibleItemsInfo.find { it.key == "top_banner" }
                ?: return@derivedStateOf 1f

            // At rest the bar stays hidden even when a short banner already ends above the bar's
            // bottom edge.
            if (!isListScrolled) return@derivedStateOf 0f

            val bannerBottom = bannerItem.offset + bannerItem.size
            val toolbarBottom = scrollToolbarHeightPx
            val fadeZoneHeight = dp80Px

            // Example: bannerBottom 500 and a 240 px zone give fadeStart 260. A toolbarBottom of
            // 380 gives (380 - 260) / (500 - 260) = 0.5. At 260 or less it is 0, at 500 or more it
            // is 1.
            val fadeStart = bannerBottom.toFloat() - fadeZoneHeight

            if (toolbarBottom.toFloat() <= fadeStart) 0f
            else if (toolbarBottom >= bannerBottom) 1f
            else ((toolbarBottom - fadeStart) / (bannerBottom - fadeStart))
                .coerceIn(0f, 1f)
        }
    }

    // Called on every recomposition of this function, not only on change. Reports true when the
    // first bar is gone or the titled bar is more than 80% opaque.
    isScrollToolbar(isTopBannerHidden || scrollToolbarAlphaFactor > 0.8f)

    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Initial Toolbar Section
        AnimatedVisibility(
            visible = !isTopBannerHidden,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // This height drives isTopBannerHidden. Once AnimatedVisibility has faded the bar out
            // and removed it, nothing re-measures it, so the last height stays in state.
            InitialToolbar(
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    initialToolbarHeightPx = coordinates.size.height
                },
                listener = listener
            )
        }

        // Fading scroll toolbar section
        Column(
            modifier = Modifier
                .onGloballyPositioned {
                    // Measures the whole column, titled bar plus pinned search box when shown, so
                    // the reported value grows when the box appears. The alpha modifier comes
                    // after this and does not change layout, so the height is reported even at
                    // alpha 0.
                    toolbarHeight(it.size.height)
                }
                .alpha(scrollToolbarAlphaFactor)
        ) {
            ScrollToolbar(
                modifier = Modifier.onGloballyPositioned {
                    // Kept locally for the three derived states and also handed to the caller.
                    scrollToolbarHeightPx = it.size.height
                    scrollToolbarHeight(it.size.height)
                },
                listener = listener,
                title = chainName
            )

            // Search Box Section
            if (isSearchBoxVisible) {
                // Present only while the list's search_bar item sits under the titled bar. It
                // shares the text and focus callbacks given to the toolbar.
                SearchBoxSection(
                    modifier = Modifier
                        .background(color = colorResource(id = R.color.white))
                        .padding(
                            top = dimensionResource(id = R.dimen.dp_10),
                            bottom = dimensionResource(id = R.dimen.dp_18)
                        ),
                    text = searchText,
                    isSearchFocused = isSearchFocused,
                    onFocusedChange = onSearchFocusedChanged,
                    onSearchTextChanged = onSearchTextChanged,
                )
            }
        }
    }
}


@Composable
fun InitialToolbar(
    modifier: Modifier = Modifier,
    listener: RestaurantListListener? = null
) {
    // No background, so the banner shows through. statusBarsPadding comes first so the arrow sits
    // below the status bar.
    Row(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.dp_16),
                top = dimensionResource(id = R.dimen.dp_16),
                end = dimensionResource(id = R.dimen.dp_16),
                bottom = dimensionResource(id = R.dimen.dp_8)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tappable without a ripple. It calls the listener's onRetry and does nothing when no
        // listener is given.
        Icon(
            painter = painterResource(id = R.drawable.back_arrow_dark_theme),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = { listener?.onRetry() }
                )
        )
    }
}

@Composable
fun ScrollToolbar(
    modifier: Modifier = Modifier,
    listener: RestaurantListListener? = null,
    title: String? = null
) {

    // background precedes statusBarsPadding, so the white also fills the status bar area. The
    // row's clickable has an empty action, so taps on the bar are consumed here with no effect.
    Row(
        modifier = modifier
            .background(color = colorResource(id = R.color.white))
            .statusBarsPadding()
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.dp_16),
                top = dimensionResource(id = R.dimen.dp_12),
                end = dimensionResource(id = R.dimen.dp_16),
                bottom = dimensionResource(id = R.dimen.dp_8)
            )
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = { }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Back Icon
        Icon(
            painter = painterResource(id = R.drawable.back_button),
            contentDescription = null,
            tint = colorResource(id = R.color.gray_shade_222222),
            modifier = Modifier
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = { listener?.onRetry() }
                )
                .size(dimensionResource(id = R.dimen.dp_22))
                .aspectRatio(0.77f)
        )

        // weight(1f) gives the texts whatever width the icon leaves, so a long title ellipsizes on
        // one line instead of pushing the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimensionResource(id = R.dimen.dp_16))
        ) {
            // A null title gives an empty line, which keeps the subtitle in the same place.
            Text(
                text = title ?: "",
                fontSize = TextSizes.fromDimen(R.dimen.sp_16),
                fontWeight = AppFonts.boldFont,
                color = colorResource(id = R.color.gray_shade_222222),
                lineHeight = TextSizes.fromDimen(R.dimen.sp_22),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.dp_2)))

            Text(
                text = "All Outlets",
                fontSize = TextSizes.fromDimen(R.dimen.sp_14),
                fontWeight = AppFonts.primaryFont,
                color = colorResource(id = R.color.gray_shade_666666),
                lineHeight = TextSizes.fromDimen(R.dimen.sp_18),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Composable
fun SearchBoxSection(
    modifier: Modifier,
    text: String,
    isSearchFocused: Boolean,
    onFocusedChange: (Boolean) -> Unit,
    onSearchTextChanged: (String) -> Unit
) {
    // Remembered so the same requester stays attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }

    // Request focus whenever the search is marked as focused
    LaunchedEffect(isSearchFocused) {
        // The effect restarts whenever the flag changes, but only true requests focus. Turning it
        // false does not clear focus here.
        if (isSearchFocused) {
            focusRequester.requestFocus()
        }
    }

    Column(
        modifier = modifier
            .background(color = colorResource(id = R.color.white))
            .padding(horizontal = dimensionResource(id = R.dimen.dp_16))
            .clickable {
                // Tapping the padded area around the field also focuses it.
                focusRequester.requestFocus()
            }
    ) {
        // colors() reads colour resources, so it has to be called inside composition.
        val textFieldColors = colors()

        OutlinedTextField(
            value = text,
            onValueChange = onSearchTextChanged,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(id = R.color.white),
                )
                .border(
                    width = dimensionResource(id = R.dimen.dp_1),
                    color = colorResource(id = R.color.gray_800),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_32))
                )
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused != isSearchFocused) {
                        // Reports only when focus differs from the caller's flag. That drops the
                        // unfocused callback fired when the field first attaches while the flag is
                        // already false, and avoids echoing changes the caller made.
                        onFocusedChange(focusState.isFocused)
                    }
                },
            singleLine = true,
            placeholder = {
            },
            leadingIcon = {
            },
            trailingIcon = {
                if (text.isNotEmpty()) {
                    // Close icon clears the search text
                    Icon(
                        painter = painterResource(id = R.drawable.search_close),
                        contentDescription = "Close Icon",
                        tint = colorResource(id = R.color.gray_shade_666666),
                        modifier = Modifier
                            .padding(end = dimensionResource(id = R.dimen.dp_20))
                            .clickable {
                                // Clears the text through the same callback the field uses; focus
                                // is left as it is.
                                onSearchTextChanged("")
                            }
                    )
                }
            },
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_32)),
            textStyle = AppTextStyles.defaultTextStyle.copy(
                color = colorResource(id = R.color.gray_shade_222222),
                fontSize = TextSizes.fromDimen(R.dimen.sp_14),
                fontWeight = AppFonts.primaryFont,
                lineHeight = TextSizes.fromDimen(R.dimen.sp_18)
            ),
            keyboardOptions = KeyboardOptions.Default,
            maxLines = 1,
            colors = textFieldColors
        )
    }
}

/**
 * Both border colours are white, so the only visible outline is the 1 dp gray border added by the
 * field's modifier.
 */
@Composable
fun colors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedBorderColor = colorResource(id = R.color.white),
    unfocusedBorderColor = colorResource(id = R.color.white),
    cursorColor = colorResource(id = R.color.gray_shade_666666),
    focusedTextColor = colorResource(id = R.color.gray_shade_222222),
    unfocusedTextColor = colorResource(id = R.color.gray_shade_222222),
    errorTextColor = colorResource(id = R.color.white),
    errorPrefixColor = colorResource(id = R.color.white),
    errorCursorColor = colorResource(id = R.color.gray_shade_666666)
)


/**
 * Holds two ready-made composable lambdas, a placeholder text and a padded search icon. They are
 * shaped for OutlinedTextField's placeholder and leadingIcon slots and sized through
 * TextSizes.dimenToSp.
 */
internal object ChainListingToolbarSingletons {
  val searchLocationText: @Composable () -> Unit = {
    Text(
        text = "Search location",
        color = colorResource(R.color.gray_shade_3),
        fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
        fontWeight = AppFonts.primaryFont,
        lineHeight = TextSizes.dimenToSp(R.dimen.sp_18),
    )
  }

  val searchIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.icon_search_listing),
        contentDescription = "Search Icon",
        modifier =
            Modifier.padding(
                start = dimensionResource(R.dimen.dp_10),
            ),
        tint = colorResource(R.color.gray_shade_666666),
    )
  }
}

/**
 * Head of a chain's outlet list: the chain's banner picture (the toolbar measures this item, key
 * "top_banner"), its name and where the outlets are.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun chainRestaurantTopBanner(bannerUrl: String?, chainName: String?, cityName: String?, areaName: String?) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Height follows width through the 1.48 ratio: a 1080 px wide screen gives a banner about
        // 730 px tall. That height is what the toolbar's banner checks measure.
        GlideImage(
            model = bannerUrl,
            contentDescription = "Chain Banner",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.48F)
        )
        Text(
            text = chainName ?: "",
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.dp_16),
                top = dimensionResource(R.dimen.dp_16)
            ),
            color = colorResource(R.color.gray_shade_222222),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_18),
            fontWeight = AppFonts.boldFont
        )
        // Drops null and empty parts before joining. Example: areaName "" and cityName "Pune" give
        // "Pune", and both present give "area, city".
        Text(
            text = listOfNotNull(areaName, cityName).filter { it.isNotEmpty() }.joinToString(", "),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_16)),
            color = colorResource(R.color.gray_shade_666666),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
            fontWeight = AppFonts.primaryFont
        )
    }
}
