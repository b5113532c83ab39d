/*
 * Renders a horizontally scrolling row of bank offer cards from a list of coupons.
 * BankOfferSection draws a section title and then a LazyRow that builds one BankOfferItem per
 * coupon. Each card turns the coupon's discount into localized text with getFormattedOfferText. It
 * then splits that text into a bold first line and a smaller second line with splitOfferTitle, and
 * shows them under the bank logo loaded through Glide. Tapping a card sends a copy of the coupon,
 * marked "Non-Applicable", together with the shown text to the optional EventDetailActions
 * callback.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import android.content.Context

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.seltafen.zenvovio.coupon.model.Coupon
import com.seltafen.zenvovio.events.EventDetailActions
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.AppFonts
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renlato.R

import java.util.Locale

@Composable
fun BankOfferSection(
    coupons: ArrayList<Coupon>?,
    onCLick: EventDetailActions?,
) {

    Column {
        // Section Title
        Text(
            text = stringResource(R.string.bank_offers_for_you),
            color = colorResource(R.color.white),
            fontSize = TextSizes.scaledSp(id = R.dimen.sp_18),
            fontWeight = AppFonts.boldFont,
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.dp_16),
                end = dimensionResource(R.dimen.dp_16)
            )
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.dp_16))
        ) {
            // A null coupon list is treated as empty, so only the title and an empty row are
            // drawn. No key is given, so items are tracked by their position.
            items(
                items = coupons ?: emptyList()
            ) { coupon ->
                BankOfferItem(
                    bankOffer = coupon,
                    callback = onCLick
                )
            }
        }

    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun BankOfferItem(
    bankOffer: Coupon,
    callback: EventDetailActions?
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // For example, on a 360dp-wide screen the card is 360 × 0.286 ≈ 103dp wide, whatever the text
    // length.
    val cardWidth = configuration.screenWidthDp.dp * 0.286f  // 28.6% of screen width
    // The same string is displayed and passed to the click handler, so the callback receives
    // exactly the text the user saw.
    val formattedText = getFormattedOfferText(context, bankOffer)

    // Split the title into two lines
    val (firstLine, secondLine) = splitOfferTitle(formattedText)

    // When callback is null, the card still reacts to taps but nothing is sent.
    Card(
        modifier = Modifier
            .width(cardWidth)
            .clickable { markNotApplicable(callback, bankOffer, formattedText) },
        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_16)),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.gray_shade_111111)),
        border = BorderStroke(
            dimensionResource(R.dimen.dp_1),
            colorResource(R.color.gray_shade_444444)
        )
    ) {
        // Bank Logo
        GlideImage(
            model = bankOffer.pgOfferLogo,
            contentDescription = "Bank Logo",
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.dp_19),
                    end = dimensionResource(R.dimen.dp_19)
                )
                .align(Alignment.CenterHorizontally)
                .aspectRatio(2.9545455f)
                .clip(
                    RoundedCornerShape(
                        bottomEnd = dimensionResource(R.dimen.dp_12),
                        bottomStart = dimensionResource(R.dimen.dp_12)
                    )
                ),
            contentScale = ContentScale.Crop,
            loading = placeholder(R.drawable.placeholder),
            failure = placeholder(R.drawable.placeholder)
        )


        Column(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.dp_10),
                    top = dimensionResource(R.dimen.dp_14),
                    end = dimensionResource(R.dimen.dp_10),
                    bottom = dimensionResource(R.dimen.dp_18)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The first and second lines are each limited to one line with an ellipsis, so a long
            // offer is cut off rather than making the card taller.
            Text(
                text = firstLine,
                color = colorResource(R.color.white),
                fontSize = TextSizes.scaledSp(id = R.dimen.sp_16),
                fontWeight = AppFonts.boldFont,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))

            // The second line is smaller and regular weight. When splitOfferTitle returns "", this
            // line shows nothing.
            Text(
                text = secondLine,
                color = colorResource(R.color.white),
                fontSize = TextSizes.scaledSp(id = R.dimen.sp_12),
                fontWeight = AppFonts.primaryFont,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * copy leaves the caller's coupon unchanged and overrides only couponType. The result of
 * onCouponApply is returned, or null when actions is null.
 */
private fun markNotApplicable(
    actions: EventDetailActions?,
    coupon: Coupon,
    formattedText: String
) = actions?.onCouponApply(coupon.copy(couponType = "Non-Applicable"), formattedText)

// Builds the offer text from the coupon's discount type; a single space if the type is unknown
private fun getFormattedOfferText(context: Context, coupon: Coupon): String {
    // Both amounts are formatted before the null check below, from values that may be null. They
    // are only used once discount is known to be non-null.
    val maxDiscount = StringUtils.formatAmount(
        coupon.discount?.maximumDiscount?.toString(),
        coupon.currency
    )
    val discountValue = StringUtils.formatAmount(
        coupon.discount?.value?.toString(),
        coupon.currency
    )
    // A null discount yields a single space. splitOfferTitle trims it to "", so the card shows two
    // empty lines.
    val discount = coupon.discount ?: return " "
    // The type is lowercased with Locale.ROOT, so "FLAT" and "Flat" both match "flat" regardless
    // of the device language. Percentage types show the raw value plus the maxDiscount cap. Flat
    // types show the formatted value, and "cashback_upto" shows only the cap. Any other type gives
    // " ".
    return when (discount.type?.lowercase(Locale.ROOT)) {
        "cashback_flat" -> context.getString(R.string.cashback_flat, coupon.currency, discountValue)
        "cashback_upto" -> context.getString(R.string.cashback_upto_, coupon.currency, maxDiscount)
        "percentage" -> context.getString(
            R.string.discount_percentage,
            StringUtils.formatNumber(discount.value),
            coupon.currency,
            maxDiscount
        )
        "flat" -> context.getString(R.string.flat_discount, coupon.currency, discountValue)
        "cashback_percentage" -> context.getString(
            R.string.cashback_percentage,
            StringUtils.formatNumber(discount.value),
            coupon.currency,
            maxDiscount
        )
        else -> " "
    }
}

// Helper function to split the offer title into two lines
private fun splitOfferTitle(offerTitle: String): Pair<String, String> {
    // Clean up the input text
    val cleanTitle = offerTitle.trim()

    // The order of the cases matters. "up to" wins over everything else, and "Flat CashBack" is
    // tested before the single-word check. Otherwise "Flat CashBack 100" would break after "Flat".
    return when {
        // Case 1: Text contains "up to"
        cleanTitle.contains("up to", ignoreCase = true) -> {
            // With limit 2, only the first "up to" splits the text, and any later occurrence stays
            // in the second part. For example, "10% off Up To 500" becomes ("10% off", "up to
            // 500"). The marker is re-added in lowercase.
            val split = cleanTitle.split("up to", ignoreCase = true, limit = 2)
            Pair(
                split[0].trim(),
                "up to ${split[1].trim()}"
            )
        }

        // Case 2: "Flat CashBack" - keep both words on the first line
        cleanTitle.contains("Flat CashBack", ignoreCase = true) -> {
            // The title contains "Flat CashBack", so it has at least one space, which guarantees
            // split[1] exists. For example, "Flat CashBack 100" splits into ["Flat", "CashBack",
            // "100"] and becomes ("Flat CashBack", "100"). The first two words are used whatever
            // they are.
            val split = cleanTitle.split(" ", limit = 3)
            Pair(
                "${split[0]} ${split[1]}", // "Flat CashBack"
                split.getOrNull(2)?.trim() ?: ""  // amount
            )
        }

        // Case 3: Handle "Flat" and "CashBack" separately
        cleanTitle.contains("Flat", ignoreCase = true) ||
                cleanTitle.contains("CashBack", ignoreCase = true) -> {
            // For example, "Flat 200 off" becomes ("Flat", "200 off"). A one-word title such as
            // "CashBack" becomes ("CashBack", "").
            val split = cleanTitle.split(" ", limit = 2)
            Pair(
                split[0].trim(), // first word
                split.getOrNull(1)?.trim() ?: "" // rest of the text
            )
        }

        // Default case - keep the whole text on the first line
        else -> {
            // Text with none of the keywords, including the empty string left from a " " offer,
            // goes entirely on the first line.
            Pair(cleanTitle, "")
        }
    }
}
