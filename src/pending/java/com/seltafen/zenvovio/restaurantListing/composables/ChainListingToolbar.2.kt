package com.seltafen.zenvovio.restaurantListing.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

/**
 * Kept in one object so every caller gets the same lambda instance. Nothing in these depends on
 * caller state.
 */
internal object ChainListingToolbarSingletons {
  /**
   * Colour and text sizes are read from resources each time this composes, so they follow the
   * current configuration.
   */
  val searchLocationText: @Composable () -> Unit = {
    Text(
        text = "Search location",
        color = colorResource(R.color.gray_shade_3),
        fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
        fontWeight = AppFonts.primaryFont,
        lineHeight = TextSizes.dimenToSp(R.dimen.sp_18),
    )
  }

  /**
   * Padding is on the start side only, which separates the icon from whatever sits before it.
   */
  val searchIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.icon_search_listing),
        contentDescription = "Search Icon",
        modifier =
            Modifier.padding(
                start = dimensionResource(R.dimen.dp_10),
            ),
        tint = colorResource(R.color.gray_shade_666666),
    )
  }
}
