package com.seltafen.zenvovio.bottomdialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Label of the outlined button that confirms cancelling. */
internal val confirmCancelButtonContent: @Composable RowScope.() -> Unit = {
    Text("Yes, Cancel")
}
