/*
 * Renders a booking bar pinned to the bottom of the screen: an optional strip of offers that
 * advances by itself, above a row with the total price, a struck-through price and a Book Now
 * button. CNYCtaSection reads the offers, the selected date and the totals from CNYViewModel. It
 * owns the PagerState and passes it to OfferPager, which draws each offer with OfferPagerItem and
 * hands the same state to PagerIndicator. The pager's page count is read from the offers state, so
 * the auto-scroll effect restarts whenever the number of offers changes.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.seltafen.zenvovio.events.eventDetails.composeComponent.PagerIndicator
import com.seltafen.zenvovio.restaurantdetail.model.CustomerRecommendedOffers
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.viewmodel.CNYViewModel
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renlato.R

import kotlinx.coroutines.delay

/**
 * The caller's modifier is applied only to the price row, not to the outer Box, so it cannot move
 * or size the offer strip.
 */
@Composable
fun CNYCtaSection(
    modifier: Modifier,
    tickets: Map<NewDealInfo, Int>,
    onBookNowClick: (() -> Unit)?
) {

    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so other
    // composables under that owner share its offers and selected date.
    val viewModel: CNYViewModel = viewModel()
    // A null or empty offer list hides the offer strip entirely.
    val offersState = viewModel.offerList.collectAsState()
    val selectedDate = viewModel.selectedDate
    // calculateTotals returns the pair in this order; priceValue is drawn struck through below the
    // total.
    val (priceValue, totalValue) = viewModel.calculateTotals(tickets)
    // Sums the ticket quantities, so a map such as {A: 0, B: 0} or an empty map counts as no
    // tickets and disables booking.
    val hasTickets = tickets.values.sum() != 0
    // This is 4 percent of the screen width, for example 14.4dp on a 360dp-wide screen;
    // OfferPagerItem uses it as the logo height, not as padding.
    val horizontalPadding = LocalConfiguration.current.screenWidthDp.dp * 0.04f

    // The lambda is re-read on each use, so a null offer list gives zero pages.
    val pagerState = rememberPagerState(pageCount = { offersState.value?.size ?: 0 })

    // Auto-scrolls the offers every 2.5 seconds when there is more than one page
    LaunchedEffect(pagerState.pageCount) {
        // With zero or one page there is nothing to rotate, so no loop is started.
        if (pagerState.pageCount <= 1) return@LaunchedEffect
        while (true) {
            delay(2500)
            // The modulo wraps around: with 3 pages, page 2 goes to page 0, and the 1200 ms linear
            // animation sweeps back across page 1.
            val nextPage = (pagerState.currentPage + 1) % pagerState.pageCount
            pagerState.animateScrollToPage(
                page = nextPage,
                animationSpec = tween(durationMillis = 1200, easing = LinearEasing)
            )
        }
    }
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The Column is aligned to the bottom of a full-size Box, so the strip and the price row
        // stack upward from the screen's bottom edge.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            (offersState.value?.takeIf { it.isNotEmpty() })?.let {
                OfferPager(horizontalPadding, pagerState = pagerState, offers = it)
            }

            Row(
                modifier = modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.gray_shade_111111))
                    .padding(
                        start = dimensionResource(R.dimen.dp_16),
                        top = dimensionResource(R.dimen.dp_16),
                        end = dimensionResource(R.dimen.dp_16),
                        bottom = dimensionResource(R.dimen.dp_15)
                    ),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier,
                ) {

                    Text(
                        text = viewModel.formatPrice(totalValue, selectedDate),
                        color = colorResource(id = R.color.white),
                        fontSize = TextSizes.dimenToSp(R.dimen.sp_18),
                        fontWeight = AppFonts.secondaryFont,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_4)))
                    // When priceValue is zero or negative, only the total is shown.
                    if (priceValue > 0.0) Text(
                        text = viewModel.formatPrice(priceValue, selectedDate),
                        color = colorResource(id = R.color.gray_shade_3),
                        fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                        textDecoration = TextDecoration.LineThrough,
                        maxLines = 1,
                    )
                }
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_10)))
                // Text and background colours go grey when no tickets are chosen, matching the
                // disabled click below.
                val textColor =
                    if (hasTickets) colorResource(id = R.color.white)
                    else colorResource(id = R.color.gray_shade_3)
                // The button stays clickable without tickets, but the click is ignored unless
                // hasTickets is true, and a null callback also does nothing. Clip comes before
                // background so the fill is rounded, and padding comes after clickable so the
                // touch area includes it.
                Text(
                    text = "Book Now",
                    fontSize = TextSizes.dimenToSp(R.dimen.sp_16),
                    fontWeight = AppFonts.secondaryFont,
                    maxLines = 1,
                    color = textColor,
                    modifier = Modifier
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                        .background(
                            color = if (hasTickets) colorResource(id = R.color.red_shade_fa5628)
                            else colorResource(id = R.color.gray_shade_333333)
                        )
                        .clickable { if (hasTickets) onBookNowClick?.invoke() }
                        .padding(
                            horizontal = dimensionResource(R.dimen.dp_36),
                            vertical = dimensionResource(R.dimen.dp_16)
                        ),
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * Shows the offers given by CNYCtaSection, using its PagerState. User swiping is disabled, so the
 * pager only moves through that caller's auto-scroll, and offers[index] relies on the list
 * matching the state's page count.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OfferPager(
    horizontalPadding: Dp,
    pagerState: PagerState,
    offers: ArrayList<CustomerRecommendedOffers>
) {
    // A horizontal green-to-black gradient with only the top corners rounded sits directly above
    // the price row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.dp_16),
                    topEnd = dimensionResource(R.dimen.dp_16)
                )
            )
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        colorResource(id = R.color.green_shade_11402f),
                        colorResource(id = R.color.black),
                    )
                )
            )
            .padding(
                start = dimensionResource(R.dimen.zero),
                top = dimensionResource(R.dimen.dp_8),
                end = dimensionResource(R.dimen.dp_16),
                bottom = dimensionResource(R.dimen.dp_8)
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Offers are only scrolled automatically
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(
                start = dimensionResource(R.dimen.dp_16),
            ),
            pageSpacing = dimensionResource(R.dimen.dp_16),
            modifier = Modifier.weight(1f),
            userScrollEnabled = false,
            pageContent = { index ->
                val offer = offers[index]
                OfferPagerItem(horizontalPadding, offer)
            }
        )
        // The spacer separates the weighted pager from the indicator on its right.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_10)))
        val primaryColor = colorResource(id = R.color.white)
        val secondaryColor = colorResource(id = R.color.gray_shade_3)
        // The indicator reads the same pagerState, so it follows the page chosen by the
        // auto-scroll. It takes 10 percent of the row's width, measured before the weighted pager
        // takes the rest.
        PagerIndicator(
            pagerState,
            3,
            Modifier
                .align(Alignment.CenterVertically)
                .fillMaxWidth(fraction = 0.1f),
            dimensionResource(R.dimen.dp_4),
            dimensionResource(R.dimen.dp_3),
            primaryColor,
            secondaryColor,
            dimensionResource(R.dimen.dp_3),
        )
    }
}

/**
 * Draws one offer as a logo followed by a single line of description. A null description shows as
 * empty text, and the same placeholder is used while the logo loads and when loading fails.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun OfferPagerItem(
    horizontalPadding: Dp,
    offers: CustomerRecommendedOffers,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Only the height is fixed, to the width-based value from CNYCtaSection; Crop fills those
        // bounds and trims any overflow.
        GlideImage(
            model = offers.logo,
            contentDescription = null,
            modifier = Modifier.height(horizontalPadding),
            contentScale = ContentScale.Crop,
            loading = placeholder(R.drawable.placeholder),
            failure = placeholder(R.drawable.placeholder)
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
        // weight(1f) gives the text the width left after the logo and spacer, so long descriptions
        // end in an ellipsis on one line.
        Text(
            text = offers.offerDescription ?: "",
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.white_800),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }

}
