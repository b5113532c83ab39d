/*
 * Provides one shared composable that draws a grey horizontal bar icon as a bottom sheet drag
 * handle. The icon is padded 8dp from the top and tinted grey.
 */
package com.seltafen.zenvovio.restaurantListing.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.renlato.R

internal object DateMealPeriodBottomSheetSingletons {
  /**
   * Stored once in an object, so every caller passes the same lambda instance.
   */
  val dragHandle: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.horizontal_bar_grey),
        contentDescription = "drag hangle",
        modifier =
            Modifier.padding(
                top = dimensionResource(R.dimen.dp_8),
            ),
        tint = colorResource(R.color.gray_shade_24),
    )
  }
}
