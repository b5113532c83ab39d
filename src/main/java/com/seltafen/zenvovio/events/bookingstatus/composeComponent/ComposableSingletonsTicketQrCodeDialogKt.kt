/*
 * Holds one stored composable lambda that draws a close icon tinted with a gray color resource,
 * and the object keeps one instance for every caller.
 */
package com.seltafen.zenvovio.events.bookingstatus.composeComponent

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.renlato.R

object ComposableSingletonsTicketQrCodeDialogKt {
  /**
   * The "Close Button" text is the icon's accessibility description.
   */
  val closeButtonIcon: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.ic_close_4),
      "Close Button",
      tint = colorResource(R.color.gray_shade_3)
    )
  }
}
