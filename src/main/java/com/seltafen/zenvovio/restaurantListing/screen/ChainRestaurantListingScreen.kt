/*
 * Renders a chain's restaurant listing in Jetpack Compose. ChainRestaurantParentScreen reads the
 * view model's response state and shows the listing, an error screen or a loader.
 * ChainRestaurantScreen appends the view model's non-bookable restaurants after the bookable ones,
 * filters them by location text and lays them out in a LazyColumn with a banner or top spacer, a
 * search bar, section headings and a bottom filler. Pixel heights measured from the list layout,
 * heights reported back by ChainListingToolbar and the status bar inset decide where the list
 * scrolls when search gains focus and how tall the filler and empty state are.
 */
package com.seltafen.zenvovio.restaurantListing.screen

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.max
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import com.seltafen.zenvovio.events.composables.EmptyRestaurantListCard
import com.seltafen.zenvovio.celebration.composables.HeadingWithLines
import com.seltafen.zenvovio.events.composables.showErrorContent
import com.seltafen.zenvovio.events.composeUtils.IconPlacement
import com.seltafen.zenvovio.events.composeUtils.TypefacedText
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.restaurantListing.RestaurantListListener
import com.seltafen.zenvovio.restaurantListing.composables.SearchBoxSection
import com.seltafen.zenvovio.restaurantListing.composables.ChainListingToolbar
import com.seltafen.zenvovio.restaurantListing.composables.chainRestaurantTopBanner
import com.seltafen.zenvovio.restaurantListing.composables.ChainRestaurantCard
import com.seltafen.zenvovio.restaurantListing.viewModel.ChainListingViewModel
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R

/**
 * Centres the empty-list card in a box of the given height, which the listing passes as the space
 * left below the toolbar and search box.
 */
@Composable
fun EmptyScreen(height: Dp) {
    Box(
        modifier = Modifier.height(height)
    ) {
        EmptyRestaurantListCard(
            Modifier
                .align(Alignment.Center)
                .padding(dimensionResource(R.dimen.dp_40)),
            "",
            false
        ) {}
    }
}

@Composable
fun SetStatusBarIconsColor(isDark: Boolean) {
    val view = LocalView.current
    // SideEffect runs after every successful composition, so the window's status bar icon style
    // follows the latest isDark value.
    SideEffect {
        // The view's context must be the Activity itself for this cast to succeed.
        val window = (view.context as Activity).window
        val insetsController = WindowInsetsControllerCompat(window, view)
        // A true value asks for dark icons, which suit a light status bar background.
        insetsController.isAppearanceLightStatusBars = isDark
    }
}

/**
 * Covers the whole screen with the error content, and the empty click handler keeps taps from
 * reaching anything drawn underneath.
 */
@Composable
private fun ShowErrorScreen(errorState: DetailEvent.DetailErrorState, listener: RestaurantListListener?) {
    // Full-screen box that swallows taps behind the error content
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {}
    ) {
        // Retry is forwarded to the listener, so with a null listener the retry action does
        // nothing.
        showErrorContent(
            errorState.statusCode,
            errorState.errorType,
            errorState.errorMessage,
            Modifier,
            false
        ) { listener?.onRetry() }
    }
}

/**
 * Turns a pixel height into dp, adds 14dp and clamps the result at zero; for example -100px at
 * density 2 gives -50dp + 14dp = -36dp, which becomes 0dp, while 0px gives 14dp.
 */
@Composable
fun TopSpace(height: Int) {
    Spacer(
        modifier = Modifier.height(
            max(
                dimensionResource(R.dimen.zero),
                with(LocalDensity.current) { height.toDp() } + dimensionResource(R.dimen.dp_14)
            )
        )
    )
}

/**
 * Pill-shaped "Back to top" label with an up arrow and no ripple; the padding comes after
 * clickable, so the padded area also takes taps.
 */
@Composable
fun BackToTopBtn(modifier: Modifier, onClick: () -> Unit) {
    TypefacedText(
        text = "Back to top",
        modifier = modifier
            .background(
                colorResource(R.color.gray_shade_cc222222),
                RoundedCornerShape(dimensionResource(R.dimen.dp_30))
            )
            .border(
                dimensionResource(R.dimen.dp_1),
                colorResource(R.color.gray_800),
                RoundedCornerShape(dimensionResource(R.dimen.dp_30))
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick() }
            .padding(
                horizontal = dimensionResource(R.dimen.dp_16),
                vertical = dimensionResource(R.dimen.dp_14)
            ),
        textColor = colorResource(R.color.white),
        fontSize = TextSizes.nonScaledSp(R.dimen.sp_14),
        fontWeight = AppFonts.mediumFont,
        lineHeight = TextSizes.nonScaledSp(R.dimen.sp_16),
        painter = painterResource(R.drawable.arrow_upp),
        iconSpacing = dimensionResource(R.dimen.dp_4),
        iconColor = colorResource(R.color.white),
        iconPlacement = IconPlacement.START,
        contentDescription = "Location Icon"
    )
}

@Composable
fun ChainRestaurantParentScreen(listener: RestaurantListListener?) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so this screen
    // and ChainRestaurantScreen share one view model and its state.
    val viewModel: ChainListingViewModel = viewModel()
    val state by viewModel.responseState.collectAsStateWithLifecycle()

    when (val currentState = state) {
        is DetailEvent.SuccessState -> {
            ChainRestaurantScreen(listener)
        }

        is DetailEvent.DetailErrorState -> {
            ShowErrorScreen(errorState = currentState, listener = listener)
        }

        is DetailEvent.Refreshing -> {
            ShowLoaderScreen()
        }

        is DetailEvent.Loading -> {}
    }
}

@Composable
fun ChainRestaurantScreen(listener: RestaurantListListener?) {
    val viewModel: ChainListingViewModel = viewModel()
    val restaurantList = viewModel.restaurantListFlow.collectAsStateWithLifecycle().value

    val headerUiState = viewModel.headers.collectAsStateWithLifecycle().value

    var searchQuery by remember { mutableStateOf("") }
    var isSearchFocused by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val isKeyboardOpen = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    var darkStatusBarIcons by remember { mutableStateOf(true) }

    // Bookable restaurants come first and the non-bookable ones are appended after them, which is
    // what lets the inactive heading mark where the second group starts.
    val activeRestaurantList =
        restaurantList.filter { it.isBookable() } + viewModel.nonBookableRestaurants.value

    val inActiveRestaurantListSize = viewModel.nonBookableRestaurants.value.size

    // remember compares its keys by equality, so the filtered list is rebuilt only when the
    // restaurant contents or the query change. A blank query such as "  " keeps the whole list,
    // and "and" matches a location like "Andheri" because case is ignored.
    val displayResults by remember(activeRestaurantList, searchQuery) {
        derivedStateOf {
            if (searchQuery.isBlank()) {
                activeRestaurantList
            } else {
                activeRestaurantList.filter {
                    it.location.contains(searchQuery, ignoreCase = true)
                }
            }
        }
    }

    // Computed on the filtered results, so the "INACTIVE OUTLETS" heading still lands on the right
    // row while a search is active.
    val indexOfInActiveRestaurantItem =
        viewModel.indexOfFirstNonBookable(displayResults)

    // The following heights are in pixels. searchBarHeight and chainItemHeight come from the list
    // layout, while scrollToolbarHeight and topBanner are set through the toolbar callbacks.
    var searchBarHeight by remember { mutableIntStateOf(0) }
    var scrollToolbarHeight by remember { mutableIntStateOf(0) }
    var chainItemHeight by remember { mutableIntStateOf(0) }
    var topBanner by remember { mutableIntStateOf(0) }

    val height = WindowInsets.statusBars.getTop(LocalDensity.current)
    // 36dp converted to whole pixels, subtracted from the scroll offset used when the search box
    // gains focus.
    val marginDifference = with(LocalDensity.current) { dimensionResource(R.dimen.dp_36).toPx() }.toInt()

    // Evaluated only on the first composition because remember has no keys, so a later change to
    // chainId does not change this flag.
    val isDefaultHeader by remember { mutableStateOf(StringUtils.isNullOrEmpty(viewModel.chainId)) }

    val isScrolled by remember {
        derivedStateOf {
            // Index counts every LazyColumn item, including the banner and search bar, so this
            // becomes true once item 6 or later is the first one visible.
            listState.firstVisibleItemIndex > 5
        }
    }

    // Track the measured heights of the search bar and the first listing item
    LaunchedEffect(listState) {
        // Heights are recorded only while an item is visible. "listing_0" is always the first
        // displayed row, and its size includes any heading and spacers composed inside it.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .collect { visibleItemsInfo ->
                visibleItemsInfo.forEach { itemInfo ->
                    if (itemInfo.key == "search_bar")
                        searchBarHeight = itemInfo.size
                    else if (itemInfo.key == "listing_0")
                        chainItemHeight = itemInfo.size
                }
            }
    }

    LaunchedEffect(isSearchFocused) {
        if (isSearchFocused && !isDefaultHeader) {
            // Scrolls the search bar up under the toolbar; for example a 200px bar, 150px toolbar,
            // 60px status bar and 108px margin give an offset of 182px into the first item. It
            // runs only when focus is gained and a chain id was present at first composition.
            listState.scrollToItem(0, searchBarHeight + scrollToolbarHeight - height - marginDifference)
        }
    }

    SetStatusBarIconsColor(isDark = darkStatusBarIcons)

    BoxWithConstraints(
        modifier = Modifier
            .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
            .fillMaxSize()
            .background(colorResource(R.color.white))
    ) {

        val toolbarHeightDp = with(LocalDensity.current) { scrollToolbarHeight.toDp() }
        val searchBoxHeightDp = with(LocalDensity.current) { searchBarHeight.toDp() }
        // Container height minus toolbar and search box plus 22dp; this sizes both the empty state
        // and the bottom filler.
        val remainingHeight = maxHeight -
                toolbarHeightDp -
                searchBoxHeightDp + dimensionResource(R.dimen.dp_22)

        LazyColumn(
            modifier = Modifier.fillMaxHeight(),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Without a chain id there is no search bar item, so searchBarHeight stays 0 and only
            // a spacer sized from the toolbar-reported banner height is shown.
            if (StringUtils.isNullOrEmpty(viewModel.chainId)) {
                item(key = "top_padding") {
                    TopSpace(topBanner)
                }
            } else {
                item(key = "top_banner") {
                    chainRestaurantTopBanner(
                        viewModel.chainId,
                        viewModel.chainName,
                        viewModel.cityName,
                        viewModel.areaName
                    )
                }

                item(
                    key = "search_bar"
                ) {
                    SearchBoxSection(
                        modifier = Modifier.padding(
                            top = dimensionResource(R.dimen.dp_32),
                            bottom = dimensionResource(R.dimen.dp_32)
                        ),
                        text = searchQuery,
                        isSearchFocused = isSearchFocused,
                        onFocusedChange = { isSearchFocused = it },
                        onSearchTextChanged = { searchQuery = it }
                    )
                }
            }

            if (displayResults.isEmpty()) {
                item(key = "empty_list") {
                    EmptyScreen(remainingHeight)
                }
            } else {
                // Keys are positions, not restaurant identities, so filtering reuses the slot keys
                // and the height tracker always finds "listing_0" on the first row.
                itemsIndexed(
                    items = displayResults,
                    key = { index, _ ->
                        "listing_$index"
                    }
                ) { index, item ->

                    if ((headerUiState.index == index || (headerUiState.isRecommended && index == 0)) && searchQuery.isEmpty()) {
                        // Headings appear only with an empty query, either at the header index or
                        // on row 0 when the recommended flag is set, and in that second case the
                        // title is replaced by "SUGGESTED OUTLETS".
                        HeadingWithLines(
                            if (index == 0 && headerUiState.isRecommended) "SUGGESTED OUTLETS" else headerUiState.title
                        )
                        Spacer(
                            modifier = Modifier.height(
                                dimensionResource(R.dimen.dp_28)
                            )
                        )
                    }

                    // Marks the first non-bookable row, but only if the view model holds any
                    // non-bookable restaurants.
                    if (inActiveRestaurantListSize > 0 && index == indexOfInActiveRestaurantItem) {
                        HeadingWithLines("INACTIVE OUTLETS")
                        Spacer(
                            modifier = Modifier.height(
                                dimensionResource(R.dimen.dp_28)
                            )
                        )
                    }

                    // Only the first card, with no search text and a highlighted header, shows the
                    // date-time and arrow.
                    val showDateTimeAndArrow =
                        headerUiState.highlighted && index == 0 && searchQuery.isEmpty()
                    ChainRestaurantCard(item, showDateTimeAndArrow, listener)

                    Spacer(
                        modifier = Modifier.height(
                            dimensionResource(R.dimen.dp_32)
                        )
                    )
                }

                // Filler below the list so that it can scroll past the toolbar
                item {
                    // With the default header the filler item is composed empty.
                    if (isDefaultHeader) return@item
                    // The list's height is estimated as the first row's height times the row
                    // count; for example 300px at density 3 is 100dp, times 4 rows is 400dp.
                    val listHeight = with(LocalDensity.current) { chainItemHeight.toDp() * displayResults.size }
                    // When the estimate is shorter than the remaining height, the filler grows to
                    // make up the difference, e.g. 600dp - 400dp = 200dp minimum, so the list can
                    // still scroll under the toolbar; otherwise a fixed 56dp filler is used.
                    val modifier = if (listHeight < remainingHeight) {
                        Modifier.heightIn(min = remainingHeight - listHeight)
                    } else {
                        Modifier.height(dimensionResource(R.dimen.dp_56))
                    }
                    Spacer(
                        modifier = Modifier
                            .then(modifier)
                            .background(colorResource(R.color.color_ff4815))
                    )
                }
            }
        }

        // The button shows only when the keyboard is closed, the list is scrolled past item 5,
        // there are results and no search text.
        if (!isKeyboardOpen && isScrolled && displayResults.isNotEmpty() && searchQuery.isEmpty()) {
            BackToTopBtn(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = dimensionResource(R.dimen.dp_30)),
                onClick = {
                    scope.launch {
                        // scrollToItem suspends and jumps without animation, so it is launched in
                        // the composition's coroutine scope.
                        listState.scrollToItem(0)
                    }
                }
            )
        }

        // Declared last in the Box so it draws over the list. It shares the query and focus state
        // with the search box, receives listState, and its callbacks write topBanner,
        // scrollToolbarHeight and darkStatusBarIcons.
        ChainListingToolbar(
            searchQuery,
            isSearchFocused,
            { searchQuery = it },
            { isSearchFocused = it },
            viewModel.chainName,
            listState,
            listener,
            { topBanner = it },
            { scrollToolbarHeight = it },
            { darkStatusBarIcons = it }
        )
    }
}
