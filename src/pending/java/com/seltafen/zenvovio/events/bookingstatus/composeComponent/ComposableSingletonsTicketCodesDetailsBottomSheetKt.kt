/*
 * Holds one stored composable lambda that draws a close icon tinted with a gray color resource,
 * created once and reused by every caller.
 */
package com.seltafen.zenvovio.events.bookingstatus.composeComponent

import androidx.compose.foundation.layout.f
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.renlato.R

object ComposableSingletonsTicketCodesDetailsBottomSheetKt {
  /**
   * Unlike the other close icons here, this one uses a different drawable and gray shade, and its
   * label is lowercase.
   */
  val closeButtonIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_close_2),
      tint = colorResource(R.color.gray_shade_28),
      contentDescription = "close button",
      modifier = Modifier.f()
    )
  }
}
