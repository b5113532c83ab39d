/*
 * Renders a celebration landing page from a CelebrationLandingData: a banner, a fixed list of
 * coupon cards, a horizontal row of restaurant cards that ends in a view-all button, and a
 * how-it-works image with a small spinner under it. Coupon taps and the view-all tap go out
 * through the CelebrationActionListener, and restaurant cards receive the listener directly. Two
 * pieces of remembered state link the parts. One is the restaurant index last reported by a card,
 * which the view-all button forwards. The other is a loading flag that Glide's callbacks clear to
 * hide the spinner.
 */
package com.seltafen.zenvovio.celebration.celebrationlanding

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.seltafen.zenvovio.celebration.CelebrationActionListener
import com.seltafen.zenvovio.celebration.celebrationlanding.model.CelebrationLandingData
import com.seltafen.zenvovio.celebration.composables.CelebrationRestaurantCard
import com.seltafen.zenvovio.celebration.composables.CouponCard
import com.seltafen.zenvovio.celebration.composables.HeadingWithLines
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.renlato.R

/**
 * The opt-in is required because GlideImage is an experimental Glide Compose API.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CelebrationLandingScreenSection(
    data: CelebrationLandingData,
    listener: CelebrationActionListener
) {
    // Holds the last index a CelebrationRestaurantCard passed to indexChange. It starts at 0, so
    // view-all reports 0 until a card reports otherwise. It has no remember key, so a new data
    // object does not reset it.
    val index = remember { mutableIntStateOf(0) }
    // Starts true so the small spinner below the how-it-works image shows from the first frame. It
    // is set false from Glide's failure and ready callbacks.
    val isHowItWorksImageLoading = remember { mutableStateOf(true) }

    // Keyed on data so both lists are read again only when a different data object arrives. The
    // emptiness checks below use these copies.
    val couponItems = remember(data) { data.yourCoupons.sectionItems }
    val restaurantItems = remember(data) { data.primeRestaurants.sectionItems }

    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            MainImage(imageUrl = data.bannerImage)
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The coupon block is skipped entirely when there are no coupons. With user scrolling off,
        // the list only lays out its cards and never scrolls on its own.
        if (couponItems.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
                userScrollEnabled = false
            ) {
                // Null parts fall back to the position. For example, a coupon at index 2 with id 7
                // and no code gets "7_2", and one with neither gets "2_2". Keys must be unique
                // within the list.
                itemsIndexed(
                    items = couponItems,
                    key = { idx, coupon -> "${coupon.id ?: idx}_${coupon.couponCode ?: idx}" }
                ) { idx, coupon ->
                    CouponCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(R.dimen.dp_16)),
                        coupon = coupon,
                        isLastItem = idx == data.yourCoupons.sectionItems.lastIndex,
                        onCouponTap = { listener.onClickCoupon(it) }
                    )
                    // A dp_20 gap goes only between cards, so three coupons get two gaps. The
                    // check reads data's list, which is the same list couponItems was taken from.
                    if (idx != data.yourCoupons.sectionItems.lastIndex) {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_20)))
                    }
                }
            }
        }

        // The heading, the row and the 32 dp spacer all appear only when there are restaurants.
        if (restaurantItems.isNotEmpty()) {
            HeadingWithLines(title = data.primeRestaurants.title)
            Spacer(modifier = Modifier.height(24.dp))

            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.dp_16)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16))
            ) {
                // Keys are positions, so item state follows the slot rather than the restaurant.
                itemsIndexed(
                    items = data.primeRestaurants.sectionItems,
                    key = { i, _ -> i }
                ) { _, item ->
                    CelebrationRestaurantCard(
                        data = item,
                        indexChange = { index.intValue = it },
                        listener = listener
                    )
                }
                // Appended after every restaurant card as the row's final item.
                item {
                    // Multiplying by 1L widens the Int index to a Long for the listener.
                    ViewAllButton(
                        text = data.primeRestaurants.completeProfileCta.text,
                        onClick = { listener.onPrimeViewAllClick((index.intValue * 1L)) }
                    )
                }
            }
            Spacer(modifier = Modifier.height(32.dp))
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_48)))
        // The how-it-works section renders whether or not either list is empty.
        HeadingWithLines(title = data.howItWorks.title)
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))
        GlideImage(
            model = data.howItWorks.image,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.dp_16)),
            requestBuilderTransform = { requestBuilder ->
                requestBuilder.listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // State is updated on the main thread
                        Handler(Looper.getMainLooper()).post { isHowItWorksImageLoading.value = false }
                        // Returning false leaves Glide's normal failure handling in place.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Posting also defers the state write past the current callback. Either
                        // callback clearing the flag is enough to hide the spinner.
                        Handler(Looper.getMainLooper()).post { isHowItWorksImageLoading.value = false }
                        // Returning false lets Glide still put the drawable into the image.
                        return false
                    }
                })
            }
        )

        Spacer(modifier = Modifier.height(64.dp))
        // The spinner sits below the image after a 64 dp spacer rather than over it. Since the
        // flag is remembered without a key, a new image model does not show the spinner again.
        if (isHowItWorksImageLoading.value) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .width(16.dp)
                        .height(16.dp),
                    strokeWidth = 2.dp
                )
            }
        }
    }
}
