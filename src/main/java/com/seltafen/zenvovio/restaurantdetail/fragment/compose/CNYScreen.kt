/*
 * Shows a date-grouped list of vouchers in a panel with rounded top corners, driven by deal,
 * header and grouped-CTA state collected from a CNYViewModel. The deal state picks a loader, an
 * error view, an empty view or the list; on success the deals are grouped in an effect, the first
 * group key becomes the selected date, and that date's vouchers are listed under an optional
 * banner and a date selector. A toolbar floats over the top and a CTA section with a shadow pins
 * to the bottom; the heights measured for both are fed back as padding for the content column.
 * TopBannerItem picks a content scale from the loaded image's own aspect ratio.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment.compose

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.events.composables.EmptyTicketView
import com.seltafen.zenvovio.events.composables.AnimatedLoaderLottie
import com.seltafen.zenvovio.events.composables.showErrorContent
import com.seltafen.zenvovio.events.eventDetails.composeComponent.CtaTopShadow
import com.seltafen.zenvovio.response.EDErrorResponse
import com.seltafen.zenvovio.restaurantdetail.listener.DealSelectionListener
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.viewmodel.CNYViewModel
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.util.Utils
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renlato.R

/**
 * Needs mViewModel to already hold restaurantDetailModel for the currency and toolbar name, both
 * of which fall back to empty or null when any link in that chain is null. Each listener callback
 * is skipped when listener is null.
 */
@Composable
fun CNYScreen(
    listener: DealSelectionListener?,
    mViewModel: NewRestaurantDetailViewModel
) {

    // Obtained from the nearest ViewModelStoreOwner, so its flows and state outlive recomposition
    // of this function.
    val viewModel: CNYViewModel = viewModel()

    // The DetailEvent held here picks the branch drawn in the content column and decides whether
    // the CTA section and its shadow appear at all.
    val list by viewModel.dealsFlow.collectAsStateWithLifecycle()
    val headerAssets by viewModel.couponFlow.collectAsStateWithLifecycle()

    // Stays null until grouping finishes, and while it is null no voucher items are emitted.
    var selectedDate: String? by remember { mutableStateOf(null) }

    val ctaDealsMap by viewModel.groupedDealsFlow.collectAsStateWithLifecycle()
    val density = LocalDensity.current

    // Both heights are pixels reported by onGloballyPositioned and stay 0 until the first layout
    // pass, so the first frame draws the content with no top or bottom inset.
    var bannerHeight by remember { mutableIntStateOf(0) }
    var ctaHeight by remember { mutableIntStateOf(0) }

    // Holds the grouping result for the current deals, keyed by date; it is separate from
    // ctaDealsMap, which comes from the view model and feeds only the CTA section and the voucher
    // items.
    var groupedDeals by remember { mutableStateOf(emptyMap<String, List<NewDealInfo>>()) }

    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when this boolean flips, not on every pixel of
    // scrolling.
    val isScrolled by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
        }
    }

    // Below API 35 the navigation bar's bottom inset becomes bottom padding of the whole panel;
    // from API 35 on no inset is added here.
    val navigationBarPadding = if (Build.VERSION.SDK_INT < 35) {
        WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    } else {
        0.dp
    }

    // Without a banner the content starts below the measured header
    val bannerPadding = if (headerAssets?.banner.isNullOrEmpty()) {
        // bannerHeight is in pixels, so density converts it to dp; at density 3 a 168 px toolbar
        // gives 56dp of top padding.
        with(density) { bannerHeight.toDp() }
    } else {
        0.dp
    }

    // snapshotFlow emits each time the set of visible items changes. Only a visible item keyed
    // "Horizontal Divider" has any effect: a size of zero or less sets loading to true and any
    // positive size sets it to false. When no such item is visible, loading is left as it was.
    // Because the key is listState, the collector starts once and is not restarted on
    // recomposition.
    LaunchedEffect(listState) {
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo
        }.collect { visibleItems ->
            visibleItems.forEach { item ->
                when (item.key) {
                    "Horizontal Divider" -> viewModel.setLoading(item.size <= 0)
                }
            }
        }
    }

    // Children are drawn in order, so the toolbar and the CTA section paint over the content
    // column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = navigationBarPadding) // Add padding to avoid bottom navigation bar
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        colorResource(id = R.color.gray_shade_0c0c0c),
                        colorResource(id = R.color.gray_shade_111111)
                    )
                ),
                shape = RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.dp_20),
                    topEnd = dimensionResource(R.dimen.dp_20)
                )
            ),
    ) {

        // The bottom padding equals the measured CTA height, which keeps the last voucher from
        // sitting under the CTA section.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = bannerPadding, bottom = with(density) { ctaHeight.toDp() })
                .background(colorResource(R.color.gray_shade_111111)),
            verticalArrangement = Arrangement.Top
        ) {

            // Refreshing draws nothing inside the column, so during a refresh only the panel, the
            // toolbar and the CTA section remain.
            when (val state = list) {
                is DetailEvent.Refreshing -> {}
                is DetailEvent.Loading -> AnimatedLoaderView(modifier = Modifier)
                is DetailEvent.DetailErrorState -> ShowError(state, listener)
                is DetailEvent.SuccessState -> {
                    // A null payload is handled by the isNullOrEmpty check below in the same way
                    // as an empty list.
                    val data = state.data as ArrayList<NewDealInfo>?
                    val restaurantDetail = mViewModel.restaurantDetailModel
                    val currency =
                        restaurantDetail?.selectedData?.restaurantDetail?.currency
                            ?: ""
                    // This runs on every recomposition of the success branch, writing the
                    // currency, or an empty string when it is missing, into the view model's
                    // selectedDate.
                    viewModel.selectedDate = currency

                    if (data.isNullOrEmpty()) {
                        ShowEmptyTicketScreen(modifier = Modifier, listener = listener)
                    }else{
                        // Keyed on data, so grouping reruns only when a new list instance arrives.
                        // It is cancelled if this branch leaves composition before it finishes.
                        LaunchedEffect(data) {
                            groupedDeals = viewModel.groupDealsBySmartDateAsync(data)

                            // A non-empty deal list can still group to nothing. In that case the
                            // deals state is replaced with a 422 error, and the next recomposition
                            // shows ShowError in place of the list.
                            if(groupedDeals.isEmpty()) {

                                val err = EDErrorResponse()
                                err.message = "No Vouchers Found"
                                viewModel.dealsFlow.value = DetailEvent.DetailErrorState(
                                    422,
                                    Utils.ApiResponseErrors.SERVER_ERROR,
                                    err
                                )
                            }

                            // Takes the first key in the map's iteration order, or null when the
                            // map is empty. This replaces any date the user had picked each time
                            // the data changes.
                            selectedDate = groupedDeals.keys.firstOrNull()
                        }

                        // groupedDeals is still empty until the first grouping completes, so
                        // nothing is listed before then. After a data change the previous groups
                        // stay on screen until regrouping replaces them.
                        if (groupedDeals.isNotEmpty()) {
                            LazyColumn(
                                modifier = Modifier.wrapContentHeight(),
                                state = listState,
                                verticalArrangement = Arrangement.Top
                            ) {

                                // The item is always added, and it stays empty when banner is
                                // null, so the date section is always the second item.
                                item {
                                    if (headerAssets?.banner != null) {
                                        TopBannerItem(imageUrl = headerAssets?.banner)
                                    }
                                }

                                item {
                                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))

                                    // Choosing a date changes selectedDate, which recomposes this
                                    // list with that date's deals and passes the same date to the
                                    // toolbar and to the CTA click.
                                    CNYDateSection(groupedDeals, selectedDate) { date ->
                                        selectedDate = date
                                        viewModel.resetGroupedDeals()
                                    }
                                }

                                // Copying the delegated var into a local val allows the smart cast
                                // to non-null.
                                val date = selectedDate
                                if (date != null) {
                                    // A date missing from the map yields an empty list, so no
                                    // voucher items are emitted for it.
                                    val deals = groupedDeals[date] ?: emptyList()
                                    if (deals.isNotEmpty()) {
                                        cnyVoucherList(deals, ctaDealsMap, viewModel, mViewModel, listener)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // InitialToolBar appears only while the list is at its top and a non-empty banner exists.
        // In every other case CNYToolBar is shown, and its height is recorded only while not
        // scrolled, which in that branch means there is no banner. That recorded height is the
        // value bannerPadding uses.
        if (!isScrolled && !headerAssets?.banner.isNullOrEmpty()) {
            InitialToolBar(Modifier, listener)
        } else {
            CNYToolBar(
                Modifier
                    .onGloballyPositioned { coordinates ->
                        if (!isScrolled) {
                            bannerHeight = coordinates.size.height
                        }
                    }
                    .align(Alignment.TopCenter),
                mViewModel.restaurantDetailModel?.selectedData?.restaurantDetail?.name,
                selectedDate,
                listener
            )
        }

        // The shadow and the CTA section are composed only in the success state, so ctaHeight
        // keeps its last measured value after leaving that state.
        if (list is DetailEvent.SuccessState) {
            // The shadow sits dp_12 lower than the top edge of the CTA, so it overlaps the section
            // slightly. For example, a CTA of 240 px at density 3 is 80dp, which gives 80dp minus
            // dp_12 of padding. The result is floored at zero while ctaHeight is still 0.
            CtaTopShadow(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        bottom = max(
                            dimensionResource(R.dimen.zero),
                            with(density) { ctaHeight.toDp() } - dimensionResource(R.dimen.dp_12)
                        )
                    )
            )
            // The height is re-measured on every layout and drives both the column's bottom
            // padding and the shadow offset above.
            CNYCtaSection(
                Modifier.onGloballyPositioned { coordinates ->
                    ctaHeight = coordinates.size.height
                },
                ctaDealsMap
            ) {
                // Passes the ctaDealsMap and selectedDate current at click time, and selectedDate
                // may be null.
                listener?.onFilterApplied(ctaDealsMap, selectedDate)
            }
        }
    }
}

/**
 * Fills the available space and centres the empty view. Its back button asks the listener to
 * refresh rather than to close.
 */
@Composable
private fun ShowEmptyTicketScreen(modifier: Modifier,listener: DealSelectionListener?) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EmptyTicketView(
            modifier = Modifier,
            showBackButton = true,
            message = "No Vouchers Found!",
            onBackBtnClick = {listener?.onRefresh()}
        )
    }
}

/**
 * The error view fills its parent, and its dismiss action closes through listener.onDismiss.
 */
@Composable
private fun ShowError(
    error: DetailEvent.DetailErrorState,
    listener: DealSelectionListener?
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.gray_shade_111111))
            // Swallows touches so they don't reach the content underneath
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {},
        contentAlignment = Alignment.Center
    ) {
        showErrorContent(
            error.statusCode,
            error.errorType,
            error.errorMessage,
            modifier = Modifier
        ) {
            listener?.onDismiss()
        }
    }
}

/**
 * Loads the banner image into a fixed 1.63-ratio box, then, once the image is ready, switches the
 * content scale based on how its intrinsic aspect ratio compares with that box.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun TopBannerItem(
    imageUrl: String?
) {

    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    val density = LocalDensity.current
    // screenWidthDp is converted to pixels, so the target size is measured in the same unit as the
    // drawable's intrinsic size.
    val finalWidth = with(density) { screenWidth.dp.roundToPx() }
    // The target box is the screen width by that width divided by 1.63, matching the banner box.
    // For example, a width of 400dp at density 2 gives 800×490 px, so the target ratio is about
    // 1.63 and the tolerance is about 0.041.
    val aspectRatio = 1.63
    // toInt truncates toward zero, so the target height can be up to one pixel short of the exact
    // quotient.
    val finalHeight = (finalWidth / aspectRatio).toInt()

    // Fit is both the first scale used and the marker that no scale has been chosen yet. Because
    // remember has no key, a scale chosen for one imageUrl stays in effect if a later imageUrl is
    // passed.
    val contentScale = remember { mutableStateOf(ContentScale.Fit) }

    val targetSize = IntSize(finalWidth, finalHeight)

    val bannerSize = remember {
        mutableStateOf(IntSize.Zero)
    }

    val bannerShape = RoundedCornerShape(
        bottomStart = dimensionResource(R.dimen.dp_20),
        bottomEnd = dimensionResource(R.dimen.dp_20)
    )

    // The box's height comes from its width and the 1.63f ratio, not from the image, so the layout
    // does not shift when the image loads.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.63f)
            .dropShadow(
                shape = bannerShape,
                shadow = Shadow(
                    radius = dimensionResource(R.dimen.dp_4),
                    color = colorResource(R.color.gray_shade_0affffff),
                    spread = dimensionResource(R.dimen.zero),
                    offset = DpOffset(dimensionResource(R.dimen.zero), dimensionResource(R.dimen.dp_4))
                )
            ),
    ) {
        GlideImage(
            model = imageUrl,
            contentDescription = "Image",
            modifier = Modifier
                .fillMaxSize(),
            contentScale = contentScale.value,
            loading = placeholder(R.drawable.placeholder_image),
            failure = placeholder(R.drawable.placeholder_image),
            requestBuilderTransform = { requestBuilder ->
                requestBuilder.listener(object : com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> {
                    // Returning false lets Glide go on to show the failure placeholder.
                    override fun onLoadFailed(
                        e: com.bumptech.glide.load.engine.GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>,
                        isFirstResource: Boolean
                    ): Boolean = false

                    // Returning false lets Glide still deliver the drawable to the composable.
                    // Writing contentScale here triggers a recomposition that redraws the image
                    // with the new scale.
                    override fun onResourceReady(
                        resource: android.graphics.drawable.Drawable,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>?,
                        dataSource: com.bumptech.glide.load.DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        bannerSize.value =
                            IntSize(
                                resource?.intrinsicWidth ?: 0,
                                resource?.intrinsicHeight ?: 0
                            )

                        val bannerHeight = bannerSize.value.height
                        val bannerWidth = bannerSize.value.width
                        // The scale is only picked once, while it still has its initial value
                        if (bannerWidth != 0 && bannerHeight != 0 && contentScale.value == ContentScale.Fit) {

                            val bannerAspectRatio = bannerWidth.toFloat() / bannerHeight.toFloat()
                            val targetAspectRatio =
                                targetSize.width.toFloat() / targetSize.height.toFloat()
                            // The tolerance is 2.5% of the target ratio, so any accepted stretch
                            // distorts the image by at most about that much.
                            val tolerance = targetAspectRatio * 0.025f

                            val isAspectRatioClose =
                                kotlin.math.abs(bannerAspectRatio - targetAspectRatio) <= tolerance

                            // Continuing the example, a 1630×1000 banner (ratio 1.63) gets
                            // FillBounds, a 2000×600 banner gets FillWidth, and a 600×1000 banner
                            // gets FillHeight.
                            contentScale.value = when {
                                // Closeness is checked before orientation, so a near-match of
                                // either shape is stretched to fill the box rather than cropped.
                                isAspectRatioClose -> ContentScale.FillBounds
                                bannerHeight > bannerWidth -> ContentScale.FillHeight
                                bannerWidth >= bannerHeight -> ContentScale.FillWidth
                                else -> ContentScale.FillBounds
                            }
                        }
                        return false
                    }
                })
            }
        )
    }
}

@Composable
private fun AnimatedLoaderView(modifier: Modifier) {
    Box(
        modifier = modifier.fillMaxSize()
            .background(colorResource(id = R.color.gray_shade_151515)),
        contentAlignment = Alignment.Center
    ) {
        AnimatedLoaderLottie(
            isVisible = true
        )
    }
}
