/*
 * Provides two stored composable lambdas: a white pencil edit icon and one that renders
 * DragHandleCustom. The object keeps a single instance of each.
 */
package com.seltafen.zenvovio.events.bookingstatus.composeComponent

import androidx.compose.foundation.layout.f
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.renlato.R

object ComposableSingletonsContactDetailsKt {
  /**
   * Accessibility services announce the "Edit Icon" label for this icon.
   */
  val editIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.pencil_simple_outline_regular),
      tint = colorResource(R.color.white),
      contentDescription = "Edit Icon",
      modifier = Modifier.f()
    )
  }

  val dragHandle: @Composable () -> Unit = {
    DragHandleCustom()
  }
}
