/*
 * Builds decorative drawables in code and keeps no state, so each call returns a new drawable. The
 * gradient methods stack a solid fill over a diagonal gradient and inset the fill by the stroke
 * width, which leaves the gradient showing only as a border band. The shape methods return rounded
 * MaterialShapeDrawables with a transparent fill, so only their drawn shadow is visible.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import com.seltafen.zenvovio.util.AppUtils
import com.renlato.R
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

object DrawableFactory {

    fun createGradientLayer(
        width: Int,
        height: Int,
        startColor: Int,
        middleColor: Int,
        endColor: Int,
        backgroundColor: Int,
        cornerRadius: Float,
        strokeWidth: Int
    ): Drawable {
        // The gradient runs from the top-right corner to the bottom-left. Its corner radius
        // matches the inner layer's so both rounded outlines line up.
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TR_BL,
            intArrayOf(startColor, middleColor, endColor)
        )
        gradient.shape = GradientDrawable.RECTANGLE
        gradient.setSize(width, height)
        gradient.setGradientCenter(0.5f, 0.5f)
        gradient.cornerRadius = cornerRadius
        val innerLayer = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(backgroundColor)
            this.cornerRadius = cornerRadius
        }
        // The inner fill is layer 1 and is drawn on top. Insetting it by strokeWidth on every side
        // exposes a strokeWidth-wide gradient ring; for example, stroke 2 on a 100x40 drawable
        // leaves a 96x36 fill.
        return LayerDrawable(arrayOf(gradient, innerLayer)).apply {
            setLayerInset(1, strokeWidth, strokeWidth, strokeWidth, strokeWidth)
        }
    }

    fun createWideGradientLayer(
        width: Int,
        height: Int,
        startColor: Int,
        middleColor: Int,
        endColor: Int,
        backgroundColor: Int,
        cornerRadius: Float,
        strokeWidth: Int
    ): Drawable {
        // Eight colours without positions are spaced evenly at 0, 1/7 … 1. Repeating the middle
        // colour six times means the start colour blends out over only the first seventh and the
        // end colour over only the last seventh.
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TR_BL,
            intArrayOf(
                startColor,
                middleColor,
                middleColor,
                middleColor,
                middleColor,
                middleColor,
                middleColor,
                endColor
            )
        )
        gradient.shape = GradientDrawable.RECTANGLE
        gradient.setSize(width, height)
        gradient.setGradientCenter(0.5f, 0.5f)
        gradient.cornerRadius = cornerRadius
        val innerLayer = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(backgroundColor)
            this.cornerRadius = cornerRadius
        }
        return LayerDrawable(arrayOf(gradient, innerLayer)).apply {
            setLayerInset(1, strokeWidth, strokeWidth, strokeWidth, strokeWidth)
        }
    }

    /**
     * The fill is tinted transparent, so the result is shadow only. The shadow radius comes from 8
     * passed through AppUtils.scaleForDensity, and the shadow colour is fixed to gray_shade_14.
     */
    fun createRoundedShape(
        context: Context,
        cornerRadius: Float
    ): MaterialShapeDrawable {
        val shapePathModel = ShapeAppearanceModel.builder()
            .setAllCorners(CornerFamily.ROUNDED, cornerRadius)
            .build()

        return MaterialShapeDrawable(shapePathModel).apply {
            setTint(context.resources.getColor(android.R.color.transparent) )
            // ALWAYS mode makes the drawable paint its own compatibility shadow on every API level
            // rather than relying on platform elevation.
            setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            initializeElevationOverlay(context)
            setShadowRadius(AppUtils.scaleForDensity(8, context))
            setShadowColor(ContextCompat.getColor(context,R.color.gray_shade_14))
        }
    }

    /**
     * tintColor is a colour resource id, resolved through ContextCompat. It colours only the
     * shadow; the fill stays transparent, as in createRoundedShape.
     */
    fun createTintedShape(
        context: Context,
        cornerRadius: Float,
        tintColor: Int,
        shadowPaddingDp: Int
    ): MaterialShapeDrawable {
        val shapePathModel = ShapeAppearanceModel.builder()
            .setAllCorners(CornerFamily.ROUNDED, cornerRadius)
            .build()

        return MaterialShapeDrawable(shapePathModel).apply {
            setTint(context.resources.getColor(android.R.color.transparent) )
            setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            initializeElevationOverlay(context)
            setShadowRadius(AppUtils.scaleForDensity(shadowPaddingDp, context))
            setShadowColor(ContextCompat.getColor(context, tintColor))
        }
    }

}
