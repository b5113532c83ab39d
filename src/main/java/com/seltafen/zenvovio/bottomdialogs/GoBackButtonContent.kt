package com.seltafen.zenvovio.bottomdialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Label of the outlined button that returns without cancelling. */
internal val goBackButtonContent: @Composable RowScope.() -> Unit = {
    Text("No, Go back")
}
