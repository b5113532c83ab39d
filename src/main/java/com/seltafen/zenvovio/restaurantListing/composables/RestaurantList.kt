package com.seltafen.zenvovio.restaurantListing.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.renlato.R

internal object RestaurantListSingletons {
  /**
   * The LazyItemScope receiver lets this be passed directly as item content. It renders empty
   * space that is dp_32 tall.
   */
  val listBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(dimensionResource(R.dimen.dp_32)))
  }
}
