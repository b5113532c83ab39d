/*
 * Keeps the toolbar back icon as one shared composable lambda. It paints the back_button drawable
 * with a fixed gray tint, sized to 60% of the available width and kept square by a 1:1 aspect
 * ratio.
 */
package com.seltafen.zenvovio.celebration.composables

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.renlato.R

object CelebrationToolbarSingletons {
  val backIcon: @Composable () -> Unit = {
    androidx.compose.material3.Icon(
      painter = painterResource(id = R.drawable.back_button),
      contentDescription = null,
      modifier = Modifier.fillMaxWidth(0.6f).aspectRatio(1f),
      tint = colorResource(id = R.color.gray_shade_222222),
    )
  }
}
