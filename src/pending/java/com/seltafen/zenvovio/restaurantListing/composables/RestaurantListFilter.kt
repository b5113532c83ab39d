package com.seltafen.zenvovio.restaurantListing.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.renlato.R

/**
 * Holds one reusable lambda instance. It captures nothing from callers, so sharing it is harmless.
 */
internal object RestaurantListFilterSingletons {
  /**
   * Only the top edge is padded. The tint and the drawable are resolved from resources whenever it
   * composes.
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
