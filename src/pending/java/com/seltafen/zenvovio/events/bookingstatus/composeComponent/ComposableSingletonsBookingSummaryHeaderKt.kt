/*
 * Keeps three stored composable lambdas that draw white-tinted icons for the back, share and
 * three-dot buttons. The object builds each one once and reuses it.
 */
package com.seltafen.zenvovio.events.bookingstatus.composeComponent

import androidx.compose.foundation.layout.o
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.a
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.renlato.R

object ComposableSingletonsBookingSummaryHeaderKt {
  /**
   * The arguments are positional: painter, content description, modifier, then tint.
   */
  val backButtonIcon: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.arrow_right),
      "Back Button",
      Modifier.a(180.0f),
      colorResource(R.color.white)
    )
  }

  /**
   * Named arguments put these in a different order from the other icons without changing the
   * result, and here the modifier takes a dimension resource.
   */
  val shareButtonIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.shared_icon),
      tint = colorResource(R.color.white),
      contentDescription = "Share Button",
      modifier = Modifier.o(dimensionResource(R.dimen.dp_20))
    )
  }

  /**
   * A plain Modifier adds nothing, so only the painter, the description and the white tint matter.
   */
  val threeDotButtonIcon: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.three_dott_icon),
      "ThreeDot Button",
      Modifier,
      colorResource(R.color.white)
    )
  }
}
