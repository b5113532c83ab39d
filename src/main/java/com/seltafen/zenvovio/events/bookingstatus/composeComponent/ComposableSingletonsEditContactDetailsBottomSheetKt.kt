/*
 * Holds two stored composable lambdas: a close icon tinted with a gray color resource, and a bold
 * "Update Details" label. Each is an object val, so it is built once and the same instance goes to
 * every caller.
 */
package com.seltafen.zenvovio.events.bookingstatus.composeComponent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

object ComposableSingletonsEditContactDetailsBottomSheetKt {
  val closeButtonIcon: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.ic_close_4),
      "Close Button",
      tint = colorResource(R.color.gray_shade_3)
    )
  }

  /**
   * The RowScope receiver means this lambda fits only where a RowScope content block is expected.
   */
  val updateDetailsButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      "Update Details",
      fontSize = TextSizes.dimenToSp(R.dimen.sp_16),
      fontWeight = AppFonts.boldFont
    )
  }
}
