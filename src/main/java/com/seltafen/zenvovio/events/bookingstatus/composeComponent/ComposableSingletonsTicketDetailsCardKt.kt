/*
 * Exposes one stored composable lambda that only renders DragHandleCustom and is reused across
 * calls.
 */
package com.seltafen.zenvovio.events.bookingstatus.composeComponent

import androidx.compose.runtime.Composable

object ComposableSingletonsTicketDetailsCardKt {
  val dragHandle: @Composable () -> Unit = {
    DragHandleCustom()
  }
}
