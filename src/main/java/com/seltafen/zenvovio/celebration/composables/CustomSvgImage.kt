/*
 * Turns an SVG raw resource into a bitmap through AndroidSVG and shows it with Compose's Image.
 * Parsing and rendering sit inside remember, so they run again only when the resource id changes.
 */
package com.seltafen.zenvovio.celebration.composables

import android.graphics.drawable.PictureDrawable
import androidx.annotation.RawRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import com.caverock.androidsvg.SVG

/**
 * Draws an SVG kept as a raw resource, rendered once at its own size.
 */
@Composable
fun CustomSvgImage(@RawRes id: Int, modifier: Modifier = Modifier, contentDescription: String?) {
    val context = LocalContext.current
    val bitmap = remember(id) {
        val picture = SVG.getFromResource(context.resources, id).renderToPicture()
        // With no size given, toBitmap uses the drawable's intrinsic size, which PictureDrawable
        // takes from the picture.
        PictureDrawable(picture).toBitmap().asImageBitmap()
    }
    Image(bitmap = bitmap, contentDescription = contentDescription, modifier = modifier)
}
