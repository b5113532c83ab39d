/*
 * Builds two shared Compose text styles, both light weight in the font family that
 * TextSizes.instance gives.
 */
package com.seltafen.zenvovio.util

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object AppTextStyles {
    @JvmStatic
    val defaultTextStyle: TextStyle

    @JvmStatic
    val secondaryTextStyle: TextStyle

    /**
     * Runs once, on first access to the object, so later font family changes in TextSizes never
     * reach these styles.
     */
    init {
        val textSizes = TextSizes.instance

        val fontFamily: FontFamily = textSizes.fontFamily
        val primaryFont = FontWeight.Light
        defaultTextStyle = TextStyle(fontWeight = primaryFont, fontFamily = fontFamily)

        // Same family and weight as defaultTextStyle.
        val fontFamilySecondary: FontFamily = textSizes.fontFamily
        val secondaryFont = FontWeight.Light
        secondaryTextStyle = TextStyle(fontWeight = secondaryFont, fontFamily = fontFamilySecondary)
    }
}
