/*
 * Builds the top header of the event home screen in Jetpack Compose. HeaderSection reads an
 * EventHomeViewModel, collecting its next-day flag and header flow as state. It lays out a row
 * with LocationSection, the badge section and ProfileBadge, then SearchBar and, when filters
 * apply, QuickAndSortFilters. The next-day flag and the caller's scroll state pick one of three
 * backgrounds through the carouselBackground modifier. Taps go to HomeActionCallbacks: the
 * location row calls onTabSelect and the search bar calls onNext, and a null callbacks object is
 * allowed for both.
 */
package com.seltafen.zenvovio.events.home.composeComponent

import com.seltafen.zenvovio.util.AppTextStyles

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.seltafen.zenvovio.events.HomeActionCallbacks
import com.seltafen.zenvovio.events.composables.ProfileBadge
import com.seltafen.zenvovio.events.composables.PrimeAndEazyPointBadgeSection
import com.seltafen.zenvovio.events.home.viewmodel.EventHomeViewModel
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

/**
 * Draws nothing when model is null, so the view model must exist before any header appears;
 * callbacks and searchText may be null.
 */
@Composable
fun HeaderSection(
    modifier: Modifier,
    callbacks: HomeActionCallbacks?,
    isScrolled: State<Boolean>,
    model: EventHomeViewModel?,
    searchText: String?,

    ) {

    model ?: return
    // Collected with collectAsState, which is not lifecycle-aware, unlike the header flow below; a
    // change in either value recomposes the header.
    val isNextDayVisible by model.nextDayVisibleFlow.collectAsState()

    val header = model.getHeaderFlow().collectAsStateWithLifecycle().value
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // The badge width is 21.3% of the screen width, so a 360 dp screen gives about 76.7 dp; it is
    // handed to PrimeAndEazyPointBadgeSection.
    val splashWidth = screenWidth * 0.213f

    // The profile badge width is 9.1% of the screen width, about 32.8 dp on a 360 dp screen.
    val profileWidth = screenWidth * 0.091f


    // The background depends on both flags: next-day visibility is passed as the top flag and
    // scroll state as the bottom flag, see carouselBackground. The clickable has no ripple and an
    // empty action.
    Column(modifier = modifier
        .carouselBackground(isNextDayVisible, isScrolled.value)
        .statusBarsPadding()
        .padding(bottom = dimensionResource(R.dimen.dp_16)).clickable(indication = null,
        interactionSource = remember { MutableInteractionSource() },
        onClick = {})
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.dp_10),
                    start = dimensionResource(R.dimen.dp_16),
                    end = dimensionResource(R.dimen.dp_16)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The location code holds the primary and secondary parts separated by a comma
            val locationSplitData =
                model.getLocationCode().substringBefore(",").trim() to model.getLocationCode().substringAfter(
                    ","
                ).trim()
            // Without a comma, both substringBefore and substringAfter return the whole code, so
            // "A" becomes ("A", "A") and LocationSection hides the duplicate secondary line, while
            // "A, B" becomes ("A", "B"). Only the first comma splits, so "A, B, C" gives ("A", "B,
            // C"). weight(1f) gives this section the width left over after the badges.
            LocationSection(
                modifier = Modifier.weight(1f),
                vector = ImageVector.vectorResource(id = R.drawable.home_location),
                primaryText = locationSplitData.first,
                secondaryText = locationSplitData.second,
                callbacks = callbacks
            )
            PrimeAndEazyPointBadgeSection(model, splashWidth, callbacks)

            Spacer(
                modifier = Modifier.width(
                    dimensionResource(R.dimen.dp_10)
                )
            )
            ProfileBadge(
                callbacks,
                model.isCardMember(),
                model.getSelectedCard(),
                model.isPrime(),
                model.getUserName(),
                profileWidth

            )

        }
        SearchBar(modifier, callbacks, searchText)
        // True only when both lists are null or empty, which includes the case where header itself
        // is null; the filter block is then skipped.
        val shouldShowLayout =
            header?.sortList.isNullOrEmpty() && header?.quickFilters.isNullOrEmpty()

        if (!shouldShowLayout) {
            // Filters also need the view model's open flag, so when the lists have entries but the
            // flag is false, nothing is drawn below the search bar.
            if (model.isFilterOpen()) {
                Spacer(
                    modifier = Modifier.height(
                        dimensionResource(R.dimen.dp_16)
                    )
                )
                QuickAndSortFilters(callbacks, model)

            }


        }
    }
}


/**
 * Location row with an optional icon, a one-line primary label with a dropdown arrow, and a
 * smaller secondary line; a tap anywhere in the row calls onTabSelect, with no ripple.
 */
@Composable
fun LocationSection(
    modifier: Modifier = Modifier,
    vector: ImageVector? = null,
    primaryText: String? = null,
    secondaryText: String? = null,
    callbacks: HomeActionCallbacks? = null
) {

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = { callbacks?.onTabSelect() })
    ) {

        if (vector != null) {
            // The icon takes 7% of the row's width, and its 9:11 aspect ratio makes it taller than
            // wide: 18 dp wide gives 22 dp tall.
            Image(vector,
                contentDescription = "Location icon",
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.07f)
                    .aspectRatio(9f / 11f),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.white)))
        }
        // weight(1f) gives the text column whatever width the icon leaves.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = dimensionResource(R.dimen.dp_9),
                    end = dimensionResource(R.dimen.dp_14)
                )
        ) {
            // The arrow sits inside this row, so a null or blank primary text also hides the
            // arrow.
            if (!primaryText.isNullOrBlank()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight with fill set to false lets a long label shrink and end in an
                    // ellipsis so the arrow stays visible, while a short label keeps its own width
                    // and the arrow follows right after it.
                    Text(
                        text = primaryText,
                        color = colorResource(id = R.color.white),
                        style = AppTextStyles.secondaryTextStyle.copy(
                            fontSize = TextSizes.fromDimen(R.dimen.sp_14),
                            fontWeight = AppFonts.boldFont
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier
                            .weight(1f, fill = false)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = "Location icon",
                        modifier = Modifier.size(dimensionResource(R.dimen.dp_20)),
                        tint = colorResource(id = R.color.white)
                    )


                }

            }

            // Skipped when equal to primaryText, which is what HeaderSection's split produces for
            // a location code without a comma.
            if (!secondaryText.isNullOrBlank() && secondaryText != primaryText) {
                Text(
                    text = secondaryText,
                    style = AppTextStyles.secondaryTextStyle.copy(
                        fontSize = TextSizes.fromDimen(R.dimen.sp_10),
                        fontWeight = AppFonts.lightFont
                    ),
                    color = colorResource(id = R.color.white),
                    lineHeight = dimensionResource(R.dimen.dp_10).value.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Search entry that only shows searchText; the whole bordered row is a click target that calls
 * onNext, using the default click indication.
 */
@Composable
fun SearchBar(
    modifier: Modifier,
    callbacks: HomeActionCallbacks?,
    searchText: String?
) {
    // The icon is 5% of the screen width on each side, so 18 dp square on a 360 dp screen.
    val width = LocalConfiguration.current.screenWidthDp.dp * .05f
    Row(
        modifier = modifier
            .padding(top = dimensionResource(R.dimen.dp_14))
            .padding(horizontal = dimensionResource(R.dimen.dp_16))
            .wrapContentWidth()
            .background(
                color = Color.Transparent,
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp_8))
            ).border(
                width = dimensionResource(R.dimen.dp_1),
                color = colorResource(id = R.color.gray_shade_444444),
                shape = RoundedCornerShape(8.dp)
            ).clickable {
                callbacks?.onNext()
            }
        , verticalAlignment = Alignment.CenterVertically
    ) {

        Spacer(
            modifier = Modifier.width(
                dimensionResource(R.dimen.dp_12)
            )
        )

        Icon(
            painter = painterResource(R.drawable.search_white_icon),
            contentDescription = "Search",
            modifier = Modifier
                .width(width)
                .aspectRatio(1f),
            tint = Color.White
        )


        Spacer(
            modifier = Modifier.width(
                dimensionResource(R.dimen.dp_12)
            )
        )


        // A null searchText renders as empty text; minLines and maxLines of 1 keep it to exactly
        // one line, and longer text ends in an ellipsis.
        Text(
            text = searchText ?: "",
            modifier = modifier.padding(vertical = dimensionResource(R.dimen.dp_13)),

            fontSize = TextSizes.fromDimen(R.dimen.sp_16),
            color = colorResource(id = R.color.gray_shade_3),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            minLines = 1,
        )
    }


}

/**
 * Picks the header background from two flags. With neither flag set, it draws a flat gray fill
 * with square corners. With only isTop set, it draws a transparent rounded fill, which leaves
 * nothing visible. Whenever isBottom is set, whatever isTop is, it draws a gray fill with rounded
 * bottom corners and a drop shadow.
 */
@Composable
fun Modifier.carouselBackground(
    isTop: Boolean,
    isBottom: Boolean
): Modifier {
    // Only the bottom corners are rounded; the top corners stay square.
    val shape = RoundedCornerShape(
        bottomStart = dimensionResource(R.dimen.dp_16),
        bottomEnd = dimensionResource(R.dimen.dp_16)
    )

    return when {
        !isTop && !isBottom -> {
            this
                .wrapContentHeight()
                .background(
                    color = colorResource(id = R.color.gray_shade_111111)
                )
        }

        isTop && !isBottom -> {
            this
                .wrapContentHeight()
                .background(
                    color = Color.Transparent,
                    shape = shape
                )
        }

        else -> {
            // dropShadow is applied before background so the shadow is painted beneath the gray
            // fill, blurred by the dp_12 radius and shifted down by the dp_6 offset with no
            // horizontal shift.
            this
                .dropShadow(
                    shape,
                    Shadow(
                        radius = dimensionResource(R.dimen.dp_12),
                        color = colorResource(id = R.color.gray_shade_40333333),
                        offset = DpOffset(
                            x = dimensionResource(R.dimen.zero),
                            y = dimensionResource(R.dimen.dp_6)
                        )
                    )
                )
                .background(
                    color = colorResource(id = R.color.gray_shade_111111),
                    shape = shape
                )
        }
    }
}
