/*
 * Builds the restaurant listing's collapsing header in Compose: a background-less initial toolbar
 * over the top banner, and a white scroll toolbar that fades in as the list scrolls.
 * RestaurantListingToolbar reads the listing's LazyListState and looks for the items keyed
 * "top_banner" and "list_filter". It compares their positions with the measured heights of both
 * toolbars to choose which toolbar shows, how opaque the scroll toolbar is and whether the
 * quick-filter row pins below it. Heights come back through onGloballyPositioned into state, so
 * they read zero until the first layout pass. ScrollToolBar's date and meal label is built by
 * formatDateAndMeal.
 */
package com.seltafen.zenvovio.restaurantListing.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.seltafen.zenvovio.events.eventDetails.composeComponent.dottedUnderline
import com.seltafen.zenvovio.model.MealPeriod
import com.seltafen.zenvovio.model.QuikFilter
import com.seltafen.zenvovio.restaurantListing.RestaurantListingListener
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import com.renlato.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.Pair

/**
 * Back icon on the left and, unless hideSearch is true, a 32dp search icon pushed to the right
 * edge by a weighted spacer; neither click shows a ripple because indication is null.
 */
@Composable
fun InitialToolbar(
    hideSearch: Boolean, modifier: Modifier = Modifier,
    onBackBtnClick: () -> Unit,
    onSearchClick: () -> Unit
) {
    Row(
        modifier = modifier
            .navigationBarsPadding()
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.dp_16),
                top = dimensionResource(R.dimen.dp_16),
                end = dimensionResource(R.dimen.dp_16),
                bottom = dimensionResource(R.dimen.dp_8)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.back_arrow_dark_theme),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onBackBtnClick()
            }
        )
        Spacer(modifier = Modifier.weight(1f))
        if (hideSearch.not()) {
            Icon(
                painter = painterResource(R.drawable.ic_search_with_bg),
                contentDescription = null,
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onSearchClick() }
                    .size(32.dp)
                    .aspectRatio(1f),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Header that overlays the listing. It reports the scroll toolbar column's height through
 * toolbarHeight and reports through isScrollToolbar whether the collapsed state is active, on each
 * composition. Back and search taps are forwarded to listener, which may be null.
 */
@Composable
fun RestaurantListingToolbar(
    restaurantName: String?,
    filtersList: List<Any?>,
    dateAndMeal: Pair<MealPeriod?, Calendar?>,
    listState: LazyListState,
    filterListState: LazyListState,
    hideSearch: Boolean,
    listener: RestaurantListingListener?,
    toolbarHeight: (Int) -> Unit,
    onMealPeriodClick: (Pair<MealPeriod, Calendar>) -> Unit,
    isScrollToolbar: ((Boolean) -> Unit),
) {
    // Holds ScrollToolBar's measured height, not a scroll offset; it is the line list items are
    // compared against and stays 0 until ScrollToolBar is first laid out.
    val scrollToolbarOffset = remember { mutableIntStateOf(0) }
    val initialToolbarHeight = remember { mutableIntStateOf(0) }
    // 8dp in whole pixels, a margin that lets the filter row pin slightly before it reaches the
    // toolbar's bottom edge.
    val dpToPx = LocalDensity.current.run { dimensionResource(R.dimen.dp_8).toPx().toInt() }
    // 80dp in pixels, the length of the fade zone used by showTopBanner.
    val toolbarHeightDP = LocalDensity.current.run { dimensionResource(R.dimen.dp_80).toPx() }
    // True once the banner has scrolled out of the visible items, or its bottom edge is at or
    // above the initial toolbar's bottom; e.g. offset -300 and size 400 give a bottom of 100,
    // which is past a 120px toolbar.
    val isTopBannerPastOffset = remember {
        derivedStateOf {
            val upperBannerOffset = (listState.layoutInfo.visibleItemsInfo.firstOrNull {
                it.key == "top_banner"
            })
            upperBannerOffset == null || upperBannerOffset.size + upperBannerOffset.offset <= initialToolbarHeight.intValue
        }
    }
    // Pinned when the inline "list_filter" item's top plus the 8dp margin is at or above the
    // scroll toolbar's bottom, or when that item is no longer visible; at the top of the list the
    // item sits lower, so it stays unpinned.
    val isFilterListPinned = remember {
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == "list_filter" }
                ?.let { it.offset + dpToPx <= scrollToolbarOffset.intValue } ?: true
        }
    }

    // True as soon as the list has moved at all from its very top.
    val isFilterListShown = remember {
        derivedStateOf {
            (listState.firstVisibleItemIndex > 0 ||
                    listState.firstVisibleItemScrollOffset > 0)
        }
    }

    // Alpha of the scroll toolbar: fades in while its bottom passes the last toolbarHeightDP pixels of the top banner
    val showTopBanner = remember {
        // Stays 0 before the scroll toolbar is measured and before any scroll, and becomes 1 once
        // the banner leaves the visible items. Example with a 240px fade length: banner bottom 300
        // gives fadeStart 60; a 180px toolbar yields (180 - 60) / (300 - 60) = 0.5.
        derivedStateOf {
            if (scrollToolbarOffset.intValue == 0) {
                0f
            } else {
                listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == "top_banner" }
                    ?.let {
                        if (isFilterListShown.value.not()) {
                            0f
                        } else {
                            val bannerBottom = (it.offset + it.size).toFloat()
                            val fadeStart = bannerBottom - toolbarHeightDP
                            val toolbarPos = scrollToolbarOffset.intValue.toFloat()
                            if (toolbarPos <= fadeStart) {
                                0f
                            } else if (scrollToolbarOffset.intValue >= it.offset + it.size) {
                                1f
                            } else {
                                ((toolbarPos - fadeStart) / (bannerBottom - fadeStart)).coerceIn(0f, 1f)
                            }
                        }
                    } ?: 1f
            }
        }
    }

    // Either signal marks the collapsed state; 0.8 is the same opacity threshold that gates
    // meal-period clicks below.
    isScrollToolbar(
        isTopBannerPastOffset.value || showTopBanner.value > 0.8f
    )

    // The no-op clickable makes the whole toolbar width take taps, so touches on its empty areas
    // do nothing.
    Box(modifier = Modifier
        .fillMaxWidth()
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) { }) {
        AnimatedVisibility(
            visible = isTopBannerPastOffset.value.not(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Its measured height feeds isTopBannerPastOffset; once it is faded out it is no
            // longer measured, so the last height is kept.
            InitialToolbar(hideSearch = hideSearch,
                modifier = Modifier
                    .onGloballyPositioned { coordinates ->
                        initialToolbarHeight.intValue = coordinates.size.height
                    },
                onBackBtnClick = { listener?.onDismiss() },
                onSearchClick = { listener?.onSearchClicked() })
        }

        // The reported height covers the scroll toolbar plus the filter row whenever that row is
        // pinned.
        Column(modifier = Modifier
            .onGloballyPositioned { coordinates ->
                toolbarHeight.invoke(coordinates.size.height)
            }
            .graphicsLayer {
                // Alpha is read inside the graphicsLayer block, so fade changes only redraw the
                // layer and do not recompose it. The column still takes input even when it is
                // invisible.
                alpha = showTopBanner.value
            }
        ) {
            // hideSearch is passed as ScrollToolBar's isScrollToolbar flag, which switches it to
            // the generic title with no meal label or search icon.
            ScrollToolBar(restaurantName = restaurantName,
                isScrollToolbar = hideSearch,
                modifier = Modifier.onGloballyPositioned {
                    scrollToolbarOffset.intValue = it.size.height
                },
                dateAndMeal = dateAndMeal,
                onBackBtnClick = {
                    listener?.onDismiss()
                },
                onSearchClick = {
                    listener?.onSearchClicked()
                },
                onMealPeriodClick = {
                    if (showTopBanner.value > 0.8f) {
                        // Taps are ignored while the toolbar is mostly transparent, because its
                        // invisible meal label can still be clicked.
                        onMealPeriodClick(it)
                    }
                })
            if (isFilterListPinned.value && !hideSearch) {
                // Only QuikFilter elements of the mixed list are shown; everything else is
                // dropped.
                RestaurantListFilter(
                    list = filtersList.filterIsInstance<QuikFilter>(),
                    listState = filterListState,
                    listener = listener
                )
            }
        }
    }
}

/**
 * White toolbar row with back icon, title, optional dotted-underlined date and meal label, and
 * optional search icon. Its layout depends on isScrollToolbar and on whether a label exists.
 */
@Composable
fun ScrollToolBar(
    restaurantName: String?,
    isScrollToolbar: Boolean,
    modifier: Modifier = Modifier,
    dateAndMeal: Pair<MealPeriod?, Calendar?>,
    onBackBtnClick: () -> Unit,
    onSearchClick: () -> Unit,
    onMealPeriodClick: (Pair<MealPeriod, Calendar>) -> Unit,
) {
    val timeInMillis = dateAndMeal.second?.timeInMillis
    val code = dateAndMeal.first?.code
    // Keyed on the millis and code values rather than on the Pair, so a new Pair holding equal
    // values reuses the formatted string; it is null unless both halves are present.
    val mealTime = remember(timeInMillis, code) {
        val date = dateAndMeal.second
        val mealPeriod = dateAndMeal.first
        if (mealPeriod != null && date != null)
            formatDateAndMeal(date, mealPeriod) else null

    }
    // The generic mode uses an 18sp title and the restaurant mode uses 16sp.
    val titleFontSize = if(isScrollToolbar) TextSizes.dimenToSp(R.dimen.sp_18) else TextSizes.dimenToSp(R.dimen.sp_16)

    Row(
        modifier = modifier
            .background(colorResource(R.color.white))
            .navigationBarsPadding()
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.dp_16),
                top = if (mealTime != null && !isScrollToolbar) dimensionResource(R.dimen.dp_12) else dimensionResource(R.dimen.dp_21),
                end = dimensionResource(R.dimen.dp_16),
                bottom = if (mealTime != null && !isScrollToolbar) dimensionResource(R.dimen.dp_8) else dimensionResource(R.dimen.dp_17)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    onBackBtnClick()
                }
                .height(dimensionResource(R.dimen.dp_22)).aspectRatio(0.77f),
            painter = painterResource(id = R.drawable.back_button),
            tint = colorResource(R.color.gray_shade_222222),
            contentDescription = null
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimensionResource(R.dimen.dp_16))
        ) {
            // The restaurant name is shown only when the flag is off and the name is non-null and
            // non-empty; otherwise the fixed title is used.
            Text(
                text = if (isScrollToolbar.not() && restaurantName?.isNotEmpty() == true) restaurantName else "Restaurants For You",
                color = colorResource(R.color.gray_shade_222222),
                fontSize = titleFontSize,
                fontWeight = AppFonts.boldFont,
                lineHeight = TextSizes.dimenToSp(R.dimen.sp_22),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            if (isScrollToolbar.not() && mealTime != null) {
                Spacer(
                    modifier = Modifier.height(dimensionResource(R.dimen.dp_2))
                )
                Text(modifier = Modifier.clickable(indication = null,
                    interactionSource = remember { MutableInteractionSource() }) {
                    val date = dateAndMeal.second
                    val mealPeriod = dateAndMeal.first
                    // The pair is rebuilt from dateAndMeal so the callback receives non-null
                    // values; if either half is null, nothing is sent.
                    if (mealPeriod != null && date != null) {
                        onMealPeriodClick(Pair(mealPeriod, date))
                    }
                }.dottedUnderline(
                    color = colorResource(R.color.gray_shade_222222)
                ) ,
                    text = mealTime,
                    color = colorResource(R.color.gray_shade_666666),
                    fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                    fontWeight = AppFonts.mediumFont,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // The search icon only appears in restaurant mode, mirroring the title and label rules
        // above.
        if (isScrollToolbar.not()) Icon(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onSearchClick() }
                .height(dimensionResource(R.dimen.dp_26))
                .aspectRatio(1f),
            painter = painterResource(id = R.drawable.icon_search_listing),
            tint = colorResource(R.color.black),
            contentDescription = null
        )
    }
}

/**
 * Builds a label such as "Tomorrow, Lunch". The now parameter lets callers set the reference time
 * instead of using the current time.
 */
fun formatDateAndMeal(cal: Calendar, meal: MealPeriod, now: Calendar = Calendar.getInstance()): String {
    val sdf = SimpleDateFormat("dd MMM", Locale.US)
    // A result of 0 gives "Today" and 1 gives "Tomorrow"; any other count falls back to "dd MMM"
    // in the US locale, e.g. "05 Mar".
    val datePart = when (DateTextFormatter.getDaysBetween(cal.timeInMillis, now.timeInMillis)) {
        0 -> "Today"
        1 -> "Tomorrow"
        else -> sdf.format(cal.time)
    }
    // Only the first character of the name is uppercased and the rest is left unchanged, so
    // "lunch" becomes "Lunch".
    val mealWord = meal.name.replaceFirstChar { it.uppercase() }
    return "$datePart, $mealWord"
}
