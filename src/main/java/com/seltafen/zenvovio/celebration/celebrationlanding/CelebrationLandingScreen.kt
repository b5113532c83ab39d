/*
 * Renders a celebration landing page in Jetpack Compose from the landingFlow of a
 * CelebrationViewModel. It shows a loader while loading or refreshing, and shows the full page
 * once a success state carries CelebrationLandingData. The page is one LazyColumn with four parts:
 * a header image with the first coupon laid over it, an optional benefits section, an optional row
 * of restaurant cards led by a View All button, and bottom padding. User actions leave through
 * CelebrationActionListener as code copies and link clicks, and the restaurant card host also
 * receives the listener. A separate header composable sizes an image box from screen height, and a
 * preview feeds the page fixed sample data.
 */
package com.seltafen.zenvovio.celebration.celebrationlanding

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.seltafen.zenvovio.celebration.CelebrationActionListener
import com.seltafen.zenvovio.celebration.composables.CouponCardWithImage
import com.seltafen.zenvovio.celebration.composables.ViewAllButton
import com.seltafen.zenvovio.celebration.composables.CelebrationRestaurantCardHost
import com.seltafen.zenvovio.celebration.composables.AnimatedLoaderView
import com.seltafen.zenvovio.celebration.viewmodel.CelebrationViewModel
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.celebration.celebrationsubscription.model.Benefits
import com.seltafen.zenvovio.celebration.celebrationlanding.model.RomanticDiningDeals
import com.seltafen.zenvovio.model.Action
import unnamed.EventDetails
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import com.seltafen.zenvovio.celebration.celebrationlanding.model.CelebrationLandingData
import com.seltafen.zenvovio.celebration.celebrationlanding.model.CouponSectionItem
import com.seltafen.zenvovio.celebration.celebrationlanding.model.YourCoupons
import com.seltafen.zenvovio.celebration.celebrationsubscription.model.Header
import com.seltafen.zenvovio.celebration.composables.CelebrationItemSection
import com.seltafen.zenvovio.celebration.composables.HeadingWithLines
import com.seltafen.zenvovio.prime.model.Restaurant
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

interface CelebrationLandingScreen

/**
 * Chooses what to draw from the view model's current state. The listener may be null; the
 * callbacks shown in this file skip their calls when it is.
 */
@Composable
internal fun CelebrationContent(
    listener: CelebrationActionListener?,
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recompositions
    // within that owner reuse one CelebrationViewModel and its flow.
    val viewModel: CelebrationViewModel = viewModel()
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value, so
    // the when below reacts to the most recent emission.
    val state by viewModel.landingFlow.collectAsStateWithLifecycle()

    // An error state draws nothing, leaving this area blank.
    when (state) {
        is DetailEvent.DetailErrorState -> Unit

        // Loading and Refreshing look the same, so a refresh replaces the page with the loader
        // rather than drawing over it.
        DetailEvent.Loading, DetailEvent.Refreshing -> {
            AnimatedLoaderView(Modifier)
        }

        is DetailEvent.SuccessState -> {
            // The success payload is cast to CelebrationLandingData?. A null payload passes and
            // yields only the header item and the bottom spacer, while a payload of any other type
            // throws ClassCastException during composition.
            CelebrationLandingScreenSection(
                data = (state as DetailEvent.SuccessState).data as CelebrationLandingData?,
                celebrationActionListener = listener,
            )
        }
    }

}

/**
 * Lays out the whole landing page. Every section except the header item and the bottom spacer is
 * left out when its data is missing, so a partial payload just hides sections.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun CelebrationLandingScreenSection(
    data: CelebrationLandingData?,
    celebrationActionListener: CelebrationActionListener?,
) {
    // Remembered across recompositions, so the scroll position holds when state changes redraw the
    // list.
    val myScrollState = rememberLazyListState()
    // Despite its name, this holds the height value reported by a restaurant card, starting at 0
    // until one reports; the View All button is sized from it.
    var selectedIndex by remember { mutableIntStateOf(0) }
    val bottomSpacing by remember { mutableIntStateOf(0) }
    // Converts bottomSpacing, an Int taken as pixels, into Dp for the final spacer.
    val density = LocalDensity.current
    // The Scaffold's insets arrive as paddingValues and are applied to the Box, so the list stays
    // inside the area the Scaffold reserves.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = colorResource(com.renlato.R.color.white),
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),

            ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                state = myScrollState,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The image and the coupon block share one BoxWithConstraints, so the coupon block
                // can be offset by a height derived from the measured width.
                item {
                    BoxWithConstraints {
                        // The coupon column starts 80% of the width down, while the image, at
                        // aspect ratio 0.938, is about 1.066 times the width tall, so the coupon
                        // overlaps the image's bottom. At 360dp wide, the column starts at 288dp
                        // and the image ends near 384dp, an overlap of about 96dp.
                        val imageHeight = maxWidth / 1.25F
                        GlideImage(
                            model = data?.header?.image,
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .align(alignment = Alignment.TopCenter)
                                    .fillMaxWidth()
                                    .aspectRatio(0.938f)
                        )
                        // A false result also means data and yourCoupons are non-null, which lets
                        // the block read them without safe calls. With no coupons, only the image
                        // is shown.
                        if (!data?.yourCoupons?.sectionItems.isNullOrEmpty()) {
                            Column(
                                modifier = Modifier
                                    .padding(
                                        top = imageHeight,
                                    ),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                HeadingWithLines(data.yourCoupons.title)
                                Spacer(
                                    modifier = Modifier
                                        .height(dimensionResource(com.renlato.R.dimen.dp_24))
                                )
                                // Only the first coupon is drawn, and isLastItem checks the drawn
                                // list's lastIndex, so that card is always marked last.
                                data.yourCoupons.sectionItems.take(1).forEachIndexed { index, coupon ->
                                    CouponCardWithImage(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                horizontal = dimensionResource(com.renlato.R.dimen.dp_16),
                                            ),
                                        item = coupon,
                                        showDivider = index != data.yourCoupons.sectionItems.take(1).lastIndex,
                                        onCouponCodeClick = { code ->
                                            celebrationActionListener?.onCodeCopied(code)
                                        },
                                    )
                                    // Added after every drawn coupon, the last included, so a gap
                                    // always separates the coupon from the next list item.
                                    Spacer(
                                        modifier = Modifier
                                            .height(dimensionResource(com.renlato.R.dimen.dp_20))
                                    )
                                }
                            }
                        }
                    }
                }

                // Benefits become a separate lazy item only when the list has entries, and the
                // check lets data.benefits be read directly inside it.
                if (!data?.benefits?.sectionItems.isNullOrEmpty()) {
                    item {
                        Spacer(
                            modifier = Modifier
                                .height(dimensionResource(com.renlato.R.dimen.dp_48))
                        )
                        HeadingWithLines(data.benefits.title)
                        Spacer(
                            modifier = Modifier
                                .height(dimensionResource(com.renlato.R.dimen.dp_24))
                        )
                        CelebrationItemSection(
                            modifier = Modifier,
                            list = data.benefits.sectionItems
                        )
                    }
                }
                // Unlike the other sections, this one is gated on the title rather than the items.
                // A title with an empty or null list still shows the heading and the View All
                // button, with no cards.
                if (!data?.romanticDiningDeals?.title.isNullOrEmpty()) {

                    item {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = dimensionResource(com.renlato.R.dimen.dp_48)),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            HeadingWithLines(data.romanticDiningDeals.title)
                            Spacer(
                                modifier = Modifier
                                    .height(dimensionResource(com.renlato.R.dimen.dp_24))
                            )
                            // The button is the row's first entry and scrolls with the cards
                            // rather than staying pinned.
                            LazyRow {
                                item {
                                    // Reading selectedIndex here ties this item to it, so the
                                    // button recomposes when a card reports its size; until then,
                                    // cardHeight receives 0.
                                    val sectionHeight = selectedIndex
                                    ViewAllButton(
                                        cardHeight = sectionHeight,
                                        onViewAllClick = {
                                            if (StringUtils.isNotEmpty(data.romanticDiningDeals.action?.action_url) && celebrationActionListener != null) {
                                                // The URL is passed only when the listener is
                                                // present and StringUtils.isNotEmpty accepts it, and
                                                // the !! relies on that check of the same value.
                                                celebrationActionListener.onLinkClicked(data.romanticDiningDeals.action?.action_url!!)
                                            }
                                        }
                                    )
                                }
                                // Keys are list positions, so if the restaurants change order,
                                // Compose keeps item state by slot rather than by restaurant.
                                itemsIndexed(
                                    items = data.romanticDiningDeals.sectionItems.orEmpty(),
                                    key = { index, _ -> index },
                                ) { _, item ->
                                    CelebrationRestaurantCardHost(
                                        restaurant = item,
                                        // the first measured card size is kept as the section height
                                        itemHeight = {
                                            if (selectedIndex == 0) {
                                                // Once a nonzero value is stored, later reports are
                                                // ignored. A report of 0 leaves the slot open for
                                                // the next card to fill.
                                                selectedIndex = it
                                            }
                                        },
                                        actionListener = celebrationActionListener,
                                    )
                                }
                            }
                        }
                    }
                }


                // The end padding is dp_60 plus bottomSpacing converted to Dp, and taking the max
                // against R.dimen.zero keeps the added part from going below that. With
                // bottomSpacing at 0, the height is max(zero, 0dp) plus dp_60.
                item {
                    Spacer(
                        modifier = Modifier
                            .height(
                                max(
                                    dimensionResource(com.renlato.R.dimen.zero),
                                    with(density) { bottomSpacing.toDp() }
                                ) + dimensionResource(com.renlato.R.dimen.dp_60)
                            )
                    )
                }
            }
        }
    }

}

@Composable
@Preview
fun CelebrationLandingScreenPreview() {
    // The sample has three coupons, of which only the first is drawn, three empty benefit strings,
    // and a titled dining-deals section with no restaurants. The preview therefore shows that
    // section's heading and View All button but no cards, and every listener callback does
    // nothing.
    CelebrationLandingScreenSection(data = CelebrationLandingData(
        header = Header(
            bgColor = null,
            image = "https://plus.unsplash.com/premium_photo-1670893834106-ecb8c3c4258f?q=80&w=2340&auto=format&fit=crop&ixlib=rb-4.0.3&ixid=UNSPLASH_IXID_PLACEHOLDER"
        ),
        yourCoupons = YourCoupons(
            title = "Coupon Code",
            sectionItems = arrayListOf(
                CouponSectionItem(couponCode = null, image = null),
                CouponSectionItem(couponCode = null, image = null),
                CouponSectionItem(couponCode = null, image = null)
            )
        ),
        benefits = Benefits(
            title = "Benefits",
            sectionItems = arrayListOf("", "", "")
        ),
        romanticDiningDeals = RomanticDiningDeals(
            title = "Romantic Dining Deals",
            sectionItems = arrayListOf(),
            action = null
        ),
        howItWorks = null,
        primeRestaurants = null,
        valentinesEvents = null,
        button = null
    ),
        celebrationActionListener = object : CelebrationActionListener {
            override fun onEventSelected(event: EventDetails?) {
            }

            override fun onRestaurantSelected(data: Restaurant?) {
            }

            override fun onActionClicked(action: Action?) {
            }

            override fun onLinkClicked(redirectUrl: String) {
            }

            override fun onCodeCopied(code: String) {
            }

            override fun onClose() {
            }

            override fun onRetry() {
            }

        })
}

/**
 * Draws a Box 60% of the screen height tall, for example 480dp on an 800dp-tall screen, with the
 * header image cropped to fill it and anchored top center. The image is drawn only when
 * StringUtils.isNotEmpty accepts the header image; otherwise the box stays empty but keeps its
 * height.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CelebrationLandingHeader(
    modifier: Modifier,
    data: CelebrationLandingData?,
    onImageEditClicked: () -> Unit = {},
    onImageDeleteClicked: () -> Unit = {}
) {
    Box(
        modifier = modifier.height((LocalConfiguration.current.screenHeightDp * 0.6f).dp),
    ) {
        if (StringUtils.isNotEmpty(data?.header?.image)) {
            GlideImage(
                model = data?.header?.image,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.TopCenter
            )
        }
    }
}
