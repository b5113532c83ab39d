/*
 * Draws a location-permission prompt as a white rounded card with an illustration, a title, a
 * short explanation and two tappable text actions. LocationAlertDialog only lays out the card and
 * forwards taps to two optional callbacks. LocationAlertDialogHost shows the card inline and sends
 * taps to the listener's onShowMore and onReset. LocationPermissionDialog puts the same card
 * inside a Material 3 AlertDialog and runs onDismiss before any listener call. With a null
 * listener, taps do nothing beyond that dismissal.
 */
package com.seltafen.zenvovio.bottomdialogs.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.seltafen.zenvovio.restaurantListing.RestaurantListingListener
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

/**
 * Stateless card: it keeps no state of its own, and a null callback makes the matching tap do
 * nothing.
 */
@Composable
fun LocationAlertDialog(
    enableAction: (() -> Unit?)?,
    goBackAction: (() -> Unit?)?
) {
    // The screen width in dp is read here only to scale the illustration.
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.white),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_20))
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is sized from the screen width, so a 360dp-wide screen gives a 140.4dp box.
        // The top padding comes after size, so it sits inside that box and shrinks the drawn image
        // rather than adding space above it.
        Image(
            painter = painterResource(id = R.drawable.location_alert),
            contentDescription = "Empty Event List",
            modifier = Modifier
                .size(screenWidth * 0.39f)
                .aspectRatio(1.1833333f)
                .padding(top = dimensionResource(id = R.dimen.dp_24))
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_20)))

        Text(
            text = "Location permission not granted",
            color = colorResource(id = R.color.gray_shade_222222),
            fontWeight = AppFonts.boldFont,
            fontSize = TextSizes.fromDimen(R.dimen.sp_18),
            lineHeight = TextSizes.fromDimen(R.dimen.sp_32),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_6)))

        Text(
            text = "Turn on location for nearby results.",
            color = colorResource(id = R.color.gray_shade_666666),
            fontSize = TextSizes.fromDimen(R.dimen.sp_15),
            lineHeight = TextSizes.fromDimen(R.dimen.sp_21),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_20)))

        // clickable is applied before background and padding, so the whole padded orange pill is
        // the tap target. indication = null removes the ripple, and the remembered interaction
        // source keeps the same instance across recompositions.
        Text(
            text = "Enable device location",
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null, onClick = { enableAction?.invoke() })
                .background(
                    color = colorResource(id = R.color.color_ff4815),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_12))
                )
                .padding(
                    vertical = dimensionResource(id = R.dimen.dp_15),
                    horizontal = dimensionResource(id = R.dimen.dp_65)
                ),
            color = colorResource(id = R.color.white),
            fontWeight = AppFonts.boldFont,
            fontSize = TextSizes.fromDimen(R.dimen.sp_16),
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16)))

        // This tap also has no ripple. Because the padding comes after clickable, the 24dp gap
        // below the text is tappable as well.
        Text(
            text = "Go back",
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null, onClick = { goBackAction?.invoke() })
                .padding(bottom = dimensionResource(id = R.dimen.dp_24)),
            color = colorResource(id = R.color.color_ff4815),
            fontWeight = AppFonts.boldFont,
            fontSize = TextSizes.fromDimen(R.dimen.sp_16),
            textAlign = TextAlign.Center
        )

    }

}

/**
 * Shows the card inline with no dialog window, so nothing here dismisses anything.
 */
@Composable
fun LocationAlertDialogHost(listener: RestaurantListingListener?) {
    // Keying remember on listener keeps the same lambda instance until a different listener is
    // passed. The lambda reads listener when it is called, so a null listener makes the tap a
    // no-op.
    val enableAction: () -> Unit? = remember(listener) {
        {
            listener?.onShowMore()
        }
    }

    val goBackAction: () -> Unit? = remember(listener) {
        {
            listener?.onReset()
        }
    }

    LocationAlertDialog(
        enableAction = enableAction,
        goBackAction = goBackAction
    )

}

/**
 * Shows the card in a dialog window whose visibility the caller controls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocationPermissionDialog(
    listener: RestaurantListingListener?,
    onDismiss: () -> Unit
) {
    // A back press or an outside tap calls onDismiss. The caller must then stop composing this
    // dialog, because no state here hides it.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = Modifier,
        properties = DialogProperties()
    ) {
        // The enable tap closes the dialog first and then calls onShowMore. Go back only closes
        // the dialog; unlike the host, it never calls onReset.
        LocationAlertDialog(
            enableAction = {
                onDismiss()
                listener?.onShowMore()
            },
            goBackAction = {
                onDismiss()
            }
        )
    }
}
