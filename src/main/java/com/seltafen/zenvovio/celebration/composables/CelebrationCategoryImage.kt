/*
 * Shows a wide, clickable banner image for an option item, loaded by Glide. It hides itself for
 * good once the load fails. On failure, a Glide listener clears a remembered flag, and the next
 * recomposition returns before drawing anything, so a broken image leaves no empty slot.
 */
package com.seltafen.zenvovio.celebration.composables

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.seltafen.zenvovio.celebration.celebrationoption.model.OptionItem
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Taps call onItemClick with no ripple because indication is null. The remembered interaction
 * source keeps one instance across recompositions.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CelebrationCategoryImage(
    modifier: Modifier = Modifier,
    item: OptionItem?,
    onItemClick: () -> Unit
) {
    // The flag starts true and is only ever set to false, so once hidden the image stays gone for
    // this composition.
    var showLoadingPlaceholder by remember { mutableStateOf(true) }
    // Once the image fails to load, the whole item is hidden
    if (!showLoadingPlaceholder) return
    // Height follows width by the 2.38 ratio, so an image 238 dp wide is 100 dp tall. A null item
    // passes a null model to Glide.
    GlideImage(
        item?.optionImage,
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(2.38f)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onItemClick() },
            ),
        requestBuilderTransform = { requestBuilder ->
            requestBuilder.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The state change is posted to the main looper as a message rather than
                    // written inside the listener callback.
                    Handler(Looper.getMainLooper()).post {
                        showLoadingPlaceholder = false
                    }
                    // Returning false lets Glide go on with its own failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
        }
    )
}
