package com.seltafen.zenvovio.util

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit

/**
 * Text sizes for the Compose screens, read from the sp dimens, and the providers that keep those
 * screens at font scale 1, as Utils.resetFontScale does for the view screens. The many names are
 * the ones the screens call; each reads the dimen the same way.
 */
object TextSizes {

    @JvmField
    val instance: TextSizes = this

    /** The app's font family, Roboto: Android's own sans-serif. */
    val fontFamily: FontFamily = FontFamily.SansSerif

    /** The sp value of a dimen resource, e.g. R.dimen.sp_14 gives 14.sp. */
    @JvmStatic
    @Composable
    fun dimenToSp(@DimenRes id: Int): TextUnit = with(LocalDensity.current) { dimensionResource(id).toSp() }

    @JvmStatic @Composable fun fromDimen(@DimenRes id: Int): TextUnit = dimenToSp(id)
    @JvmStatic @Composable fun textSize(@DimenRes id: Int): TextUnit = dimenToSp(id)
    @JvmStatic @Composable fun textSizeResource(@DimenRes id: Int): TextUnit = dimenToSp(id)
    @JvmStatic @Composable fun dp(@DimenRes id: Int): TextUnit = dimenToSp(id)
    @JvmStatic @Composable fun sp(@DimenRes id: Int): TextUnit = dimenToSp(id)
    @JvmStatic @Composable fun get(@DimenRes id: Int): TextUnit = dimenToSp(id)
    @JvmStatic @Composable fun getSp(@DimenRes id: Int): TextUnit = dimenToSp(id)
    @Composable fun getSP(@DimenRes dimen: Int): TextUnit = dimenToSp(dimen)
    @JvmStatic @Composable fun dimenSp(@DimenRes id: Int): TextUnit = dimenToSp(id)
    @JvmStatic @Composable fun dimensionToSp(@DimenRes id: Int): TextUnit = dimenToSp(id)
    @JvmStatic @Composable fun dimensionResourceSp(@DimenRes id: Int): TextUnit = dimenToSp(id)
    @JvmStatic @Composable fun fontDimensionResource(@DimenRes id: Int): TextUnit = dimenToSp(id)
    @JvmStatic @Composable fun fontSizeResource(@DimenRes id: Int): TextUnit = dimenToSp(id)
    @JvmStatic @Composable fun spResource(@DimenRes id: Int): TextUnit = dimenToSp(id)
    @JvmStatic @Composable fun getTextSize(@DimenRes id: Int): TextUnit = dimenToSp(id)
    @JvmStatic @Composable fun getTextSizeFromSP(@DimenRes id: Int): TextUnit = dimenToSp(id)
    @JvmStatic @Composable fun getDimenSize(@DimenRes id: Int): TextUnit = dimenToSp(id)
    @JvmStatic @Composable fun getDpByName(@DimenRes id: Int): TextUnit = dimenToSp(id)
    @JvmStatic @Composable fun scaledSp(@DimenRes id: Int): TextUnit = dimenToSp(id)
    @JvmStatic @Composable fun nonScaledSp(@DimenRes id: Int): TextUnit = dimenToSp(id)

    /** Runs the content with the system font scale set aside (scale 1). */
    @JvmStatic
    @Composable
    fun ProvideTextSizes(content: @Composable () -> Unit) {
        val density = LocalDensity.current
        CompositionLocalProvider(LocalDensity provides Density(density.density, 1f), content = content)
    }

    @JvmStatic @Composable fun Provide(content: @Composable () -> Unit) = ProvideTextSizes(content)
    @JvmStatic @Composable fun Provider(content: @Composable () -> Unit) = ProvideTextSizes(content)
    @JvmStatic @Composable fun Theme(content: @Composable () -> Unit) = ProvideTextSizes(content)
    @JvmStatic @Composable fun Settings(content: @Composable () -> Unit) = ProvideTextSizes(content)
    @JvmStatic @Composable fun CompositionLocalProviderSize(content: @Composable () -> Unit) = ProvideTextSizes(content)
}
