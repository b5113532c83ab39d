/*
 * Draws a circular profile avatar whose ring, initial-letter colour and corner icon depend on card
 * membership and prime status. ProfileBadge passes its nullable flags to getProfileBadgeStyle,
 * which resolves the colours in composition and returns them as a Triple. The badge then draws a
 * gradient background and a clipped circle with a gradient border. Inside it shows either the
 * stored profile picture, loaded through Glide, or the first character of text, and a click on the
 * circle goes to the callbacks.
 */
package com.seltafen.zenvovio.events.composables

import com.seltafen.zenvovio.util.AppTextStyles

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.seltafen.zenvovio.events.HomeActionCallbacks
import com.seltafen.zenvovio.model.CardDetailsData
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TextSizes
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renlato.R

private val platinumCard = CardDetailsData(
    50000L,
    "Indusind Platinum",
    "12/26",
    "VIEW_DEALS",
    "CARD"
)

private val signatureCard = CardDetailsData(
    25000L,
    "Some Other Bank Card",
    "09/25",
    "VIEW_OFFERS",
    "CARD"
)

private val emptyCard = CardDetailsData(
    0L,
    null,
    null,
    null,
    null
)

/**
 * The outer Box only wraps the circle so the optional icon can overlap its top-end corner.
 * ringGradientBrushes fills the circle along a vertical line from the bottom edge to the top,
 * because the infinite start y is replaced by the box height. The first colour therefore sits at
 * the bottom.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProfileBadge(
    homeActionCallbacks: HomeActionCallbacks?,
    isCardMember: Boolean?,
    cardDetails: CardDetailsData?,
    isPrime: Boolean?,
    text: String?,
    size: Dp,
    ringGradientBrushes: List<Color> = listOf(
        colorResource(R.color.gray_shade_2d2d2d),
        colorResource(R.color.gray_shade_151515)
    )
) {
    // Read from SharedPref once when this enters composition; a later change to the stored URL is
    // not shown until it leaves and re-enters composition.
    val modelState: MutableState<String?> = remember { mutableStateOf(SharedPref.getProfilePicUrl()) }

    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.TopEnd
    ) {
        // Null flags count as false.
        val result = getProfileBadgeStyle(isCardMember == true, cardDetails, isPrime == true)
        val borderBrushes = result.first

        val subtitleColor = result.second

        val primeIconRes = result.third

        // The border gradient runs over a fixed 100 by 100 pixel diagonal, not over the circle's
        // size. At 48dp on a 3x screen the circle is 144px, so the gradient ends about two thirds
        // of the way across and the clamped last colour fills the rest.
        Box(
            modifier = Modifier
                .size(size)
                .aspectRatio(1f)
                .background(
                    Brush.linearGradient(
                        ringGradientBrushes,
                        start = Offset(0f, Float.POSITIVE_INFINITY),
                        end = Offset.Zero
                    ),
                    CircleShape
                )
                .clip(CircleShape)
                .border(
                    BorderStroke(
                        dimensionResource(id = R.dimen.dp_1),
                        Brush.linearGradient(
                            borderBrushes,
                            start = Offset(0f, 0f),
                            end = Offset(100f, 100f)
                        )
                    ),
                    CircleShape
                )
                .clickable {
                    // With null callbacks the badge still takes clicks but does nothing.
                    if (homeActionCallbacks != null) {
                        homeActionCallbacks.onRetry()
                    }
                },
            contentAlignment = Alignment.Center
        )
        {
            // Both null and empty URLs fall back to the initial letter.
            if (!getImageUrl(modelState).isNullOrEmpty()) {
                // The parent's clip keeps the cropped image inside the circle.
                GlideImage(
                    model = getImageUrl(modelState),
                    contentScale = ContentScale.Crop,
                    contentDescription = "Profile Image"
                )
            } else {
                // Null text leaves the circle blank, and so does empty text, because take(1) then
                // returns an empty string.
                if (text != null) {
                    // take(1) keeps the first character as typed, without uppercasing, so "jo"
                    // shows "j".
                    val initialLetter = text.take(1)

                    // The letter box asks for 50dp whatever size is, and the letter is centred
                    // inside it.
                    Text(
                        text = initialLetter,
                        color = subtitleColor,
                        style = AppTextStyles.defaultTextStyle.copy(
                            fontWeight = AppFonts.primaryFont,
                            fontSize = TextSizes.get(R.dimen.sp_17),
                            lineHeight = TextSizes.get(R.dimen.sp_11)
                        ),
                        modifier = Modifier
                            .size(50.dp)
                            .wrapContentSize(Alignment.Center)
                    )
                }
            }
        }
        // Placed in the outer Box's TopEnd corner so it overlaps the circle; Unspecified tint
        // keeps the drawable's own colors.
        if (primeIconRes != null) {
            Icon(
                painterResource(primeIconRes),
                modifier = Modifier.size(dimensionResource(R.dimen.dp_12)),
                contentDescription = "Prime Icon",
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Reading value in composition subscribes the caller, so a write to modelState would recompose the
 * badge with the new URL.
 */
private fun getImageUrl(modelState: MutableState<String?>): String? {
    return modelState.value
}

/**
 * Returns the border gradient colors, the initial letter color and the optional badge icon
 * for the given membership state.
 */
@Composable
fun getProfileBadgeStyle(
    isCardMember: Boolean,
    cardDetails: CardDetailsData?,
    isPrime : Boolean
): Triple<List<Color>, Color, Int?> {
    // colorResource is composable, so every colour is resolved here in composition before the
    // branches choose among them; this is why the function itself must be @Composable.
    val brightOrange = colorResource(R.color.bright_orange)
    val yellowShade = colorResource(R.color.yellow_shade_a13723)
    val greyC7 = colorResource(R.color.grey_c7)
    val dealDialogButtonColor = colorResource(R.color.deal_dialog_button_background_color)
    val headerDivider = colorResource(R.color.header_devider)
    val redShade = colorResource(R.color.red_shade_fa5628)
    val grayCccccc = colorResource(R.color.gray_shade_cccccc)

    // Left unassigned so the compiler checks that each branch sets all three exactly once.
    val gaurdBrushes: List<Color>
    val subtitleColor: Color
    val primeIconRes: Int?

    if (isCardMember && cardDetails != null) {
        // Exact, case-sensitive match only; any other card type, including null, gets the second
        // card style.
        if (cardDetails.card_type == "Indusind Platinum") {
            // Orange at both ends with yellow between, so the diagonal border starts and finishes
            // on the same colour.
            gaurdBrushes = listOf(
                brightOrange,
                yellowShade,
                brightOrange
            )
            subtitleColor = redShade
            primeIconRes = R.drawable.platinum_card_icon
        } else {
            gaurdBrushes = listOf(
                dealDialogButtonColor,
                greyC7,
                headerDivider
            )
            subtitleColor = grayCccccc
            primeIconRes = R.drawable.signature_card_icon
        }
    } else {
        // Every non-card member gets the same red ring and letter color; prime only adds the
        // crown.
        if (isPrime){
            // A card member with null cardDetails also lands in this branch, so isCardMember true
            // plus isPrime true shows the crown rather than a card icon.
            gaurdBrushes = uniformBrushes(redShade)
            subtitleColor = redShade
            primeIconRes = R.drawable.prime_crown
        } else {
            gaurdBrushes = uniformBrushes(redShade)
            subtitleColor = redShade
            primeIconRes = null
        }
    }
    // ProfileBadge reads the parts by position: first the border colours, second the letter
    // colour, third the drawable id, or null for no icon.
    return Triple(gaurdBrushes, subtitleColor, primeIconRes)
}

/**
 * Repeats one colour twice so a solid ring can go through the same gradient border as the
 * multi-colour styles.
 */
private fun uniformBrushes(color: Color): List<Color> {
    return listOf(
        color,
        color
    )
}
