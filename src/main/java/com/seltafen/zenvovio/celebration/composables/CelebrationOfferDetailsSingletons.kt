/*
 * Holds one lazy-list item lambda that adds vertical space of the R.dimen.dp_16 height. Because it
 * lives in an object, every list that uses it shares the same instance.
 */
package com.seltafen.zenvovio.celebration.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renlato.R

object CelebrationOfferDetailsSingletons {
  val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16)))
  }
}
